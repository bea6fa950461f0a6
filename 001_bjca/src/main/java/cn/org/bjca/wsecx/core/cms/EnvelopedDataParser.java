package cn.org.bjca.wsecx.core.cms;

import cn.org.bjca.wsecx.core.asn1.AttributeSet;
import cn.org.bjca.wsecx.core.asn1.cms.EncryptedKeyInfo;
import cn.org.bjca.wsecx.core.asn1.cms.EnvelopedDataSpec;
import cn.org.bjca.wsecx.core.asn1.cms.RecipientInfoSpec;
import cn.org.bjca.wsecx.core.asn1.x509.AlgorithmIdentifier;

import java.io.IOException;
import java.util.List;

/**
 * API for accessing an enveloped data structure and extracting
 * the recipient information associated with it.
 */
public class EnvelopedDataParser
{
	
    /**
     * RecipientInfoSpec is a wrapper around an encoded EnvelopedData object.
     */
    RecipientInfoSpec envelopedData;
	
    /**
     * RecipientInformationStore保存当前CMS编码数据的所有接收者信息.
     */
    RecipientInformationStore recipientStore;

    private AlgorithmIdentifier encryptionAlgorithm;
    private AttributeSet encryptedContentInfo;
    
    /**
     * Create an enveloped data object from a RecipientInfoSpec
     * @param   param   enveloped data object to be parsed
     * @throws CmsException if the RecipientInfoSpec is invalid
     */
    public EnvelopedDataParser(
        RecipientInfoSpec    param)
        throws CmsException 
    {
        this.envelopedData = param;

        EnvelopedDataSpec env = EnvelopedDataSpec.getInstance(param.getContent());
        
    	EncryptedKeyInfo encryptedKeyInfo = env.getEncryptedKeyInfo();
    	this.encryptionAlgorithm = encryptedKeyInfo.getAlgorithm();
    	byte[] key = encryptedKeyInfo.getEncryptedContent().getOctets();
    	List rin = EnvelopedDataHelper.buildRecipientInfos(env.getRecipientInfos(),key,encryptionAlgorithm,null,null);
    	this.recipientStore = new RecipientInformationStore(rin);
    	
    	this.encryptedContentInfo = env.getAttributes(); 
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
