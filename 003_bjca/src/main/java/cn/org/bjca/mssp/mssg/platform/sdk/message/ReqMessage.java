/*
 * Serializable request body for a signing call, holding ids, rule and template numbers, signing
 * data, ClientSignMessage entries, user info, auth info and a SignRequest. Most members are plain
 * accessor pairs, but some accessors reach into nested objects. The seal width, height and image
 * accessors work on the UserSeal inside userinfo, and the sign-cert accessors work on
 * signDataRequest. Their setters first create any missing UserInfoMessage, UserSeal or
 * SignRequest, so setting one of these values on a fresh request also makes userinfo or
 * signDataRequest non-null. setClientSignParms replaces the whole client sign list with a
 * one-element list.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 签名请求报文
 */
public class ReqMessage implements Serializable {

	private static final long serialVersionUID = -5384854908550856921L;

	/**
	 * 机构编码
	 */
	private String orgCode;
	/**
	 * type, ruleNum and templateNum start as empty strings, so their getters return "" rather than
	 * null when unset.
	 */
	private String type = "";
	private String ruleNum = "";
	/**
	 * Unlike ruleNum, this list has no default and stays null until set.
	 */
	private List<String> ruleNumList;
	private String templateNum = "";
	
	private String contents;
	/**
	 * 签署包含印章个数
	 */
	private Integer num;
	/**
	 * 服务端印章编号，服务端已存在印章时可传入
	 */
	private String serverSealNum;
	/**
	 * 1.挂件盖章时，用于传入base64加密过的挂件数据json字符串，每个挂件的名字位size，图片为base64编码数据
	 * 2.无挂件盖章时，用于输入待签名的pdf文件内容Base64格式字符串化
	 */
	private String signData;
	/**
	 * 策略编号
	 */
	private String policyType = "1";
	/**
	 * No default here, unlike the matching list in MssgPDFRequest; it is null until
	 * setClientSignMessages or setClientSignParms runs.
	 */
	private List<ClientSignMessage> clientSignMessages;
	private DocumentInfo documentInfo;
	/**
	 * 用户IP
	 */
	private String clientAddress;
	
	/**
	 * Shared with the deprecated seal accessors below, which may create this object on demand.
	 */
	private UserInfoMessage userinfo;
	/**
	 * 签名ID，与服务端摘要信息对应
	 */
	private String signId;
	/**
	 * 扩展域
	 */
	private Map<String,String> extendMap;
	
	/**
	 * 签名认证信息
	 */
	private SignAuthInfo signAuthInfo;
	
	private String appId;
	
	/**
	 * 业务号
	 */
	private String businessId;
	/**
	 * 业务订单号，由业务方生成，保证业务方内唯一
	 */
	private String signGroupId;
	/**
	 * 请求发起时间
	 */
	private Date operateTime;
	
	private String nonce;
	
	
	/**
	 * 原文查看地址
	 */
	private String viewURL;
	

	/**
	 * 签名信息对象
	 */
	private SignRequest signDataRequest;
	
