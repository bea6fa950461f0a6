/*
 * Parameter object carried by GetSignDocuGroupResultRequest, holding the group id and app id to
 * query; both are plain Strings that the setters store without checks.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

/**
 * 文档集合签名结果查询TBS
 */
public class GetSignDocuGroupResultTbs {

    /** 文档集合签名ID */
    private String signDocuGroupId;

    /** 应用id，聚合服务接入申请的APP ID */
    private String appId;

    public String getSignDocuGroupId() {
        return signDocuGroupId;
    }

    public void setSignDocuGroupId(String signDocuGroupId) {
        this.signDocuGroupId = signDocuGroupId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
