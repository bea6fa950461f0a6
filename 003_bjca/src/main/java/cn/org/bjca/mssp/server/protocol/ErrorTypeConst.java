/*
 * Three error categories as strings equal to their field names, separating errors to ignore from
 * user-caused and system-caused ones.
 */
package cn.org.bjca.mssp.server.protocol;

public class ErrorTypeConst
{
    /**
     * 错误无需处理，忽略错误
     */
    public static final String IGNORE = "IGNORE";

    /**
     * 由用户操作引发的错误
     */
    public static final String USER_ERROR = "USER_ERROR";

    /**
     * 由系统自己引发的内部错误
     */
    public static final String SYSTEM_ERROR = "SYSTEM_ERROR";
}
