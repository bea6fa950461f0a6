/*
 * Client for the MSSP server's manager endpoints. Each public method builds a protocol request
 * from its arguments, signs one chosen part of it with a keystore named in configuration, POSTs
 * the whole request as JSON and turns the JSON reply into a response object. The only per-instance
 * state is the base host and the endpoint URLs derived from it in init, so one instance targets
 * one server. Signing must come before serialization because checkSignature writes signerSN,
 * signature and signAlgo into the request. Signing and POST failures, and a reply whose errCode is
 * not "0", are raised as MSSPClientException.
 */
package cn.org.bjca.mssp.manager;

import cn.org.bjca.mssp.manager.bean.AppInfo;
import cn.org.bjca.mssp.manager.bean.CustomerInfo;
import cn.org.bjca.mssp.manager.bean.DeviceCertInfo;
import cn.org.bjca.mssp.manager.bean.KeyInfo;
import cn.org.bjca.mssp.manager.bean.MssgInfo;
import cn.org.bjca.mssp.sdk.MSSPClientException;
import cn.org.bjca.mssp.sdk.bean.UserInfo;
import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;
import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;
import cn.org.bjca.mssp.server.protocol.manager.AddCustomerRequest;
import cn.org.bjca.mssp.server.protocol.manager.AddCustomerResponse;
import cn.org.bjca.mssp.server.protocol.manager.AddUserRequest;
import cn.org.bjca.mssp.server.protocol.manager.AddUserResponse;
import cn.org.bjca.mssp.server.protocol.manager.AppDetail;
import cn.org.bjca.mssp.server.protocol.manager.CustomerDetail;
import cn.org.bjca.mssp.server.protocol.manager.GenerateMSSPIDRequest;
import cn.org.bjca.mssp.server.protocol.manager.GenerateMSSPIDResponse;
import cn.org.bjca.mssp.server.protocol.manager.GetUsersRequest;
import cn.org.bjca.mssp.server.protocol.manager.GetUsersResponse;
import cn.org.bjca.mssp.server.protocol.manager.GetUsersTbs;
import cn.org.bjca.mssp.server.protocol.manager.KeyDetail;
import cn.org.bjca.mssp.server.protocol.manager.MssgDetail;
import cn.org.bjca.mssp.server.protocol.manager.RequestDeviceCertRequest;
import cn.org.bjca.mssp.server.protocol.manager.RequestDeviceCertResponse;
import cn.org.bjca.mssp.server.protocol.manager.UpdateUserRequest;
import cn.org.bjca.mssp.server.protocol.manager.UpdateUserResponse;
import cn.org.bjca.mssp.server.protocol.manager.UpdateUserTbs;
import cn.org.bjca.mssp.server.protocol.manager.UpdateUserMobileRequest;
import cn.org.bjca.mssp.server.protocol.manager.UpdateUserMobileResponse;
import cn.org.bjca.mssp.server.protocol.manager.UpdateUserMobileTbs;
import cn.org.bjca.mssp.util.BeanUtils;
import cn.org.bjca.mssp.util.ConfigUtils;
import cn.org.bjca.mssp.util.HTTPUtils;
import cn.org.bjca.mssp.util.JSONUtils;
import cn.org.bjca.mssp.util.RSACryptoUtils;
import cn.org.bjca.mssp.util.StringUtils;

import java.util.List;
import java.util.Map;

public class MSSPServerManagerClient {

	public static final String ID_SF = "SF";

	/**
	 * MSSPServerManagerClient初始化
	 * 
	 * @param host
	 *            http://ip:port/projectName
	 */
	public MSSPServerManagerClient(String host) {
		// Delegates to init, so a null or empty host leaves each URL as its bare relative path,
		// for example "/MSSPServer/manager/adduser".
		init(host);
	}

	private void init(String host) {
		if (host != null && !host.isEmpty()) {
			HOST = host;
			ADD_UPDATE_CUSTOMER_URL = HOST + "/MSSPServer/manager/addCustomer";
			REQUEST_DEVICE_CERT_URL = HOST + "/MSSPServer/manager/reqdevicecert";
			UPDATE_USER_MOBILE_URL = HOST + "/MSSPServer/manager/updateusermobile";
			GENERATE_MSSPID_URL = HOST + "/MSSPServer/manager/generatemsspid";
			ADD_USER_URL = HOST + "/MSSPServer/manager/adduser";
			UPDATE_USER_URL = HOST + "/MSSPServer/manager/updateuser";
			GET_USERS_URL = HOST + "/MSSPServer/manager/getusers";
		}
	}

