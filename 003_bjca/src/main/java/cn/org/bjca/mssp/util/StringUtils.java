/*
 * Small string helpers: null-tolerant equality, lowercase hex encoding and a timestamp of the
 * current time. isEmpty and the base64 pair only forward to StringUtil and EncodeUtil.
 */
package cn.org.bjca.mssp.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return StringUtil.isEmpty(s);
    }

    public static boolean compare(String s1, String s2) {
        // Two nulls are equal, but null and "" are not.
        return s1 == null ? s2 == null : s1.equals(s2);
    }

    public static String base64Encode(byte[] data) {
        return EncodeUtil.base64Encode(data);
    }

    public static byte[] base64Decode(String s) {
        return EncodeUtil.base64Decode(s);
    }

    public static String byte2Hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // Masking with 0xff gives 0 to 255, so every byte prints as two digits: -1 becomes
            // "ff" and 10 becomes "0a". A null array throws NullPointerException.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String getDate() {
        // Uses the JVM default time zone and builds a new formatter on each call.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
