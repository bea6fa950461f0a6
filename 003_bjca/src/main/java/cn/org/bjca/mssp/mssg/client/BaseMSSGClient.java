/*
 * Keeps the settings shared by subclasses (server URL, timeout, app ID) and sends one request
 * through execute. execute checks the request and URL, sends the request with
 * HTTPClientCommunicator, and returns the response only when its return code is 0. Subclasses fill
 * a request, call execute, then read named items from the response, using toJson to serialise
 * request bodies.
 */
package cn.org.bjca.mssp.mssg.client;

import cn.org.bjca.mssp.mssg.base.MSSGRequest;
import cn.org.bjca.mssp.mssg.base.MSSGResponse;
import cn.org.bjca.mssp.util.StringUtil;
import cn.org.bjca.mssp.mssg.platform.sdk.utils.JsonMapper;

import java.io.IOException;

public class BaseMSSGClient {

	private String serverUrl;

	private int timeout = 0;
	int respTimeout = 0;

	private String appID;

	public String getServerUrl() {
		return this.serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public int getTimeout() {
		return this.timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public int getRespTimeout() {
		return this.respTimeout;
	}

	public void setRespTimeout(int respTimeout) {
		this.respTimeout = respTimeout;
	}

	/**
	 * Unlike setTimeout, this accepts only 1 to 1199; zero, negative or larger values leave the
	 * current timeout unchanged, so setTimeOut(1200) on a new client keeps 0.
	 */
	public void setTimeOut(int seconds) {
		if ((seconds > 0) && (seconds < 1200))
			this.timeout = seconds;
	}

	protected MSSGResponse execute(MSSGRequest req) throws ClientException,
			ServerException {
		String url = null;
		if (req == null) {
			throw new ClientException("service request is empty");
		}

		// The type is checked before the URL, so a typeless request fails even when the URL is
		// also unset.
		String type = req.getType();

		if (StringUtil.isEmpty(type)) {
			throw new ClientException("service request type is empty");
		}

		if (StringUtil.isEmpty(this.serverUrl)) {
			throw new ClientException("server url setting error");
		}

		HTTPClientCommunicator comm = null;

		MSSGResponse res = null;
		try {
			comm = new HTTPClientCommunicator(this.serverUrl);
			comm.setTimeOut(this.timeout);

			res = comm.sendAndReceive(req);
		} catch (Exception e) {
			throw new ClientException(e);
		}
		if (res == null) {
			throw new ClientException("server return null");
		}

		// A return code of 0 means success; code 5, for example, raises ServerException carrying 5
		// and the server's message.
		if (res.getRetCode() != 0) {
			throw new ServerException(res.getRetCode(), "mssgserver return error no="
					+ res.getRetCode() + ",error message=" + res.getMessage());
		}
		return res;
	}

	public String getAppId() {
		return this.appID;
	}

	public void setAppId(String appId) {
		this.appID = appId;
	}

	public String toJson(Object obj) throws IOException {
		return JsonMapper.nonEmptyMapper().toJson(obj);
	}
}
