/*
 * Holds a map from String keys to GenP10UtilData entries, beside the fields MSSPRequestAuthBase
 * provides.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

import java.util.HashMap;
import java.util.Map;

public class GenP10UtilRequest extends MSSPRequestAuthBase{
	
	/**
	 * Starts empty, not null, so callers can put entries directly.
	 */
	private Map<String, GenP10UtilData> keyMap=new HashMap<String, GenP10UtilData>();

	/**
	 * @return the keyMap
	 */
	public Map<String, GenP10UtilData> getKeyMap() {
		return keyMap;
	}

	/**
	 * @param keyMap the keyMap to set
	 */
	public void setKeyMap(Map<String, GenP10UtilData> keyMap) {
		this.keyMap = keyMap;
	}


}
