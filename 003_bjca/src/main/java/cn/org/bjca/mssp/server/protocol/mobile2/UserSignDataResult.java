/*
 * Pairs a sign-data job ID with a serverSignData string. Both are stored as given, and no link
 * between them is checked.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

public class UserSignDataResult {
	private String signDataJobID;
	private String serverSignData;

	public String getSignDataJobID() {
		return signDataJobID;
	}

	public void setSignDataJobID(String signDataJobID) {
		this.signDataJobID = signDataJobID;
	}

	public String getServerSignData() {
		return serverSignData;
	}

	public void setServerSignData(String serverSignData) {
		this.serverSignData = serverSignData;
	}
}
