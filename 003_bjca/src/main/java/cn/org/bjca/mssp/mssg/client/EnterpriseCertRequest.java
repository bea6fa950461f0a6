/*
 * Plain bean for an enterprise certificate request: app and channel ids, enterprise name,
 * certificate DN, algorithm, key length and several registration numbers. The setters store values
 * exactly as given, with no checks. Nothing here ensures that the key length suits the algorithm
 * or that the DN matches the enterprise name.
 */
package cn.org.bjca.mssp.mssg.client;

public class EnterpriseCertRequest {

	private String appId;

	private String channelId;

	private String enterpriseName;

	private String certDn;

	private String algo;

	/**
	 * As a primitive int, keyLen reads 0 until it is set, so an unset length cannot be told apart
	 * from an explicit 0.
	 */
	private int keyLen;

	private String uniqueNum;

	private String icRegistrationNum;

	private String organizationCode;

	private String texationNum;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public String getCertDn() {
		return certDn;
	}

	public void setCertDn(String certDn) {
		this.certDn = certDn;
	}

	public String getAlgo() {
		return algo;
	}

	public void setAlgo(String algo) {
		this.algo = algo;
	}

	public int getKeyLen() {
		return keyLen;
	}

	public void setKeyLen(int keyLen) {
		this.keyLen = keyLen;
	}

	public String getUniqueNum() {
		return uniqueNum;
	}

	public void setUniqueNum(String uniqueNum) {
		this.uniqueNum = uniqueNum;
	}

	public String getIcRegistrationNum() {
		return icRegistrationNum;
	}

	public void setIcRegistrationNum(String icRegistrationNum) {
		this.icRegistrationNum = icRegistrationNum;
	}

	public String getOrganizationCode() {
		return organizationCode;
	}

	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	public String getTexationNum() {
		return texationNum;
	}

	public void setTexationNum(String texationNum) {
		this.texationNum = texationNum;
	}

}
