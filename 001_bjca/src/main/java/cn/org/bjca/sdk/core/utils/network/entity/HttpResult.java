/*
 * Carries an HTTP status code and response body between the request code and its callbacks. The
 * status starts at -1, so a result that is never filled in reads as non-200.
 */
package cn.org.bjca.sdk.core.utils.network.entity;

import java.io.Serializable;

/**
 * Http请求结果：响应码与内容
 */
public class HttpResult implements Serializable {

    private int status = -1;
    private String content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
