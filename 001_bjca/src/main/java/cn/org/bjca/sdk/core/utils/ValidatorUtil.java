/*
 * Accepts exactly 11 digits starting with 1; null and anything longer, shorter or with other
 * characters fail.
 */
package cn.org.bjca.sdk.core.utils;

/**
 * 参数校验
 */
public class ValidatorUtil {

    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }
}
