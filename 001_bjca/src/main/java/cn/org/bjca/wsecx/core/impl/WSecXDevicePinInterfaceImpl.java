/*
 * Forwards PIN changes, device unlock, device initialization and container deletion to
 * BJCAWirelessInterface after null checks, passing the backend's status codes through unchanged.
 * Only initDevice reads the shared ContainerConfig, where device types 1 and 2 return without
 * calling the backend.
 */
package cn.org.bjca.wsecx.core.impl;

import cn.org.bjca.wsecx.interfaces.BJCAWirelessInterface;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.WSecXDevicePinInterface;
import cn.org.bjca.wsecx.outter.res.ContainerConfig;

public class WSecXDevicePinInterfaceImpl implements WSecXDevicePinInterface {
	private BJCAWirelessInterface wirelessInterface;
	private ContainerConfig config;

	public WSecXDevicePinInterfaceImpl(BJCAWirelessInterface wirelessInterface, ContainerConfig config) {
		this.wirelessInterface = wirelessInterface;
		this.config = config;
	}

	/**
	 * A null old or new PIN fails with 1020; otherwise the backend's return code is passed through
	 * unchanged.
	 */
	public int modifyUserPin(String oldUserpinValue, String newUserpinValue)	throws WSecurityEngineException {
		if (oldUserpinValue == null || newUserpinValue == null) {
			throw new WSecurityEngineException(1020, "参数输入为空 " + "oldUserPin");
		} else {
			return wirelessInterface.modifyUserPin(oldUserpinValue, newUserpinValue);
		}
	}

	public int modifyAdminPin(String oldAdminPinValue, String newAdminPinValue) {
		if (oldAdminPinValue == null || newAdminPinValue == null) {
			throw new WSecurityEngineException(1020, "参数输入为空 " + "newAdminPin");
		} else {
			return wirelessInterface.modifyAdminPin(oldAdminPinValue, newAdminPinValue);
		}
	}

	/**
	 * A null admin PIN or a null new user PIN fails with 1020.
	 */
	public int unLockDevice(String adminPinValue, String newUserpinValue) throws WSecurityEngineException {
		if (adminPinValue == null || newUserpinValue == null) {
			throw new WSecurityEngineException(1020, "unLockDevice参数输入为空 " + "userPin");
		} else {
			return wirelessInterface.unLockDevice(adminPinValue, newUserpinValue);
		}
	}

	/**
	 * A null new user PIN, or a retry count below 1, fails with 1020 before the device type is
	 * read; label and the old admin PIN may be null. Example: maxRetryCount 0 fails and 1 passes.
	 */
	public int initDevice(String oldAdminPinValue, String label, String newUserpinValue, int maxRetryCount)	throws WSecurityEngineException {
		if (newUserpinValue == null) {
			throw new WSecurityEngineException(1020, label + "initDevice参数输入为空 " + "userPin" + newUserpinValue);
		} else if (maxRetryCount < 1) {
			throw new WSecurityEngineException(1020, "initDevice参数错误" + "retryNum：" + maxRetryCount);
		} else {
			// device types 1 and 2 skip initialization
			if(config.getDeviceType()==1||config.getDeviceType()==2)
				return 1;
			else
				return wirelessInterface.initDevice(oldAdminPinValue, label, newUserpinValue, maxRetryCount);
		}
	}

	/**
	 * Only a null name is rejected; an empty name is sent to the backend as is, and the container
	 * alias stored in the config is left unchanged.
	 */
	public int deleteContainer(String containerName) throws WSecurityEngineException {
		if (containerName == null) {
			throw new WSecurityEngineException(1020, "deleteContainer参数输入为空");
		} else {
			return wirelessInterface.deleteContainer(containerName);
		}
	}
}
