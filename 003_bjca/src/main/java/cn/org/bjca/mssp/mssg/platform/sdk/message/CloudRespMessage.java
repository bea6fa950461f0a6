/*
 * Serializable response envelope from the signing service. It holds status codes, ids, a nonce,
 * digest data, the client sign list, user info, a sign result, raw body bytes, an extension map
 * and rectangle data. getStatusInfo is its one derived value: it returns the message set through
 * setStatusInfo when that message is non-empty, and otherwise looks up a text for statusCode in
 * the ErrorCodeSingle singleton. A single rectangle lives in rectangleBean and a collection in
 * rectangleBeans, and the two are kept apart.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import cn.org.bjca.mssp.mssg.client.MSSPSignResult;
import cn.org.bjca.mssp.mssg.platform.sdk.utils.ErrorCodeSingle;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CloudRespMessage implements Serializable  {
	private static final long serialVersionUID = -5013908405117901737L;
	
	/**
	 * 错误代码
	 */
	private String statusCode;
	/**
	 * 返回数据key
	 */
	private String signId;
	/**
	 * 业务请求id
	 */
	private String businessId;
	
	/**
	 * 业务签章id
	 */
	private String signGroupId;
	private Map<String, Object> extendMap;
	/**
	 * 服务器摘要数据信息
	 */
	ServerDigestMessages serverDigestMessages;
	/**
	 * 客户端签名列表
	 */
	private List<ClientSignBean> clientSignList;
	
	private String nonce;
	
	/**
	 * 具体接口错误
	 */
	private String signStatusCode;
	
	
	/**
	 * body byte
	 */
	private byte[] body;
	/**
	 * 用户信息
	 */
	private UserInfoMessage userInfo;
	
	/**
	 * 签章服务访问结果
	 */
	private MSSPSignResult signResult;
	
	/**
	 * 签章区域信息定义
	 */
	private  RectangleBean  rectangleBean;
	
	/**
	 * 签章区域信息列表
	 */
	private  List<RectangleBean>  rectangleBeans=new ArrayList<RectangleBean>();


	 
	/**
	 * The list starts empty and is filled one item at a time by setRectangleBeanParam.
	 */
	public List<RectangleBean> getRectangleBeans() {
		return rectangleBeans;
	}

	public void setRectangleBeans(List<RectangleBean> rectangleBeans) {
		this.rectangleBeans = rectangleBeans;
	}
	
	/**
	 * Despite its name, this appends to the list and leaves the single rectangleBean field
	 * unchanged. After setRectangleBeans(null), it throws NullPointerException.
	 */
	public  void setRectangleBeanParam(RectangleBean rectangleBean){
		rectangleBeans.add(rectangleBean);
	}

	public String getStatusCode() {
		return statusCode;
	}

	/**
	 * Example: with statusInfo null or "" and statusCode "X", the result is ErrorCodeSingle's text
	 * for "X". With statusInfo "done", the result is "done" and statusCode is not consulted.
	 */
	public String getStatusInfo() {
		if(statusInfo!=null&&!"".equals(statusInfo)){
			return statusInfo;
		}else{
			return ErrorCodeSingle.getInstance().getErrorCodeInfo(statusCode);
		}
		
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getSignId() {
		return signId;
	}

	public void setSignId(String signId) {
		this.signId = signId;
	}

	public Map<String, Object> getExtendMap() {
		return extendMap;
	}

	public void setExtendMap(Map<String, Object> extendMap) {
		this.extendMap = extendMap;
	}

	public ServerDigestMessages getServerDigestMessages() {
		return serverDigestMessages;
	}

	public void setServerDigestMessages(ServerDigestMessages serverDigestMessages) {
		this.serverDigestMessages = serverDigestMessages;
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

	public String getSignStatusCode() {
		return signStatusCode;
	}

	public void setSignStatusCode(String signStatusCode) {
		this.signStatusCode = signStatusCode;
	}
	
	/**
	 * Jackson leaves the raw body bytes out of this object's JSON.
	 */
	@JsonIgnore
	public byte[] getBody() {
		return body;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}

	public List<ClientSignBean> getClientSignList() {
		return clientSignList;
	}

	public void setClientSignList(List<ClientSignBean> clientSignList) {
		this.clientSignList = clientSignList;
	}

	public UserInfoMessage getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfoMessage userInfo) {
		this.userInfo = userInfo;
	}

	public void setStatusInfo(String statusInfo) {
		this.statusInfo = statusInfo;
	}

	/**
	 * An ordinary instance field even though it is declared below the methods that use it. It
	 * stays null until setStatusInfo runs, which sends getStatusInfo to the error-code lookup.
	 */
	private String statusInfo;

	public String getSignGroupId() {
		return signGroupId;
	}

	public void setSignGroupId(String signGroupId) {
		this.signGroupId = signGroupId;
	}

	public MSSPSignResult getSignResult() {
		return signResult;
	}

	public void setSignResult(MSSPSignResult signResult) {
		this.signResult = signResult;
	}

	public RectangleBean getRectangleBean() {
		return rectangleBean;
	}

	public void setRectangleBean(RectangleBean rectangleBean) {
		this.rectangleBean = rectangleBean;
	}
	
}
