/*
 * Checked exception that carries a client error code next to its message. The one-argument
 * constructor keeps the default code 0x12200000.
 */
package cn.org.bjca.signet.component.core.exceptions;

/**
 * signet组件异常，携带客户端错误码
 */
public class SignetApiException extends Exception {

    private String signetExceptionCode = "0x12200000";

    public SignetApiException(String message) {
        super(message);
    }

    public SignetApiException(String signetExceptionCode, String message) {
        super(message);
        this.signetExceptionCode = signetExceptionCode;
    }

    public String getSignetExceptionCode() {
        return signetExceptionCode;
    }
}