	/**
	 * MSSPServerManagerClient初始化
	 */
	public MSSPServerManagerClient() {
		init(ConfigUtils.getInstance().getConfig("MSSP_URL",
				"http://localhost:8080"));
	}

	/**
	 * The URL initializers below read HOST while it is still "", so every URL starts out as a
	 * relative path until init overwrites it.
	 */
	private String HOST = "";

	private String ADD_UPDATE_CUSTOMER_URL = HOST
			+ "/MSSPServer/manager/addCustomer";

	private String REQUEST_DEVICE_CERT_URL = HOST
			+ "/MSSPServer/manager/reqdevicecert";
	
	private String UPDATE_USER_MOBILE_URL = HOST + "/MSSPServer/manager/updateusermobile";

	private String GENERATE_MSSPID_URL = HOST + "/MSSPServer/manager/generatemsspid";

	private String ADD_USER_URL = HOST + "/MSSPServer/manager/adduser";

	private String UPDATE_USER_URL = HOST + "/MSSPServer/manager/updateuser";

	private String GET_USERS_URL = HOST + "/MSSPServer/manager/getusers";

	
	/**
	 * 根据身份信息生成用户MSSPID
	 * 
	 * @param userName
	 *            真实姓名
	 * @param idType
	 *            证件类型
	 * @param idCardNum
	 *            证件号码
	 * @return MSSPID
	 */
	public String generateMSSPID(String userName, String idType,
			String idCardNum) throws MSSPClientException{
		// The signed data is this UserInfo itself, not the wrapping request. Only the name, ID
		// type and ID number are set, and the MSSPID is read from the reply.
		GenerateMSSPIDRequest request = new GenerateMSSPIDRequest();
		UserInfo userInfo = new UserInfo();
		userInfo.setName(userName);
		userInfo.setIdCardType(idType);
		userInfo.setIdCard(idCardNum);
		request.setUserInfo(userInfo);
		return send(GENERATE_MSSPID_URL, request, userInfo, GenerateMSSPIDResponse.class).getMsspId();
	}

	/**
	 * 增加用户
	 */
	public String addUser(UserInfo userInfo) throws MSSPClientException{
		AddUserRequest request = new AddUserRequest();
		request.setUserInfo(userInfo);
		// Signs the caller's UserInfo as given and returns the MSSPID from the server's reply.
		return send(ADD_USER_URL, request, userInfo, AddUserResponse.class).getMsspId();
	}

	/**
	 * 根据用户MSSPID更改用户状态
	 * 
	 * @param msspId
	 *            用户唯一标识
	 * @param userStatus
	 *            用户状态
	 */
	public String updataUserStatus(String msspId, String userStatus) throws MSSPClientException {
		// Builds a tbs carrying only the MSSPID and the status and sends it to the same updateuser
		// endpoint as updataUser. The result is the user status read from the reply.
		UpdateUserTbs tbs = new UpdateUserTbs();
		tbs.setMsspId(msspId);
		tbs.setUserStatus(userStatus);
		return updateUser(tbs).getUserStatus();
	}

	/**
	 * 获取用户
	 * 
	 * @param index
	 *            起始位置
	 * @param count
	 *            所取条数
	 * @return List<UserInfo>
	 */
	public List<UserInfo> getUsers(int index, int count) throws MSSPClientException {
		// index is the start position and count is the number of rows; both are passed to the
		// server unchanged.
		return queryUsers(index, count).getUsers();
	}


	/**
	 * 获取MSSP用户数量
	 * 
	 * @return int
	 */
	public int getUserCount() throws MSSPClientException {
		// Asks for zero rows from index 0 and uses only the count field of the reply.
		return queryUsers(0, 0).getCount();
	}

	/**
	 * 通过MSSPID更新用户
	 * 
	 * @param msspId
	 *            用户唯一标识
	 */
	public String updataUser(String msspId, UserInfo userInfo) throws MSSPClientException{
		UpdateUserTbs tbs = new UpdateUserTbs();
		tbs.setMsspId(msspId);
		tbs.setUserInfo(userInfo);
		// Unlike updataUserStatus, this sets the UserInfo on the tbs and returns the MSSPID from
		// the reply instead of a status.
		return updateUser(tbs).getMsspId();
	}

