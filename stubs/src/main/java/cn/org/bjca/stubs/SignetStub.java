/*
 * Stand-in for the MSSP server that the signet component calls (/MSSPServer/m2/ and /MSSPServer/m/). It keeps users
 * (auth code, OTP, mobile, name, ID number, app policy), their devices and access tokens, the server halves of the
 * two-party keys per certificate policy, computed with 004's ASymUtil and SEMSM2Util (RSA: d minus the client share;
 * SM2: d2 and the server's k for each sign job), the certificates it issues with its test CA for the P10s it checks,
 * and sign jobs. PINs and client shares come encrypted to its own SM2 exchange key,
 * which a test names to the client with the system property of ExchangeKeyUtil.
 */
package cn.org.bjca.stubs;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import cn.org.bjca.mssp.clientalg.util.SymKeyUtil;
import cn.org.bjca.mssp.clientalg.util.CipherUtil;
import cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util.SM2Util;
import cn.org.bjca.mssp.util.ASymUtil;
import cn.org.bjca.mssp.util.SEMSM2Util;

public class SignetStub implements StubServer.Route {

	public static final String[] PATHS = { "/MSSPServer/m2/", "/MSSPServer/m/" };

	public static final String RSA_POLICY = "{\"certPolicys\":[{\"id\":\"rsa_sign\",\"certGenType\":\"COORDINATION\",\"algoPolicy\":\"RSA\",\"keyLength\":2048,\"signType\":\"SIGN\",\"usePINPolicy\":\"USE_PIN\"}],\"mobileLiveCheck\":false,\"liveCheckAction\":\"\"}";

	public static final String SM2_POLICY = RSA_POLICY.replace("rsa_sign", "sm2_sign").replace("\"RSA\",\"keyLength\":2048", "\"SM2\",\"keyLength\":256");

	static final String ERR_PARAM = "0x80000001";
	static final String ERR_USER_INFO = "0x80001003";
	static final String ERR_OTP = "0x80001012";
	static final String ERR_TOKEN = "0x80001031";
	static final String ERR_AUTH_CODE = "0x80001009";
	static final String ERR_PIN = "0x8000000A";
	static final String ERR_PIN_LOCKED = "0x80003091";
	static final String ERR_CERT_REQ = "0x80002001";

	/** The app configuration that getappconfig answers: OCR retries and the ID card types the pages offer. */
	public String appConfig = "{\"ocrRetryTime\":3,\"idcardType\":[{\"type\":\"SF\",\"name\":\"身份证\"}]}";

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
		public String authCode, otp, appPolicy = RSA_POLICY, pinHash, signImage = "", liveImage;
		public int pinErrors;
		final Map<String, Share> shares = new LinkedHashMap<String, Share>();
		final Map<String, String> certs = new LinkedHashMap<String, String>();
		public final Map<String, JsonNode> devices = new LinkedHashMap<String, JsonNode>();

