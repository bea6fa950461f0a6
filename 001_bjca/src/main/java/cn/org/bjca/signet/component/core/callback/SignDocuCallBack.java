/*
 * Requests signing of a document by ID and returns the outcome as a SignDataResult. getBundle
 * sends the document-image request code with the user and document IDs. onSignetResult reuses
 * SignDataResultFactory, so a document signing is read from the same result-map keys as a data
 * signing.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.component.core.factory.SignDataResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class SignDocuCallBack extends SignetBaseCallBack {

    private String msspID;

    private String docuId;

    public SignDocuCallBack(Context context, String msspID, String docuId) {
        super(context);
        this.msspID = msspID;
        this.docuId = docuId;
    }

    @Override
    public final Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_REQ_CODE", CoreConstsInterface.RequestCodeConsts.REQ_SIGN_DOCU_IMAGE);
        b.putString("BUNDLE_KEY_MSSP_ID", msspID);
        b.putString("BUNDLE_KEY_DOCU_ID", docuId);
        return b;
    }

    @Override
    public final void onSignetResult() {
        // This is the same factory call SignDataCallBack makes, so both callbacks see identical
        // fields.
        this.onSignDocuResult(SignDataResultFactory.getInstance().createSignDataResult());
    }

    public abstract void onSignDocuResult(SignDataResult result);
}
