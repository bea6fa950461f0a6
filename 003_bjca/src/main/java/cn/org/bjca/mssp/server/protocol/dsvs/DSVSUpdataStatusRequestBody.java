/*
 * Request body holding a string-to-string status map and a time string; the map stays null until
 * set and is stored and returned by reference.
 */
package cn.org.bjca.mssp.server.protocol.dsvs;

import java.util.Map;

public class DSVSUpdataStatusRequestBody {
	private Map<String, String> statusMap;
	private String time;

	public Map<String, String> getStatusMap() {
		return statusMap;
	}

	public void setStatusMap(Map<String, String> statusMap) {
		this.statusMap = statusMap;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
