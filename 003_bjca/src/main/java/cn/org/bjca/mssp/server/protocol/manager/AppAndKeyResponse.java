/*
 * Empty class with no fields or methods; it only names the type.
 */
package cn.org.bjca.mssp.server.protocol.manager;

public class AppAndKeyResponse {

}
