/*
 * One ID card type, a type value and its name; OcrConfig and PageIdCardType hold collections of
 * these.
 */
package cn.org.bjca.signet.component.core.bean.params;

public class IdCardTypeInfo {

	private String type;
	private String name;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
