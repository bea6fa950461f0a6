/*
 * Serializable record of one server-side item to be signed. It holds document info, ids for the
 * signature and the file, file content, hash data, client signature data, a seal number, a file
 * size, a sign id, a view URL and a pdfSign object. All members are plain accessor pairs with no
 * checks or conversions. num and fileSize are ints that read 0 when unset, and every other field
 * reads null until set.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;

/**
 * 服务端待签名信息
 */

public class ServerDigestMessage implements Serializable {

	private static final long serialVersionUID = 8417067909429577576L;

	/**
	 * 文档信息
	 */
	private DocumentInfo documentInfo;

	/**
	 *	服务端摘要信息ID
	 */
	private String signUniqueId;
	/**
	 * PDF文件ID
	 */
	private String fileUniqueId;
	/**
	 * 文件内容
	 */
	private String fileContent;
	/**
	 * 需要签名的内容，摘要信息
	 */
	private String hashData;
	/**
	 * 本地签名信息
	 */
	private String clientSignData;

	/**
	 *  印章编号
	 */
	private int num;
	/**
	 * Plain int with no unit stated in the code; it reads 0 when never set.
	 */
	private int fileSize;
	/**
	 * 签名ID，与批量/单用户签名请求参数签名信息对应
	 */
	private String msspSignId;

	/**
	 * 文件查看地址
	 */
	private String viewURL;

	
	/**
	 * PDF文件本地签名信息对象
	 */
	Object pdfSign;


	public String getSignUniqueId() {
		return signUniqueId;
	}

	public void setSignUniqueId(String signUniqueId) {
		this.signUniqueId = signUniqueId;
	}

	public String getFileUniqueId() {
		return fileUniqueId;
	}

	public void setFileUniqueId(String fileUniqueId) {
		this.fileUniqueId = fileUniqueId;
	}

	public String getHashData() {
		return hashData;
	}

	public void setHashData(String hashData) {
		this.hashData = hashData;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getClientSignData() {
		return clientSignData;
	}

	public void setClientSignData(String clientSignData) {
		this.clientSignData = clientSignData;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}
	
	public String getMsspSignId() {
		return msspSignId;
	}

	public void setMsspSignId(String msspSignId) {
		this.msspSignId = msspSignId;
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

	public String getFileContent() {
		return fileContent;
	}

	public void setFileContent(String fileContent) {
		this.fileContent = fileContent;
	}

	public Object getPdfSign() {
		// Typed as Object, so callers must cast it to the type they stored; a wrong cast fails at
		// the caller, not here.
		return pdfSign;
	}
	public void setPdfSign(Object pdfSign) {
		this.pdfSign = pdfSign;
	}

}
