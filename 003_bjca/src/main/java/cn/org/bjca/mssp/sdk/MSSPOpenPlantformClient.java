/*
 * Turns a set of HTTP endpoints under one host into Java calls that build a request object, sign
 * its to-be-signed part, post it as JSON, and turn the JSON reply into a result or an
 * MSSPClientException. A constructor fixes the host, and initURL derives every endpoint URL from
 * it, so each call method only picks its URL field. Most operations run the same sequence: check
 * arguments, fill a Tbs object, call checkSignature, serialize the whole request, POST with the
 * shared timeout, parse the reply and check its error code. The signing certificate serial number
 * and private key are static fields, loaded once from configuration and then shared by every
 * instance. verifySignature and setImage stand apart: the first checks a signature locally, and
 * the second posts an image without signing it.
 */
package cn.org.bjca.mssp.sdk;

import cn.org.bjca.mssp.sdk.bean.AuthCode;
import cn.org.bjca.mssp.sdk.bean.QueryUserListResult;
import cn.org.bjca.mssp.sdk.bean.QueryUserLogResult;
import cn.org.bjca.mssp.sdk.bean.TrustedUserInfo;
import cn.org.bjca.mssp.sdk.bean.UserInfo;
import cn.org.bjca.mssp.sdk.bean.UserLogInfo;
import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;
import cn.org.bjca.mssp.server.protocol.business.AddIdCardPictureRequest;
import cn.org.bjca.mssp.server.protocol.business.AddIdCardPictureResponse;
import cn.org.bjca.mssp.server.protocol.mssg.DeleteUserRequest;
import cn.org.bjca.mssp.server.protocol.mssg.DeleteUserResponse;
import cn.org.bjca.mssp.server.protocol.mssg.DeleteUserTbs;
import cn.org.bjca.mssp.server.protocol.mssg.LockUserRequest;
import cn.org.bjca.mssp.server.protocol.mssg.LockUserResponse;
import cn.org.bjca.mssp.server.protocol.mssg.LockUserTBS;
import cn.org.bjca.mssp.server.protocol.mssg.QueryTrustUserRequest;
import cn.org.bjca.mssp.server.protocol.mssg.QueryTrustUserResponse;
import cn.org.bjca.mssp.server.protocol.mssg.QueryTrustUserTbs;
import cn.org.bjca.mssp.server.protocol.mssg.QueryUserInfoRequest;
import cn.org.bjca.mssp.server.protocol.mssg.QueryUserInfoResponse;
import cn.org.bjca.mssp.server.protocol.mssg.QueryUserInfoTBS;
import cn.org.bjca.mssp.server.protocol.mssg.QueryUserLogRequest;
import cn.org.bjca.mssp.server.protocol.mssg.QueryUserLogResponse;
import cn.org.bjca.mssp.server.protocol.mssg.QueryUserLogTbs;
import cn.org.bjca.mssp.server.protocol.mssg.ShareUserRequest;
import cn.org.bjca.mssp.server.protocol.mssg.ShareUserResponse;
import cn.org.bjca.mssp.server.protocol.mssg.ShareUserTbs;
import cn.org.bjca.mssp.server.protocol.mssg.TrustedUserForOpenPlatform;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserMobileRequest;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserMobileResponse;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserMobileTbs;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserRequest;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserResponse;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserSealRequest;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserSealResponse;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserSealTbs;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserTbs;
import cn.org.bjca.mssp.server.protocol.mssg.UserAuditInfo;
import cn.org.bjca.mssp.server.protocol.mssg.UserSignInfo;
import cn.org.bjca.mssp.util.BeanUtils;
import cn.org.bjca.mssp.util.ConfigUtils;
import cn.org.bjca.mssp.util.HTTPUtils;
import cn.org.bjca.mssp.util.JSONUtils;
import cn.org.bjca.mssp.util.RSACryptoUtils;
import cn.org.bjca.mssp.util.StringUtils;

import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MSSP服务器客户端
 * 
 */
public class MSSPOpenPlantformClient {

	/**
	 * Logger named after the runtime class. Every public call logs its input at debug level, and
	 * POST logs each raw reply and its round-trip time.
	 */
	private Logger log = LoggerFactory.getLogger(this.getClass());

	/**
	 * MSSP服务地址
	 */
	private String HOST = "";

