package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

import java.util.ArrayList;
import java.util.List;

/**
 * dataType and signType start with defaults, so a request built without setting them still holds
 * "CLEAR_DATA" and "AUTH". algoPolicy and memo have no defaults and stay null.
 */
public class MobileAddDataGroupRequest extends MSSPRequestAuthBase {
	// 算法策略
	private String algoPolicy;
	// 数据类型,默认为"CLEAR_DATA",标识原文数据
	private String dataType = "CLEAR_DATA";
	// 服务名,范例:"AUTH"
	private String signType = "AUTH";
	// 备注信息
	private String memo;
	// 签名数据列表
	private List<ClientAddSignDataDetail> signDataInfos = new ArrayList<ClientAddSignDataDetail>();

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

	/**
	 * @return the signDataInfos
	 */
	public List<ClientAddSignDataDetail> getSignDataInfos() {
		// Returns the field itself, so items can be added through it directly. It holds an empty
		// list, not null, until setSignDataInfos replaces it.
		return signDataInfos;
	}

	/**
	 * @param signDataInfos the signDataInfos to set
	 */
	public void setSignDataInfos(List<ClientAddSignDataDetail> signDataInfos) {
		// Passing null here makes later getSignDataInfos calls return null.
		this.signDataInfos = signDataInfos;
	}
	
	
}
