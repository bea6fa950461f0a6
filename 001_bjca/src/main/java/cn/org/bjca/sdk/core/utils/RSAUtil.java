/*
 * Turns strings into Base64 of their UTF-8 bytes for local storage and back; null or empty input
 * gives an empty string in both directions.
 */
package cn.org.bjca.sdk.core.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 本地保存字符串的编码与还原
 */
public class RSAUtil {

    public static String encode(String in) {
        if (TextUtils.isEmpty(in)) {
            return "";
        }
        // NO_WRAP keeps the output on one line with no trailing newline, and decode uses the same
        // flag so the two stay symmetric.
        return Base64.encodeToString(in.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * 无法还原时(如旧版本的明文)原样返回
     */
    public static String decode(String in) {
        if (TextUtils.isEmpty(in)) {
            return "";
        }
        try {
            return new String(Base64.decode(in, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return in;
        }
    }
}
