/*
 * Pairs a mssgId with a status string. The status is free text, and nothing here limits its
 * values.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class UpdateMssgStatusTbs {
    private String mssgId;
    private String status;

    public String getMssgId() {
        return mssgId;
    }

    public void setMssgId(String mssgId) {
        this.mssgId = mssgId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
