/*
 * Assembles a CMS/PKCS#7 SignedData with one signer whose signature comes from WSecXAppInterface.
 * addSigner must be called before generate, because generate reads the signer certificate and the
 * algorithm OIDs stored there. For RSA the content is first hashed into a DER DigestInfo; for any
 * other algorithm the raw content goes to the signer. The result has no signed or unsigned
 * attributes, and it carries the content only when encapsulation is requested.
 */
package cn.org.bjca.wsecx.core.cms.message;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.cms.SignerIdentifier;
import org.bouncycastle.asn1.cms.SignerInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedGenerator;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.bc.BcDefaultDigestProvider;

import cn.org.bjca.wsecx.core.crypto.signers.RsaSigner;
import cn.org.bjca.wsecx.outter.WSecXAppInterface;
import cn.org.bjca.wsecx.outter.encoder.Base64;

/**
 * PKCS#7 SignedData，签名值由介质对原文签名得到（RSA对所列摘要算法的原文摘要签名），不含签名属性
 */
public class SignedDataGenerator {

    /**
     * Certificates for the SignedData certificates set, in the order they were added.
     */
    private final ASN1EncodableVector certificates = new ASN1EncodableVector();

    private final ASN1EncodableVector digestAlgorithms = new ASN1EncodableVector();

    /**
     * The issuer and serial number of this certificate identify the signer in SignerInfo.
     */
    private X509CertificateStructure signerCert;

    private String encryptionOid;

    private String digestOid;

    public void addCertificates(X509CertificateStructure[] certs) {
        for (X509CertificateStructure cert : certs) {
            certificates.add(cert);
        }
    }

    public void addSigner(X509CertificateStructure cert, String encryptionOid, String digestOid,
            AttributeTable signedAttr, AttributeTable unsignedAttr) {
        this.signerCert = cert;
        this.encryptionOid = encryptionOid;
        this.digestOid = digestOid;
    }

    /**
     * @param encapsulate 是否把原文放入SignedData
     * @param onceSign 单次签名标志；不再使用：RSA总对所列摘要的DigestInfo签名，SM2对原文签名
     */
    public ContentInfo generate(ASN1ObjectIdentifier contentType, CMSProcessableByteArray msg, boolean encapsulate,
            boolean onceSign, WSecXAppInterface signer, boolean addDefaultAttributes, boolean isCounterSignature)
            throws OperatorCreationException {
        byte[] content = (byte[]) msg.getContent();
        AlgorithmIdentifier digestAlg = new AlgorithmIdentifier(new ASN1ObjectIdentifier(digestOid));
        boolean rsa = CMSSignedGenerator.ENCRYPTION_RSA.equals(encryptionOid);
        // Example: with an RSA key and a SHA-256 digestOid, tbs is the 51-byte DigestInfo of the
        // content instead of the content itself. A digest OID the provider does not know throws
        // OperatorCreationException.
        byte[] tbs = rsa ? new RsaSigner(BcDefaultDigestProvider.INSTANCE.get(digestAlg)).derHash(content) : content;
        // The signer returns Base64 text, which is decoded here into the raw signature bytes for
        // SignerInfo.
        byte[] signature = Base64.decode(signer.signData(tbs, 2, rsa));
        digestAlgorithms.add(digestAlg);
        SignerInfo signerInfo = new SignerInfo(
                new SignerIdentifier(new IssuerAndSerialNumber(signerCert.getIssuer(), signerCert.getSerialNumber().getValue())),
                digestAlg, (ASN1Set) null, new AlgorithmIdentifier(new ASN1ObjectIdentifier(encryptionOid)),
                new DEROctetString(signature), (ASN1Set) null);
        // When encapsulate is false the content is left out, giving a detached signature, so a
        // verifier also needs the original data.
        ContentInfo encapContent = new ContentInfo(CMSObjectIdentifiers.data, encapsulate ? new DEROctetString(content) : null);
        SignedData signedData = new SignedData(new DERSet(digestAlgorithms), encapContent, new DERSet(certificates),
                null, new DERSet(signerInfo));
        return new ContentInfo(contentType, signedData);
    }
}
