/*
 * Sends signed JSON requests over HTTP POST to a remote service for PDF seal signing, enterprise
 * key and certificate issuance, enterprise signing, and managing enterprise operators and key
 * state. Every public call follows the same path: it checks its arguments, fills a to-be-signed
 * (Tbs) object, wraps that object in a request, and has checkSignature attach a SHA1withRSA
 * signature and the gateway certificate serial number. It then posts the request JSON through
 * POST, parses the reply, and throws MSSPClientException on a null reply or an error code other
 * than "0". The gateway serial number and private key are shared instance state. They come from
 * the p12 given to the constructor or are loaded from configuration on the first signature.
 * Endpoint URLs are copies built from HOST by initURL, so HOST must be set through a constructor
 * before any call.
 */
package cn.org.bjca.mssp.sdk.pdfserver;

import cn.org.bjca.mssp.manager.bean.DeviceCertInfo;
import cn.org.bjca.mssp.sdk.MSSPClientException;
import cn.org.bjca.mssp.sdk.bean.AuthCode;
import cn.org.bjca.mssp.sdk.bean.EnterpriseCertDesc;
import cn.org.bjca.mssp.sdk.bean.EnterpriseOperatorInfo;
import cn.org.bjca.mssp.sdk.pdfserver.bean.EnterpristCert;
import cn.org.bjca.mssp.sdk.pdfserver.bean.EnterpristCertReq;
import cn.org.bjca.mssp.sdk.pdfserver.bean.EnterpristKey;
import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;
import cn.org.bjca.mssp.server.protocol.mssg.DeleteEnterpriseOperatorByIdRequest;
import cn.org.bjca.mssp.server.protocol.mssg.DeleteEnterpriseOperatorByIdResponse;
import cn.org.bjca.mssp.server.protocol.mssg.DeleteEnterpriseOperatorByIdTbs;
import cn.org.bjca.mssp.server.protocol.mssg.DeleteEnterpriseOperatorRequest;
import cn.org.bjca.mssp.server.protocol.mssg.DeleteEnterpriseOperatorResponse;
import cn.org.bjca.mssp.server.protocol.mssg.DeleteEnterpriseOperatorTbs;
import cn.org.bjca.mssp.server.protocol.mssg.ShareEnterpriseOperatorRequest;
import cn.org.bjca.mssp.server.protocol.mssg.ShareEnterpriseOperatorResponse;
import cn.org.bjca.mssp.server.protocol.mssg.ShareEnterpriseOperatorTbs;
import cn.org.bjca.mssp.server.protocol.pdfserver.EnterpristSignRequest;
import cn.org.bjca.mssp.server.protocol.pdfserver.EnterpristSignResponse;
import cn.org.bjca.mssp.server.protocol.pdfserver.EnterpristSignTbs;
import cn.org.bjca.mssp.server.protocol.pdfserver.RequestAuthKeyRequest;
import cn.org.bjca.mssp.server.protocol.pdfserver.RequestAuthKeyResponse;
import cn.org.bjca.mssp.server.protocol.pdfserver.RequestAuthKeyTbs;
import cn.org.bjca.mssp.server.protocol.pdfserver.RequestEnterpristKeyRequest;
import cn.org.bjca.mssp.server.protocol.pdfserver.RequestEnterpristKeyResponse;
import cn.org.bjca.mssp.server.protocol.pdfserver.SignEnterpristCert2Request;
import cn.org.bjca.mssp.server.protocol.pdfserver.SignEnterpristCert2Response;
import cn.org.bjca.mssp.server.protocol.pdfserver.SignEnterpristCert2Tbs;
import cn.org.bjca.mssp.server.protocol.pdfserver.SignEnterpristCertRequest;
import cn.org.bjca.mssp.server.protocol.pdfserver.SignEnterpristCertResponse;
import cn.org.bjca.mssp.server.protocol.pdfserver.SignEnterpristCertTbs;
import cn.org.bjca.mssp.server.protocol.pdfserver.SignSealRequest;
import cn.org.bjca.mssp.server.protocol.pdfserver.SignSealResponse;
import cn.org.bjca.mssp.server.protocol.pdfserver.SignSealTbs;
import cn.org.bjca.mssp.server.protocol.pdfserver.UpdateEnUserLockStateRequest;
import cn.org.bjca.mssp.server.protocol.pdfserver.UpdateEnUserLockStateResponse;
import cn.org.bjca.mssp.server.protocol.pdfserver.UpdateEnUserLockStateTbs;
import cn.org.bjca.mssp.server.protocol.pdfserver.UpdateEnUserMobileRequest;
import cn.org.bjca.mssp.server.protocol.pdfserver.UpdateEnUserMobileResponse;
import cn.org.bjca.mssp.server.protocol.pdfserver.UpdateEnUserMobileTbs;
import cn.org.bjca.mssp.server.protocol.pdfserver.UpdateEnterpristCertRequest;
import cn.org.bjca.mssp.server.protocol.pdfserver.UpdateEnterpristCertResponse;
import cn.org.bjca.mssp.server.protocol.pdfserver.UpdateEnterpristCertStateRequest;
import cn.org.bjca.mssp.server.protocol.pdfserver.UpdateEnterpristCertStateResponse;
import cn.org.bjca.mssp.server.protocol.pdfserver.UpdateEnterpristCertStateTbs;
import cn.org.bjca.mssp.server.protocol.pdfserver.UpdateEnterpristCertTbs;
import cn.org.bjca.mssp.util.BeanUtils;
import cn.org.bjca.mssp.util.ConfigUtils;
import cn.org.bjca.mssp.util.HTTPUtils;
import cn.org.bjca.mssp.util.JSONUtils;
import cn.org.bjca.mssp.util.RSACryptoUtils;
import cn.org.bjca.mssp.util.StringUtils;

