/*
 * PKCS#1 v1.5 RSA signing and verification over a BouncyCastle PKCS1Encoding RSA engine. The
 * message is buffered and hashed into a DER DigestInfo only when the signature is produced or
 * checked. init must be called before update because it clears the buffer. derHash can also be
 * used on its own, as SignedDataGenerator does, to get the bytes to sign.
 */
package cn.org.bjca.wsecx.core.crypto.signers;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.util.Arrays;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * PKCS#1 v1.5 RSA签名。derEnc为true时，数据已是DER编码的DigestInfo（见derHash），直接签名
 */
public class RsaSigner {

    private final Digest digest;

    /**
     * PKCS1Encoding adds block type 1 padding when signing with a private key, and checks and
     * removes it when processing with a public key.
     */
    private final AsymmetricBlockCipher rsa = new PKCS1Encoding(new RSAEngine());

    /**
     * The whole message stays in memory until generateSignature or verifySignature reads it.
     */
    private final ByteArrayOutputStream message = new ByteArrayOutputStream();

    public RsaSigner(Digest digest) {
        this.digest = digest;
    }

    public void init(boolean forSigning, CipherParameters param) {
        rsa.init(forSigning, param);
        message.reset();
    }

    public void update(byte[] in, int off, int len) {
        message.write(in, off, len);
    }

    public byte[] generateSignature(boolean derEnc) throws CryptoException, DataLengthException {
        byte[] data = derEnc ? message.toByteArray() : derHash(message.toByteArray());
        return rsa.processBlock(data, 0, data.length);
    }

    public boolean verifySignature(byte[] signature, boolean derEnc) {
        byte[] expected = derEnc ? message.toByteArray() : derHash(message.toByteArray());
        try {
            // The public-key operation removes the padding and returns the signed DigestInfo,
            // which is compared in constant time; bad padding or a wrong length returns false
            // instead of throwing.
            return Arrays.constantTimeAreEqual(expected, rsa.processBlock(signature, 0, signature.length));
        } catch (InvalidCipherTextException | DataLengthException e) {
            return false;
        }
    }

    /**
     * @return DER编码的DigestInfo
     */
    public byte[] derHash(byte[] msg) {
        // Reset first so that state left from an earlier use of this digest does not enter the
        // hash.
        digest.reset();
        digest.update(msg, 0, msg.length);
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        // The OID is chosen by digest length: 20 bytes means SHA-1, 48 SHA-384, 64 SHA-512, and
        // any other length, such as SHA-256's 32, SHA-256.
        ASN1ObjectIdentifier oid = digest.getDigestSize() == 20 ? OIWObjectIdentifiers.idSHA1
                : digest.getDigestSize() == 48 ? NISTObjectIdentifiers.id_sha384
                : digest.getDigestSize() == 64 ? NISTObjectIdentifiers.id_sha512
                : NISTObjectIdentifiers.id_sha256;
        try {
            // A SEQUENCE of the AlgorithmIdentifier with NULL parameters and the hash as an OCTET
            // STRING; for SHA-256 that is a 19-byte prefix plus 32 bytes, 51 bytes in all.
            return new DigestInfo(new AlgorithmIdentifier(oid, DERNull.INSTANCE), hash).getEncoded("DER");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
