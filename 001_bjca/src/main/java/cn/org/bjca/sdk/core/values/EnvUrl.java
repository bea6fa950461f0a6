/*
 * Base URL constants for each environment. Each ends in "/" so callers such as DoctorUrl can
 * append relative paths. DEV and DEV_DOMAIN, and TEST and TEST_DOMAIN, hold identical values. Only
 * PUBLIC and XBY_PUB use https, so only they reach the HTTPS branch of NetUtils.setSSLConfig.
 */
package cn.org.bjca.sdk.core.values;

/**
 *
 *  定义各环境Base Url常量
 *
 **/
public final class EnvUrl {

    public static final String DEV = "http://dev.sdk-api.example/";

    public static final String DEV_DOMAIN = "http://dev.sdk-api.example/";

    public static final String TEST = "http://beta.sdk-api.example/";

    public static final String TEST_DOMAIN = "http://beta.sdk-api.example/";

    public static final String INTEGRATE = "http://test.sdk-api.example/";

    public static final String PUBLIC = "https://www.sdk-api.example/";

    public static final String XBY_PUB = "https://pub.sign-api.example:443/MSSPServer/";

    public static final String XBY_DEV = "http://dev.sign-api.example:8080/MSSPServer/";

    public static final String XBY_BETA = "http://beta.sign-api.example:8080/MSSPServer/";

    /**
     * Prefix of a data URI for an inline image.
     */
    public static final String IMAG_BASE_64_HEAD = "data:image/";
}
