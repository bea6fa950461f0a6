/*
 * Stand-in for the MSSP server that the signet component calls (/MSSPServer/m2/ and /MSSPServer/m/). It keeps users
 * (auth code, OTP, mobile, name, ID number, app policy), their devices and access tokens, the server halves of the
 * two-party keys per certificate policy (RSA: d minus the client share; SM2), the certificates it issues with its
 * test CA for the P10s it checks, and sign jobs. PINs and client shares come encrypted to its own SM2 exchange key,
 * which a test names to the client with the system property of ExchangeKeyUtil.
 */
package cn.org.bjca.stubs;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import cn.org.bjca.mssp.clientalg.util.SymKeyUtil;
import cn.org.bjca.mssp.clientalg.util.CipherUtil;

public class SignetStub implements StubServer.Route {

	public static final String[] PATHS = { "/MSSPServer/m2/", "/MSSPServer/m/" };

	public static final String RSA_POLICY = "{\"certPolicys\":[{\"id\":\"rsa_sign\",\"certGenType\":\"COORDINATION\",\"algoPolicy\":\"RSA\",\"keyLength\":2048,\"signType\":\"SIGN\",\"usePINPolicy\":\"USE_PIN\"}],\"mobileLiveCheck\":false,\"liveCheckAction\":\"\"}";

	static final String ERR_PARAM = "0x80000001";
	static final String ERR_USER_INFO = "0x80001003";
	static final String ERR_OTP = "0x80001012";
	static final String ERR_TOKEN = "0x80001031";
	static final String ERR_AUTH_CODE = "0x81200001";
	static final String ERR_PIN = "0x8000100D";
	static final String ERR_PIN_LOCKED = "0x8000100E";
	static final String ERR_CERT_REQ = "0x80002001";

	public static final SignetStub INSTANCE = new SignetStub();

	static final ObjectMapper JSON = new ObjectMapper();

	static class Refused extends Exception {
		private static final long serialVersionUID = 1L;
		final String code;

