/*
 * Produces SHA-256 digests by passing a fresh SHA256Digest to the helper in WSexSHA1Alg.
 */
package cn.org.bjca.wsecx.soft.build;

import org.bouncycastle.crypto.digests.SHA256Digest;

public class WSexSHA256Alg implements IWSexDigestAlg {

	@Override
	public byte[] hash(byte[] data) {
		return WSexSHA1Alg.hash(new SHA256Digest(), data);
	}
}
