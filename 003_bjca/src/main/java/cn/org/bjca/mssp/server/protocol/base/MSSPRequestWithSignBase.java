/*
 * Adds no members and is MSSPRequestSignBase under another name for its subclasses.
 */
package cn.org.bjca.mssp.server.protocol.base;

public class MSSPRequestWithSignBase extends MSSPRequestSignBase {
}
