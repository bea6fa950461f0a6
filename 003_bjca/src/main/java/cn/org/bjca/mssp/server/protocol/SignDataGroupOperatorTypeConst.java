/*
 * Tells a sign-data group whether it adds data-signing tasks (SIGN_DATA) or document-seal tasks
 * (SIGN_DOCU).
 */
package cn.org.bjca.mssp.server.protocol;

public class SignDataGroupOperatorTypeConst {
	/**
	 * 添加签名任务
	 */
	public static final String SIGN_DATA = "SIGN_DATA";
	/**
	 * 添加签章任务
	 */
	public static final String SIGN_DOCU = "SIGN_DOCU";
	
}
