/*
 * Implements SM2 signing, verification, encryption and decryption on one fixed prime curve behind
 * the AsymmetricBlockCipher interface. processBlock picks the operation from the two flags that
 * init sets. Signing and verification both hash Z, built by getFormalDigest from the curve
 * constants, a fixed ID and the public key, ahead of the message, so a public key must be present
 * even when signing. Verification needs setformalValue to be called before processBlock, because
 * its input is then the DER signature and the message is taken from that field. Encryption and
 * decryption share KDF, XOR, testBit and the byte layout that getC1 and getC2 parse.
 */
package cn.org.bjca.wsecx.soft.core;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import cn.org.bjca.wsecx.core.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import cn.org.bjca.wsecx.outter.util.Arrays;

import java.io.IOException;
import cn.org.bjca.wsecx.soft.crypto.SM3Digest;
import org.bouncycastle.crypto.InvalidCipherTextException;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;

/**
 * SM2
 */
public class SM2Engine implements AsymmetricBlockCipher{
	// 与 usePrivate 组合：私钥+true 签名，公钥+false 验签，公钥+true 加密，其余解密
	private boolean forSign;
	
	//boolean 标志使用  true：私钥 false：公钥
	private boolean usePrivate;
	
	 // 验签时使用的原文
    private byte[] formalVal;
    
    /**
     * Verification returns these instead of a boolean. fail_ret covers a bad encoding,
     * out-of-range values and a mismatch alike, so callers compare the returned bytes.
     */
    protected static final byte[] success_ret = "verify_successful".getBytes(); 
    
    protected static final byte[] fail_ret = "verify_failed".getBytes(); 
	
    /**
     * The curve constants and generator are static and shared by every instance. getFormalDigest
     * hashes a, b and the generator coordinates, so changing any of them changes every Z and
     * therefore every signature.
     */
    private static BigInteger prime = new BigInteger("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFF", 16);
	   
    private static BigInteger curveA = new BigInteger("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFC", 16);

	private static BigInteger curveB = new BigInteger("28E9FA9E9D9F5E344D5A9E4BCF6509A7F39789F515AB8F92DDBCBD414D940E93", 16);
	   
	private static BigInteger order =  new BigInteger("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFF7203DF6B21C6052B53BBF40939D54123", 16);
	  
	// 椭圆曲线 y2=x3+ax+b
	private static ECCurve.Fp curve = new ECCurve.Fp(prime, curveA, curveB);
	  
	//定点G
	private static ECPoint generator = new ECPoint.Fp(curve,
	           new ECFieldElement.Fp(prime, new BigInteger("32C4AE2C1F1981195F9904466A39C9948FE30BBFF2660BE1715A4589334C74C7", 16)),
	           new ECFieldElement.Fp(prime, new BigInteger("BC3736A2F4F6779C59BDCEE36B692153D0A9877CC62A474002DF32E52139F0A0", 16)));
	  
	/**
	 * Signing reads both keys: d for s, and the public point for Z.
	 */
	private ECPrivateKeyParameters privateKey;
	 
	private ECPublicKeyParameters publicKey;
	  
	/**
	 * Set by both init methods and used only by the signing and verification branches; the
	 * encryption, decryption, KDF and Z steps each create their own SM3Digest.
	 */
	private Digest digest;

	/**
	 * Must be called before a verification call to processBlock, which throws
	 * IllegalStateException while this is null; the value stays in place for later calls.
	 */
	public void setformalValue(byte[] formalValue){
		 this.formalVal = formalValue;
	}

	/**
	 * With a private key, the public point is derived as dG so that Z can be computed when
	 * signing. With a public key, privateKey keeps its earlier value. Any other parameter type
	 * changes only forSign and the digest.
	 */
	@Override
	public void init(boolean forSignature, CipherParameters param) {
		this.forSign = forSignature;
			
		if (param instanceof ECPrivateKeyParameters) {
			this.usePrivate = true;
			this.privateKey = (ECPrivateKeyParameters) param;
			this.publicKey = new ECPublicKeyParameters(generator.multiply(this.privateKey.getD()), this.privateKey.getParameters());
		} else if (param instanceof ECPublicKeyParameters) {
			this.usePrivate = false;
			this.publicKey = (ECPublicKeyParameters) param;
		}
		this.digest = new SM3Digest();
	}

