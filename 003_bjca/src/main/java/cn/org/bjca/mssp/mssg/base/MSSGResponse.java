/*
 * Generic response message mirroring MSSGRequest, made of a return code, a message, a version and
 * an optional Properties map of string data items. A response built from a request copies that
 * request's version and starts out as a success. Data items are read and written the same way as
 * the request's, with the map created lazily and empty keys or values ignored. toString and
 * parseResponse convert to and from JSON through JsonMapper.nonEmptyMapper and rethrow any failure
 * as a RuntimeException without printing it.
 */
package cn.org.bjca.mssp.mssg.base;

import cn.org.bjca.mssp.mssg.platform.sdk.utils.JsonMapper;
import cn.org.bjca.mssp.util.StringUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.Properties;

/**
 * 通用响应业务
 * 
 */
public class MSSGResponse implements Serializable {

	private static final long serialVersionUID = -2197143238632148504L;

	private int retCode;

	private String message;

	private String version = "1.0";

	private Properties data;
	
	public MSSGResponse() {
		
	}
	

	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setData(Properties data) {
		this.data = data;
	}

	/**
	 * Starts as a success answer with retCode 0 and message "OK". req must not be null, since its
	 * version is read.
	 */
	public MSSGResponse(MSSGRequest req){
		this.version = req.getVersion();
		this.retCode = 0;
		this.message = "OK";
		this.data = null;
	}
	
	public int getRetCode() {
		return retCode;
	}

	public String getMessage() {
		return message;
	}

	public String getVersion() {
		return version;
	}

	public Properties getData() {
		return data;
	}

	public String getResDateItem(String key){
		if(StringUtil.isEmpty(key)){
			return null;
		}
		
		if(this.data == null){
			return null;
		}
		
		return this.data.getProperty(key);
	}
	
	public void putResDateItem(String key, String value){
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
			throw new RuntimeException(e);
		}

	}
	
	public static MSSGResponse parseResponse(String resp){
		try {
			MSSGResponse jo = JsonMapper.nonEmptyMapper().fromJson(resp,
					MSSGResponse.class);
			return jo;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
