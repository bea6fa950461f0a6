/*
 * Singleton that assembles a LoginResult from the shared result map: the error fields, user ID,
 * name and certificate, plus SIGN_DATA_LIST cast to a list of SignDataInfos.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.component.core.bean.results.LoginResult;
import java.util.List;

public class LoginResultFactory {

	private static LoginResultFactory instance = new LoginResultFactory();

	public static LoginResultFactory getInstance() {
		return instance;
	}

	public LoginResult createLoginResult() {
		LoginResult result = new LoginResult();
		result.setErrCode(String.valueOf(SignetResultFactory.resultMap.get("ERR_CODE")));
		result.setErrMsg(String.valueOf(SignetResultFactory.resultMap.get("ERR_MSG")));
		result.setMsspID((String) SignetResultFactory.resultMap.get("USER_MSSPID"));
		result.setUserName((String) SignetResultFactory.resultMap.get("USER_NAME"));
		result.setCert((String) SignetResultFactory.resultMap.get("USER_CERT"));
		// SignDataResultFactory reads the same USER_CERT and SIGN_DATA_LIST keys.
		result.setSignDataInfos((List<SignDataInfos>) SignetResultFactory.resultMap.get("SIGN_DATA_LIST"));
		return result;
	}
}
