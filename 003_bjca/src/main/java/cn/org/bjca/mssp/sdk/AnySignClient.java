/*
 * Wraps the AnySignServer HTTP endpoints for submitting signing jobs and reading their results.
 * Each public method builds a request around a to-be-signed payload and has checkSignature sign
 * that payload with the key from the configured PKCS#12 store. It then serializes the request to
 * JSON, posts it through POST, parses the JSON reply and treats any error code other than "0" as a
 * failure. The certificate serial number and private key are loaded on the first call that needs
 * them and kept in fields, so one client instance reuses them across requests. Endpoint URLs are
 * fixed once, at construction, from the configured host.
 */
package cn.org.bjca.mssp.sdk;

import cn.org.bjca.anysign.server.protocol.base.AnySignRequestSignBase;
import cn.org.bjca.anysign.server.protocol.mssg.AddChallengeSignJobRequest;
import cn.org.bjca.anysign.server.protocol.mssg.AddChallengeSignJobResponse;
import cn.org.bjca.anysign.server.protocol.mssg.AddChallengeSignJobTbs;
import cn.org.bjca.anysign.server.protocol.mssg.AddSignDataJobRequest;
import cn.org.bjca.anysign.server.protocol.mssg.AddSignDataJobResponse;
import cn.org.bjca.anysign.server.protocol.mssg.AddSignDataJobTbs;
import cn.org.bjca.anysign.server.protocol.mssg.AddSignJobRequest;
import cn.org.bjca.anysign.server.protocol.mssg.AddSignJobResponse;
import cn.org.bjca.anysign.server.protocol.mssg.AddSignJobTbs;
import cn.org.bjca.anysign.server.protocol.mssg.ChallengeSignJobRequest;
import cn.org.bjca.anysign.server.protocol.mssg.ChallengeSignJobResponse;
import cn.org.bjca.anysign.server.protocol.mssg.ChallengeSignJobTbs;
import cn.org.bjca.anysign.server.protocol.mssg.DocuContentInfo;
import cn.org.bjca.anysign.server.protocol.mssg.GetSignJobRequest;
import cn.org.bjca.anysign.server.protocol.mssg.GetSignJobResponse;
import cn.org.bjca.anysign.server.protocol.mssg.GetSignJobTbs;
import cn.org.bjca.anysign.server.protocol.mssg.QueryClientCertRequest;
import cn.org.bjca.anysign.server.protocol.mssg.QueryClientCertResponse;
import cn.org.bjca.anysign.server.protocol.mssg.QueryClientCertTbs;
import cn.org.bjca.mssp.sdk.anysign.bean.AnySignResult;
import cn.org.bjca.mssp.sdk.anysign.bean.ChallengeCodeInfo;
import cn.org.bjca.mssp.sdk.anysign.bean.DocuInfo;
import cn.org.bjca.mssp.sdk.bean.MSSPConfig;
import cn.org.bjca.mssp.sdk.bean.SignDataResult;
import cn.org.bjca.mssp.util.BeanUtils;
import cn.org.bjca.mssp.util.HTTPUtils;
import cn.org.bjca.mssp.util.JSONUtils;
import cn.org.bjca.mssp.util.RSACryptoUtils;
import cn.org.bjca.mssp.util.StringUtils;

import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MSSP 签章文档数据服务客户端SDK
 *
 */
public class AnySignClient {
	private Logger log = LoggerFactory.getLogger(this.getClass());

	/**
	 * Supplies the host for the URLs at construction, plus the timeout and PKCS#12 store and
	 * password read on each request.
	 */
	private MSSPConfig msspConfig;

	/**
	 * Serial number of the signing certificate, loaded lazily by checkSignature together with
	 * mssgPrivateKey and sent as signerSN.
	 */
	private String mssgCertSN;

	/**
	 * Stays null until checkSignature first loads it; after that it is reused, so later changes to
	 * the store settings in msspConfig are not picked up by this instance.
	 */
	private PrivateKey mssgPrivateKey = null;

	/**
	 * 	ADD_SIGN_JOB_URL  上传签章任务
	 * 	GET_SIGN_JOB_URL  查询签章信息
	 * 	GET_CLIENT_CERT_URL  查询获取代替身份认证服务使用的客户端证书
	 * 	ADD_CHALLENGE_SIGN_JOB_URL  上传签章任务（带挑战码）
	 * 	CHALLENGE_SIGN_JOB_URL  查询已签署的文档信息
	 */
	private String ADD_SIGN_JOB_URL;
	private String GET_SIGN_JOB_URL;
	private String GET_CLIENT_CERT_URL;
	private String ADD_CHALLENGE_SIGN_JOB_URL;
	private String CHALLENGE_SIGN_JOB_URL;
	/**
	 * Endpoint for uploading a data signing job, used by addSignDataJob.
	 */
	private String ADD_SIGN_DATA_JOB_URL;
	
