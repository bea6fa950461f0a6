/*
 * Singleton that copies document results from the shared result map into a DocuInfoResult: the
 * error fields, the document URL and status, the seal location and the personal seal image.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.DocuInfoResult;

public class DocuInfoFactory {

	private static DocuInfoFactory instance = new DocuInfoFactory();

	public static DocuInfoFactory getInstance() {
		return instance;
	}

	public DocuInfoResult createDocuInfoResult() {
		DocuInfoResult result = new DocuInfoResult();
		result.setErrCode(String.valueOf(SignetResultFactory.resultMap.get("ERR_CODE")));
		result.setErrMsg(String.valueOf(SignetResultFactory.resultMap.get("ERR_MSG")));
		result.setDocuURL((String) SignetResultFactory.resultMap.get("DOCU_URL"));
		result.setDocuStatus((String) SignetResultFactory.resultMap.get("DOCU_STATUS"));
		// Only this key comes from a SignetResultFactory constant rather than a string literal.
		result.setLocation((String) SignetResultFactory.resultMap.get(SignetResultFactory.SEAL_LOCATION));
		result.setPersionSingImage((String) SignetResultFactory.resultMap.get("DOCU_SEAL_IMAGE"));
		return result;
	}
}