	/**
	 * MSSG签名证书序列号
	 */
	private static String mssgCertSN;

	/**
	 * MSSG签名私钥
	 */
	private static PrivateKey mssgPrivateKey = null;

	/**
	 * 连MSSP服务的超时时长
	 */
	private static int mssgTimeOut = 30000;

	/**
	 * 提交身份证照片任务URL
	 */
	private String PUT_IDCARD_IMAGE_JOB_URL;

	/**
	 * 共享用户
	 */
	private String SHARE_TRUST_USER_URL;

	/**
	 * 更新信任用户
	 */
	private String UPDATE_TRUST_USER_URL;
	
	/**
	 * 锁定用户
	 */
	private String LOCK_USER_URL;

	/**
	 * 查询用户网址
	 */
	private String QUERY_APP_USER_URL;

	/**
	 * 更新手机号码
	 */
	private String UPDATE_MOBILE_URL;

	/**
	 * 查询用户信息
	 */
	private String QUERY_USER_INFO_URL;
	
	/**
	 * 修改用户印章图片
	 */
	private String UPDATE_USER_SEAL_URL;

	/**
	 * 查询用户日志信息
	 */
	private String QUERY_USER_LOG_URL;
	
	/**
	 * 注销用户
	 */
	private String DELETE_USER_URL;
	
	/**
	 * 授权码标签
	 */
	public final static String AUTH_CODE = "AUTH_CODE";
	
	/**
	 * 二维码标签
	 */
	public final static String QR_CODE = "QR_CODE";
	
	/**
	 * 用户的MSSPID标签
	 */
	public final static String USER_MSSPID = "USER_MSSPID";

	/**
	 * 用户ID标签
	 */
	public final static String USER_ID = "USER_ID";	
	
	/**
	 * 证书标签
	 */
	public final static String CERT = "CERT";	
	
	/**
	 * 构造函数
	 * 
	 * @param host
	 *            MSSP服务地址
	 */
	public MSSPOpenPlantformClient(String host) {
		// A null or empty host keeps HOST at its empty default and skips initURL, so every
		// endpoint URL field of this instance stays null.
		if (host != null && !host.isEmpty()) {
			this.HOST = host;
			this.initURL();
		}
	}

	/**
	 * 构造函数
	 */
	public MSSPOpenPlantformClient() {
		HOST = ConfigUtils.getInstance().getConfig("MSSP_URL", "http://localhost:8080");

		// Unlike the other constructor, this one always builds the URLs, whatever text the
		// configuration returned.
		this.initURL();
	}

	/**
	 * 初始化URL
	 */
	private void initURL() {
		PUT_IDCARD_IMAGE_JOB_URL = HOST + "/MSSPServer/b/addidcardpicture";
		SHARE_TRUST_USER_URL = HOST + "/MSSPServer/op/shareuser";
		UPDATE_TRUST_USER_URL = HOST + "/MSSPServer/op/updateuser";
		LOCK_USER_URL = HOST + "/MSSPServer/op/lockuser";
		QUERY_APP_USER_URL = HOST + "/MSSPServer/op/querytrustuser";
		UPDATE_MOBILE_URL = HOST + "/MSSPServer/op/updatemobile";
		QUERY_USER_INFO_URL = HOST + "/MSSPServer/op/queryuserinfo";
		QUERY_USER_LOG_URL = HOST + "/MSSPServer/op/queryuserlog";
		DELETE_USER_URL = HOST + "/MSSPServer/op/deleteuser";
		UPDATE_USER_SEAL_URL = HOST + "/MSSPServer/op/updateuserseal";
	}

	/**
	 * 验证签名
	 * 
	 * @param data
	 *            待验证签名的数据
	 * @param signature
	 *            签名结果
	 * @param cert
	 *            签名证书公钥
	 * @param signAlgo
	 *            签名算法
	 * @return 验证结果
	 * @throws MSSPClientException
	 *             验证过程中异常
	 */
	public boolean verifySignature(String data, String signature, String cert, String signAlgo)
			throws MSSPClientException {
		// Builds a JSON-like log line with String.format, inserting the four values as they are.
		log.debug("MSSPOpenPlantformClient.verifySignature Input Data: "
				+ String.format("{\"data\":\"%s\",\"signature\":\"%s\",\"cert\":\"%s\",\"signAlgo\":\"%s\"}",
						data,signature,cert,signAlgo));
		try {
			// The data is verified as its UTF-8 bytes, the signature is Base64-decoded first, and
			// the single certificate is wrapped in a one-element array. The boolean from
			// RSACryptoUtils.verify is returned unchanged.
			return RSACryptoUtils.verify(data.getBytes("UTF-8"),
					StringUtils.base64Decode(signature),signAlgo,
					new String[] {cert});
		} catch (Exception e) {
			// Any exception, including the NullPointerException from a null data argument, becomes
			// one MSSPClientException with the cause attached.
			throw new MSSPClientException("数据签名验证失败", e);
		}
	}

