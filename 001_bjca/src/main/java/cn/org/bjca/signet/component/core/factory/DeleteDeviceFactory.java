/*
 * Singleton that builds a SignetBaseResult from just the ERR_CODE and ERR_MSG entries of the
 * shared result map; DeleteDeviceRunnable sets both on success.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.SignetBaseResult;

public class DeleteDeviceFactory {

	private static DeleteDeviceFactory instance = new DeleteDeviceFactory();

	public static DeleteDeviceFactory getInstance() {
		return instance;
	}

	public SignetBaseResult createDeleteDevice() {
		SignetBaseResult result = new SignetBaseResult();
		result.setErrCode(String.valueOf(SignetResultFactory.resultMap.get("ERR_CODE")));
		result.setErrMsg(String.valueOf(SignetResultFactory.resultMap.get("ERR_MSG")));
		return result;
	}
}
