/*
 * Singleton that builds a RegisterResult from the shared result map: the error fields as strings,
 * plus USER_MSSPID and USER_MOBILE, which are left null when absent.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.RegisterResult;

public class RegResultFactory {

	private static RegResultFactory instance = new RegResultFactory();

	public static RegResultFactory getInstance() {
		return instance;
	}

	public RegisterResult createRegResult() {
		RegisterResult result = new RegisterResult();
		result.setErrCode(String.valueOf(SignetResultFactory.resultMap.get("ERR_CODE")));
		result.setErrMsg(String.valueOf(SignetResultFactory.resultMap.get("ERR_MSG")));
		// FindBackUserFactory reads the same key set; only the result type differs.
		result.setMsspID((String) SignetResultFactory.resultMap.get("USER_MSSPID"));
		result.setMobile((String) SignetResultFactory.resultMap.get("USER_MOBILE"));
		return result;
	}
}
