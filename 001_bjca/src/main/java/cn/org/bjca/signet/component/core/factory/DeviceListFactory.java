/*
 * Singleton that turns the shared result map into a BindDeviceListResult: the error fields as
 * strings, plus DEVICE_LIST cast to a list of DeviceInfo.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.params.DeviceInfo;
import cn.org.bjca.signet.component.core.bean.results.BindDeviceListResult;
import java.util.List;

public class DeviceListFactory {

	private static DeviceListFactory instance = new DeviceListFactory();

	public static DeviceListFactory getInstance() {
		return instance;
	}

	public BindDeviceListResult createDeviceListResult() {
		BindDeviceListResult result = new BindDeviceListResult();
		result.setErrCode(String.valueOf(SignetResultFactory.resultMap.get("ERR_CODE")));
		result.setErrMsg(String.valueOf(SignetResultFactory.resultMap.get("ERR_MSG")));
		// The generic cast is unchecked, so a wrongly typed list only fails later, when an element
		// is read as DeviceInfo.
		result.setDeviceList((List<DeviceInfo>) SignetResultFactory.resultMap.get("DEVICE_LIST"));
		return result;
	}
}
