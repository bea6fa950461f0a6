/*
 * Maps an implementation name to an engine instance. The soft name gives SoftWSecurityEngine, each
 * listed device name gives a KeyDeviceEngine built with that name, and any other name throws.
 */
package cn.org.bjca.wsecx.outter;

import cn.org.bjca.wsecx.interfaces.BJCAWirelessInfo;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.soft.SoftWSecurityEngine;
import cn.org.bjca.wsecx.stubs.KeyDeviceEngine;

import java.util.Arrays;
import java.util.List;

/**
 * 按介质实现名创建安全引擎
 */
public class WSecurityEngineDeal {

	private static final List<String> DEVICE_IMPLS = Arrays.asList("SynoWirelessImpl", "LMWirelessImpl",
			"CcoreWirelessImpl", "TjsdAdaptorImpl", "ZfWirelessImpl");

	public static IWSecurityEngine getInstance(String implName) throws WSecurityEngineException {
		if ("SoftWirelessImpl".equals(implName)) {
			return new SoftWSecurityEngine();
		}
		if (DEVICE_IMPLS.contains(implName)) {
			return new KeyDeviceEngine(implName);
		}
		// A null or unknown name ends up here, since neither check matches null.
		throw new WSecurityEngineException(BJCAWirelessInfo.ErrorInfo.INSTANCE_BJCA_WIRELESS_INTERFACE_ERROR, "没有匹配的介质实现:" + implName);
	}
}
