/*
 * Holds a DSVSUpdataStatusRequestBody under data, on top of whatever MSSPRequestWithSignBase
 * provides; data stays null until setData is called.
 */
package cn.org.bjca.mssp.server.protocol.dsvs;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestWithSignBase;

public class DSVSUpdataStatusRequest extends MSSPRequestWithSignBase {

    private DSVSUpdataStatusRequestBody data;

    public DSVSUpdataStatusRequestBody getData() {
        return data;
    }

    public void setData(DSVSUpdataStatusRequestBody data) {
        this.data = data;
    }
}
