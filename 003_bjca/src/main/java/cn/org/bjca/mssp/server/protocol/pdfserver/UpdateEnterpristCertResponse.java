/*
 * Response extending MSSPResponseBase with a creditCode map from string to string and an algo
 * string.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.HashMap;
import java.util.Map;

public class UpdateEnterpristCertResponse extends MSSPResponseBase {

    /**
     * Starts as an empty HashMap, so getCreditCode is non-null until setCreditCode stores another
     * map, or null, by reference.
     */
    Map<String, String> creditCode = new HashMap<String, String>();

    private String algo;

    public Map<String, String> getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(Map<String, String> creditCode) {
        this.creditCode = creditCode;
    }

    public String getAlgo() {
        return algo;
    }

    public void setAlgo(String algo) {
        this.algo = algo;
    }
}
