/*
 * Serializable description of one signature placement on a file. It covers how to find the spot
 * (keyword, rule type, search order, rectangle, location type), how far to shift it, the seal's
 * size and text, and the file's bytes, image bytes and display details. It has only plain getters
 * and setters, and the three byte arrays are hidden from Jackson JSON by @JsonIgnore on their
 * getters. ContractClientSignMessage extends it and replaces signAlgo and locationType with fields
 * of its own.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.List;

public class ClientSignMessage implements Serializable{
	private static final long serialVersionUID = 2083681711218342137L;
	// 文件唯一标识
	private String fileUniqueId;
	// 关键字
	private String keyword;
	/*
	 * 签章区域信息定义
	 */
	private  RectangleBean  rectangleBean;
	// 签章规则类型
	private String ruleType;
	// 移动类型
	private String moveType;
	// 查找顺序
	private String searchOrder;
	// 宽度移动尺寸 默认0	
	private Integer moveSize = 0;
	// 高度移动尺寸 默认0
	private Integer  heightMoveSize = 0;
	// 文件大小
	private  int  fileSize;
	/**
	 * A primitive, so like fileSize above it reads 0 until set.
	 */
	private  int  num;
	
	private  byte[] pdfBty;

	/**
	 * The setters and getters pass these byte arrays by reference without copying, so the caller
	 * and this object share one array.
	 */
	private  byte[] dataBty;
	private  byte[] imageBty;
	
	private  String content;
	private  String viewURL;

	private  DocumentInfo  documentInfo;
	
	private  String signAlgo;
	private  String locationType;
	/**
	 * Package-private, unlike the other fields, and null until set. AnysignRequest's signer list
	 * uses the same AnysignSigner type.
	 */
	List<AnysignSigner> signRuleList;
	/**
	 * Seal size is held as text defaulting to "0". By contrast, moveSize and heightMoveSize above
	 * are boxed Integers defaulting to 0, which a setter can turn into null.
	 */
	private  String sealWidth="0";
	private  String sealHeight="0";
	/*
	 * 签章文字内容
	 */
	private  String signText;
	private RiderBean riderBean;
	
	/**
	 * Boxed, so unlike the int fields it stays null until set, and unboxing it before then throws
	 * NullPointerException.
	 */
	private Integer pxInt;
	
	public Integer getPxInt() {
		return pxInt;
	}

	public void setPxInt(Integer pxInt) {
		this.pxInt = pxInt;
	}

	public RiderBean getRiderBean() {
		return riderBean;
	}

	public void setRiderBean(RiderBean riderBean) {
		this.riderBean = riderBean;
	}

	public String getSignText() {
		return signText;
	}

	public void setSignText(String signText) {
		this.signText = signText;
	}

	@JsonIgnore
	public byte[] getPdfBty() {
		return pdfBty;
	}


	public void setPdfBty(byte[] pdfBty) {
		this.pdfBty = pdfBty;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	

	public String getMoveType() {
		return moveType;
	}


	public void setMoveType(String moveType) {
		this.moveType = moveType;
	}


	public String getSearchOrder() {
		return searchOrder;
	}


	public void setSearchOrder(String searchOrder) {
		this.searchOrder = searchOrder;
	}


	public String getFileUniqueId() {
		return fileUniqueId;
	}
	public void setFileUniqueId(String fileUniqueId) {
		this.fileUniqueId = fileUniqueId;
	}
	public int getFileSize() {
		return fileSize;
	}
	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}
	
	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	/**
	 * Returns null if setMoveSize(null) was called, despite the 0 default; the same holds for
	 * getHeightMoveSize.
	 */
	public Integer getMoveSize() {
		return moveSize;
	}


	public void setMoveSize(Integer moveSize) {
		this.moveSize = moveSize;
	}
	
	public Integer getHeightMoveSize() {
		return heightMoveSize;
	}


	public void setHeightMoveSize(Integer heightMoveSize) {
		this.heightMoveSize = heightMoveSize;
	}
	public RectangleBean getRectangleBean() {
		return rectangleBean;
	}
	public void setRectangleBean(RectangleBean rectangleBean) {
		this.rectangleBean = rectangleBean;
	}
	public String getRuleType() {
		return ruleType;
	}
	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}
	@JsonIgnore
	public byte[] getImageBty() {
		return imageBty;
	}
	public void setImageBty(byte[] imageBty) {
		this.imageBty = imageBty;
	}
	@JsonIgnore
	public byte[] getDataBty() {
		return dataBty;
	}
	public void setDataBty(byte[] dataBty) {
		this.dataBty = dataBty;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getViewURL() {
		return viewURL;
	}
	public void setViewURL(String viewURL) {
		this.viewURL = viewURL;
	}
	public DocumentInfo getDocumentInfo() {
		return documentInfo;
	}
	public void setDocumentInfo(DocumentInfo documentInfo) {
		this.documentInfo = documentInfo;
	}
	public List<AnysignSigner> getSignRuleList() {
		return signRuleList;
	}
	public void setSignRuleList(List<AnysignSigner> signRuleList) {
		this.signRuleList = signRuleList;
	}
	/**
	 * ContractClientSignMessage overrides this getter and its setter with a separate field. On
	 * that subclass, this class's signAlgo field is never written through these methods.
	 */
	public String getSignAlgo() {
		return signAlgo;
	}
	public void setSignAlgo(String signAlgo) {
		this.signAlgo = signAlgo;
	}
	/**
	 * Also overridden in ContractClientSignMessage, where the value defaults to "1" instead of
	 * null.
	 */
	public String getLocationType() {
		return locationType;
	}
	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}
	/**
	 * Returned as text, so numeric use needs parsing, which fails on a non-numeric value.
	 */
	public String getSealWidth() {
		return sealWidth;
	}
	public void setSealWidth(String sealWidth) {
		this.sealWidth = sealWidth;
	}
	public String getSealHeight() {
		return sealHeight;
	}
	public void setSealHeight(String sealHeight) {
		this.sealHeight = sealHeight;
	}
	
	
	
	
}
