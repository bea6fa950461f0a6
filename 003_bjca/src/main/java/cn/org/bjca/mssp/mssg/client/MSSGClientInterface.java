package cn.org.bjca.mssp.mssg.client;

import cn.org.bjca.mssp.mssg.base.MSSPSignGroupResult;
import cn.org.bjca.mssp.mssg.platform.bean.CertBean;
import cn.org.bjca.mssp.mssg.platform.sdk.message.ClientSignBean;
import cn.org.bjca.mssp.mssg.platform.sdk.message.CloudRespMessage;
import cn.org.bjca.mssp.mssg.platform.sdk.message.MSSGUserMobile;
import cn.org.bjca.mssp.mssg.platform.sdk.message.ReqMessage;
import cn.org.bjca.mssp.mssg.platform.sdk.message.SignRequest;
import cn.org.bjca.mssp.mssg.platform.sdk.message.SignSealResult;
import cn.org.bjca.mssp.mssg.platform.sdk.message.UserInfoMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Client contract for the signing service. Almost every method declares both ClientException and
 * ServerException, so callers must handle both. requestEnterpriseDepositCert,
 * enterpriseDepositSign and deleteEnterpriseDepositCert declare neither, so they can only fail
 * with unchecked exceptions. Several deprecated methods sit beside a newer method of the same name
 * and are told apart only by parameter count or order. verifySign gains a trailing digestAlg.
 * batchAuthorizeSignData4User and authSign4Enterprise each gain one String parameter. The two
 * deprecated signData methods differ in whether the String or the byte[] comes first. A call with
 * the shorter argument list still binds to the deprecated variant, so dropping the annotation or
 * the method changes which calls compile. Any method added here has to be implemented by every
 * class that implements this interface.
 */
public interface MSSGClientInterface {

	/**
	 * 验证PKCS#7格式的签名数据 无法取到服务器证书
	 * 
	 * @param plain
	 *            原文
	 * @param signData
	 *            PKCS7格式的签名数据
	 * @param cert
	 *            签名证书
	 * @return 验证结果
	 * @throws ClientException
	 * @throws ServerException
	 */
	@Deprecated
	public boolean verifySign(byte[] plain, byte[] signData, String cert) throws ClientException, ServerException;
	
	/**
	 * 验证PKCS#7格式的签名数据
	 * @param plain 原文
	 * @param signData PKCS7格式签名数据
	 * @param cert 签名证书
	 * @param digestAlg 摘要算法, 可选SM3 | SHA1 | SHA256 | SHA512 | SHA384
	 * @return 验证结果
	 * @throws ClientException
	 * @throws ServerException
	 */
	public boolean verifySign(byte[] plain, byte[] signData, String cert, String digestAlg)
			throws ClientException, ServerException;

	/**
	 * 
	 * @param appUserId
	 *            用户标识，开发者系统中用户身份全局唯一编号，由开发者提供，可以使用用户身份证号码或者一卡通号码等
	 * @param signAlg
	 *            签名算法，可选择RSA1|RSA256 进行签名
	 * @param hash
	 *            摘要值
	 * @param extInfo
	 *            扩展信息，可选字段
	 * @param digestAlg
	 *            摘要算法
	 * @return 签名结果（P7格式）
	 * @throws ClientException
	 * @throws ServerException
	 */
	@Deprecated
	public String signData(String appUserId, byte[] hash, String signAlg, String extInfo, String digestAlg)
			throws ClientException, ServerException;

	/**
	 * 
	 * @param hash SM3摘要值
	 * @param appUserId 用户标识，开发者系统中用户身份全局唯一编号，由开发者提供，可以使用用户身份证号码或者一卡通号码等
	 * @param keyId 算法密钥ID, 老用户可使用：默认固定 1-2048
	 * @param signAlg 签名算法
	 * @return 签名结果（P7格式）
	 * @throws ClientException
	 * @throws ServerException
	 */
	@Deprecated
	public String signData(byte[] hash, String appUserId, String keyId, String signAlg)
			throws ClientException, ServerException;
	
	/**
	 * 
	 * @param cert 手机XCA服务提供的签名证书
	 * @return 证书合法性信息（ca信息以及有效期）
	 * @throws ClientException
	 * @throws ServerException
	 */
	@Deprecated
	public CertVerifyResult verifyCert(String cert) throws ClientException, ServerException;

