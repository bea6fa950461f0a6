/*
 * Response carrying client certificate details as a string-to-string map.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

import cn.org.bjca.anysign.server.protocol.base.AnySignResponseBase;

import java.util.HashMap;
import java.util.Map;

public class QueryClientCertResponse extends AnySignResponseBase {

    /**
     * Starts as an empty HashMap, so it is non-null unless setCertInfo(null) is called.
     */
    private Map<String, String> certInfo = new HashMap<>();

    public Map<String, String> getCertInfo() {
        // Returns the live map, not a copy, so puts by a caller change this response.
        return certInfo;
    }

    public void setCertInfo(Map<String, String> certInfo) {
        this.certInfo = certInfo;
    }

}
