/*
 * Posts UTF-8 JSON bodies over HTTP and returns the response body decoded as UTF-8. It also has a
 * hook that replaces the JVM-wide default SSL socket factory. The two-argument post applies a
 * 30-second default timeout and delegates to the three-argument form; the upper-case POST methods
 * only forward to post. Call initSSLContext before any HTTPS connection that should use
 * MSSPTrustManager is created.
 */
package cn.org.bjca.mssp.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.jsslutils.sslcontext.SSLContextFactory;

public class HTTPUtils {

    /**
     * The value is in milliseconds, so 30000 means 30 seconds, used for both the connect and the
     * read timeout.
     */
    private static final long DEFAULT_TIMEOUT = 30000;

    /**
     * Affects every HttpsURLConnection created afterwards anywhere in the JVM, not only those
     * opened by post. Passing null key managers and a null SecureRandom makes SSLContext.init use
     * its defaults.
     */
    public static void initSSLContext() throws GeneralSecurityException, SSLContextFactory.SSLContextFactoryException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[] { new MSSPTrustManager() }, null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    public static String post(String url, String data) throws Exception {
        return post(url, data, DEFAULT_TIMEOUT);
    }

    public static String post(String url, String data, long timeOut) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        // The long is cast to int. A negative value makes setConnectTimeout throw
        // IllegalArgumentException, and 0 means no timeout at all.
        conn.setConnectTimeout((int) timeOut);
        conn.setReadTimeout((int) timeOut);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try {
            OutputStream out = conn.getOutputStream();
            out.write(data.getBytes(StandardCharsets.UTF_8));
            out.close();
            int code = conn.getResponseCode();
            // Any status outside 200 to 299, such as 404 or 500, throws with the code in the
            // message, and the error body is never read.
            if (code < 200 || code >= 300) {
                throw new Exception("服务器返回错误，HTTP状态码：" + code);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            in.transferTo(bao);
            in.close();
            return bao.toString(StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }

    public static String POST(String url, String data) throws Exception {
        return post(url, data);
    }

    public static String POST(String url, String data, long timeOut) throws Exception {
        return post(url, data, timeOut);
    }
}