	/**
	 * 
	 * @param appId 服务号
	 * @param cert 手机XCA服务提供的签名证书
	 * @return 证书合法性信息（ca信息以及有效期）
	 * @throws ClientException
	 * @throws ServerException
	 */
	public CertVerifyResult verifyCert(String appId, String cert) throws ClientException, ServerException;
	
	/**
	 * 获取随机数，最大支持8k字节的随机数
	 * 
	 * @param byt 获取随机数的字节数
	 * @return base64之后的随机数
	 */
	public String genRandomNumber(int byt);

	/**
	 * 匿名用户添加
	 * 加密通信
	 * @param appId
	 *            服务号（合作专属）
	 * @param appUserName
	 *            用户名称
	 * @param appUserId
	 *            用户标识，开发者系统中用户身份全局唯一编号，由开发者提供，可以使用用户身份证号码或者一卡通号码等
	 * @return
	 * @throws ClientException
	 * @throws ServerException
	 */
	@Deprecated
	public AddUserResult addAnonymousUser(String appId, String appUserName, String appUserId)
			throws ClientException, ServerException;

	/**
	 * 可信用户添加
	 * 加密通信
	 * @param appId
	 *            服务号（合作专属）
	 * @param appUserName
	 *            用户名称
	 * @param appUserId
	 *            用户标识，开发者系统中用户身份全局唯一编号，由开发者提供，可以使用用户身份证号码或者一卡通号码等
	 * @param userName
	 *            真实姓名，可选参数
	 * @return
	 * @throws ClientException
	 * @throws ServerException
	 */
	@Deprecated
	public AddUserResult addTrustUser(String appId, String appUserName, String appUserId, String userName)
			throws ClientException, ServerException;

	/**
	 * [e签宝]可信用户添加-银行
	 * 加密通信
	 * @param userId 用户标识，开发者系统中用户身份全局唯一编号，由开发者提供，可以使用用户身份证号码或者一卡通号码等
	 * @param mobile 用户手机号码
	 * @param name 真实姓名
	 * @param orgIdent 组织机构号
	 * @param agent 经办人，自定义
	 * @throws ClientException
	 * @throws ServerException
	 */
	public AddUserResult addTrustUser(String appId, String userId, String mobile,
									  String name, String agent, String orgIdent, HashMap<String, String> creditMap)
			throws ClientException, ServerException;

	/**
	 * 用户信息更改
	 * 加密通信
	 * @param appId
	 *            服务号（合作专属）
	 * @param appUserId
	 *            用户标识，开发者系统中用户身份全局唯一编号，由开发者提供，可以使用用户身份证号码或者一卡通号码等
	 * @param appUserName
	 *            用户名称
	 * @param userName
	 *            真实姓名，可选参数
	 * @param creditMap
	 *            信用信息Map
	 * @param credit
	 *            证件号码
	 * @param credtype
	 *            证件类型
	 * @param extInfo
	 *            扩展信息
	 * @throws ClientException
	 * @throws ServerException
	 */
	public void updateUserInfo(String appId, String appUserId,
							   String appUserName, String userName, HashMap<String, String> creditMap, String credit,
							   String credtype, String extInfo) throws ClientException, ServerException;
	
	/**
	 * 获取用户信息
	 * @param appUserId
	 *            用户标识，开发者系统中用户身份全局唯一编号，由开发者提供，可以使用用户身份证号码或者一卡通号码等
	 * @return
	 * @throws ClientException
	 * @throws ServerException
	 */
	public UserInfoMessage getUserInfo(String appUserId) throws ClientException, ServerException;
	
	/**
	 * 授权App调用的getSignSealData4ESS()接口
	 * @param appUserId 用户App账号
	 * @param userId 用户系统标识
	 * @param extInfo 用于异步签名结果唯一标识
	 * @return
	 * @throws ClientException
	 * @throws ServerException
	 */
	public String signAuth4User(String appUserId, String userId, String extInfo)
			throws ClientException, ServerException;