	/**
	 * Takes all state as given. For signing, the public key must match the private key, or the Z
	 * hashed into e will differ from the one a verifier computes.
	 */
	public void init(boolean forSignature,boolean usePrivate ,  ECPrivateKeyParameters privateKey, ECPublicKeyParameters publicKey, Digest digest) {
		this.forSign = forSignature;
		this.usePrivate = usePrivate;
		this.privateKey = privateKey;
		this.publicKey = publicKey;
		this.digest = digest;
	}

	/**
	 * Both size methods return 0, and processBlock accepts input of any length.
	 */
	@Override
	@Deprecated
	public int getInputBlockSize() {
		return 0;
	}

	@Override
	@Deprecated
	public int getOutputBlockSize() {
		return 0;
	}

	/**
	 * Signing returns DER SEQUENCE{r, s}. Verification returns success_ret or fail_ret. Encryption
	 * returns header, x1, y1, C2 and C3. Decryption returns the plaintext or throws
	 * InvalidCipherTextException.
	 */
	@Override
	public byte[] processBlock(byte[] in, int inOff, int length)
			throws InvalidCipherTextException {
			byte[] realIn = null;
			 if (this.usePrivate && this.forSign) { // 私钥签名
			            realIn = new byte[length];
			            
			            System.arraycopy(in, inOff, realIn, 0, length);
			            
			            // e = SM3(Z || M), where Z binds the public key and the curve into the
			            // hash.
			            byte[] dig = getFormalDigest();
			            
			            realIn = Arrays.byteArrayConcat(dig, realIn);
			            
			            this.digest.update(realIn, 0, realIn.length);
			            
			            realIn = new byte[32];
			            
			            this.digest.doFinal(realIn, 0);
			            
			            // Two leading zero bytes keep the BigInteger non-negative when the top bit
			            // of the hash is set.
			            realIn = modifyBytesBigInteger(realIn);
			            
			            BigInteger dig_val = new BigInteger(realIn);
		
			            BigInteger k = new BigInteger(256, new SecureRandom());
			            // Q = kG
			            ECPoint Q =  generator.multiply(k);
			            
			            // r = (e + x1) mod n, where x1 is the x coordinate of kG.
			            BigInteger r = Q.getX().toBigInteger().add(dig_val).mod(order);
			            
			            // modPow with exponent -1 yields the modular inverse, so this is (1 +
			            // d)^-1 mod n.
			            BigInteger s = privateKey.getD().add(BigInteger.ONE).modPow(BigInteger.valueOf(-1L), order);

			            // s = (1 + d)^-1 * (k - r*d) mod n; mod returns a value in [0, n) even
			            // when k - r*d is negative.
			            s = s.multiply (k.subtract(r.multiply(privateKey.getD()))).mod(order);


			            ASN1EncodableVector v = new ASN1EncodableVector();
			            v.add(new ASN1Integer(r));
			            v.add(new ASN1Integer(s));
			            
			            // Encoded as a SEQUENCE of two INTEGERs, the form the verification branch
			            // reads back.
			            return new DERSequence(v).getDEREncoded();
			        } else if (!this.usePrivate && !this.forSign) { // 公钥验签

			            if (formalVal == null)
			                throw new IllegalStateException("you have to set formal value first");

			            realIn = new byte[length];
			            System.arraycopy(in, inOff, realIn, 0, length);

			            DERSequence asn1Signature = null;
			            try {
			                ASN1InputStream ais = new ASN1InputStream(realIn);
			                asn1Signature = (DERSequence) ais.readObject();
			            } catch (IOException e1) {
			                e1.printStackTrace();
			                return fail_ret;
			            }


			            BigInteger r = ((ASN1Integer) asn1Signature.getObjectAt(0)).getValue();

			            BigInteger s = ((ASN1Integer) asn1Signature.getObjectAt(1)).getValue();

			            // Both values must lie in [1, n-1]; for example, r = 0 or s = n returns
			            // fail_ret before any point arithmetic.
			            if (r.signum() <= 0 || r.compareTo(order) >= 0 || s.signum() <= 0 || s.compareTo(order) >= 0) {
			                return fail_ret;
			            }

			            // t = (r + s) mod n. A zero t would drop tP from the sum, so it is
			            // rejected.
			            BigInteger t = r.add(s).mod(order);

			            if (t.signum() == 0) {
			                return fail_ret;
			            }

			            // x1 = (sG + tP).x
			            BigInteger x1 = generator.multiply(s).add(publicKey.getQ().multiply(t)).getX().toBigInteger();

			            // e is rebuilt from Z and the stored formal value, exactly as signing
			            // built it from Z and its input.
			            byte[] digest = getFormalDigest();//产生签名时使用的第一次哈希值

			            realIn = formalVal;

			            realIn = Arrays.byteArrayConcat(digest, realIn);

			            this.digest.update(realIn, 0, realIn.length);

			            realIn = new byte[32];

			            this.digest.doFinal(realIn, 0);

			            realIn = modifyBytesBigInteger(realIn);

			            BigInteger hash = new BigInteger(realIn);

			            // sG + tP = sG + (r + s)dG = (s(1 + d) + rd)G = kG, so for a valid
			            // signature x1 is the signer's x and (e + x1) mod n equals r.
			            return hash.add(x1).mod(order).equals(r) ? success_ret : fail_ret;

			        } else if (!this.usePrivate && this.forSign) { // 公钥加密
			            // realIn is the plaintext M.
			            realIn = new byte[length];
			            System.arraycopy(in, inOff, realIn, 0, length);
				
			            ECPoint pukPoint = publicKey.getQ();
			
			            // k is fresh on each call, so encrypting the same message twice gives
			            // different output.
			            BigInteger k = new BigInteger(256, new SecureRandom());
			
			            //           kG
			            ECPoint C1 = generator.multiply(k);
		            
			            //           kPB = (x2,y2)
			            ECPoint kPB = pukPoint.multiply(k);
			
			            //t=KDF（x2||y2,klen）
			            byte[] t = KDF(Arrays.byteArrayConcat(testBit(kPB.getX().toBigInteger().toByteArray()),testBit(kPB.getY().toBigInteger().toByteArray())), realIn.length * 8);
				
			            //C2=M^t
			            byte[] c2 = XOR(t, realIn);
			
			            // C3 = SM3(x2 || M || y2); decryption recomputes it to check the recovered
			            // plaintext.
			            SM3Digest digest = new SM3Digest();
			
			            byte[] data = Arrays.byteArrayConcat(testBit(kPB.getX().toBigInteger().toByteArray()),realIn,testBit(kPB.getY().toBigInteger().toByteArray()));
			
			            digest.update(data, 0, data.length);
			
			            byte[] c3 = new byte[32];
			
			            // Total output length is 99 + message length, for example 104 bytes for a
			            // 5-byte message, which getC2 turns back into a 5-byte C2.
			            digest.doFinal(c3, 0);
			
			            // The output is laid out as decryption reads it: header || x || y || C2 || C3,
			            // each coordinate as 0 and its 32 bytes, the form getC1 always reads whole.
			            return Arrays.byteArrayConcat(new byte[] {0x04, 0x00}, testBit(C1.getX().toBigInteger().toByteArray()),
			                    new byte[] {0x00}, testBit(C1.getY().toBigInteger().toByteArray()), c2, c3);
			        } else { // 私钥解密
			            // realIn is the whole ciphertext, in the layout the encryption branch
			            // produces.
			            realIn = new byte[length];
			            System.arraycopy(in, inOff, realIn, 0, length);

			            BigInteger priKey = privateKey.getD();
			
			            //C1=[dB]kG
			            ECPoint C1;

			            byte[] C2;
			            try {
			                // getC1 checks that the point lies on the curve before it is
			                // multiplied by d. Since d·kG = k·PB, this gives the same (x2, y2) the
			                // sender used.
			                C1 = getC1(realIn).multiply(priKey);
			                C2 = getC2(realIn);
			            } catch (CryptoException e) {
			                // Format errors from the parsers surface as
			                // InvalidCipherTextException, the type the interface declares.
			                throw new InvalidCipherTextException(e.getMessage());
			            }
			
			            // Same derivation as in encryption, with the length of C2 fixing the
			            // keystream length.
			            byte[] t = KDF(Arrays.byteArrayConcat(testBit(C1.getX().toBigInteger().toByteArray()),testBit(C1.getY().toBigInteger().toByteArray())), (C2.length) * 8);
			//M'= t^C2
					
			        byte[] m = XOR(C2,t);

			        // m is returned only if SM3(x2 || m || y2) matches the trailing 32-byte C3;
			        // otherwise the method throws and m is discarded.
			        SM3Digest sm3 = new SM3Digest();
			        byte[] data = Arrays.byteArrayConcat(testBit(C1.getX().toBigInteger().toByteArray()), m, testBit(C1.getY().toBigInteger().toByteArray()));
			        sm3.update(data, 0, data.length);
			        byte[] u = new byte[32];
			        sm3.doFinal(u, 0);

			        byte[] c3 = new byte[32];
			        System.arraycopy(realIn, realIn.length - 32, c3, 0, 32);
			        if (!MessageDigest.isEqual(u, c3)) {
			            throw new InvalidCipherTextException("invalid encrypted data");
			        }

			        return m;

		}

	}
	 
