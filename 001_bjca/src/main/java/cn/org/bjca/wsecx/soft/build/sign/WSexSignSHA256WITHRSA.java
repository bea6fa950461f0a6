/*
 * Overrides the newDigest hook of its parent so that a fresh SHA256Digest is returned on each
 * call.
 */
package cn.org.bjca.wsecx.soft.build.sign;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;

public class WSexSignSHA256WITHRSA extends WSexSignSHA1WITHRSA {

	@Override
	protected Digest newDigest() {
		return new SHA256Digest();
	}
}
