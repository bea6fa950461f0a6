/*
 * String constants for enterprise user status values. Each value equals its constant's name
 * exactly, so stored or sent status text must use these spellings.
 */
package cn.org.bjca.mssp.server.protocol.business;

public class EnterpriseUserStatusConst {
    public static final String NEW_USER = "NEW_USER";
    public static final String REGIESTED = "REGIESTED";
    public static final String INACTIVE = "INACTIVE";
    public static final String GEN_KEY = "GEN_KEY";
    public static final String ACTIVE = "ACTIVE";
    public static final String LOCKED = "LOCKED";
    public static final String DELETED = "DELETED";
}