import java.security.PrivateKey;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 提供远程调用PDF签章的SDK客户端<br>
 * <br>
 * <b>功能描述：</b><br>
 * 支持PDF 签章，企业密钥证书申请，管理员申请，企业密钥状态<br>
 * <br>
 * <b>使用场景：</b><br>
 * 中心端提供远程调用PDF签章的SDK客户端<br>
 */
public class MSSPServerPDFServerClient {
	/**
	 * 服务端地址
	 */
	private String HOST = "";

	/**
	 * 网关证书
	 */
	private String mssgCertSN;

	/**
	 * 网关证书私钥
	 */
	private PrivateKey mssgPrivateKey = null;

	/**
	 * PDF签章URL
	 */
	private String SIGN_SEAL_URL = HOST + "/MSSPServer/pdf/signseal";
	
	/**
	 * 申请企业证书URL
	 */
	private String REQ_ENTERPRIST_CERT_URL = HOST + "/MSSPServer/pdf/reqenterprisecert";

	/**
	 * 企业签名URL
	 */
	private String ENTERPRIST_SIGN_URL = HOST + "/MSSPServer/pdf/enterpristsign";

	/**
	 * This and the following URL fields have no initializer and are set only by initURL, so they
	 * stay null when a constructor skips initURL.
	 */
	private String UPDATE_ENTERPRIST_CERT_STATE_URL;
	
	private String REQUEST_AUTH_KEY_URL;
	
	private String SHARE_EN_OPERATOR_URL;
	
	private String DELETE_EN_OPERATOR_URL;
	
	private String DELETE_EN_OPERATOR_BYID_URL;
	
	private String UPDATE_EN_OPERATOR_MOBILE_URL;
	
	private String UPDATE_EN_OPERATOR_LOCK_STATE_URL;
	
	private String REQUEST_EN_KEY_URL;
	
	private String UPDATE_EN_KEY_CERT_URL;
	/**
	 * Field initializers run before any constructor body, while HOST is still empty, so until
	 * initURL runs this holds only the path.
	 */
	private String REQ_ENTERPRIST_CERT2_URL = HOST + "/MSSPServer/pdf/reqenterprisecert2";

	/**
	 * 企业管理者激活结果中的属性名
	 */
	public static final String AUTH_CODE = "AUTH_CODE";
	/**
	 * Key in the Properties returned by shareEnterpriseOperator; its value is the JSON of an
	 * AuthCode meant for a QR code.
	 */
	public static final String QR_CODE = "QR_CODE";
	/**
	 * Key in the same Properties for the msspId that the server returns for the activated
	 * operator.
	 */
	public static final String USER_MSSPID = "USER_MSSPID";
	
	/**
	 * 构造方法
	 * 
	 * @param host
	 *            服务 URL（http://...）
	 * @param p12
	 *            网关证书文件p12
	 * @param p12pwd
	 *            网关证书密码
	 */
	public MSSPServerPDFServerClient(String host, String p12, String p12pwd) {

		// A null or empty host leaves HOST empty and skips initURL, so the URL fields keep their
		// initial values.
		if (host != null && !host.isEmpty()) {
			HOST = host;
			initURL();
		}

		// Failures while reading the p12 are only printed, not thrown. The key then stays null,
		// and checkSignature later tries the configured keystore instead.
		try {
			if (mssgPrivateKey == null && p12 != null && !p12.isEmpty()) {
				// The serial number and private key come from the same p12 and password.
				// checkSignature sends them as a pair: the serial as signerSN and the key's
				// signature as signature.
				mssgCertSN = RSACryptoUtils.getCertSN(p12, p12pwd);
				mssgPrivateKey = RSACryptoUtils.p12Toprivate(p12, p12pwd);
			}
		} catch (Exception e) {
			System.out.println("初始化网络协议验证信息出错。" + e.getMessage());
		}
	}
	

	/**
	 * Sets only the host. The gateway key is loaded from configuration by checkSignature on the
	 * first request.
	 */
	public MSSPServerPDFServerClient(String host) {

		if (host != null && !host.isEmpty()) {
			HOST = host;
			initURL();
		}

	}

	/**
	 * 构造方法，服务地址从配置文件读取
	 */
	public MSSPServerPDFServerClient() {
		// Reads MSSP_URL from configuration and falls back to the given local default when it is
		// absent.
		HOST = ConfigUtils.getInstance().getConfig("MSSP_URL", "http://localhost:8080");
		initURL();
	}

	/**
	 * 填充请求URL地址
	 */
	private void initURL() {
		// Each endpoint is HOST followed by a fixed path, so a host value H gives H +
		// "/MSSPServer/pdf/signseal". The fields hold joined copies, so this must run again
		// whenever HOST changes.
		SIGN_SEAL_URL = HOST + "/MSSPServer/pdf/signseal";
		REQ_ENTERPRIST_CERT_URL = HOST + "/MSSPServer/pdf/reqenterprisecert";
		REQ_ENTERPRIST_CERT2_URL = HOST + "/MSSPServer/pdf/reqenterprisecert2";
		ENTERPRIST_SIGN_URL = HOST + "/MSSPServer/pdf/enterpristsign";
		UPDATE_ENTERPRIST_CERT_STATE_URL = HOST + "/MSSPServer/pdf/updateencertstate";
		REQUEST_AUTH_KEY_URL = HOST + "/MSSPServer/pdf/requestauthkey";
		SHARE_EN_OPERATOR_URL = HOST + "/MSSPServer/pdf/shareenuser";
		DELETE_EN_OPERATOR_URL = HOST + "/MSSPServer/pdf/delenuser";
		DELETE_EN_OPERATOR_BYID_URL = HOST + "/MSSPServer/pdf/delenuserbyid";
		UPDATE_EN_OPERATOR_MOBILE_URL = HOST + "/MSSPServer/pdf/updateenusermobile";
		UPDATE_EN_OPERATOR_LOCK_STATE_URL = HOST + "/MSSPServer/pdf/updateenuserlockstate";
		REQUEST_EN_KEY_URL = HOST + "/MSSPServer/pdf/reqenterprisekey";
		UPDATE_EN_KEY_CERT_URL	 = HOST + "/MSSPServer/pdf/updateenterprisecert";
	}

