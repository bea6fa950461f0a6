/*
 * PIN administration for a device: changing the user and admin PINs, unlocking with the admin PIN
 * and a new user PIN, reinitialising with a label and retry limit, and deleting a container.
 */
package cn.org.bjca.wsecx.outter;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

public interface WSecXDevicePinInterface {

	int modifyUserPin(String oldUserpinValue, String newUserpinValue) throws WSecurityEngineException;

	int modifyAdminPin(String oldAdminPinValue, String newAdminPinValue);

	int unLockDevice(String adminPinValue, String newUserpinValue) throws WSecurityEngineException;

	int initDevice(String oldAdminPinValue, String label, String newUserpinValue, int maxRetryCount) throws WSecurityEngineException;

	int deleteContainer(String containerName) throws WSecurityEngineException;
}
