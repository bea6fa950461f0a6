/*
 * Callback base for fetching an enterprise seal image. The constructor fixes the request code to
 * RESQ_GET_ENTER_SEl_IMAGECODE and stores the msspID and imageID, and getBundle packs those three
 * values. onSignetResult passes the EnterpriseSealImg built through
 * EnterpriseSealImgFactory.getInstance() to onGetEnterpriseSealImgResult.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealImg;
import cn.org.bjca.signet.component.core.factory.EnterpriseSealImgFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class EnterpriseSealImgCallBack extends SignetBaseCallBack {
    private String msspID;
    private String imageID;
    /**
     * Set once in the constructor and never changed afterwards, so every Bundle from this callback
     * carries the same code.
     */
    private int requestCode;

    public EnterpriseSealImgCallBack(Context ctx, String msspID, String imageID) {
        super(ctx);
        requestCode=CoreConstsInterface.RequestCodeConsts.RESQ_GET_ENTER_SEl_IMAGECODE;
        this.msspID = msspID;
        this.imageID = imageID;
    }

    @Override
    public final Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
        b.putString("BUNDLE_KEY_MSSP_ID", msspID);
        b.putString("BUNDLE_KEY_IMAGEID", imageID);
        return b;
    }

    @Override
    public final void onSignetResult() {
        this.onGetEnterpriseSealImgResult(EnterpriseSealImgFactory.getInstance().createEnterpriseSealImgResult());
    }

    public abstract void onGetEnterpriseSealImgResult(EnterpriseSealImg enterpriseSealImg);

}
