/*
 * Request bean extending MsspRequestAuthBase that pairs a taskID with raw signData bytes.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

public class UserSignDocuFinishRequest extends MsspRequestAuthBase{

	private String taskID;

	/**
	 * The array is held by reference in both directions, so the caller and this bean share the
	 * same bytes.
	 */
	private byte[] signData;

	public UserSignDocuFinishRequest() {
	}

	/**
	 * Passes userID straight to the MsspRequestAuthBase constructor, while the no-argument
	 * constructor above leaves the superclass to its own default constructor.
	 */
	public UserSignDocuFinishRequest(String userID) {
		super(userID);
	}

	public String getTaskID() {
		return taskID;
	}

	public void setTaskID(String taskID) {
		this.taskID = taskID;
	}

	public byte[] getSignData() {
		return signData;
	}

	public void setSignData(byte[] signData) {
		this.signData = signData;
	}
}
