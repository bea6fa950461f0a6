/*
 * Request bean for adding a sign-data job. It extends MsspRequestAuthBase with four string
 * settings (algoPolicy, dataType, signType and memo) and a list of SignDataInfos, each reached
 * through a plain getter and setter.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;

import java.util.List;

public class AddSignDataJobRequest extends MsspRequestAuthBase{
	private String algoPolicy;
	private String dataType;
	private String signType;
	private String memo;
	/**
	 * The setter keeps the list by reference, without copying it, so later changes to the caller's
	 * list show through here; the field is null until it is set.
	 */
	private List<SignDataInfos> signDataInfos;

	public String getAlgoPolicy() {
		return algoPolicy;
	}

	public void setAlgoPolicy(String algoPolicy) {
		this.algoPolicy = algoPolicy;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public List<SignDataInfos> getSignDataInfos() {
		return signDataInfos;
	}

	public void setSignDataInfos(List<SignDataInfos> signDataInfos) {
		this.signDataInfos = signDataInfos;
	}
}
