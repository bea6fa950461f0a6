/*
 * A RequestBase whose second constructor sets the access token at creation.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

public class MsspRequestAuthBase extends RequestBase {

	public MsspRequestAuthBase() {
	}

	public MsspRequestAuthBase(String accessToken) {
		setAccessToken(accessToken);
	}

}