	public SignAuthInfo getSignAuthInfo() {
		return signAuthInfo;
	}
	public void setSignAuthInfo(SignAuthInfo signAuthInfo) {
		this.signAuthInfo = signAuthInfo;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getClientAddress() {
		return clientAddress;
	}
	public void setClientAddress(String clientAddress) {
		this.clientAddress = clientAddress;
	}
	
	public UserInfoMessage getUserinfo() {
		return userinfo;
	}
	public void setUserinfo(UserInfoMessage userinfo) {
		this.userinfo = userinfo;
	}
	
	public String getOrgCode() {
		return orgCode;
	}
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getRuleNum() {
		return ruleNum;
	}
	public void setRuleNum(String ruleNum) {
		this.ruleNum = ruleNum;
	}
	public String getTemplateNum() {
		return templateNum;
	}
	public void setTemplateNum(String templateNum) {
		this.templateNum = templateNum;
	}

	public List<String> getRuleNumList() {
		return ruleNumList;
	}
	public void setRuleNumList(List<String> ruleNumList) {
		this.ruleNumList = ruleNumList;
	}
	public String getContents() {
		return contents;
	}
	public void setContents(String contents) {
		this.contents = contents;
	}
	public List<ClientSignMessage> getClientSignMessages() {
		return clientSignMessages;
	}
	public void setClientSignMessages(List<ClientSignMessage> clientSignMessages) {
		this.clientSignMessages = clientSignMessages;
	}
	public Integer getNum() {
		return num;
	}
	public void setNum(Integer num) {
		this.num = num;
	}


	/**
	 * 印章宽度，取自用户印章信息，未设置时返回0
	 * @return
	 */
	@Deprecated
	public float getSealWidth() {
		// Each link of the chain is checked before the Float is unboxed, because unboxing a null
		// sealWidth would throw. Any missing link yields 0f, so a returned 0 cannot be told apart
		// from an unset width.
		if (userinfo!=null&&userinfo.getUserSeal()!=null&&userinfo.getUserSeal().getSealWidth()!=null) {
			return userinfo.getUserSeal().getSealWidth();
		}
		return 0f;
	}
	@Deprecated
	public void setSealWidth(float sealWidth) {
		// Builds the missing parents in order, UserInfoMessage and then UserSeal, so the final
		// call never meets null. For example, on a new request setSealWidth(40f) creates both
		// objects. After that, getSealWidth returns 40.0, while getSealHeight still returns 0
		// because sealHeight was left null.
		if (userinfo==null) {
			userinfo = new UserInfoMessage();
		}
		if (userinfo.getUserSeal()==null) {
			userinfo.setUserSeal(new UserSeal());
		}
		userinfo.getUserSeal().setSealWidth(sealWidth);
	}

	/**
	 * 印章高度，取自用户印章信息，未设置时返回0
	 * @return
	 */
	@Deprecated
	public float getSealHeight() {
		// Same null-checked chain as getSealWidth, applied to sealHeight.
		if (userinfo!=null&&userinfo.getUserSeal()!=null&&userinfo.getUserSeal().getSealHeight()!=null) {
			return userinfo.getUserSeal().getSealHeight();
		}
		return 0f;
	}
	@Deprecated
	public void setSealHeight(float sealHeight) {
		// Same lazy creation as setSealWidth; it reuses a seal already made by another setter, so
		// width, height and image end up on one UserSeal.
		if (userinfo==null) {
			userinfo = new UserInfoMessage();
		}
		if (userinfo.getUserSeal()==null) {
			userinfo.setUserSeal(new UserSeal());
		}
		userinfo.getUserSeal().setSealHeight(sealHeight);
	}

	/**
	 * 印章图片，取自用户印章信息
	 * @return
	 */
	@Deprecated
	public String getSealImg() {
		// Only userinfo and its seal are checked; the image is returned as is and may be null even
		// when a seal exists.
		if (userinfo!=null&&userinfo.getUserSeal()!=null) {
			return userinfo.getUserSeal().getSealImg();
		}
		return null;
	}
	@Deprecated
	public void setSealImg(String sealImg) {
		if (userinfo==null) {
			userinfo = new UserInfoMessage();
		}
		if (userinfo.getUserSeal()==null) {
			userinfo.setUserSeal(new UserSeal());
		}
		userinfo.getUserSeal().setSealImg(sealImg);
	}

	public String getSignCert() {
		// The certificate is kept only inside signDataRequest, so this returns null when no
		// SignRequest has been set or created.
		if(signDataRequest!=null) {
			return signDataRequest.getSignCert();
		}else{
			return null;
		}

	}
	public void setSignCert(String signCert) {
		// Creates an empty SignRequest when none exists so the certificate has a place to go. A
		// later setSignDataRequest call replaces that object, and the certificate with it.
		if(this.signDataRequest==null) {
			this.signDataRequest = new SignRequest();
		}
		this.signDataRequest.setSignCert(signCert);
	}
	public String getSignId() {
		return signId;
	}
	public void setSignId(String signId) {
		this.signId = signId;
	}
	public String getServerSealNum() {
		return serverSealNum;
	}
	public void setServerSealNum(String serverSealNum) {
		this.serverSealNum = serverSealNum;
	}
	public DocumentInfo getDocumentInfo() {
		return documentInfo;
	}
	public void setDocumentInfo(DocumentInfo documentInfo) {
		this.documentInfo = documentInfo;
	}
	public String getSignData() {
		return signData;
	}
	public void setSignData(String signData) {
		this.signData = signData;
	}
	public Map<String, String> getExtendMap() {
		return extendMap;
	}
	public void setExtendMap(Map<String, String> extendMap) {
		this.extendMap = extendMap;
	}
	public String getPolicyType() {
		return policyType;
	}
	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}
	public String getBusinessId() {
		return businessId;
	}
	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}
	public String getNonce() {
		return nonce;
	}
	public void setNonce(String nonce) {
		this.nonce = nonce;
	}
	public String getViewURL() {
		return viewURL;
	}
	public void setViewURL(String viewURL) {
		this.viewURL = viewURL;
	}
	public Date getOperateTime() {
		return operateTime;
	}
	/**
	 * A Date here, whereas MssgPDFRequest keeps its operation time as a long.
	 */
	public void setOperateTime(Date operateTime) {
		this.operateTime = operateTime;
	}
	public String getSignGroupId() {
		return signGroupId;
	}
	public void setSignGroupId(String signGroupId) {
		this.signGroupId = signGroupId;
	}
	public void setClientSignParms(ClientSignMessage clientSignMessage) {
		// Discards any list set earlier, including one passed to setClientSignMessages, and stores
		// a new list holding only this entry. A null argument gives a one-element list containing
		// null.
		this.clientSignMessages = new ArrayList<>();
		this.clientSignMessages.add(clientSignMessage);
	}
	public SignRequest getSignDataRequest() {
		return signDataRequest;
	}
	public void setSignDataRequest(SignRequest signDataRequest) {
		this.signDataRequest = signDataRequest;
	}
}
