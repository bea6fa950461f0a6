/*
 * Converts between JSON text and objects using one shared Gson instance; null or empty input
 * returns null instead of an object.
 */
package cn.org.bjca.signet.component.core.utils;

import com.google.gson.Gson;

public class JsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T json2Object(String json, Class<T> clazz) {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }

    public static String object2Json(Object object) {
        return gson.toJson(object);
    }
}
