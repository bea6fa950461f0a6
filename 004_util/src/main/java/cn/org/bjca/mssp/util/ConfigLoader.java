/*
 * Fetches a system's parameters by POSTing {"SERVER_NAME":name} to a URL and parses the text reply
 * by splitting it into pieces. The error code is checked first, and the parameter piece is then
 * loaded as Properties.
 */
package cn.org.bjca.mssp.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

public class ConfigLoader
{

	/**
	 * The reply is split on `",` into code, message and parameters, and the quote is re-added
	 * before unquoting. A reply of {"c":"0","m":"ok","p":"{a=1,b=2}"} gives code 0 and properties
	 * a=1 and b=2. Commas become line breaks, so values cannot contain commas. A nonzero code
	 * throws with the message.
	 */
	public static Properties getSysParameter(String url, String systemName)
			throws Exception
	{
		String postName = "SERVER_NAME";
		String postValue = systemName;
		String r = tran(url, postName, postValue);

		String[] sarr = r.split("\",");
		if (sarr.length < 3)
		{
			throw new Exception("return msg error");

		}
		String errCodeLine = sarr[0] + "\"";
		String errMsgLine = sarr[1] + "\"";

		String[] errCodeLines = errCodeLine.split(":");
		if (errCodeLines.length < 2)
		{
			throw new Exception("return msg error");

		}

		String code = unQuoteString(errCodeLines[1]);
		if (!code.equals("0"))
		{
			String[] errMsgs = errMsgLine.split(":");
			String msg = "";
			if (errMsgs.length < 2)
			{
				msg = "";
			}
			else
			{
				msg = unQuoteString(errMsgs[1]);
			}
			String throwMsg = "errCode=" + code + " msg=" + msg;
			throw new Exception(throwMsg);

		}

		String paramLine = sarr[2];
		int start = paramLine.indexOf("\"{");
		int end = paramLine.indexOf("}\"");
		if (start < 0 || end < 0)
		{
			throw new Exception("return msg error");
		}
		String params = paramLine.substring(start + 2, end).trim();
		String pp = params.replaceAll(",", System.getProperty("line.separator"));

		Properties pr = new Properties();
		pr.load(new StringReader(pp));
		return pr;
	}

	public static String unQuoteString(String s)
	{
		s = s.trim();
		if (s.startsWith("\"") && s.endsWith("\""))
		{
			s = s.substring(1, s.length() - 1);
			return s;
		}
		else
		{
			return s;
		}
	}

	/**
	 * The Host header always includes the port, using the scheme default when the URL has none.
	 * The reply is read in the platform charset, and "\n" is appended to each line.
	 */
	public static String tran(String url, String postName, String postValue)
			throws Exception
	{
		String result = "";
		URL httpurl = new URL(url);

		HttpURLConnection httpConn = null;

		String host = httpurl.getHost();
		int port = httpurl.getPort();
		if (port == -1)
		{
			port = httpurl.getDefaultPort();
		}
		httpConn = (HttpURLConnection) (httpurl.openConnection());

		httpConn.setRequestMethod("POST");
		httpConn.setRequestProperty("Host", host + ":" + port);
		httpConn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		String postStr = "{\"" + postName + "\":\"" + postValue + "\"}";
		httpConn.setRequestProperty("Content-Length", "" + postStr.length());
		httpConn.setDoOutput(true);
		httpConn.setDoInput(true);

		DataOutputStream dos = new DataOutputStream(httpConn.getOutputStream());

		dos.write(StringUtil.string2Bytes(postStr));
		dos.flush();
		dos.close();
		// 接受返回
		// 接收服务器返回的内容
		BufferedReader in = new BufferedReader(new InputStreamReader(
				httpConn.getInputStream()));
		String inputLine;

		while ((inputLine = in.readLine()) != null)
		{
			result = result + inputLine + "\n";
		}
		in.close();
		return result;
	}

}
