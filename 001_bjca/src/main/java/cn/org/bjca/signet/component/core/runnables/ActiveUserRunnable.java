/*
 * Activates the user and obtains certificates, in three server calls made in order. It reads the
 * PIN and OTP from the JSON params, and the MSSP id and token saved by device activation. For each
 * COORDINATION policy in the stored app policy it builds certificate parameters and posts them to
 * m2/useractive. From that result it builds a P10 per policy and posts to m2/reqcert. Each
 * returned certificate is stored under a name derived from its algorithm and sign type; finally
 * the PIN may be kept in the result map and MSG_CERT_FINISH is sent.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.mssp.clientalg.util.SymKeyUtil;
import cn.org.bjca.signet.component.core.activity.SignetCoreApiActivity;
import cn.org.bjca.signet.component.core.bean.params.AppPolicy;
import cn.org.bjca.mssp.server.protocol.mssg.CertPolicy;
import cn.org.bjca.signet.component.core.bean.params.ParamActiveUser;
import cn.org.bjca.mssp.server.protocol.mobile2.UserActiveRequest;
import cn.org.bjca.mssp.server.protocol.mobile2.UserActiveResponse;
import cn.org.bjca.mssp.server.protocol.mobile2.UserReqCertRequest;
import cn.org.bjca.signet.component.core.bean.protocols.UserReqCertResponse2;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.CalculateUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户激活接口
 */
