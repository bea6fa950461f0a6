/*
 * Distinguishes enterprise (单位) users from personal users.
 */
package cn.org.bjca.mssp.server.protocol;

public class UserTypeConst {
	/**
	 * 单位用户
	 */
	public static final String ENTERPRISE	= "ENTERPRISE";
	/**
	 * 个人用户
	 */
	public static final String PERSONAL	= "PERSONAL";
	

}
