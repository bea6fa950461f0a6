/*
 * Supplies the RSA-specific parts of a PKCS#10 request to AbstractP10: the subject public key info
 * built from pubKey, and the SHA1withRSA signature algorithm identifier. Constructor arguments
 * pass unchanged to the superclass.
 */
package cn.org.bjca.wsecx.core.p10;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import cn.org.bjca.wsecx.core.asn1.pkcs.AbstractP10;
import cn.org.bjca.wsecx.interfaces.BJCAWirelessInterface;

import java.io.IOException;

/**
 * RSA证书请求，签名算法 SHA1WithRSA
 */
public class P10 extends AbstractP10 {

    public P10(byte[] pubKey, String dn, String containerName, int keyUse, int mechanism,
            BJCAWirelessInterface wirelessInterface) {
        super(pubKey, dn, containerName, keyUse, mechanism, wirelessInterface);
    }

    @Override
    protected SubjectPublicKeyInfo getPublicKeyInfo() throws IOException {
        // pubKey must already be DER-encoded because it is parsed before it is wrapped. Malformed
        // bytes raise IOException here.
        return new SubjectPublicKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE),
                ASN1Primitive.fromByteArray(pubKey));
    }

    @Override
    protected AlgorithmIdentifier getSignAlgorithm() {
        return new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1WithRSAEncryption, DERNull.INSTANCE);
    }
}
