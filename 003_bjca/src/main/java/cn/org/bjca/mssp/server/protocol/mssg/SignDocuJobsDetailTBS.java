/*
 * Lists job IDs for one app ID, and the job list is created lazily.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import java.util.ArrayList;
import java.util.List;

//请求体的tbs签名子信息对象
public class SignDocuJobsDetailTBS {
    private List<String> jobIDs;
    private String       appId  ;

    public List<String> getJobIDs() {
        // Because the list is created on first read, callers can add IDs without null checks, even
        // after setJobIDs(null).
        if(this.jobIDs==null){
            this.jobIDs = new ArrayList<String>();
        }
        return jobIDs;
    }

    public void setJobIDs(List<String> jobIDs) {
        this.jobIDs = jobIDs;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