	/**
	 * 图片上传
	 * 
	 * @param image
	 * @return 身份证照片ID
	 * @throws MSSPClientException
	 */
	public String setImage(String image) throws MSSPClientException {
		log.debug("MSSPOpenPlantformClient.setImage Input Data: "
				+ String.format("{\"image\":\"%s\"}",image));

		// The upload request carries only the image string and is posted without calling
		// checkSignature.
		AddIdCardPictureRequest request = new AddIdCardPictureRequest();
		AddIdCardPictureResponse response = new AddIdCardPictureResponse();
		String resp;


		try {
			request.setImage(image);
			String data = JSONUtils.Object2JSON2(request);
			// Only serialization and the POST are inside the try, so a failure to reach the server
			// is wrapped with its cause here.
			resp = this.POST(this.PUT_IDCARD_IMAGE_JOB_URL, data, mssgTimeOut);
		} catch (Exception e) {
			throw new MSSPClientException("Post error:", e);
		}
		response = JSONUtils.JSON2Object(resp, AddIdCardPictureResponse.class);
		// A null parse result is treated as an invalid network reply, and the raw reply text is
		// logged before failing.
		if (response == null) {
			log.error("网络错误，收到无效应答。" + resp);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		
		// Success is judged by a non-empty picture ID, not by the error code. When the ID is
		// missing, the server's error code and message are appended to the exception text with no
		// separator.
		String id = response.getIdCardPictureID();
		if(id == null || id.isEmpty())
			throw new MSSPClientException("get idCardPictureID failed: " + response.getErrCode() 
					+ response.getErrMsg());
		
		return id;
	}

	/**
	 * 共享信任用户接口
	 * @param user 用户信息
	 * @return - AUTH_CODE 授权码
	 * 		   - QR_CODE 授权码二维码
	 * 		   - USER_MSSPID 用户唯一ID
	 * @throws MSSPClientException
	 */
	public Properties shareUser(UserInfo user) throws MSSPClientException {
		log.debug("MSSPOpenPlantformClient.shareUser Input Data: " + JSONUtils.Object2JSON2(user));

		ShareUserRequest request = new ShareUserRequest();
		if (user == null) {
			throw new MSSPClientException("用户信息为空！");
		}
		// Copies identity, mobile, name, ID type, channel, extDN and the three picture IDs from
		// UserInfo into the to-be-signed object. None of these fields is checked for emptiness
		// here.
		ShareUserTbs shareUserTbs = new ShareUserTbs();
		shareUserTbs.setIdCard(user.getIdCard());
		shareUserTbs.setMobile(user.getMobile());
		shareUserTbs.setName(user.getName());
		shareUserTbs.setIdCardType(user.getIdCardType());
		shareUserTbs.setIdCardPositivePicture(user.getIdCardPositivePictureID());
		shareUserTbs.setIdCardNegtivePicture(user.getIdCardNegtivePictureID());
		shareUserTbs.setSelfWithidCardPicture(user.getSelfWithidCardPictureID());
		shareUserTbs.setChannelId(user.getChannelId());
		shareUserTbs.setExtDn(user.getExtDN());

		// App ID is the one field required by this method. An empty value stops the call before
		// anything is signed or sent.
		if (StringUtils.isEmpty(user.getAppId())) 
			throw new MSSPClientException("请求参数中缺少AppID，请确认。");
		shareUserTbs.setAppId(user.getAppId());
		
		// extMap is set on the Tbs only when it has entries, so an empty map leaves that Tbs field
		// at its default.
		if (!user.getExtMap().isEmpty()) 
			shareUserTbs.setExtMap(user.getExtMap());
		
		request.setShareUserTbs(shareUserTbs);
		// Caller-supplied signature fields are copied onto the request first. When a signature is
		// present, checkSignature leaves all three fields untouched, and the request goes out with
		// the caller's signature.
		request.setSignAlgo(user.getSignAlgo());
		request.setSignature(user.getSignature());
		request.setSignerSN(user.getSignerSN());
				
		
		try {
			// When no signature was supplied, this signs shareUserTbs with the configured key. It
			// must run before the request is serialized below, or the signature fields would be
			// missing from the posted JSON.
			checkSignature(request, request.getShareUserTbs());
		} catch (Exception e1) {
			throw new MSSPClientException("验证签名失败  " + e1);
		}

		String data = JSONUtils.Object2JSON2(request);
		String res;
		try {
			res = this.POST(SHARE_TRUST_USER_URL, data, mssgTimeOut);
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + SHARE_TRUST_USER_URL, e);
		}
		// A null parse result counts as an invalid reply, and the URL is added to the exception
		// text.
		ShareUserResponse shareUserResponse = JSONUtils.JSON2Object(res, ShareUserResponse.class);
		if (shareUserResponse == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + SHARE_TRUST_USER_URL);
		}
		
