/*
 * Extends MSSPResponseBase with result and time strings. Both are stored as raw text, and neither
 * is parsed into a boolean or a date.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class VerifyTSSResponse extends MSSPResponseBase {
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
