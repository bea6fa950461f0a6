/*
 * Builds CMS enveloped data with a 16-byte session key and a 16-byte random parameter. The content
 * bytes and the key go through the application interface's symmetric encryption, which returns
 * Base64 that is decoded back into octets. The same session key is encrypted for each added
 * recipient certificate. The result has no originator info and no unprotected attributes, is
 * labelled with the caller's cipherAlg as content type, and is returned wrapped in an
 * EnvelopedDataParser.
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

public class Sm4RecipientGenerator extends RecipientGenerator {
    public EnvelopedDataParser generate(ASN1ObjectIdentifier cipherAlg, WSecXAppInterface wsxai,CMSProcessableByteArray recipientKey, byte[] keyParam)
            throws WSecurityEngineException {
        ASN1EncodableVector v = new ASN1EncodableVector();
        AlgorithmIdentifier encAlg = null;
        DEROctetString encContent = null;
        byte[] sessionKey = null;

        // Obtained outside the try block, so a failure here is not rewrapped as error 1040.
        sessionKey = wsxai.genRandom(16);


        try {

            // a fresh 16-byte IV is always generated; the passed keyParam is not used
            keyParam = new byte[16];
            new SecureRandom().nextBytes(keyParam);

            String symmkeAlg = "1.2.156.10197.1.104";

            byte[] encparam = (byte[]) recipientKey.getContent();
            // The random parameter travels in the algorithm identifier so a recipient can repeat
            // the decryption.
            encAlg = new AlgorithmIdentifier(new ASN1ObjectIdentifier(symmkeAlg), new DEROctetString(keyParam));

            String concatSignedString = wsxai.symmEncryptData(sessionKey, (byte[]) recipientKey.getContent(),2,1, keyParam);
            if (null == concatSignedString) {
                // This exception is itself caught below and wrapped in another error 1040.
                throw new WSecurityEngineException(1040
                        ,"对称加密失败");
            }
            byte[] symmEncedData = Base64.decode(concatSignedString);
            encContent = new DEROctetString(symmEncedData);


            // Each recipient receives the same session key, encrypted under its own certificate.
            for (Object recipientInfo : this.recipientInfos) {
                CertificateRecipientInfo certificateRecipientInfo = (CertificateRecipientInfo) recipientInfo;
                v.add(certificateRecipientInfo.encryptKey(sessionKey, random, wsxai));
            }
            EncryptedContentInfo eki = new EncryptedContentInfo(CMSObjectIdentifiers.data, encAlg, encContent);
            // cipherAlg becomes the outer content type, not the encryption algorithm, which is
            // already in encAlg.
            ContentInfo rib = new ContentInfo(cipherAlg,new EnvelopedData(null, new DERSet(v), eki, (ASN1Set) null));
            return new EnvelopedDataParser(rib);
        } catch (Exception ex) {
            throw new WSecurityEngineException(1040, ex);
        }

    }
}
