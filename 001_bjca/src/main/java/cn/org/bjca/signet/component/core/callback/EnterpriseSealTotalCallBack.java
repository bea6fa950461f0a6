/*
 * Callback base for the enterprise seal total-info request. getBundle returns a new Bundle with
 * the RESQ_GET_ENTER_SEAL_TOTALINFO request code and the msspID. onSignetResult gives the
 * EnterpriseSealTotalInfo built through EnterpriseSealTotalFactory.getInstance() to
 * onEnterpriseSealTotal.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealTotalInfo;
import cn.org.bjca.signet.component.core.factory.EnterpriseSealTotalFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class EnterpriseSealTotalCallBack extends SignetBaseCallBack {
    private String msspID;

    public EnterpriseSealTotalCallBack(Context ctx, String msspID) {
        super(ctx);
        this.msspID = msspID;
    }

    @Override
    public final Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_REQ_CODE", CoreConstsInterface.RequestCodeConsts.RESQ_GET_ENTER_SEAL_TOTALINFO);
        b.putString("BUNDLE_KEY_MSSP_ID", msspID);
        return b;
    }

    /**
     * This method is final, so subclasses react only through onEnterpriseSealTotal and cannot
     * replace the factory call.
     */
    @Override
    public final void onSignetResult() {
        this.onEnterpriseSealTotal(EnterpriseSealTotalFactory.getInstance().createEnterpriseTotalInfo());
    }

    public abstract void onEnterpriseSealTotal(EnterpriseSealTotalInfo enterpriseSealTotalInfo);

}
