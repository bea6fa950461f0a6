/*
 * Callback for signing and returning the PIN the user typed. getBundle sends the MSSP ID and sign
 * ID under RESQ_SIGN_DATA_BACK_PIN; onSignetResult asks SignDataResultFactory for a
 * SignDataPinResult, which adds that PIN to the sign result, and passes it to onSignDataPinResult.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.component.core.factory.SignDataResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class SignDataBackPinCallBack extends SignetBaseCallBack {

    private String msspID;

    private String signId;

    // 签名并返回用户输入的口令
    public SignDataBackPinCallBack(Context context, String msspID, String signId) {
        super(context);
        this.msspID = msspID;
        this.signId = signId;
    }

    @Override
    public final Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_REQ_CODE", CoreConstsInterface.RequestCodeConsts.RESQ_SIGN_DATA_BACK_PIN);
        b.putString("BUNDLE_KEY_MSSP_ID", msspID);
        b.putString("BUNDLE_KEY_SIGN_ID", signId);
        return b;
    }

    @Override
    public final void onSignetResult() {
        this.onSignDataPinResult(SignDataResultFactory.getInstance().createSignDataPinResult());
    }

    public abstract void onSignDataPinResult(SignDataPinResult result);
}
