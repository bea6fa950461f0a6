/*
 * Callback that turns fingerprint use on or off for an MSSP ID. The constructor maps the operation
 * type to a request code, getBundle sends it together with the ID, and onSignetResult passes
 * SignetResultFactory's base result to onSetFingerResult.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.component.core.enums.SetFingerOperType;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class SetFingerCallBack extends SignetBaseCallBack {

    private String msspID;

    private int requestCode;

    public SetFingerCallBack(Context context, String msspID, SetFingerOperType type) {
        super(context);
        this.msspID = msspID;
        // Only ENABLE_FINGER selects REQ_ENABLE_FINGER; any other value, including null, selects
        // REQ_DISABLE_FINGER.
        this.requestCode = type == SetFingerOperType.ENABLE_FINGER ? CoreConstsInterface.RequestCodeConsts.REQ_ENABLE_FINGER : CoreConstsInterface.RequestCodeConsts.REQ_DISABLE_FINGER;
    }

    @Override
    public final Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
        b.putString("BUNDLE_KEY_MSSP_ID", msspID);
        return b;
    }

    @Override
    public final void onSignetResult() {
        this.onSetFingerResult(SignetResultFactory.createBaseResult());
    }

    public abstract void onSetFingerResult(SignetBaseResult result);
}
