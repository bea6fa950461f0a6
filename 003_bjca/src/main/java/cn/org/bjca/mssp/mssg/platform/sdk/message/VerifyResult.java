/*
 * Serializable verification result holding an overall status code, which starts as "200", and a
 * list of VerifyMessage entries, which starts null.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;
import java.util.List;

public class VerifyResult implements Serializable{


	private static final long serialVersionUID = -8146421685708348933L;

	private String statusCode = "200";
	
	private List<VerifyMessage> message;

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public List<VerifyMessage> getMessage() {
		return message;
	}

	public void setMessage(List<VerifyMessage> message) {
		this.message = message;
	}
	
}
