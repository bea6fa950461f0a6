/*
 * Acts as the TLS trust manager for the MSSG client. A server is accepted only when the first
 * certificate in its chain matches the single certificate embedded here. The embedded CA
 * certificate is what getAcceptedIssuers reports. Both embedded values are Base64 text of
 * DER-encoded X.509 certificates, and the class keeps no other state.
 */
package cn.org.bjca.mssp.mssg.client;

import cn.org.bjca.mssp.util.EncodeUtil;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class MSSGClientTrustManager implements X509TrustManager {
	
	//需要替换mssg的服务端证书
	private static String sServerCert ="MIIDGzCCAgOgAwIBAgIIaJUXz+a00vIwDQYJKoZIhvcNAQEFBQAwPTELMAkGA1UEBhMCY24xDTALBgNVBAoMBGJqY2ExEDAOBgNVBAsMB3Rlc3Rzc2wxDTALBgNVBAMMBG15Y2EwHhcNMTUwNjA1MDYwMDU4WhcNMjUwNjAyMDYwMDU5WjBFMQswCQYDVQQGEwJjbjENMAsGA1UECgwEYmpjYTETMBEGA1UECwwKdGVzdHNlcnZlcjESMBAGA1UEAwwJbG9jYWxob3N0MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwwRyzCOPYWR5lqI0tvJwvgPNnNZC64y9M1WqEH8fNZW1UhJZ0a3LQKOtXasc7mF9KuBITXEnvaK55L/FF78YzLzo/00Vj2PbGxBO/L4y9Pjrt5wKGHb3CwHq9scpo0fIsKgCikrhhBJvr89dMe1N2fDqZbBjjPsbBwgYqXtYheisnFwkwODgIuFFkLmkkZ6Vqil7CbpJ/EYcca+reqFyA/ACoh0Hk78yIXnzmApq+++/DqHXX9AZwPbPqUf65uNOyhbt2LYGnte27QX4ALRHNkd2KpTl+B4nipeXuZjSvZRquVPpiEg1RoqeQq/qKM0XKM7auVj+tCaXIqmtyYQynwIDAQABoxcwFTATBgNVHSUEDDAKBggrBgEFBQcDATANBgkqhkiG9w0BAQUFAAOCAQEABTZVdRMU52Z4nxPf/5PrsiLgCc/8Goj8UN6LUhAqI8bSif7RhoMD8Ov4HUUZTe1qZ9/idJWbyMIowp9lGm1Q+LueWTecM+RkI0wyOKsoz9wkKpw6Gn2QgDVqwxhW+P6KXFSO3e/NOr6aCyk9wC0CXanEofxWCNWrcSEdP4fhU1nfc9NxlMN6+EdrfOd1tTvETh5/LxzP91uqWG6tpJfu6pTg702OfwsFi/eBDE9Abgialhr6jNLMf4IIXXsTVrTjTcAl8K5Ip54NAflErEVxALZpzxyQ4EiFh0jP6oxysRPt2aBGqoFYLu1ZbpQyh6M3r+qClKGk0/TuaCdT8lAKxg==";
	//需要替换mssp的根CA证书
	private static String caCert = "MIIDHDCCAgSgAwIBAgIIYXChR1AxH6gwDQYJKoZIhvcNAQEFBQAwPTELMAkGA1UEBhMCY24xDTALBgNVBAoMBGJqY2ExEDAOBgNVBAsMB3Rlc3Rzc2wxDTALBgNVBAMMBG15Y2EwHhcNMTUwNjA1MDYwMDMyWhcNMzUwNTMxMDYwMDMyWjA9MQswCQYDVQQGEwJjbjENMAsGA1UECgwEYmpjYTEQMA4GA1UECwwHdGVzdHNzbDENMAsGA1UEAwwEbXljYTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAIptoPBkOh2TGq1h0PFB0tNB9PdDR78Q8UeSYfxMdRN8lBfiCAiC17vxc5UEEiUpVpcgWAeVHoUVNW2QvXqFpjb8jh8DgcbRF0qbYGj2wTTlDDZPo2DNlC1ojzfqE/r24oq8jxpJHS3jviBQ8WdUWdm+aj7kvkiEb2316gBGQ63BQxSEdxfV0HAQDw6M/hA409jsjZMntSm2Ti7eIWWHjrJ0C+A5uVVMaFSGL+QWiM69KGHZF9+axdrfwZDRDlcyGsYg2xOoIXtLuoKQ1eGKKPW+g3u1U+YqLS6h/bguEZaygtotvhd9Kd3GxjL3xKTo8sIv6e61mLxAnj+Q3dB+uQECAwEAAaMgMB4wDwYDVR0TAQH/BAUwAwEB/zALBgNVHQ8EBAMCAYYwDQYJKoZIhvcNAQEFBQADggEBAEUHUnPSbQPMyk7ktg6zI+k4E6aGBw2hjNvDR4t0J0Ty6b8dND3daVcKmFXVuDQt1FVBBG7uYb1JUdDrnVILOpRQ4YaKqZ8lRGzoRlCyu1tEf6ujVK3xImb4tEFX2PJRMruxpJQGDdx4g1aCivRkbyV/9aMRG5ORPokilDwL/2yjV67wvx+3nyrSE5S4OaXK0ukSRD76yaeKJsUG2tj2wrGQWTmRIcTgVbwkL1wj7EABo7GQwlte/XlvdZ2T/yFuOZXX40k9RiqGab1C01Jjray+s871zPJVyEsvSZNOSEQlgO/xvdgcUIhk/Kmvbwt0AvnacLjzCbteSZPdJDd5B9k=";
	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		
		
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		// An empty chain is refused outright, while a null chain fails with NullPointerException
		// when its length is read.
		if(chain.length<1) throw new CertificateException("certchain not found.");
		// Only chain[0] is examined, and the rest of the chain and authType play no part in the
		// decision.
		String strCert=EncodeUtil.base64Encode(chain[0].getEncoded());
		// The match is an exact string comparison, so sServerCert must be written exactly as
		// EncodeUtil.base64Encode renders the DER bytes, or every server will be rejected. The
		// rejection message includes the presented certificate in that same form.
		if(!strCert.equals(MSSGClientTrustManager.sServerCert)) throw new CertificateException("server cert not allow,cert="+strCert);
		
		
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		X509Certificate cert=null;
		try {
			// caCert is decoded and parsed again on every call, with a fresh CertificateFactory
			// each time, so nothing is cached between calls.
			cert =(X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(EncodeUtil.base64Decode(caCert))); 
			return new X509Certificate[] { cert };
		} catch (CertificateException e) {
		}
		// If caCert cannot be parsed, the CertificateException is swallowed and null is returned
		// instead of an array, so callers get no issuers and no error.
		return null;
	}

}
