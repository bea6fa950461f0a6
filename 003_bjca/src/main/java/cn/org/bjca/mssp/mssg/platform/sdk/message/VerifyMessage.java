/*
 * Serializable result for one verified signature field. It holds a status code, the field name,
 * the sign and timestamp dates as strings, and arrays of signer certificates, error messages and
 * certificate DNs. The accessors store and return the arrays themselves, so a caller that changes
 * a returned or passed array also changes this object.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;

public class VerifyMessage implements Serializable{
	private static final long serialVersionUID = 361705588690244099L;
	/**
	 * 返回状态码
	 */
	private String statusCode;

	/**
	 * 签名域名称
	 */
	private String fieldName;
	/**
	 * 签署日期
	 */
	private String signDate;

	/**
	 * 时间戳
	 */
	private String timeStampDate;
	/**
	 * 签名证书
	 */
	private String[] signCerts;

	/**
	 * 错误信息列表
	 */
	private String[] errInfos;

	/**
	 * 证书DN信息
	 */
	private String[] certDNs;

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getSignDate() {
		return signDate;
	}

	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}

	public String getTimeStampDate() {
		return timeStampDate;
	}

	public void setTimeStampDate(String timeStampDate) {
		this.timeStampDate = timeStampDate;
	}

	public String[] getSignCerts() {
		return signCerts;
	}

	/**
	 * Varargs: a call with no arguments stores an empty array rather than null, while passing an
	 * existing array stores that same array.
	 */
	public void setSignCerts(String... signCerts) {
		this.signCerts = signCerts;
	}

	public String[] getErrInfos() {
		return errInfos;
	}

	/**
	 * Same varargs behaviour as setSignCerts; setCertDNs below takes a plain array, so calling it
	 * with no argument does not compile.
	 */
	public void setErrInfos(String... errInfos) {
		this.errInfos = errInfos;
	}

	public String[] getCertDNs() {
		return certDNs;
	}

	public void setCertDNs(String[] certDNs) {
		this.certDNs = certDNs;
	}
}
