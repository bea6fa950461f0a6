/*
 * Sends HTTP GET, form-encoded POST and JSON POST requests through HttpURLConnection and returns
 * the status code and body in an HttpResult. Each public method builds its payload, opens a
 * connection and passes it through setSSLConfig. It then sets the caller's headers, sends the
 * request and reads the body as UTF-8 only when the status is 200. Errors are logged through
 * NetLogUtls with the URL. get and post rethrow them, while postJson returns its result from its
 * finally block. Every connection is disconnected in finally.
 */
package cn.org.bjca.sdk.core.utils.network;

import cn.org.bjca.sdk.core.utils.network.entity.HttpResult;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 *
 *  网络连接Utils
 *
 **/

public class NetUtils {

    /**
     * 操作码-GETrequest
     */
    public static final int GET_TYPE = 0;
    /**
     * 操作码-POSTrequest
     */
    public static final int POST_TYPE = 2;
    /**
     * 操作码-POST JSONrequest
     */
    public static final int POST_JSON_TYPE = 3;

    /* Request key*/
    /**
     * RequestJSON
     */
    public static final String JSON_MAP = "jsonMap";

    /**
     * Request编码
     */
    public static final String CHARSET = "UTF-8";
    /* 连接超时设置*/
    /**
     * 连接超时时间单位-毫秒
     */
    private static final int TIME_OUT_CONN = 30000;
    /**
     * 连接超时错误码
     */
    public static final int CODE_TIME_OUT = 2002;

