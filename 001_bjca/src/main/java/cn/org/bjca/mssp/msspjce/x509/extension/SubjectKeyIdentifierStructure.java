package cn.org.bjca.mssp.msspjce.x509.extension;

import cn.org.bjca.mssp.msspjce.asn1.ASN1OctetString;
import cn.org.bjca.mssp.msspjce.asn1.x509.SubjectKeyIdentifier;
import cn.org.bjca.mssp.msspjce.asn1.x509.SubjectPublicKeyInfo;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.PublicKey;

public class SubjectKeyIdentifierStructure
    extends SubjectKeyIdentifier
{
    /**
     * return a Subject Key Identifier from an encoded extension value.
     * 
     * @param extValue the encoded extension value.
     * @throws IOException
     */
    public SubjectKeyIdentifierStructure(byte[] extValue) throws IOException
    {
        // The cast throws ClassCastException when the decoded extension value is not an octet
        // string.
        super((ASN1OctetString)X509ExtensionUtil.fromExtensionValue(extValue));
    }

    /**
     * Any failure here, including a null key or an unparsable encoding, surfaces as
     * InvalidKeyException. Only the cause's text is kept, not the cause itself.
     */
    private static ASN1OctetString fromPublicKey(PublicKey key)
        throws InvalidKeyException
    {
        try
        {
            SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(key.getEncoded());

            // The identifier is computed from the key info and unwrapped to the raw octet string
            // the superclass constructor takes.
            return (ASN1OctetString)(new SubjectKeyIdentifier(info)).toASN1Object();
        }
        catch (Exception e)
        {
            throw new InvalidKeyException("Exception extracting key details: " + e.toString());
        }
    }

    /**
     * create a Subject Key Identifier from a public key.
     * 
     * @param key the key to create the SKID from.
     * @throws InvalidKeyException
     */
    public SubjectKeyIdentifierStructure(PublicKey key)
        throws InvalidKeyException
    {
        super(fromPublicKey(key));
    }
    
}