	// 输入格式：1 字节头 || x（可带前导 0） || y（可带前导 0） || C2 || C3（32 字节）
	private ECPoint getC1(byte[] c) throws CryptoException {
		        // The fixed part is 1 + 32 + 32 + 32 = 97 bytes, and anything shorter than 98 bytes
		        // is rejected.
		        if (c.length < 98){
		        	throw new CryptoException("invalid encrypted data");
		        }
				// x and y are 33-byte buffers whose first byte stays 0, so new BigInteger reads
				// them as non-negative whatever the top data bit is.
				byte[] x = new byte[33];
				x[0] = 0;
				byte[] y = new byte[33];
				y[0] = 0;
				
				// A zero at c[1] is read as a pad byte before x, so x spans c[1..33] and y starts
				// at c[34]; otherwise x is c[1..32] and y starts at c[33]. The same test on y's
				// first byte decides 33 or 32 bytes. For the encryption branch's output, x =
				// c[1..33] and y = c[34..66].
				if (c[1] == 0){
					System.arraycopy(c, 1, x, 0, x.length);
					if (c[1 + x.length] == 0){
						System.arraycopy(c, 1 + x.length, y, 0, y.length);
					}else {
						System.arraycopy(c, 1 + x.length, y, 1, y.length - 1);
					}
				}else {
					System.arraycopy(c, 1, x, 1, x.length - 1);
					if (c[x.length]== 0){
						System.arraycopy(c, x.length, y, 0, y.length);
					}else {
						System.arraycopy(c, x.length, y, 1, y.length - 1);
					}
				}
			
			BigInteger px = new BigInteger(x);
			BigInteger py = new BigInteger(y);
			// Rejects coordinates outside [0, p) or off the curve before the caller multiplies the
			// point by the private key.
			if (!isOnCurve(px, py)) {
				throw new CryptoException("invalid encrypted data");
			}

			return new ECPoint.Fp(curve,
			               new ECFieldElement.Fp(prime, px),
			                   new ECFieldElement.Fp(prime, py));
		}