	/**
	 * 签名P7 (可以验证签名证书有效期，不验证CRL,App/PDF专用,支持协同签名APP_KEY分验签TSS，请传userId)
	 * 加密通信
	 * @param appUserId
	 *            //用户账号
	 * @param userId
	 *            //用户系统标识
	 * @param plainStr
	 *            //hash值
	 * @param signAlg
	 *            //RSA1|RSA256  默认RSA1
	 * @return
	 *            signBase64--签名值,
				signCert--签名证书,
				signTime--签名时间,
				signUniqueId--签名数据的唯一标识
	 */
	@Deprecated
    public String signData4User(String appUserId, String userId, String plainStr, String signAlg)
            throws ClientException, ServerException;
	
	/**
	 * byte[]形式原文签名P7 (可以验证签名证书有效期，不验证CRL,App/PDF专用,支持协同签名APP_KEY分验签TSS)
	 * 加密通信
	 * @param plainBytes
	 *            //hash值
	 * @param appUserId
	 *            //用户账号
	 * @param userId
	 *            //用户系统标识
	 * @param signAlg
	 *            //RSA1|RSA256 默认RSA1
	 * @return 签名部分的Base64 String  格式为PKCS#7
	 */	
	@Deprecated
	public String signByteData4User(byte[] plainBytes, String appUserId, String userId, String signAlg)
			throws ClientException, ServerException;

	/**
	 * hash签名HASH(HASH值应该在App签名操作项目的限额内)
	 * 加密通信
	 * @param plainStr
	 *            //hash值
	 * @param appUserId
	 *            用户账号
	 * @param userId
	 *            //用户系统标识
	 * @param signAlg
	 *            //RSA1|RSA256  默认RSA1 
	 * @return
	 *            signBase64--签名值,
				signCert--签名证书,
				signTime--签名时间,
				signUniqueId--签名数据的唯一标识
	 */	
	@Deprecated
    public String signHash4User(String plainStr, String appUserId, String userId, String signAlg)
            throws ClientException, ServerException;
	
	/**
	 * byte数组APP_KEY授权签名P7(可以验证签名证书有效期，不验证CRL,App/PDF合同专用)
	 * 加密通信
	 * @param plainBytes
	 * @param appUserId
	 *            用户账号
	 * @param nickName
	 *            用户系统标识
	 * @param signAlg
	 *            RSA256 默认签名SHA256
	 * @return base64(不进行URLEncode处理)
	 */		
	@Deprecated
    public MSSPSignResult authorizeSignByteData4User(byte[] plainBytes, String appUserId, String nickName,
            String signAlg) throws ClientException, ServerException;

	/**
	 * hash签名授权APP_KEY分验签(HASH值应该在App签名操作项目的限额内)
	 * 加密通信
	 * @param plainStr 需要签名的内容,
	 * @param appUserId 用户账号
	 * @param nickName 用户系统标识 非空
	 * @param signAlg RSA256 默认签名RSA1
	 * @return signData--签名数据（原文）, signCert--签名证书, signAlg--
	 * 			签名摘要算法, signResult--签名结果,fileUniqueId--文件唯一标识,msspSignId
	 * 			--签名唯一标识
	 */	
	@Deprecated
    public MSSPSignResult authorizeSignHash4User(String plainStr, String appUserId, String nickName,
            String signAlg) throws ClientException, ServerException;
	
	/**
	 * 根据签名ID获取签名数据
	 * @param signUniqueId
	 * @return
	 */
	public MSSPSignResult getSignData(String signUniqueId)
            throws ClientException, ServerException;
	
	/**
	 * 获取APP签名数据
	 * @param signUniqueId
	 *            //签名数据唯一标识id，签名返回的signUniqueId
	 * @return signPackage--签名数据包(包含原文，签名值，时间戳，证书序列号）	
	 * 					(KV格式：
	 * 					#signData@#时间戳(base64(signData))
						#signValue@签名值
						#signCert@签名证书
						#signAlg@摘要算法)
	 */
	public SignSealResult getSignSealData(String signUniqueId)
            throws ClientException, ServerException;
	
