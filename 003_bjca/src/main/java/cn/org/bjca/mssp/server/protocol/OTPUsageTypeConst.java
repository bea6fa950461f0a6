/*
 * Names two one-time-password usages: activating a hosted key and hosted-key signing.
 * AUTHORIZE_SIGN has the same string as SignTypeConst.AUTHORIZE_SIGN.
 */
package cn.org.bjca.mssp.server.protocol;

public class OTPUsageTypeConst {
	/**
	 * 【激活托管密钥】
	 */
	public static final String ACTIVE_AUTHORIZE_KEY = "ACTIVE_AUTHORIZE_KEY";
	/**
	 * 【托管密钥签名】
	 */
	public static final String AUTHORIZE_SIGN	= "AUTHORIZE_SIGN";
}
