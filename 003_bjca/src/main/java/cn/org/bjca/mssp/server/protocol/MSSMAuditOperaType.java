/*
 * Enumerates the audit-log operation kinds for certificate accounts, covering registration,
 * activation, certificate requests, data and document signing, and deletion of test data. Each
 * constant passes its Chinese label to the constructor, and toString returns that label, so
 * USER_REG prints as 用户注册 while name() still gives USER_REG.
 */
package cn.org.bjca.mssp.server.protocol;

/**
 * 证书帐户审计操作日志
 */
public enum MSSMAuditOperaType {
	/**
	 * The constants from here through USER_SIGN_DATA_WITH_MOBILE have no javadoc, so the label
	 * passed to the constructor is their only description.
	 */
	USER_REG("用户注册"),
	USER_ACTIVE("用户激活"),
	USER_ACTIVE_AUTHORIZE_KEY("用户激活托管秘钥"),
	USER_REQ_CERT("申请证书"),
	USER_REQ_LOCAL_CERT("申请离线秘钥证书"),
	USER_REACTIVE("重新激活"),
	USER_SIGN_DATA("数据签名"),
	USER_SIGN_DATA_FINISH("数据签名完成"),
	USER_SIGN_DOCU_HASH("文档Hash签署"),
	USER_SIGN_DOCU_INIT("文档签署初始化"),
	USER_SIGN_DOCU_FINISH("文档签名完成"),
	USER_SOFTCERT_SIGN_DATA("离线秘钥数据签名"),
	USER_SELF_REG("用户自注册"),
	USER_ADD_AUTH_DATA("用户添加认证任务"),
	USER_ADD_SIGN_DATA("添加数据签名任务"),
	USER_CHALLENG_SIGN("用户添加挑战签名任务"),
	USER_SIGN_DATA_GROUP("数据批量签名"),
	USER_ADD_AUTH_DATA_GROUP("添加批量认证任务"),
	USER_ADD_SIGN_DATA_GROUP("添加批量数据签名任务"),
	USER_SIGN_DATA_WITH_MOBILE("数据协同签名"),
	/**
	 * 删除用户（测试）
	 */
	DELETE_TEST_USER("删除测试用户"),
	/**
	 * 删除企业以及企业用户（测试）
	 */
	DELETE_TEST_ENTERPRISE_USER("删除测试用企业用户"),
	/**
	 * 签发个人用户RSA协同证书
	 */
	REQUEST_USER_COORDINATION_RSA_CERT("签发个人用户RSA协同证书"),
	/**
	 * 签发个人用户SM2协同证书
	 */
	REQUEST_USER_COORDINATION_SM2_CERT("签发个人用户SM2协同证书"),
	/**
	 * 签发个人用户RSA离线证书
	 */
	REQUEST_USER_LOCAL_RSA_CERT("签发个人用户RSA离线证书"),
	/**
	 * 签发个人用户SM2离线证书
	 */
	REQUEST_USER_LOCAL_SM2_CERT("签发个人用户SM2离线证书"),
	/**
	 * 签发企业成员RSA协同证书
	 */
	REQUEST_ENT_COORDINATION_RSA_CERT("签发企业成员RSA协同证书"),
	/**
	 * 签发企业成员SM2协同证书
	 */
	REQUEST_ENT_COORDINATION_SM2_CERT("签发企业成员SM2协同证书"),
	/**
	 * 签发个人用户协同证书
	 */
	REQUEST_USER_COORDINATION_CERT("签发个人用户协同证书"),
	/**
	 * 签发个人用户离线证书
	 */
	REQUEST_USER_LOCAL_CERT("签发个人用户离线证书"),
	/**
	 * 签发企业成员协同证书
	 */
	REQUEST_ENTERPRISE_COORDINATION_CERT("签发企业成员协同证书"),
	;
	private String operaType;

	private MSSMAuditOperaType(String operaType){
		this.operaType = operaType;
	}

	/**
	 * Returns the label, not the identifier, so parse stored values with valueOf on name() and not
	 * on this text.
	 */
	public String toString() {
		return operaType;
	}

}
