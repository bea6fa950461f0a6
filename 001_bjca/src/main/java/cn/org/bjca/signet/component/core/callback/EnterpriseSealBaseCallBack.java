/*
 * Callback base for the enterprise seal base-info request. getBundle sends only the
 * RESQ_GET_ENTER_SEAL_BASEINFO request code and the msspID. onSignetResult forwards the
 * EnterpriseSealBaseInfo built through EnterpriseSealBaseFactory.getInstance() to
 * onGetEnterpriseSealBase.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealBaseInfo;
import cn.org.bjca.signet.component.core.factory.EnterpriseSealBaseFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class EnterpriseSealBaseCallBack extends SignetBaseCallBack {
    private String msspID;

    public EnterpriseSealBaseCallBack(Context ctx, String msspID) {
        super(ctx);
        this.msspID = msspID;
    }

    /**
     * A new Bundle is built on each call, so repeated calls never share or accumulate entries.
     */
    @Override
    public final Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_REQ_CODE", CoreConstsInterface.RequestCodeConsts.RESQ_GET_ENTER_SEAL_BASEINFO);
        b.putString("BUNDLE_KEY_MSSP_ID", msspID);
        return b;
    }

    @Override
    public final void onSignetResult() {
        this.onGetEnterpriseSealBase(EnterpriseSealBaseFactory.getInstance().createEnterpriseSealBaseResult());
    }

    public abstract void onGetEnterpriseSealBase(EnterpriseSealBaseInfo enterpriseSealBaseInfo);

}
