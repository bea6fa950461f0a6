/*
 * Holds SDK-wide constants: the version, date patterns, user-facing messages, request parameter
 * keys, certificate and signing values, and the nested groups KeyParams and WsecxConstant. All
 * values are literals except ERROR_NET_TIP, which is not final and so can be replaced at runtime.
 */
package cn.org.bjca.sdk.core.values;

/**
 *
 *  定义SDK常量
 *
 **/
public final class ConstantValue {

    // 版本号
    public static final String VERSION = "3.4.2";

    // 定义设备号前缀
    public static final String SDK_DEVICE_TYPE = "01";

    // 定义对时的时间戳格式
    public static final String TIME_YEAR_MONTH_DAY = "yyyy-MM-dd";

    /**
     * 定义证书的时间展示格式
     */
    public static final String TIME_CERT = "yyyy年MM月dd日";

    /**
     * 操作成功
     */
    public static final String SUCCESS = "操作成功";

    /**
     * 网络异常提示
     */
    public static String ERROR_NET_TIP = "网络连接失败，请重试！";

    /**
     * Kept as the string "0", so a code compared with it must be a String, not an int.
     */
    public static final String NET_RESULT_OK = "0";

    /**
     * Groups the parameter key names "phoneNum" and "clientId" so callers share one spelling.
     */
    public static final class KeyParams {
        public static final String PHONE_NUM = "phoneNum";
        public static final String CLIENT_ID = "clientId";
    }

    //证书ID（ssf）
    public static final String CARD_ID = "2.16.840.1.113732.2";

    //用户身份证分隔符
    public static final String SPILT_OPENID = "&&";

    /**
     * A single Base64 literal without header lines or line breaks. Code that uses it must
     * Base64-decode it first.
     */
    public static final String SIGN_PUBLICKEY = "MIIE7zCCA9egAwIBAgIKQAAAAAAAABUhEzANBgkqhkiG9w0BAQUFADBSMQswCQYDVQQGEwJDTjENMAsGA1UECgwEQkpDQTEYMBYGA1UECwwPUHVibGljIFRydXN0IENBMRowGAYDVQQDDBFQdWJsaWMgVHJ1c3QgQ0EtMjAeFw0xMjEyMTExNjAwMDBaFw0xNzEyMTIxNTU5NTlaMD0xCzAJBgNVBAYTAkNOMQ0wCwYDVQQKDARVQU1TMQ0wCwYDVQQLDARVQU1TMRAwDgYDVQQDDAdVQU1TUlNBMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDsLnkJaVr5hdNlqPNhU+YW4LctrwuDCeUb+GHSPNd/g83nNGibYWqNmYgyVw2jZPTDNrZDw/piWhPsV9iWY0Ie6zuUbrKRQEWBEuQxXhEoRv92nw1BWzd7vvOk63Xss7iWqLn8PvE6a4OJC90mWPDQFfiLl49SYbK5QvfD5lY5TQIDAQABo4ICXjCCAlowHwYDVR0jBBgwFoAU+7fUVhdYjCN91fhCAdTtd5tX6+kwDAYDVR0PBAUDAwf4ADArBgNVHRAEJDAigA8yMDEyMTIxMjAwMDAwMFqBDzIwMTcxMjEyMjM1OTU5WjAJBgNVHRMEAjAAMIGvBgNVHR8EgacwgaQwbaBroGmkZzBlMQswCQYDVQQGEwJDTjENMAsGA1UECgwEQkpDQTEYMBYGA1UECwwPUHVibGljIFRydXN0IENBMRowGAYDVQQDDBFQdWJsaWMgVHJ1c3QgQ0EtMjERMA8GA1UEAxMIY2E0Y3JsMjMwM6AxoC+GLWh0dHA6Ly9sZGFwLmJqY2Eub3JnLmNuL2NybC9wdGNhL2NhNGNybDIzLmNybDARBglghkgBhvhCAQEEBAMCAP8wKgYLYIZIAWUDAgEwCQoEG2h0dHA6Ly9iamNhLm9yZy5jbi9iamNhLmNydDAMBgUqVgsHCQQDSkoxMA8GCGCGSAGG+EQCBANKSjEwGwYIKlaGSAGBMAEEDzAxMTAwMDEwMDA0MzA4MjARBgYqVgsHAQgEBzUwQ0BKSjEwgbAGA1UdIASBqDCBpTA1BgkqgRwBxTiBFQEwKDAmBggrBgEFBQcCARYaaHR0cDovL3d3dy5iamNhLm9yZy5jbi9jcHMwNQYJKoEcAcU4gRUCMCgwJgYIKwYBBQUHAgEWGmh0dHA6Ly93d3cuYmpjYS5vcmcuY24vY3BzMDUGCSqBHAHFOIEVAzAoMCYGCCsGAQUFBwIBFhpodHRwOi8vd3d3LmJqY2Eub3JnLmNuL2NwczANBgkqhkiG9w0BAQUFAAOCAQEAbBuZBS/FvQfCXTwJTjUTjPrph+U7Uo00kLu0n412w340Be4luGpR/9lYvtKrEJ1baRbNdaeC2LVFuxaHaNrYeMESu2HEX3Duu1AuZGK25OpydS4cdGv42FaGlodBTAxQC8prJsCUP/fAhHRDul1tMV9VwZfj/3paPZz88Honz6MY0NvnFDUD8ufdlqqOZc8bv+buDR4fvll8UeJwMA573feYA85SZauamSsUwKT/QWYlBvqJrw5eKcQLS+lNjssM9AQ4vFpG8cY0JE7xoQugf7gNO3xJUAjkslcFzGpuwi1GrJuchsrnXO/bGAl5bAuR7E0b3/6hDOruQCR6l1A3/g==";


    //提交签名列表
    public static final String SUBMIT_LIST = "list";

    //提交后返回的签名ID
    public static final String SUBMIT_SIGN_ID = "signId";

    /**
     * String default, "1.0", for the HTML version value.
     */
    public static final String DEF_VERSION_HTML = "1.0";

    /**
     * Nested group of values. SSF, DES, SM1 and SM4 are the string codes "1" to "4", FLAG5 is "5"
     * and FAILURE is "-1", all compared as strings.
     */
    public static final class WsecxConstant {

        /**
         * Stored as Base64 text, so it must be decoded before use as a PIN.
         */
        public static final String INIT_ADMIN_PIN_BASE64 = "eEVUTXhFVE0=";

        public static final String CONTAINER_CUR_INKEY = "BJCAENVSN";

        public static final int PIN_LOCKNUM = 9;

        public static final String SSF = "1";
        public static final String DES = "2";
        public static final String SM1 = "3";
        public static final String SM4 = "4";

        public static final String FLAG5 = "5";

        /**
         * Same "UTF-8" value as NetUtils.CHARSET, held separately inside this group.
         */
        public static final String CHAR_SET = "UTF-8";

        public static final String FAILURE = "-1";

    }


}
