/*
 * Reports a stamp as present when StampModel's stamp picture is neither null nor empty.
 */
package cn.org.bjca.sdk.core.manage;

import android.content.Context;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.inner.model.StampModel;

/**
 * 判断本地是否存在签章
 */
public class StampChecker {

    public static boolean checkStamp(Context context) {
        return !TextUtils.isEmpty(StampModel.getInstance().getStampPic());
    }
}
