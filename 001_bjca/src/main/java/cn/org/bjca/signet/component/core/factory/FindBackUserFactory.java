/*
 * Singleton that copies a find-back outcome from the shared result map into a FindBackUserResult:
 * the error fields plus the USER_MSSPID and USER_MOBILE entries.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.FindBackUserResult;

public class FindBackUserFactory {

	private static FindBackUserFactory instance = new FindBackUserFactory();

	public static FindBackUserFactory getInstance() {
		return instance;
	}

	public FindBackUserResult createFindBackUserResult() {
		FindBackUserResult result = new FindBackUserResult();
		result.setErrCode(String.valueOf(SignetResultFactory.resultMap.get("ERR_CODE")));
		result.setErrMsg(String.valueOf(SignetResultFactory.resultMap.get("ERR_MSG")));
		// RegResultFactory reads these same keys, so whichever operation wrote them last decides
		// the values.
		result.setMsspID((String) SignetResultFactory.resultMap.get("USER_MSSPID"));
		result.setMobile((String) SignetResultFactory.resultMap.get("USER_MOBILE"));
		return result;
	}
}
