/*
 * Result returning the user's seal as a signImage string, plus errCode and errMsg.
 */
package cn.org.bjca.signet.component.core.bean.results;

public class UserSealResult extends SignetBaseResult {

	private String signImage;

	public String getSignImage() {
		return signImage;
	}

	public void setSignImage(String signImage) {
		this.signImage = signImage;
	}
}
