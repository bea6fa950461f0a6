/*
 * Server response giving a key state string and a lock time as a long, with errCode and errMsg
 * inherited from MsspResponseBase.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

public class GetKeyStateResponse extends MsspResponseBase {

	private String state;
	private long lockTime;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public long getLockTime() {
		return lockTime;
	}

	public void setLockTime(long lockTime) {
		this.lockTime = lockTime;
	}
}
