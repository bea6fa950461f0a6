/*
 * Wraps an array of ID card types, the array form of OcrConfig's list.
 */
package cn.org.bjca.signet.component.core.bean.params;

public class PageIdCardType {

	private IdCardTypeInfo[] idcardType;

	public IdCardTypeInfo[] getIdcardType() {
		return idcardType;
	}

	public void setIdcardType(IdCardTypeInfo[] idcardType) {
		this.idcardType = idcardType;
	}
}
