/*
 * Abstract base for building enveloped data for a list of certificate recipients. Callers add
 * certificates first, then call a subclass's generate. That method encrypts the content with a
 * fresh session key and asks each stored CertificateRecipientInfo to encrypt that key. Calling
 * generate with no certificates added gives an empty recipient set. The public constants expose
 * Bouncy Castle algorithm identifiers as dotted strings.
 */
package cn.org.bjca.wsecx.core.cms.generator;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import cn.org.bjca.wsecx.core.cms.EnvelopedDataParser;
import org.bouncycastle.cms.CMSProcessableByteArray;
import cn.org.bjca.wsecx.outter.WSecXAppInterface;
import cn.org.bjca.wsecx.outter.util.X509Cert;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

    public abstract class RecipientGenerator {
        public static final String desEdeOid = PKCSObjectIdentifiers.des_EDE3_CBC.getId();
        public static final String rc2Oid = PKCSObjectIdentifiers.RC2_CBC.getId();
        public static final String cipherOid3 = NISTObjectIdentifiers.id_aes128_CBC.getId();
        public static final String cipherOid4 = NISTObjectIdentifiers.id_aes192_CBC.getId();
        public static final String cipherOid5 = NISTObjectIdentifiers.id_aes256_CBC.getId();
        public static final String cipherOid6 = PKCSObjectIdentifiers.id_alg_CMS3DESwrap.getId();

        public static final String cipherOid7 = NISTObjectIdentifiers.id_aes128_wrap.getId();
        public static final String cipherOid8 = NISTObjectIdentifiers.id_aes192_wrap.getId();
        public static final String cipherOid9 = NISTObjectIdentifiers.id_aes256_wrap.getId();
        public static final String cipherOid10 = X9ObjectIdentifiers.dhSinglePass_stdDH_sha1kdf_scheme.getId();
        public static final String cipherOid11 = X9ObjectIdentifiers.mqvSinglePass_sha1kdf_scheme.getId();

        /**
         * Holds only CertificateRecipientInfo objects in the order they were added; subclasses
         * cast each element back when generating.
         */
        final List recipientInfos = new ArrayList();
        /**
         * Shared with subclasses, which pass it to each encryptKey call.
         */
        final SecureRandom random;

        /**
         * Uses a new default SecureRandom when the caller supplies none.
         */
        public RecipientGenerator() {
            this(new SecureRandom());
        }

        public RecipientGenerator(SecureRandom random) {
            this.random = random;
        }

        public void addCertificate(String c) throws IllegalArgumentException {
            // The string is converted to a certificate before any entry is stored, so the list
            // never gets an entry for a string that fails to convert here.
            X509Certificate cert = X509Cert.x509CertByCertBin(c);
            CertificateRecipientInfo ri = new CertificateRecipientInfo();
            ri.setCertificate(cert);
            this.recipientInfos.add(ri);
        }

        /**
         * Unlike addCertificate, stores only the ASN.1 structure; encryptKey then encodes that
         * structure instead of a certificate object.
         */
        public void addCertificateStructure(String cs) throws IllegalArgumentException {
            X509CertificateStructure certStruct = X509Cert.x509CertStructure(cs);
            CertificateRecipientInfo ri = new CertificateRecipientInfo();
            ri.setCertificateStructure(certStruct);
            this.recipientInfos.add(ri);
        }


        public abstract EnvelopedDataParser generate(ASN1ObjectIdentifier cipherAlg,WSecXAppInterface wsxai,CMSProcessableByteArray recipientKey,byte[] keyParam);
    }
