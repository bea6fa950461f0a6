/*
 * Signing information for one user: mobile number, name, signature image, a policy string and a
 * list of UserCertInfo entries. The list starts empty and the strings start null.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户签名信息
 */
public class UserSignInfo {

	private String mobile;
	private String name;
	private String signImage;
	
	/**
	 * This ArrayList is returned as it is by getCertList, so callers can add certificates without
	 * calling setCertList.
	 */
	private List<UserCertInfo> certList = new ArrayList<UserCertInfo>();
	
	private String policy;
		
	public String getSignImage() {
		return signImage;
	}
	public void setSignImage(String signImage) {
		this.signImage = signImage;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<UserCertInfo> getCertList() {
		return certList;
	}
	/**
	 * A null argument replaces the empty list with null, and getCertList then returns null.
	 */
	public void setCertList(List<UserCertInfo> certList) {
		this.certList = certList;
	}
	public String getPolicy() {
		return policy;
	}
	public void setPolicy(String policy) {
		this.policy = policy;
	}

}
