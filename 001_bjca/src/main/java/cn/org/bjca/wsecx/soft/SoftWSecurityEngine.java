/*
 * Soft-certificate engine whose device discovery and connection methods are stubs, with the store
 * reached through SoftWirelessImpl. The constructor sets the inherited bacaInterface and config
 * fields. Choosing a container writes the alias into config, and listing containers first fills in
 * a default alias.
 */
package cn.org.bjca.wsecx.soft;

import android.content.Context;

import cn.org.bjca.wsecx.core.impl.WSecurityEngine;
import cn.org.bjca.wsecx.interfaces.BJCAWirelessInfo;
import cn.org.bjca.wsecx.interfaces.BJCAWirelessInterface;
import cn.org.bjca.wsecx.interfaces.BluetoothKeyListener;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.res.ContainerConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 软证书引擎，密钥与证书保存在本机数据库中
 */
public class SoftWSecurityEngine extends WSecurityEngine {

	public SoftWSecurityEngine() {
		bacaInterface = new SoftWirelessImpl();
		config = new ContainerConfig(BJCAWirelessInterface.SOFT);
	}

	/**
	 * 未设置容器别名时选用第一个容器
	 */
	@Override
	protected void loadContext() throws WSecurityEngineException {
		// An alias that is already set is kept. With an empty list, the alias stays null.
		if (config.getContainerAlias() == null) {
			Vector<String> containers = bacaInterface.getContainerList();
			if (containers.size() > 0) {
				config.setContainerAlias(containers.get(0));
			}
		}
	}

	@Override
	public void setContainerName(String aliasName) {
		config.setContainerAlias(aliasName);
	}

	@Override
	public Vector<String> getContainerList() throws WSecurityEngineException {
		// loadContext runs first, so listing also picks the first container when none is selected.
		// The list is fetched twice as a result.
		loadContext();
		return bacaInterface.getContainerList();
	}

	@Override
	public String getDeviceInfo(int nDeviceInfoIdx) throws WSecurityEngineException {
		return bacaInterface.getDeviceInfo(nDeviceInfoIdx);
	}

	@Override
	public int setEnv(Context context) throws WSecurityEngineException {
		return bacaInterface.setEnv(context);
	}

	@Override
	public List<Map<String, String>> findDevices() {
		return new ArrayList<Map<String, String>>();
	}

	@Override
	public int connectDevice(String deviceName, String pin) {
		// With no external device, connection always reports DEVICE_UNFOUND, while isConnect below
		// returns true.
		return BJCAWirelessInfo.ErrorInfo.DEVICE_UNFOUND;
	}

	@Override
	public boolean disconnectDevice() {
		return false;
	}

	@Override
	public void register(Context context, BluetoothKeyListener listener) {
	}

	@Override
	public ContainerConfig getContainerConfig() {
		return config;
	}

	@Override
	public void setContainerConfig(ContainerConfig config) {
		// Replaces the config object, whereas setContainerName changes the current one in place.
		this.config = config;
	}

	@Override
	public boolean isConnect() {
		return true;
	}
}
