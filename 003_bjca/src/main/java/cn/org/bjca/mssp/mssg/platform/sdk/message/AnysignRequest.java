/*
 * Serializable data holder for a signing request. It gathers a list of signers, a list of file
 * entries, a nested SignRequest, a channel id, a challenge code, a job id, an expiry value and an
 * open map of extra values. There is no logic here: each accessor reads or writes one field
 * directly, so callers fill it through setters before passing it on.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnysignRequest implements Serializable {
	private static final long serialVersionUID = -784233350224730177L;
	
	/**
	 * Both lists start empty rather than null, so callers can add to what the getters return
	 * without setting them first. The setters replace the list object itself and accept null.
	 */
	private List<AnysignSigner> signerList = new ArrayList<AnysignSigner>();
	private List<FileInfo> signDataList = new ArrayList<FileInfo>();
	private String channelId;						//渠道号
	private SignRequest signDataRequest;
	private String challengeCode;
	private String signJobId;
	/**
	 * Reads 0 when never set.
	 */
	private long expTime;
	/**
	 * Unlike the two lists, this map starts null, so a caller must set one before putting entries
	 * into the getter's result.
	 */
	private Map<String, Object> extendMap; 
	
	public String getChallengeCode() {
		return challengeCode;
	}

	public void setChallengeCode(String challengeCode) {
		this.challengeCode = challengeCode;
	}

	public String getSignJobId() {
		return signJobId;
	}

	public void setSignJobId(String signJobId) {
		this.signJobId = signJobId;
	}

	public long getExpTime() {
		return expTime;
	}

	public void setExpTime(long expTime) {
		this.expTime = expTime;
	}

	public Map<String, Object> getExtendMap() {
		return extendMap;
	}

	public void setExtendMap(Map<String, Object> extendMap) {
		this.extendMap = extendMap;
	}

	public List<AnysignSigner> getSignerList() {
		return signerList;
	}

	public void setSignerList(List<AnysignSigner> signerList) {
		this.signerList = signerList;
	}

	public List<FileInfo> getSignDataList() {
		return signDataList;
	}

	public void setSignDataList(List<FileInfo> signDataList) {
		this.signDataList = signDataList;
	}

	public SignRequest getSignDataRequest() {
		return signDataRequest;
	}

	public void setSignDataRequest(SignRequest signDataRequest) {
		this.signDataRequest = signDataRequest;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	
}
