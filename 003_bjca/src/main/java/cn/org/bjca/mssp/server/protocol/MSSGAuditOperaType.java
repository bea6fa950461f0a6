/*
 * Enumerates the audit-log operation kinds for cloud-certificate accounts, and each constant
 * carries a fixed Chinese label. The constructor stores that label once per constant, and toString
 * returns it. So printing or concatenating a constant gives the label: TSS_SIGN prints as 时间戳签名,
 * while name() and valueOf still use the identifier TSS_SIGN. The constants cover signing, users,
 * enterprises, hosted keys, certificate issuance, timestamps and secure QR codes.
 */
package cn.org.bjca.mssp.server.protocol;

/**
 * 云证书帐户审计操作日志
 */
public enum MSSGAuditOperaType {
	/**
	 * 添加签名数据
	 */
	ADD_SIGN_DATA("添加签名"),
	/**
	 * 托管签名
	 */
	COLOCATION_SIGN("托管签名"),
	/**
	 * 添加可信用户
	 */
	ADD_TRUSTED_USER ("添加可信用户"),
	/**
	 * 更新可信用户
	 */
	UPDATE_TRUSTED_USER("更新可信用户"),
	/**
	 * 重新激活可信用户
	 */
	REACTIVE_TRUSTED_USER ("重新激活可信用户"),
	/**
	 * 修改用户冻结状态
	 */
	UPDATE_USER_LOCKED_STATE("修改用户冻结状态"),
	/**
	 * 修改用户手机
	 */
	UPDATE_USER_MOBILE("修改用户手机"),
	/**
	 * 修改用户签章图片
	 */
	UPDATE_USER_SEAL("修改用户签章图片"),
	/**
	 * 添加匿名用户
	 */
	ADD_ANONYMOUS_USER("添加匿名用户"),
	/**
	 * 注销用户
	 */
	DELETE_USER("注销用户"),
	/**
	 * 添加企业文档
	 */
	ADD_ENTERPRISE_DOCU("添加企业文档"),
	/**
	 * 添加企业文档组
	 */
	ADD_ENTERPRISE_DOCU_GROUP("添加企业文档组"),
	/**
	 * 添加签名数据组
	 */
	ADD_SIGN_DATA_GROUP("添加签名数据组"),
	/**
	 * 添加认证任务组
	 */
	ADD_AUTH_DATA_GROUP("添加认证任务组"),
	/**
	 * 添加认证任务
	 */
	ADD_AUTH_DATA("添加认证任务"),
	/**
	 * 添加企业用户
	 */
	ADD_ENTERPRISE_USER("添加企业用户"),
	/**
	 * 删除企业
	 */
	DELETE_ENTERPRISE("删除企业"),
	/**
	 * 删除企业用户
	 */
	DELETE_ENTERPRISE_USER("删除企业用户"),
	/**
	 * Labelled 添加签名文档; for this constant, as for every constant here, toString returns the label
	 * and not the name.
	 */
	ADD_SIGN_DOCU("添加签名文档"),
	/**
	 * The label reads 添加批量文档任务 (add batch document task) rather than echoing the GROUP suffix, so
	 * any text built from toString shows that wording.
	 */
	ADD_SIGN_DOCU_GROUP("添加批量文档任务"),
	/**
	 * 添加用户托管密钥
	 */
	ADD_USER_COLOCATION_KEY("添加用户托管密钥"),
	/**
	 * 用户托管签名
	 */
	USER_COLOCATION_SIGN("用户托管签名"),
	/**
	 * 企业托管签名
	 */
	ENTERPRISE_COLOCATION_SIGN("企业托管签名"),
	/**
	 * 企业托管密钥签名（MSSP）
	 */
	ENTERPRISE_COLOCATION_KEY_SIGN_MSSP("企业托管密钥签名（MSSP）"),
	/**
	 * 添加企业签名数据（MSSP）
	 */
	ADD_ENTERPRISE_SIGN_DATA_MSSP("添加企业签名数据（MSSP）"),
	/**
	 * 删除用户托管密钥
	 */
	DELETE_USER_COLOCATION_KEY("删除用户托管密钥"),
	/**
	 * 用户托管密钥签文档
	 */
	USER_COLOCATION_SIGN_DOCU("用户托管密钥签文档"),
	/**
	 * 时间戳签名
	 */
	TSS_SIGN("时间戳签名"),
	/**
	 * 验证时间戳
	 */
	VERIFY_TSS_SIGN("验证时间戳签名"),
	/**
	 * 验证其他证书时间戳
	 */
	VERIFY_TSS_SIGN_WITH_CERT("验证外部证书时间戳签名"),
	/**
	 * 用户自注册
	 */
	USER_SELF_REG("用户自注册"),
	/**
	 * 添加关联可信用户
	 */
	COPY_TRUSTE_USER("添加关联可信用户"),
	/**
	 * 注销关联可信用户
	 */
	DELETE_COPYED_TRUSTE_USER("注销关联可信用户"),
	/**
	 * 新增申请证书用户
	 */
	ADD_REQUEST_CERT_USER("新增申请证书用户"),
	/**
	 * 新增申请证书企业
	 */
	ADD_REQUEST_CERT_ENTERPRISE("新增申请证书企业"),
	/**
	 * 修改企业用户手机号码
	 */
	UPDATE_ENTERPRISE_USER_MOBILE("修改企业用户手机号码"),
	/**
	 * 修改企业用户冻结状态
	 */
	UPDATE_ENTERPRISE_USER_LOCKED_STATE("修改企业用户冻结状态"),
	/**
	 * 添加网页签章任务
	 */
	ADD_SIGN_WEB_PAGE("添加网页签章任务"),
	/**
	 * 企业托管秘钥网页签章
	 */
	ENTERPRISE_COLOCATION_SIGN_WEBPAGE("企业托管秘钥网页签章"),
	/**
	 * 用户托管秘钥网页签章
	 */
	USER_COLOCATION_SIGN_WEBPAGE("用户托管秘钥网页签章"),
	/**
	* 用户托管秘钥授权签名
	*/
	USER_AUTH_SIGN_DATA("用户托管秘钥授权签名"),
	/**
	 * 用户托管秘钥授权任务
	 */
	USER_AUTH_SIGN_DATA_GROUP("用户托管秘钥授权任务"),
	/**
	* 用户托管秘钥授权签章
	*/
	USER_AUTH_SIGN_DOCU("用户托管秘钥授权签章"),
	
