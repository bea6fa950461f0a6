/*
 * Key and IV helpers for the symmetric codes kept in ContainerConfig.
 */
package cn.org.bjca.wsecx.outter.util;

import org.bouncycastle.crypto.digests.SM3Digest;

import java.nio.charset.StandardCharsets;

public class CryptoUtil {

	private static final byte[] DEFAULT_IV = "BJCA-WSecX-IV-16".getBytes(StandardCharsets.US_ASCII);

	/**
	 * 口令经SM3摘要后取前16字节，作为SM4密钥
	 */
	public static byte[] generateSM3Key(char[] password) {
		byte[] in = new String(password).getBytes(StandardCharsets.UTF_8);
		SM3Digest digest = new SM3Digest();
		digest.update(in, 0, in.length);
		byte[] hash = new byte[digest.getDigestSize()];
		digest.doFinal(hash, 0);
		// SM3 yields 32 bytes, and the first 16 match the SM4 key size.
		return ByteUtil.subBytes(hash, 0, 16);
	}

	/**
	 * @param symm 1:3DES 2:SM4
	 * @param mode 0:ECB 1:CBC
	 */
	public static byte[] getDefaultIV(int symm, int mode) {
		if (symm == 2) {
			// The clone stops callers from altering the shared 16-byte constant. SM4 gets the full
			// IV whatever the mode, 3DES CBC gets its first 8 bytes, and 3DES ECB gets null.
			return DEFAULT_IV.clone();
		}
		if (mode == 1) {
			return ByteUtil.subBytes(DEFAULT_IV, 0, 8);
		}
		return null;
	}
}
