/*
 * Wraps the Sm2Provider singleton with SM2 signing, verification, encryption, decryption, key
 * generation and digesting. Every provider call returns a 4-byte result code followed by a
 * payload. Each method reads that code with MathUtil, returns null or false when it is non-zero,
 * and otherwise strips the four bytes. Signatures cross the provider as 64 raw bytes r||s and
 * enter or leave this class as a DER SEQUENCE of two INTEGERs, via encodeDer and parseDer.
 */
package cn.org.bjca.wsecx.soft.crypto.sm2;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1OutputStream;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.util.BigIntegers;
import cn.org.bjca.wsecx.outter.util.MathUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

public class Sm2Codec {

    /**
     * Fixed user id mixed into every digest this class requests.
     */
    private final static byte[]    defaultUserId = "1234567812345678".getBytes();

    private Sm2Provider            provider      = null;

    public Sm2Codec() {
        provider = Sm2ProviderImpl.getInstance();
    }

    public byte[] signDer(byte[] bytesForSign, byte[] puk, byte[] prk,
            boolean isDigestedData) throws IOException {
        byte[] sign = null;

        // The digest is computed with the key and user id even when isDigestedData later leaves it
        // unused.
        byte[] digest = provider.digestWithId(bytesForSign, puk, defaultUserId);
        int i = 0;
        int iRet = MathUtil.byte2int(digest, i);
        i += 4;
        byte[] by = null;
        if (iRet != 0) {

            return by;
        }
        byte[] data = new byte[digest.length - 4];
        System.arraycopy(digest, 4, data, 0, data.length);

        byte[] realBytes = data;
        int mode = 0x100 | 1;

        if (isDigestedData) {

            // The caller's bytes are signed directly as the digest.
            realBytes = bytesForSign;
        }

        byte[] signRet = provider.sign(mode, realBytes, prk);
        iRet = MathUtil.byte2int(signRet, 0);
        if (iRet != 0) {

            return by;
        }

        byte[] r = new byte[32];
        byte[] s = new byte[32];

        // i is still 4 from the digest step, so r is bytes 4..35 and s is bytes 36..67 of the
        // signed result, after its result code.
        System.arraycopy(signRet, i, r, 0, 32);
        i += 32;
        System.arraycopy(signRet, i, s, 0, 32);

        // Signum 1 reads the bytes as unsigned, so a first byte of 0x80 or more still gives a
        // positive INTEGER.
        BigInteger bigR = new BigInteger(1, r);
        BigInteger bigS = new BigInteger(1, s);

        ASN1Integer disR = new ASN1Integer(bigR);
        ASN1Integer disS = new ASN1Integer(bigS);

        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.add(disR);
        vector.add(disS);
        DERSequence dersec = new DERSequence(vector);

        sign = encodeDer(dersec);

        return sign;
    }

    public boolean verifyDer(byte[] bytesForVerify, byte[] puk, byte[] sign,
            boolean isDigestedData) throws IOException {
        byte[] tmp = new byte[64];
        // Skips the key's first byte and takes the next 64, so a 65-byte 0x04||X||Y key becomes
        // X||Y. signDer instead passes its puk unchanged.
        System.arraycopy(puk, 1, tmp, 0, tmp.length);

        byte[] digest = provider.digestWithId(bytesForVerify, tmp, defaultUserId);
        int i = 0;
        int iRet = MathUtil.byte2int(digest, i);
        i += 4;

        byte[] bs5 = null;
        if (iRet != 0) {

            // bs5 is still null here, so a failed digest returns false.
            return bs5 == null ? false : true;
        }
        byte[] data = new byte[digest.length - 4];
        System.arraycopy(digest, 4, data, 0, data.length);
        byte[] bs1 = isDigestedData ? bytesForVerify : data;
        int mode = 0x100 | 1;

        // Expects a SEQUENCE whose first two elements are the INTEGERs r and s; other shapes fail
        // the casts.
        ASN1Sequence signSequence = (ASN1Sequence) parseDer(sign);
        ASN1Integer disR = (ASN1Integer) signSequence.getObjectAt(0);
        ASN1Integer disS = (ASN1Integer) signSequence.getObjectAt(1);

        byte[] r = BigIntegers.asUnsignedByteArray(disR.getValue());
        byte[] s = BigIntegers.asUnsignedByteArray(disS.getValue());

        byte[] signForCal = new byte[64];

        // asUnsignedByteArray drops leading zeros, so each value is right-aligned in its 32-byte
        // half. For example, a 31-byte r starts at offset 1 after a zero byte.
        System.arraycopy(r, 0, signForCal, 32 - r.length, r.length);
        System.arraycopy(s, 0, signForCal, 64 - s.length, s.length);

        byte[] bs2 = signForCal;
        byte[] bs3 = tmp;

        byte[] bs4 = provider.verify(mode, bs1, bs2, bs3);

        if (MathUtil.byte2int(bs4, 0) != 0) {
            return false;
        }
        bs5 = bs4;

        // True only when the provider's result code was 0.
        return bs5 == null ? false : true;

    }

