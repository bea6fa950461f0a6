package cn.org.bjca.wsecx.core.cms.generator;

import cn.org.bjca.wsecx.core.asn1.DERObjectIdentifier;
import cn.org.bjca.wsecx.core.asn1.agreement.AgreementObjectIds;
import cn.org.bjca.wsecx.core.asn1.cipher.CipherObjectIds;
import cn.org.bjca.wsecx.core.asn1.pkcs.PkcsObjectIds;
import cn.org.bjca.wsecx.core.asn1.x509.X509CertificateStructure;
import cn.org.bjca.wsecx.core.cms.EnvelopedDataParser;
import cn.org.bjca.wsecx.core.cms.support.RecipientIdentifierHolder;
import cn.org.bjca.wsecx.outter.WSecXAppInterface;
import cn.org.bjca.wsecx.outter.util.X509Cert;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

    public abstract class RecipientGenerator {
        public static final String desEdeOid = PkcsObjectIds.desEdeCbc.getId();
        public static final String rc2Oid = PkcsObjectIds.rc2Cbc.getId();
        public static final String cipherOid3 = CipherObjectIds.cbc128.getId();
        public static final String cipherOid4 = CipherObjectIds.cbc192.getId();
        public static final String cipherOid5 = CipherObjectIds.cbc256.getId();
        public static final String cipherOid6 = PkcsObjectIds.keyWrapAlgorithm.getId();

        public static final String cipherOid7 = CipherObjectIds.wrap128.getId();
        public static final String cipherOid8 = CipherObjectIds.wrap192.getId();
        public static final String cipherOid9 = CipherObjectIds.wrap256.getId();
        public static final String cipherOid10 = AgreementObjectIds.singlePassKdf.getId();
        public static final String cipherOid11 = AgreementObjectIds.mqvSinglePassKdf.getId();

        final List recipientInfos = new ArrayList();
        final SecureRandom random;

        public RecipientGenerator() {
            this(new SecureRandom());
        }

        public RecipientGenerator(SecureRandom random) {
            this.random = random;
        }

        public void addCertificate(String c) throws IllegalArgumentException {
            X509Certificate cert = X509Cert.x509CertByCertBin(c);
            CertificateRecipientInfo ri = new CertificateRecipientInfo();
            ri.setCertificate(cert);
            this.recipientInfos.add(ri);
        }

        public void addCertificateStructure(String cs) throws IllegalArgumentException {
            X509CertificateStructure certStruct = X509Cert.x509CertStructure(cs);
            CertificateRecipientInfo ri = new CertificateRecipientInfo();
            ri.setCertificateStructure(certStruct);
            this.recipientInfos.add(ri);
        }


        public abstract EnvelopedDataParser generate(DERObjectIdentifier cipherAlg,WSecXAppInterface wsxai,RecipientIdentifierHolder recipientKey,byte[] keyParam);
    }
