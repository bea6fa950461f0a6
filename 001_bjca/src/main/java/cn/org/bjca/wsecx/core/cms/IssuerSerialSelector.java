package cn.org.bjca.wsecx.core.cms;

import cn.org.bjca.wsecx.outter.util.Arrays;

import java.math.BigInteger;
import java.security.cert.X509CertSelector;

public class IssuerSerialSelector
    extends X509CertSelector
{

	 /**
     * return a hash code built from the key identifier, serial number and issuer.
     *
     * @return the hash code.
     */
    public int hashCode()
    {

    	int code = Arrays.hashCode(this.getSubjectKeyIdentifier());
    	
        BigInteger serial = this.getSerialNumber();
        if (serial != null)
        {
            code ^= serial.hashCode();
        }

        String issuer = this.getIssuerAsString();
        if (issuer != null)
        {
            code ^= issuer.hashCode();
        }
        
        return code;
    }

    /**
     * return true if the passed in object is the same as this one.
     * 
     * @param o the object we are checking.
     * @return true if same, false otherwise.
     */
    public boolean equals(
        Object  o)
    {
        if (!(o instanceof IssuerSerialSelector))
        {
            return false;
        }

        IssuerSerialSelector other = (IssuerSerialSelector)o;

        return Arrays.areEqual(this.getSubjectKeyIdentifier(), other.getSubjectKeyIdentifier()) 
        		&& objectsEqual(this.getSerialNumber(), other.getSerialNumber())
        		&& objectsEqual(this.getIssuerAsString(), other.getIssuerAsString());
    }
    
    
	private boolean objectsEqual(Object a, Object b)
    {
		return (a != null) ? a.equals(b) :  (b == null);
    }
}
