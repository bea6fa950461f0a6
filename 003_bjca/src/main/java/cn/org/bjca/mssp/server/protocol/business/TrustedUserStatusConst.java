/*
 * String constants for trusted user status values. The first seven have the same values as
 * EnterpriseUserStatusConst, and the last four add states that appear only in this class.
 */
package cn.org.bjca.mssp.server.protocol.business;

public class TrustedUserStatusConst {
	public static final String NEW_USER = "NEW_USER";
	public static final String REGIESTED = "REGIESTED";
	public static final String INACTIVE = "INACTIVE";
	public static final String GEN_KEY = "GEN_KEY";
	public static final String ACTIVE = "ACTIVE";
	public static final String LOCKED = "LOCKED";
	public static final String DELETED = "DELETED";
	public static final String WAITING_LIVE_CHECK = "WAITING_LIVE_CHECK";
	public static final String NOT_EXIST = "NOT_EXIST";
	public static final String NOT_ACTIVE = "NOT_ACTIVE";
	/**
	 * The name and the value differ here: USER_TIME_OUT holds "TIMEOUT", so status text must be
	 * compared against the value, not the constant's name.
	 */
	public static final String USER_TIME_OUT = "TIMEOUT";
}
