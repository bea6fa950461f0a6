/*
 * Turns each platform operation into one signed JSON round trip. The constructor fixes every
 * endpoint address from the configured host. The first call that needs a signature loads the
 * certificate serial and private key into fields, and all later calls on the same client reuse
 * them. In each public method, the to-be-signed body must be complete before checkSignature runs,
 * because only that body is signed; the full request is serialized afterwards. Replies are parsed
 * into protocol types and then copied into caller-facing beans, lists or Properties. Most methods
 * judge success by errCode "0", but the certificate request methods judge it by a non-empty
 * certificate.
 */
package cn.org.bjca.mssp.sdk;

import cn.org.bjca.mssp.sdk.bean.AddSignDataGroupResult;
import cn.org.bjca.mssp.sdk.bean.AddSignDocuGroupResult;
import cn.org.bjca.mssp.sdk.bean.AuthCode;
import cn.org.bjca.mssp.sdk.bean.MSSPConfig;
import cn.org.bjca.mssp.sdk.bean.RequestCertInfo;
import cn.org.bjca.mssp.sdk.bean.RequestEnterpriseCertInfo;
import cn.org.bjca.mssp.sdk.bean.SignDataGroup;
import cn.org.bjca.mssp.sdk.bean.SignDataGroupDetail;
import cn.org.bjca.mssp.sdk.bean.SignDataGroupResult;
import cn.org.bjca.mssp.sdk.bean.SignDataResultDetail;
import cn.org.bjca.mssp.sdk.bean.SignDocuGroupResult;
import cn.org.bjca.mssp.sdk.bean.SignDocuHash;
import cn.org.bjca.mssp.sdk.bean.SignDocuResult;
import cn.org.bjca.mssp.sdk.bean.SignWebPageInfo;
import cn.org.bjca.mssp.sdk.bean.SignWebPageResult;
import cn.org.bjca.mssp.sdk.bean.UserCert;
import cn.org.bjca.mssp.sdk.bean.UserMobile;
import cn.org.bjca.mssp.sdk.bean.UserSignDataGroupResult;
import cn.org.bjca.mssp.sdk.bean.UserStateInfo;
import cn.org.bjca.mssp.sdk.bean.VerifyTSSDataInfo;
import cn.org.bjca.mssp.sdk.pdfserver.bean.EnterpristCert;
import cn.org.bjca.mssp.sdk.pdfserver.bean.EnterpristCertReq;
import cn.org.bjca.mssp.server.protocol.IdentityType;
import cn.org.bjca.mssp.server.protocol.SignAlgoType;
import cn.org.bjca.mssp.server.protocol.SignTSSAlgoType;
import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;
import cn.org.bjca.mssp.server.protocol.business.AddSignDataJobResponse;
import cn.org.bjca.mssp.server.protocol.mssg.RequestCertRequest;
import cn.org.bjca.mssp.server.protocol.mssg.RequestCertResponse;
import cn.org.bjca.mssp.server.protocol.mssg.RequestCertTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.AddSignDataGroupRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.AddSignDataGroupResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.AddSignDocuGroupRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.AddSignDocuGroupResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.AddSignDocuRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.AddSignDocuResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.AddSignDocuWithLocationRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.AddSignDocuWithLocationResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.AddSignWebPageRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.AddSignWebPageTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.AuthInfoSignDataRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.AuthInfoSignDataResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.AuthInfoSignDataTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.CompareUserFaceRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.CompareUserFaceResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.CompareUserFaceTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.DeleteUserDeviceCertRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.DeleteUserDeviceCertResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.DeleteUserDeviceCertTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.DeviceInfo;
import cn.org.bjca.mssp.server.protocol.mssg2.GetSignDocuGroupResultRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.GetSignDocuGroupResultResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.GetSignDocuGroupResultTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.PushHash1Request;
import cn.org.bjca.mssp.server.protocol.mssg2.PushHash1Response;
import cn.org.bjca.mssp.server.protocol.mssg2.PushHash1Tbs;
import cn.org.bjca.mssp.server.protocol.mssg2.QuerySignDocuInfoRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.QuerySignDocuInfoResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.QuerySignDocuInfoTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.QuerySignWebPageJobRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.QuerySignWebPageJobResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.QueryUserDeviceCertRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.QueryUserDeviceCertResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.QueryUserDeviceCertTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.QueryUserDeviceRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.QueryUserDeviceResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.QueryUserDeviceTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.QueryUserInfoRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.QueryUserInfoResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.QueryUserInfoTBS;
import cn.org.bjca.mssp.server.protocol.mssg2.QueryUserStateRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.QueryUserStateResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.QueryUserStateTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.RequestCertProxyRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.RequestCertProxyResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.RequestCertProxyTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.RequestEnOnceCertRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.RequestEnOnceCertResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.RequestEnOnceCertTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.SetDocuGroupSyncFinishRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.SetDocuGroupSyncFinishResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.SetDocuGroupSyncFinishTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.SignDataGroupDetailInfo;
import cn.org.bjca.mssp.server.protocol.mssg2.SignDataGroupRequestTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.SignDataResultDetailInfo;
import cn.org.bjca.mssp.server.protocol.mssg2.SignDocuGroupInfoTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.SignDocuHashInfo;
import cn.org.bjca.mssp.server.protocol.mssg2.SignDocuInfoTBS;
import cn.org.bjca.mssp.server.protocol.mssg2.SignDocuResultInfo;
import cn.org.bjca.mssp.server.protocol.mssg2.SignDocuWithLocationTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.SignTSSRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.SignTSSResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.SignTSSTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.UpdateUserAuthCodeRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.UpdateUserAuthCodeResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.UpdateUserAuthCodeTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.UpdateUserAuthrizePinRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.UpdateUserAuthrizePinResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.UpdateUserAuthrizePinTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.UpdateUserFaceImageRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.UpdateUserFaceImageResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.UpdateUserFaceImageTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.UserAuthSignDataRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.UserAuthSignDataRequestTbs;
import cn.org.bjca.mssp.server.protocol.mssg2.UserAuthSignDataResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.UserCertInfo;
import cn.org.bjca.mssp.server.protocol.mssg2.UserSignInfo;
import cn.org.bjca.mssp.server.protocol.mssg2.VerifyTSSRequest;
import cn.org.bjca.mssp.server.protocol.mssg2.VerifyTSSResponse;
import cn.org.bjca.mssp.server.protocol.mssg2.VerifyTSSTbs;
import cn.org.bjca.mssp.server.protocol.pdfserver.EnterpristSignRequest;
import cn.org.bjca.mssp.server.protocol.pdfserver.EnterpristSignResponse;
import cn.org.bjca.mssp.server.protocol.pdfserver.EnterpristSignTbs;
import cn.org.bjca.mssp.server.protocol.pdfserver.SignEnterpristCert2Request;
import cn.org.bjca.mssp.server.protocol.pdfserver.SignEnterpristCert2Response;
import cn.org.bjca.mssp.server.protocol.pdfserver.SignEnterpristCert2Tbs;
import cn.org.bjca.mssp.server.protocol.pdfserver.UpdateEnterpristCertState2Request;
import cn.org.bjca.mssp.server.protocol.pdfserver.UpdateEnterpristCertState2Tbs;
import cn.org.bjca.mssp.server.protocol.pdfserver.UpdateEnterpristCertStateResponse;
import cn.org.bjca.mssp.util.BeanUtils;
import cn.org.bjca.mssp.util.HTTPUtils;
import cn.org.bjca.mssp.util.JSONUtils;
import cn.org.bjca.mssp.util.RSACryptoUtils;
import cn.org.bjca.mssp.util.StringUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client for the MSSP "g2" HTTP endpoints. Each public call follows one pattern: check the inputs,
 * fill a TBS object, sign it with the configured PKCS#12 key, POST the request as JSON, parse the
 * reply, and treat errCode "0" as success. Failures surface as MSSPClientException.
 */
@SuppressWarnings("deprecation")
public class MSSP2Client {
	
	/**
	 * Logger named after the runtime class. POST logs the raw server reply and the elapsed
	 * milliseconds at debug level. Most public methods also log their inputs at debug level before
	 * any validation, so rejected calls still appear in the log.
	 */
	private Logger log = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Read in several places: initURL reads the host once at construction, checkSignature reads
	 * the PKCS#12 and password on first use, every call passes the timeout to POST, and the
	 * certificate request methods use the default AppID when none is given. The URLs are built
	 * only in the constructor, so a host changed later is never picked up by this client.
	 */
	private MSSPConfig msspConfig;
	/**
	 * The certificate serial and private key are loaded once per client, from its own PKCS#12.
	 */
	private String mssgCertSN;
	/**
	 * Starts null. checkSignature fills it together with mssgCertSN when either one is missing,
	 * and later requests reuse the cached pair, so the PKCS#12 is read again only if a load left
	 * one of them empty.
	 */
	private PrivateKey mssgPrivateKey = null;

	/**
	 * These endpoint fields are written once by initURL and only read afterwards. Each one is the
	 * configured host followed by a fixed /MSSPServer/g2/ path. The host is concatenated exactly
	 * as given, so a host value H gives H/MSSPServer/g2/addsigndocu, and a trailing slash on H
	 * would produce a double slash.
	 */
	private String ADD_SIGN_DOCU_URL;
	private String TSS_SIGN_URL;
	private String ADD_SIGN_DOCU_WITH_LOCATION_URL;
	private String PUSH_HASH1_URL;
	private String QUERY_USER_STATE_URL;
	private String QUERY_USER_DEVICE_URL;
	private String QUERY_USER_DEVICE_CERT_URL;
	private String DELETE_USER_DEVICE_CERT_URL;
	private String ADD_SIGN_WEBPAGE_JOB_URL;
	private String QUERY_SIGN_WEBPAGE_JOB_URL;
	private String VERIFY_TSS_SIGN_URL;
	/**
	 * Used only by verifyTSSDataWithCert. verifyTSSData sends the same request and body types to
	 * VERIFY_TSS_SIGN_URL instead.
	 */
	private String VERIFY_TSS_WITH_CERT_URL;
	private String ADD_SIGN_DOCU_GROUP_URL;
	/**
	 * Target of addENSignDocuGroup. That method reuses the request and response types of
	 * addSignDocuGroup, so the endpoint is the main thing that separates the two group calls.
	 */
	private String ADD_EN_SIGN_DOCU_GROUP_URL;
	private String GET_SIGN_DOCU_GROUP_RESULT_URL;
	private String SET_DOCU_GROUP_SYNC_FINISH_URL;
	private String REQUEST_EN_ONCE_CERT_URL;
	private String REQUEST_CERT_PROXY_URL;
	private String QUERY_USER_INFO_URL;
	private String USER_AUTH_SIGN_DATA_URL;
	private String QUERY_SIGN_DOCU_INFO_URL;
	private String ADD_SIGN_DATA_GROUP_URL;
	private String AUTH_INFO_SIGN_DATA_URL;
	private String UPDATE_USER_AUTH_PIN_URL;
	/**
	 * requestCert posts to REQUEST_CERT_URL and requestCert2 posts to REQUEST_CERT2_URL. Both
	 * build the same validated body, so the choice of method only selects the endpoint.
	 */
	private String REQUEST_CERT_URL;
	private String REQUEST_CERT2_URL;
	/**
	 * Used by reqEnterpriseCert, whose body is filled by property copy from an EnterpristCertReq
	 * rather than field by field.
	 */
	private String REQUEST_ENTERPRISE_CERT_URL;
	private String UPDATE_ENTERPRISE_CERT_STATE_URL;
	private String ENTERPRISE_CERT_SIGN_URL;
	private String UPDATE_USER_FACE_IMAGE_URL;
	private String UPDATE_USER_AUTHCODE_URL;
	private String COMPARE_USER_FACE_IMAGE_URL;
	
	/**
	 * Keys for the Properties results. requestCert and requestCert2 store the issued certificate
	 * under CERT. updateUserAuthCode stores the server's activation code under AUTH_CODE, the
	 * returned user ID under USER_MSSPID, and a locally built AuthCode JSON under QR_CODE.
	 */
	public static final String CERT = "CERT";
	public static final String AUTH_CODE = "AUTH_CODE";
	public static final String QR_CODE = "QR_CODE";
	public static final String USER_MSSPID = "USER_MSSPID";
	public static final String USER_ID = "USER_ID";
	public static final String COMPARE_FACE_RESULT = "COMPARE_FACE_RESULT";
	
	/**
	 * Stores the configuration and builds every endpoint address right away. No key loading or
	 * network access happens here, so a wrong PKCS#12 or host only shows up on the first call that
	 * signs or posts.
	 */
	public MSSP2Client(MSSPConfig msspConfig) {
		this.msspConfig = msspConfig;
		initURL();
	}

