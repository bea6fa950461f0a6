/*
 * Bean of three strings, data, version and operType, each null until set and behind plain
 * accessors with no validation.
 */
package cn.org.bjca.mssp.sdk.bean;

public class AuthCode {
    private String data;
    private String version;
    private String operType;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }
}
