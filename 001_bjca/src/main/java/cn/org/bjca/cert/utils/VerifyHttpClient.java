/*
 * Sends the two form POST requests of the login exchange to the verification server. The first
 * asks for the server certificate, signature and random value; the second submits the client
 * signature for checking. Both read their results from response headers rather than the body. They
 * share one static HttpClient that init creates lazily, so init must run before either request, or
 * httpClient is still null.
 */
package cn.org.bjca.cert.utils;

import android.util.Log;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;

public class VerifyHttpClient {
	//PostMethod类是HttpMethod的子类
	private PostMethod post = null;

	private static HttpClient httpClient = null;

	/**
	 * Business id 1 asks for server data; business id 2 submits a client signature for
	 * verification.
	 */
	private static final String SIGN_BUSINESS_ID = "1";
	private static final String DSVS_VERIFY = "dsvsVerify";
	private static final String ALG_TYPE = "algType";
	private static final String VERIFY_BUSINESS_ID = "2";
	/** 业务号名 */
	private static final String BUSINESS_ID = "businessId";
	// 服务器证书
	private static final String CERT = "certValue";
	private static final String ORI_RANDOM = "oriRandom";
	// 服务器签名值
	private static final String SIGNVALUE = "signValue";

	// AUTH_URL替换为你的DSVS服务器地址
	private String url = null;

	public VerifyHttpClient() {
		url = WSecurityEngineManager.AUTH_URL;
	}

	public VerifyHttpClient(String url) {
		this.url = url;
	}

	/**
	 * 初始化httpClient对象，并设置连接超时
	 */
	public static HttpClient init() throws Exception {
		if (httpClient == null) {
			// HttpClient对象可以通过构造器直接实例化
			httpClient = new org.apache.commons.httpclient.HttpClient();
		}
		// 设置默认连接超时
		httpClient.getHttpConnectionManager().getParams()
				.setConnectionTimeout(60000);
		return httpClient;
	}

	/**
	 * 
	 * @see 向服务器发起请求，调用DSVS接口，获得处理结果
	 * 
	 * @return 获得服务器证书，随机数签名值，以及产生随机数。返回值数组中依次为[服务器证书，服务器签名值，随机数]
	 */
	public String[] genCertMapReq(String algType) throws Exception {
		String[] values = new String[3];
		// 根据url参数创建PostMethod对象
		post = new PostMethod(url);

		post.getParams().setParameter("http.protocol.content-charset", "utf-8");

		NameValuePair[] data = {
				new NameValuePair(BUSINESS_ID, SIGN_BUSINESS_ID),// 业务号
				new NameValuePair(ALG_TYPE, algType)// 算法
		};
		post.setRequestBody(data);

		// 执行post请求
		try {
		int status = httpClient.executeMethod(post);

		// 获取服务器端响应状态，当状态值为200时，才能获取数据。
		if (status == 200) {
			// 获得服务器返回的证书
			Header headObj = post.getResponseHeader(CERT);

			// 获得服务器返回的签名值
			Header signValueObj = post.getResponseHeader(SIGNVALUE);

			Header oriRandomObj = post.getResponseHeader(ORI_RANDOM);

			// The three values are taken only together; if any header is missing, or the status is
			// not 200, all three entries stay null.
			if (signValueObj != null && oriRandomObj != null && headObj != null) {

				values[0] = headObj.getValue();
				values[1] = signValueObj.getValue();
				values[2] = oriRandomObj.getValue();
				Log.i("headObj==", signValueObj.getValue());
			}
		}
		return values;
		} finally {
			post.releaseConnection();
		}
	}

	/**
	 * @see 校验客户端签名值，发起验证请求
	 * 
	 * @param signValue
	 *            客户端签名值
	 * @param cert
	 *            客户端证书
	 * @param algType 
	 *            算法类型
	 * 
	 */
	public String dsvsVerify(String signValue, String cert, String algType)
			throws Exception {
		// 根据url参数创建PostMethod对象
		post = new PostMethod(url);
		Log.e("DSVS Server url",url);

		post.getParams().setParameter("http.protocol.content-charset",
				"utf-8");

		NameValuePair[] data = {
				new NameValuePair(BUSINESS_ID, VERIFY_BUSINESS_ID),// 业务号
				new NameValuePair("androidCert", cert),// 证书
				new NameValuePair("androidSignValue", signValue),
				new NameValuePair(ALG_TYPE, algType)// 算法
		};
		post.setRequestBody(data);

		// 执行post请求
		try {
		int status = httpClient.executeMethod(post);
		// 获取服务器端响应状态，当状态值为200时，才能获取数据。
		if (status == 200) {
			Header verifyResult = post.getResponseHeader(DSVS_VERIFY);

			if (verifyResult != null) {
				return verifyResult.getValue();
			}
		}
		// A non-200 status or a missing dsvsVerify header is returned as "FALSE", which ClientTask
		// treats as failed authentication; network errors still throw.
		return "FALSE";
		} finally {
			post.releaseConnection();
		}
	}
	
}
