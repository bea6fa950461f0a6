package cn.org.bjca.wsecx.core.cms;

import cn.org.bjca.wsecx.outter.util.Arrays;

import java.math.BigInteger;
import java.security.cert.X509CertSelector;

public class SubjectKeySelector
    extends X509CertSelector
{
	byte[] subjectKeyIdentifier = null;
	
    /**
     * return a hash code built from the key identifiers, serial number and issuer.
     */
    public int hashCode()
    {
        int code = Arrays.hashCode(this.subjectKeyIdentifier);
        code ^= Arrays.hashCode(this.getSubjectKeyIdentifier());
    	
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
        if (!(o instanceof SubjectKeySelector))
        {
            return false;
        }

        SubjectKeySelector other = (SubjectKeySelector)o;

        return Arrays.areEqual(this.subjectKeyIdentifier, other.subjectKeyIdentifier) 
        		&& Arrays.areEqual(this.getSubjectKeyIdentifier(), other.getSubjectKeyIdentifier()) 
        		&& objectsEqual(this.getSerialNumber(), other.getSerialNumber())
        		&& objectsEqual(this.getIssuerAsString(), other.getIssuerAsString());
    }
    
	private boolean objectsEqual(Object a, Object b)
    {
		return (a != null) ? a.equals(b) :  (b == null);
    }
}
