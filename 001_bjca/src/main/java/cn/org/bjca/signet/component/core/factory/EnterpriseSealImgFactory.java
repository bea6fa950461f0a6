/*
 * Singleton that wraps the error fields and the ENTERPRISE_SEAL_IMAGE entry of the shared result
 * map in an EnterpriseSealImg. EnterpriseSealImgRunnable writes that entry as the image string the
 * server returned.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealImg;

public class EnterpriseSealImgFactory {

	private static EnterpriseSealImgFactory instance = new EnterpriseSealImgFactory();

	public static EnterpriseSealImgFactory getInstance() {
		return instance;
	}

	public EnterpriseSealImg createEnterpriseSealImgResult() {
		EnterpriseSealImg result = new EnterpriseSealImg();
		result.setErrCode(String.valueOf(SignetResultFactory.resultMap.get("ERR_CODE")));
		result.setErrMsg(String.valueOf(SignetResultFactory.resultMap.get("ERR_MSG")));
		result.setSealImage((String) SignetResultFactory.resultMap.get("ENTERPRISE_SEAL_IMAGE"));
		return result;
	}
}