	/**
	 * 构造方法
	 * 
	 * @param msspConfig 配置文件
	 */
	public AnySignClient(MSSPConfig msspConfig) {
		// The config must be set before initURL, which reads its host.
		this.msspConfig = msspConfig;
		initURL();
	}

	/**
	 * 初始化服务地址
	 */
	private void initURL() {
		// Each URL is the host followed by a fixed path, joined as is, so the host must include
		// scheme and port, and a trailing slash on it ends up doubled.
		ADD_SIGN_JOB_URL = msspConfig.getHost()+"/AnySignServer/g/addsignjob";
		GET_SIGN_JOB_URL = msspConfig.getHost()+"/AnySignServer/g/getsignjob";
		GET_CLIENT_CERT_URL = msspConfig.getHost()+"/AnySignServer/g/queryclientcert";
		ADD_CHALLENGE_SIGN_JOB_URL = msspConfig.getHost()+"/AnySignServer/g/addchallengesignjob";
		CHALLENGE_SIGN_JOB_URL = msspConfig.getHost()+"/AnySignServer/g/challengesignjob";
		ADD_SIGN_DATA_JOB_URL = msspConfig.getHost()+"/AnySignServer/g/addsigndatajob";
		
	}
	
	/**
	 * 请求未签名时，用本地证书私钥对待签数据签名并填入请求
	 * 
	 * @param request
	 * @param data
	 * @throws Exception
	 */
	private void checkSignature(AnySignRequestSignBase request, Object data) throws Exception {
		// A request that already carries a signature goes out unchanged; only an empty signature
		// triggers signing.
		if(StringUtils.isEmpty(request.getSignature())){
			// Key material is loaded once and cached; a missing store path or password fails here,
			// before any network call.
			if (StringUtils.isEmpty(mssgCertSN) || mssgPrivateKey == null) {
				String p12 = msspConfig.getPkcs12();
				String p12pwd = msspConfig.getPkcs12Pwd();
				if (StringUtils.isEmpty(p12)
						|| StringUtils.isEmpty(p12pwd)) {
					throw new Exception("请确保配置文件存在，且证书配置正确。");
				}
				mssgCertSN = RSACryptoUtils.getCertSN(p12, p12pwd);
				mssgPrivateKey = RSACryptoUtils.p12Toprivate(p12, p12pwd);
			}
			// Only the payload is serialized and signed, not the whole request, using the same
			// JSONUtils serializer that later writes the full request.
			String json = JSONUtils.Object2JSON2(data);
			if (StringUtils.isEmpty(json)) {
				throw new Exception("待签名数据有误。");
			}
			request.setSignerSN(mssgCertSN);
			// Signs the UTF-8 bytes of the payload JSON; the same algorithm name goes into
			// signAlgo, alongside version "2.0".
			String sign = RSACryptoUtils.signature(json.getBytes("UTF-8"), "SHA1withRSA", mssgPrivateKey);
			request.setSignature(sign);
			request.setSignAlgo("SHA1withRSA");
			request.setVersion("2.0");
		}
	}
	
