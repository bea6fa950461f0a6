/*
 * Holds one recipient certificate and turns a symmetric session key into a CMS key-transport
 * recipient entry for it. A setter must run before encryptKey, because encryptKey reads
 * subjectPublicKeyInfo and tbsCertificate, which only the setters assign. encryptKey passes the
 * Base64 certificate encoding and the raw key to the application interface's public-key
 * encryption. It wraps the result with the certificate's public-key algorithm identifier and an
 * issuer-and-serial recipient identifier.
 */
package cn.org.bjca.wsecx.core.cms.generator;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.RecipientIdentifier;
import org.bouncycastle.asn1.cms.RecipientInfo;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificateStructure;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import cn.org.bjca.wsecx.core.cms.support.CertificateHelper;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.WSecXAppInterface;
import cn.org.bjca.wsecx.outter.encoder.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

    class CertificateRecipientInfo {

        private TBSCertificateStructure tbsCertificate;
        private ASN1OctetString subjectIdentifier;
        private X509CertificateStructure certificateStructure;
        private SubjectPublicKeyInfo subjectPublicKeyInfo;
        private X509Certificate certificate;

        /**
         * Leaves certificate null, so encryptKey falls back to the structure's encoding.
         */
        void setCertificateStructure(X509CertificateStructure X509CertificateStructure)
                 {
            this.certificateStructure = X509CertificateStructure;
            this.tbsCertificate = X509CertificateStructure.getTBSCertificate();
            this.subjectPublicKeyInfo = X509CertificateStructure.getSubjectPublicKeyInfo();
        }

        void setCertificate(X509Certificate certificate) {
            try {
            	this.certificate = certificate;
                this.tbsCertificate = CertificateHelper.getTbsCertificate(certificate);
            } catch (CertificateEncodingException e) {
                // An encoding failure surfaces as an unchecked exception, so callers such as
                // addCertificate need no checked handler.
                throw new IllegalArgumentException("can't extract TBS structure from this cert");
            }

            this.subjectPublicKeyInfo = this.tbsCertificate.getSubjectPublicKeyInfo();
        }

        public RecipientInfo encryptKey(byte[] key, SecureRandom random, WSecXAppInterface wsxai) throws GeneralSecurityException {
            // The certificate's own key algorithm is recorded as the key-encryption algorithm of
            // the entry.
            AlgorithmIdentifier info = this.subjectPublicKeyInfo.getAlgorithmId();

            byte[] encKeyBytes = null;
            try {
                if(this.certificate!=null) {
                    encKeyBytes = wsxai.pubKeyEncrypt(Base64.encode(this.certificate.getEncoded()),key);
                }else {
                    encKeyBytes = wsxai.pubKeyEncrypt(Base64.encode(this.certificateStructure.getEncoded()),key);
                }

            } catch (Exception ex) {
                // Any failure from encoding or the interface call, including a runtime one,
                // becomes engine error 1040.
                throw new WSecurityEngineException(1040, ex);
            }

            DEROctetString encryptedKey = new DEROctetString(encKeyBytes);

            RecipientIdentifier rid;
            // Both setters assign tbsCertificate, so after either one the recipient is named by
            // issuer and serial number.
            if (this.tbsCertificate != null) {
                IssuerAndSerialNumber encSid = new IssuerAndSerialNumber(this.tbsCertificate.getIssuer(), this.tbsCertificate.getSerialNumber().getValue());
                rid = new RecipientIdentifier(encSid);
            } else {
                rid = new RecipientIdentifier(this.subjectIdentifier);
            }
            return new RecipientInfo(new KeyTransRecipientInfo(rid, info, encryptedKey));
        }
    }
