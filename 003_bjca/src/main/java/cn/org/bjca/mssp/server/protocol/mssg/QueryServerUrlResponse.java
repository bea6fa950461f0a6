/*
 * Adds a string-to-string urls map to MSSPResponseBase. The map reference is stored as given and
 * is never copied.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;
import java.util.Map;

public class QueryServerUrlResponse extends MSSPResponseBase {
    private Map<String, String> urls;

    public Map<String, String> getUrls() {
        return urls;
    }

    public void setUrls(Map<String, String> urls) {
        this.urls = urls;
    }
}
