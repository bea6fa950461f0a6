/*
 * Verifies the transaction PIN with the server and, once the server accepts it, encrypts the PIN
 * with an AES key read from the Android Keystore. The ciphertext and IV are saved for the user
 * under _FINGER_ENC_RESULT and _FINGER_IV. The server check runs first, so a rejected PIN is never
 * stored, and CalculateUtil.generateKey is called before the keystore is opened and the key with
 * alias "mytestkey" is read. On success it posts MSG_SET_FINGER_SUCCESS. Every failure is turned
 * into a SignetApiException and goes to AndroidUtil.handleException, and the dialog opened in the
 * constructor is closed in finally.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Handler;
import android.security.keystore.KeyProperties;

import cn.org.bjca.mssp.clientalg.util.SymKeyUtil;
import cn.org.bjca.mssp.server.protocol.mobile.CheckPinRequest;
import cn.org.bjca.signet.component.core.bean.protocols.MsspResponseBase;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.CalculateUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * 校验交易口令并保存指纹加密的口令
 */
public class PinVerifyRunnable implements CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;
    private String msspID;
    private String pin;

    public PinVerifyRunnable(Context context, Handler handler, String msspID, String pin) {
        this.context = context;
        this.mainHandler = handler;
        this.msspID = msspID;
        this.pin = pin;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            CoreDataBaseDao dao = CoreDataBaseDao.getDaoInstance(context);
            CheckPinRequest request = new CheckPinRequest();
            request.setAccessToken(dao.getInfo(msspID, "_TOKEN"));
            request.setVersion("2.0");
            try {
                // The PIN is sent encrypted by SymKeyUtil.encPin, and a failure there is wrapped
                // with its message.
                request.setPin(SymKeyUtil.encPin(pin));
            } catch (Exception e) {
                throw new SignetApiException(e.getMessage());
            }
            MsspResponseBase response = HttpUtil.postRequest(context, REQ_CHECK_PIN, request, MsspResponseBase.class);
            if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
                throw new SignetApiException(response.getErrCode(), response.getErrMsg());
            }
            CalculateUtil.generateKey(mainHandler);
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The AndroidKeyStore must be loaded, with a null parameter, before any key can be
                // fetched from it.
                keyStore.load(null);
                Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7);
                // The cipher is initialised without an IV, so the provider creates a fresh one.
                // CBC decryption needs that same IV, which is why it is saved next to the
                // ciphertext.
                cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey("mytestkey", null));
                String encResult = StringUtil.base64Encode(cipher.doFinal(pin.getBytes()));
                dao.updateInfo(msspID, "_FINGER_IV", StringUtil.base64Encode(cipher.getIV()));
                dao.updateInfo(msspID, "_FINGER_ENC_RESULT", encResult);
            } catch (SignetApiException e) {
                throw e;
            } catch (Exception e) {
                throw new SignetApiException(e.getMessage());
            }
            AndroidUtil.sendMessage(MSG_SET_FINGER_SUCCESS, null, mainHandler);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }
}
