/*
 * Provides client operations on top of execute: verifying and creating signatures, checking
 * certificates, registering and updating users, and fetching sign results. Each operation follows
 * one path: check its arguments, fill an MSSGRequest of a fixed type with named items, call
 * execute, then read one response item. That item is returned as text, mapped from "1"/"0" to a
 * boolean, or parsed from JSON into a result object. The app ID comes from a per-call argument
 * where one exists, otherwise from the instance value. The server URL must be set before any call,
 * or execute throws.
 */
package cn.org.bjca.mssp.mssg.client;

import cn.org.bjca.mssp.mssg.base.MSSGRequest;
import cn.org.bjca.mssp.mssg.base.MSSGResponse;
import cn.org.bjca.mssp.mssg.base.MSSGSignRequest;
import cn.org.bjca.mssp.util.EncodeUtil;
import cn.org.bjca.mssp.util.StringUtil;
import cn.org.bjca.mssp.mssg.platform.sdk.message.SignSealResult;
import cn.org.bjca.mssp.mssg.platform.sdk.message.UserInfoMessage;
import cn.org.bjca.mssp.mssg.platform.sdk.utils.JsonMapper;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class MSSGClientMul extends BaseMSSGClient {
	/**
	 * Used only by getInstance, so a client built this way already has its URL and app ID.
	 */
	private MSSGClientMul(String url, String appid) {
		setServerUrl(url);
		setAppId(appid);
	}

	/**
	 * A client built this way has no URL or app ID until the setters are called, and every request
	 * fails until setServerUrl is called.
	 */
	public MSSGClientMul() {
	}

	public static MSSGClientMul getInstance(String url, String appid) {
		return new MSSGClientMul(url, appid);
	}

	/**
	 * The plain data and signature are Base64-encoded and the certificate is sent as given. A
	 * response item of "1" gives true and "0" gives false. An empty or any other value throws, so
	 * false means the server explicitly answered "0".
	 */
	public boolean verifySign(byte[] plain, byte[] signValue, String cert)
			throws ClientException, ServerException {
		MSSGRequest req = new MSSGRequest("VERIFYSIGN");
		req.putReqDateItem("SIGNVALUE", EncodeUtil.base64Encode(signValue));
		req.putReqDateItem("PLAIN", EncodeUtil.base64Encode(plain));
		req.putReqDateItem("CERT", cert);
		MSSGResponse res = execute(req);
		String result = res.getResDateItem("VREIFYRESULT");
		boolean rv = false;
		if (StringUtil.isEmpty(result)) {
			throw new ClientException("MSSG not return verifyresult.");
		}
		if (result.equals("1")) {
			rv = true;
		} else if (result.equals("0")) {
			rv = false;
		} else {
			throw new ClientException("MSSG return verifyresult ["
					+ result + "]");
		}
		return rv;
	}

	/**
	 * Same flow as the three-argument form, plus a DIGESTALG item naming the digest algorithm.
	 */
	public boolean verifySign(byte[] plain, byte[] signValue, String cert,
			String digestAlg) throws ClientException, ServerException {
		MSSGRequest req = new MSSGRequest("VERIFYSIGN");
		req.putReqDateItem("SIGNVALUE", EncodeUtil.base64Encode(signValue));
		req.putReqDateItem("PLAIN", EncodeUtil.base64Encode(plain));
		req.putReqDateItem("CERT", cert);
		req.putReqDateItem("DIGESTALG", digestAlg);
		MSSGResponse res = execute(req);
		String result = res.getResDateItem("VREIFYRESULT");
		boolean rv = false;
		if (StringUtil.isEmpty(result)) {
			throw new ClientException("MSSG not return verifyresult.");
		}
		if (result.equals("1")) {
			rv = true;
		} else if (result.equals("0")) {
			rv = false;
		} else {
			throw new ClientException("MSSG return verifyresult ["
					+ result + "]");
		}
		return rv;
	}

	/**
	 * An empty appID here is not an error: sign falls back to the instance app ID.
	 */
	public String signData(String appID, byte[] plain, String keyID,
			String signAlg, String signCert) throws ClientException,
			ServerException {
		return sign("PLAIN", keyID, signAlg, plain, appID, signCert);
	}

	public String signData(byte[] plain, String keyID, String signAlg,
			String signCert) throws ClientException, ServerException {
		return sign("PLAIN", keyID, signAlg, plain, getAppId(), signCert);
	}

	/**
	 * Wraps the data as a JSON MSSGSignRequest of the given data type under "requestMessage".
	 * Description, key type, operation type and user ID are left null. The raw responseMessage
	 * text is returned unparsed.
	 */
	private String sign(String dataType, String keyID, String signAlgo,
			byte[] data, String appID, String signCert) throws ClientException,
			ServerException {
		MSSGRequest req = new MSSGRequest("SIGNDATA");
		req.setAppID(appID);
		// A null or "" appID switches to the instance value; only if that is also empty does the
		// next check throw.
		if (StringUtils.isEmpty(appID)) {
			req.setAppID(getAppId());
		}
		if (StringUtil.isEmpty(req.getAppID())) {
			throw new ClientException("MSSG appID is null.");
		}
		try {
			// A serialisation failure in toJson is reported as ClientException before anything is
			// sent.
			req.putReqDateItem(
					"requestMessage",
					toJson(MSSGSignRequest.createRequest(dataType,
							EncodeUtil.base64Encode(data), signAlgo, keyID,
							null, null, null, null, signCert)));
		} catch (IOException e) {
			throw new ClientException("MSSG putReqDateItem error.", e);
		}
		MSSGResponse res = execute(req);
		String result = res.getResDateItem("responseMessage");

		if (StringUtil.isEmpty(result)) {
			throw new ClientException("MSSG not return verifyresult.");
		}
		return result;
	}

	public CertVerifyResult verifyCert(String cert) throws ClientException,
			ServerException {
		return verifyCert(getAppId(), cert);
	}

	/**
	 * The certificate text goes unchanged as "requestMessage". The JSON reply is parsed into
	 * CertVerifyResult, and any parse failure is rethrown with the raw reply in the message.
	 */
	public CertVerifyResult verifyCert(String appID, String cert)
			throws ClientException, ServerException {
		MSSGRequest req = new MSSGRequest("VERIFYCERT");
		req.setAppID(appID);
		if (StringUtils.isEmpty(appID)) {
			req.setAppID(getAppId());
		}
		if (StringUtil.isEmpty(req.getAppID())) {
			throw new ClientException("MSSG appID is null.");
		}
		req.putReqDateItem("requestMessage", cert);
		MSSGResponse res = execute(req);
		String result = res.getResDateItem("responseMessage");
		if (StringUtil.isEmpty(result)) {
			throw new ClientException("MSSG not return cert verifyresult.");
		}
		CertVerifyResult cvr = new CertVerifyResult();
		try {
			cvr = JsonMapper.nonEmptyMapper().fromJson(
					result, CertVerifyResult.class);
			return cvr;
		} catch (Exception e) {
			throw new ClientException("MSSGreturn cert verifyresult format error ["
					+ result + "]", e);
		}
	}

	/**
	 * Returns the requested number of random bytes as Base64 text; zero gives the encoding of an
	 * empty array and a negative count fails when the array is created. A missing SHA1PRNG
	 * provider becomes an unchecked exception.
	 */
	public String genRandom(int bytes) {
		try {
			SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
			byte[] bs = new byte[bytes];
			sr.nextBytes(bs);
			return EncodeUtil.base64Encode(bs);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Joins entries as key=value pairs separated by commas and strips the final comma. For {a=1,
	 * b=2} this gives "a=1,b=2" or "b=2,a=1", since the order follows HashMap iteration. A null or
	 * empty map gives "", and a null value appears as the text "null".
	 */
	private String encode(HashMap<String, String> map) {
		String oid = null;
		String value = null;

		if (map == null) {
			return "";
		}

		StringBuffer buffer = new StringBuffer();

		Set keys = map.keySet();
		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			oid = (String) iterator.next();
			value = map.get(oid);
			buffer.append(oid).append("=").append(value).append(",");
		}

		String s = buffer.toString();

		if (s.endsWith(",")) {
			s = s.substring(0, s.length() - 1);
		}
		return s;
	}

	public AddUserResult addAnonymousUser(String name, String idCardNum,
			String mobile) throws ClientException, ServerException {
		// Registers a user whose ID type is the fixed value "ANONYMOUS".
		return addTrustUser(name, "ANONYMOUS", idCardNum, mobile);
	}

	public AddUserResult addTrustUser(String name, String idType,
			String idCardNum, String mobile) throws ClientException,
			ServerException {
		return addTrustUser(name, idType, idCardNum, mobile, null, null, null);
	}

	/**
	 * Name, ID type, ID number and mobile are required. Channel, RDNS and extensions are sent only
	 * when non-empty. The ADDUSERRESPONSE item is read as JSON; its QR_CODE, USER_MSSPID and
	 * AUTH_CODE keys fill the result, and a missing key becomes null.
	 */
	public AddUserResult addTrustUser(String name, String idType,
			String idCardNum, String mobile, String channelID, String rdns,
			HashMap<String, String> map) throws ClientException,
			ServerException {
		MSSGRequest req = new MSSGRequest("ADDTRUSTUSER");
		req.setAppID(getAppId());
		if (StringUtil.isEmpty(name)) {
			throw new ClientException("user name   is empty.");
		}
		if (StringUtil.isEmpty(idType)) {
			throw new ClientException("user idType   is empty.");
		}
		if (StringUtil.isEmpty(idCardNum)) {
			throw new ClientException("user idCardNum   is empty.");
		}
		if (StringUtil.isEmpty(mobile)) {
			throw new ClientException("user mobile   is empty.");
		}

		req.putReqDateItem("NAME", name);
		req.putReqDateItem("IDTYPE", idType);
		req.putReqDateItem("IDCARDUNM", idCardNum);
		req.putReqDateItem("MOBILE", mobile);
		if (!StringUtil.isEmpty(channelID))
			req.putReqDateItem("CHANNELID", channelID);
		if (!StringUtil.isEmpty(rdns))
			req.putReqDateItem("RDNS", rdns);
		if (map != null) {
			String smap = encode(map);
			if (!StringUtil.isEmpty(smap)) {
				req.putReqDateItem("EXTENSIONS", smap);
			}
		}

		MSSGResponse res = execute(req);
		String result = res.getResDateItem("ADDUSERRESPONSE");
		if (StringUtil.isEmpty(result)) {
			throw new ClientException("MSSG not return ADDUSERRESPONSE.");
		}
		Properties pr = new Properties();
		// This parse uses fastjson, not JsonMapper, so a malformed reply surfaces as fastjson's
		// unchecked exception rather than ClientException.
		pr = (Properties) JSON.parseObject(result, pr.getClass());

		String qrCode = pr.getProperty("QR_CODE");
		String msspID = pr.getProperty("USER_MSSPID");
		String authCode = pr.getProperty("AUTH_CODE");

		AddUserResult aur = new AddUserResult(msspID, authCode, qrCode, null);
		return aur;
	}

	/**
	 * Only the user ID and mobile are required. Channel and RDNS are put into the request even
	 * when null. EXTENSIONS is sent whenever the map is non-null, as "" for an empty map. Success
	 * is judged only by execute's return-code check.
	 */
	public void updateUserInfo(String msspID, String mobile, String channelID,
			String rdns, HashMap<String, String> map,
			String idCardNegtivePicture, String idCardPositivePicture,
			String selfWithidCardPicture) throws ClientException,
			ServerException {
		MSSGRequest req = new MSSGRequest("UPDATEUSERINFO");
		req.setAppID(getAppId());
		if (StringUtil.isEmpty(msspID)) {
			throw new ClientException("msspID is empty.");
		}
		if (StringUtil.isEmpty(mobile)) {
			throw new ClientException("user mobile   is empty.");
		}

		req.putReqDateItem("MSSPID", msspID);
		req.putReqDateItem("MOBILE", mobile);
		req.putReqDateItem("CHANNELID", channelID);
		req.putReqDateItem("RDNS", rdns);

		if (map != null) {
			String smap = encode(map);
			req.putReqDateItem("EXTENSIONS", smap);
		}

		execute(req);
	}

	/**
	 * The ID goes as "requestMessage", and the JSON reply is parsed into UserInfoMessage; a parse
	 * failure is rethrown with the raw reply.
	 */
	public UserInfoMessage getUserInfo(String msspID) throws ClientException,
			ServerException {
		MSSGRequest req = new MSSGRequest("GETUSERINFO");
		req.setAppID(getAppId());
		req.putReqDateItem("requestMessage", msspID);
		MSSGResponse res = execute(req);
		String result = res.getResDateItem("responseMessage");
		if (StringUtil.isEmpty(result)) {
			throw new ClientException("MSSG not return userinfo result.");
		}
		UserInfoMessage user = new UserInfoMessage();
		try {
			user = JsonMapper.nonEmptyMapper().fromJson(
					result, UserInfoMessage.class);
			return user;
		} catch (Exception e) {
			throw new ClientException(
					"MSSGreturn userinfo format error [" + result + "]", e);
		}
	}
	
	/**
	 * Always throws ClientException without contacting the server.
	 */
	public boolean changeUserMobile(String msspID, String mobile)throws ClientException,
			ServerException {
		throw new ClientException("service not support!");
	}
	
	/**
	 * Always throws ClientException without contacting the server.
	 */
	public boolean changeUserStatus(String msspID, String newStatus) throws ClientException,
		ServerException {
		throw new ClientException("service not support!");
	}

	/**
	 * Authentication request: plain data, key and operation type "AUTH", and no user ID.
	 */
	public String signAuth4User(String plain, String signAlg, String description)
			throws ClientException, ServerException {
		return sign4User("PLAIN", plain, signAlg, description, "AUTH", "AUTH",
				null);
	}

	public String signData4User(String plain, String signAlg,
			String description, String msspID) throws ClientException,
			ServerException {
		return sign4User("PLAIN", plain, signAlg, description, "SIGN", "SIGN",
				msspID);
	}

	/**
	 * Null or zero-length data is rejected here, before Base64 encoding, with the same message
	 * sign4User uses.
	 */
	public String signByteData4User(byte[] byteData, String signAlg,
			String description, String msspID) throws ClientException,
			ServerException {
		if ((byteData == null) || (byteData.length < 1)) {
			throw new ClientException("plain tobe sign is empty.");
		}
		return sign4User("BYTE", EncodeUtil.base64Encode(byteData), signAlg,
				description, "SIGN", "SIGN", msspID);
	}

	/**
	 * The hash text is passed as given, with data type HASH.
	 */
	public String signHash4User(String hash, String signAlg,
			String description, String msspID) throws ClientException,
			ServerException {
		return sign4User("HASH", hash, signAlg, description, "SIGN", "SIGN",
				msspID);
	}

	/**
	 * Checks run in order: data present, data type present, and data type PLAIN, HASH or BYTE in
	 * any letter case. Key ID and certificate are left null in the JSON body. The raw
	 * responseMessage text is returned unparsed.
	 */
	private String sign4User(String dataType, String data, String signAlgo,
			String description, String keyType, String operType, String msspID)
			throws ClientException, ServerException {
		MSSGRequest req = new MSSGRequest("SIGNDATA4USER");

		req.setAppID(getAppId());
		if (StringUtil.isEmpty(data)) {
			throw new ClientException("plain tobe sign is empty.");
		}
		if (StringUtil.isEmpty(dataType)) {
			throw new ClientException("sign data type is empty.");
		}
		if ((!(dataType.equalsIgnoreCase("PLAIN")))
				&& (!(dataType.equalsIgnoreCase("HASH")))
				&& (!(dataType.equalsIgnoreCase("BYTE")))) {
			throw new ClientException("sign data type " + dataType
					+ " not support.");
		}
		try {
			req.putReqDateItem(
					"requestMessage",
					toJson(MSSGSignRequest.createRequest(dataType, data,
							signAlgo, null, description, keyType, operType,
							msspID, null)));
		} catch (IOException e) {
			throw new ClientException("MSSG putReqDateItem error.", e);
		}

		MSSGResponse res = execute(req);
		String result = res.getResDateItem("responseMessage");
		if (StringUtil.isEmpty(result)) {
			throw new ClientException("MSSG not return sign4User result.");
		}
		return result;
	}

	/**
	 * A non-empty sign ID is required. The JSON reply is parsed into MSSPSignResult, and a parse
	 * failure is rethrown with the raw reply.
	 */
	public MSSPSignResult getSignData(String signID) throws ClientException,
			ServerException {
		MSSGRequest req = new MSSGRequest("GETSIGNDATA");
		req.setAppID(getAppId());
		if (StringUtil.isEmpty(signID)) {
			throw new ClientException("signID is empty.");
		}
		req.putReqDateItem("requestMessage", signID);
		MSSGResponse res = execute(req);
		String result = res.getResDateItem("responseMessage");
		if (StringUtil.isEmpty(result)) {
			throw new ClientException("MSSG not return verifyresult.");
		}
		MSSPSignResult ssr = new MSSPSignResult();
		try {
			ssr = JsonMapper.nonEmptyMapper().fromJson(
					result, MSSPSignResult.class);
			return ssr;
		} catch (Exception e) {
			throw new ClientException(
					"MSSGreturn userinfo format error [" + result + "]", e);
		}
	}

	/**
	 * Same flow as getSignData, parsed into SignSealResult instead.
	 */
	public SignSealResult getSignSealData(String signID)
			throws ClientException, ServerException {
		MSSGRequest req = new MSSGRequest("GETSIGNSEALDATA");
		req.setAppID(getAppId());
		if (StringUtil.isEmpty(signID)) {
			throw new ClientException("signID is empty.");
		}
		req.putReqDateItem("requestMessage", signID);
		MSSGResponse res = execute(req);
		String result = res.getResDateItem("responseMessage");
		if (StringUtil.isEmpty(result)) {
			throw new ClientException("MSSG not return result.");
		}
		SignSealResult ssr = new SignSealResult();
		try {
			ssr = JsonMapper.nonEmptyMapper().fromJson(
					result, SignSealResult.class);
			return ssr;
		} catch (Exception e) {
			throw new ClientException(
					"MSSGreturn userinfo format error [" + result + "]", e);
		}
	}

	/**
	 * Returns "" when there is no sign result or its value is empty, before the seal is checked.
	 * Otherwise a missing seal throws. With values S, P, C, T and seal image I, the result is
	 * "S````P````C````T````````[`~][`~]I[`~]". Null fields appear as the text "null".
	 */
	public String getSignSealData4ESS(String signID)
			throws ClientException, ServerException {
		SignSealResult ssr = getSignSealData(signID);
		if ((ssr.getSignResult() == null)
				|| StringUtil.isEmpty(ssr.getSignResult().getSignResult())) {
			return "";
		}
		if (ssr.getUserSeal() == null) {
			throw new ClientException("MSSG not return user seal.");
		}
		String split1 = "````";
		// The square-bracket text is a literal separator joined into the output, not a pattern.
		String split2 = "[`~]";
		return ssr.getSignResult().getSignResult()
				+ split1
				+ ssr.getSignResult().getPublicKey()
				+ split1
				+ ssr.getSignResult().getSignCert()
				+ split1
				+ ssr.getSignResult().getSignTime()
				+ split1
				+ split1
				+ split2
				+ split2
				+ ssr.getUserSeal().getSealImg() + split2;
	}
}
