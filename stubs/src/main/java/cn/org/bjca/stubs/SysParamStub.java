/*
 * Stand-in for the system-parameter service that ConfigLoader.getSysParameter posts to: it answers the
 * parameters kept for the system named in the request (sysparam.properties, keys "<system>.<name>").
 */
package cn.org.bjca.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SysParamStub implements StubServer.Route {

	private static final Pattern SERVER_NAME = Pattern.compile("\"SERVER_NAME\"\\s*:\\s*\"([^\"]*)\"");

	private final Properties params = new Properties();

	public SysParamStub() {
		try (InputStream in = SysParamStub.class.getResourceAsStream("/sysparam.properties")) {
			params.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public String answer(String path, String body) {
		Matcher m = SERVER_NAME.matcher(body);
		String system = m.find() ? m.group(1) : "";
		StringJoiner map = new StringJoiner(",", "{", "}");
		boolean found = false;
		for (String key : params.stringPropertyNames()) {
			if (key.startsWith(system + ".")) {
				map.add(key.substring(system.length() + 1) + "=" + params.getProperty(key));
				found = true;
			}
		}
		if (!found) {
			return "{\"errCode\":\"1\",\"errMsg\":\"系统不存在: " + system + "\",\"params\":\"{}\"}";
		}
		return "{\"errCode\":\"0\",\"errMsg\":\"成功\",\"params\":\"" + map + "\"}";
	}
}
