/*
 * Unchecked exception that pairs an error code from BJCAWirelessInfo.ErrorInfo with a message that
 * getError formats as code, colon, text.
 */
package cn.org.bjca.wsecx.interfaces;

public class WSecurityEngineException extends RuntimeException {

	private static final long serialVersionUID = -4132440698919625640L;

	private static final String ERROR_SPLIT = ":";

    private int errorID = -1;

    /**
     * @param errorID 异常码
     * @param errorInfo 异常信息
     */
    public WSecurityEngineException(int errorID, String errorInfo) {
        // getError runs before the field is set because super must come first; errorID keeps the
        // value passed in, even when the message shows 1998.
        super(getError(errorID, errorInfo));
        this.errorID = errorID;
    }
    
    public WSecurityEngineException(int errorID,Throwable cause) {
        super(getError(errorID, cause.getMessage()),cause);
        this.errorID = errorID;
    }

    /**
     * 拼接错误信息
     * 
     * @param errorID 错误码
     * @param errorInfo 错误信息
     * @return 拼接字符串
     */
    public static String getError(int errorID, String errorInfo) {
        StringBuffer error = new StringBuffer();
        // For -1 the text shows 1998 plus a fixed prefix: getError(-1, "x") gives "1998:" then the
        // prefix then "x", while getError(1004, "bad") gives "1004:bad".
        if (errorID == -1) {
            errorID = BJCAWirelessInfo.ErrorInfo.HARD_UNKNOW_EXCEPTION;
            errorInfo = new StringBuilder("移动介质容器出现非法异常:").append(errorInfo).toString();
        }
        error.append(errorID);
        error.append(ERROR_SPLIT);
        error.append(errorInfo);
        return error.toString();
    }

    /**
     * 获得错误码 错误码定义参见{@link BJCAWirelessInfo.ErrorInfo}
     * 
     * @return errorID
     */
    public int getErrorID() {
        return this.errorID;
    }

}
