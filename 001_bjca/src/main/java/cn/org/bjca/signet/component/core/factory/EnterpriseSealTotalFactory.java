/*
 * Singleton that builds an EnterpriseSealTotalInfo from the shared result map. It reads the same
 * name key as EnterpriseSealBaseFactory, but takes the seal list from ENTERPRISE_SEAL_TOTAL
 * instead of ENTERPRISE_SEAL_LIST.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.params.EnterpriseSeal;
import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealTotalInfo;
import java.util.List;

public class EnterpriseSealTotalFactory {

	private static EnterpriseSealTotalFactory instance = new EnterpriseSealTotalFactory();

	public static EnterpriseSealTotalFactory getInstance() {
		return instance;
	}

	public EnterpriseSealTotalInfo createEnterpriseTotalInfo() {
		EnterpriseSealTotalInfo result = new EnterpriseSealTotalInfo();
		result.setErrCode(String.valueOf(SignetResultFactory.resultMap.get("ERR_CODE")));
		result.setErrMsg(String.valueOf(SignetResultFactory.resultMap.get("ERR_MSG")));
		result.setEnterpriseName((String) SignetResultFactory.resultMap.get("ENTERPRISE_NAME"));
		// If nothing wrote ENTERPRISE_SEAL_TOTAL, the list is null even when ENTERPRISE_SEAL_LIST
		// is set.
		result.setList((List<EnterpriseSeal>) SignetResultFactory.resultMap.get("ENTERPRISE_SEAL_TOTAL"));
		return result;
	}
}
