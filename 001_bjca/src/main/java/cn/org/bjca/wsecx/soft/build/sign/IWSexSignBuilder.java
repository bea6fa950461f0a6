package cn.org.bjca.wsecx.soft.build.sign;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

public interface IWSexSignBuilder {

	/**
	 * @param algSign 密钥算法名称，RSA-1024、RSA-2048 或 SM2-256
	 * @param algSignFlag 摘要算法
	 */
	IWSexSign buildSign(String algSign, int algSignFlag) throws WSecurityEngineException;

	/**
	 * @param signtype 1:RSA1024 2:SM2 3:RSA2048
	 * @param hashType 1:SHA1 其它:SHA256
	 */
	IWSexSign buildSign(int signtype, int hashType) throws WSecurityEngineException;
}
