/*
 * Bean of a long time, which defaults to 0, and a version string, which defaults to null;
 * accessors do no checks.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

public class QueryClientCertTbs {
    private long time;
    private String version;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
