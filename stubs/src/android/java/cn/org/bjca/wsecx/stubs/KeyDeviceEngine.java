/*
 * Stand-in for the vendor key-device engines that WSecurityEngineDeal names only as strings: the Bluetooth keys
 * LMWirelessImpl and CcoreWirelessImpl, the OTG key SynoWirelessImpl and the SD cards TjsdAdaptorImpl and
 * ZfWirelessImpl. The key in the device is the soft token of this phone. A Bluetooth key is found as one device
 * named after its engine, must be connected before login, and tells its listener when it connects or disconnects;
 * the other media count as inserted.
 */
package cn.org.bjca.wsecx.stubs;

import android.content.Context;

import cn.org.bjca.wsecx.interfaces.BJCAWirelessInfo;
import cn.org.bjca.wsecx.interfaces.BJCAWirelessInterface;
import cn.org.bjca.wsecx.interfaces.BluetoothKeyListener;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.soft.SoftWSecurityEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyDeviceEngine extends SoftWSecurityEngine {

	private final String implName;
	private final boolean bluetooth;
	private boolean connected;
	private BluetoothKeyListener listener;

	public KeyDeviceEngine(String implName) {
		this.implName = implName;
		bluetooth = "LMWirelessImpl".equals(implName) || "CcoreWirelessImpl".equals(implName);
		connected = !bluetooth;
	}

	private String address() {
		return implName + "-0001";
	}

	@Override
	public List<Map<String, String>> findDevices() {
		List<Map<String, String>> devices = new ArrayList<Map<String, String>>();
		if (bluetooth) {
			Map<String, String> device = new HashMap<String, String>();
			device.put("DEVICE_NAME", implName);
			device.put("DEVICE_ADDRESS", address());
			devices.add(device);
		}
		return devices;
	}

	@Override
	public int connectDevice(String deviceName, String pin) {
		if (!bluetooth || !address().equals(deviceName)) {
			return BJCAWirelessInfo.ErrorInfo.DEVICE_UNFOUND;
		}
		connected = true;
		if (listener != null) {
			listener.onKeyConnected(implName, deviceName);
		}
		return BJCAWirelessInterface.SUCESS;
	}

	@Override
	public boolean disconnectDevice() {
		if (!bluetooth || !connected) {
			return false;
		}
		connected = false;
		if (listener != null) {
			listener.onKeyDisConnected(implName, address());
		}
		return true;
	}

	@Override
	public void register(Context context, BluetoothKeyListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean isConnect() {
		return connected;
	}

	@Override
	public int login(String strPin) throws WSecurityEngineException {
		if (!connected) {
			return BJCAWirelessInfo.ErrorInfo.DEVICE_UNFOUND;
		}
		return super.login(strPin);
	}
}
