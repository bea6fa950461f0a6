/*
 * Declares signing, verification and message hashing with a flag for DER-encoded signatures,
 * implemented per algorithm.
 */
package cn.org.bjca.wsecx.soft.build.sign;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

public interface IWSexSign {
	

	byte[] sign(byte[] oldMessage, byte[] privateKey, byte[] sm2Pubkey, boolean derEnc) throws WSecurityEngineException;
	
	boolean verify(byte[] oldMessage, byte[] newMessage, byte[] pubKey,boolean derEnc) throws WSecurityEngineException;
	
	byte[] derHash(byte[] message, byte[] sm2Pubkey);

}
