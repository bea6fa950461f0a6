/*
 * Collects the inputs for a certificate application as a mutable bean that a caller fills through
 * setters and hands to the request methods that take it. Only expDate and creditMap have starting
 * values; every other field stays null until it is set.
 */
package cn.org.bjca.mssp.mssg.client;

import java.util.HashMap;
import java.util.Map;

public class OneCertRequest {
	private String name;
	private String idCard;
	private String idCardType;
	private String mobile;
	/**
	 * RSA2048-PKCS1或SM2256-SM2
	 */
	private String algo;
	private String appId;
	/**
	 * 系统ID中department一级目录
	 */
	private String caChannel;
	private String extDn;
	private String extInfo;
	private String p10;
	/**
	 * Starts at 1440 and is an int, so a caller who never sets it sends 1440 rather than an empty
	 * value.
	 */
	private int expDate=1440;
	/**
	 * Created up front so addCreditMap works on a fresh object without a prior setCreditMap call.
	 */
	private Map<String,String> creditMap=new HashMap<>();
	private String enterpriseName;

	/**
	 * 姓名
	 * */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 身份证号
	 * */
	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	/**
	 * 身份证类型
	 * */
	public String getIdCardType() {
		return idCardType;
	}

	public void setIdCardType(String idCardType) {
		this.idCardType = idCardType;
	}

	/**
	 * 手机号
	 * */
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * RSA2048-PKCS1或SM2256-SM2
	 * */
	public String getAlgo() {
		return algo;
	}

	public void setAlgo(String algo) {
		this.algo = algo;
	}

	/**
	 * 渠道ID
	 * */
	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * 系统ID中department一级目录
	 * */
	public String getCaChannel() {
		return caChannel;
	}

	public void setCaChannel(String caChannel) {
		this.caChannel = caChannel;
	}

	public String getExtDn() {
		return extDn;
	}

	public void setExtDn(String extDn) {
		this.extDn = extDn;
	}

	public String getExtInfo() {
		return extInfo;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	public String getP10() {
		return p10;
	}

	public void setP10(String p10) {
		this.p10 = p10;
	}

	public int getExpDate() {
		return expDate;
	}

	public void setExpDate(int expDate) {
		this.expDate = expDate;
	}

	/**
	 * 写入信用编号
	 * @param type string 信用类型
	 * @param code string 信用编号
	 * */
	public void addCreditMap(String type,String code) {
		// Put semantics: a second call with the same type replaces the earlier code, so
		// addCreditMap("A", "1") then addCreditMap("A", "2") leaves one entry, A=2. After
		// setCreditMap(null) this call throws NullPointerException.
		this.creditMap.put(type, code);
	}

	/**
	 * 企业名称
	 *
	 * */
	public String getEnterpriseName() {
		return enterpriseName;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	/**
	 * 获取信用编号Map
	 * 信用类型加信用编号
	 * */
	public Map<String, String> getCreditMap() {
		// Returns the held map itself, so changes made through it show up in this request.
		return creditMap;
	}

	public void setCreditMap(Map<String, String> creditMap) {
		// Replaces the whole map, so entries added earlier with addCreditMap are dropped; the
		// passed map is kept by reference, not copied.
		this.creditMap = creditMap;
	}

}
