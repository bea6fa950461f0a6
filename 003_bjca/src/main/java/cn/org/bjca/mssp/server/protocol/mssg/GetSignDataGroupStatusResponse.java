/*
 * Adds one status string to MSSPResponseBase. GetSignDocuGroupStatusResponse extends this class,
 * so both types share the field.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class GetSignDataGroupStatusResponse extends MSSPResponseBase {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
