/*
 * Performs SM2 encryption, decryption, signing and verification of precomputed digests, and key
 * generation, all over sm2p256v1. Keys travel as raw byte arrays: public keys as X||Y, optionally
 * 0x04-prefixed, decoded by toPoint, and private keys as 32-byte big-endian scalars. Encryption,
 * decryption and key generation go through Bouncy Castle. Sign and verify evaluate the SM2
 * equations directly with the shared domain and the SecureRandom of the instance.
 */
package cn.org.bjca.wsecx.soft.crypto.sm2;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

import cn.org.bjca.wsecx.outter.util.Arrays;
import cn.org.bjca.wsecx.soft.crypto.Sm2Util;

import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * SM2加解密、签名验签与密钥生成，由Bouncy Castle的SM2实现与曲线 sm2p256v1 计算
 */
public class Sm2Engine {

    /**
     * Shared curve domain built once from the parameters in Sm2Util.
     */
    private static final ECDomainParameters DOMAIN = new ECDomainParameters(Sm2Util.SM2_PARAMS);

    /**
     * Per-instance randomness for the encryption nonces, the signing k and key generation.
     */
    private final SecureRandom random = new SecureRandom();

    /**
     * @return 0x04||C1||C2||C3
     */
    public byte[] encrypt(byte[] puk, byte[] plain) {
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C2C3);
        engine.init(true, new ParametersWithRandom(new ECPublicKeyParameters(toPoint(puk), DOMAIN), random));
        try {
            // Output length is the plain length plus 97: 65 bytes of uncompressed C1 and a 32-byte
            // SM3 C3. A failure yields null instead of an exception.
            return engine.processBlock(plain, 0, plain.length);
        } catch (InvalidCipherTextException e) {
            return null;
        }
    }

    public byte[] decrypt(byte[] prk, byte[] cipher) throws IOException {
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C2C3);
        engine.init(false, new ECPrivateKeyParameters(new BigInteger(1, prk), DOMAIN));
        try {
            return engine.processBlock(cipher, 0, cipher.length);
        } catch (InvalidCipherTextException e) {
            // Unlike encrypt, a bad ciphertext is reported as an IOException that carries the
            // cause.
            throw new IOException(e);
        }
    }

    /**
     * 对摘要e签名
     * @return r||s 64字节
     */
    public byte[] sign(byte[] prk, byte[] e) {
        BigInteger n = DOMAIN.getN();
        BigInteger d = new BigInteger(1, prk);
        BigInteger eInt = new BigInteger(1, e);
        BigInteger r;
        BigInteger s;
        do {
            // A fresh k in [1, n-1] is drawn on each attempt; the loop repeats until an acceptable
            // r and a non-zero s are found.
            BigInteger k = BigIntegers.createRandomInRange(ECConstants.ONE, n.subtract(ECConstants.ONE), random);
            BigInteger x1 = DOMAIN.getG().multiply(k).normalize().getAffineXCoord().toBigInteger();
            r = eInt.add(x1).mod(n);
            // r = (e + x1) mod n is rejected when it is zero or when r + k equals n.
            if (r.signum() == 0 || r.add(k).equals(n)) {
                continue;
            }
            // s = (1 + d)^-1 · (k − r·d) mod n; the final mod keeps s in [0, n-1] even when k −
            // r·d is negative.
            s = d.add(ECConstants.ONE).modInverse(n).multiply(k.subtract(r.multiply(d))).mod(n);
            if (s.signum() != 0) {
                return Arrays.byteArrayConcat(Sm2Util.bigIntegerToBytes(r), Sm2Util.bigIntegerToBytes(s));
            }
        } while (true);
    }

    public boolean verify(byte[] puk, byte[] e, byte[] rs) {
        BigInteger n = DOMAIN.getN();
        BigInteger r = new BigInteger(1, java.util.Arrays.copyOfRange(rs, 0, 32));
        BigInteger s = new BigInteger(1, java.util.Arrays.copyOfRange(rs, 32, 64));
        // Signature halves outside [1, n-1] are refused before any point arithmetic.
        if (r.signum() <= 0 || r.compareTo(n) >= 0 || s.signum() <= 0 || s.compareTo(n) >= 0) {
            return false;
        }
        // t = (r + s) mod n; a zero t is refused.
        BigInteger t = r.add(s).mod(n);
        if (t.signum() == 0) {
            return false;
        }
        // Recovers x1' from s·G + t·P; the signature holds only when (e + x1') mod n equals r.
        ECPoint p = DOMAIN.getG().multiply(s).add(toPoint(puk).multiply(t)).normalize();
        return r.equals(new BigInteger(1, e).add(p.getAffineXCoord().toBigInteger()).mod(n));
    }

    /**
     * @return X||Y||d 96字节
     */
    public byte[] generateKeyPair() {
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(DOMAIN, random));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        // Normalized so that the affine X and Y coordinates can be read.
        ECPoint q = ((ECPublicKeyParameters) pair.getPublic()).getQ().normalize();
        BigInteger d = ((ECPrivateKeyParameters) pair.getPrivate()).getD();
        return Arrays.byteArrayConcat(Sm2Util.bigIntegerToBytes(q.getAffineXCoord().toBigInteger()),
                Sm2Util.bigIntegerToBytes(q.getAffineYCoord().toBigInteger()), Sm2Util.bigIntegerToBytes(d));
    }

    /**
     * @param puk X||Y 64字节，或带0x04标志的65字节
     */
    public ECPoint toPoint(byte[] puk) {
        // A 65-byte key skips its leading flag byte; any other length is read from offset 0.
        int off = puk.length == 65 ? 1 : 0;
        return DOMAIN.getCurve().createPoint(new BigInteger(1, java.util.Arrays.copyOfRange(puk, off, off + 32)),
                new BigInteger(1, java.util.Arrays.copyOfRange(puk, off + 32, off + 64)));
    }
}
