/*
 * Carries a data-signing request out as a Bundle and turns the stored outcome back into a
 * SignDataResult for the subclass. A caller builds it with a sign ID for a normal signing, or
 * without one for QR-code signing. getBundle then packs the chosen request code and the IDs.
 * Later, onSignetResult reads the shared result map through SignDataResultFactory.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.component.core.factory.SignDataResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class SignDataCallBack extends SignetBaseCallBack {

    private String msspID;

    private String signId;

    private int requestCode;

    public SignDataCallBack(Context context, String msspID, String signId) {
        super(context);
        this.msspID = msspID;
        this.signId = signId;
        // The three-argument form always uses the plain sign-data request code.
        this.requestCode = CoreConstsInterface.RequestCodeConsts.REQ_SIGN_DATA;
    }

    // 扫码签名
    public SignDataCallBack(Context context, String msspID) {
        super(context);
        this.msspID = msspID;
        // signId stays null here, so getBundle puts a null value under BUNDLE_KEY_SIGN_ID.
        this.requestCode = CoreConstsInterface.RequestCodeConsts.REQ_QR_SIGN_DATA;
    }

    @Override
    public final Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
        b.putString("BUNDLE_KEY_MSSP_ID", msspID);
        b.putString("BUNDLE_KEY_SIGN_ID", signId);
        return b;
    }

    @Override
    public final void onSignetResult() {
        this.onSignDataResult(SignDataResultFactory.getInstance().createSignDataResult());
    }

    public abstract void onSignDataResult(SignDataResult result);
}
