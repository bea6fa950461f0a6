package cn.org.bjca.wsecx.core.cms;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cms.CMSException;

import java.io.IOException;

/**
 * API for accessing an enveloped data structure and extracting
 * the recipient information associated with it.
 */
public class EnvelopedDataParser
{
	
    /**
     * ContentInfo is a wrapper around an encoded EnvelopedData object.
     */
    ContentInfo envelopedData;
	
    private AlgorithmIdentifier encryptionAlgorithm;
    private ASN1Set encryptedContentInfo;
    
    /**
     * Create an enveloped data object from a ContentInfo
     * @param   param   enveloped data object to be parsed
     * @throws CMSException if the ContentInfo is invalid
     */
    public EnvelopedDataParser(
        ContentInfo    param)
        throws CMSException 
    {
        this.envelopedData = param;

        EnvelopedData env = EnvelopedData.getInstance(param.getContent());
        
    	EncryptedContentInfo encryptedKeyInfo = env.getEncryptedContentInfo();
    	this.encryptionAlgorithm = encryptedKeyInfo.getContentEncryptionAlgorithm();
    	byte[] key = encryptedKeyInfo.getEncryptedContent().getOctets();
    	
    	this.encryptedContentInfo = env.getUnprotectedAttrs(); 
    }
    
    
    /**
     * 获取当前编码数据
     * @return  byte[]
     * @throws IOException
     */
    public byte[] getEncoded() throws IOException
    {
        return envelopedData.getEncoded();
    }    
}