	/**
	 * 获取应用签名数据 <br>
	 * 返回的是用base64(原文)进行<br>
	 * str1=
	 * #signData@"+base64( « stream »)+"
	 * #signValue@"+ «stream(signdata)»+"
	 * #signCert@"+"签名证书"+"
	 * #signAlg@"+"签名算法"

	 * @param plainData 签名数据唯一标识id，签名返回的signUniqueId
	 * @return signPackage--签名数据包(KV格式，包含原文，签名值，时间戳，证书序列号）
	 * 			(KV格式：
	 * 			#signData@#时间戳(base64(signData)) #signValue@签名值 #signCert@签名证书 )
	 */
	public String getSignSealData4ESS(String plainData)
            throws ClientException, ServerException;
	
	/**
	 * 修改手机号码
	 * @param appUserId
	 * @param newPhone
	 * @return
	 *            true:success;false:failed
	 */
	public boolean changeUserMobile(String appUserId, String newPhone)
			throws ClientException, ServerException;
	
	/**
	 * 删除用户
	 * @param appUserId
	 * @return
	 */
	public boolean deleteUser(String appUserId)
			throws ClientException, ServerException;
	
	/**
	 * 修改用户状态
	 * @param appId
	 * @param userStatus
	 * @return
	 */
	public boolean changeUserStatus(String appId, String userStatus)
            throws ClientException, ServerException;
	
	/**
	 * 用户初始化并产生认证时间戳
	 * @param reqMessage 
	 * @return 操作结果
	 */
	public CloudRespMessage initAuth(ReqMessage reqMessage)
			throws ClientException, ServerException;
	
	/**
	 * 多个stream形式原文签名服务 默认验签
	 * 加密通信
	 * @param appUserId 用户App账号
	 * @param keyId
	 *            算法密钥ID, 老用户可使用：默认固定 1-2048 
	 * @param nickName
	 *            用户系统标识
	 * @param streamArray 数据BASE64编码后的签名数据
	 * @return 签名结果（P7格式） 括多个签名的结果，medium是P7格式的签名结果,
	 * 			每个签名的唯一标识，signUniqueId,fileUniqueId,lastSignId(上一个签名标识)
	 * @throws ClientException
	 * @throws ServerException
	 */
	@Deprecated
	public MSSPSignGroupResult batchSignData4User(String appUserId, String keyId, String nickName,
			List<ClientSignBean> streamArray)
					throws ClientException, ServerException;

	/**
	 * 多个hash值hash签名HASH
	 * 加密通信
	 * @param appUserId
	 *            用户App账号
	 * @param keyId
	 *            算法密钥ID：默认固定1-2048 
	 * @param nick
	 *            
	 * @param streamArray
	 *            
	 * @return 
	 * 			多个签名的结果，medium是P7格式的签名结果,signPackage是扩展格式的签名数据（可以在合同和PDF中长期保存使用）<br>
	 * 			每个签名的唯一标识，signUniqueId--签名数据的唯一标识,fileUniqueId--签名摘要单据标识,
	 * 			lastSignId--上一个签名数据的标识
	 */
	@Deprecated
	public MSSPSignGroupResult batchSignHash4User(String appUserId, String keyId, String nick,
												  List<ClientSignBean> streamArray) throws ClientException, ServerException;

	/**
	 * 多个stream形式原文签名服务
	 * 加密通信
	 * @param appUserId 用户App账号
	 * @param keyId 算法密钥ID
	 * @param nickName 用户系统标识
	 * @param signAlg 签名算法
	 * @param streamArray 数据BASE64编码后的签名数据
	 * @return 多个签名的结果
	 * @throws ClientException
	 * @throws ServerException
	 */
	public MSSPSignGroupResult batchSignData4User(String appUserId, String keyId, String nickName, String signAlg,
			List<ClientSignBean> streamArray)
					throws ClientException, ServerException;

	/**
	 * client电签多个stream形式原文签名服务 (不验证签名证书有效期，不验证CRL,App/PDF合同专用,支持TSS，b64)
	 * 加密通信
	 * @param appUserId 用户App账号
	 * @param nickname 用户系统标识
	 * @param signAlg 签名后摘要算法
	 * @param streamArrary
	 *            //包含，签名stream及第二个签名.signUniqueId: 上一个签名数据
	 * @return medium--签名结果（P7不带签名的原文格式）的list,signUniqueId--签名数据的唯一标识,
	 * 			fileUniqueId--签名摘要单据标识,lastSignId--上一个签名数据的标识
	 */
	@Deprecated
	public MSSPSignGroupResult batchAuthorizeSignData4User(String appUserId, String nickname, String signAlg,
			List<ClientSignBean> streamArrary)
					throws ClientException, ServerException;
	
