/*
 * Wraps Sm2Codec for SM2 signing and verification. A failed signing becomes
 * WSecurityEngineException code 1015, and a failed verification becomes false.
 */
package cn.org.bjca.wsecx.soft.build.sign;

import org.bouncycastle.math.ec.ECPoint;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.soft.crypto.Sm2Util;
import cn.org.bjca.wsecx.soft.crypto.sm2.Sm2Codec;

import java.io.IOException;
import java.math.BigInteger;

/**
 * SM3WithSM2签名，derEnc为true时数据已是摘要
 */
public class WSexSignSM3WITHSM2 implements IWSexSign {

	@Override
	public byte[] sign(byte[] oldMessage, byte[] privateKey, byte[] sm2Pubkey, boolean derEnc) throws WSecurityEngineException {
		// Recomputes the public point Q = d·G from the private key and normalizes it so affine
		// coordinates can be read. The 64-byte X||Y built from it, with each half padded to 32
		// bytes, goes to signDer.
		ECPoint q = Sm2Util.SM2_PARAMS.getG().multiply(new BigInteger(1, privateKey)).normalize();
		byte[] puk = new byte[64];
		System.arraycopy(Sm2Util.bigIntegerToBytes(q.getAffineXCoord().toBigInteger()), 0, puk, 0, 32);
		System.arraycopy(Sm2Util.bigIntegerToBytes(q.getAffineYCoord().toBigInteger()), 0, puk, 32, 32);
		try {
			byte[] signed = new Sm2Codec().signDer(oldMessage, puk, privateKey, derEnc);
			if (signed == null) {
				throw new WSecurityEngineException(1015, "SM2签名失败");
			}
			return signed;
		} catch (IOException e) {
			throw new WSecurityEngineException(1015, e);
		}
	}

	@Override
	public boolean verify(byte[] oldMessage, byte[] newMessage, byte[] pubKey, boolean derEnc) throws WSecurityEngineException {
		try {
			return new Sm2Codec().verifyDer(oldMessage, pubKey, newMessage, derEnc);
		} catch (Exception e) {
			// Any failure, including malformed input, is reported as a failed check rather than
			// thrown.
			return false;
		}
	}

	@Override
	public byte[] derHash(byte[] message, byte[] sm2Pubkey) {
		return new Sm2Codec().decrypt(message, sm2Pubkey);
	}
}
