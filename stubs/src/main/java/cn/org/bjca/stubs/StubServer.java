/*
 * Stand-in program for the servers that the SDKs call (loopback only). Each route of the table below
 * is a stand-in for one server endpoint; start it with the port as the argument.
 */
package cn.org.bjca.stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class StubServer {

	public interface Route {
		String answer(String path, String body) throws Exception;
	}

	public interface HeaderRoute extends Route {
		String answer(String path, String body, Map<String, List<String>> responseHeaders) throws Exception;

		default String answer(String path, String body) throws Exception {
			return answer(path, body, new LinkedHashMap<String, List<String>>());
		}
	}

	public static class NotFound extends Exception {
		private static final long serialVersionUID = 1L;

		public NotFound(String path) {
			super(path);
		}
	}

	public static final Map<String, Route> ROUTES = new LinkedHashMap<String, Route>();

	public static final MssgStub MSSG = new MssgStub();

	static {
		ROUTES.put("/sysparam", new SysParamStub());
		ROUTES.put("/", MSSG);
		ROUTES.put(DsvsStub.PATH, new DsvsStub());
		ROUTES.put(YwxStub.PATH, YwxStub.INSTANCE);
		ROUTES.put(YwxStub.QR_PATH, YwxStub.INSTANCE::qrContent);
		for (String path : MsspServerStub.PATHS) {
			ROUTES.put(path, MsspServerStub.INSTANCE);
		}
		for (String path : SignetStub.PATHS) {
			ROUTES.put(path, (p, body) -> SignetStub.INSTANCE.answer(p, body));
		}
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		for (Map.Entry<String, Route> e : ROUTES.entrySet()) {
			final Route route = e.getValue();
			server.createContext(e.getKey(), exchange -> reply(exchange, route));
		}
		server.start();
		return server;
	}

	private static void reply(HttpExchange exchange, Route route) throws IOException {
		int status = 200;
		byte[] out;
		try {
			String path = exchange.getRequestURI().getPath(), body = read(exchange.getRequestBody());
			if (body.isEmpty() && exchange.getRequestURI().getRawQuery() != null) {
				body = exchange.getRequestURI().getRawQuery();
			}
			out = (route instanceof HeaderRoute ? ((HeaderRoute) route).answer(path, body, exchange.getResponseHeaders())
					: route.answer(path, body)).getBytes(StandardCharsets.UTF_8);
		} catch (NotFound e) {
			status = 404;
			out = ("not found: " + e.getMessage()).getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			status = 500;
			out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(status, out.length);
		OutputStream os = exchange.getResponseBody();
		os.write(out);
		os.close();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		in.transferTo(bao);
		return bao.toString(StandardCharsets.UTF_8);
	}

	static KeyPair rsaKeyPair() throws Exception {
		KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
		g.initialize(2048);
		return g.generateKeyPair();
	}

	static X509Certificate selfSigned(KeyPair key, String subject) throws Exception {
		X500Name dn = new X500Name(subject);
		Date now = new Date();
		return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(dn,
				BigInteger.valueOf(now.getTime()), new Date(now.getTime() - 60000L),
				new Date(now.getTime() + 365L * 86400000L), dn, key.getPublic())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(key.getPrivate())));
	}

	public static void main(String[] args) throws Exception {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("stand-in server on http://127.0.0.1:" + server.getAddress().getPort());
		System.out.println("MSSG test certificate: " + MSSG.certBase64());
	}
}