	//----------接口对外--------------
	
	/**
	 * APP_KEY分验签TSS,多个byte[]形式原文签名P7(可以验证签名证书有效期，不验证CRL,App合同、PDF和word专用)
	 * 加密通信
	 * @param appUserId 用户App账号
	 * @param userId 用户系统标识
	 * @param keyId 算法密钥ID, 老用户可使用：默认固定 1-2048 
	 * @param signAlg 签名算法
	 * @param streamArrary 多个byte[]形式原文
	 * @return 多个签名的结果
	 * @throws ClientException
	 * @throws ServerException
	 */
	public MSSPSignGroupResult batchAuthorizeSignData4User(String appUserId, String userId, String keyId,
			String signAlg, List<ClientSignBean> streamArrary)
					throws ClientException, ServerException;

	/**
	 * Looks up a whole batch by fileUniqueId, the per-signature identifier that the batch signing
	 * methods above list in their results. The result uses the same MSSPSignGroupResult type those
	 * methods return.
	 */
	public MSSPSignGroupResult getBatchSignData(String fileUniqueId)
            throws ClientException, ServerException;

	/**
	 * The key here is an app id, not a fileUniqueId, and the status comes back as a raw String
	 * that the caller must interpret.
	 */
	public String getBatchSignStatus(String authorizedAppId)
            throws ClientException, ServerException;

	/**
	 * Both arguments are plain strings and the reply is returned unparsed as a String. Any
	 * structure in it is left to the caller.
	 */
	public String signTSS(String appId, String extInfo)
            throws ClientException, ServerException;
	
	/**
	 * 一证通申请个人证书
	 * @param oneCertRequest
	 *            appId--账号
	 *            name--用户姓名
	 *            idCard--身份证号
	 *            idCardType--身份证类型
	 *            extDn--证书扩展项
	 *            expDate--证书有效期
	 *            p10--上传P10（非必填）
	 *            caChannel--CA接口类型(可选)
	 *            mobile--用户手机号
	 *            algo--算法(RSA2048、SM2256)
	 *            creditMap--信用类型与信用编号
	 *            
	 * @return 申请到的证书信息
	 */
	public CertBean requestOneCert(OneCertRequest oneCertRequest) throws ClientException, ServerException;

	/**
	 * 一证通申请证书
	 * @param map 
	 * 		Map 参数字段key包括：
	 * 		AcctId 证书归属账号
	 * 		Id 证书唯一性标识符,自定义
			CertType 证书类型,1-签名证书,0-加密证书
			Algo 证书算法类型,"1-RSA1024,2-RSA2048,3-RSA2048‐SHA256,4-SM2256";
			FrontContinue 证书保护域编号,自定义
			DN 证书基本信息,如"C=CN,ST=bj,L=bj,O=1,OU=1,CN=1"格式字符串
			CertExist 是否验证证书存在,默认是
			CATarget 证书使用方CA标识，用于涉及多CA系统
	 * @return 
	 * 			Properties结构,返回errorCode(0表示成功，其他表示失败)，errorMsg 请求返回信息
		 *         Pin 证书保护口令PIN码
		 *         SignCert Base64 签名证书
		 *         P12Cert Base64 加密证书
		 *         EncPrivateKey 使用应用公钥加密的私钥，base64编码
	 * @throws ClientException
	 * @throws ServerException
	 */
	@Deprecated
	public Properties requestCert(Map<String, Object> map) throws ClientException, ServerException;

	/**
	 * 一证通申请信安世纪证书
	 * @param oneCertRequest
	 *            appId--账号
				name--用户姓名
				idCard--身份证号
				idCardType--身份证类型
				creditMap--信用编号
				p10--P10（非必填）
				caChannel--CA接口类型(可选)
				mobile--用户手机号
				algo--算法(RSA2048、SM2256)
	 * @return 申请到的证书信息
	 * @throws ClientException
	 * @throws ServerException
	 */
	public CertBean requestENOnceCert(OneCertRequest oneCertRequest) throws ClientException, ServerException;