public class ActiveUserRunnable implements CoreConstsInterface.CertPolicyConst, CoreConstsInterface.ServInterfaceConst,
        CoreConstsInterface.MsgWhatConsts,
        CoreConstsInterface.RequestCodeConsts, Runnable {

    private Context context;
    private Handler mainHandler;
    /**
     * JSON text that is parsed into ParamActiveUser to get the PIN and the OTP.
     */
    private String params;


    private ActiveUserRunnable() {
    }

    public ActiveUserRunnable(Context context, Handler handler, String params) {
        this.context = context;
        this.mainHandler = handler;
        this.params = params;
        // The dialog opens on construction and is closed in run's finally block or, for the
        // 0x80001012 reply, just before the tip is shown.
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            ParamActiveUser paramActiveUser = JsonUtil.json2Object(params, ParamActiveUser.class);
            final String pinOne = paramActiveUser.getPinOne();
            String otp = paramActiveUser.getOtp();
            String msspID = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
            String accessToken = CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_TOKEN");
            // When no PIN is given, the unencrypted empty string is sent as EncPin4Back.
            String encPin = "";
            if (!StringUtil.isEmpty(pinOne)) {
                encPin = SymKeyUtil.encPin(pinOne);
            }

            UserActiveRequest activeUserRequest = new UserActiveRequest();
            activeUserRequest.setAccessToken(accessToken);
            activeUserRequest.setEncPin4Back(encPin);

            HashMap<String, String> encMessage = new HashMap<>();
            // APP_POLICY is the JSON that ActiveDeviceRunnable stored; its cert policy list drives
            // all three loops below.
            String strPolicy = ShareStoreUtil.getInfo(context, "APP_POLICY");
            AppPolicy appCertPolicy = JsonUtil.json2Object(strPolicy, AppPolicy.class);
            List<CertPolicy> certPolicies = appCertPolicy.getCertPolicys();
            // Only COORDINATION policies are used, and the same filter appears in each loop, so
            // parameters, P10s and stored certificates cover the same policies;
            // genParamsWithPolicy adds its entries to the shared encMessage map.
            for (final CertPolicy policy : certPolicies) {
                if (policy.getCertGenType().equalsIgnoreCase("COORDINATION")) {
                    CalculateUtil.genParamsWithPolicy(context, otp, pinOne, msspID, encMessage, policy);
                }
            }
            activeUserRequest.setCertParams(encMessage);

            final UserActiveResponse activeUserResponse = HttpUtil.postRequest(context, "m2/useractive",
                    JsonUtil.object2Json(activeUserRequest), UserActiveResponse.class);
            // "0x80001012" ends the flow with a tip dialog instead of an error, so no MSG_CERT_FINISH message
            // is sent.
            if (activeUserResponse.getErrCode().equalsIgnoreCase("0x80001012")) {
                DialogUtil.closeProcessDialog();
                ((SignetCoreApiActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.showTipMsg(context, activeUserResponse.getErrMsg(),
                                mainHandler, DialogUtil.TipDialogType.TYPE_TIP);
                    }
                });
                return;
            } else {
                // Any code other than "0" and 0x80001012 throws here, and the catch below rewraps
                // it.
                if (!activeUserResponse.getErrCode().equalsIgnoreCase("0")) {
                    throw new SignetApiException(activeUserResponse.getErrMsg());
                }
            }


            // Each COORDINATION policy adds its P10 to p10Maps, built from the activation result
            // returned by the server.
            HashMap<String, String> p10Maps = new HashMap<>();
            for (CertPolicy policy : certPolicies) {
                if (policy.getCertGenType().equalsIgnoreCase("COORDINATION")) {
                    CalculateUtil.genP10withPolicy(context, msspID, pinOne,
                            activeUserResponse.getUserActiveResult(), policy, p10Maps);
                }
            }

            /**
             * 申请证书
             */

            UserReqCertRequest userReqCertRequest = new UserReqCertRequest();
            userReqCertRequest.setVersion("2.0");
            // The token is read from the database again for this request, using the same MSSP id
            // as before.
            userReqCertRequest.setAccessToken(CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_TOKEN"));
            userReqCertRequest.setP10Map(p10Maps);


            UserReqCertResponse2 userReqCertResponse = HttpUtil.postRequest(context, "m2/reqcert",
                    JsonUtil.object2Json(userReqCertRequest), UserReqCertResponse2.class);
            if (!userReqCertResponse.getErrCode().equalsIgnoreCase("0")) {
                throw new SignetApiException(userReqCertResponse.getErrMsg());
            }
            // Incremented only inside the ENA_ branch, so for ENA_ ids only the first COORDINATION
            // policy's certificate is parsed for a name.
            int i = 0;
            // Certificates come back keyed by policy id, and each one is looked up with
            // policy.getId().
            Map<String, String> certs = userReqCertResponse.getCerts();
            for (CertPolicy policy : certPolicies) {
                if (policy.getCertGenType().equalsIgnoreCase("COORDINATION")) {
                    String certName = "";
                    // The name depends on the algorithm and the sign type. RSA with SIGN gives
                    // _RSA_SIGN_CERT and RSA with any other type gives _RSA_AUTH_CERT; every
                    // non-RSA algorithm uses the SM2 names. For example, algorithm "SM2" with sign
                    // type "AUTH" gives "_SM2_AUTH_CERT", one of the names AddSignJobIdRunnable
                    // looks up.
                    if (policy.getAlgoPolicy().equalsIgnoreCase("RSA")) {
                        certName = policy.getSignType().equalsIgnoreCase("SIGN") ?
                                "_RSA_SIGN_CERT" : "_RSA_AUTH_CERT";
                    } else {
                        certName = policy.getSignType().equalsIgnoreCase("SIGN") ?
                                "_SM2_SIGN_CERT" : "_SM2_AUTH_CERT";
                    }

                    //ENA_ 开头的用户，从第一张证书主题中读取CN作为用户姓名
                    if (msspID.startsWith("ENA_") && i == 0) {
                        X509Certificate oCert = null;
                        CertificateFactory oCf = CertificateFactory.getInstance("X.509");
                        // The certificate arrives Base64-encoded and is decoded to bytes for the
                        // X.509 factory.
                        InputStream in = new ByteArrayInputStream(StringUtil.base64Decode(certs.get(policy.getId())));
                        oCert = (X509Certificate) oCf.generateCertificate(in);

                        HashMap<String, String> subjectMap = new HashMap<>();
                        String subject = oCert.getSubjectDN().getName();
                        // The subject DN is split on commas and then on "=". For example,
                        // "CN=abc,O=xyz" gives {CN: abc, O: xyz}, an entry without "=" maps to "",
                        // and only the CN entry is used.
                        String strSubject[] = subject.split(",");
                        for (int j = 0; j < strSubject.length; j++) {
                            String strEntry = strSubject[j];
                            String[] strValue = strEntry.split("=");
                            if (strValue.length == 1) {
                                subjectMap.put(strValue[0], "");
                            } else {
                                subjectMap.put(strValue[0], strValue[1]);
                            }
                        }
                        CoreDataBaseDao.getDaoInstance(context).updateInfo(msspID, "_USER_NAME", subjectMap.get("CN"));

                        i++;
                    }

                    //持久化证书到数据库
                    CoreDataBaseDao.getDaoInstance(context).updateInfo(msspID, certName, certs.get(policy.getId()));
                }
            }
            //设置用户PIN
            int requestCode = Integer.parseInt(String.valueOf(SignetResultFactory.resultMap.get("REQ_CODE")));
            // Only for the listed signing, login and fingerprint request codes is the plain PIN
            // put into the result map as USER_PIN; for other codes it is not stored.
            if (requestCode == CoreConstsInterface.RequestCodeConsts.REQ_SIGN_DATA || requestCode == REQ_QR_SIGN_DATA || requestCode == REQ_LOGIN || requestCode == REQ_QR_LOGIN ||
                    requestCode == RESQ_SIGN_DATA_BACK_PIN || requestCode == RESQ_SIGN_DATA_WITH_PIN || requestCode == REQ_ENABLE_FINGER) {
                SignetResultFactory.resultMap.put("USER_PIN", pinOne);
            }
            AndroidUtil.sendMessage(MSG_CERT_FINISH, null, mainHandler);

        } catch (Exception e) {
            // Every exception, including a SignetApiException thrown above, is rewrapped with only
            // its message before it is passed to mainHandler.
            AndroidUtil.handleException(new SignetApiException(e.getMessage()), mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }
}
