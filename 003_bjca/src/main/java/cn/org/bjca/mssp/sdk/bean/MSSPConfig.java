/*
 * Bundles connection and keystore settings: a host, a pkcs12 value with its password, a default
 * app id and a timeout. All of them are set and read through plain accessors.
 */
package cn.org.bjca.mssp.sdk.bean;

public class MSSPConfig {
    private String host;
    private String pkcs12;
    private String pkcs12Pwd;
    private String defaultAppId;
    /**
     * Defaults to 30000 when setTimeout is never called, while every string field starts null.
     */
    private int timeout = 30000;
    
    public String getHost() {
        return host;
    }
    public void setHost(String host) {
        this.host = host;
    }
    public String getPkcs12() {
        return pkcs12;
    }
    public void setPkcs12(String pkcs12) {
        this.pkcs12 = pkcs12;
    }
    public String getPkcs12Pwd() {
        return pkcs12Pwd;
    }
    public void setPkcs12Pwd(String pkcs12Pwd) {
        this.pkcs12Pwd = pkcs12Pwd;
    }
    public String getDefaultAppId() {
        return defaultAppId;
    }
    public void setDefaultAppId(String defaultAppId) {
        this.defaultAppId = defaultAppId;
    }
    public int getTimeout() {
        return timeout;
    }
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