	/**
	 * Range-checks both coordinates against p, then compares y^2 with x^3 + ax + b, both reduced
	 * mod p.
	 */
	private static boolean isOnCurve(BigInteger x, BigInteger y) {
		if (x.signum() < 0 || x.compareTo(prime) >= 0 || y.signum() < 0 || y.compareTo(prime) >= 0) {
			return false;
		}
		BigInteger lhs = y.multiply(y).mod(prime);
		BigInteger rhs = x.pow(3).add(curveA.multiply(x)).add(curveB).mod(prime);
		return lhs.equals(rhs);
	}
	
	/**
	 * The start of C2 is found by the same leading-zero tests as in getC1, so the two methods must
	 * change together; C2 runs from there to the final 32 bytes of C3.
	 */
	private byte[] getC2(byte[] c) throws CryptoException {
		if (c.length < 98){
			throw new CryptoException("invalid encrypted data");}
						
		int c2Length = 0;
		
		// c2Length is the total minus the header and both coordinates, minus 32. When c[1] and
		// c[34] are both 0, the prefix is 1 + 33 + 33 = 67, so a 104-byte input gives 104 - 67 -
		// 32 = 5.
		if (c[1] == 0){
			if (c[34] == 0) {
				c2Length = c.length - 67 - 32;
			}else {
				c2Length = c.length - 66 - 32;
			}
		}
		else {
			if (c[33] == 0) {
				c2Length = c.length - 66 - 32;
			}else {
				c2Length = c.length - 65 - 32;
			}
		}
		byte[] C2 = new byte[c2Length];
		
		System.arraycopy(c,c.length-c2Length-32,C2,0,C2.length);
		
		return C2;
		
	}
	 
