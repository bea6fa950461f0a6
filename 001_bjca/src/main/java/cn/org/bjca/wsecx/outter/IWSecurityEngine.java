/*
 * Common contract for the soft-certificate and hardware-key engines. It covers PIN login,
 * container selection, device discovery and connection, access to the app, container, PIN, data
 * and counter-signer operation sets, and a ContainerConfig getter and setter.
 */
package cn.org.bjca.wsecx.outter;

import android.content.Context;

import cn.org.bjca.wsecx.interfaces.BluetoothKeyListener;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.res.ContainerConfig;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public interface IWSecurityEngine {

	int login(String strPin) throws WSecurityEngineException;

	boolean isLogin();

	boolean logout() throws WSecurityEngineException;

	boolean finalizeEvn() throws WSecurityEngineException;

	void setContainerName(String aliasName);

	Vector<String> getContainerList() throws WSecurityEngineException;

	String getDeviceInfo(int nDeviceInfoIdx) throws WSecurityEngineException;

	/**
	 * WSecurityEnginePackage.init treats any result other than BJCAWirelessInterface.SUCESS as
	 * failure and keeps its previous engine.
	 */
	int setEnv(Context context) throws WSecurityEngineException;

	WSecXAppInterface loadWSecXAppInterface();

	WSecXCertContainerInterface loadWSecXCertContainerInterface();

	WSecXDevicePinInterface loadWSecXDevicePinInterface();

	WSecXDataInterface loadWSecXDataInterface();

	WSecXCounterSignerInterface loadWSecXCounterSignerInterface();

	/**
	 * WSecurityEnginePackage.findDevices reads only each map's DEVICE_ADDRESS entry.
	 */
	List<Map<String, String>> findDevices();

	int connectDevice(String deviceName, String pin);

	boolean disconnectDevice();

	void register(Context context, BluetoothKeyListener listener);

	ContainerConfig getContainerConfig();

	void setContainerConfig(ContainerConfig config);

	boolean isConnect();
}
