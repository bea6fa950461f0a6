/*
 * Builds a DER-encoded PKCS#10 certificate request whose signature is made by a key held behind
 * BJCAWirelessInterface. Subclasses supply the SubjectPublicKeyInfo for pubKey and the signature
 * AlgorithmIdentifier. getEncoded signs the request info using the stored container, key use and
 * mechanism, then wraps the info, algorithm and signature into the final request.
 */
package cn.org.bjca.wsecx.core.asn1.pkcs;

import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import cn.org.bjca.wsecx.interfaces.BJCAWirelessInterface;

import java.io.IOException;

/**
 * PKCS#10证书请求，由介质中的私钥签名
 */
public abstract class AbstractP10 {

    protected final byte[] pubKey;
    private final String dn;
    private final String containerName;
    private final int keyUse;
    private final int mechanism;
    private final BJCAWirelessInterface wirelessInterface;

    protected AbstractP10(byte[] pubKey, String dn, String containerName, int keyUse, int mechanism,
            BJCAWirelessInterface wirelessInterface) {
        this.pubKey = pubKey;
        this.dn = dn;
        this.containerName = containerName;
        this.keyUse = keyUse;
        this.mechanism = mechanism;
        this.wirelessInterface = wirelessInterface;
    }

    /**
     * Must hold the public key of the key in the container, because the request is signed with
     * that container's private key.
     */
    protected abstract SubjectPublicKeyInfo getPublicKeyInfo() throws IOException;

    /**
     * Must name the algorithm the mechanism actually produces, because verifiers read it to check
     * the signature.
     */
    protected abstract AlgorithmIdentifier getSignAlgorithm();

    public byte[] getEncoded() throws IOException {
        // An empty attribute set, so the request asks for no extensions or other attributes.
        CertificationRequestInfo info = new CertificationRequestInfo(new X500Name(dn), getPublicKeyInfo(), new DERSet());
        // The DER bytes of the request info are what gets signed, so the subject, key and
        // attributes are fixed before this call.
        byte[] signature = wirelessInterface.signData(containerName, keyUse, mechanism, info.getEncoded("DER"), false);
        return new CertificationRequest(info, getSignAlgorithm(), new DERBitString(signature)).getEncoded("DER");
    }
}
