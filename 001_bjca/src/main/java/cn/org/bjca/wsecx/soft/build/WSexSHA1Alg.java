/*
 * Computes a one-shot digest of a whole byte array with a Bouncy Castle digest; the static helper
 * is shared with WSexSHA256Alg.
 */
package cn.org.bjca.wsecx.soft.build;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;

public class WSexSHA1Alg implements IWSexDigestAlg {

	@Override
	public byte[] hash(byte[] data) {
		return hash(new SHA1Digest(), data);
	}

	static byte[] hash(Digest digest, byte[] data) {
		digest.update(data, 0, data.length);
		byte[] out = new byte[digest.getDigestSize()];
		digest.doFinal(out, 0);
		return out;
	}
}
