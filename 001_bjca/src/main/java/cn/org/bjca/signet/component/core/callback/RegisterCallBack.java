/*
 * Callback base for natural-person registration in several modes, where each constructor chooses a
 * request code and the fields it needs: REQ_REG with an active code, RESQ_REQ_OFFLINE_CERT with an
 * msspID, REQ_QR_REG with nothing, and REQ_ANONYMOUS_REG with a userId and a userAuthCode.
 * getBundle writes the code and the fields for that mode into one reused Bundle. onSignetResult
 * forwards the RegisterResult built through RegResultFactory.getInstance() to onRegisterResult.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.enums.RegisterType;
import cn.org.bjca.signet.component.core.factory.RegResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

@SuppressWarnings("deprecation")
public abstract class RegisterCallBack extends SignetBaseCallBack {

    private String userId;
    private String userAuthCode;
    private String msspID;
    private String activeCode;
    /**
     * If the RegisterType constructor gets a type that is neither COORDINATE nor OFFLINE, neither
     * branch runs and this field stays at its default of 0.
     */
    private int requestCode;
    /**
     * The Bundle is kept across calls, so a second getBundle call adds to the entries already
     * there.
     */
    private Bundle bundle = new Bundle();

    /**
     * 自然人注册方式二构造函数
     *
     * @param context
     * @param activeCode
     */
    @Deprecated
    public RegisterCallBack(Context context, String activeCode) {
        super(context);
        this.activeCode = activeCode;
        this.requestCode = CoreConstsInterface.RequestCodeConsts.REQ_REG;
    }

    /**
     * 自然人注册方式二或方式三构造函数
     * <p>方式二<p>
     * <p><b>注意：<b>激活码
     * <p>
     * <p>方式三<p>
     * <p><b>注意：<b>msspID
     * <p>
     *
     * @param context
     * @param activeCode 或 msspID
     */
    public RegisterCallBack(Context context, String activeCode, RegisterType type) {
        super(context);

        // The same string argument counts as an active code for COORDINATE but as an msspID for
        // OFFLINE.
        if (type == RegisterType.COORDINATE) {
            this.activeCode = activeCode;
            this.requestCode = CoreConstsInterface.RequestCodeConsts.REQ_REG;
        }
        if (type == RegisterType.OFFLINE) {
            this.msspID = activeCode;
            this.requestCode = CoreConstsInterface.RequestCodeConsts.RESQ_REQ_OFFLINE_CERT;
        }


    }

    /**
     * 自然人注册方式三构造函数
     *
     * @param context
     * @param msspID
     */
    @Deprecated
    public RegisterCallBack(String msspID, Context context) {
        super(context);
        this.msspID = msspID;
        this.requestCode = CoreConstsInterface.RequestCodeConsts.RESQ_REQ_OFFLINE_CERT;

    }


    /**
     * 自然人注册方式一构造函数
     *
     * @param context
     */
    public RegisterCallBack(Context context) {
        super(context);
        this.requestCode = CoreConstsInterface.RequestCodeConsts.REQ_QR_REG;
    }

    /**
     * 自然人注册方式四构造函数
     *
     * @param context
     * @param userAuthCode
     * @param userId       机构用户或自然人用户的唯一标识
     */
    public RegisterCallBack(Context context, String userAuthCode, String userId) {
        super(context);
        this.requestCode = CoreConstsInterface.RequestCodeConsts.REQ_ANONYMOUS_REG;
        this.userAuthCode = userAuthCode;
        this.userId = userId;
    }


    @Override
    public final Bundle getBundle() {

        bundle.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
        if (requestCode == CoreConstsInterface.RequestCodeConsts.REQ_REG) {
            bundle.putString("BUNDLE_KEY_ACTIVE_CODE", activeCode);
        } else if (requestCode == CoreConstsInterface.RequestCodeConsts.REQ_ANONYMOUS_REG) {
            bundle.putString("BUNDLE_KEY_ANONYMOUS_ID", userId);
            bundle.putString("BUNDLE_KEY_ANONYMOUS_AUTHCODE", userAuthCode);
        } else {
            bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);
        }

        return bundle;
    }

    @Override
    public final void onSignetResult() {
        this.onRegisterResult(RegResultFactory.getInstance().createRegResult());

    }

    public abstract void onRegisterResult(RegisterResult result);
}
