/*
 * Stand-in for the MSSP server that the server SDK clients call: the gateway (/MSSPServer/g/), the picture upload
 * (/MSSPServer/b/addidcardpicture), the open platform (/MSSPServer/op/), the agent (/MSSPServer/a/), the manager
 * (/MSSPServer/manager/) and the DSVS status report (/MSSPServer/d/updatestatus). It checks each signed request
 * (SHA1withRSA over the JSON of its signed part, with a certificate it trusts; HmacSHA256 with the device secret of
 * a licence it issued for DSVS), keeps users, auth codes, pictures, jobs, groups, customers and devices in memory,
 * signs for the users with its own test key and issues certificates with it.
 */
package cn.org.bjca.stubs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class MsspServerStub implements StubServer.Route {

	public static final String[] PATHS = { "/MSSPServer/g/", "/MSSPServer/b/addidcardpicture", "/MSSPServer/op/",
			"/MSSPServer/a/", "/MSSPServer/d/updatestatus", "/MSSPServer/manager/" };

	private static final ObjectMapper JSON = JsonMapper.builder()
			.configure(SerializationFeature.ORDER_MAP_ENTRIES_BY_KEYS, true).build();

	private static final Set<String> BASE = Set.of("version", "extMap", "signature", "signerSN", "signAlgo");

	private static final String ERR_PARAM = "0x80000001";
	private static final String ERR_LOCKED = "0x8000100E";
	private static final String ERR_USER = "0x80001020";
	private static final String ERR_KEY = "0x80003019";
	private static final String ERR_JOB = "0x80003079";
	private static final String ERR_SIGN = "0x80004048";
	private static final String ERR_DEVICE_SIGN = "0x80008001";

	private static final String SIGN_FINISH = "USER_SIGN_FINISH";

	public static final MsspServerStub INSTANCE = new MsspServerStub();

	private static class Refused extends Exception {
		private final String code;

		Refused(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	private final SecureRandom random = new SecureRandom();
	private final KeyPair key;
	private final X509Certificate caCert;
	private final Map<String, X509Certificate> signers = new HashMap<String, X509Certificate>();
	private final Map<String, ObjectNode> users = new HashMap<String, ObjectNode>();
	private final Map<String, ObjectNode> jobs = new HashMap<String, ObjectNode>();
	private final Map<String, String> pictures = new HashMap<String, String>();
	private final Map<String, ObjectNode> customers = new HashMap<String, ObjectNode>();
	private final Map<String, ObjectNode> licenses = new HashMap<String, ObjectNode>();
	private final ArrayNode logs = JSON.createArrayNode();
	private long lastId;

	private MsspServerStub() {
		try {
			key = rsaKeyPair();
			caCert = issue("CN=MSSP stand-in test CA", key.getPublic());
			signers.put(caCert.getSerialNumber().toString(16), caCert);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The stand-in's own test key pair and certificate as a Base64 PKCS#12, trusted for request signatures. */
	public String pkcs12(String pwd) throws Exception {
		return pfx(key, caCert, pwd);
	}

	/** Trusts the certificate of the key in the Base64 PKCS#12 for request signatures. */
	public synchronized void trust(String p12, String pwd) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(new ByteArrayInputStream(Base64.getMimeDecoder().decode(p12)), pwd.toCharArray());
		for (Enumeration<String> e = ks.aliases(); e.hasMoreElements();) {
			X509Certificate cert = (X509Certificate) ks.getCertificate(e.nextElement());
			signers.put(cert.getSerialNumber().toString(16), cert);
		}
	}

	/** Issues a DSVS licence file (JSON) for the device; a new licence replaces the device's secret. */
	public synchronized String license(String deviceId) throws Exception {
		ObjectNode license = JSON.createObjectNode().put("deviceId", deviceId).put("devSecret", hex(16));
		licenses.put(deviceId, license);
		return JSON.writeValueAsString(license);
	}

	public synchronized String answer(String path, String body) throws Exception {
		String op = path.substring(path.indexOf("/MSSPServer/") + "/MSSPServer/".length());
		JsonNode req = JSON.readTree(body);
		ObjectNode r = JSON.createObjectNode().put("errCode", "0").put("errMsg", "成功");
		try {
			JsonNode t = op.equals("g/queryjobstatus") || op.equals("b/addidcardpicture") ? req
					: op.equals("d/updatestatus") ? verifyDevice(req) : verify(req);
			serve(op.substring(op.indexOf('/') + 1), op, t, r);
			String msspId = text(r, "msspID", text(r, "msspId", text(t, "msspID", text(t, "msspId", null))));
			if (msspId != null) {
				logs.addObject().put("msspID", msspId).put("operaType", op).put("operaTime", now())
						.put("memo", text(t, "appId", ""));
			}
		} catch (Refused e) {
			r = JSON.createObjectNode().put("errCode", e.code).put("errMsg", e.getMessage());
		} catch (Exception e) {
			r = JSON.createObjectNode().put("errCode", ERR_PARAM).put("errMsg", "请求参数错误：" + e);
		}
		return JSON.writeValueAsString(r);
	}

	private void serve(String name, String op, JsonNode t, ObjectNode r) throws Exception {
		switch (op) {
		case "g/addjob": {
			ObjectNode job = dataJob(user(t, "msspID"), t.path("algoPolicy").asText(), t.path("dataType").asText(),
					t.path("data").asText());
			r.put("signtoken", job.path("id").asText());
			return;
		}
		case "g/queryjobstatus": {
			JsonNode job = job(t.path("signId").asText());
			r.put("data", job.path("data").asText()).put("signAlgo", job.path("signAlgo").asText())
					.put("cert", job.path("cert").asText()).put("signature", job.path("signature").asText());
			return;
		}
		case "g/addsigndatagroup": {
			ObjectNode user = user(t, "msspID");
			ObjectNode group = newJob().put("dataType", t.path("dataType").asText()).put("status", SIGN_FINISH)
					.put("cert", user.path("cert").asText());
			ArrayNode details = group.putArray("details");
			for (JsonNode d : t.path("dataInfo")) {
				ObjectNode job = dataJob(user, t.path("algoPolicy").asText(), t.path("dataType").asText(),
						d.path("data").asText());
				group.put("signAlgo", job.path("signAlgo").asText());
				details.addObject().put("id", job.path("id").asText()).put("serialNum", d.path("serialNum").asText())
						.put("businessId", d.path("businessId").asText()).put("data", d.path("data").asText())
						.put("signature", job.path("signature").asText());
			}
			r.put("signDataGroupId", group.path("id").asText()).set("details", details);
			return;
		}
		case "g/getdatagroupresult": {
			JsonNode group = job(t.path("signDataGroupId").asText());
			r.put("signDataGroupId", group.path("id").asText());
			for (String f : new String[] { "cert", "dataType", "signAlgo", "status", "details" }) {
				r.set(f, group.path(f));
			}
			return;
		}
		case "g/getdatagroupstatus":
			r.put("status", job(t.path("signDataGroupId").asText()).path("status").asText());
			return;
		case "g/authorizesign":
			r.put("signature", sign(t.path("algo").asText(), t.path("dataType").asText(), keyOwner(t.path("keyId").asText()),
					t.path("data").asText()));
			return;
		case "g/userauthorizesign":
			r.put("signature", sign(t.path("algo").asText(), t.path("dataType").asText(), user(t, "msspId"),
					t.path("data").asText()));
			return;
		case "b/addidcardpicture": {
			if (t.path("image").asText().isEmpty()) {
				throw new Refused(ERR_PARAM, "图片为空");
			}
			String id = nextId("PIC");
			pictures.put(id, t.path("image").asText());
			r.put("idCardPictureID", id);
			return;
		}
		case "g/shareuser":
		case "op/shareuser": {
			ObjectNode user = newUser(t);
			r.put("authCode", user.path("authCode").asText()).put("msspID", user.path("msspID").asText());
			return;
		}
		case "g/shareuser_a": {
			ObjectNode user = newUser(t);
			r.put("authCode", user.path("authCode").asText()).put("userID", user.path("msspID").asText());
			return;
		}
		case "g/genusercolokey": {
			ObjectNode user = newUser(t);
			r.put("msspId", user.path("msspID").asText()).set("certList", user.path("certList"));
			return;
		}
		case "g/requestcert": {
			JcaPKCS10CertificationRequest p10 = new JcaPKCS10CertificationRequest(
					Base64.getMimeDecoder().decode(t.path("p10").asText()));
			if (!p10.isSignatureValid(new JcaContentVerifierProviderBuilder().build(p10.getPublicKey()))) {
				throw new Refused(ERR_PARAM, "证书请求签名无效");
			}
			ObjectNode user = newUser(t);
			String cert = b64(issue(p10.getSubject().toString(), p10.getPublicKey()).getEncoded());
			((ArrayNode) user.path("certList")).addObject().put("cert", cert).put("algoPolicy", t.path("algo").asText());
			r.put("cert", cert).put("msspId", user.path("msspID").asText());
			return;
		}
		case "g/updateuser":
		case "op/updateuser":
		case "g/updatemobile":
		case "op/updatemobile":
			user(t, "msspId").setAll((ObjectNode) t);
			return;
		case "g/lockuser":
		case "op/lockuser":
			user(t, "msspID").put("locked", t.path("lockState").asText());
			return;
		case "g/updateuserseal":
		case "op/updateuserseal":
			user(t, "msspId").put("signImage", t.path("image").asText());
			return;
		case "g/deleteuser":
		case "op/deleteuser":
			users.remove(user(t, "msspId").path("msspID").asText());
			return;
		case "g/queryappuser":
			r.set("userInfos", select(JSON.valueToTree(users.values()), t));
			return;
		case "op/querytrustuser":
			r.put("count", r.putArray("userInfos").addAll(select(JSON.valueToTree(users.values()), t.path("conditions"))).size());
			return;
		case "op/queryuserlog":
			r.put("count", r.putArray("logInfos").addAll(select(logs, t.path("conditions"))).size());
			return;
		case "g/queryuserinfo":
		case "op/queryuserinfo": {
			ObjectNode user = user(t, "msspId");
			for (String f : new String[] { "mobile", "name", "signImage", "policy", "certList" }) {
				if (user.has(f)) {
					r.set(f, user.get(f));
				}
			}
			return;
		}
		case "g/querycertchain":
			r.put("certchains", b64(caCert.getEncoded()));
			return;
		case "g/queryserverurl": {
			ObjectNode urls = r.putObject("urls");
			for (String path : StubServer.ROUTES.keySet()) {
				urls.put(path.replaceAll("^/|/$", "").replace('/', '.'), path);
			}
			return;
		}
		case "g/getenusercert":
			r.put("cert", userFor(t.path("identityInfo"), t).path("cert").asText());
			return;
		case "g/updataconfig":
			for (ObjectNode customer : customers.values()) {
				for (JsonNode mssg : customer.path("mssgList")) {
					if (mssg.path("mssgId").asText().equals(t.asText())) {
						r.set("customerDetail", customer);
						return;
					}
				}
			}
			throw new Refused(ERR_PARAM, "网关不存在");
		case "g/addsigndocu":
		case "a/addsigndocu":
			r.put("signDocuJobID", docuJob(t).path("id").asText());
			return;
		case "g/pushhash1": {
			ObjectNode job = job(t.path("docuId").asText());
			job.put("hash1", t.path("hash1").asText());
			signDocu(job);
			return;
		}
		case "g/getsigndocu":
		case "g/getsigndocustatus":
		case "a/getsigndocujobsdetail": {
			ObjectNode result = r.putObject("jobs");
			for (JsonNode id : t.path("jobIDs")) {
				JsonNode job = job(id.asText());
				if (op.startsWith("a/")) {
					result.putObject(id.asText()).put("docuStatus", job.path("docuStatus").asText())
							.put("signature", job.path("signature").asText()).put("tail", job.path("tail").asText())
							.set("identityInfo", job.path("identityInfo"));
				} else {
					result.put(id.asText(), job.path(name.equals("getsigndocu") ? "tail" : "docuStatus").asText());
				}
			}
			return;
		}
		case "a/queryjobstatus":
			r.put("status", job(t.path("jobID").asText()).path("docuStatus").asText());
			return;
		case "g/setdocusyncfinish":
			job(t.path("jobID").asText()).put("syncStatus", "FINISH_SYNC");
			return;
		case "g/adddocugroup": {
			ObjectNode group = newJob().put("ruleNum", t.path("ruleNum").asText()).put("status", SIGN_FINISH);
			ArrayNode details = group.putArray("details");
			for (JsonNode d : t.path("signDocuInfo")) {
				ObjectNode job = docuJob(((ObjectNode) d.deepCopy()).put("signAlgo", t.path("signAlgo").asText())
						.put("appId", t.path("appId").asText()).set("identityInfo", t.path("identityInfo")));
				if (!SIGN_FINISH.equals(job.path("docuStatus").asText())) {
					group.put("status", job.path("docuStatus").asText());
				}
				details.addObject().put("docuStatus", job.path("docuStatus").asText())
						.put("signature", job.path("signature").asText()).put("tail", job.path("tail").asText())
						.put("serialNum", d.path("serialNum").asText()).put("businessId", d.path("businessId").asText());
			}
			r.put("signDocuGroupId", group.path("id").asText()).set("details", details);
			return;
		}
		case "g/getdocugroupresult": {
			JsonNode group = job(t.path("signDocuGroupId").asText());
			r.put("signDocuGroupId", group.path("id").asText()).put("ruleNum", group.path("ruleNum").asText())
					.set("details", group.path("details"));
			return;
		}
		case "g/getdocugroupstatus":
			r.put("status", job(t.path("groupId").asText()).path("status").asText());
			return;
		case "g/setdocugroupsyncfinish":
			job(t.path("groupId").asText()).put("status", t.path("state").asText());
			return;
		case "manager/addCustomer": {
			ObjectNode customer = (ObjectNode) t;
			ObjectNode certMap = r.putObject("certMap");
			for (JsonNode k : customer.path("keyList")) {
				String dn = k.path("certDN").asText().isEmpty() ? "CN=" + k.path("keyId").asText() : k.path("certDN").asText();
				String cert = b64(issue(dn, key.getPublic()).getEncoded());
				((ObjectNode) k).put("cert", cert);
				certMap.put(k.path("keyId").asText(), cert);
			}
			customers.put(customer.path("customerId").asText(), customer);
			return;
		}
		case "manager/reqdevicecert": {
			KeyPair device = rsaKeyPair();
			X509Certificate cert = issue("CN=" + t.asText(), device.getPublic());
			signers.put(cert.getSerialNumber().toString(16), cert);
			String pwd = hex(8);
			r.put("cert", b64(cert.getEncoded())).put("pfx", pfx(device, cert, pwd)).put("pfxPwd", pwd);
			return;
		}
		case "manager/updateusermobile": {
			ObjectNode user = find(t);
			if (user == null) {
				throw new Refused(ERR_USER, "用户不存在");
			}
			user.put("mobile", t.path("mobile").asText());
			r.put("msspId", user.path("msspID").asText());
			return;
		}
		case "d/updatestatus":
			licenses.get(t.path("deviceId").asText()).set("status", t);
			return;
		default:
			throw new Refused(ERR_PARAM, "不支持的接口：" + op);
		}
	}

	private JsonNode verify(JsonNode req) throws Exception {
		JsonNode tbs = null;
		for (Iterator<String> it = req.fieldNames(); it.hasNext();) {
			String f = it.next();
			if (!BASE.contains(f)) {
				tbs = req.get(f);
			}
		}
		X509Certificate cert = signers.get(req.path("signerSN").asText());
		boolean ok = false;
		if (cert != null && tbs != null) {
			try {
				Signature s = Signature.getInstance(req.path("signAlgo").asText());
				s.initVerify(cert);
				s.update(canonical(tbs));
				ok = s.verify(Base64.getMimeDecoder().decode(req.path("signature").asText()));
			} catch (GeneralSecurityException | IllegalArgumentException e) {
				ok = false;
			}
		}
		if (!ok) {
			throw new Refused(ERR_SIGN, "请求报文签名验证失败");
		}
		return tbs;
	}

	private JsonNode verifyDevice(JsonNode req) throws Exception {
		ObjectNode license = licenses.get(req.path("signerSN").asText());
		if (license != null) {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(license.path("devSecret").asText().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			if (b64(mac.doFinal(canonical(req.path("data")))).equals(req.path("signature").asText())) {
				return ((ObjectNode) req.path("data").deepCopy()).put("deviceId", license.path("deviceId").asText());
			}
		}
		throw new Refused(ERR_DEVICE_SIGN, "数据签名检验失败");
	}

	private static byte[] canonical(JsonNode node) throws Exception {
		return JSON.writeValueAsBytes(JSON.treeToValue(node, Object.class));
	}

	private static ArrayNode select(JsonNode items, JsonNode conditions) {
		ArrayNode list = JSON.createArrayNode();
		for (JsonNode item : items) {
			boolean match = true;
			for (Iterator<Map.Entry<String, JsonNode>> it = conditions.fields(); it.hasNext();) {
				Map.Entry<String, JsonNode> c = it.next();
				match &= item.path(c.getKey()).equals(c.getValue());
			}
			if (match) {
				list.add(item);
			}
		}
		return list;
	}

	private ObjectNode user(JsonNode t, String field) throws Refused {
		ObjectNode user = users.get(t.path(field).asText());
		if (user == null) {
			throw new Refused(ERR_USER, "用户不存在：" + t.path(field).asText());
		}
		return user;
	}

	private ObjectNode find(JsonNode t) {
		for (ObjectNode user : users.values()) {
			if (!text(t, "idCard", "").isEmpty() && user.path("idCard").equals(t.path("idCard"))
					&& user.path("idCardType").equals(t.path("idCardType"))
					|| !text(t, "userAccount", "").isEmpty() && user.path("userAccount").equals(t.path("userAccount"))) {
				return user;
			}
		}
		return null;
	}

	private ObjectNode newUser(JsonNode t) throws Exception {
		for (String f : new String[] { "idCardPositivePicture", "idCardNegtivePicture", "selfWithidCardPicture" }) {
			if (t.has(f) && !pictures.containsKey(t.path(f).asText())) {
				throw new Refused(ERR_PARAM, "图片不存在：" + t.path(f).asText());
			}
		}
		ObjectNode user = find(t);
		if (user == null) {
			String msspId = nextId("MSSP");
			user = JSON.createObjectNode().put("id", msspId).put("msspID", msspId).put("createDate", now())
					.put("userState", "USER_STATUS_ACTIVE").put("policy", "RSA").put("locked", "0");
			user.put("cert", b64(issue("CN=" + text(t, "name", text(t, "nickname", msspId)) + ",UID=" + msspId,
					key.getPublic()).getEncoded()));
			user.putArray("certList").addObject().put("cert", user.path("cert").asText()).put("algoPolicy", "RSA");
			users.put(msspId, user);
		}
		for (Iterator<Map.Entry<String, JsonNode>> it = t.fields(); it.hasNext();) {
			Map.Entry<String, JsonNode> f = it.next();
			if (f.getValue().isValueNode() || f.getKey().equals("extMap")) {
				user.set(f.getKey().equals("extMap") ? "userDefExt" : f.getKey(), f.getValue());
			}
		}
		user.put("authCode", String.valueOf(100000 + random.nextInt(900000)));
		return user;
	}

	private ObjectNode userFor(JsonNode identity, JsonNode t) throws Exception {
		if (identity.has("MSSP_ID")) {
			return user(identity, "MSSP_ID");
		}
		if (!identity.has("SF") && !t.has("idCard")) {
			throw new Refused(ERR_PARAM, "身份信息不足");
		}
		return newUser(JSON.createObjectNode().put("appId", text(t, "appId", ""))
				.put("name", text(identity, "NAME", text(t, "userName", ""))).put("idCardType", "SF")
				.put("idCard", text(identity, "SF", text(t, "idCard", "")))
				.put("mobile", text(identity, "MOBILE", text(t, "userMobile", ""))));
	}

	private ObjectNode keyOwner(String keyId) throws Refused {
		for (ObjectNode customer : customers.values()) {
			for (JsonNode k : customer.path("keyList")) {
				if (k.path("keyId").asText().equals(keyId)) {
					return (ObjectNode) k;
				}
			}
		}
		throw new Refused(ERR_KEY, "密钥信息无效：" + keyId);
	}

	private ObjectNode dataJob(ObjectNode user, String algoPolicy, String dataType, String data) throws Exception {
		String algo = algoPolicy.isEmpty() || algoPolicy.equals("RSA") ? "SHA1withRSA" : algoPolicy;
		return newJob().put("msspId", user.path("msspID").asText()).put("data", data).put("signAlgo", algo)
				.put("cert", user.path("cert").asText()).put("signature", sign(algo, dataType, user, data));
	}

	private ObjectNode docuJob(JsonNode t) throws Exception {
		ObjectNode user = userFor(t.path("identityInfo"), t);
		ObjectNode job = newJob().put("msspId", user.path("msspID").asText()).put("docuName", t.path("docuName").asText())
				.put("signAlgo", t.path("signAlgo").asText()).put("hash1", text(t, "hash1", ""))
				.put("cert", user.path("cert").asText()).put("docuStatus", "WAITING_TO_BE_HASH");
		job.set("identityInfo", t.path("identityInfo"));
		signDocu(job);
		return job;
	}

	private void signDocu(ObjectNode job) throws Exception {
		if (!job.path("hash1").asText().isEmpty()) {
			String signature = sign(job.path("signAlgo").asText(), "HASH_DATA", user(job, "msspId"),
					job.path("hash1").asText());
			job.put("signature", signature).put("tail", signature).put("docuStatus", SIGN_FINISH);
		}
	}

	private String sign(String algo, String dataType, ObjectNode owner, String data) throws Exception {
		if (!"0".equals(text(owner, "locked", "0"))) {
			throw new Refused(ERR_LOCKED, "用户被冻结");
		}
		byte[] tbs = Base64.getMimeDecoder().decode(data);
		Signature s = Signature.getInstance(algo);
		if ("HASH_DATA".equals(dataType)) {
			s = Signature.getInstance("NONEwithRSA");
			tbs = new DigestInfo(new DefaultDigestAlgorithmIdentifierFinder()
					.find(new DefaultSignatureAlgorithmIdentifierFinder().find(algo)), tbs).getEncoded();
		}
		s.initSign(key.getPrivate());
		s.update(tbs);
		return b64(s.sign());
	}

	private ObjectNode job(String id) throws Refused {
		ObjectNode job = jobs.get(id);
		if (job == null) {
			throw new Refused(ERR_JOB, "没有查询到签名任务信息：" + id);
		}
		return job;
	}

	private ObjectNode newJob() {
		ObjectNode job = JSON.createObjectNode().put("id", nextId("JOB"));
		jobs.put(job.path("id").asText(), job);
		return job;
	}

	private X509Certificate issue(String dn, PublicKey pub) throws Exception {
		X500Name issuer = new X500Name(caCert == null ? dn : caCert.getSubjectX500Principal().getName());
		long now = System.currentTimeMillis();
		return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(issuer,
				new BigInteger(63, random), new Date(now - 60000L), new Date(now + 365L * 24 * 3600 * 1000), new X500Name(dn),
				pub).build(new JcaContentSignerBuilder("SHA256withRSA").build(key.getPrivate())));
	}

	private static KeyPair rsaKeyPair() throws Exception {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(2048);
		return kpg.generateKeyPair();
	}

	private static String pfx(KeyPair pair, X509Certificate cert, String pwd) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(null, null);
		ks.setKeyEntry("key", pair.getPrivate(), pwd.toCharArray(), new Certificate[] { cert });
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ks.store(out, pwd.toCharArray());
		return b64(out.toByteArray());
	}

	private String nextId(String prefix) {
		return prefix + (++lastId) + hex(4);
	}

	private String hex(int bytes) {
		return String.format("%0" + bytes * 2 + "x", new BigInteger(bytes * 8, random));
	}

	private static String text(JsonNode node, String field, String def) {
		return node.hasNonNull(field) ? node.get(field).asText() : def;
	}

	private static String b64(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
