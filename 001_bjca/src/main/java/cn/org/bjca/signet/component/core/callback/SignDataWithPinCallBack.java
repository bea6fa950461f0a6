/*
 * Asks for a data signature using a PIN supplied by the caller instead of a keyboard prompt, and
 * hands back a SignDataPinResult. getBundle carries the fixed with-PIN request code plus the user
 * ID, sign ID and PIN. onSignetResult builds the result from the shared result map, which also
 * returns USER_PIN.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.component.core.factory.SignDataResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class SignDataWithPinCallBack extends SignetBaseCallBack {

    private String msspID;

    private String signId;

    private String pin;

    // 使用传入的口令签名，不显示键盘
    public SignDataWithPinCallBack(Context context, String msspID, String signId, String pin) {
        super(context);
        this.msspID = msspID;
        this.signId = signId;
        this.pin = pin;
    }

    @Override
    public final Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_REQ_CODE", CoreConstsInterface.RequestCodeConsts.RESQ_SIGN_DATA_WITH_PIN);
        b.putString("BUNDLE_KEY_MSSP_ID", msspID);
        b.putString("BUNDLE_KEY_SIGN_ID", signId);
        // The PIN travels as Bundle text under BUNDLE_KEY_PIN next to the IDs.
        b.putString("BUNDLE_KEY_PIN", pin);
        return b;
    }

    @Override
    public final void onSignetResult() {
        this.onSignDataWithPinResult(SignDataResultFactory.getInstance().createSignDataPinResult());
    }

    public abstract void onSignDataWithPinResult(SignDataPinResult result);
}
