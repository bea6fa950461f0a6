/*
 * Builds CMS enveloped data around a 24-byte session key and the desEdeOid algorithm identifier.
 * The content is encrypted through the application interface with an 8-byte parameter. That
 * parameter is the caller's keyParam when given, else eight random bytes. The Base64 result is
 * decoded into the encrypted content. The session key is encrypted for each added certificate, and
 * the structure is returned in an EnvelopedDataParser under the caller's content type.
 */
package cn.org.bjca.wsecx.core.cms.generator;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import cn.org.bjca.wsecx.core.cms.EnvelopedDataParser;
import org.bouncycastle.cms.CMSProcessableByteArray;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.WSecXAppInterface;
import cn.org.bjca.wsecx.outter.encoder.Base64;

import java.security.SecureRandom;

public class TripleDesRecipientGenerator extends RecipientGenerator {
    public EnvelopedDataParser generate(ASN1ObjectIdentifier cipherAlg, WSecXAppInterface wsxai,CMSProcessableByteArray recipientKey, byte[] keyParam)
            throws WSecurityEngineException {
        ASN1EncodableVector v = new ASN1EncodableVector();
        AlgorithmIdentifier encAlg = null;
        DEROctetString encContent = null;
        byte[] sessionKey = null;

        // Called before the try block, so its failures escape without the 1040 wrapping.
        sessionKey = wsxai.genRandom(24);

        try {

            // A caller-supplied parameter is used as given, with no length check here.
            if(keyParam == null){
                keyParam = new byte[8];
                new SecureRandom().nextBytes(keyParam);
            }

            String symmkeAlg = desEdeOid;

            byte[] encparam = (byte[]) recipientKey.getContent();
            // Carries the parameter so the receiver can decrypt with the same value.
            encAlg = new AlgorithmIdentifier(new ASN1ObjectIdentifier(symmkeAlg), new DEROctetString(keyParam));

            String concatSignedString = wsxai.symmEncryptData(sessionKey, (byte[]) recipientKey.getContent(),1,1, keyParam);
            if (null == concatSignedString) {
                // Caught by the handler below and wrapped once more as error 1040.
                throw new WSecurityEngineException(1040
                        ,"对称加密失败");
            }
            byte[] symmEncedData = Base64.decode(concatSignedString);
            encContent = new DEROctetString(symmEncedData);




            for (Object recipientInfo : this.recipientInfos) {
                CertificateRecipientInfo certificateRecipientInfo = (CertificateRecipientInfo) recipientInfo;
                // Recipient entries follow the order in which certificates were added.
                v.add(certificateRecipientInfo.encryptKey(sessionKey, random, wsxai));
            }
            EncryptedContentInfo eki = new EncryptedContentInfo(CMSObjectIdentifiers.data, encAlg, encContent);
            ContentInfo rib = new ContentInfo(cipherAlg,new EnvelopedData(null, new DERSet(v), eki, (ASN1Set) null));
            return new EnvelopedDataParser(rib);
        } catch (Exception ex) {
            throw new WSecurityEngineException(1040, ex);
        }

    }
}
