/*
 * Singleton that turns the shared result map into an EnterpriseSealBaseInfo. It reads
 * ENTERPRISE_NAME and ENTERPRISE_SEAL_LIST, the two entries EnterpriseSealBaseRunnable writes on
 * success, along with the error fields.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.params.EnterpriseSeal;
import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealBaseInfo;
import java.util.List;

public class EnterpriseSealBaseFactory {

	private static EnterpriseSealBaseFactory instance = new EnterpriseSealBaseFactory();

	public static EnterpriseSealBaseFactory getInstance() {
		return instance;
	}

	public EnterpriseSealBaseInfo createEnterpriseSealBaseResult() {
		EnterpriseSealBaseInfo result = new EnterpriseSealBaseInfo();
		result.setErrCode(String.valueOf(SignetResultFactory.resultMap.get("ERR_CODE")));
		result.setErrMsg(String.valueOf(SignetResultFactory.resultMap.get("ERR_MSG")));
		result.setEnterpriseName((String) SignetResultFactory.resultMap.get("ENTERPRISE_NAME"));
		// A missing list stays null rather than empty.
		result.setList((List<EnterpriseSeal>) SignetResultFactory.resultMap.get("ENTERPRISE_SEAL_LIST"));
		return result;
	}
}
