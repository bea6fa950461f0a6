/*
 * Extends CloudRespMessage with a list of UserSignInfoMessage entries that is null until set.
 * Every inherited field and getStatusInfo work unchanged.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.util.List;

public class ContractCloudRespMessage extends CloudRespMessage{
	private static final long serialVersionUID = -4391533494997033172L;
	private  List<UserSignInfoMessage>  userSignInfoList;

	public List<UserSignInfoMessage> getUserSignInfoList() {
		return userSignInfoList;
	}

	public void setUserSignInfoList(List<UserSignInfoMessage> userSignInfoList) {
		this.userSignInfoList = userSignInfoList;
	}
}
