/*
 * Reuses every ShareUserTbs field unchanged under its own type name.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class GenUserColocationKeyTbs extends ShareUserTbs {
}
