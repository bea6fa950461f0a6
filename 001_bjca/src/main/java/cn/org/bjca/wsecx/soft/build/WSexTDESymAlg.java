/*
 * Encrypts and decrypts data with Triple-DES through Bouncy Castle, with a byte key or a password.
 * The password overloads turn the password into a 16-byte key with generateKey and then call the
 * byte-key overloads. Those accept only 16- or 24-byte keys, wrap the key in DESedeParameters and
 * hand off to a private routine. That routine picks ECB or CBC from the padding flag, applies the
 * optional IV and runs the buffered cipher to the end.
 */
package cn.org.bjca.wsecx.soft.build;

import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.generators.PKCS12ParametersGenerator;
import org.bouncycastle.crypto.PBEParametersGenerator;
import cn.org.bjca.wsecx.core.crypto.params.DESedeParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class WSexTDESymAlg implements IWSexSymAlg{
	@Override
	public byte[] encrypt(byte[] data, String password, int alg, int padding, byte[] iv)
			throws WSecurityEngineException {
		// The derived key is always 16 bytes long, so it passes the length check in the byte-key
		// overload.
		char[] passwordChars = password.toCharArray();
		return encrypt(data, generateKey(passwordChars), alg, padding, iv);
	}

	@Override
	public byte[] encrypt(byte[] data, byte[] key, int alg, int padding, byte[] iv)
			throws WSecurityEngineException {
		if (data == null) {
			throw new WSecurityEngineException(1020,"对称算法数据为空"+data);
		}
		// Only two-key (16-byte) and three-key (24-byte) keys get past this check. For example, an
		// 8-byte single-DES key fails here with code 1028 before any cipher is built.
		if(key.length != 24){
			if(key.length != 16){
				throw new WSecurityEngineException(1028,"对称算法KEY算法长度异常"+key.length);
			}
		}
		DESedeParameters param = null;
		try {
			param = new DESedeParameters(key);
		} catch (Exception e) {
			throw new WSecurityEngineException(1028, "对称KEY异常:"+e.getMessage());
		}
		return encryptDESede(data, param, padding,iv);
	} 

	private byte[] encryptDESede(byte[] data, DESedeParameters key_param,
			int paddingFlag,byte[] iv) throws WSecurityEngineException {
		
		BufferedBlockCipher cipher = null;
		// paddingFlag == 0 -- ECB, paddingFlag == 1 -- CBC, both PKCS#5 padded
		if (paddingFlag == 0) {
			cipher = new PaddedBufferedBlockCipher(new DESedeEngine());
		} else if (paddingFlag == 1) {
			cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new DESedeEngine()));
		}else{
			throw new WSecurityEngineException(1028, "此算法PADDING不支持");
		}
		// With no IV, the cipher is initialised with the key alone, so CBC keeps its default
		// starting IV. The decrypt side must make the same choice or the first block will not
		// match.
		if(iv == null){
			cipher.init(true, key_param);
		}else{
			ParametersWithIV parametersWithIV = new ParametersWithIV(key_param, iv);
			cipher.init(true, parametersWithIV);
		}
		

		// With padding on, this size is exact for encryption because a whole pad block is added
		// when the input is block-aligned. For example, 20 bytes gives 24 and 16 bytes gives 24,
		// so out needs no trimming.
		byte[] out = new byte[cipher.getOutputSize(data.length)];
		int out_len = 0;
		out_len = cipher.processBytes(data, 0, data.length, out, 0);
		try {
			out_len += cipher.doFinal(out, out_len);
		} catch (CryptoException e) {
			throw new WSecurityEngineException(1028, "cryptoexception:"+e.getMessage());
		}

		return out;
	}

	@Override
	public byte[] decrypt(byte[] data, String password, int alg, int padding, byte[] iv)
			throws WSecurityEngineException {
		char[] passwordChars = password.toCharArray();
		return decrypt(data, generateKey(passwordChars), alg, padding, iv);
	}

	@Override
	public byte[] decrypt(byte[] data, byte[] key, int alg, int padding, byte[] iv)
			throws WSecurityEngineException {
		if (data == null) {
			throw new WSecurityEngineException(1020,"对称算法数据为空"+data);
		}
		if(key.length != 24){
			if(key.length != 16){
				throw new WSecurityEngineException(1028,"对称算法KEY算法长度异常"+key.length);
			}
		}
		DESedeParameters param = null;
		try {
			param = new DESedeParameters(key);
		} catch (Exception e) {
			throw new WSecurityEngineException(1028, "对称KEY异常:"+e.getMessage());
		} 
		return decryptDESede(data, param, padding, iv);
	}

	private byte[] decryptDESede(byte[] data, DESedeParameters key_param,
			int paddingFlag,byte[] iv) {
		BufferedBlockCipher cipher = null;
		// paddingFlag == 0 -- ECB, paddingFlag == 1 -- CBC, both PKCS#5 padded
		if (paddingFlag == 0) {
			cipher = new PaddedBufferedBlockCipher(new DESedeEngine());
		} else if (paddingFlag == 1) {
			cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new DESedeEngine()));
		}else{
			throw new WSecurityEngineException(1028, "此算法PADDING不支持");
		}
		if(iv == null){
			cipher.init(false, key_param);
		}else{
			ParametersWithIV parametersWithIV = new ParametersWithIV(key_param, iv);
			cipher.init(false, parametersWithIV);
		}
		// For decryption the buffer is sized to the ciphertext length, padding included. Because
		// doFinal strips the padding, out_len ends up smaller: 24 bytes of ciphertext holding 20
		// plaintext bytes leaves out_len at 20.
		byte[] out = new byte[cipher.getOutputSize(data.length)];
		int out_len = 0;
		ByteArrayInputStream is = null;
	
		out_len = cipher.processBytes(data, 0, data.length, out, 0);

		try {
			// A wrong key or damaged ciphertext shows up here as a padding failure thrown by
			// doFinal, and it is reported as code 1028.
			out_len += cipher.doFinal(out, out_len);
			// trim the output buffer to the actual decrypted length
	       is = new ByteArrayInputStream(out);
	       // Copies only the first out_len bytes, so the leftover padding space of the buffer is
	       // not returned.
	       byte[] outOfbytes = new byte[out_len];
	        is.read(outOfbytes, 0, outOfbytes.length);
	        return outOfbytes;
		} catch (Exception e) {
			throw new WSecurityEngineException(1028, "cryptoexcept:"+e.getMessage());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	public ParamSym initParam(int symAlg, int keyLength) {
		ParamSym paramSym = new ParamSym();
		paramSym.setSymAlg("DEST");
		return paramSym;
	}

	@Override
	public byte[] generateKey(char[] password) {
		// Uses the PKCS#12 SHA-1 derivation with no salt and one iteration, so the same password
		// always gives the same key.
		PKCS12ParametersGenerator generator = new PKCS12ParametersGenerator(
				new SHA1Digest());
		generator.init(PBEParametersGenerator.PKCS12PasswordToBytes(password), null, 1);

		// 128 bits gives the 16-byte two-key form that the byte-key overloads accept.
		KeyParameter key = (KeyParameter) generator.generateDerivedParameters(128);
		DESedeParameters dESedeParameters = new DESedeParameters(key.getKey());
		byte[] symKey = dESedeParameters.getKey();
		return symKey;
	}

}
