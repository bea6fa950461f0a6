/*
 * Implements Sm2Provider in software. Each call creates a new Sm2Engine for the curve work and
 * frames the result as a 4-byte result code followed by the payload, the layout Sm2Codec unpacks.
 * Code 0 means success, and decrypt and verify can return 1. digestWithId uses SM3Digest; when a
 * key is given, the hash also covers a value derived from the user id, curve parameters and public
 * key, placed before the message. getInstance hands out one shared instance.
 */
package cn.org.bjca.wsecx.soft.crypto.sm2;

import org.bouncycastle.math.ec.ECPoint;
import cn.org.bjca.wsecx.outter.util.MathUtil;
import cn.org.bjca.wsecx.soft.crypto.SM3Digest;

import java.io.IOException;
import java.math.BigInteger;

public class Sm2ProviderImpl implements Sm2Provider {
    private static Sm2ProviderImpl instance = null;

    /**
     * Creates the instance lazily, checking again under the class lock.
     */
    public static Sm2ProviderImpl getInstance() {
        if (instance == null) {
            synchronized (Sm2ProviderImpl.class) {
                if (instance == null) {
                    instance = new Sm2ProviderImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 非对称加密算法
     * 
     * @param puk
     *            公钥数据.不带标志0x04<br>
     *            64个字节
     * @param bs
     *            明文数据
     * 
     * @return 前4字节为结果码(0:成功)，其后为密文数据
     */
    public byte[] encrypt(byte[] puk, byte[] bs) {
        byte[] res = new Sm2Engine().encrypt(puk, bs);

        byte[] result = new byte[res.length + 4];
        if (res != null) {
            System.arraycopy(MathUtil.intToByteArray(0), 0, result, 0, 4);
            System.arraycopy(res, 0, result, 4, res.length);
        } else {
            System.arraycopy(MathUtil.intToByteArray(1), 0, result, 0, 4);
            System.arraycopy(res, 0, result, 4, res.length);
        }
        return result;
    }

    /**
     * sm2非对称解密算法
     * 
     * @param prk
     *            解密私钥
     * @param bs
     *            密文数据
     * @return 前4字节为结果码(0:成功)，其后为明文数据
     */

    public byte[] decrypt(byte[] prk, byte[] bs) {
        Sm2Engine ec = new Sm2Engine();

        byte[] res = null;
        try {
            res = ec.decrypt(prk, bs);
        } catch (IOException e) {

            e.printStackTrace();
            // On a parse failure only the 4-byte code 1 is returned, with no payload, so callers
            // must check the code before reading further.
            return MathUtil.intToByteArray(1);
        }

        byte[] result = new byte[res.length + 4];
        if (res != null) {
            System.arraycopy(MathUtil.intToByteArray(0), 0, result, 0, 4);
            System.arraycopy(res, 0, result, 4, res.length);
        } else {
            System.arraycopy(MathUtil.intToByteArray(1), 0, result, 0, 4);
            System.arraycopy(res, 0, result, 4, res.length);
        }
        return result;
    }

    /**
     * 签名 return 0:成功
     */
    public byte[] sign(int mode, byte[] bytesForSign, byte[] priKey) {
        // 68 bytes: the 4-byte code, then the 64-byte signature that Sm2Codec splits into r and s.
        int iLenSign = 64 + 4;
        byte[] signed = new byte[iLenSign];

        byte[] bFail = MathUtil.intToByte(0);

        byte[] bSinged = null;

        // mode is not used; the engine signs bytesForSign as given.
        bSinged = new Sm2Engine().sign(priKey, bytesForSign);

        System.arraycopy(bFail, 0, signed, 0, 4);
        System.arraycopy(bSinged, 0, signed, 4, 64);

        return signed;
    }

    /**
     * return 0:通过<br>
     * 1:失败<br>
     */
    public byte[] verify(int mode, byte[] bytesForSign, byte[] sign, byte[] puk) {
        byte[] bFail = MathUtil.intToByte(0);
        if (new Sm2Engine().verify(puk, bytesForSign, sign)) {

            // Code 0 means the signature verified; any other outcome returns code 1.
            return bFail;
        }
        return MathUtil.intToByteArray(1);
    }

    public byte[] generateKeyPair() {
        int keyByteLen = 96;
        int iPukLen = keyByteLen + 4;
        byte[] bsKeyPair = new byte[iPukLen];


        byte[] bFail = MathUtil.intToByte(0);

        byte[] bsPuk2Pri = null;

        bsPuk2Pri = new Sm2Engine().generateKeyPair();


        System.arraycopy(bFail, 0, bsKeyPair, 0, 4);
        // Copies 96 engine bytes, which Sm2Codec reads as a 64-byte public key followed by a
        // 32-byte private key.
        System.arraycopy(bsPuk2Pri, 0, bsKeyPair, 4, keyByteLen);

        return bsKeyPair;
    }

    public byte[] digestWithId(byte[] bsMessage, byte[] bsPuk, byte[] bsUserId) {

        byte[] digest = new byte[32];
        Sm2Engine se = new Sm2Engine();
        SM3Digest sm3Digest = new SM3Digest();
        // With no key, the result is a plain SM3 hash of the message.
        if (bsPuk == null) {
            sm3Digest.update(bsMessage, 0, bsMessage.length);
            sm3Digest.doFinal(digest, 0);
        } else {
            ECPoint eb = se.toPoint(bsPuk);
            BigInteger bigPX = eb.getAffineXCoord().toBigInteger();
            BigInteger bigPY = eb.getAffineYCoord().toBigInteger();
            // initWithPublicKey hashes the user id's bit length, the user id, curve a, b, Gx, Gy
            // and the key's x and y. It then seeds the digest buffer with that 32-byte value, so
            // the final hash covers it followed by the message.
            sm3Digest.initWithPublicKey(bigPX, bigPY, bsUserId);
            sm3Digest.update(bsMessage, 0, bsMessage.length);
            sm3Digest.doFinal(digest, 0);
        }
        // The result is 36 bytes: code 0, then the 32-byte digest.
        byte[] dig = new byte[digest.length + 4];

        if (digest != null) {
            System.arraycopy(MathUtil.intToByteArray(0), 0, dig, 0, 4);
            System.arraycopy(digest, 0, dig, 4, digest.length);
        } else {
            System.arraycopy(MathUtil.intToByteArray(1), 0, dig, 0, 4);
            System.arraycopy(digest, 0, dig, 4, digest.length);
        }
        return dig;
    }
}
