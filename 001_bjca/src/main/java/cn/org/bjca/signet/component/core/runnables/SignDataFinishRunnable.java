/*
 * Completes a collaborative signing job. It reads the init response cached by SignDataInitRunnable
 * or ReqChallengeSignIdRunnable, has CalculateUtil.signDataFinish compute each item's signature
 * with the PIN, submits those values, and replaces them with the signatures the server returns.
 * When REQ_CODE is RESQ_REQ_OFFLINE_CERT, it also generates a PKCS#10 request for a new offline
 * key and stores the issued offline certificate. The signature list, the user certificate and the
 * group ID go into resultMap, and MSG_SIGNDATA_FINISH_SUCCESS is posted. Failures go to
 * AndroidUtil.handleException, and the constructor's dialog is closed in finally.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.mssp.server.protocol.mobile2.ClientSignDataDetail;
import cn.org.bjca.mssp.server.protocol.mobile2.SignDataDetail;
import cn.org.bjca.mssp.server.protocol.mobile2.UserSignDataGroupFinishRequest;
import cn.org.bjca.mssp.server.protocol.mobile2.UserSignDataGroupFinishResponse;
import cn.org.bjca.mssp.server.protocol.mobile2.UserSignDataGroupInitResponse;
import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.component.core.bean.protocols.ReqOffliceCertRequest;
import cn.org.bjca.signet.component.core.bean.protocols.UserReqCertResponse2;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.CalculateUtil;
import cn.org.bjca.signet.component.core.utils.CertUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 协同签名计算并提交签名结果；离线证书申请(1050)时再申请离线证书
 */
