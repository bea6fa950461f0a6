/*
 * Reversibly scrambles a 32-character string into 35 characters and back, and decode undoes encode
 * exactly.
 */
package cn.org.bjca.sdk.core.inner.codec;

import android.text.TextUtils;

public class StringCodec {

    public static final String[] keys = {"y", "w", "q"};

    // 在固定位置插入标记字符后整体反转
    public static String encode(String str) {
        // Any other length yields null, so non-null encode output is always 35 characters.
        if(TextUtils.isEmpty(str) || str.length() != 32) {
            return null;
        }

        StringBuilder sb = new StringBuilder(str);
        sb.insert(8, keys[0]);
        sb.insert(13, keys[1]);
        sb.insert(18, keys[2]);
        sb.reverse();
        return sb.toString();
    }

    // 取前35位反转后删除插入的标记字符
    public static String decode(String str) {
        if(TextUtils.isEmpty(str) || str.length() < 35) {
            return null;
        }

        StringBuilder sb = new StringBuilder(str.substring(0,35));
        sb.reverse();
        // Deletes at 8, then 12, then 16, because each removal shifts later characters left; the
        // markers that encode put at 8, 13 and 18 end up exactly there. Input past 35 characters
        // is dropped.
        sb.delete(8,9);
        sb.delete(12,13);
        sb.delete(16,17);
        return sb.toString();
    }

}
