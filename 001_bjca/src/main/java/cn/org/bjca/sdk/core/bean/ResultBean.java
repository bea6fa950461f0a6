/*
 * Serializable result handed back to callers: status and message strings, an optional stamp
 * picture and an untyped data payload. toJson turns the whole object into a JSON string through
 * Gson.
 */
package cn.org.bjca.sdk.core.bean;

import cn.org.bjca.sdk.core.utils.JsonUtils;

import java.io.Serializable;

/**
 * 接口返回结果
 */
public class ResultBean implements Serializable {

    private String status;
    private String message;
    private String stampPic;
    /**
     * Typed as Object, so any payload can be attached to the result.
     */
    private Object data;

    public ResultBean() {
    }

    public ResultBean(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStampPic() {
        return stampPic;
    }

    public void setStampPic(String stampPic) {
        this.stampPic = stampPic;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Null fields are left out of the output, because a default Gson instance skips nulls.
     */
    public String toJson() {
        return JsonUtils.toJson(this);
    }
}
