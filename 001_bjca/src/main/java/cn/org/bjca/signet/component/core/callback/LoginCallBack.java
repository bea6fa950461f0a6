/*
 * Callback base for login in two modes. The three-argument constructor sets REQ_LOGIN with an
 * msspID and a signId, and the two-argument one sets REQ_QR_LOGIN with the msspID alone. getBundle
 * writes the code and both ids, and onSignetResult forwards the LoginResult built through
 * LoginResultFactory.getInstance() to onLoginResult.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.LoginResult;
import cn.org.bjca.signet.component.core.factory.LoginResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class LoginCallBack extends SignetBaseCallBack {

    private String msspID;

    private String signId;

    private int requestCode;

    public LoginCallBack(Context context, String msspID, String signId) {
        super(context);
        this.msspID = msspID;
        this.signId = signId;
        this.requestCode = CoreConstsInterface.RequestCodeConsts.REQ_LOGIN;

    }

    // 手机关联二维码登录以及重新激活登录
    public LoginCallBack(Context context, String msspID) {
        super(context);
        this.msspID = msspID;
        this.requestCode = CoreConstsInterface.RequestCodeConsts.REQ_QR_LOGIN;

    }

    @Override
    public final Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
        b.putString("BUNDLE_KEY_MSSP_ID", msspID);
        // In the REQ_QR_LOGIN case signId is never assigned, so this key is stored with a null
        // value rather than left out.
        b.putString("BUNDLE_KEY_SIGN_ID", signId);
        return b;
    }

    @Override
    public final void onSignetResult() {
        this.onLoginResult(LoginResultFactory.getInstance().createLoginResult());
    }

    public abstract void onLoginResult(LoginResult result);

}
