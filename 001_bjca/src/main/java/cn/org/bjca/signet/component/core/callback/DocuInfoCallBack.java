/*
 * Callback base for fetching document info. getBundle returns a new Bundle holding the
 * RESQ_GET_DOCU_INFO request code and the docuId and msspID given to the constructor.
 * onSignetResult passes the DocuInfoResult built through DocuInfoFactory.getInstance() to the
 * subclass's onGetDocuInfo.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.DocuInfoResult;
import cn.org.bjca.signet.component.core.factory.DocuInfoFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class DocuInfoCallBack extends SignetBaseCallBack {
    private String msspID;
    private String docuId;

    public DocuInfoCallBack(Context ctx, String msspID, String docuId) {
        super(ctx);
        this.msspID = msspID;
        this.docuId = docuId;
    }

    @Override
    public final Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_REQ_CODE", CoreConstsInterface.RequestCodeConsts.RESQ_GET_DOCU_INFO);
        b.putString("BUNDLE_KEY_DOCU_ID", docuId);
        b.putString("BUNDLE_KEY_MSSP_ID", msspID);
        return b;
    }

    /**
     * This method takes no arguments; the DocuInfoResult comes entirely from what the factory
     * builds at the moment of the call.
     */
    @Override
    public final void onSignetResult() {
        this.onGetDocuInfo(DocuInfoFactory.getInstance().createDocuInfoResult());
    }

    public abstract void onGetDocuInfo(DocuInfoResult result);

}
