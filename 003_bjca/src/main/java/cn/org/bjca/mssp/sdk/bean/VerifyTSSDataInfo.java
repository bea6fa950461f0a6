/*
 * Holds a result string and a time string behind plain accessors; the time is kept as text and is
 * never parsed or checked.
 */
package cn.org.bjca.mssp.sdk.bean;

public class VerifyTSSDataInfo {
    private String result;
    private String time;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
