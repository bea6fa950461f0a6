/*
 * Requests a handwritten signature, either drawn or taken from a picture, and returns the
 * signature image. getBundle carries the request code chosen in the constructor and the user ID.
 * onSignetResult reads the shared result map directly rather than through a factory, copying the
 * error fields and USER_SIGN_IMAGE into a UserSealResult.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.UserSealResult;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class UserSealCallBack extends SignetBaseCallBack {

    private String msspID;

    private int requestCode;

    // 手写签名(1010)或从图片生成签名(1013)
    public UserSealCallBack(Context context, String msspID, boolean fromPicture) {
        super(context);
        this.msspID = msspID;
        this.requestCode = fromPicture ? CoreConstsInterface.RequestCodeConsts.REQ_PICTURE_HANDWRITING : CoreConstsInterface.RequestCodeConsts.REQ_SET_HANDWRITING;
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
        UserSealResult result = new UserSealResult();
        // String.valueOf turns a missing entry into the text "null", whereas the image cast below
        // leaves a missing image as null.
        result.setErrCode(String.valueOf(SignetResultFactory.resultMap.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(SignetResultFactory.resultMap.get("ERR_MSG")));
        result.setSignImage((String) SignetResultFactory.resultMap.get("USER_SIGN_IMAGE"));
        this.onUserSealResult(result);
    }

    public abstract void onUserSealResult(UserSealResult result);
}
