package cn.org.bjca.wsecx.core.cms.generator;

import cn.org.bjca.wsecx.core.asn1.ASN1EncodableVector;
import cn.org.bjca.wsecx.core.asn1.DERObjectIdentifier;
import cn.org.bjca.wsecx.core.asn1.DEROctetString;
import cn.org.bjca.wsecx.core.asn1.cms.CmsObjectIds;
import cn.org.bjca.wsecx.core.asn1.cms.EncryptedKeyInfo;
import cn.org.bjca.wsecx.core.asn1.cms.EnvelopedDataSpec;
import cn.org.bjca.wsecx.core.asn1.cms.RecipientInfoSpec;
import cn.org.bjca.wsecx.core.asn1.EncryptedContentBytes;
import cn.org.bjca.wsecx.core.asn1.RecipientInfoSet;
import cn.org.bjca.wsecx.core.asn1.x509.AlgorithmIdentifier;
import cn.org.bjca.wsecx.core.cms.EnvelopedDataParser;
import cn.org.bjca.wsecx.core.cms.support.RecipientIdentifierHolder;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.WSecXAppInterface;
import cn.org.bjca.wsecx.outter.encoder.Base64;

import java.security.SecureRandom;

public class TripleDesRecipientGenerator extends RecipientGenerator {
    public EnvelopedDataParser generate(DERObjectIdentifier cipherAlg, WSecXAppInterface wsxai,RecipientIdentifierHolder recipientKey, byte[] keyParam)
            throws WSecurityEngineException {
        ASN1EncodableVector v = new ASN1EncodableVector();
        AlgorithmIdentifier encAlg = null;
        EncryptedContentBytes encContent = null;
        byte[] sessionKey = null;

        sessionKey = wsxai.genRandom(24);

        try {

            if(keyParam == null){
                keyParam = new byte[8];
                new SecureRandom().nextBytes(keyParam);
            }

            String symmkeAlg = desEdeOid;

            byte[] encparam = (byte[]) recipientKey.getContent();
            encAlg = new AlgorithmIdentifier(new DERObjectIdentifier(symmkeAlg), new DEROctetString(keyParam));

            String concatSignedString = wsxai.symmEncryptData(sessionKey, (byte[]) recipientKey.getContent(),1,1, keyParam);
            if (null == concatSignedString) {
                throw new WSecurityEngineException(1040
                        ,"对称加密失败");
            }
            byte[] symmEncedData = Base64.decode(concatSignedString);
            encContent = new EncryptedContentBytes(symmEncedData);




            for (Object recipientInfo : this.recipientInfos) {
                CertificateRecipientInfo certificateRecipientInfo = (CertificateRecipientInfo) recipientInfo;
                v.add(certificateRecipientInfo.encryptKey(sessionKey, random, wsxai));
            }
            EncryptedKeyInfo eki = new EncryptedKeyInfo(CmsObjectIds.data, encAlg, encContent);
            RecipientInfoSpec rib = new RecipientInfoSpec(cipherAlg,new EnvelopedDataSpec(null, new RecipientInfoSet(v), eki, null));
            return new EnvelopedDataParser(rib);
        } catch (Exception ex) {
            throw new WSecurityEngineException(1040, ex);
        }

    }
}
