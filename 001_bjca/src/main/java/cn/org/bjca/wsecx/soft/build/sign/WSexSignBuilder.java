/*
 * Chooses a signer implementation from an algorithm name or from numeric codes. The string
 * overload maps the name to a code, and the int overload maps the code and hash flag to a concrete
 * IWSexSign.
 */
package cn.org.bjca.wsecx.soft.build.sign;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

public class WSexSignBuilder implements IWSexSignBuilder {

	/**
	 * algSign ： "RSA-1024" 或 "RSA-2048" 使用RSA签名，其他值使用SM2（SM3摘要）
	 * 
	 * algSignFlag ： RSA签名时 1 使用SHA1算法摘要，其他值使用SHA256算法摘要
	 */
	@Override
	public IWSexSign buildSign(String algSign, int algSignFlag) throws WSecurityEngineException {
		// Any name other than the two RSA names, including unknown ones, maps to code 2, which is
		// SM2.
		int signAlgFlag = 0;
		if (algSign.equals("RSA-1024")) {
			signAlgFlag = 1;
		} else if (algSign.equals("RSA-2048")) {
			signAlgFlag = 3;
		} else {
			signAlgFlag = 2;
		}
		return buildSign(signAlgFlag, algSignFlag);
	}

	@Override
	public IWSexSign buildSign(int signtype, int hashType) throws WSecurityEngineException {
		IWSexSign sign = null;
		// Codes 1 and 3 build the same RSA signers, so key size plays no part here. For example,
		// ("RSA-2048", 0) becomes code 3 and then SHA256WITHRSA. Only a direct int call can reach
		// the default branch.
		switch (signtype) {
			case 1:
				if (hashType == 1) {
					sign = new WSexSignSHA1WITHRSA();
				} else {
					sign = new WSexSignSHA256WITHRSA();
				}
	
				break;
			case 2:
				sign = new WSexSignSM3WITHSM2();
	
				break;
			case 3:
				if (hashType == 1) {
					sign = new WSexSignSHA1WITHRSA();
				} else {
					sign = new WSexSignSHA256WITHRSA();
				}
				break;
			default:
				throw new WSecurityEngineException(1002, "no match algType==="+signtype);
		}
		return sign;
	}

}