    public byte[] encryptWithCert(X509CertificateStructure cert, byte[] src) {
        byte[] plaintext = null;
        byte[] data = new byte[0];
        byte[] pu = cert.getSubjectPublicKeyInfo().getPublicKeyData()
            .getBytes();
        byte[] puk = new byte[64];
        // Drops the first byte of the certificate's public key bit string and keeps the next 64 as
        // the raw key.
        System.arraycopy(pu, 1, puk, 0, puk.length);
        data = provider.encrypt(puk, src);
        int i = 0;
        int iRet = MathUtil.byte2int(data, i);
        i += 4;
        byte[] by = null;
        if (iRet != 0) {

            return by;
        }

        plaintext = new byte[data.length - i];
        System.arraycopy(data, i, plaintext, 0, plaintext.length);

        return plaintext;
    }

    /**
     * SM2解密
     */
    public byte[] encrypt(byte[] puk, byte[] cipher) {
        byte[] newPlaintext = null;
        byte[] data = new byte[0];

        // Passes puk as the first argument of provider.decrypt, which Sm2ProviderImpl treats as
        // the private key, and returns the recovered bytes.
        data = provider.decrypt(puk, cipher);
        int i = 0;
        int iRet = MathUtil.byte2int(data, i);
        i += 4;
        byte[] by = null;
        if (iRet != 0) {

            return by;
        }

        newPlaintext = new byte[data.length - i];
        System.arraycopy(data, i, newPlaintext, 0, newPlaintext.length);

        return newPlaintext;
    }

    /**
     * 生成密钥对，失败时返回null
     */
    public Sm2KeyPair generateKeyPair() {
        Sm2KeyPair sm2Key = new Sm2KeyPair();

        int i = 0;

        byte[] plain = new byte[64];
        byte[] pri = new byte[32];

        byte[] data = provider.generateKeyPair();

        int rv = MathUtil.getFirstIntFromByteArray(data, i);
        if (rv != 0) {

            System.err.println("sm2GenKeyPair failed, rv[0x"
                               + Integer.toHexString(rv) + "]");

            return null;

        } else {
            // Payload layout after the 4-byte code: a 64-byte public key at offset 4, then a
            // 32-byte private key at offset 68.
            System.arraycopy(data, 4, plain, 0, 64);

            System.arraycopy(data, 68, pri, 0, 32);

            sm2Key.setPrivateKey(pri);
            sm2Key.setPublicKey(plain);

            return sm2Key;
        }
    }

    /**
     * <pre>
     *      该方法将编码数据转换为DER编码
     * </pre>
     * @param obj 编码数据
     * @return DER编码数据
     * @throws IOException 
     */
    public static byte[] encodeDer(ASN1Encodable obj) throws IOException {

        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        // Forces DER, so the same value always encodes to the same bytes.
        ASN1OutputStream der = ASN1OutputStream.create(bOut, "DER");

        der.writeObject(obj);

        byte[] encode = bOut.toByteArray();

        bOut.close();

        return encode;

    }

    /**
     * <pre>
     *      该方法将DER编码数据转换为编码数据
     * </pre>
     * @param encode DER编码数据
     * @return 编码数据
     * @throws IOException
     */
    public static ASN1Primitive parseDer(byte[] encode) throws IOException {
        ASN1Primitive obj = null;
        ByteArrayInputStream bIn = new ByteArrayInputStream(encode);

        ASN1InputStream aIn = new ASN1InputStream(bIn);

        // Reads only the first object; any bytes after it are not read.
        obj = aIn.readObject();

        return obj;
    }

    /**
     * 使用默认用户ID计算摘要
     * 
     * @param plaintext 待摘要数据
     * @param puk 公钥
     * @return 摘要值，失败时返回null
     */
    public byte[] decrypt(byte[] plaintext, byte[] puk) {
        byte[] cipherText = null;
        byte[] data = new byte[0];

        // Returns the 32-byte SM3 digest of plaintext bound to puk and the default user id,
        // stripped of its result code.
        data = provider.digestWithId(plaintext, puk, defaultUserId);
        int i = 0;
        int iRet = MathUtil.byte2int(data, i);
        i += 4;

        byte[] by = null;
        if (iRet != 0) {

            return by;
        }

        cipherText = new byte[data.length - i];
        System.arraycopy(data, i, cipherText, 0, cipherText.length);

        return cipherText;
    }

}
