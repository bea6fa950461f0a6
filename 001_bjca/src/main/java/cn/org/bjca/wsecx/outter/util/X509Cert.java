/*
 * Parses Base64 certificate text, either through the JCA X.509 CertificateFactory or into a
 * BouncyCastle structure.
 */
package cn.org.bjca.wsecx.outter.util;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.X509CertificateStructure;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import cn.org.bjca.wsecx.outter.encoder.Base64;

public class X509Cert {

	public static X509Certificate x509CertByCertBin(String b64Cert) {
		try {
			CertificateFactory factory = CertificateFactory.getInstance("X.509");
			byte[] certBin = Base64.decode(b64Cert);
			if (certBin == null) {
				// Bad Base64 and a CertificateException both surface as IllegalArgumentException,
				// so callers handle one unchecked type.
				throw new IllegalArgumentException("certificate text is not valid Base64");
			}
			return (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(certBin));
		} catch (CertificateException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static X509CertificateStructure x509CertStructure(String b64Cert) {
		// Skips the certificate factory and reads the decoded bytes directly as an ASN.1 sequence.
		return X509CertificateStructure.getInstance(ASN1Sequence.getInstance(Base64.decode(b64Cert)));
	}
}
