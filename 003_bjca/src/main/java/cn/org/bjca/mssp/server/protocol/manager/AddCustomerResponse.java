/*
 * Response that adds a string-to-string certMap to MSSPResponseBase.
 */
package cn.org.bjca.mssp.server.protocol.manager;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.HashMap;
import java.util.Map;

public class AddCustomerResponse extends MSSPResponseBase {

    private Map<String, String> certMap;

    public AddCustomerResponse() {
	super();
	// Starting with an empty map means getCertMap returns non-null unless setCertMap is given
	// null.
	this.certMap = new HashMap<String, String>();
    }

    public Map<String, String> getCertMap() {
        return certMap;
    }

    public void setCertMap(Map<String, String> certMap) {
        this.certMap = certMap;
    }

    
}