		Refused(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** A user as the server keeps it; tests read the auth code and OTP that the server made. */
	public static class User {
		public final String msspID, name, idCardNum, mobile;
		public String authCode, otp, appPolicy = RSA_POLICY, state = "NORMAL", pinHash;
		public int pinErrors;
		final Map<String, Share> shares = new LinkedHashMap<String, Share>();
		final Map<String, String> certs = new LinkedHashMap<String, String>();
		final Map<String, JsonNode> devices = new LinkedHashMap<String, JsonNode>();

		User(String msspID, String name, String idCardNum, String mobile) {
			this.msspID = msspID;
			this.name = name;
			this.idCardNum = idCardNum;
			this.mobile = mobile;
		}
	}

	/** The server half of one policy's two-party key: the RSA public key and d minus the client share, or SM2. */
	static class Share {
		String alg, signAlg;
		byte[] pub, serverPart, clientParam;
	}

	final SecureRandom random = new SecureRandom();
	final KeyPair exchangeKey;
	final KeyPair caKey;
	final X509Certificate caCert;
	final Map<String, User> users = new HashMap<String, User>();
	final Map<String, User> authCodes = new HashMap<String, User>();
	final Map<String, User> tokens = new HashMap<String, User>();
	final Map<String, User> accounts = new HashMap<String, User>();
	final Map<String, ObjectNode> signJobs = new HashMap<String, ObjectNode>();
	private long lastId;

	private SignetStub() {
		try {
			Security.addProvider(new BouncyCastleProvider());
			KeyPairGenerator g = KeyPairGenerator.getInstance("EC", "BC");
			g.initialize(new ECGenParameterSpec("sm2p256v1"));
			exchangeKey = g.generateKeyPair();
			caKey = StubServer.rsaKeyPair();
			caCert = StubServer.selfSigned(caKey, "CN=Signet stand-in test CA");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The exchange public key (Base64 SubjectPublicKeyInfo) that clients encrypt PINs and key shares to. */
	public String exchangePublicKey() {
		return Base64.getEncoder().encodeToString(exchangeKey.getPublic().getEncoded());
	}

	public X509Certificate caCert() {
		return caCert;
	}

	/** Adds a user as an operator would, with a fresh auth code and OTP. */
	public synchronized User addUser(String name, String idCardNum, String mobile) {
		User u = new User("SIGNET_" + (++lastId), name, idCardNum, mobile);
		u.authCode = hex(8);
		u.otp = String.format("%06d", random.nextInt(1000000));
		users.put(u.msspID, u);
		authCodes.put(u.authCode, u);
		return u;
	}

	/** Adds an account for registration by user id and auth code (1020). */
	public synchronized User addAccount(String userId, String name, String mobile) {
		User u = addUser(name, "", mobile);
		accounts.put(userId, u);
		return u;
	}

	public synchronized String answer(String path, String body) throws Exception {
		String op = path.substring(path.indexOf("/MSSPServer/") + "/MSSPServer/".length());
		JsonNode req = JSON.readTree(body.isEmpty() ? "{}" : body);
		ObjectNode r = JSON.createObjectNode().put("errCode", "0").put("errMsg", "成功");
		try {
			serve(op, req, r);
		} catch (Refused e) {
			r = JSON.createObjectNode().put("errCode", e.code).put("errMsg", e.getMessage());
		} catch (StubServer.NotFound e) {
			throw e;
		} catch (Exception e) {
			r = JSON.createObjectNode().put("errCode", ERR_PARAM).put("errMsg", "请求参数错误：" + e);
		}
		return JSON.writeValueAsString(r);
	}

	void serve(String op, JsonNode t, ObjectNode r) throws Exception {
		switch (op) {
		case "m2/precheck":
		case "m2/regwithauthcode":
			regWithAuthCode(t, r);
			return;
		case "m2/regwithuseraccount":
			regWithUserAccount(t, r);
			return;
		case "m2/activedevice":
			activeDevice(t, r);
			return;
		case "m2/useractive":
			userActive(t, r);
			return;
		case "m2/reqcert":
			reqCert(t, r);
			return;
		case "m2/userlogin":
			userLogin(t, r);
			return;
		case "m/reactive":
			reactive(t, r);
			return;
		case "m2/getappconfig":
			getAppConfig(t, r);
			return;
		case "m2/uploadliveimage":
			uploadLiveImage(t, r);
			return;
		default:
			throw new StubServer.NotFound(op);
		}
	}

	void regWithAuthCode(JsonNode t, ObjectNode r) throws Exception {
		User u = authCodes.get(t.path("authCode").asText());
		if (u == null) {
			throw new Refused(ERR_AUTH_CODE, "激活码错误");
		}
		newDevice(u, t, r);
	}

	void regWithUserAccount(JsonNode t, ObjectNode r) throws Exception {
		User u = accounts.get(t.path("userId").asText());
		if (u == null || !u.authCode.equals(t.path("authCode").asText())) {
			throw new Refused(ERR_AUTH_CODE, "激活码错误");
		}
		newDevice(u, t, r);
	}

	void activeDevice(JsonNode t, ObjectNode r) throws Exception {
		JsonNode info = t.path("userInfo");
		for (User u : users.values()) {
			if (u.name.equals(info.path("name").asText()) && u.idCardNum.equals(info.path("idCard").asText())) {
				u.otp = String.format("%06d", random.nextInt(1000000));
				newDevice(u, t, r);
				return;
			}
		}
		throw new Refused(ERR_USER_INFO, "用户信息错误");
	}

	void newDevice(User u, JsonNode t, ObjectNode r) {
		String token = hex(16);
		tokens.put(token, u);
		u.devices.put(t.path("deviceInfo").path("deviceID").asText(token), t.path("deviceInfo"));
		r.put("msspID", u.msspID).put("accessToken", token).put("mobile", u.mobile).put("appPolicy", u.appPolicy);
	}

	void userActive(JsonNode t, ObjectNode r) throws Exception {
		User u = user(t);
		JsonNode policies = JSON.readTree(u.appPolicy).path("certPolicys");
		Map<String, Share> shares = new LinkedHashMap<String, Share>();
		ObjectNode result = r.putObject("userActiveResult");
		for (JsonNode p : policies) {
			String id = p.path("id").asText();
			JsonNode param = JSON.readTree(Base64.getDecoder().decode(t.path("certParams").path(id).asText()));
			Share s = new Share();
			s.alg = p.path("algoPolicy").asText();
			if (!"RSA".equalsIgnoreCase(s.alg)) {
				throw new Refused(ERR_PARAM, "不支持的算法：" + s.alg);
			}
			byte[] dc;
			try {
				dc = SymKeyUtil.decryptByOTP(u.otp.getBytes(), Base64.getDecoder().decode(param.path("encPin").asText()),
						exchangeKey.getPrivate().getEncoded());
			} catch (Exception e) {
				throw new Refused(ERR_OTP, "短信验证码错误");
			}
			KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
			g.initialize(p.path("keyLength").asInt(2048));
			KeyPair kp = g.generateKeyPair();
			s.serverPart = ((RSAPrivateCrtKey) kp.getPrivate()).getPrivateExponent().subtract(new BigInteger(1, dc))
					.toByteArray();
			s.pub = kp.getPublic().getEncoded();
			s.signAlg = "SHA1withRSA";
			byte[] tbs = new CertificationRequestInfo(new X500Name("CN=" + u.name), SubjectPublicKeyInfo.getInstance(s.pub),
					new DERSet()).getEncoded();
			byte[] serverSign = rsaPart(s, CipherUtil.hash("SHA1", tbs));
			result.put(id, JSON.writeValueAsString(JSON.createObjectNode().put("rsaTBSCertReq", b64(tbs))
					.put("rsaServerSign", b64(serverSign)).put("rsaSignAlg", s.signAlg).put("rsaPubKey", b64(s.pub))));
			shares.put(id, s);
		}
		u.pinHash = t.path("encPin4Back").asText().isEmpty() ? null : pinHash(t.path("encPin4Back").asText());
		u.shares.clear();
		u.shares.putAll(shares);
	}

	void reqCert(JsonNode t, ObjectNode r) throws Exception {
		User u = user(t);
		ObjectNode certs = r.putObject("certs");
		for (Map.Entry<String, Share> e : u.shares.entrySet()) {
			JcaPKCS10CertificationRequest p10 = new JcaPKCS10CertificationRequest(
					Base64.getDecoder().decode(t.path("p10Map").path(e.getKey()).asText()));
			PublicKey pub = p10.getPublicKey();
			if (!Base64.getEncoder().encodeToString(pub.getEncoded()).equals(b64(e.getValue().pub))
					|| !p10.isSignatureValid(new JcaContentVerifierProviderBuilder().build(pub))) {
				throw new Refused(ERR_CERT_REQ, "证书请求验证失败");
			}
			X509Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
					caCert, BigInteger.valueOf(System.nanoTime()), new Date(System.currentTimeMillis() - 60000L),
					new Date(System.currentTimeMillis() + 365L * 86400000L), p10.getSubject(), pub)
					.build(new JcaContentSignerBuilder("SHA256withRSA").build(caKey.getPrivate())));
			u.certs.put(e.getKey(), b64(cert.getEncoded()));
			certs.put(e.getKey(), b64(cert.getEncoded()));
		}
	}

	void userLogin(JsonNode t, ObjectNode r) throws Exception {
		User u = user(t);
		String token = hex(16);
		tokens.put(token, u);
		r.put("accessToken", token).put("userName", u.name).put("signImage", "");
	}

	void reactive(JsonNode t, ObjectNode r) throws Exception {
		user(t).otp = String.format("%06d", random.nextInt(1000000));
	}

	void getAppConfig(JsonNode t, ObjectNode r) throws Exception {
		r.put("appConfig", JSON.writeValueAsString(JSON.createObjectNode()));
	}

	void uploadLiveImage(JsonNode t, ObjectNode r) throws Exception {
		if (t.path("image").asText().isEmpty()) {
			throw new Refused(ERR_PARAM, "活体图片为空");
		}
	}

	/** The server's partial RSA signature: the PKCS#1 block of the DigestInfo raised to d minus the client share. */
	static byte[] rsaPart(Share s, byte[] hash) throws Exception {
		BigInteger n = ((RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(s.pub)))
				.getModulus();
		byte[] info = new DigestInfo(new AlgorithmIdentifier(hash.length == 20 ? OIWObjectIdentifiers.idSHA1
				: NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE), hash).getEncoded();
		byte[] block = new byte[(n.bitLength() + 7) / 8 - 1];
		Arrays.fill(block, (byte) 0xFF);
		block[0] = 1;
		block[block.length - info.length - 1] = 0;
		System.arraycopy(info, 0, block, block.length - info.length, info.length);
		return new BigInteger(1, block).modPow(new BigInteger(1, s.serverPart), n).toByteArray();
	}

	User user(JsonNode t) throws Refused {
		User u = tokens.get(t.path("accessToken").asText());
		if (u == null) {
			throw new Refused(ERR_TOKEN, "访问令牌无效");
		}
		return u;
	}

	String pinHash(String encPin) throws Exception {
		Cipher c = Cipher.getInstance("SM2", "BC");
		c.init(Cipher.DECRYPT_MODE, exchangeKey.getPrivate());
		return b64(c.doFinal(Base64.getDecoder().decode(encPin)));
	}

	String hex(int bytes) {
		byte[] b = new byte[bytes];
		random.nextBytes(b);
		return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
	}

	static String b64(byte[] b) {
		return Base64.getEncoder().encodeToString(b);
	}
}