	/**
	 * 服务器端签名
	 * 
	 * @param mssgId
	 *            网关ID
	 * @param appId
	 *            应用ID
	 * @param keyId
	 *            证书ID
	 * @param algo
	 *            签名算法 SHA1WithRSA等
	 * @param data
	 *            待签名原文
	 * @param isHash
	 *            原文是否为摘要数据 true摘要数据 false原文
	 * @return 签名结果
	 * @throws MSSPClientException
	 */
	public String signSeal(String mssgId, String appId, String keyId, String algo, String data, boolean isHash)
			throws MSSPClientException {

		SignSealRequest request = new SignSealRequest();
		SignSealTbs signSealTbs = new SignSealTbs();

		signSealTbs.setAlgo(algo);
		signSealTbs.setAppId(appId);
		signSealTbs.setData(data);
		// The flag only picks the dataType label, HASH_DATA or CLEAR_DATA. The data string is sent
		// unchanged, unlike enterpristSign, which Base64-encodes raw bytes.
		if (isHash) {
			signSealTbs.setDataType("HASH_DATA");
		} else {
			signSealTbs.setDataType("CLEAR_DATA");
		}

		signSealTbs.setKeyId(keyId);
		signSealTbs.setMssgId(mssgId);

		request.setSignSealTbs(signSealTbs);

		try {
			// Signs the JSON of the Tbs alone, not the whole request. A change to the Tbs after
			// this call would make the signature stop matching what is posted.
			this.checkSignature(request, signSealTbs);
		} catch (Exception e) {
			throw new MSSPClientException("本地签名错误", e);
		}
		String res;
		try {
			// The request is serialized only after signing, so the posted JSON carries signerSN,
			// signature and signAlgo.
			res = POST(SIGN_SEAL_URL, JSONUtils.Object2JSON2(request));
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + SIGN_SEAL_URL, e);
		}

		// A null parse result counts as an invalid reply from the network.
		SignSealResponse signSealResponse = JSONUtils.JSON2Object(res, SignSealResponse.class);

		if (signSealResponse == null) {
			throw new MSSPClientException("网络错误，收到无效应答。 " + SIGN_SEAL_URL);
		}

		// Unless StringUtils.compare matches the error code to "0", the call fails, and the code
		// and message are joined in the exception text.
		if (!StringUtils.compare(signSealResponse.getErrCode(), "0")) {
			throw new MSSPClientException(
					"签名失败，错误信息：" + signSealResponse.getErrCode() + signSealResponse.getErrMsg());
		}

