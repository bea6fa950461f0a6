/*
 * Encodes an RSA private key held as CRT parameters into DER PKCS#8 bytes. getEncoded copies the
 * eight values into a PKCS#1 RSAPrivateKey and wraps it in a PrivateKeyInfo tagged rsaEncryption
 * with NULL parameters.
 */
package cn.org.bjca.wsecx.core.keys.rsa;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.RSAPrivateKey;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;

import java.io.IOException;

/**
 * RSA私钥的PKCS#8编码
 */
public class RsaPrivateKeyInfo {

    private final RSAPrivateCrtKeyParameters key;

    public RsaPrivateKeyInfo(RSAPrivateCrtKeyParameters key) {
        this.key = key;
    }

    public byte[] getEncoded() {
        // Arguments follow the PKCS#1 sequence order: modulus, public exponent, private exponent,
        // p, q, dP, dQ, qInv.
        RSAPrivateKey rsaKey = new RSAPrivateKey(key.getModulus(), key.getPublicExponent(), key.getExponent(),
                key.getP(), key.getQ(), key.getDP(), key.getDQ(), key.getQInv());
        try {
            return new PrivateKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE), rsaKey)
                    .getEncoded("DER");
        } catch (IOException e) {
            // An encoding failure gives null instead of an exception, so callers must check the
            // result.
            return null;
        }
    }
}
