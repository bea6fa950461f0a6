/*
 * Unchecked exception that pairs a ReturnCodeEnum with a message; each constructor fixes the
 * message once, getMessage returns it, and getResultCode gives the enum's value.
 */
package cn.org.bjca.mssp.server.protocol.exceptions;

import cn.org.bjca.mssp.server.protocol.ReturnCodeEnum;

import org.apache.commons.lang.ArrayUtils;

public class BaseException extends RuntimeException {
    private ReturnCodeEnum returnCodeEnum;
    private String message;

    public BaseException(ReturnCodeEnum returnStatusEnum,Object... params) {
	this.returnCodeEnum = returnStatusEnum;
	// With no params the description is used as is; with params it is the format string, so a
	// description "%s missing" with "pin" gives "pin missing".
	if(ArrayUtils.isNotEmpty(params)){
	    this.message = String.format(returnStatusEnum.getDesc(), params);
	}
	else{
	    this.message = returnStatusEnum.getDesc();
	}
    }

    public BaseException(ReturnCodeEnum returnStatusEnum,String message) {
	this.returnCodeEnum = returnStatusEnum;
	// A null or empty message falls back to the description.
	if(message==null || "".equals(message)){
	    this.message = returnStatusEnum.getDesc();
	}
	else{
	    this.message = message;
	}
    }

    public BaseException(ReturnCodeEnum returnStatusEnum, Throwable cause) {
	super(returnStatusEnum.getDesc(), cause);
	this.returnCodeEnum = returnStatusEnum;
	this.message = returnStatusEnum.getDesc();
    }

    public String getMessage() {
	return message;
    }

    public String getResultCode() {
	return returnCodeEnum.value();
    }

    public ReturnCodeEnum getReturnStatusEnum(){
	return returnCodeEnum;
    }
}
