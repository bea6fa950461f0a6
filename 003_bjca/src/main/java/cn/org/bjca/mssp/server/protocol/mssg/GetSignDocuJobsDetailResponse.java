/*
 * Adds a string-to-string jobs map to MSSPResponseBase. The setter keeps the caller's map
 * reference, and a null map stays null.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;
import java.util.Map;

public class GetSignDocuJobsDetailResponse extends MSSPResponseBase {
    private Map<String, String> jobs;

    public Map<String, String> getJobs() {
        return jobs;
    }

    public void setJobs(Map<String, String> jobs) {
        this.jobs = jobs;
    }
}