	/**
	 * 请求服务
	 * 
	 * @param URL 服务地址
	 * @param data 请求报文
	 * @param timeOut 请求服务超时时间
	 * @return
	 */
	private String POST(String URL,String data,long timeOut)throws Exception{
		// Times only the HTTP call, for the debug log; exceptions from HTTPUtils propagate to the
		// public method, which wraps them.
		long begin = System.currentTimeMillis();
		String res = HTTPUtils.POST(URL, data,timeOut);
		long end = System.currentTimeMillis();
		log.debug("AnySignServer Server Return Info:"+res);
		log.debug("连接服务耗时："+(end-begin)+"ms，服务地址："+URL);
		return res;
	}
	/**
	 * 上传签章任务
	 * 
	 * @param encPackage
	 * @param keyId
	 * @param appId
	 * @param channelId
	 * @return
	 * @throws MSSPClientException
	 */
	@SuppressWarnings("unused")
	public String addSignJob(String encPackage,String keyId,String appId,String channelId)
			throws MSSPClientException {

		// Logs only the length of encPackage, not its content; a null encPackage throws
		// NullPointerException here, before any request is built.
		log.debug("AnySignClient.addSignJob Input Data: " 
		+ String.format("{\"keyId\":\"%s\",\"appId\":\"%s\",\"channelId\":\"%s\",\"encPackage.length\":\"%d\"}",
				keyId,appId,channelId,encPackage.length()));		
		
		AddSignJobRequest signRequest = new AddSignJobRequest();
		AddSignJobTbs tbs = new AddSignJobTbs();
		tbs.setAppId(appId);
		tbs.setEncPackage(encPackage);
		tbs.setKeyId(keyId);
		tbs.setChannelId(channelId);
		// The tbs is attached before signing, so the object that gets signed is the same instance
		// that is sent inside the request.
		signRequest.setAddSignJobTbs(tbs);

		try {
			// Any failure in loading the key or signing becomes an MSSPClientException, with the
			// original as its cause.
			checkSignature(signRequest, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("Data format Error:", e);
		}

		// Serialized after signing, so the JSON carries signature, signerSN, signAlgo and version.
		String Req = JSONUtils.Object2JSON2(signRequest);
		String respStr;
		try {
			respStr = POST(ADD_SIGN_JOB_URL,Req,msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("HTTP Get Error:" + ADD_SIGN_JOB_URL, e);
		}

		AddSignJobResponse resp = JSONUtils.JSON2Object(respStr, AddSignJobResponse.class);
		
		// A null parse result is reported as an invalid reply, and the raw response text is
		// logged.
		if (resp == null) {
			log.error("网络错误，收到无效应答。" + respStr);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}

		// Only errCode "0" counts as success; otherwise the code and message are joined with no
		// separator, so code "1001" and message "x" give "1001x".
		if(!StringUtils.compare(resp.getErrCode(),"0")){
			throw new MSSPClientException(resp.getErrCode()+resp.getErrMsg());
		} 
		
		// This job id is what getSignJob takes to look the job up later.
		return resp.getSignJobId();
	}

	/**
	 * 查询签章信息
	 * 
	 * @param signJobId
	 * @return
	 * @throws MSSPClientException
	 */
	@SuppressWarnings("unused")
	public AnySignResult getSignJob(String signJobId) throws MSSPClientException {

		log.debug("AnySignClient.getSignJob Input Data: " + String.format("{\"signJobId\":\"%s\"}",signJobId));		
		
		// Follows the same sign, post and parse sequence as addSignJob, with just the job id as
		// payload.
		GetSignJobRequest signRequest = new GetSignJobRequest();
		GetSignJobTbs tbs = new GetSignJobTbs();
		tbs.setSignJobId(signJobId);
		signRequest.setGetSignJobTbs(tbs);

		try {
			checkSignature(signRequest, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("Data format Error:", e);
		}

		String Req = JSONUtils.Object2JSON2(signRequest);
		String respStr;
		try {
			respStr = POST(GET_SIGN_JOB_URL,Req,msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("HTTP Get Error:" + GET_SIGN_JOB_URL, e);
		}

		GetSignJobResponse resp = JSONUtils.JSON2Object(respStr, GetSignJobResponse.class);
		
		if (resp == null) {
			log.error("网络错误，收到无效应答。" + respStr);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}

		if(!StringUtils.compare(resp.getErrCode(),"0")){
			throw new MSSPClientException(resp.getErrCode()+resp.getErrMsg());
		} 
		
		List<DocuInfo> fileList = new ArrayList<DocuInfo>();
		
		// Each returned document becomes a DocuInfo; BeanUtils copies the shared properties, and
		// fileContent is filled from docuContent explicitly.
		for(DocuContentInfo content : resp.getDocuList()){
			DocuInfo docuInfo = new DocuInfo();
			BeanUtils.copyProperties(docuInfo, content);
			docuInfo.setFileContent(content.getDocuContent());
			fileList.add(docuInfo);
		} 
		
		AnySignResult signResult = new AnySignResult();
		
		signResult.setFileList(fileList);
		// The result pairs the converted documents with the job state string reported by the
		// server.
		signResult.setState(resp.getState());
	
		return signResult;
	}	

	/**
	 * 查询获取代替身份认证服务使用的客户端证书
	 * 
	 * @param time
	 * @param version
	 * @return
	 * @throws MSSPClientException
	 */
	@SuppressWarnings("unused")
	public Map<String, String> queryClientCert(long time, String version) throws MSSPClientException {

		log.debug("AnySignClient.queryClientCert Input Data: " + String.format("{\"time\":\"%d\",\"version\":\"%s\"}",time,version));		
		
		QueryClientCertRequest request = new QueryClientCertRequest();
		QueryClientCertTbs tbs = new QueryClientCertTbs();
		// Here tbs is attached before it is filled, but the request holds the same object, so
		// signing getQueryClientCertTbs still covers time and version.
		request.setQueryClientCertTbs(tbs);
		tbs.setTime(time);
		tbs.setVersion(version);
		try {
			checkSignature(request, request.getQueryClientCertTbs());
		} catch (Exception e1) {
			
			// Unlike the other methods, the cause is appended to the message text instead of being
			// chained.
			throw new MSSPClientException("本地签名失败"+"  "+e1);
		}

		String data = JSONUtils.Object2JSON2(request);
		String res;
		try {
			res = POST(GET_CLIENT_CERT_URL, data,msspConfig.getTimeout());
		} catch (Exception e) {
			
			throw new MSSPClientException("POST error" + " " + GET_CLIENT_CERT_URL, e);
		}

		QueryClientCertResponse response = JSONUtils.JSON2Object(res,QueryClientCertResponse.class);
		
		if (response == null) {
			log.error("网络错误，收到无效应答。" + res);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}

		if (!StringUtils.compare(response.getErrCode(),"0")) {
			
			// Failures are prefixed with a fixed text, followed by the error code and message
			// joined together.
			throw new MSSPClientException("查询服务器地址失败"+"  "+response.getErrCode()+response.getErrMsg());
		}
		 
		// The certificate info map is returned exactly as parsed from the reply.
		Map<String, String> clientCertnfo = response.getCertInfo();
		
		return clientCertnfo;
	}

	/**
	 * 上传签章任务(带挑战码)
	 * 
	 * @param encPackage
	 * @param keyId
	 * @param appId
	 * @param channelId
	 * @param expTime
	 * @return
	 * @throws MSSPClientException
	 */
	@SuppressWarnings("unused")
	public ChallengeCodeInfo addChallengeSignJob(String encPackage, String keyId, String appId, String channelId,
			long expTime) throws MSSPClientException {

		// The log includes expTime and the length of encPackage, but not the package itself.
		log.debug("AnySignClient.addChallengeSignJob Input Data: " 
				+ String.format("{\"keyId\":\"%s\",\"appId\":\"%s\",\"channelId\":\"%s\",\"encPackage.length\":\"%d\",\"expTime\":\"%d\"}",
						keyId,appId,channelId,encPackage.length(),expTime));		
		
		ChallengeCodeInfo challengeCode = new ChallengeCodeInfo();
		
		AddChallengeSignJobRequest signRequest = new AddChallengeSignJobRequest();
		AddChallengeSignJobTbs tbs = new AddChallengeSignJobTbs();
		tbs.setAppId(appId);
		tbs.setEncPackage(encPackage);
		tbs.setKeyId(keyId);
		tbs.setChannelId(channelId);
		// expTime is passed to the server unchanged.
		tbs.setExpTime(expTime);
		signRequest.setAddChallengeSignJobTbs(tbs);

		try {
			checkSignature(signRequest, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("Data format Error:", e);
		}

		String Req = JSONUtils.Object2JSON2(signRequest);
		String respStr;
		try {
			respStr = POST(ADD_CHALLENGE_SIGN_JOB_URL,Req,msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("HTTP Get Error:" + ADD_CHALLENGE_SIGN_JOB_URL, e);
		}

		AddChallengeSignJobResponse resp = JSONUtils.JSON2Object(respStr, AddChallengeSignJobResponse.class);
		
		if (resp == null) {
			log.error("网络错误，收到无效应答。" + respStr);
			// This variant appends the endpoint URL to the invalid-reply message.
			throw new MSSPClientException("网络错误，收到无效应答。" + ADD_CHALLENGE_SIGN_JOB_URL);
		}

		if (!StringUtils.compare(resp.getErrCode(),"0")) {
			throw new MSSPClientException(resp.getErrCode()+resp.getErrMsg());
		} 
		
		// Both values are returned because challengeSignJob needs the job id together with the
		// challenge code.
		challengeCode.setChallengeCode(resp.getChallengeCode());
		challengeCode.setSignJobId(resp.getSignJobId());
		
		return challengeCode;
	}

	/**
	 * 查询已签署的文档信息(带挑战码)
	 * 
	 * @param appId
	 * @param signJobId
	 * @param challengeCode
	 * @return
	 * @throws MSSPClientException
	 */
	@SuppressWarnings("unused")
	public AnySignResult challengeSignJob(String appId, String signJobId, String challengeCode)
			throws MSSPClientException {

		log.debug("AnySignClient.challengeSignJob Input Data: " + String.format("{\"appId\":\"%s\",\"signJobId\":\"%s\",\"challengeCode\":\"%s\"}",
				appId,signJobId,challengeCode));		
		
		// Takes the appId, job id and challenge code from addChallengeSignJob, and builds its
		// result the same way as getSignJob.
		ChallengeSignJobRequest signRequest = new ChallengeSignJobRequest();
		ChallengeSignJobTbs tbs = new ChallengeSignJobTbs();
		tbs.setAppId(appId);
		tbs.setSignJobId(signJobId);
		tbs.setChallengeCode(challengeCode);
		signRequest.setChallengeSignJobTbs(tbs);

		try {
			checkSignature(signRequest, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("Data format Error:", e);
		}

		String Req = JSONUtils.Object2JSON2(signRequest);
		String respStr;
		try {
			respStr = POST(CHALLENGE_SIGN_JOB_URL,Req,msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("HTTP Get Error:" + CHALLENGE_SIGN_JOB_URL, e);
		}

		ChallengeSignJobResponse resp = JSONUtils.JSON2Object(respStr, ChallengeSignJobResponse.class);
		
		if (resp == null) {
			log.error("网络错误，收到无效应答。" + respStr);
			throw new MSSPClientException("网络错误，收到无效应答。" + CHALLENGE_SIGN_JOB_URL);
		}

		if (!StringUtils.compare(resp.getErrCode(),"0")) {
			throw new MSSPClientException(resp.getErrCode()+resp.getErrMsg());
		} 
		
		List<DocuInfo> fileList = new ArrayList<DocuInfo>();
		
		// Conversion is the same as in getSignJob: shared properties are copied, then docuContent
		// is set as fileContent.
		for(DocuContentInfo content : resp.getDocuList()){
			DocuInfo docuInfo = new DocuInfo();
			BeanUtils.copyProperties(docuInfo, content);
			docuInfo.setFileContent(content.getDocuContent());
			fileList.add(docuInfo);
		}
		
		AnySignResult signResult = new AnySignResult();
		
		signResult.setFileList(fileList);
		signResult.setState(resp.getState());
	
		return signResult;
	}
	
	/**
	 * 上传数据签名任务
	 * 
	 * @param encPackage
	 * @param keyId
	 * @param appId
	 * @param channelId
	 * @return
	 * @throws MSSPClientException
	 */
	@SuppressWarnings("unused")
	public SignDataResult addSignDataJob(String encPackage,String keyId,String appId,String channelId)
			throws MSSPClientException {

		log.debug("AnySignClient.addSignDataJob Input Data: "
				+ String.format("{\"keyId\":\"%s\",\"appId\":\"%s\",\"channelId\":\"%s\",\"encPackage.length\":\"%d\"}",
						keyId,appId,channelId,encPackage.length()));
		// Returns the server's signature and certificate rather than a job id; the request is
		// otherwise built like addSignJob's.
		SignDataResult signData = new SignDataResult();
		AddSignDataJobRequest signRequest = new AddSignDataJobRequest();
		AddSignDataJobTbs tbs = new AddSignDataJobTbs();
		tbs.setAppId(appId);
		tbs.setEncPackage(encPackage);
		tbs.setKeyId(keyId);
		tbs.setChannelId(channelId);
		signRequest.setAddSignDataJobTbs(tbs);

		try {
			checkSignature(signRequest, tbs);
		} catch (Exception e) {
			throw new MSSPClientException("Data format Error:", e);
		}

		String Req = JSONUtils.Object2JSON2(signRequest);
		String respStr;
		try {
			respStr = POST(ADD_SIGN_DATA_JOB_URL,Req,msspConfig.getTimeout());
		} catch (Exception e) {
			throw new MSSPClientException("HTTP Get Error:" + ADD_SIGN_DATA_JOB_URL, e);
		}

		AddSignDataJobResponse resp = JSONUtils.JSON2Object(respStr, AddSignDataJobResponse.class);
		
		if (resp == null) {
			log.error("网络错误，收到无效应答。" + respStr);
			throw new MSSPClientException("网络错误，收到无效应答。");
		}

		if(!StringUtils.compare(resp.getErrCode(),"0")){
			throw new MSSPClientException(resp.getErrCode()+resp.getErrMsg());
		} 
		
		// Both fields are taken directly from a reply whose errCode is "0".
		signData.setCert(resp.getCert());
		signData.setSignature(resp.getSignature());
		
		return signData;
	}
}
