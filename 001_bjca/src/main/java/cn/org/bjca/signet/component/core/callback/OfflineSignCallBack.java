/*
 * Callback for signing text with an offline certificate, without network. getBundle passes the
 * MSSP ID and the text to the core activity with request code RESQ_REQ_OFFLINE_SINGLESIGN, and
 * onSignetResult hands the SignDataResult built by SignDataResultFactory to onOfflineSignResult.
 * The result type is SignDataResult, not OfflineSignResult.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.component.core.factory.SignDataResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class OfflineSignCallBack extends SignetBaseCallBack {

    private String msspID;

    private String signText;

    // 使用离线证书签名，无需网络
    public OfflineSignCallBack(Context context, String msspID, String signText) {
        super(context);
        this.msspID = msspID;
        this.signText = signText;
    }

    @Override
    public final Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_REQ_CODE", CoreConstsInterface.RequestCodeConsts.RESQ_REQ_OFFLINE_SINGLESIGN);
        b.putString("BUNDLE_KEY_MSSP_ID", msspID);
        b.putString("BUNDLE_KEY_OFFLINE_SIGN_TEXT", signText);
        return b;
    }

    @Override
    public final void onSignetResult() {
        this.onOfflineSignResult(SignDataResultFactory.getInstance().createSignDataResult());
    }

    public abstract void onOfflineSignResult(SignDataResult result);
}