	/**
	 * Shared by both update methods. The tbs, not the whole request, is what gets signed.
	 */
	private UpdateUserResponse updateUser(UpdateUserTbs tbs) throws MSSPClientException {
		UpdateUserRequest request = new UpdateUserRequest();
		request.setUpdateUserTbs(tbs);
		return send(UPDATE_USER_URL, request, tbs, UpdateUserResponse.class);
	}

	/**
	 * Shared paging helper for getUsers and getUserCount. The signature covers the index and count
	 * tbs.
	 */
	private GetUsersResponse queryUsers(int index, int count) throws MSSPClientException {
		GetUsersRequest request = new GetUsersRequest();
		GetUsersTbs tbs = new GetUsersTbs();
		tbs.setIndex(index);
		tbs.setCount(count);
		request.setGetUsersTbs(tbs);
		return send(GET_USERS_URL, request, tbs, GetUsersResponse.class);
	}

	// 签名tbs，把请求POST到url，errCode不是"0"时抛出服务端的errMsg
	private <T extends MSSPResponseBase> T send(String url, MSSPRequestSignBase request, Object tbs, Class<T> type)
			throws MSSPClientException {
		// Signing comes first because checkSignature fills the signature fields that Object2JSON2
		// then serializes into the posted body. Any signing exception is rewrapped with a
		// local-signing-failed message.
		try{
			checkSignature(request, tbs);
		}catch (Exception e) {
			throw new MSSPClientException("本地签名失败。", e);
		}
		String res = null;
		try {
			// Transport errors are wrapped with the target URL included in the message.
			res = HTTPUtils.POST(url, JSONUtils.Object2JSON2(request));
		} catch (Exception e) {
			throw new MSSPClientException("POST error "+url, e);
		}
		T resp = JSONUtils.JSON2Object(res, type);
		// Any errCode other than "0" is treated as a failure, and the server's errMsg is raised.
		if (!StringUtils.compare(resp.getErrCode(), "0")){
			throw new MSSPClientException("服务端返回错误:"+resp.getErrMsg());
		}
		return resp;
	}
	
