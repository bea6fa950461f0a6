/*
 * Holds a string-to-string map named creditCode and an algorithm string.
 */
package cn.org.bjca.mssp.sdk.bean;

import java.util.HashMap;
import java.util.Map;

public class EnterpriseCertDesc {

    private Map<String, String> creditCode;

    private String algo;

    /**
     * The map starts as an empty HashMap, so callers can put entries through the getter without
     * setting a map first.
     */
    public EnterpriseCertDesc() {
        creditCode = new HashMap<String, String>();
    }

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
