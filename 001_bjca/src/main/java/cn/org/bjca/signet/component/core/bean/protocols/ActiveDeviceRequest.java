/*
 * Request body for device activation, pairing the app ID and device info with the user's identity,
 * a user type string and enterprise info. Each field starts null and has plain accessors with no
 * checks. UserInfo and EnterpriseInfo carry the same name, ID, ID type and org values that
 * SignetWebReqAdapter.activeDevice takes from page JSON into a Bundle.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import cn.org.bjca.signet.component.core.bean.params.DeviceInfo;
import cn.org.bjca.signet.component.core.bean.params.EnterpriseInfo;
import cn.org.bjca.signet.component.core.bean.params.UserInfo;

public class ActiveDeviceRequest {

	private String appId;
	private DeviceInfo deviceInfo;
	private UserInfo userInfo;
	private String userType;
	private EnterpriseInfo enterpriseInfo;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public EnterpriseInfo getEnterpriseInfo() {
		return enterpriseInfo;
	}

	public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
		this.enterpriseInfo = enterpriseInfo;
	}
}
