/*
 * Extends MSSPResponseBase with one string result field, which is stored as given and never
 * parsed.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class CompareUserFaceResponse extends MSSPResponseBase {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
