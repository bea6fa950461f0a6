/*
 * Result listing bound devices, each a local DeviceInfo, plus the error code and message from
 * SignetBaseResult.
 */
package cn.org.bjca.signet.component.core.bean.results;

import cn.org.bjca.signet.component.core.bean.params.DeviceInfo;
import java.util.List;

public class BindDeviceListResult extends SignetBaseResult {

	private List<DeviceInfo> deviceList;

	public List<DeviceInfo> getDeviceList() {
		return deviceList;
	}

	public void setDeviceList(List<DeviceInfo> deviceList) {
		this.deviceList = deviceList;
	}
}
