/*
 * Checks that HTTPUtils.POST returns the response body as text, and that HTTPUtils.post with a
 * 5000 timeout throws with the HTTP status in its message when the stub answers 404.
 */
package cn.org.bjca.mssp.util;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import cn.org.bjca.stubs.StubServer;

public class HTTPUtilsTest {

    @Test
    public void postReturnsBodyAndThrowsWithStatusOn404() throws Exception {
        // The stub runs on a free port and is stopped in finally, even when an assertion fails.
        HttpServer server = StubServer.start(0);
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertTrue(HTTPUtils.POST(host + "/sysparam", "{\"SERVER_NAME\":\"MSSP\"}").startsWith("{\"errCode\":\"0\""));
            try {
                HTTPUtils.post(host + "/MSSPServer/nosuchpath", "{}", 5000);
                fail();
            } catch (Exception e) {
                assertTrue(e.getMessage().contains("404"));
            }
        } finally {
            server.stop(0);
        }
    }
}
