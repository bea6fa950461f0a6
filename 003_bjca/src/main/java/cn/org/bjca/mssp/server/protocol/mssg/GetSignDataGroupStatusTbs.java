/*
 * Holds the two values of a batch data-signing status query, the group id and the app id, both
 * plain Strings that stay null until their setters run.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

/**
 * 批量数据签名状态查询结构体
 */
public class GetSignDataGroupStatusTbs {

    private String signDataGroupId;

    private String appId;

    public String getSignDataGroupId() {
        return signDataGroupId;
    }

    public void setSignDataGroupId(String signDataGroupId) {
        this.signDataGroupId = signDataGroupId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
