/*
 * Stand-in for the YWX business server (am/v1/*) that the YWX doctor SDK calls, in its DOCTOR paths
 * (am/v1/doctor/...) and its MASS paths (am/v1/userCenter/user/...), each with its own users. It keeps users (by
 * client id and phone), each with a signet user made in SignetStub (whose auth code it answers), the SMS codes it
 * "sends" (smsCode), the certificates bound to each user (issued by SignetStub's CA), stamps, PIN-keeping sign jobs
 * and the uploaded error logs, and answers {status, message, data} from them. GET parameters come in the query, POST
 * parameters as a JSON body. For signing it keeps the business sign requests that a business system adds, the MSSP
 * sign jobs it makes for them in SignetStub, the signed results reported back (checked under the user's certificate),
 * the auto-sign authorisations and the QR-centre contents (QR_PATH: the address of the centre's links).
 */
package cn.org.bjca.stubs;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class YwxStub implements StubServer.Route {

	public static final String PATH = "/am/v1/";

	public static final YwxStub INSTANCE = new YwxStub();

	private static final ObjectMapper JSON = new ObjectMapper();

	/** Days before the end of a certificate from which its update is allowed. */
	private static final int CERT_UPDATE_TIP_DAY = 30;

	private static final String ERR_PARAM = "004x001";
	private static final String ERR_USER = "004x007";
	private static final String ERR_CERT = "004x008";
	private static final String ERR_SMS = "004x009";

	public static class User {
		public final String userId = UUID.randomUUID().toString().replace("-", "");
		public final String realm, phone, clientId;
		public final SignetStub.User signet;
		public String msspAppId, smsCode, deviceId, cert, sm2Cert, stamp;
		public int operateType = -1;

		User(String realm, String phone, String clientId, SignetStub.User signet) {
			this.realm = realm;
			this.phone = phone;
			this.clientId = clientId;
			this.signet = signet;
		}
	}

	private static class Refused extends Exception {
		private static final long serialVersionUID = 1L;
		private final String status;

		Refused(String status, String message) {
			super(message);
			this.status = status;
		}
	}

	private final SecureRandom random = new SecureRandom();
	private final Map<String, User> users = new LinkedHashMap<String, User>();
	private final List<JsonNode> errorLogs = new ArrayList<JsonNode>();
	private String realm;

	public synchronized String answer(String path, String body) throws Exception {
		String op = path.substring(path.indexOf(PATH) + PATH.length());
		JsonNode req = body.startsWith("{") ? JSON.readTree(body) : query(body);
		realm = op.startsWith("doctor/") || op.startsWith("userCenter/") ? op.substring(0, op.indexOf('/')) : null;
		ObjectNode r = JSON.createObjectNode().put("status", "0").put("message", "操作成功");
		try {
			ObjectNode data = serve(op, req);
			if (data != null) {
				r.set("data", data);
			}
		} catch (Refused e) {
			r = JSON.createObjectNode().put("status", e.status).put("message", e.getMessage());
		}
		return JSON.writeValueAsString(r);
	}

	private ObjectNode serve(String op, JsonNode req) throws Exception {
		switch (op) {
		case "doctor/cert/getAuthCode":
		case "userCenter/user/getAuthCode":
			return getAuthCode(req);
		case "doctor/cert/bindCertInfoNew":
		case "userCenter/user/bindCert":
			return bindCert(req);
		case "doctor/cert/viewMyCert":
		case "userCenter/user/getCert":
			return viewMyCert(req);
		case "doctor/getDoctorBaseInfo":
		case "userCenter/user/getUserInfo":
			return getUserInfo(req);
		case "bjca/authentication":
			return authentication(req);
		case "doctor/stamp/bind":
		case "userCenter/user/setHeadImage":
			return bindStamp(req);
		case "mobile/saveErrorMsg":
			errorLogs.add(req);
			return null;
		case "recipe/batchGetSignRequestInfo":
		case "forward/signRequest":
		case "doctor/getUserAuthSign":
			return signRequestJob(req);
		case "recipe/batchSynSignedData":
		case "forward/synSignedByBusinessId":
		case "recipe/batchSynSignedBusinessId":
			return synSigned(req);
		case "selfSign/authSign":
		case "selfSign/sure":
			return selfSignJob(op, req);
		case "selfSign/getSelfSignInfo":
			return selfSignInfo(req);
		case "selfSign/quit":
			return selfSignQuit(req);
		default:
			throw new StubServer.NotFound(op);
		}
	}

	private ObjectNode getAuthCode(JsonNode req) throws Refused {
		String clientId = need(req, "clientId");
		User u;
		if (req.has("verifyCode")) {
			u = user(req);
			if (u.smsCode == null || !u.smsCode.equals(req.path("verifyCode").asText())) {
				throw new Refused(ERR_SMS, "验证码错误");
			}
			u.smsCode = null;
		} else {
			String phone = need(req, "phoneNum");
			if (!phone.matches("1\\d{10}")) {
				throw new Refused(ERR_PARAM, "手机号格式错误");
			}
			u = null;
			for (User each : users.values()) {
				if (each.realm.equals(realm) && each.phone.equals(phone) && each.clientId.equals(clientId)) {
					u = each;
				}
			}
			if (u == null) {
				String idCard = String.format("11010119800101%04d", random.nextInt(10000));
				u = new User(realm, phone, clientId, SignetStub.INSTANCE.addUser("医生" + phone.substring(7), idCard, phone));
				u.msspAppId = "APP_" + clientId;
				users.put(u.userId, u);
			}
			u.smsCode = String.format("%06d", random.nextInt(1000000));
		}
		return JSON.createObjectNode().put("userId", u.userId).put("msspAppId", u.msspAppId)
				.put("authCode", u.signet.authCode).put("hasCert", u.cert != null);
	}

	private ObjectNode bindCert(JsonNode req) throws Exception {
		User u = user(req);
		X509Certificate cert = x509(need(req, "cert"));
		cert.checkValidity();
		cert.verify(SignetStub.INSTANCE.caCert().getPublicKey());
		u.cert = req.path("cert").asText();
		u.sm2Cert = req.path("sm2Cert").asText(null);
		u.deviceId = req.path("deviceId").asText(null);
		u.operateType = req.path("operateType").asInt();
		return JSON.createObjectNode().put("stampPic", u.stamp);
	}

	private ObjectNode viewMyCert(JsonNode req) throws Exception {
		User u = user(req);
		X509Certificate cert = cert(u);
		boolean male = (u.signet.idCardNum.charAt(16) - '0') % 2 == 1;
		return JSON.createObjectNode().put("name", name(cert)).put("sex", male ? "男" : "女").put("idTypeDes", "身份证")
				.put("unit", "").put("startTime", date(cert.getNotBefore())).put("endTime", date(cert.getNotAfter()));
	}

	private ObjectNode getUserInfo(JsonNode req) throws Exception {
		User u = user(req);
		X509Certificate cert = cert(u);
		return JSON.createObjectNode().put("phoneNum", u.phone).put("name", name(cert))
				.put("startDate", date(cert.getNotBefore())).put("endDate", date(cert.getNotAfter()))
				.put("nowDate", date(new Date())).put("openId", req.path("openId").asText(null))
				.put("certUpdateTipDay", CERT_UPDATE_TIP_DAY);
	}

	private ObjectNode authentication(JsonNode req) throws Exception {
		User u = user(req);
		cert(u);
		String data = Base64.getEncoder().encodeToString(("PIN免密认证:" + u.userId + ":" + date(new Date()))
				.getBytes(StandardCharsets.UTF_8));
		String signId = SignetStub.INSTANCE.addSignJob(u.signet.msspID, "SHA256withRSA", "CLEAR_DATA", data);
		return JSON.createObjectNode().put("bussinessId", signId);
	}

	private ObjectNode bindStamp(JsonNode req) throws Exception {
		User u = user(req);
		String stamp = need(req, "stampBase64");
		Base64.getDecoder().decode(stamp);
		u.stamp = stamp;
		return null;
	}

	/** The user of this phone (either realm), with the SMS code last "sent" to it; null if none. */
	public synchronized User userByPhone(String phone) {
		for (User u : users.values()) {
			if (u.phone.equals(phone)) {
				return u;
			}
		}
		return null;
	}

	public synchronized List<JsonNode> errorLogs() {
		return new ArrayList<JsonNode>(errorLogs);
	}

	// region signing: business sign requests, their sign jobs and signed results, auto-sign, QR centre

	public static final String QR_PATH = "/sign-center.example/";

	private static final String ERR_DATA = "003x081";
	private static final String ERR_STATE = "003x070";

	public static class SignRequest {
		public final String clientId, uniqueId, data;
		public String signId, signature;

		SignRequest(String clientId, String uniqueId, String data) {
			this.clientId = clientId;
			this.uniqueId = uniqueId;
			this.data = data;
		}
	}

	private final Map<String, SignRequest> signRequests = new LinkedHashMap<String, SignRequest>();
	private final Map<String, List<SignRequest>> signJobs = new HashMap<String, List<SignRequest>>();
	private final Map<String, ObjectNode> autoSigns = new LinkedHashMap<String, ObjectNode>();
	private final List<ObjectNode> qrContents = new ArrayList<ObjectNode>();

	/** Adds a request to sign data (Base64) for a client, as a business system does; returns its uniqueId. */
	public synchronized String addSignRequest(String clientId, String data) {
		SignRequest r = new SignRequest(clientId, UUID.randomUUID().toString().replace("-", ""), data);
		signRequests.put(r.uniqueId, r);
		return r.uniqueId;
	}

	/** The signed result (Base64 signature) of a request: the one reported back, else the one its sign job holds. */
	public synchronized String signedResult(String uniqueId) {
		SignRequest r = signRequests.get(uniqueId);
		if (r.signature == null && r.signId != null) {
			return SignetStub.INSTANCE.signatures(r.signId).get(signJobs.get(r.signId).indexOf(r));
		}
		return r.signature;
	}

	/** Keeps what a QR-centre link names (scene, clientId and the other QrContentBean fields); returns its id. */
	public synchronized int addQrContent(ObjectNode content) {
		qrContents.add(content);
		return qrContents.size();
	}

	/** The auto-sign authorisation of a user at a firm, or null. */
	public synchronized JsonNode autoSign(String userId, String firmId) {
		return autoSigns.get(userId + "/" + firmId);
	}

	public synchronized String qrContent(String path, String query) {
		int id = query(query).path("id").asInt();
		ObjectNode r = JSON.createObjectNode();
		if (id < 1 || id > qrContents.size()) {
			r.put("status", ERR_DATA).put("message", "二维码不存在");
		} else {
			r.put("status", "0").put("message", "操作成功").set("data", qrContents.get(id - 1));
		}
		return r.toString();
	}

	private ObjectNode signRequestJob(JsonNode req) throws Exception {
		User u = signer(req);
		cert(u);
		List<SignRequest> list = new ArrayList<SignRequest>();
		JsonNode ids = req.has("uniqueIdList") ? req.path("uniqueIdList") : JSON.createArrayNode().add(need(req, "uniqueId"));
		String clientId = req.path("firmId").asText(req.path("clientId").asText());
		for (JsonNode id : ids) {
			SignRequest r = signRequests.get(id.asText());
			if (r == null || !r.clientId.equals(clientId)) {
				throw new Refused(ERR_DATA, "签名数据不存在");
			}
			if (r.signature != null || r.signId != null && signedResult(r.uniqueId) != null) {
				throw new Refused(ERR_STATE, "数据信息非待签状态");
			}
			list.add(r);
		}
		String[] data = new String[list.size()];
		for (int i = 0; i < data.length; i++) {
			data[i] = list.get(i).data;
		}
		String signId = SignetStub.INSTANCE.addSignJob(u.signet.msspID, "SHA256withRSA", "CLEAR_DATA", data);
		for (SignRequest r : list) {
			r.signId = signId;
		}
		signJobs.put(signId, list);
		return JSON.createObjectNode().put("bussinessId", signId);
	}

	private ObjectNode synSigned(JsonNode req) throws Exception {
		User u = signer(req);
		String signId = need(req, "signId");
		List<SignRequest> list = signJobs.get(signId);
		if (list == null) {
			throw new Refused(ERR_DATA, "签名数据不存在");
		}
		List<String> held = SignetStub.INSTANCE.signatures(signId);
		for (int i = 0; i < list.size(); i++) {
			String signature = req.has("signList") ? null : held.get(i);
			for (JsonNode item : req.path("signList")) {
				if (item.path("uniqueId").asText().equals(signId + "-" + i)) {
					signature = item.path("signP1Data").asText();
				}
			}
			Signature v = Signature.getInstance("SHA256withRSA");
			v.initVerify(cert(u).getPublicKey());
			v.update(Base64.getDecoder().decode(list.get(i).data));
			if (signature == null || !v.verify(Base64.getDecoder().decode(signature))) {
				throw new Refused(ERR_CERT, "签名验证失败");
			}
			list.get(i).signature = signature;
		}
		return null;
	}

	/** The user of a signing request, whichever realm enrolled it. */
	private User signer(JsonNode req) throws Refused {
		User u = users.get(need(req, "userId"));
		if (u == null) {
			throw new Refused(ERR_USER, "用户不存在");
		}
		return u;
	}

	private ObjectNode selfSignJob(String op, JsonNode req) throws Exception {
		User u = signer(req);
		cert(u);
		String firmId = need(req, "firmId");
		String text = "自动签名授权:" + firmId + ":" + req.path("scene").asText();
		if (op.endsWith("sure")) {
			int id = req.path("id").asInt();
			if (id < 1 || id > qrContents.size() || !firmId.equals(qrContents.get(id - 1).path("clientId").asText())) {
				throw new Refused(ERR_DATA, "授权码不存在");
			}
			text = "确认授权:" + firmId + ":" + id;
		}
		String signId = SignetStub.INSTANCE.addSignJob(u.signet.msspID, "SHA256withRSA", "CLEAR_DATA",
				Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
		if (!op.endsWith("sure")) {
			autoSigns.put(u.userId + "/" + firmId, JSON.createObjectNode().put("clientId", firmId)
					.put("scene", req.path("scene").asText()).put("startTime", date(new Date())).put("signId", signId));
		}
		return JSON.createObjectNode().put("bussinessId", signId);
	}

	private ObjectNode selfSignInfo(JsonNode req) throws Exception {
		User u = signer(req);
		JsonNode a = autoSigns.get(u.userId + "/" + need(req, "clientId"));
		if (a == null || SignetStub.INSTANCE.signatures(a.path("signId").asText()).get(0) == null) {
			return null;
		}
		return ((ObjectNode) a.deepCopy()).without("signId");
	}

	private ObjectNode selfSignQuit(JsonNode req) throws Exception {
		User u = signer(req);
		if (autoSigns.remove(u.userId + "/" + need(req, "firmId")) == null) {
			throw new Refused(ERR_DATA, "未开启自动签名");
		}
		return null;
	}

	// endregion

	private User user(JsonNode req) throws Refused {
		User u = users.get(need(req, "userId"));
		if (u == null || realm != null && !u.realm.equals(realm)) {
			throw new Refused(ERR_USER, "用户不存在");
		}
		return u;
	}

	private static X509Certificate cert(User u) throws Exception {
		if (u.cert == null) {
			throw new Refused(ERR_CERT, "用户未绑定证书");
		}
		return x509(u.cert);
	}

	private static X509Certificate x509(String b64) throws Exception {
		return (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(Base64.getMimeDecoder().decode(b64)));
	}

	private static String name(X509Certificate cert) {
		String dn = cert.getSubjectX500Principal().getName();
		int i = dn.indexOf("CN=");
		return i < 0 ? dn : dn.substring(i + 3).split(",")[0];
	}

	private static String date(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
	}

	private static String need(JsonNode req, String name) throws Refused {
		String v = req.path(name).asText("");
		if (v.isEmpty()) {
			throw new Refused(ERR_PARAM, "参数" + name + "为空");
		}
		return v;
	}

	private static ObjectNode query(String q) {
		ObjectNode n = JSON.createObjectNode();
		for (String kv : q.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) {
				n.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
						URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		return n;
	}
}
