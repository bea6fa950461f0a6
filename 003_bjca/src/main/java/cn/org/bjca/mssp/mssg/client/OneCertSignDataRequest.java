/*
 * Holds the account and the base64 package sent for a single-certificate signing call; both are
 * plain strings that start null.
 */
package cn.org.bjca.mssp.mssg.client;

public class OneCertSignDataRequest {

    private String appId;
    private String encPackage;//SignData Json打包后的base64数据

    /**appId：用户证书绑定的服务账号*/
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**encPackage：SignData打包后的base64数据*/
    public String getEncPackage() {
        return encPackage;
    }

    public void setEncPackage(String encPackage) {
        this.encPackage = encPackage;
    }
}
