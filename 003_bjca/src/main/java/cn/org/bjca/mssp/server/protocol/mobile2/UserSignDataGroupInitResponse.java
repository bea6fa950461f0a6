/*
 * Reply to the batch init request that describes the whole batch to the client. It carries display
 * texts, the algorithm policy, the data and signing types, an operateType, a UI descriptor and a
 * list of per-item details. dataType and signType default as in the single-job info type, while
 * operateType starts as "SIGN_DATA" and signType as "AUTH". These are separate fields, so each
 * must be set on its own.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

public class UserSignDataGroupInitResponse extends MSSPResponseBase {

	/**
	 * 签名批次号
	 */
	private String signDataGroupId;
	
	/**
	 * 合同名称/文件名
	 */
	private String senderName;
	/**
	 * 算法策略
	 */
	private String algoPolicy;
	/**
	 * 被签数据类型  CLEAR_DATA：明文数据（默认），TBS_DATA：TBS数据，HASH_DATA：HASH
	 * 值数据
	 */
	private String dataType = "CLEAR_DATA";
	/**
	 * 被签数据类型   本次业务的签名类型AUTH 授权类业务签名类型SIGN_DATA 数据签名类业务签名类型
	 */
	private String signType ="AUTH";
	
	/**
	 * 签名类型 
	 */
	private String operateType ="SIGN_DATA";
	
	/**
	 * 备注信息，多余部分展示做截断处理，如需显示全部备注，请点击，具体实现方案由被调用方处理
	 */
	private String memo;
	
	/**
	 * Has no default, so uiInfo stays null unless whoever builds the response calls setUiInfo.
	 */
	private SignUIInfo uiInfo;
	
	/**
	 *签名详情
	 */
	private List<SignDataDetail> signDataInfos=new ArrayList<SignDataDetail>();

	public String getSignDataGroupId() {
		return signDataGroupId;
	}

	public void setSignDataGroupId(String signDataGroupId) {
		this.signDataGroupId = signDataGroupId;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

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

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public SignUIInfo getUiInfo() {
		return uiInfo;
	}

	public void setUiInfo(SignUIInfo uiInfo) {
		this.uiInfo = uiInfo;
	}

	/**
	 * Starts as an empty list, so it is never null on a fresh instance. The getter hands back the
	 * live list, so callers may add details to it directly.
	 */
	public List<SignDataDetail> getSignDataInfos() {
		return signDataInfos;
	}

	public void setSignDataInfos(List<SignDataDetail> signDataInfos) {
		this.signDataInfos = signDataInfos;
	}

}
