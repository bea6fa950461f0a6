/*
 * Selects how a user certificate is generated: cooperative (COORDINATION) or authorized
 * (AUTHORIZE).
 */
package cn.org.bjca.mssp.server.protocol;

public class UserCertGenTypeConst {
	/**
	 * 协同证书
	 */
	public static final String COORDINATION 	= "COORDINATION";
	/**
	 * 授权证书
	 */
	public static final String AUTHORIZE 		= "AUTHORIZE";
}
