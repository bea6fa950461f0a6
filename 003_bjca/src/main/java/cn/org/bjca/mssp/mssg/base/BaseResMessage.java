/*
 * Empty class with no fields or methods, so it adds nothing to Object.
 */
package cn.org.bjca.mssp.mssg.base;

public class BaseResMessage {

}