	/**
	 * 企业App签名（不验证CRL,可以验证签名证书有效期，App/PDF合同专用）
	 * @param extInfo 扩展信息
	 * @param userInfoMessage 用户信息
	 * @param signReq 签名请求
	 * @return 签名结果
	 * @throws ClientException
	 * @throws ServerException
	 */
	@Deprecated
	public CloudRespMessage authSign4Enterprise(String extInfo, UserInfoMessage userInfoMessage, SignRequest signReq)
			throws ClientException, ServerException;
	
	/**
	 * Replaces the deprecated overload above by taking appId and nickName in place of extInfo.
	 * Calls with three arguments still reach the deprecated one.
	 */
	public CloudRespMessage authSign4Enterprise(String appId, String nickName, 
			UserInfoMessage userInfoMessage, SignRequest signReq)
					throws ClientException, ServerException;
	
	/**
	 * 获取APP用户信息和状态
	 * @param appId 账号
	 * @param nickName 用户系统标识不可空
	 * @param phone 用户手机号
	 * @param version App版本号
	 * @return 用户信息和状态
	 * @throws ClientException
	 * @throws ServerException
	 */
	public UserInfoMessage getUserInfoAndState(String appId, String nickName, String phone, String version)
	        throws ClientException, ServerException;
	
	/**
	 * 验签
	 * 加密通信
	 * @param signCert 签名证书
	 * @param signData 签名值返回的signBase64
	 * @param signedData 原文（byte[]）
	 * @return 验签结果   True|False
	 * @throws ClientException
	 * @throws ServerException
	 */
	public boolean verifySign4ESS(byte[] signedData, String signData, String signCert) throws ClientException, ServerException;

	/**
	 * WPS_签名服务
	 * 加密通信
	 * @param value 数据BASE64编码后的签名数据
	 * @param appId 调用方appID
	 * @param nickName 用户标识
	 * @param algo_oid 算法
	 * @return certInfo-签名证书信息, certDN-证书DN, signData-签名数据
	 * @throws ClientException
	 * @throws ServerException
	 */
	public String signData4ESS(byte[] value, String appId, String nickName, String algo_oid)
            throws ClientException, ServerException;

	/**
	 * WPS_查询用户拥有的设备
	 * 加密通信
	 * @param appId App账号
	 * @param userId
	 * @return result[{algo,计算机类型+计算机名,mac}]
	 * @throws ClientException 
	 * @throws ServerException
	 */
	public List<MSSGUserMobile> queryUserDevice(String appId, String userId) throws ClientException, ServerException;
	
	/**
	 * WPS_查询用户销设备对应的证书信息
	 * @param appId
	 * @param userId
	 * @param deviceId
	 * @return
	 * @throws ClientException
	 * @throws ServerException
	 */
	public List<CertBean> queryUserDeviceCert(String appId, String userId, String deviceId) throws ClientException, ServerException;
	
	/**
	 * WPS_删除用户设备对应的证书信息 
	 * @param appId
	 * @param userId
	 * @param deviceId
	 * @throws ClientException
	 * @throws ServerException
	 */
	public void deleteUserDeviceCert(String appId, String userId, String deviceId) throws ClientException, ServerException;		
	
	/**
	 * Takes the same MSSPSignResult type that getSignData and the authorizeSign methods return, so
	 * a result from those calls can be passed straight in.
	 */
	public VerifyTSSClientDataInfo verifyTss(MSSPSignResult signResult)
            throws ClientException, ServerException;
	
	/**
	 * 一证通申请证书机构代理请求
	 * @param oneCertRequest
	 * @return
	 * @throws ClientException
	 * @throws ServerException
	 */
	public CertBean requestCertProxy(OneCertRequest oneCertRequest)
            throws ClientException, ServerException;
	
	/**
	 * 企业App签名（不验证CRL,可以验证签名证书有效期， App/PDF专用）
	 * @param appId 账号
	 * @param userInfoMessage 签署人信息
	 * @param signReq 签名请求，包括签署文件、签名参数及签章信息
	 * @return 签署结果
	 */
	public CloudRespMessage signData4Enterprise(String appId,
												UserInfoMessage userInfoMessage, SignRequest signReq) throws ClientException, ServerException;