		User(String msspID, String name, String idCardNum, String mobile) {
			this.msspID = msspID;
			this.name = name;
			this.idCardNum = idCardNum;
			this.mobile = mobile;
		}
	}

	/** The server half of one policy's two-party key: the public key and d minus the client share (RSA) or d2 (SM2). */
	static class Share {
		String alg, signAlg;
		byte[] pub, serverPart;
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
	final Map<String, byte[]> signKs = new HashMap<String, byte[]>();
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
		u.otp = otp();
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
			sign(op, t, r);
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
				u.otp = otp();
				newDevice(u, t, r);
				return;
			}
		}
		throw new Refused(ERR_USER_INFO, "用户信息错误");
	}

	void newDevice(User u, JsonNode t, ObjectNode r) {
		String token = hex(16);
		tokens.put(token, u);
		u.devices.put(t.path("deviceInfo").path("imei").asText(token), t.path("deviceInfo"));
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
			s.alg = p.path("algoPolicy").asText().toUpperCase();
			if (!"RSA".equals(s.alg) && !"SM2".equals(s.alg)) {
				throw new Refused(ERR_PARAM, "不支持的算法：" + s.alg);
			}
			byte[] dc;
			try {
				dc = SymKeyUtil.decryptByOTP(u.otp.getBytes(), Base64.getDecoder().decode(param.path("SM2".equals(s.alg)
						? "sm2PubKey" : "encPin").asText()), exchangeKey.getPrivate().getEncoded());
			} catch (Exception e) {
				throw new Refused(ERR_OTP, "短信验证码错误");
			}
			if ("SM2".equals(s.alg)) {
				result.put(id, sm2Active(u, s, dc, Base64.getDecoder().decode(param.path("sm2Parame").asText())));
				shares.put(id, s);
				continue;
			}
			byte[][] kp = ASymUtil.genRSAKeyPair(p.path("keyLength").asInt(2048), dc);
			s.serverPart = kp[0];
			s.pub = kp[1];
			s.signAlg = "SHA1withRSA";
			byte[] tbs = tbs(u, s);
			byte[] serverSign = ASymUtil.semSign(s.signAlg, s.serverPart, s.pub, CipherUtil.hash("SHA1", tbs));
			result.put(id, JSON.writeValueAsString(JSON.createObjectNode().put("rsaTBSCertReq", b64(tbs))
					.put("rsaServerSign", b64(serverSign)).put("rsaSignAlg", s.signAlg).put("rsaPubKey", b64(s.pub))));
			shares.put(id, s);
		}
		u.pinHash = t.path("encPin4Back").asText().isEmpty() ? null : pinHash(t.path("encPin4Back").asText());
		u.shares.clear();
		u.shares.putAll(shares);
	}

	/** The SM2 server share d2, the public key from it and the client's factor, and the server's part of the P10 signature. */
	String sm2Active(User u, Share s, byte[] clientFactor, byte[] clientKG) throws Exception {
		s.serverPart = SEMSM2Util.generateSEMSM2PrivateKey();
		byte[] point = SEMSM2Util.generateSM2PublicKey2(s.serverPart, clientFactor);
		s.pub = new SubjectPublicKeyInfo(new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, GMObjectIdentifiers.sm2p256v1),
				point).getEncoded();
		byte[] tbs = tbs(u, s);
		byte[][] rs = SEMSM2Util.serverSemSign(clientKG, s.serverPart, SM2Util.SM3ForSignature(tbs, SEMSM2Util.pack2Point(point)));
		return JSON.writeValueAsString(JSON.createObjectNode().put("sm2TBSCertReq", b64(tbs))
				.put("sm2ServerPubKey", b64(SEMSM2Util.generateSM2PublicKeyPoint(s.serverPart)))
				.put("sm2ServerSign", b64(rs[0]) + ";" + b64(rs[1]) + ";" + b64(rs[2])));
	}

	/** The certificate request body for a user's key of one policy. */
	static byte[] tbs(User u, Share s) throws Exception {
		return new CertificationRequestInfo(new X500Name("CN=" + u.name), SubjectPublicKeyInfo.getInstance(s.pub),
				new DERSet()).getEncoded();
	}

	String otp() {
		return String.format("%06d", random.nextInt(1000000));
	}

	void reqCert(JsonNode t, ObjectNode r) throws Exception {
		User u = user(t);
		ObjectNode certs = r.putObject("certs");
		for (Map.Entry<String, Share> e : u.shares.entrySet()) {
			JcaPKCS10CertificationRequest p10 = new JcaPKCS10CertificationRequest(
					Base64.getDecoder().decode(t.path("p10Map").path(e.getKey()).asText()));
			if (!Arrays.equals(p10.getSubjectPublicKeyInfo().getEncoded(), e.getValue().pub)) {
				throw new Refused(ERR_CERT_REQ, "证书请求验证失败");
			}
			u.certs.put(e.getKey(), issue(p10));
			certs.put(e.getKey(), u.certs.get(e.getKey()));
		}
	}

	void userLogin(JsonNode t, ObjectNode r) throws Exception {
		User u = user(t);
		if (!u.msspID.equals(t.path("msspID").asText())) {
			throw new Refused(ERR_TOKEN, "访问令牌无效");
		}
		String token = hex(16);
		tokens.put(token, u);
		r.put("accessToken", token).put("userName", u.name).put("signImage", u.signImage);
	}

	void reactive(JsonNode t, ObjectNode r) throws Exception {
		User u = users.get(t.path("msspID").asText());
		if (u == null) {
			throw new Refused(ERR_USER_INFO, "用户信息错误");
		}
		u.otp = otp();
	}

	void getAppConfig(JsonNode t, ObjectNode r) throws Exception {
		r.put("appConfig", appConfig);
	}

	void uploadLiveImage(JsonNode t, ObjectNode r) throws Exception {
		User u = user(t);
		if (t.path("image").asText().isEmpty()) {
			throw new Refused(ERR_PARAM, "活体图片为空");
		}
		u.liveImage = t.path("image").asText();
	}

	/** Sign jobs: creation (also by the business system), init, the server half of each signature and its check. */
	static final int PIN_TRIES = 3;
	static final long LOCK_MILLIS = 3600000L;
	final Map<String, Long> lockedUntil = new HashMap<String, Long>();

	/** Adds a sign job for a user, as a business system does, and returns its signId. */
	public synchronized String addSignJob(String msspID, String algoPolicy, String dataType, String... data) throws Exception {
		User u = users.get(msspID);
		ArrayNode infos = JSON.createArrayNode();
		for (String d : data) {
			infos.addObject().put("data", d);
		}
		return newJob(u, algoPolicy, dataType, signType(u), "", infos).path("signDataGroupId").asText();
	}

	/** The signatures (Base64) that a finished job holds, as the business system reads them. */
	public synchronized List<String> signatures(String signId) {
		List<String> out = new ArrayList<String>();
		for (JsonNode i : signJobs.get(signId).path("signDataInfos")) {
			out.add(i.path("signature").asText(null));
		}
		return out;
	}

	void sign(String op, JsonNode t, ObjectNode r) throws Exception {
		switch (op) {
		case "m2/getuserkeystate":
			User u = user(t);
			boolean locked = locked(u);
			r.put("state", locked ? "PIN_LOCKED" : "NORMAL").put("lockTime", locked ? (lockedUntil.get(u.msspID) - System.currentTimeMillis()) / 1000 : 0);
			return;
		case "m2/addsigndatajob":
			ArrayNode infos = JSON.createArrayNode();
			for (JsonNode i : t.path("signDataInfos")) {
				infos.addObject().put("data", i.path("data").asText());
			}
			r.setAll(newJob(unlocked(t), t.path("algoPolicy").asText(), t.path("dataType").asText(),
					t.path("signType").asText(), t.path("memo").asText(), infos));
			return;
		case "m2/signinit":
			r.setAll(job(unlocked(t), t.path("signDataGroupId").asText()));
			return;
		case "m2/reqchallengesign":
			User c = unlocked(t);
			ArrayNode challenge = JSON.createArrayNode();
			challenge.addObject().put("data", b64(random.generateSeed(32)));
			r.setAll(newJob(c, "SHA256withRSA", "CLEAR_DATA", signType(c), "申请离线证书", challenge).put("challenge", true));
			return;
		case "m2/signdatafinish":
			User f = unlocked(t);
			ObjectNode job = job(f, t.path("signDataGroupId").asText());
			int k = 0;
			for (JsonNode i : job.path("signDataInfos")) {
				JsonNode c2 = t.path("signDataInfos").path(k++);
				if (!i.path("signDataJobID").asText().equals(c2.path("signDataJobID").asText())) {
					throw new Refused(ERR_PARAM, "签名任务不符");
				}
				((ObjectNode) i).put("clientSignature", c2.path("signature").asText());
			}
			for (JsonNode i : job.path("signDataInfos")) {
				((ObjectNode) i).put("signature", combine(f, job, i, i.path("clientSignature").asText()));
				((ObjectNode) i).put("businessId", i.path("signDataJobID").asText()).remove("clientSignature");
			}
			job.put("state", "DONE");
			r.put("signDataGroupId", job.path("signDataGroupId").asText()).set("signDataInfos", job.path("signDataInfos"));
			return;
		case "m2/signdocuinit":
			ObjectNode docu = job(unlocked(t), t.path("docuID").asText());
			r.put("taskID", docu.path("signDataGroupId").asText()).put("signAlgo", docu.path("algoPolicy").asText())
					.put("hash", b64(hash(docu, docu.path("signDataInfos").path(0).path("data").asText())));
			return;
		case "m2/signdocufinish":
			User d = unlocked(t);
			ObjectNode task = job(d, t.path("taskID").asText());
			ObjectNode item = (ObjectNode) task.path("signDataInfos").path(0);
			item.put("signature", combine(d, task, item, b64(JSON.treeToValue(t.path("signData"), byte[].class))));
			task.put("state", "DONE");
			return;
		case "m2/reqlocalcert":
			User o = unlocked(t);
			String id = t.path("signDataJobID").asText();
			ObjectNode ch = signJobs.get(id.substring(0, Math.max(0, id.lastIndexOf('-'))));
			if (ch == null || !ch.path("challenge").asBoolean() || !"DONE".equals(ch.path("state").asText())
					|| !o.msspID.equals(ch.path("msspID").asText())) {
				throw new Refused(ERR_PARAM, "挑战签名任务未完成");
			}
			ObjectNode certs = r.putObject("certs");
			Iterator<Map.Entry<String, JsonNode>> p10s = t.path("p10Map").fields();
			while (p10s.hasNext()) {
				Map.Entry<String, JsonNode> e = p10s.next();
				certs.put(e.getKey(), issue(new JcaPKCS10CertificationRequest(Base64.getDecoder().decode(e.getValue().asText()))));
			}
			return;
		default:
			serveAccount(op, t, r);
		}
	}

	/** A certificate (Base64) from the test CA for a P10 whose signature checks. */
	String issue(JcaPKCS10CertificationRequest p10) throws Exception {
		PublicKey pub = p10.setProvider("BC").getPublicKey();
		if (!p10.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider("BC").build(pub))) {
			throw new Refused(ERR_CERT_REQ, "证书请求验证失败");
		}
		return b64(new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(caCert,
				BigInteger.valueOf(System.nanoTime()), new Date(System.currentTimeMillis() - 60000L),
				new Date(System.currentTimeMillis() + 365L * 86400000L), p10.getSubject(), pub)
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(caKey.getPrivate()))).getEncoded());
	}

	ObjectNode newJob(User u, String algoPolicy, String dataType, String signType, String memo, ArrayNode infos) {
		String id = "SIGN_" + hex(8);
		int k = 0;
		for (JsonNode i : infos) {
			String jobID = id + "-" + (k++);
			((ObjectNode) i).put("signDataJobID", jobID);
			if (algoPolicy.toUpperCase().contains("SM2")) {
				signKs.put(jobID, SEMSM2Util.generateSEMSM2PrivateKey());
				((ObjectNode) i).put("signParame", b64(SEMSM2Util.calckG(signKs.get(jobID))));
			}
		}
		ObjectNode job = JSON.createObjectNode().put("signDataGroupId", id).put("msspID", u.msspID)
				.put("algoPolicy", algoPolicy).put("dataType", dataType).put("signType", signType).put("memo", memo)
				.put("state", "INIT");
		job.set("signDataInfos", infos);
		signJobs.put(id, job);
		return job;
	}

	ObjectNode job(User u, String id) throws Refused {
		ObjectNode job = signJobs.get(id);
		if (job == null || !u.msspID.equals(job.path("msspID").asText())) {
			throw new Refused("0x80003079", "没有查询到签名任务信息");
		}
		if ("DONE".equals(job.path("state").asText())) {
			throw new Refused("0x80003021", "签名任务已经完成，不能重复签名。");
		}
		return job;
	}

	/**
	 * Combines the client's partial signature (SM2: "r;s2;s3" made with the server's k·G) with the server's, checks it
	 * under the user's certificate and counts wrong PINs.
	 */
	String combine(User u, JsonNode job, JsonNode item, String clientSign) throws Exception {
		String alg = job.path("algoPolicy").asText();
		for (Map.Entry<String, Share> e : u.shares.entrySet()) {
			Share s = e.getValue();
			if (alg.toUpperCase().contains(s.alg.toUpperCase())) {
				byte[] signed;
				boolean valid;
				if ("SM2".equals(s.alg)) {
					byte[] raw = Base64.getDecoder().decode(item.path("data").asText());
					PublicKey key = CertificateFactory.getInstance("X.509", "BC").generateCertificate(
							new ByteArrayInputStream(Base64.getDecoder().decode(u.certs.get(e.getKey())))).getPublicKey();
					String[] part = clientSign.split(";");
					signed = SEMSM2Util.clientSemSign(Base64.getDecoder().decode(part[0]), Base64.getDecoder().decode(part[1]),
							Base64.getDecoder().decode(part[2]), s.serverPart, signKs.get(item.path("signDataJobID").asText()));
					valid = SM2Util.verify(key, signed, "CLEAR_DATA".equals(job.path("dataType").asText())
							? SM2Util.SM3ForSignature(raw, SEMSM2Util.getPoint(key)) : raw);
				} else {
					byte[] hash = hash(job, item.path("data").asText());
					String signAlg = hash.length == 20 ? "SHA1withRSA" : "SHA256withRSA";
					signed = ASymUtil.combileRSASign(Base64.getDecoder().decode(clientSign),
							ASymUtil.semSign(signAlg, s.serverPart, s.pub, hash), s.pub);
					valid = ASymUtil.rsaVerifySign(u.certs.get(e.getKey()), hash, signed, signAlg);
				}
				pinChecked(u, valid);
				return b64(signed);
			}
		}
		throw new Refused(ERR_PARAM, "不支持的算法：" + alg);
	}

	static byte[] hash(JsonNode job, String data) {
		String alg = job.path("algoPolicy").asText().toUpperCase().split("WITH")[0];
		byte[] raw = Base64.getDecoder().decode(data);
		return "CLEAR_DATA".equals(job.path("dataType").asText()) ? CipherUtil.hash(alg, raw)
				: Arrays.copyOfRange(raw, raw.length - (alg.equals("SHA1") ? 20 : 32), raw.length);
	}

	String signType(User u) throws Exception {
		return JSON.readTree(u.appPolicy).path("certPolicys").path(0).path("signType").asText();
	}

	boolean locked(User u) {
		Long until = lockedUntil.get(u.msspID);
		if (until != null && until <= System.currentTimeMillis()) {
			lockedUntil.remove(u.msspID);
			u.pinErrors = 0;
		}
		return lockedUntil.containsKey(u.msspID);
	}

	/** Counts a wrong PIN (three lock the key for an hour) or clears the count. */
	void pinChecked(User u, boolean right) throws Refused {
		if (!right) {
			if (++u.pinErrors >= PIN_TRIES) {
				lockedUntil.put(u.msspID, System.currentTimeMillis() + LOCK_MILLIS);
			}
			throw new Refused(ERR_PIN, "PIN口令错误");
		}
		u.pinErrors = 0;
	}

	User unlocked(JsonNode t) throws Refused {
		User u = user(t);
		if (locked(u)) {
			throw new Refused(ERR_PIN_LOCKED, "密钥被锁定");
		}
		return u;
	}

	// Seals, enterprise seals, documents, devices, PIN check and self-registration

	static final String ERR_NOT_FOUND = "0x80001050";

	final Map<User, String> enterprises = new HashMap<User, String>();
	final Map<String, ObjectNode> enterpriseSeals = new LinkedHashMap<String, ObjectNode>();
	final Map<String, ObjectNode> documents = new HashMap<String, ObjectNode>();

	public synchronized User find(String msspID) {
		return users.get(msspID);
	}

	/** Adds a seal of the user's enterprise, as the enterprise's business system would; answers its image id. */
	public synchronized String addEnterpriseSeal(User u, String enterpriseName, String sealName, String image) {
		String imageID = hex(8);
		enterprises.put(u, enterpriseName);
		enterpriseSeals.put(imageID, JSON.createObjectNode().put("msspID", u.msspID).put("sealName", sealName)
				.put("image", image));
		return imageID;
	}

	/** Adds a document for the user to sign, as a business system would; answers its id. */
	public synchronized String addDocument(User u, String docuURL, String docuStatus, String location) {
		String docuID = hex(8);
		documents.put(docuID, JSON.createObjectNode().put("msspID", u.msspID).put("docuURL", docuURL)
				.put("docuStatus", docuStatus).put("location", location));
		return docuID;
	}

	void serveAccount(String op, JsonNode t, ObjectNode r) throws Exception {
		switch (op) {
		case "m2/checkpin":
			checkPin(t, r);
			return;
		case "m/updatepersonalseal":
			user(t).signImage = t.path("image").asText();
			return;
		case "m2/getenterpriseseal":
			getEnterpriseSeal(t, r);
			return;
		case "m2/getenterprisesealimage":
			r.put("image", owned(enterpriseSeals, t.path("imageID").asText(), user(t), "印章不存在").path("image").asText());
			return;
		case "m2/getsignlocation":
			getSignLocation(t, r);
			return;
		case "m2/getdevicelist":
			r.putArray("deviceInfo").addAll(user(t).devices.values());
			return;
		case "m2/removeuserdevice":
			if (user(t).devices.remove(t.path("deviceID").asText()) == null) {
				throw new Refused(ERR_NOT_FOUND, "设备不存在");
			}
			return;
		case "m2/selfreg":
			selfReg(t, r);
			return;
		default:
			throw new StubServer.NotFound(op);
		}
	}

	void checkPin(JsonNode t, ObjectNode r) throws Exception {
		User u = unlocked(t);
		pinChecked(u, u.pinHash == null || u.pinHash.equals(pinHash(t.path("pin").asText())));
	}

	void getEnterpriseSeal(JsonNode t, ObjectNode r) throws Exception {
		User u = user(t);
		ArrayNode list = r.put("name", enterprises.get(u)).putArray("enterpriseSeal");
		for (Map.Entry<String, ObjectNode> e : enterpriseSeals.entrySet()) {
			if (u.msspID.equals(e.getValue().path("msspID").asText())) {
				list.addObject().put("imageID", e.getKey()).put("sealName", e.getValue().path("sealName").asText());
			}
		}
	}

	void getSignLocation(JsonNode t, ObjectNode r) throws Exception {
		User u = user(t);
		ObjectNode d = owned(documents, t.path("docuID").asText(), u, "文档不存在");
		r.put("docuURL", d.path("docuURL").asText()).put("docuStatus", d.path("docuStatus").asText())
				.put("location", d.path("location").asText()).put("signImage", u.signImage);
	}

	ObjectNode owned(Map<String, ObjectNode> items, String id, User u, String missing) throws Refused {
		ObjectNode item = items.get(id);
		if (item == null || !u.msspID.equals(item.path("msspID").asText())) {
			throw new Refused(ERR_NOT_FOUND, missing);
		}
		return item;
	}

	void selfReg(JsonNode t, ObjectNode r) throws Exception {
		JsonNode info = t.path("userInfo");
		if (info.path("name").asText().isEmpty() || info.path("certNo").asText().isEmpty()
				|| info.path("mobile").asText().isEmpty()) {
			throw new Refused(ERR_PARAM, "用户信息不完整");
		}
		User u = addUser(info.path("name").asText(), info.path("certNo").asText(), info.path("mobile").asText());
		r.put("authCode", u.authCode).put("msspID", u.msspID);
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
