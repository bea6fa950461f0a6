/*
 * Signs text from the Bundle with the offline certificate stored on the device for a given msspID,
 * preferring RSA and falling back to SM2. It returns the certificate and the signature in
 * resultMap. The PIN is not sent anywhere; its bytes are base64-encoded and passed to
 * CertUtil.genOfflineSign as the store password of the offline key container. The progress dialog
 * opens in the constructor and closes in finally, and errors go to AndroidUtil.handleException.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.CertUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

/**
 * 使用离线证书进行离线签名
 */
public class OfflineSignRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;
    private Bundle bundle;
    private String pin;

    public OfflineSignRunnable(Context context, Handler handler, Bundle bundle, String pin) {
        this.context = context;
        this.mainHandler = handler;
        this.bundle = bundle;
        this.pin = pin;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            // The msspID comes from the Bundle, not from CURRENT_MSSP_ID, so the caller chooses
            // which stored user signs.
            String msspID = bundle.getString(BUNDLE_KEY_MSSP_ID);
            String cert = CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_RSA_OFFLINE_SIGN_CERT");
            // RSA is used whenever an RSA offline certificate is stored, and the SM2 entry is only
            // looked up when that one is empty. For example, with only an SM2 certificate stored,
            // isRsa is false and the code signs with SM3withSM2 using the _SM2_OFFLINE_SIGN_RANDOM
            // container.
            boolean isRsa = !StringUtil.isEmpty(cert);
            if (!isRsa) {
                cert = CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_SM2_OFFLINE_SIGN_CERT");
            }
            // If neither certificate is stored, the call fails with 0x14300001 before any signing
            // is attempted.
            if (StringUtil.isEmpty(cert)) {
                throw new SignetApiException("0x14300001", "本地无证书");
            }
            String signature;
            try {
                // The password encoding matches the one SignDataFinishRunnable.reqOfflineCert uses
                // when it creates the container, so the same PIN must be given here.
                signature = CertUtil.genOfflineSign(context, bundle.getString(BUNDLE_KEY_OFFLINE_SIGN_TEXT),
                        isRsa ? "SHA1withRSA" : "SM3withSM2", "PKCS1", StringUtil.base64Encode(pin.getBytes()), msspID,
                        isRsa ? "_RSA_OFFLINE_SIGN_RANDOM" : "_SM2_OFFLINE_SIGN_RANDOM");
            } catch (Exception e) {
                // Any exception from signing is wrapped, keeping only its message, so it reaches
                // handleException the same way a server error does.
                throw new SignetApiException(e.getMessage());
            }
            SignetResultFactory.resultMap.put("ERR_CODE", "0x00000000");
            SignetResultFactory.resultMap.put("ERR_MSG", "成功");
            SignetResultFactory.resultMap.put("OFFLINE_CERT", cert);
            SignetResultFactory.resultMap.put("OFFLINE_SIGNATURE", signature);
            AndroidUtil.sendMessage(MSG_ACTIVITY_FINISH, null, mainHandler);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }
}
