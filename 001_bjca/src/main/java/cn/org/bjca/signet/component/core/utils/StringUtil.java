/*
 * A null-safe emptiness check and Base64 helpers; encoding uses NO_WRAP, so the output is a single
 * line that can go directly into a JSON field.
 */
package cn.org.bjca.signet.component.core.utils;

import android.util.Base64;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] base64Decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
