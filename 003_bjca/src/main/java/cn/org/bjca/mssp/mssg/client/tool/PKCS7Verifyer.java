/*
 * Parses a PKCS#7 signed-data, keeps its first signer, and checks that signer against content fed
 * in through update. verify rebuilds the signed-data with the collected bytes as its content and
 * checks the signature with the certificate matching the signer; the other methods read the
 * embedded content, all certificates and the raw signature value.
 */
package cn.org.bjca.mssp.mssg.client.tool;

import java.io.ByteArrayOutputStream;
import java.security.cert.Certificate;
import java.util.Collection;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;

public class PKCS7Verifyer {

	private final CMSSignedData signedData;

	private final SignerInformation signer;

	private final ByteArrayOutputStream content = new ByteArrayOutputStream();

	public PKCS7Verifyer(byte[] p7) throws Exception {
		signedData = new CMSSignedData(p7);
		// Only the first signer is kept; a blob with no signers fails here on next().
		signer = signedData.getSignerInfos().getSigners().iterator().next();
	}

	public byte[] getContentData() {
		return signedData.getSignedContent() == null ? null : (byte[]) signedData.getSignedContent().getContent();
	}

	public void update(byte[] data, int off, int len) {
		content.write(data, off, len);
	}

	public boolean verify() throws Exception {
		// The content comes from the update buffer even if the blob carries its own, so update
		// must be called before verify; with no updates the signature is checked over empty
		// content.
		CMSSignedData withContent = new CMSSignedData(new CMSProcessableByteArray(content.toByteArray()), signedData.getEncoded());
		SignerInformation si = withContent.getSignerInfos().get(signer.getSID());
		Collection<X509CertificateHolder> certs = withContent.getCertificates().getMatches(si.getSID());
		// No certificate matching the signer gives false rather than an exception.
		if (certs.isEmpty()) {
			return false;
		}
		return si.verify(new JcaSimpleSignerInfoVerifierBuilder().build(certs.iterator().next()));
	}

	public Certificate[] getCertificates() throws Exception {
		Collection<X509CertificateHolder> holders = signedData.getCertificates().getMatches(null);
		Certificate[] certs = new Certificate[holders.size()];
		int i = 0;
		// Converts each embedded certificate, whoever it belongs to, in the store's order.
		for (X509CertificateHolder h : holders) {
			certs[i++] = new JcaX509CertificateConverter().getCertificate(h);
		}
		return certs;
	}

	public byte[] getEncryptedDigest() {
		return signer.getSignature();
	}
}
