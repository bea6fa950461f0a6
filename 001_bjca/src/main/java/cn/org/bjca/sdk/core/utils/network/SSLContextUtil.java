/*
 * Builds a TLS SSLContext with null key managers, trust managers and randomness, so the platform
 * defaults are used for each. A provider failure is rethrown as an IllegalStateException.
 */
package cn.org.bjca.sdk.core.utils.network;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

/**
 * Https请求使用的SSLContext（系统默认信任的证书）
 */
class SSLContextUtil {

    static SSLContext getSLLContext() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, null);
            return sslContext;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
