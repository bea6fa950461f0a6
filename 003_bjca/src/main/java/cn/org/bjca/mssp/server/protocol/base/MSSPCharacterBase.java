/*
 * Holds one shared constant, a fixed padded separator string that the name marks for log lines.
 */
package cn.org.bjca.mssp.server.protocol.base;

public class MSSPCharacterBase {
    public static final String LOG_SEPERATER_CHAR = "     ^_^^_^     ";
}
