/*
 * Describes one audit entry as an mssp ID, an operation type, an operation time and a memo, all
 * strings. QueryUserLogResponse returns a list of these entries.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class UserAuditInfo {
    private String msspID;
    private String operaType;
    /**
     * operaTime is kept as a string, so sorting by it gives text order, which matches time order
     * only if the format sorts the same way.
     */
    private String operaTime;
    private String memo;

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }

    public String getOperaType() {
        return operaType;
    }

    public void setOperaType(String operaType) {
        this.operaType = operaType;
    }

    public String getOperaTime() {
        return operaTime;
    }

    public void setOperaTime(String operaTime) {
        this.operaTime = operaTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