	/**
	 * Follows the same sign, POST and errCode-check sequence as send, written out inline. The
	 * signed data is the CustomerDetail, and the result is the reply's certMap.
	 */
	public Map<String, String> addOrUpdateCustomer(CustomerInfo customer)
			throws MSSPClientException {
		
		AddCustomerRequest request = new AddCustomerRequest();
		CustomerDetail custormerDetail = new CustomerDetail();
		request.setCustormerDetail(custormerDetail);

		custormerDetail.setCustomerId(customer.getCustomerId());
		custormerDetail.setCustomerName(customer.getCustomerName());
		
		// Each customer-side bean list is converted element by element, in order, into the
		// matching protocol detail list through BeanUtils.copyProperties. The key and app loops
		// below work the same way.
		for (MssgInfo mssgInfo : customer.getMssgList()){
			MssgDetail md = new MssgDetail();
			BeanUtils.copyProperties(md, mssgInfo);
			custormerDetail.getMssgList().add(md);
		}
		
		for (KeyInfo keyInfo : customer.getKeyList()){
			KeyDetail kd = new KeyDetail();
			BeanUtils.copyProperties(kd, keyInfo);
			custormerDetail.getKeyList().add(kd);
		}
		
		for (AppInfo appInfo : customer.getAppList()){
			AppDetail ad = new AppDetail();
			BeanUtils.copyProperties(ad, appInfo);
			custormerDetail.getAppList().add(ad);
		}
		try{
			// Signs the fully populated CustomerDetail, so all three lists must be filled before
			// this call for them to be covered by the signature.
			checkSignature(request, request.getCustormerDetail());;
		}catch (Exception e) {
			throw new MSSPClientException("本地签名失败。", e);
		}
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = HTTPUtils.POST(ADD_UPDATE_CUSTOMER_URL, data);
		} catch (Exception e) {
			throw new MSSPClientException("POST error "+ADD_UPDATE_CUSTOMER_URL, e);
		}
		AddCustomerResponse resp = JSONUtils.JSON2Object(res, AddCustomerResponse.class);
		if (!StringUtils.compare(resp.getErrCode(), "0")){
			throw new MSSPClientException("服务端返回错误:"+resp.getErrMsg());
		}
		return resp.getCertMap();
	}
	
	/**
	 * Here the signed data is the device ID string itself, serialized to JSON. The reply's cert,
	 * pfx and pfxPwd are copied into a fresh DeviceCertInfo.
	 */
	public DeviceCertInfo reqDeviceCert(String deviceId) throws MSSPClientException{
		DeviceCertInfo ret = new DeviceCertInfo();
		RequestDeviceCertRequest request = new RequestDeviceCertRequest();
		request.setDeviceId(deviceId);
		try{
			checkSignature(request, deviceId);;
		}catch (Exception e) {
			throw new MSSPClientException("本地签名失败。", e);
		}
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = HTTPUtils.POST(REQUEST_DEVICE_CERT_URL, data);
		} catch (Exception e) {
			throw new MSSPClientException("POST error "+REQUEST_DEVICE_CERT_URL, e);
		}
		RequestDeviceCertResponse resp = JSONUtils.JSON2Object(res, RequestDeviceCertResponse.class);
		if (!StringUtils.compare(resp.getErrCode(), "0")){
			throw new MSSPClientException("服务端返回错误:"+resp.getErrMsg());
		}
		ret.setCert(resp.getCert());
		ret.setPfx(resp.getPfx());
		ret.setPfxPwd(resp.getPfxPwd());
		return ret;
	}
	
	public String updateUserMobile(String appId, String name, String idCard, String idCardType, String mobile)
			throws MSSPClientException{
		// Checks run before any signing or network call, in the order appId, mobile, then name, ID
		// type and ID number, so the first missing field decides the message.
		if (StringUtils.isEmpty(appId))
			throw new MSSPClientException("应用ID不能为空");
		if (StringUtils.isEmpty(mobile))
			throw new MSSPClientException("手机号码不能为空");
		if (StringUtils.isEmpty(name) || StringUtils.isEmpty(idCardType) || StringUtils.isEmpty(idCard))
			throw new MSSPClientException("用户信息不完整");
		UpdateUserMobileRequest request = new UpdateUserMobileRequest();
		UpdateUserMobileTbs tbs = new UpdateUserMobileTbs();
		tbs.setAppId(appId);
		tbs.setIdCard(idCard);
		tbs.setIdCardType(idCardType);
		tbs.setMobile(mobile);
		tbs.setName(name);
		request.setUpdateUserMobileTbs(tbs);

		try{
			// The tbs holding all five fields is the signed payload. The MSSPID from the reply is
			// returned.
			checkSignature(request, tbs);;
		}catch (Exception e) {
			throw new MSSPClientException("本地签名失败。", e);
		}
		
		String data = JSONUtils.Object2JSON2(request);
		String res = null;
		try {
			res = HTTPUtils.POST(UPDATE_USER_MOBILE_URL, data);
		} catch (Exception e) {
			throw new MSSPClientException("POST error "+UPDATE_USER_MOBILE_URL, e);
		}
		UpdateUserMobileResponse resp = JSONUtils.JSON2Object(res, UpdateUserMobileResponse.class);
		if (!StringUtils.compare(resp.getErrCode(), "0")){
			throw new MSSPClientException("服务端返回错误:"+resp.getErrMsg());
		}
		return resp.getMsspId();
		
	}
	
	// 请求尚未签名时，用配置的管理证书对data的JSON进行签名
	private void checkSignature(MSSPRequestSignBase request, Object data) throws Exception {
		// Signs only when the request has no signature yet, so a signature that is already set is
		// kept.
		if (StringUtils.isEmpty(request.getSignature())){
			// The keystore and its password are read from configuration on each call. Both must be
			// non-empty, or signing stops with an exception that the callers wrap.
			String p12 = ConfigUtils.getInstance().getConfig("MANAGERKEYSTORE", null);
			String p12pwd = ConfigUtils.getInstance().getConfig("MANAGERKEYSTOREPWD", null);
			if (StringUtils.isEmpty(p12) || StringUtils.isEmpty(p12pwd)){
				throw new Exception("请确保配置文件存在，且证书配置正确。");
			}
			// signerSN is taken from the keystore certificate through getCertSN, before the
			// payload is serialized.
			String certSN = RSACryptoUtils.getCertSN(p12, p12pwd);
			request.setSignerSN(certSN);
			// The signed bytes are the UTF-8 encoding of the data's JSON, signed with SHA1withRSA.
			// The same algorithm name is recorded in signAlgo.
			String json = JSONUtils.Object2JSON2(data);
			if (StringUtils.isEmpty(json))
				throw new Exception("待签名数据有误。");
			String sign = RSACryptoUtils.signature(json.getBytes("UTF-8"), "SHA1withRSA", p12, p12pwd);
			request.setSignature(sign);
			request.setSignAlgo("SHA1withRSA"); 
		}
	}

}
