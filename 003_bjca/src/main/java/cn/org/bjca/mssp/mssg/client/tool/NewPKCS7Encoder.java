/*
 * getEncoded runs Bouncy Castle's CMS generator with a ContentSigner that ignores what is written
 * to it and returns the stored signature, so no private key is needed here. The signature
 * algorithm identifier is looked up once, in the constructor, from the digest name plus withRSA.
 */
package cn.org.bjca.mssp.mssg.client.tool;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.security.cert.X509Certificate;
import java.util.Collections;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

/**
 * Wraps a signature computed elsewhere (raw PKCS#1 over the plain data) into a PKCS#7 signed-data
 * with the plain data, the signer certificate and no signed attributes.
 */
public class NewPKCS7Encoder {

	private final X509Certificate cert;

	private final byte[] signature;

	private final AlgorithmIdentifier sigAlg;

	public NewPKCS7Encoder(X509Certificate cert, byte[] signature, String digestAlg) {
		this.cert = cert;
		this.signature = signature;
		// For example SHA256 becomes SHA256withRSA.
		this.sigAlg = new DefaultSignatureAlgorithmIdentifierFinder().find(digestAlg + "withRSA");
	}

	public byte[] getEncoded(byte[] plain) throws Exception {
		ContentSigner given = new ContentSigner() {
			public AlgorithmIdentifier getAlgorithmIdentifier() {
				return sigAlg;
			}

			// Whatever the generator streams here is discarded; the returned signature does not
			// depend on it.
			public OutputStream getOutputStream() {
				return new ByteArrayOutputStream();
			}

			public byte[] getSignature() {
				return signature;
			}
		};
		CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
		gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
				.setDirectSignature(true).build(given, cert));
		gen.addCertificates(new JcaCertStore(Collections.singletonList(cert)));
		// true encapsulates plain inside the output rather than leaving it detached.
		return gen.generate(new CMSProcessableByteArray(plain), true).getEncoded();
	}
}
