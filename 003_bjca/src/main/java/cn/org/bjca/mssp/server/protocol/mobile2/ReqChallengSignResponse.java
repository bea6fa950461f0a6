package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Has the same fields and accessors as MobileAddDataGroupResponse. The two share no base class
 * beyond MSSPResponseBase, so a change to one is not reflected in the other.
 */
public class ReqChallengSignResponse extends MSSPResponseBase {
	
	private String signDataGroupId;
	
	private String algoPolicy;
	
	private String dataType;
	
	private String signType;
	
	private String memo;
	
	/**
	 * Empty by default, and the getter returns the field itself. After setSignDataInfos(null),
	 * getSignDataInfos returns null.
	 */
	private List<SignDataDetail> signDataInfos = new ArrayList<SignDataDetail>();

	/**
	 * @return the signDataGroupId
	 */
	public String getSignDataGroupId() {
		return signDataGroupId;
	}
	
	/**
	 * @param signDataGroupId the signDataGroupId to set
	 */
	public void setSignDataGroupId(String signDataGroupId) {
		this.signDataGroupId = signDataGroupId;
	}
	
	/**
	 * @return the signDataInfos
	 */
	public List<SignDataDetail> getSignDataInfos() {
		return signDataInfos;
	}
	
	/**
	 * @param signDataInfos the signDataInfos to set
	 */
	public void setSignDataInfos(List<SignDataDetail> signDataInfos) {
		this.signDataInfos = signDataInfos;
	}

	/**
	 * @return the dataType
	 */
	public String getDataType() {
		return dataType;
	}

	/**
	 * @param dataType the dataType to set
	 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/**
	 * @return the algoPolicy
	 */
	public String getAlgoPolicy() {
		return algoPolicy;
	}

	/**
	 * @param algoPolicy the algoPolicy to set
	 */
	public void setAlgoPolicy(String algoPolicy) {
		this.algoPolicy = algoPolicy;
	}

	/**
	 * @return the signType
	 */
	public String getSignType() {
		return signType;
	}

	/**
	 * @param signType the signType to set
	 */
	public void setSignType(String signType) {
		this.signType = signType;
	}

	/**
	 * @return the memo
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * @param memo the memo to set
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
	
	
	
}
