/*
 * Implements IWSexSymAlg for SM4 by validating inputs, delegating to Sm4Modes and turning failures
 * into WSecurityEngineException codes. The String-key overloads first derive a 16-byte key from
 * the password with generateKey, then call the byte-array versions. The class keeps no state.
 */
package cn.org.bjca.wsecx.soft.build;

import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.generators.PKCS12ParametersGenerator;
import org.bouncycastle.crypto.PBEParametersGenerator;
import cn.org.bjca.wsecx.core.crypto.params.DESedeParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.soft.crypto.Sm4Modes;

/**
 * 国密SM4的对称加解密接口 实现
 *
 */
public class WSexSM4SymAlg implements IWSexSymAlg {

	/* （非 Javadoc）
	 * @see cn.org.bjca.wsecx.soft.build.IWSexSymAlg#encrypt(byte[] ， byte[] ， int ， int ， byte[])
	 */
	@Override
	public byte[] encrypt(byte[] buff, byte[] key, int alg, int kenerId, byte[] iv)
			throws WSecurityEngineException {

		if (buff == null) {
			throw new WSecurityEngineException(1020,
                    "SM4对称算法数据为空" + buff);
		}

		// The key must be exactly 16 bytes. A null key throws NullPointerException here before any
		// check message is built.
		if (key.length != 16) {
			throw new WSecurityEngineException(1028,
                    "SM4对称算法KEY算法长度异常" + key.length);
		}
		
		try {
			Sm4Modes en = new Sm4Modes();
			// Mode selector 2 is passed with the key and iv. Any failure becomes code 1028,
			// keeping only the message and not the cause.
			byte[] result = en.encrypt(2, key, iv, buff);
			return result;
		} catch (Exception e) {
			throw new WSecurityEngineException(1028,
                    "SM4对称KEY异常:" + e.getMessage());
		}

	}

	/* （非 Javadoc）
	 * @see cn.org.bjca.wsecx.soft.build.IWSexSymAlg#decrypt(byte[] ， byte[] ， int ， int ， byte[])
	 */
	@Override
	public byte[] decrypt(byte[] buff, byte[] key, int alg, int kenerId, byte[] iv)
			throws WSecurityEngineException {

		if (buff == null) {
			throw new WSecurityEngineException(1020,
                    "对称算法数据为空" + buff);
		}

		if (key.length != 16) {
			throw new WSecurityEngineException(1028,
                    "对称算法KEY算法长度异常" + key.length);
		}
		try {
			Sm4Modes en = new Sm4Modes();
			// Uses the same mode selector as encrypt, so data encrypted there decrypts here with
			// the same key and iv.
			byte[] result = en.decrypt(2, key, iv, buff);
			return result;
		} catch (Exception e) {
			throw new WSecurityEngineException(1028,
                    "对称KEY异常:" + e.getMessage());
		}

	}

	/* （非 Javadoc）
	 * @see cn.org.bjca.wsecx.soft.build.IWSexSymAlg#initParam(int ， int)
	 */
	@Override
	public ParamSym initParam(int headtype, int authalg) {
		// Both arguments are ignored; only the algorithm name is set.
		ParamSym param = new ParamSym();
		param.setSymAlg("SM4");
		return param;
	}

	/**
	 * 由口令派生16字节的SM4密钥
	 *
	 * @param psw 口令
	 * @return 密钥
	 */
	@Override
	public byte[] generateKey(char[] psw) {

		PKCS12ParametersGenerator pGen = new PKCS12ParametersGenerator(new SHA1Digest());
		// Uses PKCS#12 derivation with SHA-1, a null salt and one iteration, so the same password
		// always produces the same key.
		pGen.init(PBEParametersGenerator.PKCS12PasswordToBytes(psw), null, 1);

		// 128 bits gives 16 bytes, matching the length check in encrypt and decrypt.
		KeyParameter params = (KeyParameter) pGen.generateDerivedParameters(128);
		DESedeParameters k = new DESedeParameters(params.getKey());
		byte[] keyAbt = k.getKey();
		return keyAbt;
	}


	@Override
	public byte[] encrypt(byte[] buff, String key, int alg, int kenerId, byte[] iv)
			throws WSecurityEngineException {
		// The key is derived again on every call, so both sides only need to share the password.
		return this.encrypt(buff, this.generateKey(key.toCharArray()), alg, kenerId, iv);
	}

	@Override
	public byte[] decrypt(byte[] buff, String key, int alg, int kenerId, byte[] iv)
			throws WSecurityEngineException {
		return this.decrypt(buff, this.generateKey(key.toCharArray()), alg, kenerId, iv);
	}

}
