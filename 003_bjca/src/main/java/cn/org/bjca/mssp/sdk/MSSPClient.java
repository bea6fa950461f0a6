/*
 * Client for a remote signing service: each network method checks its arguments, fills a
 * to-be-signed payload object, attaches it to a request wrapper, serializes the wrapper to JSON,
 * sends it through POST to an endpoint URL and maps the JSON reply into SDK beans, turning every
 * failure into MSSPClientException. The endpoint URLs are built once by the constructor from the
 * configured host. All methods except querySignData, setImage and verifySignature pass their
 * payload through checkSignature. That method loads the signer certificate serial and private key
 * from the configured PKCS#12 on first use and keeps them in fields for the life of the instance.
 * Most replies count as successful only when errCode is "0"; setImage, shareUser,
 * shareAnonymousUser and requestCert instead test whether a result field is non-empty.
 */
package cn.org.bjca.mssp.sdk;

import cn.org.bjca.mssp.sdk.bean.AddSignDataGroupResult;
import cn.org.bjca.mssp.sdk.bean.AddSignDocuGroupResult;
import cn.org.bjca.mssp.sdk.bean.AnonymousUserInfo;
import cn.org.bjca.mssp.sdk.bean.AuthCode;
import cn.org.bjca.mssp.sdk.bean.MSSPConfig;
import cn.org.bjca.mssp.sdk.bean.RequestCertInfo;
import cn.org.bjca.mssp.sdk.bean.SignDataGroup;
import cn.org.bjca.mssp.sdk.bean.SignDataGroupDetail;
import cn.org.bjca.mssp.sdk.bean.SignDataGroupResult;
import cn.org.bjca.mssp.sdk.bean.SignDataInfo;
import cn.org.bjca.mssp.sdk.bean.SignDataResult;
import cn.org.bjca.mssp.sdk.bean.SignDataResultDetail;
import cn.org.bjca.mssp.sdk.bean.SignDocuGroupResult;
import cn.org.bjca.mssp.sdk.bean.SignDocuHash;
import cn.org.bjca.mssp.sdk.bean.SignDocuResult;
import cn.org.bjca.mssp.sdk.bean.UserColocationCert;
import cn.org.bjca.mssp.sdk.bean.UserColocationCertInfo;
import cn.org.bjca.mssp.sdk.bean.UserInfo;
import cn.org.bjca.mssp.server.protocol.IdentityType;
import cn.org.bjca.mssp.server.protocol.SignAlgoType;
import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;
import cn.org.bjca.mssp.server.protocol.business.AddIdCardPictureRequest;
import cn.org.bjca.mssp.server.protocol.business.AddIdCardPictureResponse;
import cn.org.bjca.mssp.server.protocol.business.AddSignDataJobRequest;
import cn.org.bjca.mssp.server.protocol.business.AddSignDataJobResponse;
import cn.org.bjca.mssp.server.protocol.business.SignDataJobRequestTBS;
import cn.org.bjca.mssp.server.protocol.mssg.AddSignDataGroupRequest;
import cn.org.bjca.mssp.server.protocol.mssg.AddSignDataGroupResponse;
import cn.org.bjca.mssp.server.protocol.mssg.AddSignDocuGroupRequest;
import cn.org.bjca.mssp.server.protocol.mssg.AddSignDocuGroupResponse;
import cn.org.bjca.mssp.server.protocol.mssg.AddSignDocuRequest;
import cn.org.bjca.mssp.server.protocol.mssg.AddSignDocuResponse;
import cn.org.bjca.mssp.server.protocol.mssg.AppDetail;
import cn.org.bjca.mssp.server.protocol.mssg.AuthorizeSignRequest;
import cn.org.bjca.mssp.server.protocol.mssg.AuthorizeSignResponse;
import cn.org.bjca.mssp.server.protocol.mssg.AuthorizeSignTbs;
import cn.org.bjca.mssp.server.protocol.mssg.CertInfo;
import cn.org.bjca.mssp.server.protocol.mssg.CustomerDetail;
import cn.org.bjca.mssp.server.protocol.mssg.DeleteUserRequest;
import cn.org.bjca.mssp.server.protocol.mssg.DeleteUserResponse;
import cn.org.bjca.mssp.server.protocol.mssg.DeleteUserTbs;
import cn.org.bjca.mssp.server.protocol.mssg.GenUserColocationKeyRequest;
import cn.org.bjca.mssp.server.protocol.mssg.GenUserColocationKeyResponse;
import cn.org.bjca.mssp.server.protocol.mssg.GenUserColocationKeyTbs;
import cn.org.bjca.mssp.server.protocol.mssg.GetEnOperatorCertRequest;
import cn.org.bjca.mssp.server.protocol.mssg.GetEnOperatorCertResponse;
import cn.org.bjca.mssp.server.protocol.mssg.GetEnOperatorCertTbs;
import cn.org.bjca.mssp.server.protocol.mssg.GetSignDataGroupResultRequest;
import cn.org.bjca.mssp.server.protocol.mssg.GetSignDataGroupResultResponse;
import cn.org.bjca.mssp.server.protocol.mssg.GetSignDataGroupResultTbs;
import cn.org.bjca.mssp.server.protocol.mssg.GetSignDataGroupStatusRequest;
import cn.org.bjca.mssp.server.protocol.mssg.GetSignDataGroupStatusResponse;
import cn.org.bjca.mssp.server.protocol.mssg.GetSignDataGroupStatusTbs;
import cn.org.bjca.mssp.server.protocol.mssg.GetSignDocuGroupResultRequest;
import cn.org.bjca.mssp.server.protocol.mssg.GetSignDocuGroupResultResponse;
import cn.org.bjca.mssp.server.protocol.mssg.GetSignDocuGroupResultTbs;
import cn.org.bjca.mssp.server.protocol.mssg.GetSignDocuGroupStatusRequest;
import cn.org.bjca.mssp.server.protocol.mssg.GetSignDocuGroupStatusResponse;
import cn.org.bjca.mssp.server.protocol.mssg.GetSignDocuJobsDetailRequest;
import cn.org.bjca.mssp.server.protocol.mssg.GetSignDocuJobsDetailResponse;
import cn.org.bjca.mssp.server.protocol.mssg.GetSignDocuJobsStatusRequest;
import cn.org.bjca.mssp.server.protocol.mssg.GetSignDocuJobsStatusResponse;
import cn.org.bjca.mssp.server.protocol.mssg.KeyDetail;
import cn.org.bjca.mssp.server.protocol.mssg.LockUserRequest;
import cn.org.bjca.mssp.server.protocol.mssg.LockUserResponse;
import cn.org.bjca.mssp.server.protocol.mssg.LockUserTBS;
import cn.org.bjca.mssp.server.protocol.mssg.MssgDetail;
import cn.org.bjca.mssp.server.protocol.mssg.PushHash1Request;
import cn.org.bjca.mssp.server.protocol.mssg.PushHash1TBS;
import cn.org.bjca.mssp.server.protocol.mssg.QueryAppUserRequest;
import cn.org.bjca.mssp.server.protocol.mssg.QueryAppUserResponse;
import cn.org.bjca.mssp.server.protocol.mssg.QueryAppUserTBS;
import cn.org.bjca.mssp.server.protocol.mssg.QueryCertChainRequest;
import cn.org.bjca.mssp.server.protocol.mssg.QueryCertChainResponse;
import cn.org.bjca.mssp.server.protocol.mssg.QueryCertChainTBS;
import cn.org.bjca.mssp.server.protocol.mssg.QueryServerUrlRequest;
import cn.org.bjca.mssp.server.protocol.mssg.QueryServerUrlResponse;
import cn.org.bjca.mssp.server.protocol.mssg.QueryServerUrlTBS;
import cn.org.bjca.mssp.server.protocol.mssg.QuerySignDataJobRequest;
import cn.org.bjca.mssp.server.protocol.mssg.QuerySignDataJobResponse;
import cn.org.bjca.mssp.server.protocol.mssg.QueryUserInfoRequest;
import cn.org.bjca.mssp.server.protocol.mssg.QueryUserInfoResponse;
import cn.org.bjca.mssp.server.protocol.mssg.QueryUserInfoTBS;
import cn.org.bjca.mssp.server.protocol.mssg.RequestCertRequest;
import cn.org.bjca.mssp.server.protocol.mssg.RequestCertResponse;
import cn.org.bjca.mssp.server.protocol.mssg.RequestCertTbs;
import cn.org.bjca.mssp.server.protocol.mssg.SetDocuGroupSyncFinishRequest;
import cn.org.bjca.mssp.server.protocol.mssg.SetDocuGroupSyncFinishResponse;
import cn.org.bjca.mssp.server.protocol.mssg.SetDocuGroupSyncFinishTbs;
import cn.org.bjca.mssp.server.protocol.mssg.SetDocuSyncFinishRequest;
import cn.org.bjca.mssp.server.protocol.mssg.SetDocuSyncFinishResponse;
import cn.org.bjca.mssp.server.protocol.mssg.SetDocuSyncFinishTBS;
import cn.org.bjca.mssp.server.protocol.mssg.ShareAnonymousUserRequest;
import cn.org.bjca.mssp.server.protocol.mssg.ShareAnonymousUserResponse;
import cn.org.bjca.mssp.server.protocol.mssg.ShareAnonymousUserTbs;
import cn.org.bjca.mssp.server.protocol.mssg.ShareUserRequest;
import cn.org.bjca.mssp.server.protocol.mssg.ShareUserResponse;
import cn.org.bjca.mssp.server.protocol.mssg.ShareUserTbs;
import cn.org.bjca.mssp.server.protocol.mssg.SignDataGroupDetailInfo;
import cn.org.bjca.mssp.server.protocol.mssg.SignDataGroupRequestTbs;
import cn.org.bjca.mssp.server.protocol.mssg.SignDataResultDetailInfo;
import cn.org.bjca.mssp.server.protocol.mssg.SignDocuGroupInfoTbs;
import cn.org.bjca.mssp.server.protocol.mssg.SignDocuGroupStatusTbs;
import cn.org.bjca.mssp.server.protocol.mssg.SignDocuHashInfo;
import cn.org.bjca.mssp.server.protocol.mssg.SignDocuInfoTBS;
import cn.org.bjca.mssp.server.protocol.mssg.SignDocuJobsDetailTBS;
import cn.org.bjca.mssp.server.protocol.mssg.SignDocuJobsStatusTBS;
import cn.org.bjca.mssp.server.protocol.mssg.SignDocuResultInfo;
import cn.org.bjca.mssp.server.protocol.mssg.TrustedUserInfo;
import cn.org.bjca.mssp.server.protocol.mssg.UpdataConfigRequest;
import cn.org.bjca.mssp.server.protocol.mssg.UpdataConfigResponse;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserMobileRequest;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserMobileResponse;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserMobileTbs;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserRequest;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserResponse;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserSealRequest;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserSealResponse;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserSealTbs;
import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserTbs;
import cn.org.bjca.mssp.server.protocol.mssg.UserAuthorizeSignRequest;
import cn.org.bjca.mssp.server.protocol.mssg.UserAuthorizeSignResponse;
import cn.org.bjca.mssp.server.protocol.mssg.UserAuthorizeSignTbs;
import cn.org.bjca.mssp.server.protocol.mssg.UserSignInfo;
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
 * Holds one configuration, a set of endpoint URLs derived from it, and a lazily loaded signing key
 * shared by every request that needs a local signature.
 */
public class MSSPClient {
    /**
     * Debug logging records inputs, raw server replies and call durations; error logging records
     * replies that could not be parsed.
     */
    private Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Supplies the host, timeout, default App ID and PKCS#12 material; read at construction for
     * the URLs and again on each call for the timeout and App ID fallbacks.
     */
    private MSSPConfig msspConfig;

    /**
     * Serial of the signer certificate, filled by checkSignature on its first signing call and
     * then reused; it is sent as signerSN on every locally signed request.
     */
    private String mssgCertSN;
    /**
     * Private key from the same PKCS#12 as mssgCertSN; null until checkSignature first needs to
     * sign, after which both fields stay set.
     */
    private PrivateKey mssgPrivateKey = null;

    /**
     * Each URL field is assigned only in initURL, so all of them share the host value read when
     * the client was constructed.
     */
    private String ADD_DATA_JOB_URL;
    private String GET_DATA_JOB_URL;
    private String GET_CONFIG_URL;
    private String PUT_IDCARD_IMAGE_JOB_URL;
    private String SHARE_TRUST_USER_URL;
    private String UPDATE_TRUST_USER_URL;
    private String ADD_SIGN_DOCU_URL;
    private String PUSH_HASH1_URL;
    private String GET_DOCU_URL;
    private String GET_DOCU_STATUS_URL;
    private String LOCK_USER_URL;
    private String QUERY_APP_USER_URL;
    private String UPDATE_MOBILE_URL;
    private String QUERY_SERVER_URI_URL;
    private String QUERY_USER_INFO_URL;
    private String UPDATE_USER_SEAL_URL;
    private String AUTH_SIGN_DATA_URL;
    private String SHARE_ANONYMOUS_USER_URL;
    private String QUERY_CERT_CHAIN_URL;
    private String SET_DOCU_SYNC_FINISH_URL;
    private String DELETE_USER_URL;
    private String ADD_SIGN_DOCU_GROUP_URL;
    private String GET_SIGN_DOCU_GROUP_RESULT_URL;
    private String GET_EN_USER_CERT_URL;
    private String GET_DOCU_GROUP_STATUS_URL;
    private String SET_DOCU_GROUP_SYNCFINISH_URL;
    private String ADD_SIGN_DATA_GROUP_URL;
    private String GET_SIGN_DATA_GROUP_RESULT_URL;
    private String GET_SIGN_DATA_GROUP_STATUS_URL;
    private String USER_AUTH_SIGN_DATA_URL;
    private String GEN_USER_COLOCATION_KEY_URL;
    private String REQUEST_CERT_URL;

