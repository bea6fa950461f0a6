/*
 * Checks that ConfigLoader.getSysParameter reads named settings from the stub's /sysparam path,
 * and that an unknown server name raises an exception whose message starts with the returned error
 * code.
 */
package cn.org.bjca.mssp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Properties;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import cn.org.bjca.stubs.StubServer;

public class ConfigLoaderTest {

	@Test
	public void sysParameterFromServer() throws Exception {
		// The stub runs on a free port and is stopped in finally, even when an assertion fails.
		HttpServer server = StubServer.start(0);
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/sysparam";
			Properties p = ConfigLoader.getSysParameter(url, "MSSP");
			assertEquals("log/", p.getProperty("LOG_PATH"));
			assertEquals("JAVA", p.getProperty("SEMSIGN_MODPOW"));
			try {
				ConfigLoader.getSysParameter(url, "NOSUCH");
				fail();
			} catch (Exception e) {
				assertTrue(e.getMessage().startsWith("errCode=1 "));
			}
		} finally {
			server.stop(0);
		}
	}
}
