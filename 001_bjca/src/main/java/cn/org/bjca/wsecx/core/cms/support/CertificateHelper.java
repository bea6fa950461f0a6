/*
 * Parses the to-be-signed part of an X509Certificate into a BouncyCastle TBSCertificateStructure
 * and turns parse errors into CertificateEncodingException, so callers handle only one exception
 * type.
 */
package cn.org.bjca.wsecx.core.cms.support;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.TBSCertificateStructure;

import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class CertificateHelper {

    public static TBSCertificateStructure getTbsCertificate(X509Certificate cert) throws CertificateEncodingException {
        try {
            return TBSCertificateStructure.getInstance(ASN1Primitive.fromByteArray(cert.getTBSCertificate()));
        } catch (IOException e) {
            // Only the message is kept; the IOException is not attached as the cause.
            throw new CertificateEncodingException(e.getMessage());
        }
    }
}
