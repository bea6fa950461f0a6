/*
 * Authenticated request carrying a pin string.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class CheckPinRequest extends MSSPRequestAuthBase {

    private String pin;

    public CheckPinRequest() {
    }

    /**
     * Passes accessToken to the MSSPRequestAuthBase constructor; the no-arg form leaves it to the
     * base default.
     */
    public CheckPinRequest(String accessToken) {
	super(accessToken);
    }

    public String getPin() {
	return pin;
    }

    public void setPin(String pin) {
	this.pin = pin;
    }

}
