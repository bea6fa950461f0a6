/*
 * Defines the signing task kinds: authentication and signing with their challenge variants,
 * authorized signing, and cooperative or authorized document signing. AUTH, SIGN and SIGN_DOCU use
 * the same strings as the matching constants in UITypeConst and SignDataGroupOperatorTypeConst.
 */
package cn.org.bjca.mssp.server.protocol;

public class SignTypeConst {
	/**
	 * 认证
	 */
	public static final String AUTH 			= "AUTH";
	/**
	 * 签名
	 */
	public static final String SIGN 			= "SIGN";
	/**
	 * 挑战认证	
	 */
	public static final String CHALLENG_AUTH	= "CHALLENG_AUTH";
	/**
	 * 挑战签名
	 */
	public static final String CHALLENG_SIGN	= "CHALLENG_SIGN";
	/**
	 * 授权签名
	 */
	public static final String AUTHORIZE_SIGN	= "AUTHORIZE_SIGN";
	/**
	 * 签名文档(协同)
	 */
	public static final String SIGN_DOCU	= "SIGN_DOCU";
	/**
	 * 签名文档(授权)
	 */
	public static final String AUTHORIZE_SIGN_DOCU	= "AUTHORIZE_SIGN_DOCU";
}
