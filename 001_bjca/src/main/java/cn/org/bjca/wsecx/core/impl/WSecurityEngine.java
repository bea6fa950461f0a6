/*
 * Base engine that keeps the device handle, the Bluetooth handle and the container config, and
 * tracks its own login state on top of the device's login. Subclasses supply environment setup,
 * container selection, device discovery and connection. The login, logout and finalize calls here
 * need bacaInterface to be set first, and their error messages point to setEnv or init for that.
 * Each of the five load methods builds its facade once, from the bacaInterface and config held at
 * that first call, and returns the same object afterwards, so those facades share the device
 * handle and the login flag kept in config.
 */
package cn.org.bjca.wsecx.core.impl;

import android.content.Context;

import cn.org.bjca.wsecx.interfaces.BJCABLEWirelessInterface;
import cn.org.bjca.wsecx.interfaces.BJCAWirelessInterface;
import cn.org.bjca.wsecx.interfaces.BluetoothKeyListener;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.IWSecurityEngine;
import cn.org.bjca.wsecx.outter.WSecXAppInterface;
import cn.org.bjca.wsecx.outter.WSecXCertContainerInterface;
import cn.org.bjca.wsecx.outter.WSecXCounterSignerInterface;
import cn.org.bjca.wsecx.outter.WSecXDataInterface;
import cn.org.bjca.wsecx.outter.WSecXDevicePinInterface;
import cn.org.bjca.wsecx.outter.res.ContainerConfig;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public abstract class WSecurityEngine implements IWSecurityEngine
{

	protected BJCAWirelessInterface bacaInterface = null;

	protected BJCABLEWirelessInterface bleInterface = null;
	
	protected ContainerConfig config;

	/**
	 * Cached facades, created lazily by the matching load method and null until first requested.
	 */
	private WSecXAppInterface appInterface = null;

	private WSecXCertContainerInterface containerInterface = null;

	private WSecXDevicePinInterface devicePinInterface = null;

	private WSecXDataInterface dataInterface = null;

	private WSecXCounterSignerInterface counterSignerInterface = null;
	
	protected abstract void loadContext() throws WSecurityEngineException;
	
	@Override
	public int login(String strPin) throws WSecurityEngineException
	{
		// A null PIN returns code 1020, while a missing config raises the same code as an
		// exception.
		if (strPin == null) return 1020;

		if (config == null) {
			throw new WSecurityEngineException(1020,"login ContainerConfig 为空");
		}
		if (bacaInterface == null) {
			throw new WSecurityEngineException(1010, "请先执行 setEnv 初始化");
		}
		int nResult = bacaInterface.login(strPin);
		// Only an exact 0 marks the config as logged in; positive device codes are passed back
		// unchanged without setting the flag.
		if (nResult == 0) config.setLogin(true);
		// negative device results are mapped to engine error codes
		if (nResult < 0 ) {
			if (nResult == -1) {
				return 1009;
			}else if (nResult == -2) {
				return 1008;
			}
			// Any other negative value, for example -5, becomes 1006.
			return 1006;
		}
		return nResult;
	}
	
	@Override
	public boolean isLogin()
	{
		if ((config != null) && (bacaInterface != null)) {
			try {
				// A missing or empty container list, an unset alias, or any exception from the
				// device all count as not logged in, whatever the stored flag says.
				List containers = bacaInterface.getContainerList();
				if (containers == null || containers.size() == 0) {
					return false;
				}
				if (config.getContainerAlias() == null) {
					return false;
				}
			} catch (Exception e) {
				return false;
			}
			return this.config.isLogin(); 
		}
		return false;
	}
	
	@Override
	public boolean logout() throws WSecurityEngineException
	{
		if (bacaInterface == null) {
			throw new WSecurityEngineException(1010, "请先执行 init 初始化");
		}
		// The flag is cleared before the device call, so it stays false even when the device
		// logout returns false or throws.
		this.config.setLogin(false);
		return bacaInterface.logout();
	}

	@Override
	public boolean finalizeEvn() throws WSecurityEngineException
	{
		if (bacaInterface == null) {
			throw new WSecurityEngineException(1010, "请先执行 init 初始化");
		}
		// Finalizing also drops the login flag before the device environment is torn down.
		this.config.setLogin(false);
		return bacaInterface.finalizeEnv();
	}

	@Override
	public abstract void setContainerName(String aliasName);
	
	@Override
	public abstract Vector<String> getContainerList() throws WSecurityEngineException;

	@Override
	public abstract String getDeviceInfo(int nDeviceInfoIdx) throws WSecurityEngineException;
	
	@Override
	public abstract int setEnv(Context context) throws WSecurityEngineException;

	@Override
	public WSecXAppInterface loadWSecXAppInterface() 
	{
		if (appInterface == null) {
			appInterface = new WSecXAppInterfaceImpl(bacaInterface, config);
		}
		return appInterface;
	}

	@Override
	public WSecXCertContainerInterface loadWSecXCertContainerInterface()
	{
		if (containerInterface == null) {
			containerInterface = new WSecXCertContainerInterfaceImpl(bacaInterface, config);
		}
		return containerInterface;
	}

	@Override
	public WSecXDevicePinInterface loadWSecXDevicePinInterface()
	{
		if (devicePinInterface == null) {
			devicePinInterface = new WSecXDevicePinInterfaceImpl(bacaInterface, config);
		}
		return devicePinInterface;
	}

	@Override
	public WSecXDataInterface loadWSecXDataInterface()
	{
		if (dataInterface == null) {
			dataInterface = new WSecXDataInterfaceImpl(bacaInterface, config);
		}
		return dataInterface;
	}

	@Override
	public WSecXCounterSignerInterface loadWSecXCounterSignerInterface()
	{
		if (counterSignerInterface == null) {
			counterSignerInterface = new WSecXCounterSignerInterfaceImpl(bacaInterface, config);
		}
		return counterSignerInterface;
	}
	
	@Override
	public abstract List<Map<String, String>> findDevices();
	
	@Override
	public abstract int connectDevice(String deviceName, String pin);
	
	@Override
	public abstract boolean disconnectDevice();

	@Override
	public abstract void register(Context context, BluetoothKeyListener listener);
}
