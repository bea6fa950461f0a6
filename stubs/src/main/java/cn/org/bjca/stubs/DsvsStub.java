/*
 * Stand-in for the DSVS identity-check servlet that the wsecx sample wrapper (CAUtil, VerifyHttpClient) posts
 * its form to. businessId=1 issues a fresh random signed with a test RSA key made at start and answers it in the
 * headers certValue, signValue and oriRandom; businessId=2 checks the client's certificate and its signature over
 * the Base64 text of a random it issued and answers the header dsvsVerify TRUE or FALSE.
 */
package cn.org.bjca.stubs;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class DsvsStub implements StubServer.HeaderRoute {

	public static final String PATH = "/DSVSServlet/DSVSServe";

	private static final BouncyCastleProvider BC = new BouncyCastleProvider();

	private final SecureRandom random = new SecureRandom();

	private final Set<String> issued = ConcurrentHashMap.newKeySet();

	private final KeyPair key;

	private final X509Certificate cert;

	public DsvsStub() {
		try {
			key = StubServer.rsaKeyPair();
			cert = StubServer.selfSigned(key, "CN=DSVS stand-in,O=stubs");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public String answer(String path, String body, Map<String, List<String>> headers) throws Exception {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		if ("1".equals(form.get("businessId"))) {
			byte[] ori = new byte[32];
			random.nextBytes(ori);
			String oriRandom = Base64.getEncoder().encodeToString(ori);
			issued.add(oriRandom);
			Signature s = Signature.getInstance("SHA1withRSA");
			s.initSign(key.getPrivate());
			s.update(ori);
			headers.put("certValue", List.of(Base64.getEncoder().encodeToString(cert.getEncoded())));
			headers.put("signValue", List.of(Base64.getEncoder().encodeToString(s.sign())));
			headers.put("oriRandom", List.of(oriRandom));
			return "";
		}
		if ("2".equals(form.get("businessId"))) {
			headers.put("dsvsVerify", List.of(verifyClient(form.get("androidCert"), form.get("androidSignValue")) ? "TRUE" : "FALSE"));
			return "";
		}
		throw new StubServer.NotFound(path + " businessId=" + form.get("businessId"));
	}

	private boolean verifyClient(String b64Cert, String b64Sign) {
		try {
			X509Certificate c = (X509Certificate) CertificateFactory.getInstance("X.509", BC)
					.generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(b64Cert)));
			c.checkValidity();
			byte[] sig = Base64.getDecoder().decode(b64Sign);
			Signature s = "RSA".equals(c.getPublicKey().getAlgorithm()) ? Signature.getInstance("SHA1withRSA")
					: Signature.getInstance("SM3withSM2", BC);
			for (String oriRandom : issued) {
				s.initVerify(c.getPublicKey());
				s.update(oriRandom.getBytes(StandardCharsets.US_ASCII));
				if (s.verify(sig)) {
					return issued.remove(oriRandom);
				}
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}
}
