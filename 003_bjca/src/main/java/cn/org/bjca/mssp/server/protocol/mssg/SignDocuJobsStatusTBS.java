/*
 * Carries a list of job IDs, like SignDocuJobsDetailTBS but without an app ID.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import java.util.ArrayList;
import java.util.List;

//请求体的tbs签名子信息对象
public class SignDocuJobsStatusTBS {
    private List<String> jobIDs;

    public List<String> getJobIDs() {
        // Lazy creation means getJobIDs never returns null.
        if(this.jobIDs==null){
            this.jobIDs = new ArrayList<String>();
        }
        return jobIDs;
    }

    public void setJobIDs(List<String> jobIDs) {
        this.jobIDs = jobIDs;
    }
}
