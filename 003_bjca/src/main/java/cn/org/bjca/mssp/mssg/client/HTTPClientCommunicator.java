/*
 * Sends one MSSGRequest as a POST to the configured URL, with the request's toString as the UTF-8
 * body, and parses the reply with MSSGResponse.parseResponse. Type, version and, when present, app
 * ID go as HTTP headers; HTTPS connections get an SSL context whose only trust manager is
 * MSSGClientTrustManager.
 */
package cn.org.bjca.mssp.mssg.client;

import cn.org.bjca.mssp.mssg.base.MSSGRequest;
import cn.org.bjca.mssp.mssg.base.MSSGResponse;
import cn.org.bjca.mssp.mssg.platform.sdk.CommonClientConstant;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class HTTPClientCommunicator {

	private String url;

	/**
	 * In seconds; 0 leaves both timeouts at 0, which HttpURLConnection treats as waiting without
	 * limit.
	 */
	private int timeOut = 0;

	public HTTPClientCommunicator(String url) {
		this.url = url;
	}

	public void setTimeOut(int seconds) {
		this.timeOut = seconds;
	}

	public MSSGResponse sendAndReceive(MSSGRequest req) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		if (conn instanceof HttpsURLConnection) {
			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(null, new TrustManager[] { new MSSGClientTrustManager() }, null);
			((HttpsURLConnection) conn).setSSLSocketFactory(ctx.getSocketFactory());
		}
		// Seconds to milliseconds: 30 becomes 30000 for both connect and read.
		conn.setConnectTimeout(timeOut * 1000);
		conn.setReadTimeout(timeOut * 1000);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
		conn.setRequestProperty(CommonClientConstant.HEADER_TYPE, req.getType());
		conn.setRequestProperty(CommonClientConstant.HEADER_VERSION, req.getVersion());
		if (req.getAppID() != null) {
			conn.setRequestProperty(CommonClientConstant.HEADER_APPID, req.getAppID());
		}
		OutputStream out = conn.getOutputStream();
		out.write(req.toString().getBytes("UTF-8"));
		out.close();
		int code = conn.getResponseCode();
		// Any status but 200 ends in a ClientException carrying the code; the error body is not
		// read.
		if (code != HttpURLConnection.HTTP_OK) {
			throw new ClientException("http status " + code);
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		try {
			// Copies the body in 4 KB chunks until read reports no more bytes; the finally closes
			// the stream even when a read fails.
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
		} finally {
			in.close();
		}
		return MSSGResponse.parseResponse(body.toString("UTF-8"));
	}
}