	/**
 	 * 创建签署流程服务
 	 * @param reqMessage 请求内容，包括：<br>
 	 * 		nickName		用户系统标识<br>
	 * 		enterCaOrgCode	[必填] 企业的证书三级目录,如果签署的是个人证可传null<br>
	 * 		contractCode	[必填] 合同编号，用于商业识别,最长50字符<br>
	 * 		contractFlow	[必填] 合同签署流水号，跟【合同编号】中的内容一一对应，自定义，最长100字符<br>
	 * 		fileName		签署文件内容集合的名<br>
	 * 		sign			自动签名结构体<br>
	 * @return [{\"code\":\"0\",\"msg\":\"\",\"result\":[]}]
	 */
	public CloudRespMessage addEnterprise(ReqMessage reqMessage)
            throws ClientException, ServerException;
	
	/**
	 * 查询流程服务
 	 * @param reqMessage 请求内容，包括：<br>
 	 * 		nickName		用户系统标识<br>
	 * 		enterCaOrgCode	[必填] 企业的证书三级目录,如果签署的是个人证可传null<br>
	 * 		contractCode	[必填] 合同编号，用于商业识别,最长50字符<br>
	 * 		contractFlow	[必填] 合同签署流水号，跟【合同编号】中的内容一一对应，自定义，最长100字符 <br>
	 * @return 流程信息
	 */
	public CloudRespMessage getEnterpriseInfo(ReqMessage reqMessage)
            throws ClientException, ServerException;
	/**
	 * 删除流程服务
 	 * @param reqMessage 请求内容，包括：<br>
 	 * 		nickName		用户系统标识<br>
	 * 		enterCaOrgCode	[必填] 企业的证书三级目录,如果签署的是个人证可传null<br>
	 * 		contractCode	[必填] 合同编号，用于商业识别,最长50字符<br>
	 * 		contractFlow	[必填] 合同签署流水号，跟【合同编号】中的内容一一对应，自定义，最长100字符<br>
	 * @return [{\"code\":\"0\",\"msg\":\"删除成功\",\"result\":[]}]
	 */
	public CloudRespMessage delEnterprise(ReqMessage reqMessage)
            throws ClientException,ServerException;

	/**
	 * 更新用户证书保护域密码
	 * @param pin 新的证书保护域密码
	 * @param nickName 用户系统标识
	 * @param alg 算法
	 * @return 返回码
	 */
	public int updateUserAuthCertPin(String pin, String nickName, String alg)
            throws ClientException, ServerException;
	
	/**
	 * 一证签数据服务
	 * @param oneCertSignDataRequest
	 * 		encPackage 分装后的p7原文请求数据  b64编码的字符串
	 * @return
	 * {
	 * 		signP7 String 签名结果p7 base64字符串
	 * 		signCert String 签名证书  base64字符串
	 * }
	 * @throws ClientException
	 * @throws ServerException
	 */
	public OneCertSignDataResponse oneCertSignData(OneCertSignDataRequest oneCertSignDataRequest)
            throws ClientException, ServerException;

	/**
	 * 申请法人证书存证
	 * 加密通信(企业RSA数字证书)
	 * @param request
	 * @return
	 */
	CloudRespMessage requestEnterpriseDepositCert(
			EnterpriseCertRequest request);

	/**
	 * 法人证签存证服务
	 * 加密通信(企业RSA数字证书)
	 * @param reqMessage
	 * 		digest 摘要算法对原文进行摘要  b64编码的字符串<br/>
	 * 		certSN String 输入的存证签名证书  序列号<br/>
	 * 		appId String 企业id<br/>
	 * 		algo String 摘要算法
	 * 		错误信息：-1 CA验签失败<br/>
	 * @return
	 * {
	 * 		signCert String 签名返回的证书
	 * 		signData String 法人签名结果  p7编码的base64字符串
	 * 		depositId String 返回存证id
	 * }
	 */
	CloudRespMessage enterpriseDepositSign(ReqMessage reqMessage);

	/**
	 * 删除存证法人证书信息
	 * 加密通信
	 * @param reqMessage
	 * 		certSN String 存证证书的序列号<br/>
	 * 		appId String 企业id<br/>
	 * 		enterpriseSeal String 企业印章base64数据<br/>
	 * @return
	 */
	CloudRespMessage deleteEnterpriseDepositCert(
			ReqMessage reqMessage);
}
