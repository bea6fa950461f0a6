/*
 * Outcome of a certificate check: flags for not yet valid, expired, revoked and the overall
 * result, plus a status code, an optional message and an extension map. The flags read false until
 * they are set. getVerifyMessage returns the stored message when it is non-empty and otherwise
 * looks up the status code in ErrorCodeSingle. A caller that sets only a code therefore still gets
 * descriptive text.
 */
package cn.org.bjca.mssp.mssg.client;

import cn.org.bjca.mssp.mssg.platform.sdk.utils.ErrorCodeSingle;

import java.io.Serializable;
import java.util.Map;

/**
 * 证书校验结果
 * 
 */
public class CertVerifyResult implements Serializable {

	private static final long serialVersionUID = 2599982957565255802L;

	// 证书是否尚未生效
	private boolean isNotYetValid;

	// 证书是否超过有效期结束时间
	private boolean isExpired;
	
	// 证书是否已吊销
	private boolean revoked;
	
	// 证书验证结果
	private boolean verifyResult;

	// 证书校验返回错误码
	private String statusCode;

	// 证书校验返回错误消息
	private String verifyMessage;

	private Map<String, String> extendMap;

	public boolean isNotYetValid() {
		return isNotYetValid;
	}

	public void setNotYetValid(boolean isNotYetValid) {
		this.isNotYetValid = isNotYetValid;
	}

	public boolean isExpired() {
		return isExpired;
	}

	public void setExpired(boolean isExpired) {
		this.isExpired = isExpired;
	}

	public boolean isVerifyResult() {
		return verifyResult;
	}

	public void setVerifyResult(boolean verifyResult) {
		this.verifyResult = verifyResult;
	}

	/**
	 * Reads the verifyMessage field directly rather than through getVerifyMessage. When only a
	 * status code was set, the text therefore shows verifyMessage=null instead of the looked-up
	 * description.
	 */
	@Override
	public String toString() {
		return "CertVerifyResult [isNotYetValid=" + isNotYetValid + ", isExpired=" + isExpired + ", revoked=" + revoked + ", verifyResult=" + verifyResult + ",statusCode =" + statusCode
				+ " verifyMessage=" + verifyMessage + "]";
	}

	public boolean isRevoked() {
		return revoked;
	}

	public void setRevoked(boolean revoked) {
		this.revoked = revoked;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String verifyCode) {
		this.statusCode = verifyCode;
	}

	public String getVerifyMessage() {
		if (verifyMessage != null && !"".equals(verifyMessage)) {
			return verifyMessage;
		}
		// 未设置消息时按错误码查找说明
		return ErrorCodeSingle.getInstance().getErrorCodeInfo(statusCode);
	}

	public void setVerifyMessage(String verifyMessage) {
		this.verifyMessage = verifyMessage;
	}

	public Map<String, String> getExtendMap() {
		return extendMap;
	}

	public void setExtendMap(Map<String, String> extendMap) {
		this.extendMap = extendMap;
	}
}
