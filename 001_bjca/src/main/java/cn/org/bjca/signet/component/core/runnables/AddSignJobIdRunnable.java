/*
 * Creates a sign-data job on the server for the current MSSP user. It first checks the key state
 * through m2/getuserkeystate and stops if the key is PIN_LOCKED. For CLEAR_DATA it checks that
 * every item in SIGN_DATA_LIST decodes as Base64, and it requires a locally stored certificate
 * that matches the requested algorithm and sign type. It then posts the job to m2/addsigndatajob
 * with the bundle fields and the shared sign-data list. The JSON reply is placed in tmpResult and
 * MSG_GET_SIGNDATA_SUCCESS is sent to mainHandler.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.component.core.bean.protocols.AddSignDataJobRequest;
import cn.org.bjca.mssp.server.protocol.mobile2.MobileAddDataGroupResponse;
import cn.org.bjca.mssp.server.protocol.mobile2.GetUserKeyStateRequest;
import cn.org.bjca.signet.component.core.bean.protocols.GetKeyStateResponse;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.enums.DataType;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

import java.util.List;

public class AddSignJobIdRunnable implements CoreConstsInterface.BundleConsts,CoreConstsInterface.ServInterfaceConst,CoreConstsInterface.MsgWhatConsts,Runnable {

    private Context context;
    private Handler mainHandler;
    private Bundle bundle;
    /**
     * Read once in the constructor, so a CURRENT_MSSP_ID change made after construction does not
     * affect this run.
     */
    private String msspID;
    private final String PIN_LOCKED = "PIN_LOCKED";

    private AddSignJobIdRunnable() {
    }

    public AddSignJobIdRunnable(Context context, Handler handler, Bundle bundle) {
        this.context = context;
        this.mainHandler = handler;
        this.bundle = bundle;
        msspID = ShareStoreUtil.getInfo(this.context, "CURRENT_MSSP_ID");
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {

            String accessToken = CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_TOKEN");
            GetUserKeyStateRequest getKeyStateRequest = new GetUserKeyStateRequest();
            getKeyStateRequest.setAccessToken(accessToken);
            GetKeyStateResponse getKeyStateResponse = HttpUtil.postRequest(context, "m2/getuserkeystate",
                    getKeyStateRequest, GetKeyStateResponse.class);
            // A non-zero code fails with the server message; a successful reply whose state is
            // PIN_LOCKED fails with a message that includes the remaining lock time.
            if (!getKeyStateResponse.getErrCode().equalsIgnoreCase("0")) {
                throw new SignetApiException(getKeyStateResponse.getErrMsg());
            } else {
                if (getKeyStateResponse.getState().equalsIgnoreCase(PIN_LOCKED)) {
                    throw new SignetApiException("密钥已冻结,请 " +
                            AndroidUtil.showLockTime(getKeyStateResponse.getLockTime()) + "后重试");
                }
            }

            // Only CLEAR_DATA items are checked: each one must decode as Base64, or the error code
            // and message are recorded in resultMap before the exception is thrown.
            if (bundle.getString("BUNDLE_KEY_ADD_SIGN_DATATYPE").equalsIgnoreCase(DataType.CLEAR_DATA.toString())) {
                List<SignDataInfos> signDataInfosList = (List<SignDataInfos>) SignetResultFactory.resultMap.get(
                        "SIGN_DATA_LIST");
                for (SignDataInfos signDataInfos : signDataInfosList) {
                    try {
                        StringUtil.base64Decode(signDataInfos.getData());
                    } catch (Exception e) {
                        SignetResultFactory.resultMap.put("ERR_CODE", "0x12100000");
                        SignetResultFactory.resultMap.put("ERR_MSG", "参数不明原因异常");
                        throw new SignetApiException("0x12100000", "参数不明原因异常");
                    }
                }
            }

            String algoPolicy = bundle.getString("BUNDLE_KEY_ADD_SIGN_ALGO");
            String signType = bundle.getString("BUNDLE_KEY_ADD_SIGN_TYPE");

            String certName = "";
            // RSA is checked before SM2. AUTH selects the auth certificate and any other sign type
            // selects the sign certificate, whereas ActiveUserRunnable chooses the sign
            // certificate only for SIGN; an algorithm with neither substring leaves certName
            // empty.
            if (algoPolicy.contains("RSA")) {
                certName = signType.equalsIgnoreCase("AUTH") ? "_RSA_AUTH_CERT" : "_RSA_SIGN_CERT";
            } else if (algoPolicy.contains("SM2")) {
                certName = signType.equalsIgnoreCase("AUTH") ? "_SM2_AUTH_CERT" : "_SM2_SIGN_CERT";
            }

            String cert = CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, certName);
            // Without a stored certificate for this user and name, the job is refused with
            // 0x8000100D before any job request is sent.
            if (StringUtil.isEmpty(cert)) {
                throw new SignetApiException("0x8000100D", "本地无证书");
            }

            AddSignDataJobRequest addSignDataJobRequest = new AddSignDataJobRequest();
            addSignDataJobRequest.setAccessToken(accessToken);
            addSignDataJobRequest.setVersion("2.0");
            addSignDataJobRequest.setAlgoPolicy(bundle.getString("BUNDLE_KEY_ADD_SIGN_ALGO"));
            addSignDataJobRequest.setDataType(bundle.getString("BUNDLE_KEY_ADD_SIGN_DATATYPE"));
            addSignDataJobRequest.setMemo(bundle.getString("BUNDLE_KEY_ADD_MEMO"));
            // The request sends the same shared list that was validated above.
            addSignDataJobRequest.setSignDataInfos((List<SignDataInfos>) SignetResultFactory.resultMap.get("SIGN_DATA_LIST"));
            addSignDataJobRequest.setSignType(bundle.getString("BUNDLE_KEY_ADD_SIGN_TYPE"));

            MobileAddDataGroupResponse addSignDataJobResponse = HttpUtil.postRequest(context,
                    "m2/addsigndatajob", addSignDataJobRequest, MobileAddDataGroupResponse.class);
            if (!addSignDataJobResponse.getErrCode().equalsIgnoreCase("0")) {
                throw new SignetApiException(addSignDataJobResponse.getErrMsg());
            }
            // The JSON result is stored in tmpResult before MSG_GET_SIGNDATA_SUCCESS is sent, so the handler can read
            // it.
            SignetResultFactory.tmpResult.put("TEMP_ADD_SIGN_RESULT",
                    JsonUtil.object2Json(addSignDataJobResponse));
            AndroidUtil.sendMessage(MSG_GET_SIGNDATA_SUCCESS, null, mainHandler);
        } catch (SignetApiException e) {
            // SignetApiException is passed on unchanged so its code is kept; any other exception,
            // such as a missing bundle string, is wrapped using its toString.
            AndroidUtil.handleException(e, mainHandler);
        } catch (Exception e) {
            AndroidUtil.handleException(new SignetApiException(e.toString()), mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }
}