	private byte[] modifyBytesBigInteger(byte[] sourceBytes) {
		        byte[] result = new byte[sourceBytes.length + 2];
		        result[0] = 0;
		        result[1] = 0;
		        System.arraycopy(sourceBytes, 0, result, 2, sourceBytes.length);
		        return result;
	}
	 
	//计算正式杂凑值
	private byte[] getFormalDigest() {
		            // Z = SM3(ENTL || ID || a || b || xG || yG || xA || yA), each field value
		            // sized to 32 bytes by testBit. ENTL is the bit length of the ID in two bytes:
		            // 0x0080 = 128 bits for the 16-byte ID. publicKey must already be set.
		            byte[] temp = null;

		            byte[] ida = "1234567812345678".getBytes();
		            byte[] entla = HexString2Bytes("0080");

		            byte[][] data = {entla,
                            ida,
                            testBit(curveA.toByteArray()),
                            testBit(curveB.toByteArray()),
                            testBit(generator.getX().toBigInteger().toByteArray()),
                            testBit(generator.getY().toBigInteger().toByteArray()),
                            testBit(publicKey.getQ().getX().toBigInteger().toByteArray()),
                            testBit(publicKey.getQ().getY().toBigInteger().toByteArray())};
		            temp = Arrays.byteArrayConcat(data);
		 
		            SM3Digest digest = new SM3Digest();
		 
		            digest.update(temp, 0, temp.length);
		 
		            byte[] out = new byte[32];
		 
		            digest.doFinal(out, 0);
		 
		            return out;
	}
	 
	// 32 字节原样返回，33 字节去掉首字节，不足 32 字节左补 0，其他长度返回 null
	private static byte[] testBit(byte[] data) {
		            // BigInteger.toByteArray adds a sign byte when the top bit is set, giving 33
		            // bytes for a 256-bit value, and drops leading zero bytes, giving fewer than
		            // 32; both cases become exactly 32 bytes here.
		            if (data.length == 32) {
		                return data;
		            } else if (data.length < 32) {
		                byte[] temp = new byte[32];
		                System.arraycopy(data, 0, temp, 32 - data.length, data.length);
		                return temp;
		            } else if (data.length == 33) {
		                byte[] temp = new byte[32];
		                System.arraycopy(data, 1, temp, 0, 32);
		                return temp;
		            }
		            return null;
		        }
	private byte[] HexString2Bytes(String hexstr) {
		            // Reads the string two characters at a time, so "0080" becomes {0x00, 0x80};
		            // an odd final character is ignored.
		            byte[] b = new byte[hexstr.length() / 2];
		            int j = 0;
		            byte[] buf = hexstr.getBytes();
		            for (int i = 0; i < hexstr.length() / 2; i++) {
		                b[i] = uniteBytes(buf[j], buf[j + 1]);
		                j += 2;
		            }
		            return b;
	}
	private byte uniteBytes(byte src0, byte src1) {
		            // Each character is parsed alone as one hex digit, so its value is 0..15; '8'
		            // shifted left by 4 becomes (byte) 0x80, which is -128.
		            byte _b0 = Byte.decode("0x" + new String(new byte[]{src0})).byteValue();
		            _b0 = (byte) (_b0 << 4);
		            byte _b1 = Byte.decode("0x" + new String(new byte[]{src1})).byteValue();
		            byte ret = (byte) (_b0 | _b1);
		            return ret;
		        }
	