    /**
     * Keys of the Properties objects that shareUser, shareAnonymousUser and requestCert return.
     */
    public static final String AUTH_CODE = "AUTH_CODE";
    public static final String QR_CODE = "QR_CODE";
    public static final String USER_MSSPID = "USER_MSSPID";
    public static final String USER_ID = "USER_ID";
    public static final String CERT = "CERT";

    /**
     * The configuration must be non-null and must already carry its host, because initURL reads it
     * right away.
     */
    public MSSPClient(MSSPConfig msspConfig) {
        this.msspConfig = msspConfig;

        // Builds the URLs now so that every public method can use its URL field without further
        // setup.
        initURL();
    }

    /**
     * Appends a fixed path to the host string: a host value H yields H + "/MSSPServer/g/addjob". A
     * host ending in "/" would put a doubled slash into every path. Changing the host in
     * msspConfig later does not affect an existing client.
     */
    private void initURL() {
        ADD_DATA_JOB_URL = msspConfig.getHost() + "/MSSPServer/g/addjob";
        GET_DATA_JOB_URL = msspConfig.getHost() + "/MSSPServer/g/queryjobstatus";
        GET_CONFIG_URL = msspConfig.getHost() + "/MSSPServer/g/updataconfig";
        PUT_IDCARD_IMAGE_JOB_URL = msspConfig.getHost() + "/MSSPServer/b/addidcardpicture";
        SHARE_TRUST_USER_URL = msspConfig.getHost() + "/MSSPServer/g/shareuser";
        UPDATE_TRUST_USER_URL = msspConfig.getHost() + "/MSSPServer/g/updateuser";
        ADD_SIGN_DOCU_URL = msspConfig.getHost() + "/MSSPServer/g/addsigndocu";
        PUSH_HASH1_URL = msspConfig.getHost() + "/MSSPServer/g/pushhash1";
        GET_DOCU_URL = msspConfig.getHost() + "/MSSPServer/g/getsigndocu";
        GET_DOCU_STATUS_URL = msspConfig.getHost() + "/MSSPServer/g/getsigndocustatus";
        LOCK_USER_URL = msspConfig.getHost() + "/MSSPServer/g/lockuser";
        QUERY_APP_USER_URL = msspConfig.getHost() + "/MSSPServer/g/queryappuser";
        UPDATE_MOBILE_URL = msspConfig.getHost() + "/MSSPServer/g/updatemobile";
        QUERY_SERVER_URI_URL = msspConfig.getHost() + "/MSSPServer/g/queryserverurl";
        QUERY_USER_INFO_URL = msspConfig.getHost() + "/MSSPServer/g/queryuserinfo";
        AUTH_SIGN_DATA_URL = msspConfig.getHost() + "/MSSPServer/g/authorizesign";
        SHARE_ANONYMOUS_USER_URL = msspConfig.getHost() + "/MSSPServer/g/shareuser_a";
        QUERY_CERT_CHAIN_URL = msspConfig.getHost() + "/MSSPServer/g/querycertchain";
        SET_DOCU_SYNC_FINISH_URL = msspConfig.getHost() + "/MSSPServer/g/setdocusyncfinish";
        DELETE_USER_URL = msspConfig.getHost() + "/MSSPServer/g/deleteuser";
        ADD_SIGN_DOCU_GROUP_URL = msspConfig.getHost() + "/MSSPServer/g/adddocugroup";
        GET_SIGN_DOCU_GROUP_RESULT_URL = msspConfig.getHost() + "/MSSPServer/g/getdocugroupresult";
        GET_EN_USER_CERT_URL = msspConfig.getHost() + "/MSSPServer/g/getenusercert";
        GET_DOCU_GROUP_STATUS_URL = msspConfig.getHost() + "/MSSPServer/g/getdocugroupstatus";
        SET_DOCU_GROUP_SYNCFINISH_URL = msspConfig.getHost() + "/MSSPServer/g/setdocugroupsyncfinish";
        ADD_SIGN_DATA_GROUP_URL = msspConfig.getHost() + "/MSSPServer/g/addsigndatagroup";
        GET_SIGN_DATA_GROUP_RESULT_URL = msspConfig.getHost() + "/MSSPServer/g/getdatagroupresult";
        GET_SIGN_DATA_GROUP_STATUS_URL = msspConfig.getHost() + "/MSSPServer/g/getdatagroupstatus";
        USER_AUTH_SIGN_DATA_URL = msspConfig.getHost()+"/MSSPServer/g/userauthorizesign";
        GEN_USER_COLOCATION_KEY_URL = msspConfig.getHost()+"/MSSPServer/g/genusercolokey";
        REQUEST_CERT_URL = msspConfig.getHost()+"/MSSPServer/g/requestcert";
        UPDATE_USER_SEAL_URL = msspConfig.getHost() + "/MSSPServer/g/updateuserseal";
    }