		// Unlike the update and query calls, success here is judged by a non-empty auth code
		// rather than by the error code.
		if(shareUserResponse.getAuthCode() == null || shareUserResponse.getAuthCode().isEmpty())
			throw new MSSPClientException("获取authcode失败  " + shareUserResponse.getErrCode() 
				+ shareUserResponse.getErrMsg());
		
		// AUTH_CODE and USER_MSSPID come straight from the reply. QR_CODE holds the JSON text of
		// an AuthCode whose data is the same auth code, with version "1.0" and operType
		// "ActiveUser".
		Properties ret = new Properties();
		ret.put(AUTH_CODE, shareUserResponse.getAuthCode());
		ret.put(USER_MSSPID, shareUserResponse.getMsspID());
		
		AuthCode auth = new AuthCode();
		auth.setData(shareUserResponse.getAuthCode());
		auth.setVersion("1.0");
		auth.setOperType("ActiveUser");
		ret.put(QR_CODE, JSONUtils.Object2JSON2(auth));
		
		return ret;
	}

	/**
	 * 修改信任用户
	 * 
	 * @param msspId
	 *            MSSP ID
	 * @param appId
	 *            App ID
	 * @param mobile
	 *            用户手机号码（新）
	 * @param extMap
	 * @throws MSSPClientException
	 */
	public void updateUser(String msspId, String appId, String mobile, String extDN, Map<String, String> extMap,
			String idCardNegtivePicture, String idCardPositivePicture, String selfWithidCardPicture)
			throws MSSPClientException {
		log.debug("MSSPOpenPlantformClient.updateUser Input Data: " + String.format(
				"{\"msspId\":\"%s\",\"appId\":\"%s\",\"mobile\":\"%s\",\"extDN\":\"%s\",\"extMap\":\"%s\",\"idCardNegtivePicture\":\"%s\",\"idCardPositivePicture\":\"%s\",\"selfWithidCardPicture\":\"%s\"}",
				msspId, appId, mobile, extDN, JSONUtils.Object2JSON2(extMap), idCardNegtivePicture, idCardPositivePicture,
				selfWithidCardPicture));

		// 请求数据校验
		if (StringUtils.isEmpty(msspId) || StringUtils.isEmpty(appId) || StringUtils.isEmpty(mobile)) {
			throw new MSSPClientException("MSSP ID、App ID和mobile不能为空。");
		}

		// msspId, appId and mobile are the only required arguments. extDN, extMap and the three
		// picture arguments are copied as given, null included.
		UpdateUserRequest request = new UpdateUserRequest();
		UpdateUserTbs updateUserTbs = new UpdateUserTbs();
		request.setUpdateUserTbs(updateUserTbs);
		updateUserTbs.setAppId(appId);
		updateUserTbs.setExtDn(extDN);
		updateUserTbs.setExtMap(extMap);
		updateUserTbs.setIdCardNegtivePicture(idCardNegtivePicture);
		updateUserTbs.setIdCardPositivePicture(idCardPositivePicture);
		updateUserTbs.setMobile(mobile);
		updateUserTbs.setMsspId(msspId);
		updateUserTbs.setSelfWithidCardPicture(selfWithidCardPicture);
		try {
			// Nothing in this method sets a signature, so checkSignature is what signs
			// updateUserTbs with the configured certificate before serialization.
			this.checkSignature(request, request.getUpdateUserTbs());
		} catch (Exception e1) {
			throw new MSSPClientException("本地签名失败  " + e1);
		}

		String data = JSONUtils.Object2JSON2(request);
		String res;
		try {
			res = this.POST(UPDATE_TRUST_USER_URL, data, mssgTimeOut);
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + UPDATE_TRUST_USER_URL, e);
		}
		// The same reply handling as the other calls: a null parse result means an invalid reply,
		// and the raw text is logged.
		UpdateUserResponse updateUserResponse = JSONUtils.JSON2Object(res, UpdateUserResponse.class);
		if (updateUserResponse == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		// Any error code for which StringUtils.compare does not match "0" fails the call. The code
		// and message are concatenated into the exception text.
		if (!StringUtils.compare(updateUserResponse.getErrCode(), "0")) {
			throw new MSSPClientException("更新用户信息失败" + updateUserResponse.getErrCode() + updateUserResponse.getErrMsg());
		}
	}

	/**
	 * 进行请求数据签名
	 * 
	 * @param request
	 * @throws Exception
	 */
	private void checkSignature(MSSPRequestSignBase request, Object data) throws Exception {
		// Signing happens only when the request has no signature yet. A request that already
		// carries one is returned untouched, including its signer SN and algorithm.
		if (StringUtils.isEmpty(request.getSignature())) {
			// The serial number and private key are loaded lazily into static fields on first need
			// and reused by every instance afterwards. If either one is missing, both are
			// reloaded.
			if (StringUtils.isEmpty(mssgCertSN) || mssgPrivateKey == null) {
				// PDFKEYSTORE and PDFKEYSTOREPWD supply the PKCS#12 keystore and its password,
				// which are handed to RSACryptoUtils. If either is empty, signing aborts with a
				// configuration error.
				String p12 = ConfigUtils.getInstance().getConfig("PDFKEYSTORE", null);
				String p12pwd = ConfigUtils.getInstance().getConfig("PDFKEYSTOREPWD", null);
				if(StringUtils.isEmpty(p12) || StringUtils.isEmpty(p12pwd))
					throw new Exception("请确保配置文件存在，且证书配置正确。");
				mssgCertSN = RSACryptoUtils.getCertSN(p12, p12pwd);
				mssgPrivateKey = RSACryptoUtils.p12Toprivate(p12, p12pwd);
			}

			// Only the passed Tbs object is signed, not the whole request. Its JSON text is
			// encoded as UTF-8 and signed with SHA1withRSA, and an empty serialization aborts
			// signing.
			String json = JSONUtils.Object2JSON2(data);
			if(StringUtils.isEmpty(json))
				throw new Exception("待签名数据有误。");
			// The signer SN, signature and algorithm are set together, so a signed request names
			// the certificate and algorithm behind its signature.
			request.setSignerSN(mssgCertSN);
			String sign = RSACryptoUtils.signature(json.getBytes("UTF-8"), "SHA1withRSA", mssgPrivateKey);
			request.setSignature(sign);
			request.setSignAlgo("SHA1withRSA");	
		}
	}
	
	/**
	 * 修改信任用户冻结状态
	 * @param appId
	 * @param msspId
	 * @param lockState
	 * @throws MSSPClientException
	 */
	public void lockUser(String appId, String msspId, String lockState) throws MSSPClientException {
		log.debug("MSSPOpenPlantformClient.lockUser Input Data: " + String.format(
				"{\"appId\":\"%s\",\"msspId\":\"%s\",\"lockState\":\"%s\"}",
				appId, msspId, lockState));

		// All three arguments must be non-empty. lockState is passed through as a string, and its
		// value is not checked against any set here.
		if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(msspId) || StringUtils.isEmpty(lockState))
			throw new MSSPClientException("App ID、msspID和冻结状态不能为空。");

		LockUserRequest request = new LockUserRequest();
		LockUserTBS tbs = new LockUserTBS();
		request.setLockUserTBS(tbs);
		tbs.setAppId(appId);
		tbs.setMsspID(msspId);
		tbs.setLockState(lockState);
		
		try {
			// Signs only the LockUserTBS part. The request is serialized after this, so the
			// signature fields are included in the posted JSON.
			this.checkSignature(request, request.getLockUserTBS());
		} catch (Exception e1) {
			throw new MSSPClientException("本地签名失败  " + e1);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res;
		try {
			res = this.POST(LOCK_USER_URL, data, mssgTimeOut);
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + LOCK_USER_URL, e);
		}

		// A null parse result means an invalid reply; the raw text is logged before throwing.
		LockUserResponse lockUserResponse = JSONUtils.JSON2Object(res, LockUserResponse.class);
		if (lockUserResponse == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}

		// Only an error code that StringUtils.compare matches to "0" counts as success.
		if (!StringUtils.compare(lockUserResponse.getErrCode(), "0")) {
			throw new MSSPClientException("修改用户冻结状态失败  " + lockUserResponse.getErrCode()
			+ lockUserResponse.getErrMsg());
		}
	}

	/**
	 * 修改手机号码
	 * 
	 * @param appId
	 * @param msspId
	 * @param mobile
	 * @throws MSSPClientException
	 */
	public void updateMobile(String appId, String msspId, String mobile) throws MSSPClientException {
		log.debug("MSSPOpenPlantformClient.updateMobile Input Data: " + String.format(
				"{\"appId\":\"%s\",\"msspId\":\"%s\",\"mobile\":\"%s\"}",
				appId,msspId,mobile));

		// 参数校验
		if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(msspId) || StringUtils.isEmpty(mobile))
			throw new MSSPClientException("App ID、msspId和手机号码不能为空。");

		UpdateUserMobileRequest request = new UpdateUserMobileRequest();
		UpdateUserMobileTbs tbs = new UpdateUserMobileTbs();
		request.setUpdateUserMobileTbs(tbs);
		tbs.setAppId(appId);
		tbs.setMobile(mobile);
		tbs.setMsspId(msspId);
		
		try {
			// Signs the mobile-update Tbs when no signature is set; this must happen before
			// serialization on the next step.
			this.checkSignature(request, request.getUpdateUserMobileTbs());
		} catch (Exception e1) {
			throw new MSSPClientException("本地签名失败  " + e1);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res;
		try {
			res = this.POST(UPDATE_MOBILE_URL, data, mssgTimeOut);
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + UPDATE_MOBILE_URL, e);
		}
		UpdateUserMobileResponse response = JSONUtils.JSON2Object(res, UpdateUserMobileResponse.class);
		if (response == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		// A non-"0" error code fails the call, with the code and message concatenated into the
		// exception text.
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("修改手机号码失败  " + response.getErrCode()
					+ response.getErrMsg());
		}
	}
	
	/**
	 * 修改用户印章图片
	 * 
	 * @param appId
	 * @param msspId
     * @param image
	 * @throws MSSPClientException
	 */
	public void updateUserSeal(String appId, String msspId, String image) throws MSSPClientException {
		log.debug("MSSPOpenPlantformClient.updateUserSeal Input Data: " + String.format(
				"{\"appId\":\"%s\",\"msspId\":\"%s\",\"image\":\"%s\"}",
				appId,msspId,image));

		// 参数校验
		if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(msspId) || StringUtils.isEmpty(image))
			throw new MSSPClientException("App ID、msspId和印章图片不能为空。");

		UpdateUserSealRequest request = new UpdateUserSealRequest();
		UpdateUserSealTbs tbs = new UpdateUserSealTbs();
		request.setUpdateUserSealTbs(tbs);
		tbs.setAppId(appId);
		// The image travels inside the signed Tbs, so it is covered by the signature, unlike
		// setImage, which sends its image unsigned.
		tbs.setImage(image);
		tbs.setMsspId(msspId);
		
		try {
			// Signs the seal Tbs, containing appId, image and msspId, before the request is
			// serialized.
			this.checkSignature(request, request.getUpdateUserSealTbs());
		} catch (Exception e1) {
			throw new MSSPClientException("本地签名失败  " + e1);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res;
		try {
			res = this.POST(UPDATE_USER_SEAL_URL, data, mssgTimeOut);
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + UPDATE_USER_SEAL_URL, e);
		}
		UpdateUserSealResponse response = JSONUtils.JSON2Object(res, UpdateUserSealResponse.class);
		if (response == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		// A non-"0" error code fails the call, with the code and message concatenated into the
		// exception text.
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("修改用户印章图片失败  " + response.getErrCode()
					+ response.getErrMsg());
		}
	}


	/**
	 * 查询信任用户信息
	 * 
	 * @param conditions
	 *            查询条件
	 * @return 用户信息列表
	 * @throws MSSPClientException
	 */
	public QueryUserListResult queryTrustUser(Map<String, String> conditions) throws MSSPClientException {
		log.debug("MSSPOpenPlantformClient.queryTrustUser Input Data: " + String.format(
				"{\"conditions\":\"%s\"}", conditions));
		
		// No argument checks are made here: the conditions map, null or empty included, is placed
		// in the Tbs as given and left to the server.
		QueryUserListResult ret = new QueryUserListResult();
		QueryTrustUserRequest request = new QueryTrustUserRequest();
		QueryTrustUserTbs tbs = new QueryTrustUserTbs();
		request.setQueryTrustUserTbs(tbs);
		tbs.setConditions(conditions);

		try {
			// The conditions map itself is part of the signed Tbs JSON.
			this.checkSignature(request, request.getQueryTrustUserTbs());
		} catch (Exception e1) {
			throw new MSSPClientException("本地签名失败  " + e1);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res;
		try {
			res = this.POST(QUERY_APP_USER_URL, data, mssgTimeOut);
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + QUERY_APP_USER_URL, e);
		}
		QueryTrustUserResponse response = JSONUtils.JSON2Object(res, QueryTrustUserResponse.class);
		if (response == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("查询用户信息失败  " + response.getErrCode()
					+ response.getErrMsg());
		}

		// The count is taken from the reply's count field, not from the size of the list built
		// below.
		ret.setCount(response.getCount());
		List<TrustedUserInfo> userList = new ArrayList<TrustedUserInfo>();
		// Each server record becomes a new TrustedUserInfo filled by BeanUtils.copyProperties, so
		// the caller receives client-side beans rather than protocol objects.
		for(TrustedUserForOpenPlatform user : response.getUserInfos()){
			TrustedUserInfo nUser = new TrustedUserInfo();
			BeanUtils.copyProperties(nUser, user);
			userList.add(nUser);
		}
		ret.setUserList(userList);
		
		return ret;
	}

	/**
	 * 查询用户数字证书信息
	 * @param appId
	 * @param msspId
	 * @return
	 * @throws MSSPClientException
	 */
	public UserSignInfo queryUserInfo(String appId, String msspId) throws MSSPClientException {
		log.debug("MSSPOpenPlantformClient.queryUserInfo Input Data: " + String.format(
				"{\"appId\":\"%s\",\"msspId\":\"%s\"}",
				appId,msspId));

		// The two IDs are checked separately, so the exception names which one is missing.
		if (StringUtils.isEmpty(appId))
			throw new MSSPClientException("App ID不能为空。");

		if (StringUtils.isEmpty(msspId))
			throw new MSSPClientException("MSSPID不能为空。");

		UserSignInfo userInfo = new UserSignInfo();
		QueryUserInfoRequest request = new QueryUserInfoRequest();
		QueryUserInfoTBS tbs = new QueryUserInfoTBS();
		request.setQueryUserInfoTBS(tbs);
		tbs.setAppId(appId);
		tbs.setMsspId(msspId);
		
		try {
			// Signs the query Tbs holding appId and msspId before serialization.
			this.checkSignature(request, request.getQueryUserInfoTBS());
		} catch (Exception e1) {
			throw new MSSPClientException("本地签名失败  " + e1);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res;
		try {
			res = this.POST(QUERY_USER_INFO_URL, data, mssgTimeOut);
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + QUERY_USER_INFO_URL, e);
		}
		QueryUserInfoResponse response = JSONUtils.JSON2Object(res, QueryUserInfoResponse.class);
		if (response == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("查询用户信息失败  " + response.getErrCode()
					+ response.getErrMsg());
		}
		
		// On success, the reply object itself is copied into a new UserSignInfo with
		// BeanUtils.copyProperties, and that copy is returned.
		BeanUtils.copyProperties(userInfo, response);
		
		return userInfo;
	}
	
	/**
	 * 注销用户
	 * @param appId
	 * @param msspId
	 * @throws MSSPClientException
	 */
	public void deleteUser(String appId, String msspId) throws MSSPClientException {
		log.debug("MSSPOpenPlantformClient.deleteUser Input Data: " + String.format(
				"{\"appId\":\"%s\",\"msspId\":\"%s\"}",
				appId,msspId));

		// Both IDs must be non-empty before anything is signed or sent.
		if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(msspId))
			throw new MSSPClientException("App ID、msspId不能为空。");

		DeleteUserRequest request = new DeleteUserRequest();
		DeleteUserTbs tbs = new DeleteUserTbs();
		request.setDeleteUserTbs(tbs);
		tbs.setAppId(appId);
		tbs.setMsspId(msspId);
		
		try {
			// Signs the deletion Tbs; the signed fields are the appId and msspId set above.
			this.checkSignature(request, request.getDeleteUserTbs());
		} catch (Exception e1) {
			throw new MSSPClientException("本地签名失败  " + e1);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res;
		try {
			res = this.POST(DELETE_USER_URL, data, mssgTimeOut);
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + DELETE_USER_URL, e);
		}
		DeleteUserResponse response = JSONUtils.JSON2Object(res, DeleteUserResponse.class);
		if (response == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		// A non-"0" error code fails the call, with the code and message concatenated into the
		// exception text.
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("注销用户失败  " + response.getErrCode()
					+ response.getErrMsg());
		}
	}

	/**
	 * HTTP请求并记录日志
	 * 
	 * @param URL
	 *            请求地址
	 * @param data
	 *            请求数据
	 * @param timeOut
	 *            超时时长
	 * @return
	 * @throws Exception
	 */
	private String POST(String URL, String data, long timeOut) throws Exception {
		// Wall-clock time around HTTPUtils.POST is measured in milliseconds and logged with the
		// URL. Exceptions from the call propagate to the caller, which wraps them with the URL.
		// The int timeout of the public methods widens to long here.
		long begin = System.currentTimeMillis();
		String res = HTTPUtils.POST(URL, data, timeOut);
		long end = System.currentTimeMillis();
		log.debug("MSSPOpenPlantformClient Server Return Info:" + res);
		log.debug("连接服务耗时：" + (end - begin) + "ms，服务地址：" + URL);
		return res;
	}

	/**
	 * 查询日志信息
	 * @param conditions
	 * @return
	 * @throws MSSPClientException
	 */
	public QueryUserLogResult queryUserLog(Map<String, String> conditions) throws MSSPClientException {
		log.debug("MSSPOpenPlantformClient.queryUserLog Input Data: " + String.format(
				"{\"conditions\":\"%s\"}", conditions));
		
		// As in queryTrustUser, the conditions are not checked and are signed as part of the Tbs.
		QueryUserLogResult ret = new QueryUserLogResult();
		QueryUserLogRequest request = new QueryUserLogRequest();
		QueryUserLogTbs tbs = new QueryUserLogTbs();
		request.setQueryUserLogTbs(tbs);
		tbs.setConditions(conditions);

		try {
			// The signature must be in place before the request is serialized, so this call
			// precedes the JSON step.
			this.checkSignature(request, request.getQueryUserLogTbs());
		} catch (Exception e1) {
			throw new MSSPClientException("本地签名失败  " + e1);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res;
		try {
			res = this.POST(QUERY_USER_LOG_URL, data, mssgTimeOut);
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + QUERY_USER_LOG_URL, e);
		}
		QueryUserLogResponse response = JSONUtils.JSON2Object(res, QueryUserLogResponse.class);
		if (response == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		// A non-"0" error code fails the call, with the code and message concatenated into the
		// exception text.
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("查询用户日志信息失败  " + response.getErrCode()
					+ response.getErrMsg());
		}
		
		// The count comes from the reply, independent of the number of log entries copied below.
		ret.setCount(response.getCount());
		List<UserLogInfo> logList = new ArrayList<UserLogInfo>();
		// Each UserAuditInfo from the reply is copied into a new UserLogInfo, and the new list is
		// stored on the result.
		for(UserAuditInfo logInfo : response.getLogInfos()){
			UserLogInfo nLog = new UserLogInfo();
			BeanUtils.copyProperties(nLog, logInfo);
			logList.add(nLog);
		}
		ret.setLogInfos(logList);
		
		return ret;
	}
	

}
