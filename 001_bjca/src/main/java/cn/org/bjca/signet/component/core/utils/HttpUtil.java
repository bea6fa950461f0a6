/*
 * Sends one JSON POST to the Signet server and turns the reply into an object with Gson. The URL
 * is the stored SERV_URL with the request path appended. A String body is sent unchanged; any
 * other object is serialized to JSON first. Network failures, empty replies and unparsable replies
 * all surface as the same SignetApiException, so callers only need to check errCode on the
 * returned object.
 */
package cn.org.bjca.signet.component.core.utils;

import android.content.Context;

import com.google.gson.JsonParseException;

import cn.org.bjca.signet.component.core.exceptions.SignetApiException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 向signet服务（ShareStoreUtil中的SERV_URL）发送JSON请求
 */
public class HttpUtil {

    public static <T> T postRequest(Context context, String reqPath, Object reqBody, Class<T> respClass)
            throws SignetApiException {
        String body = reqBody instanceof String ? (String) reqBody : JsonUtil.object2Json(reqBody);
        String resp;
        HttpURLConnection conn = null;
        try {
            // Plain string concatenation, so the separator between the base URL and the path must
            // already be in one of them.
            conn = (HttpURLConnection) new URL(ShareStoreUtil.getInfo(context, "SERV_URL") + reqPath).openConnection();
            conn.setRequestMethod("POST");
            // The 30-second limits apply separately to connecting and to each read.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            try {
                out.write(body.getBytes("UTF-8"));
            } finally {
                out.close();
            }
            // A status of 400 or above reads the error stream, so a JSON error body is still
            // parsed and its errCode returned. getErrorStream can return null, which is why the
            // loop and finally block check for null.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            try {
                for (int len; in != null && (len = in.read(b)) != -1; ) {
                    buf.write(b, 0, len);
                }
            } finally {
                if (in != null) {
                    in.close();
                }
            }
            resp = buf.toString("UTF-8");
        } catch (IOException e) {
            throw new SignetApiException("0x18000002", "网络不可用，请检查网络设置");
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        T result;
        try {
            // json2Object returns null for an empty body, and the null check below treats that the
            // same as a parse failure.
            result = JsonUtil.json2Object(resp, respClass);
        } catch (JsonParseException e) {
            result = null;
        }
        if (result == null) {
            throw new SignetApiException("0x18000002", "网络不可用，请检查网络设置");
        }
        return result;
    }
}
