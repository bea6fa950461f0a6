package cn.org.bjca.anysign.server.protocol.base;

/**
 * Base for the response beans: an error code and message as strings, set and read without
 * validation, to which subclasses add their payload.
 */
public class AnySignResponseBase {
    private String errCode;
    private String errMsg;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