public class SignDataFinishRunnable implements CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts,
        CoreConstsInterface.RequestCodeConsts, Runnable {

    private Context context;
    private Handler mainHandler;
    private String pin;

    public SignDataFinishRunnable(Context context, String pin, Handler handler) {
        this.context = context;
        this.pin = pin;
        this.mainHandler = handler;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            // REQ_CODE must already be in resultMap as an integer or a numeric string. A missing
            // value becomes "null", and parseInt then throws NumberFormatException.
            int reqCode = Integer.parseInt(String.valueOf(SignetResultFactory.resultMap.get("REQ_CODE")));
            String msspID = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
            CoreDataBaseDao dao = CoreDataBaseDao.getDaoInstance(context);
            // The request code picks the cache. The add-sign and offline-certificate flows read
            // TEMP_ADD_SIGN_RESULT, and every other code reads TEMP_SIGNINIT_RESULT, so the
            // matching earlier runnable must have stored it.
            String initJson = reqCode == REQ_ADD_SIGN || reqCode == RESQ_REQ_OFFLINE_CERT ? SignetResultFactory.tmpResult.get("TEMP_ADD_SIGN_RESULT")
                    : SignetResultFactory.tmpResult.get("TEMP_SIGNINIT_RESULT");
            UserSignDataGroupInitResponse init = JsonUtil.json2Object(initJson, UserSignDataGroupInitResponse.class);

            List<SignDataInfos> signDataList = new ArrayList<SignDataInfos>();
            // The job ID, data and sign parameters are copied into local beans in server order,
            // and that order is relied on when the server's signatures are matched back by index.
            for (SignDataDetail detail : init.getSignDataInfos()) {
                SignDataInfos infos = new SignDataInfos();
                infos.setSignDataJobID(detail.getSignDataJobID());
                infos.setData(detail.getData());
                infos.setSignParame(detail.getSignParame());
                signDataList.add(infos);
            }
            // The returned list has each item's signature set. Those values are what gets
            // submitted, computed from the algorithm policy, sign type, data type, msspID and PIN.
            signDataList = CalculateUtil.signDataFinish(context, signDataList, init.getAlgoPolicy(), init.getSignType(),
                    init.getDataType(), msspID, pin);

            UserSignDataGroupFinishRequest request = new UserSignDataGroupFinishRequest();
            request.setAccessToken(dao.getInfo(msspID, "_TOKEN"));
            request.setVersion("2.0");
            request.setSignDataGroupId(init.getSignDataGroupId());
            // Each item sends only its job ID and signature, and the group ID links them to the
            // init step.
            for (SignDataInfos infos : signDataList) {
                ClientSignDataDetail detail = new ClientSignDataDetail();
                detail.setSignDataJobID(infos.getSignDataJobID());
                detail.setSignature(infos.getSignature());
                request.getSignDataInfos().add(detail);
            }
            UserSignDataGroupFinishResponse response = HttpUtil.postRequest(context, REQ_SIGN_DATA_FINISH, request,
                    UserSignDataGroupFinishResponse.class);
            if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
                throw new SignetApiException(response.getErrCode(), response.getErrMsg());
            }
            // Signatures are paired by position: response item i overwrites list item i. The
            // server must therefore return at least as many items as were sent, in the same order.
            for (int i = 0; i < signDataList.size(); i++) {
                signDataList.get(i).setSignature(response.getSignDataInfos().get(i).getSignature());
            }

            // The certificate key follows the policy and sign type. For example, a policy
            // containing "RSA" with signType "auth" (case ignored) gives _RSA_AUTH_CERT, and a
            // non-RSA policy with any other type gives _SM2_SIGN_CERT.
            boolean isRsa = init.getAlgoPolicy().contains("RSA");
            String certName = init.getSignType().equalsIgnoreCase("AUTH") ? (isRsa ? "_RSA_AUTH_CERT" : "_SM2_AUTH_CERT")
                    : (isRsa ? "_RSA_SIGN_CERT" : "_SM2_SIGN_CERT");
            // The offline certificate request uses the first item's job ID, so the signing list
            // must not be empty in that flow. The request runs before any result is published, so
            // if it fails, no signing result is reported.
            if (reqCode == RESQ_REQ_OFFLINE_CERT) {
                reqOfflineCert(dao, msspID, isRsa, signDataList.get(0).getSignDataJobID());
            }
            SignetResultFactory.resultMap.put("USER_MSSPID", msspID);
            SignetResultFactory.resultMap.put("SIGN_DATA_LIST", signDataList);
            SignetResultFactory.resultMap.put("USER_CERT", dao.getInfo(msspID, certName));
            // SIGN_DATA_JOB_ID carries the group ID, not a per-item job ID.
            SignetResultFactory.resultMap.put("SIGN_DATA_JOB_ID", init.getSignDataGroupId());
            AndroidUtil.sendMessage(MSG_SIGNDATA_FINISH_SUCCESS, null, mainHandler);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }

    /**
     * Generates a PKCS#10 request with subject CN=<msspID>, either RSA 2048 or SM2 256, in the RSA
     * or SM2 offline container protected by the base64-encoded PIN. It posts the request with the
     * signing job ID and saves the returned certificate under the offline certificate key that
     * OfflineSignRunnable reads.
     */
    private void reqOfflineCert(CoreDataBaseDao dao, String msspID, boolean isRsa, String signDataJobID) throws SignetApiException {
        String container = isRsa ? "_RSA_OFFLINE_SIGN_RANDOM" : "_SM2_OFFLINE_SIGN_RANDOM";
        String storePwd = StringUtil.base64Encode(pin.getBytes());
        String p10;
        try {
            p10 = isRsa ? CertUtil.genRSAP10(context, "CN=" + msspID, 2048, msspID, container, storePwd)
                    : CertUtil.genSM2P10(context, "CN=" + msspID, 256, msspID, container, storePwd);
        } catch (Exception e) {
            // Key or request generation errors are wrapped with their message, the same way the
            // server errors below are reported.
            throw new SignetApiException(e.getMessage());
        }
        Map<String, String> p10Map = new HashMap<String, String>();
        // The same "RSA" or "SM2" key names the request entry and selects the issued certificate
        // from response.getCerts(). A missing entry stores null.
        p10Map.put(isRsa ? "RSA" : "SM2", p10);
        ReqOffliceCertRequest request = new ReqOffliceCertRequest();
        request.setAccessToken(dao.getInfo(msspID, "_TOKEN"));
        request.setVersion("2.0");
        request.setSignDataJobID(signDataJobID);
        request.setP10Map(p10Map);
        UserReqCertResponse2 response = HttpUtil.postRequest(context, REQ_OFFLINE_CERT, request, UserReqCertResponse2.class);
        if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
            throw new SignetApiException(response.getErrCode(), response.getErrMsg());
        }
        dao.updateInfo(msspID, isRsa ? "_RSA_OFFLINE_SIGN_CERT" : "_SM2_OFFLINE_SIGN_CERT", response.getCerts().get(isRsa ? "RSA" : "SM2"));
    }
}