	/**
	* 用户托管秘钥授权签章任务
	*/
	USER_AUTH_SIGN_DOCU_GROUP("用户托管秘钥授权签章任务"),
	/**
	 * 注销用户设备证书
	 */
	DELETE_USER_DEVICE_CERT("注销用户设备证书"),
	/**
	 * 修改用户托管密钥PIN口令
	 */
	UPDATE_USER_AUTH_PIN("修改用户托管密钥PIN口令"),
	/**
	 * 修改用户人脸比对图片
	 */
	UPDATE_USER_FACE_IMAGE("修改用户人脸比对图片"),
	/**
	 * 修改用户激活码
	 */
	UPDATE_USER_AUTH_CODE("修改用户激活码"),
	/**
	 * 生成企业用户RSA托管密钥
	 */
	REQ_ENT_COLOCATION_RSA_KEY("生成企业用户RSA托管密钥"),
	/**
	 * 生成企业用户SM2托管密钥
	 */
	REQ_ENT_COLOCATION_SM2_KEY("生成企业用户SM2托管密钥"),
	/**
	 * 导入企业用户RSA托管证书
	 */
	IMPORT_ENT_COLOCATION_RSA_CERT("导入企业用户RSA托管证书"),
	/**
	 * 导入企业用户SM2托管证书
	 */
	IMPORT_ENT_COLOCATION_SM2_CERT("导入企业用户SM2托管证书"),
	/**
	 * 签发企业用户RSA托管证书
	 */
	REQ_ENT_COLOCATION_RSA_CERT("签发企业用户RSA托管证书"),
	/**
	 * 签发企业用户SM2托管证书
	 */
	REQ_ENT_COLOCATION_SM2_CERT("签发企业用户SM2托管证书"),
	/**
	 * 签发RSA事务证书
	 */
	REQUEST_ONCE_RSA_CERT("签发RSA事务证书"),
	/**
	 * 签发SM2事务证书
	 */
	REQUEST_ONCE_SM2_CERT("签发SM2事务证书"),
	/**
	 * 签发企业RSA事务证书
	 */
	REQUEST_ENT_ONCE_RSA_CERT("签发企业RSA事务证书"),
	/**
	 * 签发企业SM2事务证书
	 */
	REQUEST_ENT_ONCE_SM2_CERT("签发企业SM2事务证书"),
	/**
	 * 签发个人用户RSA托管证书
	 */
	REQUEST_USER_COLOCATION_RSA_CERT("签发个人用户RSA托管证书"),
	/**
	 * 签发个人用户SM2托管证书
	 */
	REQUEST_USER_COLOCATION_SM2_CERT("签发个人用户SM2托管证书"),
	/**
	 * 代理签发RSA证书
	 */
	REQUEST_RSA_CERT_PROXY("代理签发RSA证书"),
	/**
	 * 代理签发SM2证书
	 */
	REQUEST_SM2_CERT_PROXY("代理签发SM2证书"),
	/**
	 * 签发RSA匿名证书
	 */
	REQUEST_ANONYMOUS_RSA_CERT("签发RSA匿名证书"),
	/**
	 * 签发SM2匿名证书
	 */
	REQUEST_ANONYMOUS_SM2_CERT("签发SM2匿名证书"),
	/**
	 * 签发外部RSA证书
	 */
	SIGN_RSA_CERT("签发外部RSA证书"),
	/**
	 * 签发外部SM2证书
	 */
	SIGN_SM2_CERT("签发外部SM2证书"),
	/**
	 * 签发证书
	 */
	REQUEST_CERT("签发证书"),
	/**
	 * 签发企业证书
	 */
	REQUEST_ENTERPRISE_CERT("签发企业证书"),
	/**
	 * 签发个人用户托管证书
	 */
	REQUEST_USER_COLOCATION_CERT("签发个人用户托管证书"),
	/**
	 * 代理签发证书
	 */
	REQUEST_CERT_PROXY("代理签发证书"),
	/**
	 * 签发匿名证书
	 */
	REQUEST_ANONYMOUS_CERT("签发匿名证书"),
	/**
	 * 用户自动续期
	 */
	USER_RENEWAL_AUTO("用户自动续期"),
	/**
	 * 用户续期
	 */
	USER_RENEWAL("用户续期"),
	/**
	 * 生成可信二维码
	 */
	GENERATE_SECURE_BRCODE("生成可信二维码"),
	/**
	 * 可信二维码验证
	 */
	VERIFY_SECURE_BRCODE("可信二维码验证"),
	/**
	 * 验证签名
	 */
	VERIFY_SIGN("验证数据签名"),
	/**
	 * The lone semicolon closes the constant list, and the field and constructor below need it;
	 * add new constants above it, and the trailing comma before it is legal Java.
	 */
	;
	/**
	 * Holds the display label given in each constant's declaration, and it is assigned only in the
	 * constructor.
	 */
	private String operaType;

	/**
	 * Runs once per constant, in declaration order, when the enum class is initialised.
	 */
	private MSSGAuditOperaType(String operaType){
		this.operaType = operaType;
	}

	/**
	 * Overrides Enum.toString, so valueOf(toString()) would throw IllegalArgumentException; to
	 * round-trip a constant, use name() and valueOf(String) instead.
	 */
	public String toString() {
		return operaType;
	}

}
