/*
 * Common base for request messages: a protocol version string that starts as "1.0" and a map of
 * extra string fields that is created lazily.
 */
package cn.org.bjca.anysign.server.protocol.base;

import java.util.HashMap;
import java.util.Map;

public class AnySignRequestBase {

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version =version;
    }

    private String version = "1.0";

    private Map<String, String> extMap;

    /**
     * Builds an empty HashMap on first call, so it never returns null, even after setExtMap(null);
     * entries put into the returned map stay on this request.
     */
    public Map<String, String> getExtMap() {
        if (extMap == null) {
            extMap = new HashMap<String, String>();
        }
        return extMap;
    }

    public void setExtMap(Map<String, String> extMap) {
        this.extMap = extMap;
    }


}