    /**
     * 发送GETrequest
     *
     * @param url  Url
     * @param map  Request参数
     * @param addHeadMap  添加Request头
     * @return HttpResult
     */
    public static HttpResult get(String url, Map<String, String> map, Map<String, String> addHeadMap)
            throws Exception {
        // 初始化变量
        StringBuilder builder = new StringBuilder(url);
        // sb collects the response body. It stays empty, and the result's content stays unset,
        // unless the status is 200.
        StringBuffer sb = new StringBuffer();
        HttpResult result = new HttpResult();
        // 组装Request参数
        if (map != null && !map.isEmpty()) {
            // The query string is added only for a non-empty map. For example, {a:"x y"} on "/p"
            // becomes "/p?a=x+y" once the trailing "&" is removed, because URLEncoder turns a
            // space into "+".
            builder.append("?");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Entries with a null value are skipped, and keys are appended without encoding.
                if (entry.getValue() != null) {
                    builder.append(entry.getKey()).append("=")
                            .append(URLEncoder.encode(entry.getValue(), CHARSET))
                            .append("&");
                }
            }
            // Removes the last character, which is the trailing "&". When every value was null, it
            // removes the "?" instead and leaves the bare url.
            builder.deleteCharAt(builder.length() - 1);
        }
        HttpURLConnection conn = null;
        InputStreamReader in = null;
        int responseCode = -1;
        try {
            // 建立连接
            conn = (HttpURLConnection) (new URL(builder.toString()))
                    .openConnection();

            // SSL配置
            conn = setSSLConfig(conn);

            // 设置码-GET
            conn.setRequestMethod("GET");

            // 设置连接超时
            conn.setConnectTimeout(TIME_OUT_CONN);

            // 设置Request头属性
            if (addHeadMap != null && !addHeadMap.isEmpty()) {
                // Headers must be set before getResponseCode, which connects and sends the
                // request. HttpURLConnection rejects setRequestProperty once connected.
                for (Map.Entry<String, String> map1 : addHeadMap.entrySet()) {
                    conn.setRequestProperty(map1.getKey(), map1.getValue());
                }
            }

            // 获取response码
            responseCode = conn.getResponseCode();
            // 200 OK
            result.setStatus(responseCode);
            // Only a 200 response is read. For any other code the result carries just the status.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                in = new InputStreamReader(conn.getInputStream(), CHARSET);
                int ch;
                // Reads one char at a time until read returns -1 at end of stream. The collected
                // text is trimmed before it is stored.
                while ((ch = in.read()) != -1) {
                    sb.append((char) ch);
                }
                in.close();
                result.setContent(sb.toString().trim());
            }
        } catch (MalformedURLException e) {
            NetLogUtls.e(url, e);
            throw e;
        } catch (UnsupportedEncodingException e) {
            NetLogUtls.e(url, e);
            throw e;
        } catch (ProtocolException e) {
            NetLogUtls.e(url, e);
            throw e;
        } catch (SocketTimeoutException e) {
            // This catch sits before the IOException one because SocketTimeoutException is a
            // subclass of it. In the reverse order Java rejects the later catch as unreachable.
            // The status becomes CODE_TIME_OUT (2002) and the log text is tagged with the
            // exception name.
            result.setStatus(CODE_TIME_OUT);
            NetLogUtls.e(url + "\nSocketTimeoutException", e);
            throw e;
        } catch (IOException e) {
            NetLogUtls.e(url, e);
            throw e;
        } finally {
            // The disconnect runs on success and failure alike. The reader is closed only on the
            // success path.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    /**
     * 发送POSTrequest
     *
     * @param url  Url
     * @param map  Request参数
     * @param addHeadMap  添加Request头
     * @return HttpResult
     */
    public static HttpResult post(String url, Map<String, String> map, Map<String, String> addHeadMap)
            throws Exception {
        // post encodes its body the same way as the get query but without a "?". For example,
        // {a:"1",b:"2"} gives "a=1&b=2", in the map's iteration order.
        StringBuilder builder = new StringBuilder();
        StringBuffer sb = new StringBuffer();
        InputStreamReader in = null;
        HttpResult result = new HttpResult();
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    builder.append(entry.getKey()).append("=")
                            .append(URLEncoder.encode(entry.getValue(), CHARSET))
                            .append("&");
                }
            }
            // If every value was null, builder is empty, and deleteCharAt(-1) would throw
            // StringIndexOutOfBoundsException. The guard avoids this, so an empty body is sent.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }

        HttpURLConnection conn = null;
        OutputStream out = null;
        // content is the map's toString and is used only in log messages. Logs therefore show the
        // raw parameter values, not the encoded body.
        String content = String.valueOf(map);
        int responseCode = -1;
        try {
            conn = (HttpURLConnection) (new URL(url)).openConnection();

            conn = setSSLConfig(conn);

            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIME_OUT_CONN);
            // setDoOutput(true) is required before getOutputStream can be used to send the body.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // 设置Request头
            if (addHeadMap != null && !addHeadMap.isEmpty()) {
                for (Map.Entry<String, String> map2 : addHeadMap.entrySet()) {
                    conn.setRequestProperty(map2.getKey(), map2.getValue());
                }
            }
            // Opening the output stream connects, so the header loop above has to run first. The
            // body is written and closed before getResponseCode reads the reply.
            out = conn.getOutputStream();
            out.write(builder.toString().getBytes(CHARSET));
            out.flush();
            out.close();
            // 获取Response码
            responseCode = conn.getResponseCode();
            // 200 OK
            result.setStatus(responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                in = new InputStreamReader(conn.getInputStream(), CHARSET);
                int ch;
                while ((ch = in.read()) != -1) {
                    sb.append((char) ch);
                }
                in.close();
                result.setStatus(responseCode);
                result.setContent(sb.toString().trim());
            }
        } catch (MalformedURLException e) {
            NetLogUtls.e(url, content, e);
            throw e;
        } catch (UnsupportedEncodingException e) {
            NetLogUtls.e(url, content, e);
            throw e;
        } catch (ProtocolException e) {
            NetLogUtls.e(url, content, e);
            throw e;
        } catch (SocketTimeoutException e) {
            result.setStatus(CODE_TIME_OUT);
            NetLogUtls.e(url + "\nSocketTimeoutException", content, e);
            throw e;
        } catch (IOException e) {
            NetLogUtls.e(url, content, e);
            throw e;
        } finally {
            // On the success path out was already closed. This close covers failures between
            // getOutputStream and that earlier close.
            if (out != null) {
                out.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    /**
     * 发送POST JSONrequest
     *
     * @param url  Url
     * @param map  Request参数
     * @param addHeadMap  添加Request头
     * @return HttpResult
     */
    public static HttpResult postJson(String url, Map<String, String> map, Map<String, String> addHeadMap)
            throws IOException {
        // postJson sends the raw JSON string stored in map under JSON_MAP. Any other entries in
        // map are ignored.
        InputStreamReader in = null;
        StringBuffer sb = new StringBuffer();
        HttpResult result = new HttpResult();

        HttpURLConnection conn = null;
        DataOutputStream out = null;
        String rspJson = null;
        int responseCode = -1;
        try {
            conn = (HttpURLConnection) (new URL(url)).openConnection();

            conn = setSSLConfig(conn);

            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIME_OUT_CONN);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // 设置Request头
            if (addHeadMap != null && !addHeadMap.isEmpty()) {
                for (Map.Entry<String, String> map1 : addHeadMap.entrySet()) {
                    // Unlike get and post, this skips header entries whose value is null.
                    if (map1.getValue() != null) {
                        conn.setRequestProperty(map1.getKey(), map1.getValue());
                    }
                }
            }
            // Content-Type is set after the caller's headers. setRequestProperty replaces an
            // existing value, so this overrides any Content-Type the caller passed.
            conn.setRequestProperty("Content-Type",
                    "application/json;charset=UTF-8");

            // 发送Request参数
            if (map != null) {
                // If map is null or has no JSON_MAP key, rspJson stays null and a POST with an
                // empty body is sent.
                rspJson = map.get(JSON_MAP);
            }
            OutputStream outputStream = conn.getOutputStream();
            out = new DataOutputStream(outputStream);
            if (rspJson != null) {
                out.write(rspJson.getBytes(CHARSET));
            }
            out.flush();
            out.close();
            // 获取Response码
            responseCode = conn.getResponseCode();
            // 200 OK
            result.setStatus(responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                in = new InputStreamReader(conn.getInputStream(), CHARSET);
                int ch;
                while ((ch = in.read()) != -1) {
                    sb.append((char) ch);
                }
                in.close();
                result.setContent(sb.toString().trim());
            }
        } catch (MalformedURLException e) {
            NetLogUtls.e(url, rspJson, e);
            throw e;
        } catch (UnsupportedEncodingException e) {
            NetLogUtls.e(url, rspJson, e);
            throw e;
        } catch (ProtocolException e) {
            NetLogUtls.e(url, rspJson, e);
            throw e;
        } catch (SocketTimeoutException e) {
            // The return inside finally discards the exception being rethrown. After a timeout the
            // caller gets the result with status CODE_TIME_OUT. After other errors it gets
            // whatever status was set before the failure.
            result.setStatus(CODE_TIME_OUT);
            NetLogUtls.e(url, rspJson, e);
            throw e;
        } catch (IOException e) {
            NetLogUtls.e(url, rspJson, e);
            throw e;
        } finally {
            if (out != null) {
                out.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
            // 异常已记录，不向外抛出，始终返回结果
            return result;
        }
    }

    /**
     * HTTP SSL配置
     *
     * @param conn  HTTP连接
     * @return HTTP连接
     */
    private static HttpURLConnection setSSLConfig(HttpURLConnection conn) {
        // Only HTTPS connections are changed. They get the socket factory from SSLContextUtil's
        // context and Apache's strict hostname verifier, while a plain HTTP connection passes
        // through untouched.
        if (conn instanceof HttpsURLConnection) {
            SSLSocketFactory sslSocketFactory = SSLContextUtil.getSLLContext()
                    .getSocketFactory();

            ((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);

            ((HttpsURLConnection) conn)
                    .setHostnameVerifier(org.apache.http.conn.ssl.SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        }

        // The same object is returned, so a caller's reassignment of conn keeps the same
        // connection.
        return conn;
    }
}
