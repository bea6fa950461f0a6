/*
 * Serializable record for one signed item sent back to a client: a serial number, a file
 * identifier, an mssp sign id, a data string and raw PDF bytes. The static factory fills every
 * field except the PDF bytes, which are set separately and kept out of Jackson JSON.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public class ClientSignBean implements Serializable{
	private static final long serialVersionUID = 4623356323705850552L;
	/*
	 * 流水号
	 */
	private String signUniqueId;
	/*
	 * 文件唯一标识
	 */
	private String fileUniqueId;
	private String msspSignId;
	private byte[]  pdfBty;

	private String data; 
	
	/**
	 * The argument order differs from the field order: file id, data, mssp sign id, then serial
	 * id. All four are Strings, so swapped arguments still compile.
	 */
	public static ClientSignBean createClientSignBean(String fileUniqueId,String data,String msspSignId,String signUniqueId){
		ClientSignBean clientSignBean=new  ClientSignBean();
		clientSignBean.setData(data);
		clientSignBean.setFileUniqueId(fileUniqueId);
		clientSignBean.setMsspSignId(msspSignId);
		clientSignBean.setSignUniqueId(signUniqueId);
		return clientSignBean;
	}

	public String getSignUniqueId() {
		return signUniqueId;
	}
	public void setSignUniqueId(String signUniqueId) {
		this.signUniqueId = signUniqueId;
	}
	
	/**
	 * Jackson leaves the PDF byte array out of this bean's JSON, so those bytes move only in
	 * memory or through Java serialization.
	 */
	@JsonIgnore
	public byte[] getPdfBty() {
		return pdfBty;
	}
	public void setPdfBty(byte[] pdfBty) {
		this.pdfBty = pdfBty;
	}
	public String getMsspSignId() {
		return msspSignId;
	}
	public void setMsspSignId(String msspSignId) {
		this.msspSignId = msspSignId;
	}

	public String getFileUniqueId() {
		return fileUniqueId;
	}

	public void setFileUniqueId(String fileUniqueId) {
		this.fileUniqueId = fileUniqueId;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
	
	
}
