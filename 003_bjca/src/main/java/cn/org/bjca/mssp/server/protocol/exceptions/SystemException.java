/*
 * Subclass of BaseException that forwards all three constructors unchanged; unlike
 * BusinessException, it keeps Throwable's normal stack trace capture.
 */
package cn.org.bjca.mssp.server.protocol.exceptions;

import cn.org.bjca.mssp.server.protocol.ReturnCodeEnum;

public class SystemException extends BaseException {

    public SystemException(ReturnCodeEnum returnStatusEnum, Object... params) {
	super(returnStatusEnum, params);
    }

    public SystemException(ReturnCodeEnum returnStatusEnum, String message) {
	super(returnStatusEnum, message);
    }

    public SystemException(ReturnCodeEnum returnStatusEnum, Throwable cause) {
	super(returnStatusEnum, cause);
    }
}
