/*
 * Result carrying one enterprise seal image string with the base error code and message.
 */
package cn.org.bjca.signet.component.core.bean.results;

public class EnterpriseSealImg extends SignetBaseResult {

	private String sealImage;

	public String getSealImage() {
		return sealImage;
	}

	public void setSealImage(String sealImage) {
		this.sealImage = sealImage;
	}
}
