/*
 * Subclass of BaseException with the same three constructors; it differs only in skipping stack
 * trace capture.
 */
package cn.org.bjca.mssp.server.protocol.exceptions;

import cn.org.bjca.mssp.server.protocol.ReturnCodeEnum;

public class BusinessException extends BaseException {
    public BusinessException(ReturnCodeEnum returnStatusEnum, Object... params) {
	super(returnStatusEnum, params);
    }

    public BusinessException(ReturnCodeEnum returnStatusEnum, String message) {
	super(returnStatusEnum, message);
    }

    public BusinessException(ReturnCodeEnum returnStatusEnum, Throwable cause) {
	super(returnStatusEnum, cause);
    }

    @Override
    public synchronized Throwable fillInStackTrace(){
	return this;
    }

}
