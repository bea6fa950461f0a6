/*
 * OCR settings: an int retry count that defaults to 0, and the list of ID card types, which is
 * null until set.
 */
package cn.org.bjca.signet.component.core.bean.params;

import java.util.List;

public class OcrConfig {

	private int ocrRetryTime;
	private List<IdCardTypeInfo> idcardType;

	public int getOcrRetryTime() {
		return ocrRetryTime;
	}

	public void setOcrRetryTime(int ocrRetryTime) {
		this.ocrRetryTime = ocrRetryTime;
	}

	public List<IdCardTypeInfo> getIdcardType() {
		return idcardType;
	}

	public void setIdcardType(List<IdCardTypeInfo> idcardType) {
		this.idcardType = idcardType;
	}
}
