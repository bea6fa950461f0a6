/*
 * Gives the four user-certificate states, and unlike in MSSGStatusConst, active and locked are
 * words, not digits.
 */
package cn.org.bjca.mssp.server.protocol;

public class UserCertStatusConst {
	/**
	 * 激活
	 */
	public static final String ACTIVE		= "ACTIVE";
	/**
	 * 锁定
	 */
	public static final String LOCKED		= "LOCKED";
	/**
	 * 注销
	 */
	public static final String DELETED		= "DELETED";
	/**
	 * 未激活
	 */
	public static final String NOT_ACTIVE	= "NOT_ACTIVE";
	

}
