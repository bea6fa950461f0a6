/*
 * Sends sign-document, job-status and jobs-detail requests to a server as JSON over HTTP POST, and
 * reads each JSON reply into its response type. Each public method first pads and lowercases the
 * signer SN. Then checkSignature signs the request's TBS object with the configured keystore if no
 * signature is present. Finally the whole request is serialized and posted to HOST plus a fixed
 * path. Signing must come before serialization so the signature is part of the posted JSON.
 * Signing failures and posting failures are wrapped with different messages.
 */
package cn.org.bjca.mssp.sdk.agent;

import cn.org.bjca.mssp.server.protocol.agent.AddSignDocuRequest;
import cn.org.bjca.mssp.server.protocol.agent.AddSignDocuResponse;
import cn.org.bjca.mssp.server.protocol.agent.GetSignDocuJobsDetailRequest;
import cn.org.bjca.mssp.server.protocol.agent.GetSignDocuJobsDetailResponse;
import cn.org.bjca.mssp.server.protocol.agent.QueryJobStatusRequest;
import cn.org.bjca.mssp.server.protocol.agent.QueryJobStatusResponse;
import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;
import cn.org.bjca.mssp.util.ConfigUtils;
import cn.org.bjca.mssp.util.HTTPUtils;
import cn.org.bjca.mssp.util.JSONUtils;
import cn.org.bjca.mssp.util.RSACryptoUtils;
import cn.org.bjca.mssp.util.StringUtils;

public class MSSPServerClient {                          
    
    /**
     * Every request path is appended directly to this value, so it must end with a slash; the
     * no-argument constructor keeps this default.
     */
    private String HOST = "http://signserver.example:8080/";

    public MSSPServerClient(String HOST) {
        this.HOST = HOST;
    }

    public MSSPServerClient() {
        
    }
    
    public AddSignDocuResponse addSignDocuJob(AddSignDocuRequest request)
            throws MSSPServerClientException {
        
        // An odd-length SN gets a leading zero, then every SN is lowercased: "ABC" becomes "0abc"
        // and "A1B2" becomes "a1b2". A null SN throws NullPointerException here, before any
        // signing or network call.
        String signSN = request.getSignerSN();
        if (signSN.length() % 2 != 0) {
            signSN = ("0" + signSN).toLowerCase();
        } else {
            signSN = signSN.toLowerCase();
        }
        request.setSignerSN(signSN);
        try {
            checkSignature(request, request.getSignDocuInfoTBS());
        } catch (Exception e) {
            throw new MSSPServerClientException("检测签名错误。", e);
        }

        String jsonReq = JSONUtils.Object2JSON2(request);
        String jsonResp = null;
        try {
            jsonResp = HTTPUtils.POST(HOST + "MSSPServer/a/addsigndocu",
                    jsonReq);
        } catch (Exception e) {
            throw new MSSPServerClientException("通讯错误。", e);
        }

        return JSONUtils.JSON2Object(jsonResp, AddSignDocuResponse.class);
    }

    /**
     * Same flow as addSignDocuJob, but the query-job TBS object is what gets signed.
     */
    public QueryJobStatusResponse queryJobStatus(QueryJobStatusRequest request)
            throws MSSPServerClientException {

        String signSN = request.getSignerSN();
        if (signSN.length() % 2 != 0) {
            signSN = ("0" + signSN).toLowerCase();
        } else {
            signSN = signSN.toLowerCase();
        }
        request.setSignerSN(signSN);

        try {
            checkSignature(request, request.getQueryJobTBS());
        } catch (Exception e) {
            throw new MSSPServerClientException("检测签名错误。", e);
        }

        String jsonReq = JSONUtils.Object2JSON2(request);
        String jsonResp = null;
        try {
            jsonResp = HTTPUtils.POST(HOST + "MSSPServer/a/queryjobstatus",
                    jsonReq);
        } catch (Exception e) {
            throw new MSSPServerClientException("通讯错误。", e);
        }

        return JSONUtils.JSON2Object(jsonResp, QueryJobStatusResponse.class);
    }
    
    /**
     * Same flow again, signing the jobs-detail TBS object instead.
     */
    public GetSignDocuJobsDetailResponse getSignDocuJobsDetail(GetSignDocuJobsDetailRequest request)
            throws MSSPServerClientException {
        String signSN = request.getSignerSN();
        if (signSN.length() % 2 != 0) {
            signSN = ("0" + signSN).toLowerCase();
        } else {
            signSN = signSN.toLowerCase();
        }
        request.setSignerSN(signSN);
        try {
            checkSignature(request, request.getSignDocuJobsDetailTBS());
        } catch (Exception e) {
            throw new MSSPServerClientException("检测签名错误。", e);
        }
        String jsonReq = JSONUtils.Object2JSON2(request);
        String jsonResp = null;
        try {
            jsonResp = HTTPUtils.POST(HOST + "MSSPServer/a/getsigndocujobsdetail", jsonReq);
        } catch (Exception e) {
            throw new MSSPServerClientException("通讯错误。", e);
        }
        return JSONUtils.JSON2Object(jsonResp, GetSignDocuJobsDetailResponse.class);
    }

    /**
     * Signs only when the request has no signature yet, so a request signed in advance keeps its
     * own signature, SN and algorithm. Otherwise the keystore setting and its password are read
     * from config on each call, with null defaults.
     */
    private void checkSignature(MSSPRequestSignBase request, Object data)
            throws Exception {
        if (StringUtils.isEmpty(request.getSignature())) {
            // 底层默认只支持P12形式
            String p12 = ConfigUtils.getInstance().getConfig(
                    "MSSPAgent.Keystore", null);
            String p12pwd = ConfigUtils.getInstance().getConfig(
                    "MSSPAgent.KeystorePwd", null);
            // This replaces the SN that the calling method just padded and lowercased with the SN
            // of the keystore certificate, as returned.
            String certSN = RSACryptoUtils.getCertSN(p12, p12pwd);
            request.setSignerSN(certSN);

            String json = JSONUtils.Object2JSON2(data);
            if (StringUtils.isEmpty(json)) {
                throw new Exception("待签名数据有误。");
            }

            // The signature covers only the UTF-8 bytes of the TBS object's JSON, not the whole
            // request.
            String sign = RSACryptoUtils.signature(json.getBytes("UTF-8"),
                    "SHA1withRSA", p12, p12pwd);
            request.setSignature(sign);
            request.setSignAlgo("SHA1withRSA");
        }
    }

}