		return signSealResponse.getSignature();
	}

	/**
	 * 申请企业密钥及证书
	 * 
	 * @param enterpristCertReq
	 *            企业信息
	 * @return 证书等信息
	 * @throws MSSPClientException
	 */
	public EnterpristCert reqEnterpriseCert(EnterpristCertReq enterpristCertReq) throws MSSPClientException {
		// Enterprise name and appId are both required. These checks run before any signing or
		// network work.
		EnterpristCert ret = new EnterpristCert();
		if (enterpristCertReq == null || StringUtils.isEmpty(enterpristCertReq.getEnterpriseName())) {
			throw new MSSPClientException("企业信息为空错误");
		}
		if (StringUtils.isEmpty(enterpristCertReq.getAppId())) {
			throw new MSSPClientException("应用ID为空错误");
		}
		SignEnterpristCert2Request request = new SignEnterpristCert2Request();
		SignEnterpristCert2Tbs signEnterpristCertTbs = new SignEnterpristCert2Tbs();

		request.setSignEnterpristCert2Tbs(signEnterpristCertTbs);
		// Fills the version-2 Tbs from the caller's request through BeanUtils.copyProperties
		// before it is signed.
		BeanUtils.copyProperties(signEnterpristCertTbs, enterpristCertReq);

		try {
			this.checkSignature(request, signEnterpristCertTbs);
		} catch (Exception e) {
			throw new MSSPClientException("本地签名错误", e);
		}

		String res;
		try {
			// Tries the reqenterprisecert2 endpoint first.
			res = POST(REQ_ENTERPRIST_CERT2_URL, JSONUtils.Object2JSON2(request));
		} catch (Exception e) {
			//进行兼容 当出现404的错误时 就去调用第一版申请证书的接口
			if(e.getMessage().contains("404")){
				// When the POST failure message contains "404", the same caller request goes to
				// reqEnterpriseCert_old. That method builds and signs its own first-version Tbs
				// and posts it to the first-version URL. Any other failure is wrapped and thrown.
				return reqEnterpriseCert_old(enterpristCertReq);
			}
			throw new MSSPClientException("POST error " + REQ_ENTERPRIST_CERT2_URL, e);
		}

		SignEnterpristCert2Response response = JSONUtils.JSON2Object(res, SignEnterpristCert2Response.class);

		if (response == null) { throw new MSSPClientException("网络错误，收到无效应答。 " + REQ_ENTERPRIST_CERT2_URL); }
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("申请证书失败，错误信息：" + response.getErrCode() + response.getErrMsg());
		}
		// Only the certificate and enterpristId from the reply are copied into the result.
		ret.setEnterpristCert(response.getEnterpristCert());
		ret.setEnterpristId(response.getEnterpristId());
		return ret;
	}

	/**
	 * 申请企业密钥及证书
	 * 
	 * @param enterpristCertReq
	 *            企业信息
	 * @return 证书等信息
	 * @throws MSSPClientException
	 */
	private EnterpristCert reqEnterpriseCert_old(EnterpristCertReq enterpristCertReq) throws MSSPClientException {
		// Reached in this class only from the 404 branch of reqEnterpriseCert. It repeats the same
		// checks and differs only in using the first-version Tbs, request, response and URL.
		EnterpristCert ret = new EnterpristCert();
		if (enterpristCertReq == null || StringUtils.isEmpty(enterpristCertReq.getEnterpriseName())) {
			throw new MSSPClientException("企业信息为空错误");
		}
		if (StringUtils.isEmpty(enterpristCertReq.getAppId())) {
			throw new MSSPClientException("应用ID为空错误");
		}
		SignEnterpristCertRequest request = new SignEnterpristCertRequest();
		SignEnterpristCertTbs signEnterpristCertTbs = new SignEnterpristCertTbs();

		request.setSignEnterpristCertTbs(signEnterpristCertTbs);
		BeanUtils.copyProperties(signEnterpristCertTbs, enterpristCertReq);

		try {
			this.checkSignature(request, signEnterpristCertTbs);
		} catch (Exception e) {
			throw new MSSPClientException("本地签名错误", e);
		}

		String res;
		try {
			// There is no further fallback here; any POST failure is wrapped and thrown.
			res = POST(REQ_ENTERPRIST_CERT_URL, JSONUtils.Object2JSON2(request));
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + REQ_ENTERPRIST_CERT_URL, e);
		}

		SignEnterpristCertResponse response = JSONUtils.JSON2Object(res, SignEnterpristCertResponse.class);

		if (response == null) { throw new MSSPClientException("网络错误，收到无效应答。 " + REQ_ENTERPRIST_CERT_URL); }
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("申请证书失败，错误信息：" + response.getErrCode() + response.getErrMsg());
		}
		ret.setEnterpristCert(response.getEnterpristCert());
		ret.setEnterpristId(response.getEnterpristId());
		return ret;
	}

	/**
	 * 企业密钥签名
	 * 
	 * @param enterpristId
	 *            企业密钥id
	 * @param algo
	 *            签名算法
	 * @param data
	 *            待签名数据
	 * @param isHash
	 *            数据类型
	 * @param appId
	 *            应用ID
	 * @param mssgId
	 *            网关ID
	 * @return 签名结果
	 * @throws MSSPClientException
	 */
	public String enterpristSign(String enterpristId, String algo, byte[] data, boolean isHash, String appId,
			String mssgId) throws MSSPClientException {
		EnterpristSignRequest request = new EnterpristSignRequest();
		EnterpristSignTbs enterpristSignTbs = new EnterpristSignTbs();

		request.setEnterpristSignTbs(enterpristSignTbs);

		enterpristSignTbs.setAlgo(algo);
		// The raw bytes are Base64-encoded into the Tbs, so the server receives text. isHash only
		// labels whether those bytes are a digest.
		enterpristSignTbs.setData(StringUtils.base64Encode(data));
		if (isHash) {
			enterpristSignTbs.setDataType("HASH_DATA");
		} else {
			enterpristSignTbs.setDataType("CLEAR_DATA");
		}
		enterpristSignTbs.setEnterpristId(enterpristId);
		// The appId check comes after the other Tbs fields are set but still before signing, so no
		// request goes out without it. enterpristId and mssgId are not checked.
		if (StringUtils.isEmpty(appId)) {
			throw new MSSPClientException("应用ID为空错误");
		}
		enterpristSignTbs.setAppId(appId);
		enterpristSignTbs.setMssgId(mssgId);

		try {
			this.checkSignature(request, enterpristSignTbs);
		} catch (Exception e) {
			throw new MSSPClientException("本地签名错误", e);
		}

		String res;
		try {
			res = POST(ENTERPRIST_SIGN_URL, JSONUtils.Object2JSON2(request));
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + ENTERPRIST_SIGN_URL, e);
		}

		EnterpristSignResponse response = JSONUtils.JSON2Object(res, EnterpristSignResponse.class);

		if (response == null) { throw new MSSPClientException("网络错误，收到无效应答。 " + ENTERPRIST_SIGN_URL); }
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("签名失败，错误信息：" + response.getErrCode() + response.getErrMsg());
		}
		// Returns the signature string exactly as the reply carries it.
		return response.getSignature();
	}

	/**
	 * 对请求签名
	 * 
	 * @param request
	 *            请求信息
	 * @param data
	 *            待签名
	 * @throws Exception
	 */
	private void checkSignature(MSSPRequestSignBase request, Object data) throws Exception {

		// Signs only a request that has no signature yet, so a second call on the same request
		// keeps the first signature.
		if (StringUtils.isEmpty(request.getSignature())) {

			// When no key was loaded by a constructor, the PDFKEYSTORE path and PDFKEYSTOREPWD
			// password from configuration are used. The loaded serial and key stay in the shared
			// fields, so later calls skip this step.
			if (StringUtils.isEmpty(mssgCertSN) || mssgPrivateKey == null) {
				String p12 = ConfigUtils.getInstance().getConfig("PDFKEYSTORE", null);
				String p12pwd = ConfigUtils.getInstance().getConfig("PDFKEYSTOREPWD",
						null);

				// Both keystore settings must be present. Otherwise signing fails here, and
				// callers wrap this as a local signing or signature error.
				if (StringUtils.isEmpty(p12) || StringUtils.isEmpty(p12pwd)) {
					throw new Exception("请确保配置文件存在，且证书配置正确。");
				}
				mssgCertSN = RSACryptoUtils.getCertSN(p12, p12pwd);
				mssgPrivateKey = RSACryptoUtils.p12Toprivate(p12, p12pwd);
			}

			// The signed content is the JSON of the object passed as data, which every caller in
			// this class passes as its Tbs.
			String json = JSONUtils.Object2JSON2(data);

			if (StringUtils.isEmpty(json)) {
				throw new Exception("待签名数据有误。");
			}

			// The serial number is stored next to the signature so the request names the
			// certificate whose key produced it.
			request.setSignerSN(mssgCertSN);
			// The UTF-8 bytes of the JSON are signed with SHA1withRSA, and the same algorithm name
			// goes into signAlgo. The two must change together.
			String sign = RSACryptoUtils.signature(json.getBytes("UTF-8"),
					"SHA1withRSA", mssgPrivateKey);

			request.setSignature(sign);
			request.setSignAlgo("SHA1withRSA");
		}
	}

	/**
	 * 企业管理者激活
	 * @Title: shareEnterpriseOperator
	 * @Description: 企业管理者激活
	 * @param user  用户信息
	 * @return Properties 返回的参数：AUTH_CODE、USER_MSSPID，
	 *        QR_CODE json 用于生成二维码进行管理者分享
	 */
	public Properties shareEnterpriseOperator(EnterpriseOperatorInfo user) throws MSSPClientException {

		ShareEnterpriseOperatorRequest request = new ShareEnterpriseOperatorRequest();

		// user is checked before any of its fields are read.
		if(user == null){
			throw new MSSPClientException("用户信息为空！");
		}
		
		ShareEnterpriseOperatorTbs tbs = new ShareEnterpriseOperatorTbs();
		// Operator fields map to differently named Tbs fields: creditCode to idCard, creditType to
		// idCardType, creditMap to enCodeMap, channelId to customerChannel, and caId to
		// certChannel.
		tbs.setIdCard(user.getCreditCode());
		tbs.setMobile(user.getMobilePhone());
		tbs.setName(user.getUserName());
		tbs.setIdCardType(user.getCreditType());
		tbs.setEmail(user.getEmail());
		tbs.setEnCodeMap(user.getCreditMap());
		tbs.setEnterpriseId(user.getEnterpriseId());
		tbs.setEnterpriseName(user.getEnterpriseName());
		tbs.setCustomerChannel(user.getChannelId());
		tbs.setCertChannel(user.getCaId());
		tbs.setExtDN(user.getExtDN());
		tbs.setMssgId(user.getMssgId());

		// appId is the only operator field this method requires.
		if(StringUtils.isEmpty(user.getAppId()))
			throw new MSSPClientException("AppID信息为空！");
		tbs.setAppId(user.getAppId());

		// The extension map is copied only when it is non-null and non-empty.
		if(user.getExtMap() != null && !user.getExtMap().isEmpty())
			tbs.setExtMap(user.getExtMap());
		
		request.setShareEnterpriseOperatorTbs(tbs);
		
		try{	
			this.checkSignature(request, request.getShareEnterpriseOperatorTbs());
		}catch(Exception e)
		{
			// Here the cause is folded into the message text rather than chained, unlike the
			// methods that throw "本地签名错误".
			throw new MSSPClientException("验证签名失败  " + e);
		}

		String data = JSONUtils.Object2JSON2(request);
		String res;
		try {
			res = POST(SHARE_EN_OPERATOR_URL, data);
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + SHARE_EN_OPERATOR_URL, e);
		}
		ShareEnterpriseOperatorResponse response = JSONUtils.JSON2Object(res, ShareEnterpriseOperatorResponse.class);

		if (response == null) {
			throw new MSSPClientException("网络错误，收到无效应答。 " + SHARE_EN_OPERATOR_URL);
		}

		// Success is judged by a non-empty authCode, not by the error code. A reply without an
		// authCode fails whatever its error code is, and a reply with one succeeds without the
		// error code being checked.
		if (response.getAuthCode() == null ||  response.getAuthCode().isEmpty()) {
			throw new MSSPClientException("获取authcode失败  " + response.getErrCode() + response.getErrMsg());
		}

		Properties ret = new Properties();
		ret.put(AUTH_CODE, response.getAuthCode());
		// Properties is a Hashtable, so put throws NullPointerException if the reply has a null
		// msspId.
		ret.put(USER_MSSPID, response.getMsspId());
        //返回订制的二维码信息
        AuthCode auth = new AuthCode();
        // The QR value wraps the same authCode in an AuthCode with version "2.0" and operation
        // type ActiveEnterpriseOperator, serialized to JSON.
        auth.setData(response.getAuthCode());
        auth.setVersion("2.0");
        auth.setOperType("ActiveEnterpriseOperator");
        ret.put(QR_CODE,JSONUtils.Object2JSON2(auth));
		return ret;
	}

	/**
 	* 删除证书用户
	 * @Title: deleteEnterpriseOperator
	 * @Description: 删除证书用户
	 * @param enterpriseId  企业ID
	 * @param appId APPID
	 * @param mssgId 网关ID
	 */
	public void deleteEnterpriseOperator(String enterpriseId, String appId, String mssgId) throws MSSPClientException {
		DeleteEnterpriseOperatorRequest request = new DeleteEnterpriseOperatorRequest();
		// enterpriseId and appId are required. mssgId is passed through unchecked.
		if (StringUtils.isEmpty(enterpriseId) || StringUtils.isEmpty(appId))
			throw new MSSPClientException("不能确定要操作的企业信息！");
		DeleteEnterpriseOperatorTbs tbs = new DeleteEnterpriseOperatorTbs();
		tbs.setEnterpriseId(enterpriseId);
		tbs.setAppId(appId);
		tbs.setMssgId(mssgId);
		request.setDeleteEnterpriseOperatorTbs(tbs);
		
		try{	
			this.checkSignature(request, request.getDeleteEnterpriseOperatorTbs());
		}catch(Exception e)
		{
			throw new MSSPClientException("验证签名失败  " + e);
		}

		String data = JSONUtils.Object2JSON2(request);
		String res;
		try {
			res = POST(DELETE_EN_OPERATOR_URL, data);
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + DELETE_EN_OPERATOR_URL, e);
		}

		DeleteEnterpriseOperatorResponse response = JSONUtils.JSON2Object(res, DeleteEnterpriseOperatorResponse.class);

		if (response == null) {
			throw new MSSPClientException("网络错误，收到无效应答。 " + DELETE_EN_OPERATOR_URL);
		}

		// Nothing is returned; success is simply the absence of an exception.
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("删除企业用户信息失败。  " + response.getErrCode() + response.getErrMsg());
		}
	}
	
	
	/**
	* <b>Description:删除指定用户信息</b><br>
	* @Title deleteEnterpriseOperatorById
	* @param enterpriseId
	* @param appId
	* @param msspId
	* @param mssgId
	* @throws MSSPClientException
	 */
	public void deleteEnterpriseOperatorById(String enterpriseId, String appId,String msspId, String mssgId) throws MSSPClientException{
		DeleteEnterpriseOperatorByIdRequest request = new DeleteEnterpriseOperatorByIdRequest();
		if (StringUtils.isEmpty(enterpriseId) || StringUtils.isEmpty(appId))
			throw new MSSPClientException("不能确定要操作的企业信息！");
		// msspId names the single user to delete and goes into the Tbs userId field. Without it
		// the call fails before signing.
		if (StringUtils.isEmpty(msspId))
			throw new MSSPClientException("不能确定要删除的用户信息！");
		DeleteEnterpriseOperatorByIdTbs tbs = new DeleteEnterpriseOperatorByIdTbs();
		tbs.setEnterpriseId(enterpriseId);
		tbs.setAppId(appId);
		tbs.setMssgId(mssgId);
		tbs.setUserId(msspId);
		request.setDeleteEnterpriseOperatorByIdTbs(tbs);
		
		try{	
			this.checkSignature(request, request.getDeleteEnterpriseOperatorByIdTbs());
		}catch(Exception e)
		{
			throw new MSSPClientException("验证签名失败  " + e);
		}

		String data = JSONUtils.Object2JSON2(request);
		String res;
		try {
			res = POST(DELETE_EN_OPERATOR_BYID_URL, data);
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + DELETE_EN_OPERATOR_BYID_URL, e);
		}

		DeleteEnterpriseOperatorByIdResponse response = JSONUtils.JSON2Object(res, DeleteEnterpriseOperatorByIdResponse.class);

		if (response == null) {
			throw new MSSPClientException("网络错误，收到无效应答。 " + DELETE_EN_OPERATOR_BYID_URL);
		}

		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("删除企业用户信息失败。  " + response.getErrCode() + response.getErrMsg());
		}
	}


	/**
	 * 修改企业用户手机号码
	 * @Title: updateEnUserMobile
	 * @Description: 修改企业用户手机号码
	 * @param userId MSSPID
	 * @param appId APPID
	 * @param mobile 电话号码
	 * @param enterpriseId 企业ID
	 * @param mssgId 网关ID
	 * @throws MSSPClientException
	 */
	public void updateEnUserMobile(String userId,String appId,String mobile,String enterpriseId,String mssgId) throws MSSPClientException{

		UpdateEnUserMobileRequest request = new UpdateEnUserMobileRequest();
		
		// userId, appId and mobile are required. enterpriseId and mssgId are passed through
		// unchecked, and the mobile format is not checked locally.
		if (StringUtils.isEmpty(userId)) { throw new MSSPClientException("不能确定要修改的用户信息！"); }
		if (StringUtils.isEmpty(appId)) { throw new MSSPClientException("应用ID不能为空！"); }
		if (StringUtils.isEmpty(mobile)) { throw new MSSPClientException("手机号码不能为空！"); }
		
		UpdateEnUserMobileTbs tbs = new UpdateEnUserMobileTbs();
		tbs.setEnterpriseId(enterpriseId);
		tbs.setAppId(appId);
		tbs.setMssgId(mssgId);
		tbs.setUserId(userId);
		tbs.setMobile(mobile);
		
		request.setUpdateEnUserMobileTbs(tbs);
		
		try{	
			this.checkSignature(request, request.getUpdateEnUserMobileTbs());
		}catch(Exception e)
		{
			throw new MSSPClientException("验证签名失败  " + e);
		}

		String data = JSONUtils.Object2JSON2(request);
		String res;
		try {
			res = POST(UPDATE_EN_OPERATOR_MOBILE_URL, data);
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + UPDATE_EN_OPERATOR_MOBILE_URL, e);
		}

		UpdateEnUserMobileResponse response = JSONUtils.JSON2Object(res, UpdateEnUserMobileResponse.class);

		if (response == null) { throw new MSSPClientException("网络错误，收到无效应答。 " + UPDATE_EN_OPERATOR_MOBILE_URL); }
		if (!StringUtils.compare(response.getErrCode(), "0")) { throw new MSSPClientException("修改企业用户手机号码失败。  " + response.getErrCode() + response.getErrMsg()); }
	}

	
	/**
	 * 修改PDF用户的冻结状态
	 * @Title: updateUserLockState
	 * @Description: 修改PDF用户的冻结状态
	 * @param userId
	 * @param appId
	 * @param lockState LOCKED 或 ACTIVE
	 * @param enterpriseId
	 * @param mssgId
	 * @throws MSSPClientException
	 */
	public void updateUserLockState(String userId, String appId, String lockState,String enterpriseId,String mssgId) throws MSSPClientException
	{
		UpdateEnUserLockStateRequest request = new UpdateEnUserLockStateRequest();
		
		if (StringUtils.isEmpty(userId)) { throw new MSSPClientException("不能确定要修改的用户信息！"); }
		// Unlike the other operator calls, this one also requires mssgId.
		if (StringUtils.isEmpty(mssgId)) { throw new MSSPClientException("不能确定发起请求的网关信息！"); }
		if (StringUtils.isEmpty(appId)) { throw new MSSPClientException("应用ID不能为空！"); }
		// lockState must equal "LOCKED" or "ACTIVE" exactly, so a lower-case "locked" is rejected
		// before any request is built.
		if (StringUtils.isEmpty(lockState) || !("LOCKED".equals(lockState) || "ACTIVE".equals(lockState))) { throw new MSSPClientException("用户状态错误！"); }
		UpdateEnUserLockStateTbs tbs = new UpdateEnUserLockStateTbs();
		tbs.setEnterpriseId(enterpriseId);
		tbs.setAppId(appId);
		tbs.setMssgId(mssgId);
		tbs.setUserId(userId);
		tbs.setLockState(lockState);
		
		request.setUpdateEnUserLockStateTbs(tbs);
		
		try{	
			this.checkSignature(request, request.getUpdateEnUserLockStateTbs());
		}catch(Exception e)
		{
			throw new MSSPClientException("验证签名失败  " + e);
		}

		String data = JSONUtils.Object2JSON2(request);
		String res;
		try {
			res = POST(UPDATE_EN_OPERATOR_LOCK_STATE_URL, data);
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + UPDATE_EN_OPERATOR_LOCK_STATE_URL, e);
		}

		UpdateEnUserLockStateResponse response = JSONUtils.JSON2Object(res, UpdateEnUserLockStateResponse.class);

		if (response == null) { throw new MSSPClientException("网络错误，收到无效应答。 " + UPDATE_EN_OPERATOR_LOCK_STATE_URL); }
		if (!StringUtils.compare(response.getErrCode(), "0")) { throw new MSSPClientException("修改企业用户冻结状态失败。  " + response.getErrCode() + response.getErrMsg()); }
	}

	
	/**
	 * 内部方法，所有RPC统计耗时
	 * 
	 * @param URL
	 * @param data
	 * @return
	 * @throws Exception
	 */
	private String POST(String URL, String data) throws Exception {
		// Wraps HTTPUtils.post with wall-clock timing. Exceptions from the post reach the caller
		// without the debug line being logged, and every caller wraps them with the URL.
		long begin = System.currentTimeMillis();
		String res = HTTPUtils.post(URL, data);
		long end = System.currentTimeMillis();
		// The logger is looked up on each call, and the elapsed time is logged only at debug
		// level.
		Logger log = Logger.getLogger(MSSPServerPDFServerClient.class);
		log.debug("连接服务耗时：" + (end - begin) + "ms，服务地址：" + URL);
		return res;
	}
	
	/**
	 * 修改企业密钥状态
	 * @param state   密钥状态
	 * @param keyIdList   要修改的密钥ID列表
	 * @throws MSSPClientException
	 */
	public void updateEnterpristCertState(String state,List<String> keyIdList) throws MSSPClientException
	{
		UpdateEnterpristCertStateRequest request = new UpdateEnterpristCertStateRequest();
		// state must be non-empty and keyIdList must hold at least one id. The list goes into the
		// Tbs as given, and state is not checked against any fixed set of values.
		if (StringUtils.isEmpty(state)) { throw new MSSPClientException("状态不能为空！"); }
		if (keyIdList == null || keyIdList.size()<1) {throw new MSSPClientException("不能确定要修改的密钥ID！"); }
		
		UpdateEnterpristCertStateTbs tbs = new UpdateEnterpristCertStateTbs();
		tbs.setState(state);
		tbs.setKeyIdList(keyIdList);
		request.setUpdateEnterpristCertStateTbs(tbs);
		try {
			this.checkSignature(request, tbs);
		}catch(Exception e){ throw new MSSPClientException("验证签名失败  " + e); }
		
		String data = JSONUtils.Object2JSON2(request);
		String res;
		try { res = POST(UPDATE_ENTERPRIST_CERT_STATE_URL, data);}
		catch (Exception e) { throw new MSSPClientException("POST error " + UPDATE_ENTERPRIST_CERT_STATE_URL, e); }

		UpdateEnterpristCertStateResponse response = JSONUtils.JSON2Object(res, UpdateEnterpristCertStateResponse.class);

		if (response == null) { throw new MSSPClientException("网络错误，收到无效应答。 " + UPDATE_ENTERPRIST_CERT_STATE_URL); }
		if (!StringUtils.compare(response.getErrCode(), "0")) { throw new MSSPClientException("修改企业密钥状态失败。  " + response.getErrCode() + response.getErrMsg()); }
	}
	
	/**
	 * 申请证书登录用的平台认证证书
	 * @param enterpriseId  企业ID
	 * @param appId
	 * @param mssgId 网关ID
	 * @return
	 */
	public DeviceCertInfo requestAuthKey(String enterpriseId,String appId,String mssgId) throws MSSPClientException
	{
		DeviceCertInfo ret = new DeviceCertInfo();
		RequestAuthKeyRequest request = new RequestAuthKeyRequest();
		// Only enterpriseId is required; appId and mssgId go into the Tbs unchecked.
		if (StringUtils.isEmpty(enterpriseId)) { throw new MSSPClientException("不能确定要修改的用户信息！"); }
		RequestAuthKeyTbs tbs = new RequestAuthKeyTbs();
		tbs.setEnterpristId(enterpriseId);
		tbs.setAppId(appId);
		tbs.setMssgId(mssgId);

		request.setRequestAuthKeyTbs(tbs);
		
		try{ this.checkSignature(request, tbs); }
		catch(Exception e){ throw new MSSPClientException("验证签名失败  " + e); }

		String data = JSONUtils.Object2JSON2(request);
		String res;
		try { res = POST(REQUEST_AUTH_KEY_URL, data); }
		catch (Exception e) { throw new MSSPClientException("POST error " + REQUEST_AUTH_KEY_URL, e); }

		RequestAuthKeyResponse response = JSONUtils.JSON2Object(res, RequestAuthKeyResponse.class);

		if (response == null) { throw new MSSPClientException("网络错误，收到无效应答。 " + REQUEST_AUTH_KEY_URL); }
		if (!StringUtils.compare(response.getErrCode(), "0")) { throw new MSSPClientException("申请认证证书失败。  " + response.getErrCode() + response.getErrMsg()); }
		// The result holds the certificate, the PFX and its password, copied from the reply.
		ret.setCert(response.getCert());
		ret.setPfx(response.getPfx());
		ret.setPfxPwd(response.getPfxPwd());
		return ret;
	}
	
	/**
	 * 申请企业签名、解密证书及密钥
	 * 
	 * @param enterpristCertReq 企业信息
	 * @return 证书等信息
	 * @throws MSSPClientException
	 */
	public EnterpristKey reqEnterpriseKey(EnterpristCertReq enterpristCertReq) throws MSSPClientException {
		EnterpristKey ret = new EnterpristKey();
		if (enterpristCertReq == null || StringUtils.isEmpty(enterpristCertReq.getEnterpriseName())) {
			throw new MSSPClientException("企业信息为空错误");
		}
		if (StringUtils.isEmpty(enterpristCertReq.getAppId())) {
			throw new MSSPClientException("应用ID为空错误");
		}
		
		// Reuses the version-2 certificate Tbs from reqEnterpriseCert inside a different request
		// type and URL. Unlike reqEnterpriseCert, there is no 404 fallback here.
		RequestEnterpristKeyRequest request = new RequestEnterpristKeyRequest();
		SignEnterpristCert2Tbs signEnterpristCertTbs = new SignEnterpristCert2Tbs();

		request.setSignEnterpristCert2Tbs(signEnterpristCertTbs);
		BeanUtils.copyProperties(signEnterpristCertTbs, enterpristCertReq);

		try {
			this.checkSignature(request, signEnterpristCertTbs);
		} catch (Exception e) {
			throw new MSSPClientException("本地签名错误", e);
		}

		String res;
		try {
			res = POST(REQUEST_EN_KEY_URL, JSONUtils.Object2JSON2(request));
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + REQUEST_EN_KEY_URL, e);
		}

		RequestEnterpristKeyResponse response = JSONUtils.JSON2Object(res, RequestEnterpristKeyResponse.class);

		if (response == null) { throw new MSSPClientException("网络错误，收到无效应答。 " + REQUEST_EN_KEY_URL); }
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("申请密钥失败，错误信息：" + response.getErrCode() + response.getErrMsg());
		}
		// The reply yields a P10 value and the enterpristId rather than a certificate.
		ret.setP10(response.getP10());
		ret.setEnterpristId(response.getEnterpristId());
		return ret;
	}
	
	/**
	 * 更新企业证书
	 * @Title: updateEnterpristCert 
	 * @Description: 更新企业证书
	 * @param enterpristId  证书编号
	 * @param cert  认证证书
	 * @param appId  应用ID
	 * @return EnterpriseCertDesc 企业证书信息
	 */
	public EnterpriseCertDesc updateEnterpristCert(String enterpristId,String cert,String appId) throws MSSPClientException
	{
		EnterpriseCertDesc certInfo = new EnterpriseCertDesc();
		UpdateEnterpristCertRequest request = new UpdateEnterpristCertRequest();
		UpdateEnterpristCertTbs tbs = new UpdateEnterpristCertTbs();
		// The Tbs can be attached before it is filled because the request is serialized only after
		// signing.
		request.setUpdateEnterpristCertTbs(tbs);
		
		// Only appId is checked. enterpristId and cert go out as given, and this Tbs gets no
		// mssgId.
		if (StringUtils.isEmpty(appId)) throw new MSSPClientException("应用ID为空错误");
		tbs.setAppId(appId);
		tbs.setCert(cert);
		tbs.setEnterpristId(enterpristId);
		
		try {
			this.checkSignature(request, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("本地签名错误", e);
		}
		
		String res;
		try {
			res = POST(UPDATE_EN_KEY_CERT_URL, JSONUtils.Object2JSON2(request));
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + UPDATE_EN_KEY_CERT_URL, e);
		}

		UpdateEnterpristCertResponse response = JSONUtils.JSON2Object(res, UpdateEnterpristCertResponse.class);

		if (response == null) { throw new MSSPClientException("网络错误，收到无效应答。 " + UPDATE_EN_KEY_CERT_URL); }
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("更新企业证书，错误信息：" + response.getErrCode() + response.getErrMsg());
		}
		// Only the algorithm and credit code from the reply go into the result.
		certInfo.setAlgo(response.getAlgo());
		certInfo.setCreditCode(response.getCreditCode());
		return certInfo;
	}
}
