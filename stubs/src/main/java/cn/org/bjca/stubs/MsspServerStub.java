/*
 * Stand-in for the MSSP server that the server SDK clients call: the gateway (/MSSPServer/g/), the picture upload
 * (/MSSPServer/b/addidcardpicture), the open platform (/MSSPServer/op/), the agent (/MSSPServer/a/), the manager
 * (/MSSPServer/manager/), the DSVS status report (/MSSPServer/d/updatestatus), the "g2" gateway (/MSSPServer/g2/),
 * the PDF and enterprise-key server (/MSSPServer/pdf/) and the AnySign server (/AnySignServer/g/). It checks each
 * signed request (SHA1withRSA over the JSON of its signed part, with a certificate it trusts; HmacSHA256 with the
 * device secret of a licence it issued for DSVS), keeps users, auth codes, pictures, jobs, groups, customers,
 * devices, enterprises and challenge codes in memory, gives each user and customer key a key pair of its own that it
 * certifies and signs for them with, makes and checks RFC 3161 timestamps with its own test key and issues
 * certificates and enterprise keys with it. Started with the system property
 * stubs.pdf.oldServer=true it answers 404 on /MSSPServer/pdf/reqenterprisecert2, as an older PDF server does.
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
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampToken;
import org.bouncycastle.tsp.TimeStampTokenGenerator;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class MsspServerStub implements StubServer.Route {

	public static final String[] PATHS = { "/MSSPServer/g/", "/MSSPServer/b/addidcardpicture", "/MSSPServer/op/",
			"/MSSPServer/a/", "/MSSPServer/d/updatestatus", "/MSSPServer/manager/", "/MSSPServer/g2/", "/MSSPServer/pdf/",
			"/AnySignServer/g/" };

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
	private static final String ERR_AUTH = "0x80001031";

	private static final String SIGN_FINISH = "USER_SIGN_FINISH";

	private static final Set<String> USER_STATUS = Set.of("USER_STATUS_INACTIVE", "USER_STATUS_GEN_KEY",
			"USER_STATUS_ACTIVE", "USER_STATUS_LOCKED", "USER_STATUS_FREE", "DELETED");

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
	private final X509Certificate tsaCert;
	private final Map<String, ObjectNode> enterprises = new HashMap<String, ObjectNode>();
	private final Map<String, KeyPair> enterpriseKeys = new HashMap<String, KeyPair>();
	private final Map<JsonNode, KeyPair> ownerKeys = new IdentityHashMap<JsonNode, KeyPair>();
	private final Map<String, X509Certificate> signers = new HashMap<String, X509Certificate>();
	private final Map<String, ObjectNode> users = new LinkedHashMap<String, ObjectNode>();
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
			tsaCert = issue("CN=MSSP stand-in TSA", key.getPublic(), true);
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
		String op = path.startsWith("/AnySignServer/g/") ? "as/" + path.substring("/AnySignServer/g/".length())
				: path.substring(path.indexOf("/MSSPServer/") + "/MSSPServer/".length());
		if (op.equals("pdf/reqenterprisecert2") && Boolean.getBoolean("stubs.pdf.oldServer")) {
			throw new StubServer.NotFound(path);
		}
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
		case "g/addsigndatagroup":
		case "g2/addsigndatagroup":
		case "g2/userauthsigndata": {
			ObjectNode user = user(t, t.has("msspID") ? "msspID" : "msspId");
			ObjectNode group = newJob().put("msspId", user.path("msspID").asText()).put("dataType", text(t, "dataType", "CLEAR_DATA"))
					.put("status", "WAIT_AUTHORIZE").put("cert", user.path("cert").asText())
					.put("algoPolicy", text(t, "algoPolicy", text(t, "signAlgo", "")));
			group.set("dataInfo", t.path("dataInfo"));
			if (name.equals("userauthsigndata")) {
				authorize(user, JSON.createArrayNode().add(t.path("authInfo")));
			}
			signGroup(group, user, !t.path("signType").asText().startsWith("AUTHORIZE"));
			r.put("signDataGroupId", group.path("id").asText()).put("cert", group.path("cert").asText())
					.set("details", group.path("details"));
			return;
		}
		case "g2/authinfosigndata": {
			ObjectNode group = job(t.path("signDataGroupId").asText());
			ObjectNode user = user(group, "msspId");
			authorize(user, t.path("authInfo"));
			signGroup(group, user, true);
			r.put("signDataGroupId", group.path("id").asText());
			for (String f : new String[] { "cert", "dataType", "signAlgo", "status", "details" }) {
				r.set(f, group.path(f));
			}
			return;
		}
		case "g2/updateuserauthpin": {
			ObjectNode user = user(t, "msspId");
			if (user.has("authPin") && !user.path("authPin").equals(t.path("oldEncpin"))) {
				throw new Refused(ERR_AUTH, "原授权PIN码错误");
			}
			user.put("authPin", t.path("encpin").asText());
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
		case "g/requestcert":
		case "g2/requestcert":
		case "g2/requestcert2": {
			JcaPKCS10CertificationRequest p10 = p10(t);
			ObjectNode user = newUser(t);
			String cert = b64(issue(p10.getSubject().toString(), p10.getPublicKey()).getEncoded());
			((ArrayNode) user.path("certList")).addObject().put("cert", cert).put("algoPolicy", t.path("algo").asText())
					.put("deviceId", nextId("DEV")).put("deviceName", name).put("certGenType", op).put("signType", "SIGN");
			r.put("cert", cert).put("msspId", user.path("msspID").asText());
			return;
		}
		case "g2/reqenoncecert": {
			JcaPKCS10CertificationRequest p10 = p10(t);
			r.put("cert", b64(issue(p10.getSubject().toString(), p10.getPublicKey()).getEncoded()));
			return;
		}
		case "g2/reqcertproxy": {
			ObjectNode user = userFor(t.path("identityInfo"), t);
			String cert = b64(issue("CN=" + text(user, "name", "") + ",UID=" + user.path("msspID").asText(),
					ownerKeys.get(user).getPublic()).getEncoded());
			((ArrayNode) user.path("certList")).addObject().put("cert", cert).put("algoPolicy", t.path("algo").asText())
					.put("certGenType", op);
			r.put("cert", cert);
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
		case "g2/queryuserinfo":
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
		case "g2/addsigndocu":
		case "g2/addsigndocuwithlocat":
		case "a/addsigndocu":
			if (name.equals("addsigndocuwithlocat") && text(t, "signLocation", "").isEmpty()) {
				throw new Refused(ERR_PARAM, "签章位置为空");
			}
			r.put("signDocuJobID", docuJob(t).path("id").asText());
			return;
		case "g/pushhash1":
		case "g2/pushhash1": {
			ObjectNode job = job(t.path("docuId").asText());
			job.put("hash1", t.path("hash1").asText()).put("signLocation", text(t, "signLocation", text(job, "signLocation", "")));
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
		case "g/adddocugroup":
		case "g2/adddocugroup":
		case "g2/addendocugroup": {
			ObjectNode group = newJob().put("ruleNum", t.path("ruleNum").asText()).put("status", SIGN_FINISH);
			ArrayNode details = group.putArray("details");
			JsonNode identity = t.has("msspId") ? JSON.createObjectNode().put("MSSP_ID", t.path("msspId").asText())
					: t.path("identityInfo");
			for (JsonNode d : t.path("signDocuInfo")) {
				ObjectNode job = docuJob(((ObjectNode) d.deepCopy()).put("signAlgo", t.path("signAlgo").asText())
						.put("appId", t.path("appId").asText()).set("identityInfo", identity));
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
		case "g/getdocugroupresult":
		case "g2/getdocugroupresult": {
			JsonNode group = job(t.path("signDocuGroupId").asText());
			r.put("signDocuGroupId", group.path("id").asText()).put("ruleNum", group.path("ruleNum").asText())
					.put("status", group.path("status").asText())
					.set("details", group.path("details"));
			return;
		}
		case "g/getdocugroupstatus":
			r.put("status", job(t.path("groupId").asText()).path("status").asText());
			return;
		case "g/setdocugroupsyncfinish":
		case "g2/setdocugroupsyncfinish":
			job(t.path("groupId").asText()).put("status", text(t, "state", "FINISH_SYNC"));
			return;
		case "manager/addCustomer": {
			ObjectNode customer = (ObjectNode) t;
			ObjectNode certMap = r.putObject("certMap");
			for (JsonNode k : customer.path("keyList")) {
				String dn = k.path("certDN").asText().isEmpty() ? "CN=" + k.path("keyId").asText() : k.path("certDN").asText();
				ownerKeys.put(k, rsaKeyPair());
				String cert = b64(issue(dn, ownerKeys.get(k).getPublic()).getEncoded());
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
		case "manager/generatemsspid": {
			ObjectNode user = find(t);
			r.put("msspId", (user == null ? newUser(t) : user).path("msspID").asText());
			return;
		}
		case "manager/adduser":
			r.put("msspId", newUser(t).path("msspID").asText());
			return;
		case "manager/updateuser": {
			ObjectNode user = user(t, "msspId");
			if (t.has("userStatus")) {
				if (!USER_STATUS.contains(t.path("userStatus").asText())) {
					throw new Refused(ERR_PARAM, "用户状态无效：" + t.path("userStatus").asText());
				}
				user.put("userState", t.path("userStatus").asText());
			}
			if (t.has("userInfo")) {
				user.setAll((ObjectNode) t.path("userInfo"));
			}
			r.put("msspId", user.path("msspID").asText()).put("userStatus", user.path("userState").asText());
			return;
		}
		case "manager/getusers": {
			ArrayNode page = r.put("count", users.size()).putArray("users");
			users.values().stream().skip(t.path("index").asLong()).limit(t.path("count").asLong()).forEach(page::add);
			return;
		}
		case "d/updatestatus":
			licenses.get(t.path("deviceId").asText()).set("status", t);
			return;
		case "g2/signtss": {
			tssAlgo(t);
			TimeStampTokenGenerator gen = new TimeStampTokenGenerator(new JcaSimpleSignerInfoGeneratorBuilder()
					.build("SHA256withRSA", key.getPrivate(), tsaCert), new JcaDigestCalculatorProviderBuilder().build()
					.get(new DefaultDigestAlgorithmIdentifierFinder().find("SHA-1")), new ASN1ObjectIdentifier("1.2.3.4.1"));
			gen.addCertificates(new JcaCertStore(Collections.singletonList(tsaCert)));
			byte[] imprint = MessageDigest.getInstance("SHA-256").digest(t.path("data").asText().getBytes(StandardCharsets.UTF_8));
			TimeStampRequestGenerator tsrGen = new TimeStampRequestGenerator();
			tsrGen.setCertReq(true);
			TimeStampRequest tsr = tsrGen.generate(TSPAlgorithms.SHA256, imprint);
			r.put("signature", b64(gen.generate(tsr, BigInteger.valueOf(++lastId), new Date()).getEncoded()));
			return;
		}
		case "g2/verifytss":
		case "g2/verifytsswithcert": {
			tssAlgo(t);
			boolean ok = false;
			String time = "";
			try {
				TimeStampToken token = new TimeStampToken(new CMSSignedData(Base64.getMimeDecoder().decode(t.path("signture").asText())));
				if (name.equals("verifytss")) {
					token.validate(new JcaSimpleSignerInfoVerifierBuilder().build(tsaCert));
					ok = true;
				} else {
					ok = token.isSignatureValid(new JcaSimpleSignerInfoVerifierBuilder().build(x509(t.path("cert").asText())));
				}
				ok &= Arrays.equals(token.getTimeStampInfo().getMessageImprintDigest(), MessageDigest.getInstance("SHA-256")
						.digest(t.path("data").asText().getBytes(StandardCharsets.UTF_8)));
				time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(token.getTimeStampInfo().getGenTime());
			} catch (Exception e) {
				ok = false;
			}
			r.put("result", String.valueOf(ok)).put("time", time);
			return;
		}
		case "g2/queryuserstate": {
			ObjectNode user = text(t, "msspId", "").isEmpty() ? find(t) : user(t, "msspId");
			if (user == null) {
				throw new Refused(ERR_USER, "用户不存在");
			}
			r.put("msspId", user.path("msspID").asText()).put("userName", text(user, "name", ""))
					.put("state", state(user));
			return;
		}
		case "g2/queryuserdevice": {
			Set<String> ids = new LinkedHashSet<String>();
			for (JsonNode c : user(t, "msspId").path("certList")) {
				if (c.has("deviceId")) {
					ids.add(c.path("deviceId").asText());
				}
			}
			ArrayNode list = r.putArray("deviceList");
			for (String id : ids) {
				list.addObject().put("deviceId", id);
			}
			return;
		}
		case "g2/queryuserdevicecert":
		case "g2/querysigndocuinfo":
		case "g2/deleteuserdevicecert": {
			ObjectNode user = user(t, "msspId");
			ArrayNode certs = r.putArray("certList");
			for (Iterator<JsonNode> it = user.path("certList").iterator(); it.hasNext();) {
				JsonNode c = it.next();
				if (text(t, "deviceId", "").isEmpty() || c.path("deviceId").equals(t.path("deviceId"))) {
					certs.add(c);
					if (name.equals("deleteuserdevicecert")) {
						it.remove();
					}
				}
			}
			if (name.equals("deleteuserdevicecert") && certs.isEmpty()) {
				throw new Refused(ERR_PARAM, "设备证书不存在");
			}
			if (name.equals("querysigndocuinfo")) {
				for (String f : new String[] { "mobile", "name", "signImage", "policy" }) {
					r.put(f, text(user, f, null));
				}
			}
			return;
		}
		case "g2/addwebpage": {
			ObjectNode job = dataJob(user(t, "msspId"), t.path("algoPolicy").asText(), t.path("dataType").asText(),
					t.path("data").asText());
			job.put("signType", t.path("signType").asText()).put("viewURL", t.path("viewURL").asText())
					.put("signStatus", SIGN_FINISH);
			r.put("signtoken", job.path("id").asText());
			return;
		}
		case "g2/querysignwebpage": {
			JsonNode job = job(t.asText());
			r.put("signAlgo", job.path("signAlgo").asText()).put("signStatus", job.path("signStatus").asText())
					.put("signResult", job.path("signature").asText());
			return;
		}
		case "g2/updateuserfaceimage":
			user(t, "msspId").put("faceImage", t.path("image").asText());
			return;
		case "g2/compareuserfaceimage": {
			ObjectNode user = user(t, "msspId");
			if (!user.has("faceImage")) {
				throw new Refused(ERR_USER, "用户未设置人脸照片");
			}
			// A face comparison rates how alike two faces are, but this stub only tests the stored
			// and sent image strings for exact equality, answering 100 on a match and 0 otherwise.
			r.put("result", user.path("faceImage").equals(t.path("userImage")) ? "100" : "0");
			return;
		}
		case "g2/updateuserauthcode": {
			ObjectNode user = user(t, "msspId");
			user.put("authCode", String.valueOf(100000 + random.nextInt(900000)));
			r.put("authCode", user.path("authCode").asText()).put("msspId", user.path("msspID").asText());
			return;
		}
		case "g2/reqenterprisecert2":
		case "pdf/reqenterprisecert2":
		case "pdf/reqenterprisecert":
		case "pdf/reqenterprisekey": {
			ObjectNode en = enterprise(t);
			KeyPair pair = enterpriseKeys.get(en.path("id").asText());
			String dn = text(t, "certDn", "CN=" + t.path("enterpriseName").asText());
			if (name.equals("reqenterprisekey")) {
				r.put("p10", b64(new JcaPKCS10CertificationRequestBuilder(new X500Name(dn), pair.getPublic())
						.build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())).getEncoded()));
			} else {
				en.put("cert", b64(issue(dn, pair.getPublic()).getEncoded()));
				r.put("enterpristCert", en.path("cert").asText());
			}
			r.put("enterpristId", en.path("id").asText());
			return;
		}
		case "pdf/updateenterprisecert": {
			ObjectNode en = enterprise(t.path("enterpristId").asText());
			if (!x509(t.path("cert").asText()).getPublicKey().equals(enterpriseKeys.get(en.path("id").asText()).getPublic())) {
				throw new Refused(ERR_KEY, "证书与企业密钥不匹配");
			}
			en.put("cert", t.path("cert").asText());
			r.put("algo", en.path("algo").asText()).set("creditCode", en.path("creditCode"));
			return;
		}
		case "g2/enterpristsign":
		case "pdf/enterpristsign": {
			ObjectNode en = enterprise(t.path("enterpristId").asText());
			if (!"1".equals(en.path("state").asText()) || !en.has("cert")) {
				throw new Refused(ERR_KEY, "企业证书不可用：" + en.path("id").asText());
			}
			r.put("signature", sign(t.path("algo").asText(), t.path("dataType").asText(),
					enterpriseKeys.get(en.path("id").asText()).getPrivate(), t.path("data").asText()));
			return;
		}
		case "g2/updateencertstate":
		case "pdf/updateencertstate":
			for (JsonNode id : t.path("keyIdList")) {
				enterprise(id.asText()).put("state", t.path("state").asText());
			}
			return;
		case "pdf/signseal":
			r.put("signature", sign(t.path("algo").asText(), t.path("dataType").asText(), keyOwner(t.path("keyId").asText()),
					t.path("data").asText()));
			return;
		case "pdf/shareenuser": {
			ObjectNode user = newUser(t, "ENA_");
			r.put("authCode", user.path("authCode").asText()).put("msspId", user.path("msspID").asText());
			return;
		}
		case "pdf/delenuser":
		case "pdf/delenuserbyid": {
			int before = users.size();
			users.values().removeIf(u -> u.path("msspID").asText().startsWith("ENA_")
					&& u.path("enterpriseId").equals(t.path("enterpriseId"))
					&& (!t.has("userId") || u.path("msspID").equals(t.path("userId"))));
			if (users.size() == before) {
				throw new Refused(ERR_USER, "企业用户不存在");
			}
			return;
		}
		case "pdf/updateenusermobile":
			user(t, "userId").put("mobile", t.path("mobile").asText());
			return;
		case "pdf/updateenuserlockstate":
			user(t, "userId").put("locked", "LOCKED".equals(t.path("lockState").asText()) ? "1" : "0");
			return;
		case "pdf/requestauthkey": {
			ObjectNode en = enterprise(t.path("enterpristId").asText());
			KeyPair auth = rsaKeyPair();
			X509Certificate cert = issue("CN=" + en.path("enterpriseName").asText() + ",OU=auth", auth.getPublic());
			signers.put(cert.getSerialNumber().toString(16), cert);
			String pwd = hex(8);
			r.put("cert", b64(cert.getEncoded())).put("pfx", pfx(auth, cert, pwd)).put("pfxPwd", pwd);
			return;
		}
		case "as/addsignjob":
		case "as/addchallengesignjob": {
			ObjectNode k = keyOwner(t.path("keyId").asText());
			ObjectNode job = newJob().put("state", SIGN_FINISH).put("appId", t.path("appId").asText());
			job.putArray("docuList").addObject().put("docuId", job.path("id").asText() + "-1")
					.put("docuContent", sign("SHA1withRSA", "CLEAR_DATA", k, t.path("encPackage").asText()));
			if (name.equals("addchallengesignjob")) {
				job.put("challengeCode", String.valueOf(100000 + random.nextInt(900000)));
				r.put("challengeCode", job.path("challengeCode").asText());
			}
			r.put("signJobId", job.path("id").asText());
			return;
		}
		case "as/getsignjob":
		case "as/challengesignjob": {
			ObjectNode job = job(t.path("signJobId").asText());
			if (job.has("challengeCode") && !job.path("challengeCode").equals(t.path("challengeCode"))) {
				throw new Refused(ERR_AUTH, "挑战码错误");
			}
			r.put("state", job.path("state").asText()).set("docuList", job.path("docuList"));
			return;
		}
		case "as/queryclientcert":
			r.putObject("certInfo").put("version", t.path("version").asText()).put("cert", b64(caCert.getEncoded()));
			return;
		case "as/addsigndatajob": {
			ObjectNode k = keyOwner(t.path("keyId").asText());
			r.put("cert", k.path("cert").asText()).put("signature", sign("SHA1withRSA", "CLEAR_DATA", k,
					t.path("encPackage").asText()));
			return;
		}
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
		return JSON.writeValueAsBytes(node);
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
		return newUser(t, "MSSP");
	}

	private ObjectNode newUser(JsonNode t, String prefix) throws Exception {
		for (String f : new String[] { "idCardPositivePicture", "idCardNegtivePicture", "selfWithidCardPicture" }) {
			if (t.has(f) && !pictures.containsKey(t.path(f).asText())) {
				throw new Refused(ERR_PARAM, "图片不存在：" + t.path(f).asText());
			}
		}
		ObjectNode user = find(t);
		if (user == null) {
			String msspId = nextId(prefix);
			user = JSON.createObjectNode().put("id", msspId).put("msspID", msspId).put("createDate", now())
					.put("userState", "USER_STATUS_ACTIVE").put("policy", "RSA").put("locked", "0");
			ownerKeys.put(user, rsaKeyPair());
			user.put("cert", b64(issue("CN=" + text(t, "name", text(t, "nickname", msspId)) + ",UID=" + msspId,
					ownerKeys.get(user).getPublic()).getEncoded()));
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
		if ("USER_STATUS_LOCKED".equals(state(owner))) {
			throw new Refused(ERR_LOCKED, "用户被冻结");
		}
		return sign(algo, dataType, ownerKeys.get(owner).getPrivate(), data);
	}

	private static String sign(String algo, String dataType, PrivateKey signer, String data) throws Exception {
		byte[] tbs = Base64.getMimeDecoder().decode(data);
		Signature s = Signature.getInstance(algo);
		if ("HASH_DATA".equals(dataType)) {
			s = Signature.getInstance("NONEwithRSA");
			tbs = digestInfo(algo, tbs);
		}
		s.initSign(signer);
		s.update(tbs);
		return b64(s.sign());
	}

	/** The DER DigestInfo of a hash under the digest of the signature algorithm algo: what NONEwithRSA signs for it. */
	static byte[] digestInfo(String algo, byte[] hash) throws Exception {
		return new DigestInfo(new DefaultDigestAlgorithmIdentifierFinder()
				.find(new DefaultSignatureAlgorithmIdentifierFinder().find(algo)), hash).getEncoded();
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
		return issue(dn, pub, false);
	}

	private X509Certificate issue(String dn, PublicKey pub, boolean tsa) throws Exception {
		X500Name issuer = new X500Name(caCert == null ? dn : caCert.getSubjectX500Principal().getName());
		long now = System.currentTimeMillis();
		JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(issuer, new BigInteger(63, random),
				new Date(now - 60000L), new Date(now + 365L * 24 * 3600 * 1000), new X500Name(dn), pub);
		if (tsa) {
			builder.addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping));
		}
		return new JcaX509CertificateConverter()
				.getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(key.getPrivate())));
	}

	private static X509Certificate x509(String b64) throws Exception {
		return (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(Base64.getMimeDecoder().decode(b64)));
	}

	private static JcaPKCS10CertificationRequest p10(JsonNode t) throws Exception {
		JcaPKCS10CertificationRequest p10 = new JcaPKCS10CertificationRequest(
				Base64.getMimeDecoder().decode(t.path("p10").asText()));
		if (!p10.isSignatureValid(new JcaContentVerifierProviderBuilder().build(p10.getPublicKey()))) {
			throw new Refused(ERR_PARAM, "证书请求签名无效");
		}
		return p10;
	}

	private static void tssAlgo(JsonNode t) throws Refused {
		if (!"RSA".equals(t.path("signAlgo").asText())) {
			throw new Refused(ERR_PARAM, "不支持的时间戳算法：" + t.path("signAlgo").asText());
		}
	}

	private static void authorize(ObjectNode user, JsonNode authInfo) throws Refused {
		for (JsonNode v : authInfo) {
			if (user.has("authPin") && v.equals(user.path("authPin"))) {
				return;
			}
		}
		throw new Refused(ERR_AUTH, "授权信息错误");
	}

	private void signGroup(ObjectNode group, ObjectNode user, boolean sign) throws Exception {
		ArrayNode details = group.putArray("details");
		for (JsonNode d : group.path("dataInfo")) {
			ObjectNode detail = details.addObject().put("id", group.path("id").asText() + "-" + d.path("serialNum").asText())
					.put("serialNum", d.path("serialNum").asText()).put("businessId", d.path("businessId").asText())
					.put("data", d.path("data").asText());
			ObjectNode job = dataJob(user, group.path("algoPolicy").asText(), group.path("dataType").asText(),
					d.path("data").asText());
			group.put("signAlgo", job.path("signAlgo").asText());
			if (sign) {
				detail.put("id", job.path("id").asText()).put("signature", job.path("signature").asText());
			} else {
				jobs.remove(job.path("id").asText());
			}
		}
		group.put("status", sign ? SIGN_FINISH : "WAIT_AUTHORIZE");
	}

	private ObjectNode enterprise(JsonNode t) throws Exception {
		if (!"RSA".equals(text(t, "algo", "RSA"))) {
			throw new Refused(ERR_PARAM, "不支持的算法：" + t.path("algo").asText());
		}
		String id = nextId("EN");
		ObjectNode en = JSON.createObjectNode().put("id", id).put("enterpriseName", t.path("enterpriseName").asText())
				.put("algo", "RSA").put("state", "1");
		ObjectNode credit = en.putObject("creditCode");
		for (String f : new String[] { "uniqueNum", "icRegistrationNum", "organizationCode", "texationNum" }) {
			if (!text(t, f, "").isEmpty()) {
				credit.put(f, t.path(f).asText());
			}
		}
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		int keyLen = Integer.parseInt(text(t, "keyLen", "0"));
		kpg.initialize(keyLen < 1024 ? 2048 : keyLen);
		enterprises.put(id, en);
		enterpriseKeys.put(id, kpg.generateKeyPair());
		return en;
	}

	private ObjectNode enterprise(String id) throws Refused {
		ObjectNode en = enterprises.get(id);
		if (en == null) {
			throw new Refused(ERR_KEY, "企业密钥不存在：" + id);
		}
		return en;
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

	/** The user's one state: the lock flag (lockuser paths) locks it, whatever its status. */
	private static String state(JsonNode user) {
		return "0".equals(text(user, "locked", "0")) ? user.path("userState").asText() : "USER_STATUS_LOCKED";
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
