/*
 * Parameters of SetDocuSyncFinishRequest: the id of the job whose sync is complete and the app id,
 * both Strings that stay null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

/**
 * 设置文档已同步完成TBS
 */
public class SetDocuSyncFinishTBS {

    /** jobID */
    private String jobID;

    /** 应用id，聚合服务接入申请的APP ID */
    private String appId;

    public String getJobID() {
        return jobID;
    }

    public void setJobID(String jobID) {
        this.jobID = jobID;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
