/*
 * Callback for a live check that needs no network. getBundle sends the RESQ_LIVECHECK_ONLY request
 * code and the number of actions; onSignetResult reads the error code, message and best face image
 * from SignetResultFactory.resultMap into a LiveCheckResult for onLiveCheckResult.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.LiveCheckResult;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class LiveCheckCallBack extends SignetBaseCallBack {

    private int actionNumber;

    // 活体检测，无需网络
    public LiveCheckCallBack(Context context, int actionNumber) {
        super(context);
        this.actionNumber = actionNumber;
    }

    @Override
    public final Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_REQ_CODE", CoreConstsInterface.RequestCodeConsts.RESQ_LIVECHECK_ONLY);
        b.putInt("BUNDLE_KEY_LIVEACTION_NUMBER", actionNumber);
        return b;
    }

    @Override
    public final void onSignetResult() {
        LiveCheckResult result = new LiveCheckResult();
        // String.valueOf turns a missing entry into the text "null" rather than a null field,
        // while the face image cast below keeps a missing value as null.
        result.setErrCode(String.valueOf(SignetResultFactory.resultMap.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(SignetResultFactory.resultMap.get("ERR_MSG")));
        result.setFaceImage((String) SignetResultFactory.resultMap.get("LIVECHECK_BEST_FACE_IMAGE"));
        this.onLiveCheckResult(result);
    }

    public abstract void onLiveCheckResult(LiveCheckResult result);
}
