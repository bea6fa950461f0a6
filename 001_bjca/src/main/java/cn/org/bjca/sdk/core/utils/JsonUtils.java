/*
 * Serializes objects to JSON with a default Gson instance; both methods give the same output.
 */
package cn.org.bjca.sdk.core.utils;

import com.google.gson.Gson;

/**
 * Json工具
 */
public class JsonUtils {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    public static String getJsonFromObject(Object object) {
        return toJson(object);
    }
}
