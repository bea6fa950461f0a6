/*
 * Static facade over one current engine and one bound device. init must run first, because it sets
 * the engine and the Context that saveBinderInfo needs; connect, findDevices and unBindDevice fail
 * before it. connect records a registered device in memory and in SharedPreferences,
 * getBinderDevice reloads that record after a restart, and unBindDevice replaces it with the ##
 * marker.
 */
package cn.org.bjca.wsecx.outter;

import android.content.Context;

import cn.org.bjca.wsecx.interfaces.BJCAWirelessInterface;
import cn.org.bjca.wsecx.interfaces.ConnectionDevice;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.encoder.Base64;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 安全引擎入口，保存当前引擎与已绑定的介质设备
 */
public class WSecurityEnginePackage {

	private static IWSecurityEngine engine = null;

	private static ConnectionDevice binderDevice = null;

	private static Context context = null;

	/**
	 * 初始化软证书引擎
	 */
	public static int init(Context context) throws WSecurityEngineException {
		return init(context, "SoftWirelessImpl", true);
	}

	/**
	 * @return 0为成功，-1为失败
	 */
	public static int init(Context context, String keyType, boolean isNeedSend) throws WSecurityEngineException {
		IWSecurityEngine newEngine = WSecurityEngineDeal.getInstance(keyType);
		// On failure, the previously installed engine and context stay in place.
		if (newEngine.setEnv(context) != BJCAWirelessInterface.SUCESS) {
			return -1;
		}
		engine = newEngine;
		WSecurityEnginePackage.context = context;
		return 0;
	}

	/**
	 * @return 1为成功
	 */
	public static int connect(ConnectionDevice device, boolean register) throws WSecurityEngineException {
		int result = engine.connectDevice(device.getConnectionID(), device.getConnectPwd());
		if (result == BJCAWirelessInterface.SUCESS && register) {
			Vector<String> containers = engine.getContainerList();
			// With no containers, alias and cert keep their defaults, but the device is still
			// bound and saved.
			if (containers.size() > 0) {
				device.setAlias(containers.get(0));
				device.setCert(engine.loadWSecXAppInterface().getCert(containers.get(0), 2));
			}
			byte[] picture = engine.loadWSecXDataInterface().readData("ESEAL");
			// The picture is stored as Base64 text, or as an empty string when the ESEAL record is
			// absent.
			device.setPicBase(picture == null ? "" : Base64.encode(picture));
			binderDevice = device;
			saveBinderInfo(device.toString());
		}
		return result;
	}

	public static IWSecurityEngine getConstainer() {
		return engine;
	}

	public static List<ConnectionDevice> findDevices() {
		List<ConnectionDevice> devices = new ArrayList<ConnectionDevice>();
		for (Map<String, String> device : engine.findDevices()) {
			// Discovery yields only the address, so the factory ID and password stay null.
			devices.add(new ConnectionDevice(null, device.get("DEVICE_ADDRESS"), null));
		}
		return devices;
	}

	/**
	 * 已绑定的设备；重启后未连接时取保存的绑定信息，直到 unBindDevice
	 */
	public static ConnectionDevice getBinderDevice() {
		if (binderDevice == null && context != null) {
			// ## is both the default and the unbind marker, and means no device is bound. It would
			// otherwise split into three empty fields.
			String info = context.getSharedPreferences("bjcaInfo", Context.MODE_PRIVATE).getString("bjcaInfo", "##");
			binderDevice = "##".equals(info) ? null : ConnectionDevice.getConnectionDevice(info);
		}
		return binderDevice;
	}

	public static boolean unBindDevice() {
		binderDevice = null;
		saveBinderInfo("##");
		return true;
	}

	private static void saveBinderInfo(String info) {
		context.getSharedPreferences("bjcaInfo", Context.MODE_PRIVATE).edit().putString("bjcaInfo", info).commit();
	}
}
