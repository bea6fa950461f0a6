/*
 * Encrypts or decrypts one 16-byte SM4 block with a fresh engine per call, so no key schedule
 * carries over between calls.
 */
package cn.org.bjca.wsecx.soft.crypto;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * SM4分组运算（GB/T 32907），由Bouncy Castle的SM4Engine计算，无状态
 */
public class Sm4Cipher {

	public byte[] cryptBlock(boolean encrypt, byte[] key, byte[] block) {
		SM4Engine engine = new SM4Engine();
		engine.init(encrypt, new KeyParameter(key));
		byte[] out = new byte[16];
		engine.processBlock(block, 0, out, 0);
		return out;
	}
}
