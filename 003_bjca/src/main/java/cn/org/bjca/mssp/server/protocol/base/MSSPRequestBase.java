/*
 * Root request type that every request class here extends, directly or through subclasses. It
 * keeps a protocol version string and a free-form string extension map.
 */
package cn.org.bjca.mssp.server.protocol.base;

import java.util.HashMap;
import java.util.Map;

public class MSSPRequestBase {

    public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Each new request starts at version "1.0" unless setVersion replaces it.
	 */
	private String version = "1.0";
    private Map<String, String> extMap;
    public Map<String, String> getExtMap() {
    	// Lazily creates the extension map so callers can put entries without a null check;
    	// setExtMap(null) causes a fresh empty map on the next get.
    	if(extMap == null)extMap = new HashMap<String, String>();
    	return extMap;
    }
    public void setExtMap(Map<String, String> extMap) {
		this.extMap = extMap;
	}
}
