package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class GetAppConfigResponse extends MSSPResponseBase {

    /**
     * The whole config is a single string; any structure inside it is left to the reader to parse.
     */
    private String appConfig;

    /**
     * @return the appConfig
     */
    public String getAppConfig() {
        return appConfig;
    }

    /**
     * @param appConfig
     *            the appConfig to set
     */
    public void setAppConfig(String appConfig) {
        this.appConfig = appConfig;
    }
}
