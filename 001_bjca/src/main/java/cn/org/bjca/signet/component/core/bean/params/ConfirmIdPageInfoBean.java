/*
 * Holds what the ID confirmation page submits; onSubmitIDInfo parses it from JSON, reads name and
 * cardNum, and treats a null name as a failed attempt.
 */
package cn.org.bjca.signet.component.core.bean.params;

public class ConfirmIdPageInfoBean {

	private String name;
	private String cardNum;
	private String period;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCardNum() {
		return cardNum;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}
}
