/*
 * Holds MSSG record status codes: active "1", locked "2" and deleted "DELETED".
 */
package cn.org.bjca.mssp.server.protocol;

public class MSSGStatusConst {
	public static final String ACTIVED		= "1";//激活
	public static final String LOCKED		= "2";	//锁定
	/**
	 * Uses a word, not a digit, and matches the DELETED strings in UserStatusConst and
	 * UserCertStatusConst.
	 */
	public static final String DELETED		= "DELETED";	//注销
	

}
