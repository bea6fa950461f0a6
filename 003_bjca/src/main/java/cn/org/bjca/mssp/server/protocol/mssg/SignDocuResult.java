/*
 * Result for one signed document: a status string, a signature string and a tail string, plus an
 * identity map.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import java.util.Map;

public class SignDocuResult {
    private String docuStatus    ;
    private String signature     ;
    private String tail          ;
    /**
     * This field is package-private and not initialized, unlike the identity maps in the request
     * classes. So getIdentityInfo returns null until setIdentityInfo is called.
     */
    Map<String, String> identityInfo ;

    public Map<String, String> getIdentityInfo() {
        return identityInfo;
    }

    public void setIdentityInfo(Map<String, String> identityInfo) {
        this.identityInfo = identityInfo;
    }

    public String getDocuStatus() {
        return docuStatus;
    }

    public void setDocuStatus(String docuStatus) {
        this.docuStatus = docuStatus;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTail() {
        return tail;
    }

    public void setTail(String tail) {
        this.tail = tail;
    }
}