	/**
	 * Runs only from the constructor. Every endpoint of one client shares the same host prefix,
	 * and msspConfig must be set before this runs because each line reads its host.
	 */
	private void initURL(){
		ADD_SIGN_DOCU_URL = msspConfig.getHost() + "/MSSPServer/g2/addsigndocu";
		TSS_SIGN_URL = msspConfig.getHost() + "/MSSPServer/g2/signtss";
		ADD_SIGN_DOCU_WITH_LOCATION_URL = msspConfig.getHost() + "/MSSPServer/g2/addsigndocuwithlocat";
		PUSH_HASH1_URL = msspConfig.getHost() + "/MSSPServer/g2/pushhash1";
		QUERY_USER_STATE_URL = msspConfig.getHost() + "/MSSPServer/g2/queryuserstate";
		QUERY_USER_DEVICE_URL = msspConfig.getHost() + "/MSSPServer/g2/queryuserdevice";
		QUERY_USER_DEVICE_CERT_URL = msspConfig.getHost() + "/MSSPServer/g2/queryuserdevicecert";
		DELETE_USER_DEVICE_CERT_URL = msspConfig.getHost() + "/MSSPServer/g2/deleteuserdevicecert";
		ADD_SIGN_WEBPAGE_JOB_URL = msspConfig.getHost() + "/MSSPServer/g2/addwebpage";
		QUERY_SIGN_WEBPAGE_JOB_URL = msspConfig.getHost() + "/MSSPServer/g2/querysignwebpage";
		VERIFY_TSS_SIGN_URL = msspConfig.getHost() + "/MSSPServer/g2/verifytss";
		VERIFY_TSS_WITH_CERT_URL = msspConfig.getHost() + "/MSSPServer/g2/verifytsswithcert";
		ADD_SIGN_DOCU_GROUP_URL = msspConfig.getHost() + "/MSSPServer/g2/adddocugroup";
		ADD_EN_SIGN_DOCU_GROUP_URL = msspConfig.getHost() + "/MSSPServer/g2/addendocugroup";
		GET_SIGN_DOCU_GROUP_RESULT_URL = msspConfig.getHost() + "/MSSPServer/g2/getdocugroupresult";
		SET_DOCU_GROUP_SYNC_FINISH_URL = msspConfig.getHost() + "/MSSPServer/g2/setdocugroupsyncfinish";
		REQUEST_EN_ONCE_CERT_URL = msspConfig.getHost() + "/MSSPServer/g2/reqenoncecert";
		REQUEST_CERT_PROXY_URL = msspConfig.getHost() + "/MSSPServer/g2/reqcertproxy";
		QUERY_USER_INFO_URL = msspConfig.getHost() + "/MSSPServer/g2/queryuserinfo";
		USER_AUTH_SIGN_DATA_URL = msspConfig.getHost() + "/MSSPServer/g2/userauthsigndata";
		QUERY_SIGN_DOCU_INFO_URL = msspConfig.getHost() + "/MSSPServer/g2/querysigndocuinfo";
		ADD_SIGN_DATA_GROUP_URL = msspConfig.getHost() + "/MSSPServer/g2/addsigndatagroup";
		AUTH_INFO_SIGN_DATA_URL = msspConfig.getHost() + "/MSSPServer/g2/authinfosigndata";
		UPDATE_USER_AUTH_PIN_URL = msspConfig.getHost() + "/MSSPServer/g2/updateuserauthpin";
		REQUEST_CERT_URL = msspConfig.getHost() + "/MSSPServer/g2/requestcert";
		REQUEST_CERT2_URL = msspConfig.getHost() + "/MSSPServer/g2/requestcert2";
		REQUEST_ENTERPRISE_CERT_URL = msspConfig.getHost() + "/MSSPServer/g2/reqenterprisecert2";
		UPDATE_ENTERPRISE_CERT_STATE_URL = msspConfig.getHost() + "/MSSPServer/g2/updateencertstate";
		ENTERPRISE_CERT_SIGN_URL = msspConfig.getHost() + "/MSSPServer/g2/enterpristsign";
		UPDATE_USER_FACE_IMAGE_URL = msspConfig.getHost() + "/MSSPServer/g2/updateuserfaceimage";
		UPDATE_USER_AUTHCODE_URL = msspConfig.getHost() + "/MSSPServer/g2/updateuserauthcode";
		COMPARE_USER_FACE_IMAGE_URL = msspConfig.getHost() + "/MSSPServer/g2/compareuserfaceimage";
	}

	/**
	 * Signs the JSON text of data, which callers pass as the request's own body, and stores the
	 * signer serial, the signature, the algorithm SHA1withRSA and version 2.0 on the request. If
	 * the request already carries a signature, nothing happens, so calling this twice keeps the
	 * first signature. Only data is signed while the whole request is serialized later, so a body
	 * field changed after this call would no longer match the signature. Problems are thrown as
	 * plain Exception, and every caller wraps them in MSSPClientException.
	 */
	private void checkSignature(MSSPRequestSignBase request, Object data) throws Exception{
		//满足未签名才开始执行签名代码
		if(StringUtils.isEmpty(request.getSignature())){
			// The serial and key are loaded only when one of them is missing, then kept for later
			// requests. The PKCS#12 and its password must both be non-empty in the configuration,
			// otherwise signing stops here before the keystore is opened.
			if(StringUtils.isEmpty(mssgCertSN) || mssgPrivateKey == null){
				String p12 = msspConfig.getPkcs12();
				String p12pwd = msspConfig.getPkcs12Pwd();
				if(StringUtils.isEmpty(p12) || StringUtils.isEmpty(p12pwd)){
					throw new Exception("请确保配置文件存在，且证书配置正确。");
				}

	            mssgCertSN = RSACryptoUtils.getCertSN(p12, p12pwd);
	            mssgPrivateKey = RSACryptoUtils.p12Toprivate(p12, p12pwd);

			}

			// Uses the same JSONUtils.Object2JSON2 that later turns the full request into the POST
			// body. An empty result aborts signing instead of producing a signature over nothing.
			String json = JSONUtils.Object2JSON2(data);
			if(StringUtils.isEmpty(json)){
				throw new Exception("待签名数据有误。");
			}
			request.setSignerSN(mssgCertSN);
			// Signs the UTF-8 bytes of the body JSON with the cached key. The literal SHA1withRSA
			// is also written to signAlgo two lines below, so the two must change together or the
			// request would name a different algorithm than the one used.
			String sign = RSACryptoUtils.signature(json.getBytes("UTF-8"), "SHA1withRSA", mssgPrivateKey);
			request.setSignature(sign);
			request.setSignAlgo("SHA1withRSA");
			request.setVersion("2.0");
		}
	}
	
	/**
	 * Wraps HTTPUtils.post with wall-clock timing taken just before and after the call. The raw
	 * reply and the elapsed milliseconds are logged at debug level. Transport exceptions pass
	 * through unchanged and each caller wraps them with the endpoint address. The reply is
	 * returned as text; callers treat a null parse result as an invalid reply.
	 */
	private String POST(String URL, String data, long timeOut) throws Exception {
		long begin = System.currentTimeMillis();
		String res = HTTPUtils.post(URL, data, timeOut);
		long end = System.currentTimeMillis();
		log.debug("MSSP2Client Server Return Info:" + res);
		log.debug("连接服务耗时：" + (end - begin) + "ms，服务地址：" + URL);
		return res;
	}

	//============SignDocuInfoTBS依赖接口================
	/**
	 * 会话内发送待签名文档
	 *
	 * @param docuName 文档名称(必填)
	 * @param signAlgo 签名算法类型(必填)
	 * @param viewURL 用户查看文档URL(必填)
	 * @param lastDate 最晚处理时间(必填)
	 * @param docuDesc 签名摘要介绍
	 * @param identity 签名身份信息(必填)
	 * @param appId 应用ID(必填)
	 * @return signDocuJobId 签名任务ID
	 * @throws MSSPClientException
	 */
	public String addSignDocuJob(String docuName, SignAlgoType signAlgo, String viewURL,
								 long lastDate, String docuDesc, Map<IdentityType, String> identity,
								 String appId) throws MSSPClientException{
		// Delegates with hash1 null. The next overload then passes signType null, which the full
		// form turns into SIGN, so this call sends a SIGN job without a hash.
		return addSignDocuJob(docuName, signAlgo, viewURL, lastDate, docuDesc, identity, null, appId);
	}
	
	/**
	 * 会话内发送待签名文档
	 * 
	 * @param docuName 文档名称(必填)
	 * @param signAlgo 签名算法类型(必填)
	 * @param viewURL 用户查看文档URL(必填)
	 * @param lastDate 最晚处理时间(必填)
	 * @param docuDesc 签名摘要介绍
	 * @param identity 签名身份信息(必填)
	 * @param hash1 待签名文档哈希值
	 * @param appId 应用ID(必填)
	 * @return signDocuJobId 签名任务ID
	 * @throws MSSPClientException
	 */
	public String addSignDocuJob(String docuName, SignAlgoType signAlgo, String viewURL,
			long lastDate, String docuDesc, Map<IdentityType, String> identity,
			String hash1, String appId) throws MSSPClientException {
		// Passes signType null, which the full overload replaces with SIGN before signing.
		return addSignDocuJob(docuName, signAlgo, viewURL, lastDate, docuDesc, identity, hash1, appId, null);
	}