	/**
	 * Returns a new parameters object on each call, built from the shared static curve, generator
	 * and order.
	 */
	public static ECDomainParameters getECDomainParameters() {
		            return new ECDomainParameters(curve, generator, order);
		        }
	/**
	 * Builds the point from the coordinates as given; isOnCurve is not called here.
	 */
	public static ECPoint getECPointWithXY(BigInteger xDec, BigInteger yDec) {
		            return new ECPoint.Fp(curve,
		                    new ECFieldElement.Fp(prime, xDec),
		                    new ECFieldElement.Fp(prime, yDec));
		        }
	/*
	 * KDF函数，密钥派生函数
	 */
	private static byte[] KDF(byte[] Z, int klen) {
	
	        // ct is the 32-bit big-endian counter appended to Z, starting at 1.
	        byte[] ct = new byte[4];
	        ct[3] = 1;
	        int temp = 256; // Hash算法输出的长度
	        // counter = ceil(klen / 256), the number of 32-byte SM3 blocks; for example, klen 40
	        // gives 1 and klen 512 gives 2.
	        boolean isMul = (klen % temp == 0);//判断klen是否是256的倍数，余0结果为1，true否则为0用false
	        int counter = (isMul == true) ? klen / temp : (klen / temp) + 1;
	        SM3Digest digest = new SM3Digest();
	        byte[] result1 = new byte[0];
	        // The loop makes the first counter - 1 blocks in full, each SM3(Z || ct), incrementing
	        // ct after each; the last block is made below.
	        for (int i = 1; i < counter; i++) {
	        byte[] data = Arrays.byteArrayConcat(Z, ct);
	 		
	        digest.update(data, 0, data.length);
	        byte[] result = new byte[32];
	        digest.doFinal(result, 0);
	        ctIncrementBy1(ct);
	        result1 = Arrays.byteArrayConcat(result1, result);
	            
	    }
	
	        byte[] result_;
	        // When klen is a multiple of 256, the last block is kept whole. For klen 512, the loop
	        // uses ct = 1 and this block uses ct = 2, giving 64 bytes.
	        if (isMul) {
	            byte[] data = Arrays.byteArrayConcat(Z, ct);		     
	            digest.update(data, 0, data.length);
	            byte[] result = new byte[32];
	            digest.doFinal(result, 0);
	            result_ = Arrays.byteArrayConcat(result1, result);
	        } else {
	        	byte[] data = Arrays.byteArrayConcat(Z, ct);		     
	            digest.update(data, 0, data.length);
	        	byte[] result = new byte[32];
	            digest.doFinal(result, 0);
	        	byte[] result9 = null;
	            // Otherwise only the leftover (klen mod 256) / 8 bytes are kept; for a 5-byte
	            // message, klen is 40 and the first 5 bytes of the single block are used.
	            result9 = new byte[(klen - (temp * (klen / temp))) >> 3];
	            System.arraycopy(result, 0, result9, 0, result9.length);
	            result_ = Arrays.byteArrayConcat(result1, result9);
	        }
	        return result_;
	}
	 
	private static void ctIncrementBy1(byte[] ct) {
	        int i = 0;
	        // Increments the big-endian counter, carrying 0xFF bytes to zero, so 00 00 00 FF
	        // becomes 00 00 01 00; byte 0 is never changed.
	        for (i = 3; i > 0; i--) {
	            if (ct[i] == (byte) 0xff) {
	                ct[i] = 0;
	            } else {
	                ct[i]++;
	                break;
	            }
	        }
	}
	 
	/*
	 * 异或运算
	 */
	private static byte[] XOR(byte[] A, byte[] B) {
	        // Returns null on a length mismatch; callers pass a KDF output sized from the other
	        // operand.
	        if (A.length != B.length) {
	            return null;
	        }
	        byte[] C = new byte[A.length];
	        for (int i = 0; i < A.length; i++) {
	            C[i] = (byte) (A[i] ^ B[i]);
	        }
	        return C;
	}
}