    /**
     * 数据签名任务
     *
     * @param signDataInfo 签名任务对象
     * @return 签名任务令牌
     * @throws MSSPClientException
     */
    public String addSignData2User(SignDataInfo signDataInfo) throws MSSPClientException {
        // Serializes the whole input for the debug log, including the data to be signed.
        log.debug("MSSPClient.addSignData2User Input Data: " + JSONUtils.Object2JSON2(signDataInfo));

        // The wrapper gets the payload below and then the signer fields that checkSignature sets.
        AddSignDataJobRequest signRequest = new AddSignDataJobRequest();

        SignDataJobRequestTBS signDataJobRequestTbs = new SignDataJobRequestTBS();
        signDataJobRequestTbs.setAlgoPolicy(signDataInfo.getSignAlgo());
        signDataJobRequestTbs.setAppId(signDataInfo.getAppId());
        // Raw bytes travel base64-encoded inside the JSON payload.
        signDataJobRequestTbs.setData(StringUtils.base64Encode(signDataInfo.getSignData()));
        // The data type must be exactly "CLEAR_DATA" or "HASH_DATA"; anything else, null included,
        // stops the call before any network traffic.
        if ((!StringUtils.compare(signDataInfo.getDataType(), "CLEAR_DATA")) && !StringUtils.compare(signDataInfo.getDataType(), "HASH_DATA")) {
            throw new MSSPClientException("数据类型只支持CLEAR_DATA和HASH_DATA");
        }
        signDataJobRequestTbs.setDataType(signDataInfo.getDataType());
        signDataJobRequestTbs.setMsspID(signDataInfo.getUserMsspId());
        signDataJobRequestTbs.setMemo(signDataInfo.getMemo());
        signDataJobRequestTbs.setExpDate(signDataInfo.getExpDate());
        // Accepts exactly "AUTH", "SIGN" or "AUTHORIZE_SIGN"; any other value, null included, is
        // rejected here.
        if (!StringUtils.compare(signDataInfo.getOperType(), "AUTH") && !StringUtils.compare(signDataInfo.getOperType(), "SIGN") && !StringUtils.compare(signDataInfo.getOperType(), "AUTHORIZE_SIGN")) {
            throw new MSSPClientException("签名类型错误，只能是AUTH或SIGN");
        }
        // The one operation type fills both signType and uiType, so the two always match in this
        // request.
        signDataJobRequestTbs.setSignType(signDataInfo.getOperType());
        signDataJobRequestTbs.setUiType(signDataInfo.getOperType());
        // The payload is attached before signing; the signature covers the JSON of this same
        // payload object, so it must not change after checkSignature.
        signRequest.setSignDataJobRequestTBS(signDataJobRequestTbs);

        try {
            // Adds signerSN, signature and algorithm to the wrapper; an already present signature
            // is left unchanged. Key loading and signing errors are reported as a data format
            // error.
            checkSignature(signRequest, signDataJobRequestTbs);
        } catch (Exception e) {
            throw new MSSPClientException("Data format Error:", e);
        }
        // Serialized only after signing so the signer fields are part of the posted JSON.
        String Req = JSONUtils.Object2JSON2(signRequest);

        String respStr = null;
        try {
            // Transport failures are wrapped together with the URL; the message says Get although
            // the request is a POST.
            respStr = POST(ADD_DATA_JOB_URL, Req, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("HTTP Get Error:" + ADD_DATA_JOB_URL, e);
        }

        // A null result means the reply body could not be parsed into the response type.
        AddSignDataJobResponse resp = JSONUtils.JSON2Object(respStr, AddSignDataJobResponse.class);
        if (resp == null) {
            log.error("网络错误，收到无效应答。" + respStr);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }
        // Only errCode "0" counts as success; otherwise the code and message are joined with no
        // separator, so code "12" and message "bad" give "12bad".
        if (!StringUtils.compare(resp.getErrCode(), "0")) {
            throw new MSSPClientException(resp.getErrCode() + resp.getErrMsg());
        }

        // The token identifies the created signing job on the server.
        return resp.getSigntoken();
    }

    /**
     * 客户授权签名
     *
     * @param keyId  密钥ID
     * @param appId  应用ID
     * @param algo   签名算法
     * @param data   签名数据
     * @param isHash 签名数据是否为HASH后的数据
     * @return 签名结果
     * @throws MSSPClientException
     */
    public String customerAuthSign(String keyId, String appId, String algo, final byte[] data, boolean isHash) throws MSSPClientException {
        // Logs the data base64-encoded and the hash flag with %b, which prints true or false.
        log.debug("MSSPClient.customerAuthSign Input Data: " + String.format("{\"keyId\":\"%s\",\"appId\":\"%s\",\"algo\":\"%s\",\"data\":\"%s\",\"isHash\":\"%b\"}", keyId, appId, algo, StringUtils.base64Encode(data), isHash));

        // Authorises a signature with a key named by keyId rather than a user ID; the server
        // returns the signature synchronously.
        AuthorizeSignRequest request = new AuthorizeSignRequest();
        AuthorizeSignTbs tbs = new AuthorizeSignTbs();
        tbs.setAlgo(algo);
        tbs.setAppId(appId);
        // The data is base64-encoded before it goes into the payload, as in the other data-signing
        // methods.
        tbs.setData(StringUtils.base64Encode(data));
        tbs.setKeyId(keyId);

        // The caller's flag chooses the data type, so this method never sends any other value.
        if (isHash) {
            tbs.setDataType("HASH_DATA");
        } else {
            tbs.setDataType("CLEAR_DATA");
        }
        try {
            // Signing before the payload is attached still works, because the signature is
            // computed over the tbs argument itself rather than over the wrapper.
            checkSignature(request, tbs);
        } catch (Exception e) {
            throw new MSSPClientException("Data format Error:", e);
        }
        // Must be attached before serialization or the posted JSON would carry the signature
        // without the data it covers.
        request.setAuthorizeSignTbs(tbs);

        String Req = JSONUtils.Object2JSON2(request);

        String respStr = null;
        try {
            respStr = POST(AUTH_SIGN_DATA_URL, Req, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("HTTP Get Error:" + AUTH_SIGN_DATA_URL, e);
        }

        AuthorizeSignResponse resp = JSONUtils.JSON2Object(respStr, AuthorizeSignResponse.class);
        if (resp == null) {
            log.error("网络错误，收到无效应答。" + respStr);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }
        if (!StringUtils.compare(resp.getErrCode(), "0")) {
            throw new MSSPClientException(resp.getErrCode() + resp.getErrMsg());
        }

        // The signature string exactly as the server returned it.
        return resp.getSignature();
    }

    /**
     * 查询数据签名任务
     *
     * @param signId 签名任务ID
     * @return 签名结果对象
     * @throws MSSPClientException
     */
    public SignDataResult querySignData(String signId) throws MSSPClientException {
        // Reads the state of a job created by addSignData2User.
        log.debug("MSSPClient.querySignData Input Data: " + String.format("{\"signId\":\"%s\"}", signId));

        SignDataResult ret = new SignDataResult();
        QuerySignDataJobRequest request = new QuerySignDataJobRequest();
        // This query carries only the job ID and is sent without a local signature.
        request.setSignId(signId);

        String respStr = null;
        try {
            // No checkSignature call precedes this POST, so the key material is not loaded on this
            // path.
            respStr = POST(GET_DATA_JOB_URL, JSONUtils.Object2JSON2(request), msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("HTTP Get Error:" + GET_DATA_JOB_URL, e);
        }

        // Parse failure and server error are handled as in the other methods: null reply or
        // errCode other than "0" throws.
        QuerySignDataJobResponse resp = JSONUtils.JSON2Object(respStr, QuerySignDataJobResponse.class);
        if (resp == null) {
            log.error("网络错误，收到无效应答。" + respStr);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }
        if (!StringUtils.compare(resp.getErrCode(), "0")) {
            throw new MSSPClientException(resp.getErrCode() + resp.getErrMsg());
        }
        // The data the server holds for the job is base64-decoded back to bytes before being
        // returned.
        ret.setSignData(StringUtils.base64Decode(resp.getData()));
        ret.setSignAlgo(resp.getSignAlgo());
        // With no signature yet, the result carries only the data and the algorithm; cert and
        // signature stay unset, and callers can test for that.
        if (StringUtils.isEmpty(resp.getSignature())) {
            return ret;
        }
        // Certificate and signature are filled only together, when a signature exists.
        ret.setCert(resp.getCert());
        ret.setSignature(resp.getSignature());
        return ret;
    }

    /**
     * 更新配置
     *
     * @param mssgId
     *            MSSG  ID
     * @return 配置结果对象
     * @throws MSSPClientException
     */
    public CustomerDetail getConfig(String mssgId) throws MSSPClientException {
        // Fetches the configuration of the given MSSG and converts the server's manager types into
        // the mssg protocol types.
        log.debug("MSSPClient.getConfig Input Data: " + String.format("{\"mssgId\":\"%s\"}", mssgId));

        UpdataConfigRequest request = new UpdataConfigRequest();
        request.setMssgId(mssgId);
        CustomerDetail detail = new CustomerDetail();

        try {
            // The signature covers the JSON serialization of the bare ID string, not a payload
            // object.
            checkSignature(request, mssgId);
        } catch (Exception e) {
            throw new MSSPClientException("Data format Error:", e);
        }

        String respStr = null;
        try {
            respStr = POST(GET_CONFIG_URL, JSONUtils.Object2JSON2(request), msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("HTTP Get Error:" + GET_CONFIG_URL, e);
        }

        // Parsed into the config response type; null means the body was not valid for that type.
        UpdataConfigResponse resp = JSONUtils.JSON2Object(respStr, UpdataConfigResponse.class);
        if (resp == null) {
            log.error("网络错误，收到无效应答。" + respStr);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }
        if (!StringUtils.compare(resp.getErrCode(), "0")) {
            // Unlike most methods, the error message here is prefixed to show it came from the
            // server.
            throw new MSSPClientException("服务端返回错误:" + resp.getErrCode() + resp.getErrMsg());
        }
        System.out.println(respStr);

        // Fills the new result from the server's customer detail by property name; the three lists
        // are then replaced with converted copies below.
        BeanUtils.copyProperties(detail, resp.getCustomerDetail());
        // Each list holds the server's manager types, which differ from the mssg types the result
        // declares, so every element is copied into a new object.
        List<KeyDetail> keyList = new ArrayList<KeyDetail>();
        detail.setKeyList(keyList);
        // A null key, MSSG or app list in the reply makes the for-each throw NullPointerException;
        // an empty list yields an empty list.
        for (cn.org.bjca.mssp.server.protocol.manager.KeyDetail b : resp.getCustomerDetail().getKeyList()) {
            KeyDetail t = new KeyDetail();
            BeanUtils.copyProperties(t, b);
            keyList.add(t);
        }
        List<MssgDetail> mssgList = new ArrayList<MssgDetail>();
        detail.setMssgList(mssgList);
        // Same per-element conversion for the MSSG list.
        for (cn.org.bjca.mssp.server.protocol.manager.MssgDetail b : resp.getCustomerDetail().getMssgList()) {
            MssgDetail t = new MssgDetail();
            BeanUtils.copyProperties(t, b);
            mssgList.add(t);
        }
        List<AppDetail> appList = new ArrayList<AppDetail>();
        detail.setAppList(appList);
        // Same per-element conversion for the app list.
        for (cn.org.bjca.mssp.server.protocol.manager.AppDetail b : resp.getCustomerDetail().getAppList()) {
            AppDetail t = new AppDetail();
            BeanUtils.copyProperties(t, b);
            appList.add(t);
        }

        return detail;
    }

    /**
     * 验证签名数据
     *
     * @param data      签名数据
     * @param signature 签名信息
     * @param cert      签名证书
     * @param signAlgo  签名算法
     * @return 签名验证结果
     * @throws MSSPClientException
     */
    public boolean verifySignature(String data, String signature, String cert, String signAlgo) throws MSSPClientException {
        // Verifies a signature locally against one certificate; no request is sent.
        log.debug("MSSPClient.verifySignature Input Data: " + String.format("{\"data\":\"%s\",\"signature\":\"%s\",\"cert\":\"%s\",\"signAlgo\":\"%s\"}", data, signature, cert, signAlgo));

        try {
            // The data string is taken as UTF-8 bytes and the signature is base64-decoded. A false
            // result is returned as is, while any exception, such as bad base64 or an unreadable
            // certificate, becomes MSSPClientException.
            return RSACryptoUtils.verify(data.getBytes("UTF-8"), StringUtils.base64Decode(signature), signAlgo, new String[]{cert});
        } catch (Exception e) {
            throw new MSSPClientException("数据签名验证失败", e);
        }
    }

    /**
     * 添加身份证图片
     *
     * @param image BASE64编码的图片内容
     * @return 图片ID号
     * @throws MSSPClientException
     */
    public String setImage(String image) throws MSSPClientException {
        // The whole base64 image string is written to the debug log.
        log.debug("MSSPClient.setImage Input Data: " + String.format("{\"image\":\"%s\"}", image));

        // Uploads an ID-card picture without a local signature and returns the ID the server
        // assigns to it.
        AddIdCardPictureRequest request = new AddIdCardPictureRequest();
        AddIdCardPictureResponse response = new AddIdCardPictureResponse();
        String data, resp;
        try {
            request.setImage(image);
            data = JSONUtils.Object2JSON2(request);
            // Serialization and transport errors are caught together and reported as a post error.
            resp = POST(PUT_IDCARD_IMAGE_JOB_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("Post error:", e);
        }
        // A reply that cannot be parsed is rejected before the ID is read.
        response = JSONUtils.JSON2Object(resp, AddIdCardPictureResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + resp);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }

        // Success is decided by a non-empty picture ID, not by errCode; a missing or empty ID
        // throws with whatever code and message the server sent.
        String id = response.getIdCardPictureID();
        if (id != null && !id.isEmpty()) {
            return id;
        } else {
            throw new MSSPClientException("get idCardPictureID failed: "
                    + response.getErrCode() + response.getErrMsg());
        }
    }

    /**
     * 同步用户信息
     *
     * @param user 用户信息
     * @return 同步后的结果信息
     * @throws MSSPClientException
     */
    public Properties shareUser(UserInfo user) throws MSSPClientException {
        // The input is serialized for logging before the null check below.
        log.debug("MSSPClient.shareUser Input Data: " + JSONUtils.Object2JSON2(user));

        ShareUserRequest request = new ShareUserRequest();
        // A null user is rejected before any field is read.
        if (user == null) {
            throw new MSSPClientException("用户信息为空！");
        }
        ShareUserTbs shareUserTbs = new ShareUserTbs();
        // Copies identity, contact, picture-ID, channel and DN fields one by one into the payload;
        // the names match between the two objects except extDN, which becomes extDn.
        shareUserTbs.setIdCard(user.getIdCard());
        shareUserTbs.setMobile(user.getMobile());
        shareUserTbs.setName(user.getName());
        shareUserTbs.setIdCardType(user.getIdCardType());
        shareUserTbs.setIdCardPositivePicture(user.getIdCardPositivePictureID());
        shareUserTbs.setIdCardNegtivePicture(user.getIdCardNegtivePictureID());
        shareUserTbs.setSelfWithidCardPicture(user.getSelfWithidCardPictureID());
        shareUserTbs.setChannelId(user.getChannelId());
        shareUserTbs.setExtDn(user.getExtDN());

        // An empty App ID on the user falls back to the configured default; if that is also empty
        // the call fails before signing.
        if (StringUtils.isEmpty(user.getAppId())) {
            String appId = msspConfig.getDefaultAppId();
            if (StringUtils.isEmpty(appId)) {
                throw new MSSPClientException("配置参数中缺少AppID，请确认。");
            }
            shareUserTbs.setAppId(appId);
        } else {
            shareUserTbs.setAppId(user.getAppId());
        }

        // extMap is set only when it has entries, so an empty map leaves the payload field at its
        // default; a null map throws NullPointerException here.
        if (!user.getExtMap().isEmpty()) {
            shareUserTbs.setExtMap(user.getExtMap());
        }
        request.setShareUserTbs(shareUserTbs);
        // Signer fields supplied on the user are copied onto the wrapper. If a signature is
        // present, checkSignature keeps it and sends it as is; otherwise the local key signs.
        request.setSignAlgo(user.getSignAlgo());
        request.setSignature(user.getSignature());
        request.setSignerSN(user.getSignerSN());
        //generate signature;
        try {
            // The signature is taken over the payload object returned by the wrapper's getter.
            checkSignature(request, request.getShareUserTbs());
        } catch (Exception e) {
            // The cause is folded into the message text through its toString, not chained.
            throw new MSSPClientException("验证签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(SHARE_TRUST_USER_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + SHARE_TRUST_USER_URL,e);
        }
        // Parsed as the share-user reply; an unparsable body is logged and reported with the
        // endpoint URL.
        ShareUserResponse shareUserResponse = JSONUtils.JSON2Object(res, ShareUserResponse.class);
        if (shareUserResponse == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。 " + SHARE_TRUST_USER_URL);
        }
        // Success is decided by a non-empty auth code, not by errCode.
        if (shareUserResponse.getAuthCode() != null && !shareUserResponse.getAuthCode().isEmpty()) {
            // Properties is a Hashtable, so a null MSSP ID in the reply would make put throw
            // NullPointerException.
            Properties ret = new Properties();
            ret.put(AUTH_CODE, shareUserResponse.getAuthCode());
            ret.put(USER_MSSPID, shareUserResponse.getMsspID());

            //json
            AuthCode auth = new AuthCode();
            auth.setData(shareUserResponse.getAuthCode());
            auth.setVersion("2.0");
            auth.setOperType("ActiveUser");

            ret.put(QR_CODE, JSONUtils.Object2JSON2(auth));
            return ret;
        } else {
            // Reached when the reply has no auth code; the server's code and message are appended
            // to the message.
            throw new MSSPClientException("获取authcode失败  " + shareUserResponse.getErrCode() + shareUserResponse.getErrMsg());
        }
    }

    /**
     * 更新用户信息
     *
     * @param msspId                  MSSPID
     * @param appId                   应用ID
     * @param mobile                  手机号码
     * @param extDN                   用户扩展信息 DN
     * @param extMap                  用户扩展信息
     * @param idCardNegtivePicture    身份证反面
     * @param idCardPositivePicture   身份证正面
     * @param selfWithidCardPicture   手持身份证照
     * @throws MSSPClientException
     */
    public void updateUser(String msspId, String appId, String mobile, String extDN, Map<String, String> extMap, String idCardNegtivePicture, String idCardPositivePicture, String selfWithidCardPicture) throws MSSPClientException {
        // Logs every argument, with extMap serialized to JSON.
        log.debug("MSSPClient.updateUser Input Data: " + String.format("{\"msspId\":\"%s\",\"appId\":\"%s\",\"mobile\":\"%s\",\"extDN\":\"%s\",\"extMap\":\"%s\",\"idCardNegtivePicture\":\"%s\",\"idCardPositivePicture\":\"%s\",\"selfWithidCardPicture\":\"%s\"}", msspId, appId, mobile, extDN, JSONUtils.Object2JSON2(extMap), idCardNegtivePicture, idCardPositivePicture, selfWithidCardPicture));

        // MSSP ID, App ID and mobile are required; DN, extension map and picture IDs may be null
        // and are sent as given.
        if (StringUtils.isEmpty(msspId) || StringUtils.isEmpty(appId) || StringUtils.isEmpty(mobile)) {
            throw new MSSPClientException("MSSP ID、App ID和mobile不能为空。");

        }

        // Replaces the stored user record; there is no default App ID fallback here, unlike
        // shareUser.
        UpdateUserRequest request = new UpdateUserRequest();

        UpdateUserTbs updateUserTbs = new UpdateUserTbs();
        // Attached before its fields are set; checkSignature later signs the object the getter
        // returns.
        request.setUpdateUserTbs(updateUserTbs);
        updateUserTbs.setAppId(appId);
        updateUserTbs.setExtDn(extDN);
        updateUserTbs.setExtMap(extMap);
        updateUserTbs.setIdCardNegtivePicture(idCardNegtivePicture);
        updateUserTbs.setIdCardPositivePicture(idCardPositivePicture);
        updateUserTbs.setMobile(mobile);
        updateUserTbs.setMsspId(msspId);
        updateUserTbs.setSelfWithidCardPicture(selfWithidCardPicture);

        // Generate Signature
        try {
            // Signs the payload as returned by the wrapper; a failure is reported as a local
            // signing failure.
            checkSignature(request, request.getUpdateUserTbs());
        } catch (Exception e) {
            throw new MSSPClientException("本地签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            // Posted to the update-user endpoint; transport errors are wrapped together with the
            // URL.
            res = POST(UPDATE_TRUST_USER_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + UPDATE_TRUST_USER_URL ,e);
        }
        UpdateUserResponse updateUserResponse = JSONUtils.JSON2Object(res, UpdateUserResponse.class);
        if (updateUserResponse == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }

        // The method returns nothing, so reaching its end means errCode was "0".
        if (!StringUtils.compare(updateUserResponse.getErrCode(), "0")) {
            throw new MSSPClientException("更新用户信息失败" + updateUserResponse.getErrCode() + updateUserResponse.getErrMsg());
        }
    }

    /**
     * Fills signerSN, signature and signAlgo on the request by signing the JSON of data, unless
     * the request already carries a signature. Each public method calls this after building its
     * payload and before serializing the request.
     */
    private void checkSignature(MSSPRequestSignBase request, Object data) throws Exception {
        // A non-empty signature, for instance one supplied by the caller on UserInfo, is kept
        // untouched along with its signer fields.
        if (!StringUtils.isEmpty(request.getSignature())) {
            return;
        }
        // Loads the key material only when either cached value is missing, so the PKCS#12 is
        // parsed once per client instance after the first success.
        if (StringUtils.isEmpty(mssgCertSN) || mssgPrivateKey == null) {
            String p12 = msspConfig.getPkcs12();
            String p12pwd = msspConfig.getPkcs12Pwd();
            // Both the PKCS#12 content and its password must be configured; otherwise signing
            // cannot start and the caller sees the wrapped message.
            if (StringUtils.isEmpty(p12) || StringUtils.isEmpty(p12pwd)) {
                throw new Exception("请确保配置文件存在，且证书配置正确。");
            }
            // Serial and key are read from the same PKCS#12 so that signerSN names the certificate
            // of the key that signs.
            mssgCertSN = RSACryptoUtils.getCertSN(p12, p12pwd);
            mssgPrivateKey = RSACryptoUtils.p12Toprivate(p12, p12pwd);
        }
        // The signature covers this JSON text of data alone; any field changed after this call
        // would not match the signature.
        String json = JSONUtils.Object2JSON2(data);
        // An empty serialization, such as a failed conversion, is refused rather than signed.
        if (StringUtils.isEmpty(json)) {
            throw new Exception("待签名数据有误。");
        }
        request.setSignerSN(mssgCertSN);
        // Signs the UTF-8 bytes with a fixed algorithm, whatever algorithm the payload itself asks
        // the server to use.
        String sign = RSACryptoUtils.signature(json.getBytes("UTF-8"), "SHA1withRSA", mssgPrivateKey);
        request.setSignature(sign);
        // Records the same algorithm name used just above.
        request.setSignAlgo("SHA1withRSA");
    }

    /**
     * 文档签名任务
     *
     * @param docuName   文档名
     * @param signAlgo 需要指定签名算法，见SignAlgoType.java文件，不指定将报错。
     * @param viewURL    文档下载URL，只支持HTTP和HTTPS协议。
     * @param lastDate 签名过期时间，至少应在当前时间3小时以后。
     * @param docuDesc 文档描述
     * @param identity   不定长度。查看IdentityType.java文件了解支持的字段。
     * @return 签名任务ID
     * @throws MSSPClientException
     */
    public String addSignDocuJob(String docuName, SignAlgoType signAlgo, final String viewURL, final long lastDate, String docuDesc, Map<IdentityType, String> identity, String appId)
            throws MSSPClientException {
        // Delegates with a null hash1; all checks and the request itself come from the longer
        // overload.
        return addSignDocuJob(docuName, signAlgo, viewURL, lastDate, docuDesc, identity, null, appId);
    }

    /**
     * 文档签名任务
     *
     * @param docuName   文档名
     * @param signAlgo 需要指定签名算法，见SignAlgoType.java文件，不指定将报错。
     * @param viewURL    文档下载URL，只支持HTTP和HTTPS协议。
     * @param lastDate 签名过期时间，至少应在当前时间3小时以后。
     * @param fileDesc 文档描述
     * @param identity   不定长度。查看IdentityType.java文件了解支持的字段。
     * @param hash1      文档HASH，可以为空。
     * @return 签名任务ID
     * @throws MSSPClientException
     */
    public String addSignDocuJob(String docuName, SignAlgoType signAlgo, final String viewURL, final long lastDate, String fileDesc, Map<IdentityType, String> identity, String hash1, String appId)
            throws MSSPClientException {
        // Logs every argument, with the identity map serialized to JSON.
        log.debug("MSSPClient.addSignDocuJob Input Data: " + String.format("{\"docuName\":\"%s\",\"signAlgo\":\"%s\",\"viewURL\":\"%s\",\"lastDate\":\"%d\",\"fileDesc\":\"%s\",\"identity\":\"%s\",\"hash1\":\"%s\",\"appId\":\"%s\"}", docuName, signAlgo, viewURL, lastDate, fileDesc, JSONUtils.Object2JSON2(identity), hash1, appId));
        // Document name, algorithm, view URL and App ID are required; the description and hash1
        // may be null.
        if (StringUtils.isEmpty(docuName) || signAlgo == null || StringUtils.isEmpty(viewURL) || StringUtils.isEmpty(appId)) {
            throw new MSSPClientException("必填项不能为空。");
        }

        URL url;
        try {
            // Parsed only to check the syntax and the protocol; the original string is what gets
            // sent.
            url = new URL(viewURL);
        } catch (MalformedURLException e) {
            throw new MSSPClientException("viewURL格式校验失败。");
        }

        // Any protocol beginning with "http" passes, which covers http and https; ftp or file is
        // rejected.
        if (!url.getProtocol().toLowerCase().startsWith("http")) {
            throw new MSSPClientException("viewURL只支持HTTP和HTTPS协议。");
        }

        // Identity needs either MSSP_ID alone or all three of MOBILE, NAME and SF; {MOBILE, NAME}
        // fails. A null map throws NullPointerException here.
        if (!identity.containsKey(IdentityType.MSSP_ID)
                && !(identity.containsKey(IdentityType.MOBILE)
                && identity.containsKey(IdentityType.NAME)
                && identity.containsKey(IdentityType.SF))) {
            throw new MSSPClientException("身份信息不足，需要填写MSSPID或者姓名手机身份证号。");
        }

        // lastDate is epoch milliseconds and must be at least 10,800,000 ms ahead; now plus 2
        // hours gives 7,200,000 ms and is rejected.
        if (lastDate - System.currentTimeMillis() < 3 * 60 * 60 * 1000L) {
            throw new MSSPClientException("签名过期时间太短，不应低于3小时。");
        }

        AddSignDocuRequest request = new AddSignDocuRequest();
        SignDocuInfoTBS tbs = new SignDocuInfoTBS();
        request.setSignDocuInfoTBS(tbs);
        tbs.setAppId(appId);
        tbs.setDocuName(docuName);
        tbs.setFileDesc(fileDesc);
        tbs.setHash1(hash1);
        // Enum keys are turned into strings with toString so the payload map carries names rather
        // than enum values.
        for (IdentityType i : identity.keySet()) {
            tbs.getIdentityInfo().put(i.toString(), identity.get(i));
        }
        tbs.setLastDate(lastDate);
        tbs.setSignAlgo(signAlgo.toString());
        // The view URL is sent exactly as passed, not as normalized by URL.
        tbs.setViewURL(viewURL);

        // Generate Signature
        try {
            // Signing happens after every field is set, so the signature covers the complete
            // payload.
            checkSignature(request, tbs);
        } catch (Exception e) {
            throw new MSSPClientException("验证签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            // Posted to the add-document endpoint; transport errors are wrapped together with the
            // URL.
            res = POST(ADD_SIGN_DOCU_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + ADD_SIGN_DOCU_URL, e);
        }
        AddSignDocuResponse response = JSONUtils.JSON2Object(res, AddSignDocuResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。 " + ADD_SIGN_DOCU_URL);
        }

        // A server error is logged and thrown with its code and message.
        if (!StringUtils.compare(response.getErrCode(), "0")) {
            log.error(response.getErrMsg());
            throw new MSSPClientException("发送文档失败  " + response.getErrCode() + response.getErrMsg());
        }
        // This job ID is the value setDocuSyncFinish takes as its document ID.
        return response.getSignDocuJobID();
    }

    /**
     * 文档签名任务，仅推送HASH。
     *
     * @param docuId   文档ID
     * @param lastDate    文档过期时间，必须在当前时间30秒以后
     * @param hash1   文档摘要
     * @throws MSSPClientException
     */
    public void pushSignDocuHash(String docuId, final long lastDate, String hash1, String appId)
            throws MSSPClientException {
        // Registers the document hash for an existing document ID without sending a document URL.
        log.debug("MSSPClient.pushSignDocuHash Input Data: " + String.format("{\"docuId\":\"%s\",\"lastDate\":\"%d\",\"hash1\":\"%s\",\"appId\":\"%s\"}", docuId, lastDate, hash1, appId));

        // Document ID, hash and App ID are required.
        if (StringUtils.isEmpty(docuId) || StringUtils.isEmpty(hash1) || StringUtils.isEmpty(appId)) {
            throw new MSSPClientException("必填项不能为空。");
        }

        // The deadline only has to be 30,000 ms ahead, much shorter than the 3-hour minimum in
        // addSignDocuJob; now plus 20 seconds is rejected.
        if (lastDate - System.currentTimeMillis() < 30 * 1000L) {
            throw new MSSPClientException("签名过期时间太短，不应低于30秒。");
        }

        PushHash1Request request = new PushHash1Request();
        PushHash1TBS tbs = new PushHash1TBS();
        request.setPushHash1TBS(tbs);
        tbs.setAppId(appId);
        tbs.setDocuId(docuId);
        tbs.setHash1(hash1);
        // lastDate is sent as given, in epoch milliseconds.
        tbs.setLastDate(lastDate);

        // Generate Signature
        try {
            // The signature covers the ID, hash, App ID and deadline.
            checkSignature(request, tbs);
        } catch (Exception e) {
            throw new MSSPClientException("验证签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(PUSH_HASH1_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + PUSH_HASH1_URL, e);
        }
        // The reply is parsed with the add-document response type; only its errCode is used and
        // nothing is returned.
        AddSignDocuResponse response = JSONUtils.JSON2Object(res, AddSignDocuResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。 " + PUSH_HASH1_URL);
        }

        if (!StringUtils.compare(response.getErrCode(), "0")) {
            log.error(response.getErrMsg());
            throw new MSSPClientException("发送文档失败  " + response.getErrCode() + response.getErrMsg());
        }
    }

    /**
     * 查询签名任务结果（签名任务详情）
     *
     * @param jobIDs 签名任务ID，可以多个
     * @return 文档签名信息
     * @throws MSSPClientException
     */
    public Map<String, String> getDocuTail(List<String> jobIDs, String appId)
            throws MSSPClientException {
        // Looks up the details of several document jobs in one signed request.
        log.debug("MSSPClient.getDocuTail Input Data: " + String.format("{\"jobIDs\":\"%s\",\"appId\":\"%s\"}", JSONUtils.Object2JSON2(jobIDs), appId));

        // At least one job ID is required; the App ID is not checked and may be null.
        if (jobIDs == null || jobIDs.isEmpty()) {
            throw new MSSPClientException("必填项不能为空。");
        }

        GetSignDocuJobsDetailRequest request = new GetSignDocuJobsDetailRequest();
        SignDocuJobsDetailTBS tbs = new SignDocuJobsDetailTBS();
        request.setSignDocuJobsDetailTBS(tbs);
        tbs.setAppId(appId);
        // The caller's list is placed into the payload, so it should not be changed until the call
        // returns.
        tbs.setJobIDs(jobIDs);

        // Generate Signature
        try {
            checkSignature(request, tbs);
        } catch (Exception e) {
            throw new MSSPClientException("验证签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            // Posted to the get-document endpoint; transport errors are wrapped together with the
            // URL.
            res = POST(GET_DOCU_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + GET_DOCU_URL, e);
        }
        GetSignDocuJobsDetailResponse response = JSONUtils.JSON2Object(res, GetSignDocuJobsDetailResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。 " + GET_DOCU_URL);
        }

        if (!StringUtils.compare(response.getErrCode(), "0")) {
            log.error(response.getErrMsg());
            throw new MSSPClientException("获取文档状态失败。  " + response.getErrCode() + response.getErrMsg());
        }
        // Returns the server's jobs map as received; a successful reply without jobs gives null.
        return response.getJobs();
    }

    /**
     * 查询签名任务状态
     *
     * @param jobIDs 签名任务ID，可以多个
     * @return 文档签名状态
     * @throws MSSPClientException
     */
    public Map<String, String> getDocuStatus(List<String> jobIDs)
            throws MSSPClientException {
        // Like getDocuTail but for status only, and the payload has no App ID field.
        log.debug("MSSPClient.getDocuStatus Input Data: " + String.format("{\"jobIDs\":\"%s\"}", JSONUtils.Object2JSON2(jobIDs)));

        // A null or empty ID list fails locally before any signing.
        if (jobIDs == null || jobIDs.isEmpty()) {
            throw new MSSPClientException("必填项不能为空。");
        }

        GetSignDocuJobsStatusRequest request = new GetSignDocuJobsStatusRequest();
        SignDocuJobsStatusTBS tbs = new SignDocuJobsStatusTBS();
        request.setSignDocuJobsStatusTBS(tbs);
        tbs.setJobIDs(jobIDs);

        // Generate Signature
        try {
            checkSignature(request, tbs);
        } catch (Exception e) {
            throw new MSSPClientException("验证签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(GET_DOCU_STATUS_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + GET_DOCU_STATUS_URL, e);
        }

        // Unparsable replies and non-"0" error codes both throw, the latter after being logged.
        GetSignDocuJobsStatusResponse response = JSONUtils.JSON2Object(res, GetSignDocuJobsStatusResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。 " + GET_DOCU_STATUS_URL);
        }

        if (!StringUtils.compare(response.getErrCode(), "0")) {
            log.error(response.getErrMsg());
            throw new MSSPClientException("获取文档状态失败。  " + response.getErrCode() + response.getErrMsg());
        }
        // Returns the server's map as received.
        return response.getJobs();
    }

    /**
     * 修改用户冻结状态
     *
     * @param appId     应用ID
     * @param msspId    用户MSSPID
     * @param lockState 冻结或解冻状态
     * @throws MSSPClientException
     */
    public void lockUser(String appId, String msspId, String lockState) throws MSSPClientException {
        // Changes the freeze state of one user.
        log.debug("MSSPClient.lockUser Input Data: " + String.format("{\"appId\":\"%s\",\"msspId\":\"%s\",\"lockState\":\"%s\"}", appId, msspId, lockState));

        // All three arguments are required; lockState is not checked against any set of values, so
        // the server decides which values it accepts.
        if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(msspId) || StringUtils.isEmpty(lockState)) {
            throw new MSSPClientException("App ID、msspID和冻结状态不能为空。");
        }

        LockUserRequest request = new LockUserRequest();
        LockUserTBS tbs = new LockUserTBS();
        request.setLockUserTBS(tbs);
        tbs.setAppId(appId);
        tbs.setMsspID(msspId);
        tbs.setLockState(lockState);

        // Generate Signature
        try {
            // Signs the payload returned by the wrapper's getter.
            checkSignature(request, request.getLockUserTBS());
        } catch (Exception e) {
            throw new MSSPClientException("本地签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            // Posted to the lock-user endpoint; transport errors are wrapped together with the
            // URL.
            res = POST(LOCK_USER_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + LOCK_USER_URL, e);
        }

        LockUserResponse lockUserResponse = JSONUtils.JSON2Object(res, LockUserResponse.class);
        if (lockUserResponse == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }

        // No return value; success means errCode was "0".
        if (!StringUtils.compare(lockUserResponse.getErrCode(), "0")) {
            throw new MSSPClientException("修改用户冻结状态失败  " + lockUserResponse.getErrCode() + lockUserResponse.getErrMsg());
        }
    }

    /**
     * 修改手机号码
     *
     * @param appId  应用ID
     * @param msspId 用户MSSPID
     * @param mobile 手机号码
     * @throws MSSPClientException
     */
    public void updateMobile(String appId, String msspId, String mobile) throws MSSPClientException {
        // Replaces the mobile number of one user.
        log.debug("MSSPClient.updateMobile Input Data: " + String.format("{\"appId\":\"%s\",\"msspId\":\"%s\",\"mobile\":\"%s\"}", appId, msspId, mobile));

        // App ID, MSSP ID and the new mobile number are all required; the number's format is not
        // checked here.
        if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(msspId) || StringUtils.isEmpty(mobile)) {
            throw new MSSPClientException("App ID、msspId和手机号码不能为空。");
        }

        UpdateUserMobileRequest request = new UpdateUserMobileRequest();
        UpdateUserMobileTbs tbs = new UpdateUserMobileTbs();
        request.setUpdateUserMobileTbs(tbs);
        tbs.setAppId(appId);
        tbs.setMobile(mobile);
        tbs.setMsspId(msspId);

        // Generate Signature
        try {
            // Signs the payload returned by the wrapper's getter.
            checkSignature(request, request.getUpdateUserMobileTbs());
        } catch (Exception e) {
            throw new MSSPClientException("本地签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(UPDATE_MOBILE_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + UPDATE_MOBILE_URL, e);
        }

        UpdateUserMobileResponse response = JSONUtils.JSON2Object(res, UpdateUserMobileResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }

        // No return value; success means errCode was "0".
        if (!StringUtils.compare(response.getErrCode(), "0")) {
            throw new MSSPClientException("修改手机号码失败  " + response.getErrCode() + response.getErrMsg());
        }
    }

    /**
     * 查询用户信息列表
     *
     * @param appId  应用ID
     * @param name   客户姓名，指定姓名或者手机号至少一个
     * @param mobile 客户手机号码，指定姓名或者手机号至少一个
     * @return 用户信息列表
     * @throws MSSPClientException
     */
    public List<TrustedUserInfo> queryAppUser(String appId, String name, String mobile) throws MSSPClientException {
        // Searches the users of an app by name, mobile or both.
        log.debug("MSSPClient.queryAppUser Input Data: " + String.format("{\"appId\":\"%s\",\"name\":\"%s\",\"mobile\":\"%s\"}", appId, name, mobile));

        // The App ID is always required.
        if (StringUtils.isEmpty(appId)) {
            throw new MSSPClientException("App ID不能为空。");
        }

        // At least one search key is needed; an empty name with a mobile, or the other way round,
        // is accepted and the empty one is still sent.
        if (StringUtils.isEmpty(name) && StringUtils.isEmpty(mobile)) {
            throw new MSSPClientException("姓名和手机号码不能都为空。");
        }

        QueryAppUserRequest request = new QueryAppUserRequest();
        QueryAppUserTBS tbs = new QueryAppUserTBS();
        request.setQueryAppUserTBS(tbs);
        tbs.setAppId(appId);
        tbs.setMobile(mobile);
        tbs.setName(name);

        // Generate Signature
        try {
            // Signs the payload returned by the wrapper's getter.
            checkSignature(request, request.getQueryAppUserTBS());
        } catch (Exception e) {
            throw new MSSPClientException("本地签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(QUERY_APP_USER_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + QUERY_APP_USER_URL, e);
        }

        QueryAppUserResponse queryAppUserResponse = JSONUtils.JSON2Object(res, QueryAppUserResponse.class);
        if (queryAppUserResponse == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }

        if (!StringUtils.compare(queryAppUserResponse.getErrCode(), "0")) {
            throw new MSSPClientException("查询用户信息失败  " + queryAppUserResponse.getErrCode() + queryAppUserResponse.getErrMsg());
        }

        // Returns the server's list as received; a successful reply without users may give null or
        // an empty list.
        return queryAppUserResponse.getUserInfos();
    }

    /**
     * 查询服务器地址
     *
     * @param time    客户端最后询问服务器地址的时间
     * @param version 客户端协议版本号
     * @return 服务器地址信息
     * @throws MSSPClientException
     */
    public Map<String, String> queryServerUrl(long time, String version) throws MSSPClientException {
        // Fetches the server address map for a client protocol version; no argument is validated.
        log.debug("MSSPClient.queryServerUrl Input Data: " + String.format("{\"time\":\"%d\",\"version\":\"%s\"}", time, version));

        QueryServerUrlRequest request = new QueryServerUrlRequest();
        QueryServerUrlTBS tbs = new QueryServerUrlTBS();
        request.setQueryServerUrlTBS(tbs);
        // The time is sent as a plain long in whatever unit the caller uses.
        tbs.setTime(time);
        tbs.setVersion(version);

        // Generate Signature
        try {
            // Signs the payload returned by the wrapper's getter.
            checkSignature(request, request.getQueryServerUrlTBS());
        } catch (Exception e) {
            throw new MSSPClientException("本地签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(QUERY_SERVER_URI_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + QUERY_SERVER_URI_URL, e);
        }

        QueryServerUrlResponse response = JSONUtils.JSON2Object(res, QueryServerUrlResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }

        if (!StringUtils.compare(response.getErrCode(), "0")) {
            throw new MSSPClientException("查询服务器地址失败  " + response.getErrCode() + response.getErrMsg());
        }

        // The URL map is returned as received from the reply.
        Map<String, String> serverUrInfo = response.getUrls();
        return serverUrInfo;
    }

    /**
     * 查询用户签名扩展信息
     *
     * @param appId  应用ID
     * @param msspId 用户MSSPID
     * @return 用户信息
     * @throws MSSPClientException
     */
    public UserSignInfo queryUserInfo(String appId, String msspId) throws MSSPClientException {
        // Fetches the signing-related details of one user.
        log.debug("MSSPClient.queryUserInfo Input Data: " + String.format("{\"appId\":\"%s\",\"msspId\":\"%s\"}", appId, msspId));

        // App ID and MSSP ID are checked separately so the error names which one is missing.
        if (StringUtils.isEmpty(appId)) {
            throw new MSSPClientException("App ID不能为空。");
        }

        if (StringUtils.isEmpty(msspId)) {
            throw new MSSPClientException("MSSPID不能为空。");
        }

        // Filled from the reply only after the reply has passed the error check.
        UserSignInfo userInfo = new UserSignInfo();

        QueryUserInfoRequest request = new QueryUserInfoRequest();
        QueryUserInfoTBS tbs = new QueryUserInfoTBS();
        request.setQueryUserInfoTBS(tbs);
        tbs.setAppId(appId);
        tbs.setMsspId(msspId);

        // Generate Signature
        try {
            // Signs the payload returned by the wrapper's getter.
            checkSignature(request, request.getQueryUserInfoTBS());
        } catch (Exception e) {
            throw new MSSPClientException("本地签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(QUERY_USER_INFO_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + QUERY_USER_INFO_URL, e);
        }

        QueryUserInfoResponse response = JSONUtils.JSON2Object(res, QueryUserInfoResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }

        if (!StringUtils.compare(response.getErrCode(), "0")) {
            throw new MSSPClientException("查询用户信息失败  " + response.getErrCode() + response.getErrMsg());
        }

        // Copies reply fields into the result by property name; reply fields without a counterpart
        // are dropped.
        BeanUtils.copyProperties(userInfo, response);

        return userInfo;
    }

    /**
     * 同步匿名用户信息
     *
     * @param user 用户信息
     * @return 同步后的结果信息
     * @throws MSSPClientException
     */
    public Properties shareAnonymousUser(AnonymousUserInfo user) throws MSSPClientException {
        // Same flow as shareUser, but for a user identified by an account and nickname instead of
        // ID-card data.
        log.debug("MSSPClient.shareAnonymousUser Input Data: " + JSONUtils.Object2JSON2(user));

        ShareAnonymousUserRequest request = new ShareAnonymousUserRequest();
        // A null user is rejected before any field is read, although logging above has already
        // serialized it.
        if (user == null) {
            throw new MSSPClientException("用户信息为空！");
        }
        ShareAnonymousUserTbs shareUserTbs = new ShareAnonymousUserTbs();
        // Copies mobile, nickname, account, channel, DN, timestamp and account type into the
        // payload.
        shareUserTbs.setMobile( user.getMobile() );
        shareUserTbs.setNickname( user.getNickname() );
        shareUserTbs.setUserAccount( user.getUserAccount() );
        shareUserTbs.setChannelId(user.getChannelId());
        shareUserTbs.setExtDn(user.getExtDN());
        shareUserTbs.setTimestamp( user.getTimestamp() );
        shareUserTbs.setAccountType( user.getAccountType() );

        // An empty App ID falls back to the configured default, as in shareUser.
        if (StringUtils.isEmpty(user.getAppId())) {
            String appId = msspConfig.getDefaultAppId();
            if (StringUtils.isEmpty(appId)) {
                throw new MSSPClientException("配置参数中缺少AppID，请确认。");
            }
            shareUserTbs.setAppId(appId);
        } else {
            shareUserTbs.setAppId(user.getAppId());
        }

        // A null extension map throws NullPointerException; an empty one is left unset.
        if (!user.getExtMap().isEmpty()) {
            shareUserTbs.setExtMap(user.getExtMap());
        }
        request.setShareAnonymousUserTbs(shareUserTbs);
        // Caller-supplied signer fields are used as they are whenever the signature is non-empty.
        request.setSignAlgo(user.getSignAlgo());
        request.setSignature(user.getSignature());
        request.setSignerSN(user.getSignerSN());
        // Generate Signature
        try {
            checkSignature(request, request.getShareAnonymousUserTbs());
        } catch (Exception e) {
            throw new MSSPClientException("验证签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(SHARE_ANONYMOUS_USER_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + SHARE_ANONYMOUS_USER_URL, e);
        }
        // Parsed as the anonymous-share reply; an unparsable body is reported with the endpoint
        // URL.
        ShareAnonymousUserResponse shareAnonymousUserResponse = JSONUtils.JSON2Object(res, ShareAnonymousUserResponse.class);
        if (shareAnonymousUserResponse == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。 " + SHARE_ANONYMOUS_USER_URL);
        }
        // Success is decided by a non-empty auth code, not by errCode.
        if (shareAnonymousUserResponse.getAuthCode() != null && !shareAnonymousUserResponse.getAuthCode().isEmpty()) {
            Properties ret = new Properties();
            ret.put(AUTH_CODE, shareAnonymousUserResponse.getAuthCode());
            // The USER_MSSPID key holds the reply's userID here; a null value would make put throw
            // NullPointerException.
            ret.put(USER_MSSPID, shareAnonymousUserResponse.getUserID());

            //json
            AuthCode auth = new AuthCode();
            auth.setData(shareAnonymousUserResponse.getAuthCode());
            auth.setVersion("2.0");
            // Same QR layout as shareUser with operation type "ActiveAnonyUser".
            auth.setOperType("ActiveAnonyUser");
            ret.put(QR_CODE, JSONUtils.Object2JSON2(auth));
            return ret;
        } else {
            // Without an auth code the server's code and message are put into the exception.
            throw new MSSPClientException("获取authcode失败  " + shareAnonymousUserResponse.getErrCode() + shareAnonymousUserResponse.getErrMsg());
        }
    }

    /**
     * 查询信任链信息
     *
     * @param appId 应用ID
     * @return 证书链
     * @throws MSSPClientException
     */
    public String queryCertChain(String appId) throws MSSPClientException {
        // Fetches the certificate chain for an app; the App ID is sent even when empty.
        log.debug("MSSPClient.queryCertChain Input Data: " + String.format("{\"appId\":\"%s\"}", appId));

        QueryCertChainRequest request = new QueryCertChainRequest();
        QueryCertChainTBS tbs = new QueryCertChainTBS();
        request.setQueryCertChainTBS(tbs);
        tbs.setAppId(appId);

        // Generate Signature
        try {
            // Signs the payload returned by the wrapper's getter.
            checkSignature(request, request.getQueryCertChainTBS());
        } catch (Exception e) {
            throw new MSSPClientException("本地签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(QUERY_CERT_CHAIN_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + QUERY_CERT_CHAIN_URL, e);
        }

        QueryCertChainResponse response = JSONUtils.JSON2Object(res, QueryCertChainResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }

        if (!StringUtils.compare(response.getErrCode(), "0")) {
            throw new MSSPClientException("查询信任链信息失败  " + response.getErrCode() + response.getErrMsg());
        }

        // The chain is returned as a single string, exactly as the server sent it.
        return response.getCertchains();
    }

    /**
     * 文档同步完毕
     *
     * @param appId  应用ID
     * @param docuId 由addSignDocuJob返回的文档编号
     * @throws MSSPClientException
     */
    public void setDocuSyncFinish(String appId, String docuId) throws MSSPClientException {
        // Marks one document, identified by the ID from addSignDocuJob, as synchronized.
        log.debug("MSSPClient.setDocuSyncFinish Input Data: " + String.format("{\"appId\":\"%s\",\"docuId\":\"%s\"}", appId, docuId));

        // Only the document ID is required; the App ID may be empty.
        if (StringUtils.isEmpty(docuId)) {
            throw new MSSPClientException("文档ID不能为空。");
        }

        SetDocuSyncFinishRequest request = new SetDocuSyncFinishRequest();
        SetDocuSyncFinishTBS tbs = new SetDocuSyncFinishTBS();
        request.setSetDocuSyncFinishTBS(tbs);
        tbs.setAppId(appId);
        // The document ID is sent in the payload's jobID field.
        tbs.setJobID(docuId);

        // Generate Signature
        try {
            // Signs the payload returned by the wrapper's getter.
            checkSignature(request, request.getSetDocuSyncFinishTBS());
        } catch (Exception e) {
            throw new MSSPClientException("本地签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(SET_DOCU_SYNC_FINISH_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + SET_DOCU_SYNC_FINISH_URL, e);
        }

        SetDocuSyncFinishResponse response = JSONUtils.JSON2Object(res, SetDocuSyncFinishResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }

        // No return value; success means errCode was "0".
        if (!StringUtils.compare(response.getErrCode(), "0")) {
            throw new MSSPClientException("修改文档状态失败  " + response.getErrCode() + response.getErrMsg());
        }
    }

    /**
     * 注销用户
     *
     * @param appId  应用ID
     * @param msspId 用户MSSPID
     * @throws MSSPClientException
     */
    public void deleteUser(String appId, String msspId) throws MSSPClientException {
        // Deregisters one user of an app.
        log.debug("MSSPClient.deleteUser Input Data: " + String.format("{\"appId\":\"%s\",\"msspId\":\"%s\"}", appId, msspId));

        // Both identifiers are required before any signing.
        if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(msspId)) {
            throw new MSSPClientException("App ID、msspId不能为空。");
        }

        DeleteUserRequest request = new DeleteUserRequest();
        DeleteUserTbs tbs = new DeleteUserTbs();
        request.setDeleteUserTbs(tbs);
        tbs.setAppId(appId);
        tbs.setMsspId(msspId);

        // Generate Signature
        try {
            // Signs the payload returned by the wrapper's getter.
            checkSignature(request, request.getDeleteUserTbs());
        } catch (Exception e) {
            throw new MSSPClientException("本地签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(DELETE_USER_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + DELETE_USER_URL, e);
        }

        DeleteUserResponse response = JSONUtils.JSON2Object(res, DeleteUserResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }

        // No return value; success means errCode was "0".
        if (!StringUtils.compare(response.getErrCode(), "0")) {
            throw new MSSPClientException("注销用户失败  " + response.getErrCode() + response.getErrMsg());
        }
    }

    /**
     * 文档签名任务
     *
     * @param ruleNum          文档组规则编号
     * @param signAlgo           需要指定签名算法，见SignAlgoType.java文件，不指定将报错。
     * @param lastDate           签名过期时间，至少应在当前时间3小时以后。
     * @param customerChannel  客户渠道
     * @param sealImage        用户手写印章
     * @param identity           不定长度。查看IdentityType.java文件了解支持的字段。
     * @param docuInfo         文档信息
     * @return 文档组信息
     * @throws MSSPClientException
     */
    public AddSignDocuGroupResult addSignDocuGroup(String ruleNum, SignAlgoType signAlgo, final long lastDate, String customerChannel, String sealImage, Map<IdentityType, String> identity, final List<SignDocuHash> docuInfo, String appId)
            throws MSSPClientException {
        // Logs every argument, with the identity map and the document list serialized.
        log.debug("MSSPClient.addSignDocuGroup Input Data: " + String.format("{\"ruleNum\":\"%s\",\"signAlgo\":\"%s\",\"lastDate\":\"%d\",\"customerChannel\":\"%s\",\"sealImage\":\"%s\",\"identity\":\"%s\",\"docuInfo\":\"%s\",\"appId\":\"%s\"}", ruleNum, signAlgo, lastDate, customerChannel, sealImage, JSONUtils.Object2JSON2(identity), JSONUtils.Object2JSON2(docuInfo), appId));
        // Rule number, algorithm and App ID are required; channel and seal image may be null.
        if (StringUtils.isEmpty(ruleNum) || signAlgo == null  || StringUtils.isEmpty(appId)) {
            throw new MSSPClientException("必填项不能为空。");
        }

        // Same identity rule as addSignDocuJob: MSSP_ID alone, or MOBILE, NAME and SF together.
        if (!identity.containsKey(IdentityType.MSSP_ID)
                && !(identity.containsKey(IdentityType.MOBILE)
                && identity.containsKey(IdentityType.NAME)
                && identity.containsKey(IdentityType.SF))) {
            throw new MSSPClientException("身份信息不足，需要填写MSSPID或者姓名手机身份证号。");
        }

        // The same 3-hour minimum lead (10,800,000 ms) as for a single document.
        if (lastDate - System.currentTimeMillis() < 3 * 60 * 60 * 1000L) {
            throw new MSSPClientException("签名过期时间太短，不应低于3小时。");
        }

        AddSignDocuGroupRequest request = new AddSignDocuGroupRequest();
        SignDocuGroupInfoTbs tbs = new SignDocuGroupInfoTbs();
        request.setSignDocuGroupInfoTbs(tbs);
        tbs.setAppId(appId);
        tbs.setRuleNum(ruleNum);
        tbs.setCustomerChannel(customerChannel);
        tbs.setSealImage(sealImage);
        // Enum keys become strings, as in addSignDocuJob.
        for (IdentityType i : identity.keySet()) {
            tbs.getIdentityInfo().put(i.toString(), identity.get(i));
        }
        tbs.setLastDate(lastDate);
        tbs.setSignAlgo(signAlgo.toString());
        List<SignDocuHashInfo> signDocuInfoList = new ArrayList<SignDocuHashInfo>();
        // A null document list throws NullPointerException here; an empty list passes and the
        // group is sent with no documents.
        for (SignDocuHash data : docuInfo) {

            URL url;
            try {
                // Every document URL is checked, and the first bad one aborts the whole group
                // before anything is signed or sent.
                url = new URL(data.getViewURL());
            } catch (MalformedURLException e) {
                throw new MSSPClientException("viewURL格式校验失败。");
            }

            if (!url.getProtocol().toLowerCase().startsWith("http")) {
                throw new MSSPClientException("viewURL只支持HTTP和HTTPS协议。");
            }
            SignDocuHashInfo target = new SignDocuHashInfo();
            // Each document is copied into a protocol object by property name.
            BeanUtils.copyProperties(target, data);
            signDocuInfoList.add(target);
        }
        tbs.setSignDocuInfo(signDocuInfoList);
        // Generate Signature
        try {
            // Signed only after the full document list is in the payload.
            checkSignature(request, tbs);
        } catch (Exception e) {
            throw new MSSPClientException("验证签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(ADD_SIGN_DOCU_GROUP_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + ADD_SIGN_DOCU_GROUP_URL, e);
        }
        // Parsed as the add-group reply; an unparsable body is reported with the endpoint URL.
        AddSignDocuGroupResponse response = JSONUtils.JSON2Object(res, AddSignDocuGroupResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。 " + ADD_SIGN_DOCU_GROUP_URL);
        }

        // A server error is logged and thrown with its code and message.
        if (!StringUtils.compare(response.getErrCode(), "0")) {
            log.error(response.getErrMsg());
            throw new MSSPClientException("发送文档失败  " + response.getErrCode() + response.getErrMsg());
        }
        // The result holds the new group ID and one converted entry per document the server
        // reported.
        AddSignDocuGroupResult result = new AddSignDocuGroupResult();
        result.setSignDocuGroupId(response.getSignDocuGroupId());
        List<SignDocuResult> details = new ArrayList<SignDocuResult>();
        // A successful reply whose details list is null makes this loop throw
        // NullPointerException.
        for (SignDocuResultInfo s : response.getDetails()) {
            SignDocuResult docu = new SignDocuResult();
            BeanUtils.copyProperties(docu, s);
            details.add(docu);
        }
        result.setDetails(details);
        return result;
    }

    /**
     * 查询文档组结果
     *
     * @param groupId    文档组ID
     * @param appId      应用ID
     * @return 文档签名组结果信息
     * @throws MSSPClientException
     */
    public SignDocuGroupResult getDocuGroupResult(String groupId, String appId)
            throws MSSPClientException {
        // Fetches the signing results of a document group.
        log.debug("MSSPClient.getDocuGroupResult Input Data: " + String.format("{\"groupId\":\"%s\",\"appId\":\"%s\"}", groupId, appId));

        // Only the group ID is required; the App ID may be empty.
        if (StringUtils.isEmpty(groupId)) {
            throw new MSSPClientException("文档组编号不能为空。");
        }

        GetSignDocuGroupResultRequest request = new GetSignDocuGroupResultRequest();
        GetSignDocuGroupResultTbs tbs = new GetSignDocuGroupResultTbs();
        request.setGetSignDocuGroupResultTbs(tbs);
        tbs.setAppId(appId);
        tbs.setSignDocuGroupId(groupId);

        // Generate Signature
        try {
            // The signature covers the group ID and App ID.
            checkSignature(request, tbs);
        } catch (Exception e) {
            throw new MSSPClientException("验证签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(GET_SIGN_DOCU_GROUP_RESULT_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + GET_SIGN_DOCU_GROUP_RESULT_URL, e);
        }
        GetSignDocuGroupResultResponse response = JSONUtils.JSON2Object(res, GetSignDocuGroupResultResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。 " + GET_SIGN_DOCU_GROUP_RESULT_URL);
        }

        // A server error is logged and thrown with its code and message.
        if (!StringUtils.compare(response.getErrCode(), "0")) {
            log.error(response.getErrMsg());
            throw new MSSPClientException("获取文档签名结果失败。  " + response.getErrCode() + response.getErrMsg());
        }
        // Returns the group ID, rule number and the per-document results copied by property name.
        SignDocuGroupResult result = new SignDocuGroupResult();
        result.setSignDocuGroupId(response.getSignDocuGroupId());
        result.setRuleNum(response.getRuleNum());
        List<SignDocuResult> details = new ArrayList<SignDocuResult>();
        for (SignDocuResultInfo s : response.getDetails()) {
            SignDocuResult docu = new SignDocuResult();
            BeanUtils.copyProperties(docu, s);
            details.add(docu);
        }
        result.setDetails(details);
        return result;
    }

    /**
     * 查询文档组状态
     *
     * @param groupId 文档组ID
     * @return 文档组状态
     * @throws MSSPClientException
     */
    public String getDocuGroupStatus(String groupId)
            throws MSSPClientException {
        // Fetches the state of a document group; the payload carries only the group ID.
        log.debug("MSSPClient.getDocuGroupStatus Input Data: " + String.format("{\"groupId\":\"%s\"}", groupId));

        // An empty group ID fails before signing.
        if (StringUtils.isEmpty(groupId)) {
            throw new MSSPClientException("必填项不能为空。");
        }

        GetSignDocuGroupStatusRequest request = new GetSignDocuGroupStatusRequest();
        SignDocuGroupStatusTbs tbs = new SignDocuGroupStatusTbs();
        request.setSignDocuGroupStatusTbs(tbs);
        tbs.setGroupId(groupId);

        // Generate Signature
        try {
            checkSignature(request, tbs);
        } catch (Exception e) {
            throw new MSSPClientException("验证签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(GET_DOCU_GROUP_STATUS_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + GET_DOCU_GROUP_STATUS_URL, e);
        }

        // Unparsable replies and non-"0" error codes both throw, the latter after being logged.
        GetSignDocuGroupStatusResponse response = JSONUtils.JSON2Object(res, GetSignDocuGroupStatusResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。 " + GET_DOCU_GROUP_STATUS_URL);
        }

        if (!StringUtils.compare(response.getErrCode(), "0")) {
            log.error(response.getErrMsg());
            throw new MSSPClientException("获取文档状态失败。  " + response.getErrCode() + response.getErrMsg());
        }
        // The status string is returned as the server sent it.
        return response.getStatus();
    }

    /**
     * 文档组同步完毕
     *
     * @param appId    应用ID
     * @param groupId 由addSignDocuGroup返回的文档组编号
     * @param status 更新的文档组状态
     * @throws MSSPClientException
     */
    public void setDocuGroupSyncFinish(String appId, String groupId, String status) throws MSSPClientException {
        // Marks a document group as synchronized and sends the new state the caller gives.
        log.debug("MSSPClient.setDocuGroupSyncFinish Input Data: " + String.format("{\"groupId\":\"%s\",\"appId\":\"%s\",\"status\":\"%s\"}", groupId, appId, status));

        // Only the group ID is required; App ID and status may be empty and are sent as given.
        if (StringUtils.isEmpty(groupId)) {
            throw new MSSPClientException("文档组ID不能为空。");
        }

        SetDocuGroupSyncFinishRequest request = new SetDocuGroupSyncFinishRequest();
        SetDocuGroupSyncFinishTbs tbs = new SetDocuGroupSyncFinishTbs();
        request.setSetDocuGroupSyncFinishTbs(tbs);
        tbs.setAppId(appId);
        tbs.setGroupId(groupId);
        tbs.setState(status);

        // Generate Signature
        try {
            // Signs the payload returned by the wrapper's getter.
            checkSignature(request, request.getSetDocuGroupSyncFinishTbs());
        } catch (Exception e) {
            throw new MSSPClientException("本地签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(SET_DOCU_GROUP_SYNCFINISH_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + SET_DOCU_GROUP_SYNCFINISH_URL, e);
        }

        SetDocuGroupSyncFinishResponse response = JSONUtils.JSON2Object(res, SetDocuGroupSyncFinishResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }

        // No return value; success means errCode was "0".
        if (!StringUtils.compare(response.getErrCode(), "0")) {
            throw new MSSPClientException("修改文档状态失败  " + response.getErrCode() + response.getErrMsg());
        }
    }

    /**
    * 获取用户证书
    *
    * @param signAlgo           需要指定签名算法，见SignAlgoType.java文件，不指定将报错。
    * @param customerChannel  客户渠道
    * @param identity           不定长度。查看IdentityType.java文件了解支持的字段。
    * @return 用户证书
    * @throws MSSPClientException
    */
    public String getEnUserCert(SignAlgoType signAlgo, String customerChannel, Map<IdentityType, String> identity, String appId)
            throws MSSPClientException {
        // Checked before logging because the log line calls toString on the algorithm.
        if (signAlgo == null) {
            throw new MSSPClientException("证书算法不能为空。");
        }
        log.debug("MSSPClient.getEnUserCert Input Data: " + String.format("{\"signAlgo\":\"%s\",\"appId\":\"%s\",\"customerChannel\":\"%s\",\"identity\":\"%s\"}", signAlgo.toString(), appId, customerChannel, JSONUtils.Object2JSON2(identity)));

        // Same identity rule as the document methods; a null map throws NullPointerException.
        if (!identity.containsKey(IdentityType.MSSP_ID)
                && !(identity.containsKey(IdentityType.MOBILE)
                && identity.containsKey(IdentityType.NAME)
                && identity.containsKey(IdentityType.SF))) {
            throw new MSSPClientException("身份信息不足，需要填写MSSPID或者姓名手机身份证号。");
        }

        GetEnOperatorCertRequest request = new GetEnOperatorCertRequest();
        GetEnOperatorCertTbs tbs = new GetEnOperatorCertTbs();
        request.setGetEnOperatorCertTbs(tbs);
        tbs.setAppId(appId);
        tbs.setCustomerChannel(customerChannel);
        // The caller's map is passed in directly, without the toString key conversion that
        // addSignDocuJob applies.
        tbs.setIdentityInfo(identity);
        tbs.setSignAlgo(signAlgo.toString());

        // Generate Signature
        try {
            // The signature covers App ID, channel, identity and algorithm.
            checkSignature(request, tbs);
        } catch (Exception e) {
            throw new MSSPClientException("验证签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(GET_EN_USER_CERT_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + GET_EN_USER_CERT_URL, e);
        }

        GetEnOperatorCertResponse response = JSONUtils.JSON2Object(res, GetEnOperatorCertResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。 " + GET_EN_USER_CERT_URL);
        }

        // A server error is logged and thrown with its code and message.
        if (!StringUtils.compare(response.getErrCode(), "0")) {
            log.error(response.getErrMsg());
            throw new MSSPClientException("获取获取用户证书失败。  " + response.getErrCode() + response.getErrMsg());
        }
        // The certificate is returned exactly as the server sent it.
        return response.getCert();
    }

    /**
     * 批量数据签名任务
     *
     * @param signDataInfo 签名任务对象
     * @return 批量签名结果
     * @throws MSSPClientException
     */
    public AddSignDataGroupResult addSignDataGroup(SignDataGroup signDataInfo) throws MSSPClientException {
        // Creates several data-signing jobs for one user in a single request.
        log.debug("MSSPClient.addSignDataGroup Input Data: " + String.format("{\"signDataInfo\":\"%s\"}", JSONUtils.Object2JSON2(signDataInfo)));

        AddSignDataGroupRequest signRequest = new AddSignDataGroupRequest();

        SignDataGroupRequestTbs tbs = new SignDataGroupRequestTbs();
        tbs.setAlgoPolicy(signDataInfo.getSignAlgo());
        tbs.setAppId(signDataInfo.getAppId());
        // The same data-type rule as addSignData2User: only "CLEAR_DATA" or "HASH_DATA".
        if ((!StringUtils.compare(signDataInfo.getDataType(), "CLEAR_DATA")) && !StringUtils.compare(signDataInfo.getDataType(), "HASH_DATA")) {
            throw new MSSPClientException("数据类型只支持CLEAR_DATA和HASH_DATA");
        }
        tbs.setDataType(signDataInfo.getDataType());
        tbs.setMsspID(signDataInfo.getUserMsspId());
        tbs.setMemo(signDataInfo.getMemo());
        tbs.setExpDate(signDataInfo.getExpDate());
        // Accepts five operation types, the three allowed by addSignData2User plus "SIGN_DOCU" and
        // "AUTHORIZE_SIGN_DOCU"; the rejected value is included in the message.
        if (!StringUtils.compare(signDataInfo.getOperType(), "AUTH")
                && !StringUtils.compare(signDataInfo.getOperType(), "SIGN")
                && !StringUtils.compare(signDataInfo.getOperType(), "AUTHORIZE_SIGN")
                && !StringUtils.compare(signDataInfo.getOperType(), "SIGN_DOCU")
                && !StringUtils.compare(signDataInfo.getOperType(), "AUTHORIZE_SIGN_DOCU")) {
            throw new MSSPClientException("签名类型错误:" + signDataInfo.getOperType());
        }
        // As in addSignData2User, one value fills both signType and uiType.
        tbs.setSignType(signDataInfo.getOperType());
        tbs.setUiType(signDataInfo.getOperType());

        List<SignDataGroupDetailInfo> dataInfo = new ArrayList<SignDataGroupDetailInfo>();
        // Each item keeps its business ID and serial number and has its bytes base64-encoded; a
        // null detail list throws NullPointerException.
        for (SignDataGroupDetail s : signDataInfo.getDetail()) {
            SignDataGroupDetailInfo t = new SignDataGroupDetailInfo();
            t.setBusinessId(s.getBusinessId());
            t.setSerialNum(s.getSerialNum());
            t.setData(StringUtils.base64Encode(s.getData()));
            dataInfo.add(t);
        }
        tbs.setDataInfo(dataInfo);

        signRequest.setSignDataGroupRequestTbs(tbs);

        try {
            // The signature covers the whole item list, so items cannot be added after this point.
            checkSignature(signRequest, tbs);
        } catch (Exception e) {
            throw new MSSPClientException("Data format Error:", e);
        }
        String Req = JSONUtils.Object2JSON2(signRequest);

        String respStr = null;
        try {
            respStr = POST(ADD_SIGN_DATA_GROUP_URL, Req, msspConfig.getTimeout());
        } catch (Exception e) {
            // Transport failures are wrapped together with the URL.
            throw new MSSPClientException("HTTP Get Error:" + ADD_SIGN_DATA_GROUP_URL, e);
        }

        AddSignDataGroupResponse resp = JSONUtils.JSON2Object(respStr, AddSignDataGroupResponse.class);
        if (resp == null) {
            log.error("网络错误，收到无效应答。" + respStr);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }
        // Only errCode "0" counts as success; code and message are joined with no separator.
        if (!StringUtils.compare(resp.getErrCode(), "0")) {
            throw new MSSPClientException(resp.getErrCode() + resp.getErrMsg());
        }

        // The server's per-item id becomes signDataJobId, so callers can match jobs to their items
        // by business ID or serial number.
        AddSignDataGroupResult result = new AddSignDataGroupResult();
        result.setSignDataGroupId(resp.getSignDataGroupId());
        List<SignDataResultDetail> details = new ArrayList<>();
        for (SignDataResultDetailInfo s : resp.getDetails()) {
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
     * 查询批量数据签名结果
     *
     * @param groupId   签名任务组ID
     * @return 批量签名结果
     * @throws MSSPClientException
     */
    public SignDataGroupResult getDataGroupResult(String groupId, String appId) throws MSSPClientException {
        // Fetches the results of a data-signing group.
        log.debug("MSSPClient.getDataGroupResult Input Data: " + String.format("{\"groupId\":\"%s\",\"appId\":\"%s\"}", groupId, appId));

        // Only the group ID is required; the App ID may be empty.
        if (StringUtils.isEmpty(groupId)) {
            throw new MSSPClientException("签名任务组组编号不能为空。");
        }

        GetSignDataGroupResultRequest request = new GetSignDataGroupResultRequest();
        GetSignDataGroupResultTbs tbs = new GetSignDataGroupResultTbs();
        request.setGetSignDataGroupResultTbs(tbs);
        tbs.setAppId(appId);
        tbs.setSignDataGroupId(groupId);

        // Generate Signature
        try {
            // The signature covers the group ID and App ID.
            checkSignature(request, tbs);
        } catch (Exception e) {
            throw new MSSPClientException("验证签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(GET_SIGN_DATA_GROUP_RESULT_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + GET_SIGN_DATA_GROUP_RESULT_URL, e);
        }
        GetSignDataGroupResultResponse response = JSONUtils.JSON2Object(res, GetSignDataGroupResultResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。 " + GET_SIGN_DATA_GROUP_RESULT_URL);
        }
        // A server error is logged and thrown with its code and message.
        if (!StringUtils.compare(response.getErrCode(), "0")) {
            log.error(response.getErrMsg());
            throw new MSSPClientException("获取批量数据结果失败。  " + response.getErrCode() + response.getErrMsg());
        }

        // Group-level fields shared by all items (certificate, data type, algorithm, status) are
        // copied one by one.
        SignDataGroupResult result = new SignDataGroupResult();
        result.setSignDataGroupId(response.getSignDataGroupId());
        result.setCert(response.getCert());
        result.setDataType(response.getDataType());
        result.setSignAlgo(response.getSignAlgo());
        result.setStatus(response.getStatus());

        List<SignDataResultDetail> details = new ArrayList<>();
        // Item results are copied by matching property names; a null details list throws
        // NullPointerException.
        for (SignDataResultDetailInfo s : response.getDetails()) {
            SignDataResultDetail d = new SignDataResultDetail();
            BeanUtils.copyProperties(d, s);
            details.add(d);
        }
        result.setDetails(details);
        return result;
    }

    /**
     * 查询批量签名任务组状态
     *
     * @param groupId  签名任务组ID
     * @return 签名任务组状态
     * @throws MSSPClientException
     */
    public String getDataGroupStatus(String groupId) throws MSSPClientException {
        // Fetches the state of a data-signing group; the payload carries only the group ID.
        log.debug("MSSPClient.getDataGroupStatus Input Data: " + String.format("{\"groupId\":\"%s\"}", groupId));

        // An empty group ID fails before signing.
        if (StringUtils.isEmpty(groupId)) {
            throw new MSSPClientException("必填项不能为空。");
        }

        GetSignDataGroupStatusRequest request = new GetSignDataGroupStatusRequest();
        GetSignDataGroupStatusTbs tbs = new GetSignDataGroupStatusTbs();
        request.setGetSignDataGroupStatusTbs(tbs);
        tbs.setSignDataGroupId(groupId);

        // Generate Signature
        try {
            checkSignature(request, tbs);
        } catch (Exception e) {
            throw new MSSPClientException("验证签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(GET_SIGN_DATA_GROUP_STATUS_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + GET_SIGN_DATA_GROUP_STATUS_URL, e);
        }

        GetSignDataGroupStatusResponse response = JSONUtils.JSON2Object(res, GetSignDataGroupStatusResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。 " + GET_SIGN_DATA_GROUP_STATUS_URL);
        }

        // A server error is logged and thrown with its code and message.
        if (!StringUtils.compare(response.getErrCode(), "0")) {
            log.error(response.getErrMsg());
            throw new MSSPClientException("获取批量签名任务状态失败。  " + response.getErrCode() + response.getErrMsg());
        }
        // The status string is returned as the server sent it.
        return response.getStatus();
    }

    /**
     * POST请求
     *
     * @param URL
     * @param data
     * @return String
     * @throws Exception
     */
    private String POST(String URL, String data, long timeOut) throws Exception {
        // Times the HTTP call and logs both the raw reply and the elapsed milliseconds; the
        // timeout goes to HTTPUtils unchanged, and its exceptions reach the caller, which wraps
        // them.
        long begin = System.currentTimeMillis();
        String res = HTTPUtils.post(URL, data, timeOut);
        long end = System.currentTimeMillis();
        log.debug("MSSPClient Server Return Info:" + res);
        log.debug("连接服务耗时：" + (end - begin) + "ms" + "，服务地址：" + URL);
        return res;
    }

    /**
     * 生成用户共管密钥
     *
     * @param user 用户信息
     * @return 用户共管证书信息
     * @throws MSSPClientException
     */
    public UserColocationCertInfo genUserColocationKey(UserInfo user) throws MSSPClientException {
        // Same input handling as shareUser, but the server creates co-managed keys and returns
        // certificates instead of an auth code.
        log.debug("MSSPClient.genUserColocationKey Input Data: " + JSONUtils.Object2JSON2(user));

        GenUserColocationKeyRequest request = new GenUserColocationKeyRequest();
        // A null user is rejected before any field is read.
        if (user == null) {
            throw new MSSPClientException("用户信息为空！");
        }
        GenUserColocationKeyTbs tbs = new GenUserColocationKeyTbs();
        // The payload carries the same identity, picture-ID, channel and DN fields as shareUser.
        tbs.setIdCard(user.getIdCard());
        tbs.setMobile(user.getMobile());
        tbs.setName(user.getName());
        tbs.setIdCardType(user.getIdCardType());
        tbs.setIdCardPositivePicture(user.getIdCardPositivePictureID());
        tbs.setIdCardNegtivePicture(user.getIdCardNegtivePictureID());
        tbs.setSelfWithidCardPicture(user.getSelfWithidCardPictureID());
        tbs.setChannelId(user.getChannelId());
        tbs.setExtDn(user.getExtDN());

        // An empty App ID falls back to the configured default; if both are empty the call fails.
        if (StringUtils.isEmpty(user.getAppId())) {
            String appId = msspConfig.getDefaultAppId();
            if (StringUtils.isEmpty(appId)) {
                throw new MSSPClientException("配置参数中缺少AppID，请确认。");
            }
            tbs.setAppId(appId);
        } else {
            tbs.setAppId(user.getAppId());
        }

        // A null extension map throws NullPointerException; an empty one is left unset.
        if (!user.getExtMap().isEmpty()) {
            tbs.setExtMap(user.getExtMap());
        }
        request.setGenUserColocationKeyTbs(tbs);
        // A caller-supplied non-empty signature is kept by checkSignature and sent as is.
        request.setSignAlgo(user.getSignAlgo());
        request.setSignature(user.getSignature());
        request.setSignerSN(user.getSignerSN());
        //generate signature;
        try {
            checkSignature(request, request.getGenUserColocationKeyTbs());
        } catch (Exception e) {
            throw new MSSPClientException("验证签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(GEN_USER_COLOCATION_KEY_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + GEN_USER_COLOCATION_KEY_URL,e);
        }
        GenUserColocationKeyResponse response = JSONUtils.JSON2Object(res, GenUserColocationKeyResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。 " + GEN_USER_COLOCATION_KEY_URL);
        }
        // Only errCode "0" counts as success here, unlike shareUser, which tests the auth code.
        if (!StringUtils.compare(response.getErrCode(), "0")) {
            throw new MSSPClientException("生成用户共管密钥失败  " + response.getErrCode() + response.getErrMsg());
        }
        // Each returned certificate record is copied by property name; a null certificate list
        // throws NullPointerException.
        UserColocationCertInfo userCertInfo = new UserColocationCertInfo();
        List<UserColocationCert> certList = new ArrayList<>();
        for (CertInfo certInfo:response.getCertList()) {
            UserColocationCert cert = new UserColocationCert();
            BeanUtils.copyProperties(cert,certInfo);
            certList.add(cert);
        }
        userCertInfo.setCertList(certList);
        // The MSSP ID from the reply is returned next to the certificate list.
        userCertInfo.setMsspId(response.getMsspId());
        return userCertInfo;
    }


    /**
     * 用户授权签名
     *
     * @param msspId  用户MSSPID
     * @param appId  应用ID
     * @param algo   签名算法
     * @param data   签名数据
     * @param isHash 签名数据是否为HASH后的数据
     * @return 签名结果
     * @throws MSSPClientException
     */
    public String userAuthSign(String msspId,String appId,String algo,final byte[] data,boolean isHash) throws MSSPClientException{
        // Same flow as customerAuthSign, but the key is chosen by the user's MSSP ID instead of a
        // key ID.
        log.debug("MSSPClient.userAuthSign Input Data: " + String.format("{\"msspId\":\"%s\",\"appId\":\"%s\",\"algo\":\"%s\",\"data\":\"%s\",\"isHash\":\"%b\"}",msspId,appId,algo,StringUtils.base64Encode(data), isHash));
        UserAuthorizeSignRequest request = new UserAuthorizeSignRequest();
        UserAuthorizeSignTbs tbs = new UserAuthorizeSignTbs();
        tbs.setAlgo(algo);
        tbs.setAppId(appId);
        // The data is base64-encoded before it goes into the payload.
        tbs.setData(StringUtils.base64Encode(data));
        tbs.setMsspId(msspId);

        // The flag alone chooses between "HASH_DATA" and "CLEAR_DATA".
        if(isHash){
            tbs.setDataType("HASH_DATA");
        }else{
            tbs.setDataType("CLEAR_DATA");
        }

        try {
            // Signing before the payload is attached is enough, since the signature covers the tbs
            // argument.
            checkSignature(request, tbs);
        } catch (Exception e) {
            throw new MSSPClientException("Data format Error:", e);
        }

        // Attached before serialization so the posted JSON contains the signed payload.
        request.setUserAuthorizeSignTbs(tbs);

        String Req = JSONUtils.Object2JSON2(request);

        String res;
        try {
            res = POST(USER_AUTH_SIGN_DATA_URL, Req, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error :" + USER_AUTH_SIGN_DATA_URL,e);

        }

        UserAuthorizeSignResponse resp = JSONUtils.JSON2Object(res, UserAuthorizeSignResponse.class);
        if (resp == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。 " + USER_AUTH_SIGN_DATA_URL);
        }

        // Only errCode "0" counts as success; code and message are joined with no separator.
        if (!StringUtils.compare(resp.getErrCode(), "0")) {
            throw new MSSPClientException(resp.getErrCode() + resp.getErrMsg());
        }
        // The signature string exactly as the server returned it.
        return resp.getSignature();
    }

    /**
     * 申请证书
     *
     * @param requestInfo 证书申请信息
     * @return 证书信息
     * @throws MSSPClientException
     */
    public Properties requestCert(RequestCertInfo requestInfo) throws MSSPClientException {
        // Submits a certificate request built from a caller-made PKCS#10 request and holder
        // details.
        log.debug("MSSPClient.requestCert Input Data: " + JSONUtils.Object2JSON2(requestInfo));

        RequestCertRequest request = new RequestCertRequest();
        Properties ret = new Properties();
        // A null request info is rejected before any field is read.
        if (requestInfo == null) {
            throw new MSSPClientException("证书申请信息为空！");
        }
        // The algorithm must be exactly "RSA" or "SM2"; case matters as far as StringUtils.compare
        // is exact.
        if(StringUtils.isEmpty(requestInfo.getAlgo())||(!StringUtils.compare(requestInfo.getAlgo(),"RSA")&&!StringUtils.compare(requestInfo.getAlgo(),"SM2"))){
            throw new MSSPClientException("证书算法错误！");
        }
        // The PKCS#10 request, the DN and the holder's name, ID-card number and ID-card type are
        // all required; mobile, channel and extension info are optional.
        if(StringUtils.isEmpty(requestInfo.getP10())){
            throw new MSSPClientException("证书请求为空！");
        }
        if(StringUtils.isEmpty(requestInfo.getExtDn())){
            throw new MSSPClientException("证书DN为空！");
        }
        if(StringUtils.isEmpty(requestInfo.getName())||StringUtils.isEmpty(requestInfo.getIdCard())||StringUtils.isEmpty(requestInfo.getIdCardType())){
            throw new MSSPClientException("证书持有人信息为空！");
        }
        RequestCertTbs requestCertTbs = new RequestCertTbs();
        requestCertTbs.setIdCard(requestInfo.getIdCard());
        requestCertTbs.setMobile(requestInfo.getMobile());
        requestCertTbs.setName(requestInfo.getName());
        requestCertTbs.setIdCardType(requestInfo.getIdCardType());
        requestCertTbs.setCaChannel(requestInfo.getCaChannel());
        requestCertTbs.setExtDn(requestInfo.getExtDn());
        requestCertTbs.setP10(requestInfo.getP10());

        // An empty App ID falls back to the configured default, as in shareUser.
        if (StringUtils.isEmpty(requestInfo.getAppId())) {
            String appId = msspConfig.getDefaultAppId();
            if (StringUtils.isEmpty(appId)) {
                throw new MSSPClientException("配置参数中缺少AppID，请确认。");
            }
            requestCertTbs.setAppId(appId);
        } else {
            requestCertTbs.setAppId(requestInfo.getAppId());
        }

        requestCertTbs.setExtInfo(requestInfo.getExtInfo());
        requestCertTbs.setAlgo(requestInfo.getAlgo());
        // Extension info, algorithm and expiry are copied as given, without checks.
        requestCertTbs.setExpDate(requestInfo.getExpDate());

        request.setRequestCertTbs(requestCertTbs);

        // Generate Signature
        try {
            // Signs the payload returned by the wrapper's getter.
            checkSignature(request, request.getRequestCertTbs());
        } catch (Exception e) {
            throw new MSSPClientException("验证签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(REQUEST_CERT_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + REQUEST_CERT_URL, e);
        }
        // Parsed as the certificate reply; an unparsable body is reported with the endpoint URL.
        RequestCertResponse response = JSONUtils.JSON2Object(res, RequestCertResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。 " + REQUEST_CERT_URL);
        }

        // Success is decided by a non-empty certificate, not by errCode; without one, the server's
        // code and message are thrown.
        if(StringUtils.isEmpty(response.getCert())){
            throw new MSSPClientException("申请证书失败  " + response.getErrCode() + response.getErrMsg());
        }else{
            // The certificate is returned under the CERT key.
            ret.put(CERT, response.getCert());
        }
        return ret;
    }

    /**
     * 更新用户印章图片
     *
     * @param appId        应用ID
     * @param msspId       用户MSSPID
     * @param image        印章图片
     * @throws MSSPClientException
     */
    public void updateUserSeal(String appId, String msspId, String image) throws MSSPClientException {
        // Logs all arguments, including the full image string.
        log.debug("MSSPClient.updateUserSeal Input Data: " + String.format("{\"appId\":\"%s\",\"msspId\":\"%s\",\"image\":\"%s\"}", appId, msspId, image));

        // App ID, MSSP ID and image are all required.
        if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(msspId) || StringUtils.isEmpty(image)) {
            throw new MSSPClientException("App ID、msspId和印章图片不能为空。");
        }

        UpdateUserSealRequest request = new UpdateUserSealRequest();
        UpdateUserSealTbs tbs = new UpdateUserSealTbs();
        request.setUpdateUserSealTbs(tbs);
        tbs.setAppId(appId);
        tbs.setImage(image);
        tbs.setMsspId(msspId);

        // Generate Signature
        try {
            // Signs the payload returned by the wrapper's getter.
            checkSignature(request, request.getUpdateUserSealTbs());
        } catch (Exception e) {
            throw new MSSPClientException("本地签名失败  " + e);
        }

        String data = JSONUtils.Object2JSON2(request);
        String res;
        try {
            res = POST(UPDATE_USER_SEAL_URL, data, msspConfig.getTimeout());
        } catch (Exception e) {
            throw new MSSPClientException("POST error " + UPDATE_USER_SEAL_URL, e);
        }

        UpdateUserSealResponse response = JSONUtils.JSON2Object(res, UpdateUserSealResponse.class);
        if (response == null) {
            log.error("网络错误，收到无效应答。" + res);
            throw new MSSPClientException("网络错误，收到无效应答。");
        }

        // No return value; success means errCode was "0".
        if (!StringUtils.compare(response.getErrCode(), "0")) {
            throw new MSSPClientException("修改用户印章图片失败  " + response.getErrCode() + response.getErrMsg());
        }
    }

}
