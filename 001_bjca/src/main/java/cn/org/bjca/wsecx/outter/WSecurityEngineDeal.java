package cn.org.bjca.wsecx.outter;

import cn.org.bjca.wsecx.interfaces.BJCAWirelessInfo;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.soft.SoftWSecurityEngine;

/**
 * 按介质实现名创建安全引擎
 */
public class WSecurityEngineDeal {

	public static IWSecurityEngine getInstance(String implName) throws WSecurityEngineException {
		if ("SoftWirelessImpl".equals(implName)) {
			return new SoftWSecurityEngine();
		}
		throw new WSecurityEngineException(BJCAWirelessInfo.ErrorInfo.INSTANCE_BJCA_WIRELESS_INTERFACE_ERROR, "没有匹配的介质实现:" + implName);
	}
}
