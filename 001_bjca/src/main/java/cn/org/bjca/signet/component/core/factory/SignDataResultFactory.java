/*
 * Singleton that turns the shared result map into signing results. Both public methods delegate to
 * the generic fill, which copies the fields common to every SignDataResult. The PIN variant then
 * adds USER_PIN.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.component.core.bean.results.OfflineSignResult;
import cn.org.bjca.signet.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.component.core.bean.results.SignDataResult;
import java.util.List;

public class SignDataResultFactory {

	private static SignDataResultFactory instance = new SignDataResultFactory();

	public static SignDataResultFactory getInstance() {
		return instance;
	}

	public SignDataResult createSignDataResult() {
		return fill(new SignDataResult());
	}

	public SignDataPinResult createSignDataPinResult() {
		SignDataPinResult result = fill(new SignDataPinResult());
		result.setPin((String) SignetResultFactory.resultMap.get("USER_PIN"));
		return result;
	}

	/**
	 * fill is generic, so a subclass instance passes through it and comes back with its own type,
	 * with no cast needed in createSignDataPinResult.
	 */
	private <T extends SignDataResult> T fill(T result) {
		result.setErrCode(String.valueOf(SignetResultFactory.resultMap.get("ERR_CODE")));
		result.setErrMsg(String.valueOf(SignetResultFactory.resultMap.get("ERR_MSG")));
		result.setSignDataJobId((String) SignetResultFactory.resultMap.get("SIGN_DATA_JOB_ID"));
		result.setCert((String) SignetResultFactory.resultMap.get("USER_CERT"));
		result.setSignDataInfos((List<SignDataInfos>) SignetResultFactory.resultMap.get("SIGN_DATA_LIST"));
		// An offline result is attached only when OFFLINE_SIGNATURE is present, and OFFLINE_CERT
		// may still be null inside it. Otherwise setOfflineSignResult is not called at all.
		if (SignetResultFactory.resultMap.get("OFFLINE_SIGNATURE") != null) {
			OfflineSignResult offlineSignResult = new OfflineSignResult();
			offlineSignResult.setCert((String) SignetResultFactory.resultMap.get("OFFLINE_CERT"));
			offlineSignResult.setSignature((String) SignetResultFactory.resultMap.get("OFFLINE_SIGNATURE"));
			result.setOfflineSignResult(offlineSignResult);
		}
		return result;
	}
}
