/*
 * Supplies the SM2 parts of a PKCS#10 request to AbstractP10: an ecPublicKey info on the sm2p256v1
 * curve, and the SM3withSM2 signature identifier.
 */
package cn.org.bjca.wsecx.core.p10;

import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

import cn.org.bjca.wsecx.core.asn1.pkcs.AbstractP10;
import cn.org.bjca.wsecx.interfaces.BJCAWirelessInterface;

/**
 * SM2证书请求，签名算法 SM3WithSM2
 */
public class P10ECC extends AbstractP10 {

    public P10ECC(byte[] pubKey, String dn, String containerName, int keyUse, int mechanism,
            BJCAWirelessInterface wirelessInterface) {
        super(pubKey, dn, containerName, keyUse, mechanism, wirelessInterface);
    }

    @Override
    protected SubjectPublicKeyInfo getPublicKeyInfo() {
        // Unlike the RSA variant, pubKey is not parsed. Its bytes go straight into the bit string,
        // so no IOException can arise.
        return new SubjectPublicKeyInfo(new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, GMObjectIdentifiers.sm2p256v1),
                pubKey);
    }

    @Override
    protected AlgorithmIdentifier getSignAlgorithm() {
        // No parameters are attached, whereas the RSA identifier carries an explicit NULL.
        return new AlgorithmIdentifier(GMObjectIdentifiers.sm2sign_with_sm3);
    }
}