	/**
	 * 会话内发送待签名文档
	 *
	 * @param docuName 文档名称(必填)
	 * @param signAlgo 签名算法类型(必填)
	 * @param viewURL 用户查看文档URL(必填)
	 * @param lastDate 最晚处理时间(必填)
	 * @param fileDesc 签名摘要介绍
	 * @param identity 签名身份信息(必填)
	 * @param hash1 待签名文档哈希值
	 * @param appId 应用ID(必填)
	 * @param signType 签名类型，签名操作（SIGN）和授权签名（AUTHORIZE_SIGN）(选填)
	 * @return signDocuJobId 签名任务ID
	 * @throws MSSPClientException
	 */
	public String addSignDocuJob(String docuName, SignAlgoType signAlgo, String viewURL,
								 long lastDate, String fileDesc, Map<IdentityType, String> identity,
								 String hash1, String appId, String signType) throws MSSPClientException {
		log.debug("MSSP2Client.addSignDocuJob Input Data: " + String.format(
				"{\"docuName\":\"%s\",\"signAlgo\":\"%s\",\"viewURL\":\"%s\",\"lastDate\":\"%d\",\"fileDesc\":\"%s\",\"identity\":\"%s\",\"hash1\":\"%s\",\"appId\":\"%s\"}",
				docuName, signAlgo, viewURL, lastDate, fileDesc , JSONUtils.Object2JSON2(identity), hash1, appId));
		// docuName, signAlgo, viewURL and appId are required. fileDesc and hash1 may be empty and
		// are sent as given. lastDate is a primitive, so it cannot be missing and is checked
		// against the clock further down instead.
		if(StringUtils.isEmpty(docuName) || signAlgo == null || StringUtils.isEmpty(viewURL) || StringUtils.isEmpty(appId)){
			throw new MSSPClientException("必填项不能为空。");
		}
		// viewURL is parsed with java.net.URL, and only protocols whose lowercase name starts with
		// http are accepted, which covers http and https. A value without a scheme fails to parse
		// and is reported as a format error, and a scheme such as ftp is rejected.
		if(!StringUtils.isEmpty(viewURL)){
			URL url = null;
			try {
				url = new URL(viewURL);
			} catch (MalformedURLException e) {
				throw new MSSPClientException("viewURL格式校验失败。");
			}
			if(!url.getProtocol().toLowerCase().startsWith("http")){
				throw new MSSPClientException("viewURL只支持HTTP和HTTPS协议。");
			}
		}
		// Identity rule: an MSSP_ID entry alone is enough; without it, MOBILE, NAME and SF must
		// all be present. Only the presence of each key is checked, so an entry whose value is
		// empty still passes. The map is read directly and must be non-null.
		if(!identity.containsKey(IdentityType.MSSP_ID)){
			if(!identity.containsKey(IdentityType.MOBILE) || !identity.containsKey(IdentityType.NAME)
					|| !identity.containsKey(IdentityType.SF)){
				throw new MSSPClientException("身份信息不足，需要填写MSSPID或者姓名手机身份证号。");
			}
		}
		// lastDate is an absolute time in epoch milliseconds, compared with the local clock.
		// 10800000 ms is 3 × 60 × 60 × 1000, so the deadline must lie at least three hours ahead.
		// For example, now plus 2 h 59 min gives a difference of 10,740,000, which is below the
		// limit and throws.
		if(lastDate - System.currentTimeMillis() < 10800000l){
			throw new MSSPClientException("签名过期时间太短，不应低于3小时。");
		}

		// The request wraps a SignDocuInfoTBS body. Only the body is signed, and the signature
		// fields are written onto the request itself.
		AddSignDocuRequest request = new AddSignDocuRequest();
		SignDocuInfoTBS tbs = new SignDocuInfoTBS();
		request.setSignDocuInfoTBS(tbs);
		tbs.setAppId(appId);
		tbs.setDocuName(docuName);
		tbs.setFileDesc(fileDesc);
		tbs.setHash1(hash1);
		// Each identity entry is copied into the body's string-keyed map, with the IdentityType's
		// toString() as key, so the server receives the enum names as text keys.
		for(IdentityType i:identity.keySet()){
			tbs.getIdentityInfo().put(i.toString(), identity.get(i));
		}
		tbs.setLastDate(lastDate);
		// The body carries the algorithm as text, from signAlgo.toString(), not as the enum.
		tbs.setSignAlgo(signAlgo.toString());
		tbs.setViewURL(viewURL);
		// 签名类型，默认值是SIGN（签名操作）
		if(StringUtils.isEmpty(signType)){
			tbs.setSignType("SIGN");
		}else {
			// 只接受SIGN和AUTHORIZE_SIGN
			if(StringUtils.compare(signType, "SIGN") || StringUtils.compare(signType, "AUTHORIZE_SIGN")){
				// Only these two literals are accepted. Any other non-empty value throws with the
				// offending value appended. Nothing has been signed or sent at that point, so the
				// partly filled body is simply discarded.
				tbs.setSignType(signType);
			}else{
				throw new MSSPClientException("签名操作类型错误。" + signType);
			}
		}

		// Signing comes after every body field is set. If it fails, for example because the
		// PKCS#12 settings are missing, the underlying exception's text is appended to the message
		// but the exception is not kept as cause.
		try {
			checkSignature(request, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		
		// The whole request, body plus signer serial, signature, algorithm and version, becomes
		// the POST body.
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.ADD_SIGN_DOCU_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.ADD_SIGN_DOCU_URL, e);
		}
		// A null parse result means the reply could not be mapped to AddSignDocuResponse. It is
		// logged in full and reported with the endpoint address.
		AddSignDocuResponse response = JSONUtils.JSON2Object(res, AddSignDocuResponse.class);
		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.ADD_SIGN_DOCU_URL);
		}
		// errCode "0" is success. Any other code is a business failure, and its code and message
		// are joined without a separator into the exception text.
		if(!StringUtils.compare(response.getErrCode(), "0")){
			log.error(response.getErrMsg());
			throw new MSSPClientException("发送文档失败  "+ response.getErrCode() + response.getErrMsg());
		}
		// The job ID is returned as the reply carries it, without an emptiness check.
		return response.getSignDocuJobID();
	}

	//========会话内发送待签名文档（带位置信息）========
	public String addSignDocuJobWithLocation(String docuName, SignAlgoType signAlgo, String viewURL,
										 long lastDate, String fileDesc, Map<IdentityType, String> identity,
										 String hash1, String appId, String signType, String signLocation)
			throws MSSPClientException {
		// hash1 is turned into the empty string, not null, so the debug line can log its length
		// instead of its content; the empty string is then what the body carries.
		if (hash1 == null){
			hash1 = "";
		}
		log.debug("MSSP2Client.addSignDocuJobWithLocation Input Data: " + String.format(
				"{\"docuName\":\"%s\",\"signAlgo\":\"%s\",\"viewURL\":\"%s\",\"lastDate\":\"%d\",\"fileDesc\":\"%s\",\"identity\":\"%s\",\"hash1.lemgth\":\"%d\",\"appId\":\"%s\"}",
				docuName, signAlgo, viewURL, lastDate, fileDesc , JSONUtils.Object2JSON2(identity), hash1.length(), appId));
		// Same required-field, viewURL, identity and three-hour rules as addSignDocuJob. The extra
		// field signLocation is neither required nor validated.
		if(StringUtils.isEmpty(docuName) || signAlgo == null || StringUtils.isEmpty(viewURL)
				|| StringUtils.isEmpty(appId)){
			throw new MSSPClientException("必填项不能为空。");
		}
		if(!StringUtils.isEmpty(viewURL)){
			URL url = null;
			try {
				url = new URL(viewURL);
			} catch (MalformedURLException e) {
				throw new MSSPClientException("viewURL格式校验失败。");
			}
			if(!url.getProtocol().toLowerCase().startsWith("http")){
				throw new MSSPClientException("viewURL只支持HTTP和HTTPS协议。");
			}
		}
		if(!identity.containsKey(IdentityType.MSSP_ID)){
			if(!identity.containsKey(IdentityType.MOBILE) || !identity.containsKey(IdentityType.NAME)
					|| !identity.containsKey(IdentityType.SF)){
				throw new MSSPClientException("身份信息不足，需要填写MSSPID或者姓名手机身份证号。");
			}
		}
		if(lastDate - System.currentTimeMillis() < 10800000l){
			throw new MSSPClientException("签名过期时间太短，不应低于3小时。");
		}

		AddSignDocuWithLocationRequest request = new AddSignDocuWithLocationRequest();
		SignDocuWithLocationTbs tbs = new SignDocuWithLocationTbs();
		request.setSignDocuWithLocationTbs(tbs);
		tbs.setAppId(appId);
		tbs.setDocuName(docuName);
		tbs.setFileDesc(fileDesc);
		tbs.setHash1(hash1);
		// signLocation is passed through exactly as given, including null.
		tbs.setSignLocation(signLocation);
		for(IdentityType i:identity.keySet()){
			tbs.getIdentityInfo().put(i.toString(), identity.get(i));
		}
		tbs.setLastDate(lastDate);
		tbs.setSignAlgo(signAlgo.toString());
		tbs.setViewURL(viewURL);
		// 签名类型，默认值是SIGN（签名操作）
		if(StringUtils.isEmpty(signType)){
			tbs.setSignType("SIGN");
		}else {
			// 只接受SIGN和AUTHORIZE_SIGN
			if(StringUtils.compare(signType, "SIGN") || StringUtils.compare(signType, "AUTHORIZE_SIGN")){
				tbs.setSignType(signType);
			}else{
				throw new MSSPClientException("签名操作类型错误。" + signType);
			}
		}

		try {
			checkSignature(request, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}

		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			// Posts to the location endpoint and parses the reply as
			// AddSignDocuWithLocationResponse. The error handling below matches addSignDocuJob.
			res = POST(this.ADD_SIGN_DOCU_WITH_LOCATION_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.ADD_SIGN_DOCU_WITH_LOCATION_URL, e);
		}
		AddSignDocuWithLocationResponse response = JSONUtils.JSON2Object(res, AddSignDocuWithLocationResponse.class);
		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.ADD_SIGN_DOCU_WITH_LOCATION_URL);
		}
		if(!StringUtils.compare(response.getErrCode(), "0")){
			log.error(response.getErrMsg());
			throw new MSSPClientException("发送文档失败  "+ response.getErrCode() + response.getErrMsg());
		}
		return response.getSignDocuJobID();
	}

	//============SignTSSTbs依赖接口================
	/**
	 * 获取时间戳签名
	 * 
	 * @param signData 待签名数据
	 * @param signAlgo 签名算法类型
	 * @param appId 应用ID
	 * @return signture 数字签名值
	 * @throws MSSPClientException
	 */
	public String signTSS(String signData, SignTSSAlgoType signAlgo, String appId) throws MSSPClientException {
		log.debug("MSSP2Client.signTSS Input Data: " + String.format(
				"{\"data\":\"%s\",\"signAlgo\":\"%s\",\"appId\":\"%s\"}",
				signData, signAlgo, appId));
		// All three inputs are required. signData goes into the body as given, with no Base64
		// step, unlike addSignWebPageJob and addSignDataGroup, which encode their payloads.
		if(StringUtils.isEmpty(signData) || signAlgo == null || StringUtils.isEmpty(appId)){
			throw new MSSPClientException("必填项不能为空。");
		}
		
		SignTSSRequest request = new SignTSSRequest();
		SignTSSTbs tbs = new SignTSSTbs();
		request.setSignTSSTbs(tbs);
		tbs.setAppId(appId);
		tbs.setData(signData);
		// The SignTSSAlgoType enum is sent by its toString() text.
		tbs.setSignAlgo(signAlgo.toString());
		
		try {
			checkSignature(request, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.TSS_SIGN_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.TSS_SIGN_URL, e);
		}
		SignTSSResponse response = JSONUtils.JSON2Object(res, SignTSSResponse.class);
		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.TSS_SIGN_URL);
		}
		// A non-zero errCode throws. On success the signature value from the reply is returned as
		// is.
		if(!StringUtils.compare(response.getErrCode(), "0")){
			log.error(response.getErrMsg());
			throw new MSSPClientException("时间戳签名失败  "+ response.getErrCode() + response.getErrMsg());
		}
		return response.getSignature();
	}
	
	//============签名任务扫码依赖接口==============
	/**
	 * 推送待签名文档Hash
	 * 
	 * @param docuId 待签名文档ID
	 * @param lastDate 最晚处理时间
	 * @param hash1 文档Hash值
	 * @param appId 应用ID
	 * @param signLocation 签名位置信息
	 * @throws MSSPClientException
	 */
	public void pushSignDocuHash(String docuId, long lastDate, String hash1, String appId, String signLocation)
			throws MSSPClientException {
		log.debug("MSSP2Client.pushSignDocuHash Input Data: " + String.format(
				"{\"docuId\":\"%s\",\"lastDate\":\"%d\",\"hash1\":\"%s\",\"appId\":\"%s\"}",
				docuId, lastDate, hash1, appId));
		// docuId, hash1 and appId are required. signLocation is optional and passed through
		// unchecked.
		if(StringUtils.isEmpty(docuId) || StringUtils.isEmpty(hash1)
				|| StringUtils.isEmpty(appId)){
			throw new MSSPClientException("必填项不能为空。");
		}
		// Here the deadline must be at least 30000 ms, that is 30 seconds, ahead of the local
		// clock, far less than the three hours required when a job is created. For example, now
		// plus 20 s gives 20000, below 30000, and is rejected.
		if(lastDate - System.currentTimeMillis() < 30000l){
			throw new MSSPClientException("签名过期时间太短，不应低于30秒。");
		}
		
		PushHash1Request request = new PushHash1Request();
		PushHash1Tbs tbs = new PushHash1Tbs();
		request.setPushHash1Tbs(tbs);
		tbs.setAppId(appId);
		tbs.setDocuId(docuId);
		tbs.setHash1(hash1);
		tbs.setLastDate(lastDate);
		tbs.setSignLocation(signLocation);

		try {
			checkSignature(request, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.PUSH_HASH1_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.PUSH_HASH1_URL, e);
		}
		PushHash1Response response = JSONUtils.JSON2Object(res, PushHash1Response.class);
		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.PUSH_HASH1_URL);
		}
		// There is no return value. Success shows only as the absence of an exception, and an
		// errCode other than "0" throws with the server's code and message.
		if(!StringUtils.compare(response.getErrCode(), "0")){
			log.error(response.getErrMsg());
			throw new MSSPClientException("发送文档失败  "+ response.getErrCode() + response.getErrMsg());
		}
	}
	
	/**
	 * 查询签名用户状态信息
	 * 
	 * @param appId 应用ID（必填）
	 * @param msspId 用户MSSPID，未填时需填写用户证件信息
	 * @param name 用户姓名
	 * @param idCardType 用户证件类型
	 * @param idCard 用户证件号码
	 * @return 用户状态信息
	 * @throws MSSPClientException
	 */
	public UserStateInfo queryUserState(String appId, String msspId, String name,
			String idCardType, String idCard ) throws MSSPClientException {
		log.debug("MSSP2Client.queryUserState Input Data: " + String.format(
				"{\"appId\":\"%s\",\"msspId\":\"%s\",\"name\":\"%s\",\"idCardType\":\"%s\",\"idCard\":\"%s\"}",
				appId, msspId, name, idCardType, idCard));
		// appId is required on its own and fails with its own message before the identity check.
		if(StringUtils.isEmpty(appId)){
			throw new MSSPClientException("App ID不能为空。");
		}
		// Either msspId, or both idCardType and idCard, must be given; name is optional and never
		// checked. For example, msspId empty with idCardType set and idCard empty is rejected,
		// while msspId alone is accepted with every card field empty.
		if(StringUtils.isEmpty(msspId) && (StringUtils.isEmpty(idCardType) || StringUtils.isEmpty(idCard))){
			throw new MSSPClientException("用户身份信息不足，无法查询。");
		}
		UserStateInfo userInfo = new UserStateInfo();
		
		QueryUserStateRequest request = new QueryUserStateRequest();
		QueryUserStateTbs tbs = new QueryUserStateTbs();
		request.setQueryUserStateTbs(tbs);
		tbs.setAppId(appId);
		tbs.setMsspId(msspId);
		tbs.setIdCard(idCard);
		tbs.setIdCardType(idCardType);
		tbs.setUserName(name);
		
		try {
			// The body is signed through the request's getter right after it was attached. A
			// failure here is reported as a local signing failure, with the cause's text appended.
			checkSignature(request, request.getQueryUserStateTbs());
		} catch (Exception e) {
			throw new MSSPClientException("本地签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.QUERY_USER_STATE_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.QUERY_USER_STATE_URL, e);
		}
		QueryUserStateResponse response = JSONUtils.JSON2Object(res, QueryUserStateResponse.class);
		if (response == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("查询用户状态信息失败  " + response.getErrCode() + response.getErrMsg());
		}
		// Matching properties are copied from the reply into the new UserStateInfo. userState is
		// then set from the reply's state, a pair whose names differ, so it is set explicitly.
		BeanUtils.copyProperties(userInfo, response);
		userInfo.setUserState(response.getState());
		return userInfo;
	}
	
	/**
	 * 查询签名用户绑定设备
	 * 
	 * @param appId 应用ID（必填）
	 * @param msspId 用户MSSPID
	 * @return deviceList 用户在平台上绑定的设备信息列表。
	 * @throws MSSPClientException
	 */
	public List<UserMobile> queryUserDevice(String appId, String msspId) throws MSSPClientException {
		log.debug("MSSP2Client.queryUserDevice Input Data: " + String.format(
				"{\"appId\":\"%s\",\"msspId\":\"%s\"}",
				appId, msspId));
		if(StringUtils.isEmpty(appId)){
			throw new MSSPClientException("App ID不能为空。");
		}
		// Unlike queryUserState, msspId is mandatory here and there is no fallback to ID-card
		// fields.
		if(StringUtils.isEmpty(msspId)){
			throw new MSSPClientException("用户身份信息不足，无法查询。");
		}
		
		QueryUserDeviceRequest request = new QueryUserDeviceRequest();
		QueryUserDeviceTbs tbs = new QueryUserDeviceTbs();
		request.setQueryUserDeviceTbs(tbs);
		tbs.setAppId(appId);
		tbs.setMsspId(msspId);
		
		try {
			checkSignature(request, request.getQueryUserDeviceTbs());
		} catch (Exception e) {
			throw new MSSPClientException("本地签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.QUERY_USER_DEVICE_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.QUERY_USER_DEVICE_URL, e);
		}
		QueryUserDeviceResponse response = JSONUtils.JSON2Object(res, QueryUserDeviceResponse.class);
		if (response == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("查询用户设备信息失败  " + response.getErrCode() + response.getErrMsg());
		}
		
		
		// The result list is never null. A missing or empty device list in the reply gives an
		// empty ArrayList, and otherwise each DeviceInfo is copied into a new UserMobile in the
		// reply's order.
		List<UserMobile> deviceList = new ArrayList<UserMobile>();
		if(response.getDeviceList() != null && response.getDeviceList().size() >= 1){
			for(DeviceInfo deviceInfo:response.getDeviceList()){
				UserMobile device = new UserMobile();
				BeanUtils.copyProperties(device, deviceInfo);
				deviceList.add(device);
			}
		}
		return deviceList;
	}
	
	/**
	 * 查询签名用户设备绑定证书信息
	 * 
	 * @param appId 应用ID（必填）
	 * @param msspId 签名用户MSSPID（必填）
	 * @param deviceId 用户设备ID
	 * @return certList 该用户在该设备上绑定的证书信息
	 * @throws MSSPClientException
	 */
	public List<UserCert> queryUserDeviceCert(String appId, String msspId, String deviceId)
			throws MSSPClientException {
		log.debug("MSSP2Client.queryUserDeviceCert Input Data: " + String.format(
				"{\"appId\":\"%s\",\"msspId\":\"%s\",\"deviceId\":\"%s\"}",
				appId, msspId, deviceId));
		if(StringUtils.isEmpty(appId)){
			throw new MSSPClientException("App ID不能为空。");
		}
		// msspId is required. deviceId is optional and is sent as given, including null.
		if(StringUtils.isEmpty(msspId)){
			throw new MSSPClientException("用户身份信息不足，无法查询。");
		}
		
		QueryUserDeviceCertRequest request = new QueryUserDeviceCertRequest();
		QueryUserDeviceCertTbs tbs = new QueryUserDeviceCertTbs();
		request.setQueryUserDeviceCertTbs(tbs);
		tbs.setAppId(appId);
		tbs.setMsspId(msspId);
		tbs.setDeviceId(deviceId);
		
		try {
			checkSignature(request, request.getQueryUserDeviceCertTbs());
		} catch (Exception e) {
			throw new MSSPClientException("本地签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.QUERY_USER_DEVICE_CERT_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.QUERY_USER_DEVICE_CERT_URL, e);
		}
		QueryUserDeviceCertResponse response = JSONUtils.JSON2Object(res, QueryUserDeviceCertResponse.class);
		if (response == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("查询用户设备证书失败  " + response.getErrCode() + response.getErrMsg());
		}
		
		// Same conversion as the device list: a missing or empty certificate list gives an empty
		// result, and otherwise each UserCertInfo becomes a UserCert by property copy, in reply
		// order.
		List<UserCert> certList = new ArrayList<UserCert>();
		if(response.getCertList() != null && response.getCertList().size() >= 1){
			for(UserCertInfo certInfo:response.getCertList()){
				UserCert cert = new UserCert();
				BeanUtils.copyProperties(cert, certInfo);
				certList.add(cert);
			}
		}
		return certList;
	}
	
	/**
	 * 删除或注销用户在该设备上的证书信息
	 * 
	 * @param appId 应用ID（必填）
	 * @param msspId 签名用户MSSPID（必填）
	 * @param deviceId 用户设备ID
	 * @throws MSSPClientException
	 */
	public void deleteUserDeviceCert(String appId, String msspId, String deviceId) throws MSSPClientException {
		log.debug("MSSP2Client.deleteUserDeviceCert Input Data: " + String.format(
				"{\"appId\":\"%s\",\"msspId\":\"%s\",\"deviceId\":\"%s\"}",
				appId, msspId, deviceId));
		if(StringUtils.isEmpty(appId)){
			throw new MSSPClientException("App ID不能为空。");
		}
		if(StringUtils.isEmpty(msspId)){
			// appId and msspId are required. deviceId is passed through unchecked, so what an
			// empty deviceId selects is decided by the server.
			throw new MSSPClientException("用户身份信息不足，无法查询。");
		}
		
		DeleteUserDeviceCertRequest request = new DeleteUserDeviceCertRequest();
		DeleteUserDeviceCertTbs tbs = new DeleteUserDeviceCertTbs();
		request.setDeleteUserDeviceCertTbs(tbs);
		tbs.setAppId(appId);
		tbs.setMsspId(msspId);
		tbs.setDeviceId(deviceId);
		
		try {
			checkSignature(request, request.getDeleteUserDeviceCertTbs());
		} catch (Exception e) {
			throw new MSSPClientException("本地签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.DELETE_USER_DEVICE_CERT_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.DELETE_USER_DEVICE_CERT_URL, e);
		}
		DeleteUserDeviceCertResponse response = JSONUtils.JSON2Object(res, DeleteUserDeviceCertResponse.class);
		if (response == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		// There is no return value. A non-zero errCode throws with the server's code and message,
		// and success returns silently.
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("注销用户设备证书失败  " + response.getErrCode() + response.getErrMsg());
		}
	}
	
	//============印章系统依赖接口==============
	/**
	 * 添加网页签名Job
	 * 
	 * @param signWebPageInfo 待签名网页信息
	 * @return 网页签名任务token
	 * @throws MSSPClientException
	 */
	public String addSignWebPageJob(SignWebPageInfo signWebPageInfo) throws MSSPClientException {
		// signWebPageInfo must be non-null, because it is logged and then read field by field.
		log.debug("MSSP2Client.addSignWebPageJob Input Data: " + JSONUtils.Object2JSON2(signWebPageInfo));

		AddSignWebPageRequest signRequest = new AddSignWebPageRequest();
		AddSignWebPageTbs tbs = new AddSignWebPageTbs();
		// The bean's signAlgo goes into the body's algoPolicy field.
		tbs.setAlgoPolicy(signWebPageInfo.getSignAlgo());
		tbs.setAppId(signWebPageInfo.getAppId());
		// The body carries StringUtils.base64Encode of signData. The caller therefore passes raw
		// content; text that is already encoded would be encoded a second time.
		tbs.setData(StringUtils.base64Encode(signWebPageInfo.getSignData()));
		
		// dataType must match CLEAR_DATA or HASH_DATA, and anything else stops the call before
		// signing.
		if(StringUtils.compare(signWebPageInfo.getDataType(), "CLEAR_DATA") || StringUtils.compare(signWebPageInfo.getDataType(), "HASH_DATA")){
			tbs.setDataType(signWebPageInfo.getDataType());
		} else {
			throw new MSSPClientException("数据类型只支持CLEAR_DATA和HASH_DATA");
		}
		
		tbs.setMsspId(signWebPageInfo.getMsspId());
		tbs.setMemo(signWebPageInfo.getMemo());
		tbs.setExpDate(signWebPageInfo.getExpDate());
		tbs.setViewURL(signWebPageInfo.getViewURL());
		tbs.setSealImage(signWebPageInfo.getSealImage());
		tbs.setSealInfo(signWebPageInfo.getSealInfo());
		// signType must be SIGN or AUTHORIZE_SIGN. There is no defaulting step here, unlike
		// addSignDocuJob, so the caller has to supply one of the two.
		if(StringUtils.compare(signWebPageInfo.getSignType(), "SIGN") || StringUtils.compare(signWebPageInfo.getSignType(), "AUTHORIZE_SIGN")){
			tbs.setSignType(signWebPageInfo.getSignType());
		} else {
			throw new MSSPClientException("签名类型错误，只能是SIGN或AUTHORIZE_SIGN");
		}
		// Replaced only on the success path. Every other path throws, so this initial empty value
		// is never returned.
		String signtoken = "";

		signRequest.setAddSignWebPageTbs(tbs);
		try {
			checkSignature(signRequest, tbs);
		} catch (Exception e) {
			// Unlike most methods, a signing failure here keeps the original exception as cause
			// instead of appending its text.
			throw new MSSPClientException("Data format Error:", e);
		}

		String Req = JSONUtils.Object2JSON2(signRequest);
		String respStr = null;
		try {
			respStr = POST(this.ADD_SIGN_WEBPAGE_JOB_URL, Req, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("HTTP Get Error:" + this.ADD_SIGN_WEBPAGE_JOB_URL, e);
		}
		AddSignDataJobResponse resp = JSONUtils.JSON2Object(respStr, AddSignDataJobResponse.class);
		if(resp == null){
			log.error("网络错误，收到无效应答。" + respStr);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		// errCode "0" yields the signing token. Any other code throws with code and message
		// joined; for example, code 1001 with message X gives the text 1001X.
		if (StringUtils.compare(resp.getErrCode(), "0")){
			signtoken = resp.getSigntoken();
		}else{
			throw new MSSPClientException(resp.getErrCode()+resp.getErrMsg());
		}
		return signtoken;
	}
	
	/**
	 * 查询签名结果
	 * 
	 * @param signId 网页签名任务token
	 * @return 网页签名结果信息
	 * @throws MSSPClientException
	 */
	public SignWebPageResult querySignWebPageJob(String signId)	throws MSSPClientException {
		log.debug("MSSP2Client.querySignWebPageJob Input Data: " + String.format(
				"{\"signId\":\"%s\"}",
				signId));
		// There is no separate body object: the request carries only signId, and checkSignature
		// signs signId's own JSON form. signId is not validated before signing.
		SignWebPageResult ret = new SignWebPageResult();
		QuerySignWebPageJobRequest request = new QuerySignWebPageJobRequest();
		request.setSignId(signId);
		try {
			checkSignature(request, signId);
		} catch (Exception e) {
			throw new MSSPClientException("本地签名失败  " + e);
		}
		
		String respStr = null;
		try {
			respStr = POST(this.QUERY_SIGN_WEBPAGE_JOB_URL, JSONUtils.Object2JSON2(request), msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("HTTP Get Error:" + this.QUERY_SIGN_WEBPAGE_JOB_URL, e);
		}
		QuerySignWebPageJobResponse resp = JSONUtils.JSON2Object(respStr, QuerySignWebPageJobResponse.class);
		if(resp == null){
			log.error("网络错误，收到无效应答。" + respStr);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		// Only signAlgo, signStatus and signResult are copied into the result; the other reply
		// fields are dropped. A non-zero errCode throws with code and message.
		if (StringUtils.compare(resp.getErrCode(), "0")) {
			ret.setSignAlgo(resp.getSignAlgo());
			ret.setSignStatus(resp.getSignStatus());
			ret.setSignResult(resp.getSignResult());
		}else{
			throw new MSSPClientException(resp.getErrCode()+resp.getErrMsg());
		}
		return ret;
	}
	
	//===============第三方验证时间戳签名==============================
	/**
	 * 验证时间戳签名
	 * 
	 * @param signture 需要验证的时间戳签名结果
	 * @param signData 待签名数据
	 * @param signAlgo 签名算法类型
	 * @param appId 应用ID
	 * @return VerifyTSSDataInfo 验签结果和签名时间
	 * @throws MSSPClientException
	 */
	public VerifyTSSDataInfo verifyTSSData(String signture, String signData, SignTSSAlgoType signAlgo, String appId) throws MSSPClientException {
		VerifyTSSDataInfo ret = new VerifyTSSDataInfo();
		log.debug("MSSP2Client.verifyTSSData Input Data: " + String.format(
				"{\"signture\":\"%s\",\"data\":\"%s\",\"signAlgo\":\"%s\",\"appId\":\"%s\"}",
				signture, signData, signAlgo, appId));
		// signData, signAlgo and appId are required. signture itself is not part of this check and
		// is sent as given.
		if(StringUtils.isEmpty(signData) || signAlgo == null || StringUtils.isEmpty(appId)){
			throw new MSSPClientException("必填项不能为空。");
		}
		
		// Shares VerifyTSSRequest and VerifyTSSTbs with verifyTSSDataWithCert. This variant leaves
		// cert unset and posts to the plain verify endpoint.
		VerifyTSSRequest request = new VerifyTSSRequest();
		VerifyTSSTbs tbs = new VerifyTSSTbs();
		request.setVerifyTSSTbs(tbs);
		tbs.setAppId(appId);
		tbs.setData(signData);
		tbs.setSignAlgo(signAlgo.toString());
		tbs.setSignture(signture);
		
		try {
			checkSignature(request, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.VERIFY_TSS_SIGN_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.VERIFY_TSS_SIGN_URL, e);
		}
		VerifyTSSResponse response = JSONUtils.JSON2Object(res, VerifyTSSResponse.class);
		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.VERIFY_TSS_SIGN_URL);
		}
		if(!StringUtils.compare(response.getErrCode(), "0")){
			log.error(response.getErrMsg());
			throw new MSSPClientException("验证时间戳签名失败  "+ response.getErrCode() + response.getErrMsg());
		}
		// The verification outcome is not turned into an exception. Whenever errCode is "0" the
		// method returns, and the outcome is reported only through result, together with the time
		// the server gives.
		ret.setResult(response.getResult());
		ret.setTime(response.getTime());
		return ret;
	}
	
	/**
	 * 指定证书验证时间戳签名
	 * 
	 * @param signture 需要验证的时间戳签名结果
	 * @param cert 验签证书
	 * @param signData 待签名数据
	 * @param signAlgo 签名算法类型
	 * @param appId 应用ID
	 * @return VerifyTSSDataInfo 验签结果和签名时间
	 * @throws MSSPClientException
	 */
	public VerifyTSSDataInfo verifyTSSDataWithCert(String signture, String cert,
			String signData, SignTSSAlgoType signAlgo, String appId)
			throws MSSPClientException {
		VerifyTSSDataInfo ret = new VerifyTSSDataInfo();
		log.debug("MSSP2Client.verifyTSSDataWithCert Input Data: " + String.format(
				"{\"signture\":\"%s\",\"cert\":\"%s\",\"data\":\"%s\",\"signAlgo\":\"%s\",\"appId\":\"%s\"}",
				signture, cert, signData, signAlgo, appId));
		// Same required fields as verifyTSSData. cert and signture are not checked, so an empty
		// cert reaches the with-cert endpoint as is.
		if(StringUtils.isEmpty(signData) || signAlgo == null || StringUtils.isEmpty(appId)){
			throw new MSSPClientException("必填项不能为空。");
		}
		
		VerifyTSSRequest request = new VerifyTSSRequest();
		VerifyTSSTbs tbs = new VerifyTSSTbs();
		request.setVerifyTSSTbs(tbs);
		tbs.setAppId(appId);
		tbs.setData(signData);
		tbs.setSignAlgo(signAlgo.toString());
		tbs.setSignture(signture);
		// cert is the only field set here that verifyTSSData leaves unset, and it is placed in the
		// body before signing so it is covered by the signature.
		tbs.setCert(cert);
		
		try {
			checkSignature(request, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.VERIFY_TSS_WITH_CERT_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.VERIFY_TSS_WITH_CERT_URL, e);
		}
		VerifyTSSResponse response = JSONUtils.JSON2Object(res, VerifyTSSResponse.class);
		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.VERIFY_TSS_WITH_CERT_URL);
		}
		if(!StringUtils.compare(response.getErrCode(), "0")){
			log.error(response.getErrMsg());
			throw new MSSPClientException("验证时间戳签名失败  "+ response.getErrCode() + response.getErrMsg());
		}
		ret.setResult(response.getResult());
		ret.setTime(response.getTime());
		return ret;
	}

	//===============签章规则签名==============================
	/**
	 * 添加待签名文档组（根据模板号进行盖章）
	 * 
	 * @param ruleNum 规则模板号
	 * @param signAlgo 签名算法
	 * @param lastDate 最晚处理时间
	 * @param msspId 签名用户MSSPID
	 * @param docuInfo 待签名文档列表
	 * @param appId 应用ID
	 * @param cert 用于验签的证书
	 * @return
	 * @throws MSSPClientException
	 */
	public AddSignDocuGroupResult addSignDocuGroup(String ruleNum, SignAlgoType signAlgo,
			long lastDate, String msspId, List<SignDocuHash> docuInfo, String appId, String cert)
			throws MSSPClientException {
		// Delegates with signType fixed to SIGN. The full overload has no default, so this literal
		// is what makes the short form usable.
		return addSignDocuGroup(ruleNum, "SIGN", signAlgo, lastDate, msspId, docuInfo, appId, cert);
	}
	
	/**
	 * 添加待签名文档组（根据模板号进行盖章）
	 * 
	 * @param ruleNum 规则模板号
	 * @param signType 签名类型，签名操作（SIGN）和授权签名（AUTHORIZE_SIGN）
	 * @param signAlgo 签署算法
	 * @param lastDate 最晚处理时间
	 * @param msspId 签名用户MSSPID
	 * @param docuInfo 待签名文档列表
	 * @param appId 应用ID
	 * @param cert 用于验签的证书
	 * @return
	 * @throws MSSPClientException
	 */
	public AddSignDocuGroupResult addSignDocuGroup(String ruleNum,
			String signType, SignAlgoType signAlgo, long lastDate, String msspId,
			List<SignDocuHash> docuInfo, String appId, String cert)
			throws MSSPClientException {
		log.debug("MSSPClient2.addSignDocuGroup Input Data: " + String.format(
				"{\"ruleNum\":\"%s\",\"signAlgo\":\"%s\",\"lastDate\":\"%d\",\"msspId\":\"%s\",\"docuInfo\":\"%s\",\"appId\":\"%s\"}",
				ruleNum, signAlgo, lastDate, JSONUtils.Object2JSON2(msspId),
				JSONUtils.Object2JSON2(docuInfo), appId));
		// ruleNum, signAlgo, appId and msspId are required. cert and every document field except
		// viewURL are not checked.
		if(StringUtils.isEmpty(ruleNum) || signAlgo == null || StringUtils.isEmpty(appId)){
			throw new MSSPClientException("必填项不能为空。");
		}
		if(StringUtils.isEmpty(msspId)){
			throw new MSSPClientException("身份信息不足，需要填写MSSPID。");
		}
		// Same three-hour rule as single documents: 10800000 ms must lie between now and lastDate.
		if(lastDate - System.currentTimeMillis() < 10800000l){
			throw new MSSPClientException("签名过期时间太短，不应低于3小时。");
		}

		AddSignDocuGroupRequest request = new AddSignDocuGroupRequest();
		SignDocuGroupInfoTbs tbs = new SignDocuGroupInfoTbs();
		request.setSignDocuGroupInfoTbs(tbs);
		tbs.setAppId(appId);
		tbs.setRuleNum(ruleNum);
		tbs.setLastDate(lastDate);
		tbs.setSignAlgo(signAlgo.toString());
		tbs.setMsspId(msspId);
		tbs.setCert(cert);
		// signType has no default here and must be SIGN or AUTHORIZE_SIGN, which is why the
		// shorter overload passes SIGN explicitly.
		if(StringUtils.compare("SIGN", signType) || StringUtils.compare("AUTHORIZE_SIGN", signType)){
			tbs.setSignType(signType);
		} else {
			throw new MSSPClientException("signType格式校验失败。");
		}
		List<SignDocuHashInfo> signDocuInfoList = new ArrayList<SignDocuHashInfo>();
		// docuInfo must be non-null. An empty list passes and sends an empty group. Each entry's
		// viewURL is optional, but when present it must parse and use an http-prefixed protocol,
		// and the first bad URL aborts the whole call before anything is signed or sent.
		for(SignDocuHash data:docuInfo){
			if(!StringUtils.isEmpty(data.getViewURL())){
				URL url = null;
				try {
					url = new URL(data.getViewURL());
				} catch (MalformedURLException e) {
					throw new MSSPClientException("viewURL格式校验失败。");
				}
				if(!url.getProtocol().toLowerCase().startsWith("http")){
					throw new MSSPClientException("viewURL只支持HTTP和HTTPS协议。");
				}
			}

			SignDocuHashInfo target = new SignDocuHashInfo();
			// Each SignDocuHash is copied by matching properties into the wire type
			// SignDocuHashInfo, keeping list order.
			BeanUtils.copyProperties(target, data);
			signDocuInfoList.add(target);
		}
		tbs.setSignDocuInfo(signDocuInfoList);
		
		try {
			checkSignature(request, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.ADD_SIGN_DOCU_GROUP_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.ADD_SIGN_DOCU_GROUP_URL, e);
		}
		AddSignDocuGroupResponse response = JSONUtils.JSON2Object(res, AddSignDocuGroupResponse.class);
		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.ADD_SIGN_DOCU_GROUP_URL);
		}
		if(!StringUtils.compare(response.getErrCode(), "0")){
			log.error(response.getErrMsg());
			throw new MSSPClientException("发送文档失败  "+ response.getErrCode() + response.getErrMsg());
		}
		AddSignDocuGroupResult result = new AddSignDocuGroupResult();
		result.setSignDocuGroupId(response.getSignDocuGroupId());
		List<SignDocuResult> details = new ArrayList<SignDocuResult>();
		// This loop requires a details list in a success reply. getDocuGroupResult, by contrast,
		// leaves details unset when the reply has none. Each SignDocuResultInfo becomes a
		// SignDocuResult by property copy.
		for(SignDocuResultInfo s:response.getDetails()){
			SignDocuResult docu = new SignDocuResult();
			BeanUtils.copyProperties(docu, s);
			details.add(docu);
		}
		result.setDetails(details);
		return result;
	}
	
	/**
	 * 获取签章组的签名结果
	 * 
	 * @param groupId 待签名文档组ID
	 * @param appId 应用ID
	 * @return SignDocuGroupResult 文档组的签名结果
	 */
	public SignDocuGroupResult getDocuGroupResult(String groupId, String appId)
			throws MSSPClientException {
		log.debug("MSSPClient2.getDocuGroupResult Input Data: " + String.format(
				"{\"groupId\":\"%s\",\"appId\":\"%s\"}",
				groupId, appId));
		// Only groupId is required. appId is sent as given, even when empty.
		if(StringUtils.isEmpty(groupId)){
			throw new MSSPClientException("文档组编号不能为空。");
		}
		
		GetSignDocuGroupResultRequest request = new GetSignDocuGroupResultRequest();
		GetSignDocuGroupResultTbs tbs = new GetSignDocuGroupResultTbs();
		request.setGetSignDocuGroupResultTbs(tbs);
		tbs.setAppId(appId);
		tbs.setSignDocuGroupId(groupId);
		
		try {
			checkSignature(request, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.GET_SIGN_DOCU_GROUP_RESULT_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.GET_SIGN_DOCU_GROUP_RESULT_URL, e);
		}
		GetSignDocuGroupResultResponse response = JSONUtils.JSON2Object(res, GetSignDocuGroupResultResponse.class);
		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.GET_SIGN_DOCU_GROUP_RESULT_URL);
		}
		if(!StringUtils.compare(response.getErrCode(), "0")){
			log.error(response.getErrMsg());
			throw new MSSPClientException("获取文档签名结果失败。  "+ response.getErrCode() + response.getErrMsg());
		}
		// The group ID, ruleNum and status are copied explicitly. details is set only when the
		// reply carries a list; otherwise it stays at SignDocuGroupResult's own initial value.
		SignDocuGroupResult result = new SignDocuGroupResult();
		result.setSignDocuGroupId(response.getSignDocuGroupId());
		result.setRuleNum(response.getRuleNum());
		result.setStatus(response.getStatus());
		if(response.getDetails() != null){
			List<SignDocuResult> details = new ArrayList<SignDocuResult>();
			for(SignDocuResultInfo s:response.getDetails()){
				SignDocuResult docu = new SignDocuResult();
				BeanUtils.copyProperties(docu, s);
				details.add(docu);
			}
			result.setDetails(details);
		}
		return result;
	}
	
	//===============企业用户扫码签署一次性证书==============================
	/**
	 * 企业证书申请
	 * @param requestInfo 企业证书申请信息（企业名称、企业信用代码、P10、证书算法必填；未填应用ID时使用配置中的默认AppID）
	 * @return 返回签名证书
	 * @throws MSSPClientException
	 */
	public String requestENOnceCert(RequestEnterpriseCertInfo requestInfo)
			throws MSSPClientException {
		log.debug("MSSPClient2.requestENOnceCert Input Data: " + JSONUtils.Object2JSON2(requestInfo));
		RequestEnOnceCertRequest request = new RequestEnOnceCertRequest();
		if(requestInfo == null){
			throw new MSSPClientException("证书申请信息为空！");
		}
		// algo must be RSA or SM2. The emptiness test runs first, so the comparisons only see a
		// non-empty value.
		if(StringUtils.isEmpty(requestInfo.getAlgo()) || !(
				StringUtils.compare(requestInfo.getAlgo(), "RSA") || 
				StringUtils.compare(requestInfo.getAlgo(), "SM2"))){
			throw new MSSPClientException("证书算法错误！");
		}
		if(StringUtils.isEmpty(requestInfo.getP10())){
			throw new MSSPClientException("证书请求为空！");
		}
		if(StringUtils.isEmpty(requestInfo.getExtDn())){
			throw new MSSPClientException("证书DN为空！");
		}
		// enterpriseName must be non-empty and the credit map non-null. An empty map is accepted,
		// and the map goes into the body's enCodeMap field.
		if(StringUtils.isEmpty(requestInfo.getEnterpriseName()) || 
				requestInfo.getCreditMap() == null){
			throw new MSSPClientException("企业信息为空！");
		}
		
		RequestEnOnceCertTbs requestCertTbs = new RequestEnOnceCertTbs();
		requestCertTbs.setEnterpriseName(requestInfo.getEnterpriseName());
		requestCertTbs.setEnCodeMap(requestInfo.getCreditMap());
		requestCertTbs.setCaChannel(requestInfo.getCaChannel());
		requestCertTbs.setExtDn(requestInfo.getExtDn());
		requestCertTbs.setP10(requestInfo.getP10());
		// AppID fallback: an empty appId in the request info is replaced by the configured
		// default, and if that is empty too the call fails before signing. requestCertProxy,
		// requestCert and requestCert2 use the same fallback.
		if(StringUtils.isEmpty(requestInfo.getAppId())){
			String appId = msspConfig.getDefaultAppId();
			if(StringUtils.isEmpty(appId)){
				throw new MSSPClientException("配置参数中缺少AppID，请确认。");
			}else{
				requestCertTbs.setAppId(appId);
			}
		} else {
			requestCertTbs.setAppId(requestInfo.getAppId());
		}
		requestCertTbs.setExtInfo(requestInfo.getExtInfo());
		requestCertTbs.setAlgo(requestInfo.getAlgo());
		requestCertTbs.setExpDate(requestInfo.getExpDate());
		request.setRequestEnOnceCertTbs(requestCertTbs);
		
		try {
			checkSignature(request, request.getRequestEnOnceCertTbs());
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.REQUEST_EN_ONCE_CERT_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.REQUEST_EN_ONCE_CERT_URL, e);
		}
		RequestEnOnceCertResponse response = JSONUtils.JSON2Object(res, RequestEnOnceCertResponse.class);
		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.REQUEST_EN_ONCE_CERT_URL);
		}
		// Success is judged by a non-empty certificate in the reply, not by errCode. When cert is
		// empty, the exception carries whatever errCode and errMsg the reply had.
		if(StringUtils.isEmpty(response.getCert())){
			throw new MSSPClientException("申请企业证书失败  "+ response.getErrCode() + response.getErrMsg());
		}
		return response.getCert();
	}
	
	//===============申请代理用户签名证书==============================
	/**
	 * 申请代理签名证书
	 * @param appId 应用ID（未填时使用配置中的默认AppID）
	 * @param caChannel CA渠道
	 * @param algo 证书算法，RSA或SM2（必填）
	 * @param expDate 证书过期时间
	 * @param proxyText 需要绑定在代理证书上的身份信息（必填）
	 * @param identityInfo 身份信息
	 * @return 返回代理证书
	 * @throws MSSPClientException
	 */
	public String requestCertProxy(String appId, String caChannel,
			String algo, long expDate, String proxyText,
			Map<String, String> identityInfo) throws MSSPClientException {
		log.debug("MSSPClient2.requestCertProxy Input Data: " + String.format(
				"{\"appId\":\"%s\",\"algo\":\"%s\",\"caChannel\":\"%s\",\"expDate\":\"%d\",\"proxyText\":\"%s\",\"identityInfo\":\"%s\"}",
				appId, algo, caChannel, expDate, proxyText,
				JSONUtils.Object2JSON2(identityInfo)));
		RequestCertProxyRequest request = new RequestCertProxyRequest();
		// proxyText is the only identity field required. identityInfo and caChannel are optional
		// and sent as given.
		if (StringUtils.isEmpty(proxyText)) {
			throw new MSSPClientException("证书申请信息为空！");
		}
		if(StringUtils.isEmpty(algo) || !(
				StringUtils.compare(algo, "RSA") || 
				StringUtils.compare(algo, "SM2"))){
			throw new MSSPClientException("证书算法错误！");
		}

		
		RequestCertProxyTbs tbs = new RequestCertProxyTbs();
		tbs.setCaChannel(caChannel);
		tbs.setProxyText(proxyText);
		tbs.setIdentityInfo(identityInfo);
		
		// When appId is empty, it is replaced by the configured default. After this block the body
		// therefore always holds a non-empty appId, or the call has already failed.
		if (StringUtils.isEmpty(appId)) {
			appId = msspConfig.getDefaultAppId();
			if (StringUtils.isEmpty(appId)) {
				throw new MSSPClientException("配置参数中缺少AppID，请确认。");
			} else {
				tbs.setAppId(appId);
			}
		} else {
			tbs.setAppId(appId);
		}
		tbs.setAlgo(algo);
		// expDate is a primitive and is sent unchecked; unlike the job methods, no minimum
		// distance from the current time is enforced.
		tbs.setExpDate(expDate);
		request.setRequestCertProxyTbs(tbs);

		try {
			checkSignature(request, request.getRequestCertProxyTbs());
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}

		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.REQUEST_CERT_PROXY_URL, data,
					msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error "
					+ this.REQUEST_CERT_PROXY_URL, e);
		}
		RequestCertProxyResponse response = JSONUtils.JSON2Object(res,
				RequestCertProxyResponse.class);
		if (response == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.REQUEST_CERT_PROXY_URL);
		}
		// As in requestENOnceCert, only a non-empty cert counts as success, whatever errCode says.
		if (StringUtils.isEmpty(response.getCert())) {
			throw new MSSPClientException("申请证书失败  " + response.getErrCode()
					+ response.getErrMsg());
		}
		return response.getCert();
	}
	
	/**
	 * 设置批量文档状态已同步
	 * 
	 * @param appId 应用ID（必填）
	 * @param groupId 文档组ID（必填）
	 * @throws MSSPClientException
	 */
	public void setDocuGroupSyncFinish(String appId, String groupId) throws MSSPClientException {
		log.debug("MSSPClient2.setDocuGroupSyncFinish Input Data: " + String.format(
				"{\"groupId\":\"%s\",\"appId\":\"%s\"}",
				groupId, appId));
		// Only groupId is checked. appId is not, so an empty appId is sent to the server.
		if(StringUtils.isEmpty(groupId)){
			throw new MSSPClientException("文档组ID不能为空。");
		}
		
		SetDocuGroupSyncFinishRequest request = new SetDocuGroupSyncFinishRequest();
		SetDocuGroupSyncFinishTbs tbs = new SetDocuGroupSyncFinishTbs();
		request.setSetDocuGroupSyncFinishTbs(tbs);
		tbs.setAppId(appId);
		tbs.setGroupId(groupId);
		
		try {
			checkSignature(request, request.getSetDocuGroupSyncFinishTbs());
		} catch (Exception e) {
			throw new MSSPClientException("本地签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.SET_DOCU_GROUP_SYNC_FINISH_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.SET_DOCU_GROUP_SYNC_FINISH_URL, e);
		}
		SetDocuGroupSyncFinishResponse response = JSONUtils.JSON2Object(res, SetDocuGroupSyncFinishResponse.class);
		if (response == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		// There is no return value. A non-zero errCode throws with code and message.
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("修改文档状态失败  " + response.getErrCode() + response.getErrMsg());
		}
	}
	//============用户控件依赖接口==============
	/**
	 * 查询用户基本信息
	 * 
	 * @param appId 应用ID（必填）
	 * @param msspId 用户MSSPID
	 * @return
	 * @throws MSSPClientException
	 */
	public UserSignInfo queryUserInfo(String appId, String msspId) throws MSSPClientException {
		log.debug("MSSPClient.queryUserInfo Input Data: " + String.format(
				"{\"appId\":\"%s\",\"msspId\":\"%s\"}",
				appId, msspId));
		if(StringUtils.isEmpty(appId)){
			throw new MSSPClientException("App ID不能为空。");
		}
		if(StringUtils.isEmpty(msspId)){
			throw new MSSPClientException("MSSPID不能为空。");
		}
		
		// The result is UserSignInfo from the protocol package, not an sdk bean. It is filled by
		// property copy from the reply once errCode is "0".
		UserSignInfo userInfo = new UserSignInfo();
		QueryUserInfoRequest request = new QueryUserInfoRequest();
		QueryUserInfoTBS tbs = new QueryUserInfoTBS();
		request.setQueryUserInfoTBS(tbs);
		tbs.setAppId(appId);
		tbs.setMsspId(msspId);
		
		try {
			checkSignature(request, request.getQueryUserInfoTBS());
		} catch (Exception e) {
			throw new MSSPClientException("本地签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.QUERY_USER_INFO_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.QUERY_USER_INFO_URL, e);
		}
		QueryUserInfoResponse response = JSONUtils.JSON2Object(res, QueryUserInfoResponse.class);
		if (response == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("查询用户信息失败  " + response.getErrCode() + response.getErrMsg());
		}
		BeanUtils.copyProperties(userInfo, response);
		return userInfo;
	}
	
	/**
	 * 用户授权签名数据
	 * 
	 * @param msspId 签名用户MSSPID（必填）
	 * @param appId 应用ID（必填）
	 * @param signAlgo 签名算法类型（必填）
	 * @param dataType 数据类型
	 * @param signType 签名类型，SIGN_DOCU为文档模式，其他按SIGN处理
	 * @param authInfo 授权相关信息
	 * @param detail 待签名数据（必填）
	 * @return 签名结果
	 * @throws MSSPClientException 
	 */
	public UserSignDataGroupResult userAuthSignData(String msspId, String appId, SignAlgoType signAlgo, 
			String dataType, String signType, String authInfo, List<SignDataGroupDetail> detail) throws MSSPClientException {
		log.debug("MSSP2Client.userAuthSignData Input Data: " + String.format(
				"{\"msspId\":\"%s\",\"signAlgo\":\"%s\",\"dataType\":\"%s\",\"signType\":\"%s\",\"detail\":\"%s\",\"appId\":\"%s\",\"authInfo\":\"%s\"}",
				msspId, signAlgo, dataType, signType, JSONUtils.Object2JSON2(detail), appId, authInfo));
		// msspId and appId are required together, signAlgo must be set, and at least one detail
		// must be present; authInfo and dataType are optional.
		if(StringUtils.isEmpty(msspId) || StringUtils.isEmpty(appId)){
			throw new MSSPClientException("签名用户信息不完整。");
		}
		if(signAlgo == null){
			throw new MSSPClientException("签名算法不能为空。");
		}
		if(detail == null || detail.size() < 1){
			throw new MSSPClientException("没有待签数据。");
		}
		
		UserAuthSignDataRequest request = new UserAuthSignDataRequest();
		UserAuthSignDataRequestTbs tbs = new UserAuthSignDataRequestTbs();
		request.setUserAuthSignDataRequestTbs(tbs);
		tbs.setAppId(appId);
		tbs.setAuthInfo(authInfo);
		tbs.setDataType(dataType);
		tbs.setMsspId(msspId);
		tbs.setSignAlgo(signAlgo.toString());
		// The raw signType set here is replaced below by the normalized value, and only that
		// normalized value is signed.
		tbs.setSignType(signType);
		
		List<SignDataGroupDetailInfo> dataInfo = new ArrayList<SignDataGroupDetailInfo>();
		// Each detail is copied by properties first, and then its data is replaced with the Base64
		// form. This order lets the encoded value win over whatever the copy produced; encoding
		// before the copy would risk being overwritten.
		for(SignDataGroupDetail i:detail){
			SignDataGroupDetailInfo data = new SignDataGroupDetailInfo();
			BeanUtils.copyProperties(data, i);
			data.setData(StringUtils.base64Encode(i.getData()));
			dataInfo.add(data);
		}
		tbs.setDataInfo(dataInfo);
		// Only the exact value SIGN_DOCU is kept. Any other value, whether empty, AUTHORIZE_SIGN
		// or a typo, becomes SIGN, so no signType is rejected here.
		if(!StringUtils.isEmpty(signType) && StringUtils.compare(signType, "SIGN_DOCU")){
			// 文档模式
			tbs.setSignType("SIGN_DOCU");
		}else{
			// 默认值是SIGN（普通签名类型）
			tbs.setSignType("SIGN");
		}
		
		try {
			checkSignature(request,  tbs);
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.USER_AUTH_SIGN_DATA_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.USER_AUTH_SIGN_DATA_URL, e);
		}
		UserAuthSignDataResponse response = JSONUtils.JSON2Object(res, UserAuthSignDataResponse.class);
		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.USER_AUTH_SIGN_DATA_URL);
		}
		if(!StringUtils.compare(response.getErrCode(), "0")){
			log.error(response.getErrMsg());
			throw new MSSPClientException("发送文档失败  "+ response.getErrCode() + response.getErrMsg());
		}
		// Matching reply properties are copied into the result. Each detail is then converted with
		// its id set explicitly into signDataJobId. details must be present in a success reply,
		// because it is iterated directly.
		UserSignDataGroupResult ret = new UserSignDataGroupResult();
		BeanUtils.copyProperties(ret, response);
		List<SignDataResultDetail> resultData = new ArrayList<>();
		for(SignDataResultDetailInfo d:response.getDetails()){
			SignDataResultDetail dd = new SignDataResultDetail();
			BeanUtils.copyProperties(dd, d);
			dd.setSignDataJobId(d.getId());
			resultData.add(dd);
		}
		ret.setDataInfo(resultData);
		return ret;
	}
	
	/**
	 * 查询用户表单签名权限
	 * @param appId
	 * @param msspId
	 * @param deviceId
	 * @return
	 * @throws MSSPClientException 
	 */
	public UserSignInfo querySignDocuInfo(String appId, String msspId, String deviceId) throws MSSPClientException {
		log.debug("MSSP2Client.querySignDocuInfo Input Data: " + String.format(
				"{\"appId\":\"%s\",\"msspId\":\"%s\",\"deviceId\":\"%s\"}",
				appId, msspId, deviceId));
		if(StringUtils.isEmpty(appId)){
			throw new MSSPClientException("App ID不能为空。");
		}
		// appId and msspId are required. deviceId is optional and passed through.
		if(StringUtils.isEmpty(msspId)){
			throw new MSSPClientException("MSSPID不能为空。");
		}
		
		UserSignInfo userInfo = new UserSignInfo();
		QuerySignDocuInfoRequest request = new QuerySignDocuInfoRequest();
		QuerySignDocuInfoTbs tbs = new QuerySignDocuInfoTbs();
		request.setQuerySignDocuInfoTbs(tbs);
		tbs.setAppId(appId);
		tbs.setMsspId(msspId);
		tbs.setDeviceId(deviceId);
		
		try {
			checkSignature(request, request.getQuerySignDocuInfoTbs());
		} catch (Exception e) {
			throw new MSSPClientException("本地签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.QUERY_SIGN_DOCU_INFO_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.QUERY_SIGN_DOCU_INFO_URL, e);
		}
		QuerySignDocuInfoResponse response = JSONUtils.JSON2Object(res, QuerySignDocuInfoResponse.class);
		
		if (response == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。" + this.QUERY_SIGN_DOCU_INFO_URL);
		}
		if (!StringUtils.compare(response.getErrCode(), "0")) {
			throw new MSSPClientException("查询用户信息失败  " + response.getErrCode() + response.getErrMsg());
		}
		// Matching properties are copied from the reply, and certList is then set explicitly from
		// the reply's list.
		BeanUtils.copyProperties(userInfo, response);
		userInfo.setCertList(response.getCertList());
		return userInfo;
	}
	
	/**
	 * 添加待签数据组
	 * 
	 * @param signDataInfo 待签数据组信息
	 * @return 待签数据组ID及各数据的签名任务ID
	 * @throws MSSPClientException 
	 */
	public AddSignDataGroupResult addSignDataGroup(SignDataGroup signDataInfo) throws MSSPClientException {
		log.debug("MSSP2Client.addSignDataGroup Input Data: " + String.format("{\"signDataInfo\":\"%s\"}", 
				JSONUtils.Object2JSON2(signDataInfo)));

		AddSignDataGroupRequest signRequest = new AddSignDataGroupRequest();
		SignDataGroupRequestTbs tbs = new SignDataGroupRequestTbs();
		// signDataInfo must be non-null. Its signAlgo goes into the body's algoPolicy and its
		// userMsspId into msspId.
		tbs.setAlgoPolicy(signDataInfo.getSignAlgo());
		tbs.setAppId(signDataInfo.getAppId());
		
		// As in addSignWebPageJob, dataType must be CLEAR_DATA or HASH_DATA.
		if(StringUtils.compare(signDataInfo.getDataType(), "CLEAR_DATA") || StringUtils.compare(signDataInfo.getDataType(), "HASH_DATA")){
			tbs.setDataType(signDataInfo.getDataType());
		} else {
			throw new MSSPClientException("数据类型只支持CLEAR_DATA和HASH_DATA");
		}
		
		tbs.setMsspId(signDataInfo.getUserMsspId());
		tbs.setMemo(signDataInfo.getMemo());
		tbs.setExpDate(signDataInfo.getExpDate());
		// operType must be one of five literals: AUTH, SIGN, AUTHORIZE_SIGN, SIGN_DOCU or
		// AUTHORIZE_SIGN_DOCU. It becomes the body's signType, and any other value throws with the
		// value appended.
		if(StringUtils.compare(signDataInfo.getOperType(), "AUTH") || StringUtils.compare(signDataInfo.getOperType(), "SIGN") 
				|| StringUtils.compare(signDataInfo.getOperType(), "AUTHORIZE_SIGN") || StringUtils.compare(signDataInfo.getOperType(), "SIGN_DOCU") 
				|| StringUtils.compare(signDataInfo.getOperType(), "AUTHORIZE_SIGN_DOCU")){
			tbs.setSignType(signDataInfo.getOperType());
		} else {
			throw new MSSPClientException("签名类型错误:" + signDataInfo.getOperType());
		}
		// The same operType value is also written to uiType, so the two body fields always carry
		// the same text.
		tbs.setUiType(signDataInfo.getOperType());
		
		List<SignDataGroupDetailInfo> dataInfo = new ArrayList<SignDataGroupDetailInfo>();

		// Only businessId, serialNum and the Base64-encoded data are carried over per entry.
		// getDetail() must be non-null, and an empty list sends an empty group.
		for(SignDataGroupDetail s:signDataInfo.getDetail()){
			SignDataGroupDetailInfo t = new SignDataGroupDetailInfo();
			t.setBusinessId(s.getBusinessId());
			t.setSerialNum(s.getSerialNum());
			t.setData(StringUtils.base64Encode(s.getData()));
			dataInfo.add(t);
		}
		
		tbs.setDataInfo(dataInfo);
		signRequest.setSignDataGroupRequestTbs(tbs);
		
		try {
			checkSignature(signRequest, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("Data format Error:", e);
		}
		
		String Req = JSONUtils.Object2JSON2(signRequest);
		// Signing failures above keep the cause, and transport failures here are wrapped with the
		// endpoint address.
		String respStr = null;
		try {
			respStr = POST(this.ADD_SIGN_DATA_GROUP_URL, Req, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("HTTP Get Error:" + this.ADD_SIGN_DATA_GROUP_URL, e);
		}
		AddSignDataGroupResponse resp = JSONUtils.JSON2Object(respStr, AddSignDataGroupResponse.class);
		if(resp == null){
			log.error("网络错误，收到无效应答。" + respStr);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}
		if (!StringUtils.compare(resp.getErrCode(), "0")) {
			throw new MSSPClientException(resp.getErrCode()+resp.getErrMsg());
		}
		AddSignDataGroupResult result = new AddSignDataGroupResult();
		result.setSignDataGroupId(resp.getSignDataGroupId());
		List<SignDataResultDetail> details = new ArrayList<SignDataResultDetail>();
		// Each result entry maps id to signDataJobId and keeps businessId and serialNum, so the
		// caller can match the jobs back to its own items. details must be present in a success
		// reply.
		for(SignDataResultDetailInfo s:resp.getDetails()){
			SignDataResultDetail t = new SignDataResultDetail();
			t.setBusinessId(s.getBusinessId());
			t.setSignDataJobId(s.getId());
			t.setSerialNum(s.getSerialNum());
			details.add(t);
		}
		result.setDataInfo(details);
		return result;
	}
	
	/**
	 * 使用授权信息签名数据组
	 * 
	 * @param groupId 签名数据组ID
	 * @param appId 应用ID
	 * @param authInfo 授权信息
	 * @return
	 * @throws MSSPClientException 
	 */
	public SignDataGroupResult authInfoSignData(String groupId, String appId, Map<String, String> authInfo) throws MSSPClientException {
		log.debug("MSSP2Client.authInfoSignData Input Data: " + String.format(
				"{\"groupId\":\"%s\",\"appId\":\"%s\",\"authInfo\":\"%s\"}",
				groupId, appId, JSONUtils.Object2JSON2(authInfo)));
		// Only groupId is required. appId and the authInfo map are sent as given, including null.
		if(StringUtils.isEmpty(groupId)){
			throw new MSSPClientException("签名任务组编号不能为空。");
		}
		
		AuthInfoSignDataRequest request = new AuthInfoSignDataRequest();
		AuthInfoSignDataTbs tbs = new AuthInfoSignDataTbs();
		request.setAuthInfoSignDataTbs(tbs);
		tbs.setAppId(appId);
		tbs.setSignDataGroupId(groupId);
		tbs.setAuthInfo(authInfo);
		
		try {
			checkSignature(request, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.AUTH_INFO_SIGN_DATA_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.AUTH_INFO_SIGN_DATA_URL, e);
		}
		AuthInfoSignDataResponse response = JSONUtils.JSON2Object(res, AuthInfoSignDataResponse.class);

		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.AUTH_INFO_SIGN_DATA_URL);
		}
		if(!StringUtils.compare(response.getErrCode(), "0")){
			log.error(response.getErrMsg());
			throw new MSSPClientException("使用授权信息托管密钥签名失败。  "+ response.getErrCode() + response.getErrMsg());
		}
		// Group-level fields are copied one by one. Each detail is then converted by property
		// copy, and details must be present in a success reply.
		SignDataGroupResult result = new SignDataGroupResult();
		result.setSignDataGroupId(response.getSignDataGroupId());
		result.setCert(response.getCert());
		result.setDataType(response.getDataType());
		result.setSignAlgo(response.getSignAlgo());
		result.setStatus(response.getStatus());
		List<SignDataResultDetail> details = new ArrayList<SignDataResultDetail>();
		for(SignDataResultDetailInfo s:response.getDetails()){
			SignDataResultDetail d = new SignDataResultDetail();
			BeanUtils.copyProperties(d, s);
			details.add(d);
		}
		result.setDetails(details);
		return result;
	}
	
	/**
	 * 更新用户签名Pin码
	 * 
	 * @param msspId 用户ID
	 * @param appId app ID
	 * @param oldEncPin 原证书PIN码
	 * @param newEncPin 新证书PIN码
	 */
	public void updateUserAuthCertPin(String msspId, String appId, String oldEncPin, String newEncPin)
			throws MSSPClientException {
		// Both PINs appear as *** in the debug log, but they are still sent in the body as given.
		log.debug("MSSP2Client.updateUserAuthCertPin Input Data: " + String.format(
				"{\"msspId\":\"%s\",\"appId\":\"%s\",\"oldEncPin\":\"%s\",\"newEncPin\":\"%s\"}",
				msspId, appId, "***", "***"));
		// Only msspId is required. appId and the two PINs are not checked.
		if(StringUtils.isEmpty(msspId)){
			throw new MSSPClientException("用户ID不能为空。");
		}
		
		UpdateUserAuthrizePinRequest request = new UpdateUserAuthrizePinRequest();
		UpdateUserAuthrizePinTbs tbs = new UpdateUserAuthrizePinTbs();
		request.setUpdateUserAuthrizePinTbs(tbs);
		tbs.setAppId(appId);
		tbs.setMsspId(msspId);
		// oldEncPin goes into the body's oldEncpin field and newEncPin into encpin.
		tbs.setOldEncpin(oldEncPin);
		tbs.setEncpin(newEncPin);
		
		try {
			checkSignature(request, tbs);
		} catch (Exception e2) {
			throw new MSSPClientException("验证签名失败  " + e2);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.UPDATE_USER_AUTH_PIN_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.UPDATE_USER_AUTH_PIN_URL, e);
		}
		UpdateUserAuthrizePinResponse response = JSONUtils.JSON2Object(res, UpdateUserAuthrizePinResponse.class);

		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.UPDATE_USER_AUTH_PIN_URL);
		}
		if(!StringUtils.compare(response.getErrCode(), "0")){
			log.error(response.getErrMsg());
			throw new MSSPClientException("修改用户PIN码失败。  "+ response.getErrCode() + response.getErrMsg());
		}
	}

	//===============一般用户申请数字证书==============================
	/**
	 * 申请一次性证书
	 * @param requestInfo 证书申请信息（证书算法RSA或SM2、P10、持有人姓名、证件类型、证件号码、手机号码必填；
	 * 未填应用ID时使用配置中的默认AppID）
	 * @return 返回签名证书（键为CERT）
	 * @throws MSSPClientException
	 */
	public Properties requestCert(RequestCertInfo requestInfo)
			throws MSSPClientException {
		log.debug("MSSP2Client.requestCert Input Data: " + JSONUtils.Object2JSON2(requestInfo));
		RequestCertRequest request = new RequestCertRequest();
		if(requestInfo == null){
			throw new MSSPClientException("证书申请信息为空！");
		}
		// algo must be RSA or SM2, and p10 and extDn must be non-empty.
		if(StringUtils.isEmpty(requestInfo.getAlgo()) || !(
				StringUtils.compare(requestInfo.getAlgo(), "RSA") || 
				StringUtils.compare(requestInfo.getAlgo(), "SM2"))){
			throw new MSSPClientException("证书算法错误！");
		}
		if(StringUtils.isEmpty(requestInfo.getP10())){
			throw new MSSPClientException("证书请求为空！");
		}
		if(StringUtils.isEmpty(requestInfo.getExtDn())){
			throw new MSSPClientException("证书DN为空！");
		}
		// The holder's name, idCard and idCardType are all required, and the mobile number is
		// checked separately after them.
		if(StringUtils.isEmpty(requestInfo.getName()) || 
				StringUtils.isEmpty(requestInfo.getIdCard()) || 
				StringUtils.isEmpty(requestInfo.getIdCardType())){
			throw new MSSPClientException("证书持有人信息为空！");
		}
		if(StringUtils.isEmpty(requestInfo.getMobile())){
			throw new MSSPClientException("证书持有人手机号码为空！");
		}
		
		RequestCertTbs requestCertTbs = new RequestCertTbs();
		requestCertTbs.setIdCard(requestInfo.getIdCard());
		requestCertTbs.setMobile(requestInfo.getMobile());
		requestCertTbs.setName(requestInfo.getName());
		requestCertTbs.setIdCardType(requestInfo.getIdCardType());
		requestCertTbs.setCaChannel(requestInfo.getCaChannel());
		requestCertTbs.setExtDn(requestInfo.getExtDn());
		requestCertTbs.setP10(requestInfo.getP10());
		if(StringUtils.isEmpty(requestInfo.getAppId())){
			String appId = msspConfig.getDefaultAppId();
			if(StringUtils.isEmpty(appId)){
				throw new MSSPClientException("配置参数中缺少AppID，请确认。");
			}else{
				requestCertTbs.setAppId(appId);
			}
		} else {
			requestCertTbs.setAppId(requestInfo.getAppId());
		}
		requestCertTbs.setExtInfo(requestInfo.getExtInfo());
		requestCertTbs.setAlgo(requestInfo.getAlgo());
		requestCertTbs.setExpDate(requestInfo.getExpDate());
		request.setRequestCertTbs(requestCertTbs);
		
		try {
			checkSignature(request, request.getRequestCertTbs());
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.REQUEST_CERT_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.REQUEST_CERT_URL, e);
		}
		RequestCertResponse response = JSONUtils.JSON2Object(res, RequestCertResponse.class);
		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.REQUEST_CERT_URL);
		}
		// Success is judged by a non-empty cert, as in the other certificate requests. The result
		// is a Properties holding only the CERT key.
		if(StringUtils.isEmpty(response.getCert())){
			throw new MSSPClientException("申请证书失败  "+ response.getErrCode() + response.getErrMsg());
		}
		Properties ret = new Properties();
		ret.put(MSSP2Client.CERT, response.getCert());
		return ret;
	}
	
	//===============企业用户申请/修改/获取证书==============================
	/**
	 * 申请企业证书
	 * 
	 * @param enterpristCertReq 企业证书请求参数
	 * @return 返回签名证书和企业ID
	 * @throws MSSPClientException
	 */
	public EnterpristCert reqEnterpriseCert(
			EnterpristCertReq enterpristCertReq) throws MSSPClientException {
		EnterpristCert ret = new EnterpristCert();
		// A non-null request with a non-empty enterpriseName and a non-empty appId is required.
		// This method logs no inputs.
		if(enterpristCertReq == null || StringUtils.isEmpty(enterpristCertReq.getEnterpriseName())){
			throw new MSSPClientException("企业信息为空错误");
		}
		if(StringUtils.isEmpty(enterpristCertReq.getAppId())){
			throw new MSSPClientException("应用ID为空错误");
		}
		
		SignEnterpristCert2Request request = new SignEnterpristCert2Request();
		SignEnterpristCert2Tbs signEnterpristCertTbs = new SignEnterpristCert2Tbs();
		request.setSignEnterpristCert2Tbs(signEnterpristCertTbs);
		// The signed body is filled entirely by property copy from the caller's request, so only
		// properties whose names match reach the server.
		BeanUtils.copyProperties(signEnterpristCertTbs, enterpristCertReq);
		try {
			checkSignature(request, signEnterpristCertTbs);
		} catch (Exception e) {
			throw new MSSPClientException("本地签名错误", e);
		}
		
		String res = null;
		try {
			res = POST(this.REQUEST_ENTERPRISE_CERT_URL, JSONUtils.Object2JSON2(request), msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.REQUEST_ENTERPRISE_CERT_URL, e);
		}
		SignEnterpristCert2Response response = JSONUtils.JSON2Object(res, SignEnterpristCert2Response.class);
		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.REQUEST_ENTERPRISE_CERT_URL);
		}
		if(!StringUtils.compare(response.getErrCode(), "0")){
			throw new MSSPClientException("申请证书失败，错误信息："+response.getErrCode()+response.getErrMsg());
		}
		// On errCode "0", only the certificate and the enterprise ID are returned, as reported.
		ret.setEnterpristCert(response.getEnterpristCert());
		ret.setEnterpristId(response.getEnterpristId());
		return ret;
	}
	
	/**
	 * 企业签名
	 * 
	 * @param enterpristId 
	 * 			企业ID
	 * @param algo 
	 * 			签名算法
	 * @param data
	 * 			待签名数据
	 * @param isHash 
	 * 			待签数据是杂凑值还是明文
	 * 			true表示：待签数据是杂凑值
	 * 			false表示：待签数据是明文
	 * @param appId 
	 * 			应用ID（必填）
	 * @return 签名结果
	 * @throws MSSPClientException
	 */
	public String enterpristSign(String enterpristId, String algo,
			byte[] data, boolean isHash, String appId)
			throws MSSPClientException {
		EnterpristSignRequest request = new EnterpristSignRequest();
		EnterpristSignTbs enterpristSignTbs = new EnterpristSignTbs();
		request.setEnterpristSignTbs(enterpristSignTbs);
		enterpristSignTbs.setAlgo(algo);
		// data is Base64-encoded before it goes into the body. isHash chooses the data type: true
		// sends HASH_DATA and false sends CLEAR_DATA.
		enterpristSignTbs.setData(StringUtils.base64Encode(data));
		if(isHash){
			enterpristSignTbs.setDataType("HASH_DATA");
		} else {
			enterpristSignTbs.setDataType("CLEAR_DATA");
		}
		enterpristSignTbs.setEnterpristId(enterpristId);
		enterpristSignTbs.setAppId(appId);		
		// appId is the only input validated. enterpristId and algo are sent as given.
		if(StringUtils.isEmpty(appId)){
			throw new MSSPClientException("应用ID为空错误");
		}
		try {
			checkSignature(request, enterpristSignTbs);
		} catch (Exception e) {
			throw new MSSPClientException("本地签名错误", e);
		}
		
		String res = null;
		try {
			res = POST(this.ENTERPRISE_CERT_SIGN_URL, JSONUtils.Object2JSON2(request), msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.ENTERPRISE_CERT_SIGN_URL, e);
		}
		EnterpristSignResponse response = JSONUtils.JSON2Object(res, EnterpristSignResponse.class);
		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.ENTERPRISE_CERT_SIGN_URL);
		}
		// A non-zero errCode throws with code and message. On success, the signature value from
		// the reply is returned.
		if(!StringUtils.compare(response.getErrCode(), "0")){
			throw new MSSPClientException("签名失败，错误信息："+response.getErrCode()+response.getErrMsg());
		}
		return response.getSignature();
	}
	
	/**
	 * 修改企业证书密钥状态
	 * 
	 * @param keyIdList 密钥ID列表
	 * @param appId 应用ID
	 * @throws MSSPClientException
	 */
	public void updateEnterpristCertState(List<String> keyIdList, String appId)
			throws MSSPClientException {
		UpdateEnterpristCertState2Request request = new UpdateEnterpristCertState2Request();
		// The state sent is always the fixed value "9". The method takes no state argument, so
		// every call requests the same state for all listed keys.
		String state = "9";
		// At least one key ID is required. appId is not checked.
		if(keyIdList == null || keyIdList.size() < 1){
			throw new MSSPClientException("不能确定要修改的密钥ID！");
		}
		UpdateEnterpristCertState2Tbs tbs = new UpdateEnterpristCertState2Tbs();
		tbs.setState(state);
		tbs.setKeyIdList(keyIdList);
		tbs.setAppId(appId);
		request.setUpdateEnterpristCertState2Tbs(tbs);
		
		try {
			checkSignature(request, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.UPDATE_ENTERPRISE_CERT_STATE_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.UPDATE_ENTERPRISE_CERT_STATE_URL, e);
		}
		UpdateEnterpristCertStateResponse response = JSONUtils.JSON2Object(res, UpdateEnterpristCertStateResponse.class);

		// A null parse result throws here without first logging the raw reply, so the reply text
		// is visible only through POST's debug line.
		if(response == null){
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.UPDATE_ENTERPRISE_CERT_STATE_URL);
		}
		if(!StringUtils.compare(response.getErrCode(), "0")){
			throw new MSSPClientException("修改企业密钥状态失败。  "+ response.getErrCode() + response.getErrMsg());
		}
	}
	
	/**
	 * 提交请求申请数字证书
	 * @param requestInfo 证书申请信息（证书算法RSA或SM2、P10、持有人姓名、证件类型、证件号码、手机号码必填；
	 * 未填应用ID时使用配置中的默认AppID）
	 * @return 返回签名证书（键为CERT）
	 * @throws MSSPClientException
	 */
	public Properties requestCert2(RequestCertInfo requestInfo)
			throws MSSPClientException {
		// Validation, body and success rule are the same as in requestCert. The only difference is
		// the target endpoint, REQUEST_CERT2_URL.
		log.debug("MSSP2Client.requestCert Input Data: " + JSONUtils.Object2JSON2(requestInfo));
		RequestCertRequest request = new RequestCertRequest();
		if(requestInfo == null){
			throw new MSSPClientException("证书申请信息为空！");
		}
		if(StringUtils.isEmpty(requestInfo.getAlgo()) || !(
				StringUtils.compare(requestInfo.getAlgo(), "RSA") || 
				StringUtils.compare(requestInfo.getAlgo(), "SM2"))){
			throw new MSSPClientException("证书算法错误！");
		}
		if(StringUtils.isEmpty(requestInfo.getP10())){
			throw new MSSPClientException("证书请求为空！");
		}
		if(StringUtils.isEmpty(requestInfo.getExtDn())){
			throw new MSSPClientException("证书DN为空！");
		}
		if(StringUtils.isEmpty(requestInfo.getName()) || 
				StringUtils.isEmpty(requestInfo.getIdCard()) || 
				StringUtils.isEmpty(requestInfo.getIdCardType())){
			throw new MSSPClientException("证书持有人信息为空！");
		}
		if(StringUtils.isEmpty(requestInfo.getMobile())){
			throw new MSSPClientException("证书持有人手机号码为空！");
		}
		
		RequestCertTbs requestCertTbs = new RequestCertTbs();
		requestCertTbs.setIdCard(requestInfo.getIdCard());
		requestCertTbs.setMobile(requestInfo.getMobile());
		requestCertTbs.setName(requestInfo.getName());
		requestCertTbs.setIdCardType(requestInfo.getIdCardType());
		requestCertTbs.setCaChannel(requestInfo.getCaChannel());
		requestCertTbs.setExtDn(requestInfo.getExtDn());
		requestCertTbs.setP10(requestInfo.getP10());
		if(StringUtils.isEmpty(requestInfo.getAppId())){
			String appId = msspConfig.getDefaultAppId();
			if(StringUtils.isEmpty(appId)){
				throw new MSSPClientException("配置参数中缺少AppID，请确认。");
			}else{
				requestCertTbs.setAppId(appId);
			}
		} else {
			requestCertTbs.setAppId(requestInfo.getAppId());
		}
		requestCertTbs.setExtInfo(requestInfo.getExtInfo());
		requestCertTbs.setAlgo(requestInfo.getAlgo());
		requestCertTbs.setExpDate(requestInfo.getExpDate());
		request.setRequestCertTbs(requestCertTbs);
		
		try {
			checkSignature(request, request.getRequestCertTbs());
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.REQUEST_CERT2_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.REQUEST_CERT2_URL, e);
		}
		RequestCertResponse response = JSONUtils.JSON2Object(res, RequestCertResponse.class);
		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.REQUEST_CERT2_URL);
		}
		// Again, a non-empty cert is the success condition. Only the CERT key is filled in the
		// returned Properties.
		if(StringUtils.isEmpty(response.getCert())){
			throw new MSSPClientException("申请证书失败  "+ response.getErrCode() + response.getErrMsg());
		}
		Properties ret = new Properties();
		ret.put(MSSP2Client.CERT, response.getCert());
		return ret;
	}
	
	/**
	 * 修改用户面部识别照片 
	 * @param msspId 用户ID
	 * @param appId 应用ID
	 * @param picture 用户人脸照片
	 * @throws MSSPClientException
	 */
	public void updateUserFacePicture(String msspId, String appId,
			String picture) throws MSSPClientException {
		// The picture value is written in full into the debug log line before validation.
		log.debug("MSSP2Client.updateUserFacePicture Input Data: " + String.format(
				"{\"msspId\":\"%s\",\"appId\":\"%s\",\"picture\":\"%s\"}", msspId, appId, picture));
		if(StringUtils.isEmpty(msspId)){
			throw new MSSPClientException("用户ID不能为空。");
		}
		// msspId and picture are required. appId is sent as given.
		if(StringUtils.isEmpty(picture)){
			throw new MSSPClientException("用户照片不能为空。");
		}
		
		UpdateUserFaceImageRequest request = new UpdateUserFaceImageRequest();
		UpdateUserFaceImageTbs tbs = new UpdateUserFaceImageTbs();
		request.setUpdateUserFaceImageTbs(tbs);
		tbs.setAppId(appId);
		tbs.setMsspId(msspId);
		tbs.setImage(picture);
		
		try {
			checkSignature(request, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.UPDATE_USER_FACE_IMAGE_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.UPDATE_USER_FACE_IMAGE_URL, e);
		}
		UpdateUserFaceImageResponse response = JSONUtils.JSON2Object(res, UpdateUserFaceImageResponse.class);

		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.UPDATE_USER_FACE_IMAGE_URL);
		}
		// There is no return value. A non-zero errCode is logged and thrown with code and message.
		if(!StringUtils.compare(response.getErrCode(), "0")){
			log.error(response.getErrMsg());
			throw new MSSPClientException("设置用户人脸照片失败。  "+ response.getErrCode() + response.getErrMsg());
		}
	}
	
	/**
	 * 修改用户二维码信息
	 * @param msspId 用户ID
	 * @param appId 应用ID
	 * @return AUTH_CODE:用户激活码,USER_MSSPID:用户ID,QR_CODE:用户二维码(JSON格式,参考AuthCode的结构)
	 * @throws MSSPClientException
	 */
	public Properties updateUserAuthCode(String msspId, String appId)
			throws MSSPClientException {
		log.debug("MSSP2Client.updateUserAuthCode Input Data: " + String.format(
				"{\"msspId\":\"%s\",\"appId\":\"%s\"}", msspId, appId));
		// Only msspId is required. It is also read again after the reply to choose the QR
		// operation type.
		if(StringUtils.isEmpty(msspId)){
			throw new MSSPClientException("用户ID不能为空。");
		}
		
		UpdateUserAuthCodeRequest request = new UpdateUserAuthCodeRequest();
		UpdateUserAuthCodeTbs tbs = new UpdateUserAuthCodeTbs();
		request.setUpdateUserAuthCodeTbs(tbs);
		tbs.setAppId(appId);
		tbs.setMsspId(msspId);
		
		try {
			checkSignature(request, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.UPDATE_USER_AUTHCODE_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.UPDATE_USER_AUTHCODE_URL, e);
		}
		UpdateUserAuthCodeResponse response = JSONUtils.JSON2Object(res, UpdateUserAuthCodeResponse.class);

		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.UPDATE_USER_AUTHCODE_URL);
		}
		if(!StringUtils.compare(response.getErrCode(), "0")){
			log.error(response.getErrMsg());
			throw new MSSPClientException("更新用户激活码失败。  "+ response.getErrCode() + response.getErrMsg());
		}
		// AUTH_CODE and USER_MSSPID hold the server's authCode and msspId as returned. QR_CODE is
		// derived locally from the same authCode.
		Properties ret = new Properties();
		ret.put(MSSP2Client.AUTH_CODE, response.getAuthCode());
		ret.put(MSSP2Client.USER_MSSPID, response.getMsspId());
		
		AuthCode auth = new AuthCode();
		auth.setData(response.getAuthCode());
		// The QR payload version is the fixed literal 2.0, matching the version that
		// checkSignature stamps on requests.
		auth.setVersion("2.0");
		// The operation type depends only on the caller's msspId prefix, with a case-sensitive
		// test: ENA_123 gives ActiveEnterpriseOperator, and 123 or ena_123 gives ActiveUser.
		if(msspId.startsWith("ENA_")){
			auth.setOperType("ActiveEnterpriseOperator");
		}else{
			auth.setOperType("ActiveUser");
		}
		// The AuthCode bean is serialized with the same JSON helper as the requests, and that
		// string is what callers get under QR_CODE.
		ret.put(MSSP2Client.QR_CODE, JSONUtils.Object2JSON2(auth));	
		return ret;
	}
	
	/**
	 * 添加待签名文档组（根据模板号进行盖章）
	 * 
	 * @param ruleNum 规则模板号
	 * @param signAlgo 签名算法
	 * @param lastDate 最晚处理时间
	 * @param customerChannel 客户渠道商名称
	 * @param sealImage 印章图片
	 * @param msspId 签名用户的ID
	 * @param docuInfo 待签名文档列表
	 * @param appId 应用ID
	 * @param cert 用于验签的证书
	 * @return
	 * @throws MSSPClientException
	 */
	public AddSignDocuGroupResult addENSignDocuGroup(String ruleNum,
			SignAlgoType signAlgo, long lastDate, String customerChannel,
			String sealImage, String msspId, List<SignDocuHash> docuInfo,
			String appId, String cert) throws MSSPClientException {
		log.debug("MSSP2Client.addENSignDocuGroup Input Data: " + String.format(
				"{\"ruleNum\":\"%s\",\"signAlgo\":\"%s\",\"lastDate\":\"%d\",\"customerChannel\":\"%s\",\"sealImage\":\"%s\",\"msspId\":\"%s\",\"docuInfo\":\"%s\",\"appId\":\"%s\",\"cert\":\"%s\"}",
				ruleNum, signAlgo, lastDate, customerChannel, sealImage, msspId,
				JSONUtils.Object2JSON2(docuInfo), appId, cert));
		// ruleNum, signAlgo, appId and msspId are required. customerChannel, sealImage and cert
		// are optional.
		if(StringUtils.isEmpty(ruleNum) || signAlgo == null || StringUtils.isEmpty(appId)){
			throw new MSSPClientException("必填项不能为空。");
		}
		if(StringUtils.isEmpty(msspId)){
			throw new MSSPClientException("身份信息不足，需要填写用户ID。");
		}
		// The same three-hour minimum between now and lastDate applies, that is 10800000 ms.
		if(lastDate - System.currentTimeMillis() < 10800000l){
			throw new MSSPClientException("签名过期时间太短，不应低于3小时。");
		}

		AddSignDocuGroupRequest request = new AddSignDocuGroupRequest();
		SignDocuGroupInfoTbs tbs = new SignDocuGroupInfoTbs();
		request.setSignDocuGroupInfoTbs(tbs);
		tbs.setAppId(appId);
		tbs.setRuleNum(ruleNum);
		tbs.setCustomerChannel(customerChannel);
		tbs.setSealImage(sealImage);
		// Unlike addSignDocuGroup, no signType is set on this body, and customerChannel and
		// sealImage are added.
		tbs.setMsspId(msspId);
		tbs.setLastDate(lastDate);
		tbs.setSignAlgo(signAlgo.toString());
		tbs.setCert(cert);
		List<SignDocuHashInfo> signDocuInfoList = new ArrayList<SignDocuHashInfo>();
		// Same per-document rule as addSignDocuGroup: viewURL is optional, must be an
		// http-prefixed URL when present, and a bad entry aborts the call before signing.
		for(SignDocuHash data:docuInfo){
			if(!StringUtils.isEmpty(data.getViewURL())){
				URL url = null;
				try {
					url = new URL(data.getViewURL());
				} catch (MalformedURLException e) {
					throw new MSSPClientException("viewURL格式校验失败。");
				}
				if(!url.getProtocol().toLowerCase().startsWith("http")){
					throw new MSSPClientException("viewURL只支持HTTP和HTTPS协议。");
				}
			}

			SignDocuHashInfo target = new SignDocuHashInfo();
			BeanUtils.copyProperties(target, data);
			signDocuInfoList.add(target);
		}
		tbs.setSignDocuInfo(signDocuInfoList);
		
		try {
			checkSignature(request, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.ADD_EN_SIGN_DOCU_GROUP_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.ADD_EN_SIGN_DOCU_GROUP_URL, e);
		}
		AddSignDocuGroupResponse response = JSONUtils.JSON2Object(res, AddSignDocuGroupResponse.class);
		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.ADD_EN_SIGN_DOCU_GROUP_URL);
		}
		if(!StringUtils.compare(response.getErrCode(), "0")){
			log.error(response.getErrMsg());
			throw new MSSPClientException("发送文档失败  "+ response.getErrCode() + response.getErrMsg());
		}
		AddSignDocuGroupResult result = new AddSignDocuGroupResult();
		result.setSignDocuGroupId(response.getSignDocuGroupId());
		List<SignDocuResult> details = new ArrayList<SignDocuResult>();
		// details must be present in a success reply. Each entry is copied into a SignDocuResult
		// in reply order.
		for(SignDocuResultInfo s:response.getDetails()){
			SignDocuResult docu = new SignDocuResult();
			BeanUtils.copyProperties(docu, s);
			details.add(docu);
		}
		result.setDetails(details);
		return result;
	}
	
	/**
	 * 比对用户面部照片
	 * 
	 * @param msspId 用户ID
	 * @param appId 应用ID
	 * @param picture 用户面部照片
	 * @return 比对结果
	 * @throws MSSPClientException 
	 */
	public String compareUserFacePicture(String msspId, String appId,
			String picture) throws MSSPClientException {
		log.debug("MSSP2Client.compareUserFacePicture Input Data: " + String.format(
				"{\"msspId\":\"%s\",\"appId\":\"%s\",\"picture\":\"%s\"}", msspId, appId, picture));
		// msspId and picture are required. appId is sent unchecked.
		if(StringUtils.isEmpty(msspId)){
			throw new MSSPClientException("用户ID不能为空。");
		}
		if(StringUtils.isEmpty(picture)){
			throw new MSSPClientException("用户照片不能为空。");
		}
		
		CompareUserFaceRequest request = new CompareUserFaceRequest();
		CompareUserFaceTbs tbs = new CompareUserFaceTbs();
		
		request.setCompareUserFaceTbs(tbs);
		tbs.setAppId(appId);
		tbs.setMsspId(msspId);
		tbs.setUserImage(picture);
		
		try {
			checkSignature(request, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("验证签名失败  " + e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = POST(this.COMPARE_USER_FACE_IMAGE_URL, data, msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("POST error " + this.COMPARE_USER_FACE_IMAGE_URL, e);
		}
		CompareUserFaceResponse response = JSONUtils.JSON2Object(res, CompareUserFaceResponse.class);

		if(response == null){
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。 " + this.COMPARE_USER_FACE_IMAGE_URL);
		}
		if(!StringUtils.compare(response.getErrCode(), "0")){
			log.error(response.getErrMsg());
			throw new MSSPClientException("人脸照片比对失败。  "+ response.getErrCode() + response.getErrMsg());
		}
		// Whatever outcome the comparison reports comes back as the reply's result string. Only an
		// errCode other than "0" raises an exception.
		return response.getResult();
	}
}
