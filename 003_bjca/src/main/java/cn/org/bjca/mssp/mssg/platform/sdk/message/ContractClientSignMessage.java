/*
 * Adds to ClientSignMessage a rule count, a list of UserInfoMessage signers, a hash algorithm, and
 * width and height strings. It overrides the signAlgo and locationType accessors with its own
 * fields, so calls through either type read these copies. The parent's fields of the same names
 * stay untouched.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.util.List;

public class ContractClientSignMessage extends  ClientSignMessage{
	private static final long serialVersionUID = -786683528303368958L;
	/* 规则个数*/
	private String ruleNum;
	List<UserInfoMessage> signerList;
	//签名算法
	private  String signAlgo;
	// 哈希算法
	private  String hashAlgo;
	private  String width = "0";
	private  String height = "0";
	/**
	 * Defaults to "1", whereas the parent's locationType starts null. Width and height default to
	 * "0", like the parent's sealWidth and sealHeight.
	 */
	private  String locationType = "1";
	public String getRuleNum() {
		return ruleNum;
	}
	public void setRuleNum(String ruleNum) {
		this.ruleNum = ruleNum;
	}
	public List<UserInfoMessage> getSignerList() {
		return signerList;
	}
	public void setSignerList(List<UserInfoMessage> signerList) {
		this.signerList = signerList;
	}
	@Override
	public String getSignAlgo() {
		return signAlgo;
	}
	@Override
	public void setSignAlgo(String signAlgo) {
		this.signAlgo = signAlgo;
	}
	public String getHashAlgo() {
		return hashAlgo;
	}
	public void setHashAlgo(String hashAlgo) {
		this.hashAlgo = hashAlgo;
	}
	public String getWidth() {
		return width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	@Override
	public String getLocationType() {
		return locationType;
	}
	@Override
	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}

}
