/*
 * Stand-in for the MSSG signing gateway that MSSGClientMul, MSSGSDK and SignClientCommandTool post
 * their JSON MSSGRequest to (the server root). It verifies signatures and certificates for real,
 * signs with a test key made at start (its self-signed certificate is the trusted root), and keeps
 * trusted users and user sign jobs in memory.
 */
package cn.org.bjca.stubs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;


import com.fasterxml.jackson.databind.ObjectMapper;

public class MssgStub implements StubServer.Route {

	static final String DEFAULT_ALG = "SHA1withRSA";

	private static final ObjectMapper JSON = new ObjectMapper();

	private static final SecureRandom RANDOM = new SecureRandom();

	final KeyPair key;

	final X509Certificate cert;

	private final Map<String, Map<String, String>> users = new ConcurrentHashMap<String, Map<String, String>>();

	private final Map<String, Map<String, Object>> jobs = new ConcurrentHashMap<String, Map<String, Object>>();

	public MssgStub() {
		try {
			key = StubServer.rsaKeyPair();
			cert = StubServer.selfSigned(key, "CN=MSSG stand-in,O=stubs");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public String certBase64() throws Exception {
		return b64(cert.getEncoded());
	}

	@SuppressWarnings("unchecked")
	public String answer(String path, String body) throws Exception {
		if (!"/".equals(path)) {
			throw new StubServer.NotFound(path);
		}
		Map<String, Object> req = JSON.readValue(body, Map.class);
		Map<String, String> in = req.get("data") == null ? new LinkedHashMap<String, String>()
				: (Map<String, String>) req.get("data");
		Map<String, String> out = new LinkedHashMap<String, String>();
		Map<String, Object> res = new LinkedHashMap<String, Object>();
		res.put("version", req.get("version"));
		try {
			handle(String.valueOf(req.get("type")), in, out);
			res.put("retCode", 0);
			res.put("message", "OK");
			res.put("data", out);
		} catch (MssgError e) {
			res.put("retCode", e.code);
			res.put("message", e.getMessage());
		}
		return JSON.writeValueAsString(res);
	}

	@SuppressWarnings("unchecked")
	private void handle(String type, Map<String, String> in, Map<String, String> out) throws Exception {
		String msg = in.get("requestMessage");
		if ("VERIFYSIGN".equals(type)) {
			X509Certificate c = parseCert(in.get("CERT"));
			String digest = in.get("DIGESTALG");
			String alg = digest == null ? DEFAULT_ALG : digest + "with" + (c.getPublicKey().getAlgorithm().equals("RSA") ? "RSA" : "SM2");
			boolean ok;
			try {
				ok = verify(alg, c, unb64(in.get("PLAIN")), unb64(in.get("SIGNVALUE")));
			} catch (Exception e) {
				ok = false;
			}
			out.put("VREIFYRESULT", ok ? "1" : "0");
		} else if ("SIGNDATA".equals(type)) {
			Map<String, String> sr = JSON.readValue(msg, Map.class);
			out.put("responseMessage", b64(sign(alg(sr.get("signAlgo")), unb64(sr.get("data")))));
		} else if ("VERIFYCERT".equals(type)) {
			out.put("responseMessage", JSON.writeValueAsString(verifyCert(parseCert(msg))));
		} else if ("ADDTRUSTUSER".equals(type)) {
			addUser(in, out);
		} else if ("UPDATEUSERINFO".equals(type)) {
			Map<String, String> user = user(in.get("MSSPID"));
			for (String k : new String[] { "MOBILE", "CHANNELID", "RDNS", "EXTENSIONS" }) {
				if (in.get(k) != null) {
					user.put(k, in.get(k));
				}
			}
		} else if ("GETUSERINFO".equals(type)) {
			Map<String, String> user = user(msg);
			Map<String, String> info = new LinkedHashMap<String, String>();
			info.put("msspID", msg);
			info.put("name", user.get("NAME"));
			info.put("idType", user.get("IDTYPE"));
			info.put("idCardNum", user.get("IDCARDUNM"));
			info.put("mobile", user.get("MOBILE"));
			info.put("channelId", user.get("CHANNELID"));
			out.put("responseMessage", JSON.writeValueAsString(info));
		} else if ("SIGNDATA4USER".equals(type)) {
			out.put("responseMessage", signForUser(JSON.readValue(msg, Map.class)));
		} else if ("GETSIGNDATA".equals(type)) {
			out.put("responseMessage", JSON.writeValueAsString(job(msg).get("signResult")));
		} else if ("GETSIGNSEALDATA".equals(type)) {
			out.put("responseMessage", JSON.writeValueAsString(job(msg)));
		} else {
			throw new MssgError(1000, "unknown request type " + type);
		}
	}

	private void addUser(Map<String, String> in, Map<String, String> out) throws Exception {
		for (String k : new String[] { "NAME", "IDTYPE", "IDCARDUNM", "MOBILE" }) {
			if (in.get(k) == null) {
				throw new MssgError(1002, k + " is empty");
			}
		}
		String msspID = "MSSP" + new BigInteger(64, RANDOM).toString(16);
		String authCode = String.format("%06d", RANDOM.nextInt(1000000));
		Map<String, String> user = new ConcurrentHashMap<String, String>(in);
		user.put("AUTH_CODE", authCode);
		users.put(msspID, user);
		Map<String, String> r = new LinkedHashMap<String, String>();
		r.put("QR_CODE", "mssp://active?msspid=" + msspID + "&authcode=" + authCode);
		r.put("USER_MSSPID", msspID);
		r.put("AUTH_CODE", authCode);
		out.put("ADDUSERRESPONSE", JSON.writeValueAsString(r));
	}

	private String signForUser(Map<String, String> sr) throws Exception {
		String msspID = sr.get("msspID");
		Map<String, String> user = msspID == null ? null : user(msspID);
		String dataType = sr.get("dataType");
		byte[] data = "PLAIN".equalsIgnoreCase(dataType) ? sr.get("data").getBytes("UTF-8") : unb64(sr.get("data"));
		String alg = alg(sr.get("signAlgo"));
		String signId = UUID.randomUUID().toString().replace("-", "");
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("signData", sr.get("data"));
		result.put("signCert", certBase64());
		result.put("signAlg", alg);
		result.put("signResult", b64("HASH".equalsIgnoreCase(dataType) ? signHash(alg, data) : sign(alg, data)));
		result.put("publicKey", b64(key.getPublic().getEncoded()));
		result.put("signTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		result.put("signStatus", "1");
		result.put("msspSignId", signId);
		Map<String, Object> seal = new LinkedHashMap<String, Object>();
		String name = user == null ? "AUTH" : user.get("NAME");
		seal.put("sealName", name);
		seal.put("sealImg", sealImage(name));
		seal.put("sealType", "1");
		Map<String, Object> job = new LinkedHashMap<String, Object>();
		job.put("userSeal", seal);
		job.put("signResult", result);
		jobs.put(signId, job);
		return signId;
	}

	private Map<String, Object> verifyCert(X509Certificate c) {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		Date now = new Date();
		boolean notYetValid = now.before(c.getNotBefore());
		boolean expired = now.after(c.getNotAfter());
		boolean trusted;
		try {
			c.verify(cert.getPublicKey());
			trusted = true;
		} catch (Exception e) {
			trusted = false;
		}
		r.put("notYetValid", notYetValid);
		r.put("expired", expired);
		// Revocation is never checked, so revoked is always false in this stub, whereas full X.509
		// certificate validation also checks revocation status; trust here means only that this
		// stub's own key signed the certificate, with no chain built to any other root.
		r.put("revoked", false);
		r.put("verifyResult", trusted && !notYetValid && !expired);
		r.put("statusCode", !trusted ? "-1" : expired ? "-2" : notYetValid ? "-3" : "0");
		return r;
	}

	private Map<String, String> user(String msspID) throws MssgError {
		Map<String, String> user = msspID == null ? null : users.get(msspID);
		if (user == null) {
			throw new MssgError(1001, "user not found: " + msspID);
		}
		return user;
	}

	private Map<String, Object> job(String signId) throws MssgError {
		Map<String, Object> job = signId == null ? null : jobs.get(signId);
		if (job == null) {
			throw new MssgError(1003, "sign job not found: " + signId);
		}
		return job;
	}

	private static String alg(String signAlgo) {
		return signAlgo == null || signAlgo.length() == 0 ? DEFAULT_ALG : signAlgo;
	}

	private byte[] sign(String alg, byte[] data) throws Exception {
		Signature s = Signature.getInstance(alg);
		s.initSign(key.getPrivate());
		s.update(data);
		return s.sign();
	}

	private byte[] signHash(String alg, byte[] hash) throws Exception {
		Signature s = Signature.getInstance("NONEwithRSA");
		s.initSign(key.getPrivate());
		s.update(MsspServerStub.digestInfo(alg, hash));
		return s.sign();
	}

	private static boolean verify(String alg, X509Certificate c, byte[] plain, byte[] sig) throws Exception {
		Signature s = Signature.getInstance(alg);
		s.initVerify(c.getPublicKey());
		s.update(plain);
		return s.verify(sig);
	}

	private static X509Certificate parseCert(String b64) throws MssgError {
		try {
			return (X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(unb64(b64)));
		} catch (Exception e) {
			throw new MssgError(1004, "bad certificate");
		}
	}

	private static String sealImage(String name) throws Exception {
		BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.RED);
		g.fillOval(0, 0, 120, 120);
		g.setColor(Color.WHITE);
		g.drawString(name, 20, 64);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		return b64(png.toByteArray());
	}

	private static String b64(byte[] b) {
		return Base64.getEncoder().encodeToString(b);
	}

	private static byte[] unb64(String s) {
		return Base64.getMimeDecoder().decode(s);
	}

	static class MssgError extends Exception {
		private static final long serialVersionUID = 1L;

		final int code;

		MssgError(int code, String message) {
			super(message);
			this.code = code;
		}
	}
}
