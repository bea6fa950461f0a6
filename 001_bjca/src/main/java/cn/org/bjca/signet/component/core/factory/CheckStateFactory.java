/*
 * Eagerly created singleton that copies the error fields and USER_STATE_CODE from the shared
 * result map into a new UserStateResult on each call. A missing error entry becomes the text
 * "null", while a missing state code stays null.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.UserStateResult;

public class CheckStateFactory {

	private static CheckStateFactory instance = new CheckStateFactory();

	public static CheckStateFactory getInstance() {
		return instance;
	}

	public UserStateResult createStateResult() {
		UserStateResult result = new UserStateResult();
		result.setErrCode(String.valueOf(SignetResultFactory.resultMap.get("ERR_CODE")));
		result.setErrMsg(String.valueOf(SignetResultFactory.resultMap.get("ERR_MSG")));
		result.setUserStateCode((String) SignetResultFactory.resultMap.get("USER_STATE_CODE"));
		return result;
	}
}
