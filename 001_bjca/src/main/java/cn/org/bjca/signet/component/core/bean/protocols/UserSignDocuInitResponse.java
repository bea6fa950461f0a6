/*
 * Response to a document signing init call, giving a task ID, a signing algorithm name and a hash
 * alongside the inherited errCode and errMsg.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

public class UserSignDocuInitResponse extends MsspResponseBase {

	private String taskID;
	private String signAlgo;
	private String hash;

	public String getTaskID() {
		return taskID;
	}

	public void setTaskID(String taskID) {
		this.taskID = taskID;
	}

	public String getSignAlgo() {
		return signAlgo;
	}

	public void setSignAlgo(String signAlgo) {
		this.signAlgo = signAlgo;
	}

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}
}
