/*
 * Generic request message made of a type, a version that defaults to "1.0", an app id and an
 * optional Properties map of string data items. putReqDateItem creates the map on first use, so
 * data stays null until a non-empty key and value are stored. getReqDateItem treats a missing map
 * like a missing key and returns null. toString and parseRequest convert to and from JSON through
 * JsonMapper.nonEmptyMapper, and they print the stack trace of any failure before rethrowing it as
 * a RuntimeException.
 */
package cn.org.bjca.mssp.mssg.base;

import cn.org.bjca.mssp.mssg.platform.sdk.utils.JsonMapper;
import cn.org.bjca.mssp.util.StringUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.Properties;

/**
 * 通用请求业务
 * 
 */
public class MSSGRequest implements Serializable{
	private static final long serialVersionUID = 6726935527394836257L;

	private String type;

	private String version = "1.0";
	
	private String appID;
	
	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}


	private Properties data;

	public MSSGRequest() {
	}

	public MSSGRequest(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public String getVersion() {
		return version;
	}

	public Properties getData() {
		return data;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setData(Properties data) {
		this.data = data;
	}

	public String getReqDateItem(String key) {
		if(StringUtil.isEmpty(key)){
			return null;
		}
		if(this.data == null){
			return null;
		}
		
		return this.data.getProperty(key);
	}
	
	/**
	 * Empty keys and empty values are dropped silently. For example, putReqDateItem("k", "")
	 * leaves an existing "k" entry unchanged rather than clearing it.
	 */
	public void putReqDateItem(String key, String value){
		if(StringUtil.isEmpty(key)){
			return;
		}
		
		if(StringUtil.isEmpty(value)){
			return;
		}
		
		if(this.data == null){
			this.data = new Properties();
		}
		
		this.data.put(key, value);
	}
	
	@Override
	public String toString() {
		try {
			return JsonMapper.nonEmptyMapper().toJson(this);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}
	
	public static MSSGRequest parseRequest(String req) {
		try {
			MSSGRequest jo = JsonMapper.nonEmptyMapper().fromJson(req,
					MSSGRequest.class);
			return jo;
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}

}
