/*
 * Envelope of a network reply: status, message and a DataBean payload. check treats only the
 * status string "0" as success. toJson turns the reply back into JSON, which AutoSignManager
 * passes straight to its listener.
 */
package cn.org.bjca.sdk.core.inner.bean;

import cn.org.bjca.sdk.core.utils.JsonUtils;

import java.io.Serializable;

/**
 * 网络请求返回结果 {"status":"0","message":"","data":{}}
 */
public class NetBean implements Serializable {

    private String status;
    private String message;
    private DataBean data;

    public NetBean() {
    }

    public NetBean(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public boolean check() {
        // The constant comes first in the comparison, so a null status reads as failure instead of
        // throwing.
        return "0".equals(status);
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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        // This is a cast, so an argument that is not a DataBean throws ClassCastException; null is
        // accepted.
        this.data = (DataBean) data;
    }

    public DataBean getDataBean() {
        return data;
    }

    public String toJson() {
        return JsonUtils.toJson(this);
    }
}
