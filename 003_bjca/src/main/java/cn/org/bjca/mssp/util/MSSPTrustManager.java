/*
 * Pins TLS server certificates by exact match: during a handshake, checkServerTrusted turns the
 * server's leaf certificate into base64 text and compares it with each string in a fixed list held
 * by the trust manager. A match returns normally, which lets the handshake go on. If nothing
 * matches, a CertificateException is thrown and the handshake fails. Malformed input from the TLS
 * layer is rejected first with an unchecked exception. The class keeps no per-connection state, so
 * one instance can serve any number of handshakes.
 */
package cn.org.bjca.mssp.util;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * X509TrustManager whose server check accepts a certificate only if its encoding appears in the
 * cert array, instead of checking a chain up to a trusted root. The class is package-private, so
 * only code in this package can build it, for example to hand it to an SSLContext.
 */
class MSSPTrustManager implements X509TrustManager {
    // Pinned server certificates, base64-encoded DER
    private String[] cert = {
            "MIIFMzCCBBugAwIBAgIKGzAAAAAAAA6iLjANBgkqhkiG9w0BAQUFADBSMQswCQYD" +
            "VQQGEwJDTjENMAsGA1UECgwEQkpDQTEYMBYGA1UECwwPUHVibGljIFRydXN0IENB" +
            "MRowGAYDVQQDDBFQdWJsaWMgVHJ1c3QgQ0EtMTAeFw0xNTEwMjExNjAwMDBaFw0y" +
            "MDEwMjIxNTU5NTlaMDMxCzAJBgNVBAYTAkNOMQ0wCwYDVQQKDARCSkNBMRUwEwYD" +
            "VQQDDAwqLmlzaWduZXQuY24wgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAMpT" +
            "Q60E/1rmOJYjQ+g/aa2ovk4+q1/CdOgQFJOwywEJQZRO+8jkMPcBx9VHjz6KOD7n" +
            "5WczEcfiQ03Pbg55TWfn1wYlwGQdMTbIwclw7Uvd1zk13dANdAD9ITgWDJ5Sw7oP" +
            "BqTQCi7kRHKQ9E81o9mZ3phzlEr3RHDI3zwU9SGjAgMBAAGjggKsMIICqDAfBgNV" +
            "HSMEGDAWgBSsO+yvDKNQDu+vr7RPbDvb0VfSiTCBrQYDVR0fBIGlMIGiMGygaqBo" +
            "pGYwZDELMAkGA1UEBhMCQ04xDTALBgNVBAoMBEJKQ0ExGDAWBgNVBAsMD1B1Ymxp" +
            "YyBUcnVzdCBDQTEaMBgGA1UEAwwRUHVibGljIFRydXN0IENBLTExEDAOBgNVBAMT" +
            "B2NhM2NybDUwMqAwoC6GLGh0dHA6Ly9sZGFwLmJqY2Eub3JnLmNuL2NybC9wdGNh" +
            "L2NhM2NybDUuY3JsMAkGA1UdEwQCMAAwEQYJYIZIAYb4QgEBBAQDAgD/MBcGCGCG" +
            "SAGG+EQCBAtKSjcyMjYxOTQxMTAbBggqVoZIAYEwAQQPMTA0MDAwMDAwMDQ4NTQ4" +
            "MBgGBSpWCwcEBA8xMTAwMDAwMDE5NjY1MDUwFAYFKlYLBwkEC0pKNzIyNjE5NDEx" +
            "MBkGBipWCwcBCAQPODhDQEpKNzIyNjE5NDExMCoGC2CGSAFlAwIBMAkKBBtodHRw" +
            "Oi8vYmpjYS5vcmcuY24vYmpjYS5jcnQwgecGA1UdIASB3zCB3DA1BgkqgRwBxTiB" +
            "FQEwKDAmBggrBgEFBQcCARYaaHR0cDovL3d3dy5iamNhLm9yZy5jbi9jcHMwNQYJ" +
            "KoEcAcU4gRUCMCgwJgYIKwYBBQUHAgEWGmh0dHA6Ly93d3cuYmpjYS5vcmcuY24v" +
            "Y3BzMDUGCSqBHAHFOIEVAzAoMCYGCCsGAQUFBwIBFhpodHRwOi8vd3d3LmJqY2Eu" +
            "b3JnLmNuL2NwczA1BgkqgRwBxTiBFQQwKDAmBggrBgEFBQcCARYaaHR0cDovL3d3" +
            "dy5iamNhLm9yZy5jbi9jcHMwCwYDVR0PBAQDAgP4MBMGCiqBHIbvMgIBAR4EBQwD" +
            "NTM2MA0GCSqGSIb3DQEBBQUAA4IBAQATqwm7qTmV6ICqACt647fdL6v/TVPGDanH" +
            "eHcrS3R4YBoHxMErJM5fhOm4xtGDS7Df5nd+K9V/jWQ/NFR0HY5aeM3XIWFoeBPA" +
            "QgpvgJ2MsDKDFjV1TfPDvhYOQ8+F7Oy8T1G7KjQbKuiCyYfy5EJvghScauBhuTPl" +
            "Oe+cALWhJDlGKQk0AwCzbkNucj2rdnbCn2hkj8tk/EghmelppL4QTnc75Rzy0xwl" +
            "f5S/rWn6KW+HDMgIrUR6O1HslB4w93IpvNZIZ2x42eJOY553MWrxyAhrtjaNKMns" +
            "7Ls0t05/iTu5WUY/GTkq+XMazrv0MdJpUdjhqvMwof49NW78SJ8Q",
            "MIICVjCCAb+gAwIBAgIESB61vjANBgkqhkiG9w0BAQsFADBeMQswCQYDVQQGEwJj" +
            "bjEQMA4GA1UECBMHYmVpamluZzEQMA4GA1UEBxMHYmVpamluZzENMAsGA1UEChME" +
            "YmpjYTENMAsGA1UECxMEYmpjYTENMAsGA1UEAxMEbXNzcDAeFw0xNTAzMDQwMjM4" +
            "MzFaFw0yNTAzMDEwMjM4MzFaMF4xCzAJBgNVBAYTAmNuMRAwDgYDVQQIEwdiZWlq" +
            "aW5nMRAwDgYDVQQHEwdiZWlqaW5nMQ0wCwYDVQQKEwRiamNhMQ0wCwYDVQQLEwRi" +
            "amNhMQ0wCwYDVQQDEwRtc3NwMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDC" +
            "LlDqXgT3vN0G+PoRfXrbl849WoV5hSQ6sa4072VU0xetu1Fwowt6QRWcLN/pM3/B" +
            "5Di8MyfrQEHx4bgJmPmrwGG21CZs6TjfpH+5l/c0txud2IfkzZU1ARilsMt1tjq8" +
            "xfLCmhi4FTflTy6TZLvpZltbgzgN6O+KxunDg28OlwIDAQABoyEwHzAdBgNVHQ4E" +
            "FgQUD0Yf5sES21hVh6x9xsG0ArDGE80wDQYJKoZIhvcNAQELBQADgYEApPIuvJQX" +
            "nce4lqAA7JOYbelAtQpXQVVMjD1OJ8aTgg2Gi0LSl/aNHxghJaLb+AlYAGdOw2KG" +
            "5IFuHtqNbLrggMsPFJPiVZu5QEgzLauPVgt1Yxqk+DEbWAw6VUX40u0LQ3A0C8Ze" +
            "EU6xFr3bK/Re736hx2aw+ilgWCmQn4EIWzM=",
            "MIIFtzCCBJ+gAwIBAgIKGzAAAAAAAA6iPTANBgkqhkiG9w0BAQUFADBSMQswCQYD" +
            "VQQGEwJDTjENMAsGA1UECgwEQkpDQTEYMBYGA1UECwwPUHVibGljIFRydXN0IENB" +
            "MRowGAYDVQQDDBFQdWJsaWMgVHJ1c3QgQ0EtMTAeFw0xNTEwMjExNjAwMDBaFw0y" +
            "MDEwMjIxNTU5NTlaMDMxCzAJBgNVBAYTAkNOMQ0wCwYDVQQKDARCSkNBMRUwEwYD" +
            "VQQDDAwqLmlzaWduZXQuY24wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIB" +
            "AQC6SRiObk3OCLLH37Kzpuj6AqS5mOUOvoXkcPbha6CXNMyv4/nFcnKQWpP6iW/s" +
            "21jaf2lO9pyC2TkRequFbhiJMgRw1HOVuCJdxwBmuU0HtWM3CuutJlNee1muWYBK" +
            "BNlHVo2mLINcO7/LPDkcvEtL0HWmFwxbE2Pg6OEJNoVjQ7zazOcEOiN4n/tM0EFL" +
            "xy3Nfs+BVg9W2TVBgDdnQHWMqvW7pZQ77LKR8FHgp2kpIfOIQmeC86Pihkk7VOES" +
            "CYWlwCyT2/k5MlN4NOm6u0BAzfDcx+m9o6ceX6GaZ2Ksrg1eRiIl7hHM7toHNDQy" +
            "DN4woM/y2kxqoaqXH6tpF0MLAgMBAAGjggKsMIICqDAfBgNVHSMEGDAWgBSsO+yv" +
            "DKNQDu+vr7RPbDvb0VfSiTCBrQYDVR0fBIGlMIGiMGygaqBopGYwZDELMAkGA1UE" +
            "BhMCQ04xDTALBgNVBAoMBEJKQ0ExGDAWBgNVBAsMD1B1YmxpYyBUcnVzdCBDQTEa" +
            "MBgGA1UEAwwRUHVibGljIFRydXN0IENBLTExEDAOBgNVBAMTB2NhM2NybDUwMqAw" +
            "oC6GLGh0dHA6Ly9sZGFwLmJqY2Eub3JnLmNuL2NybC9wdGNhL2NhM2NybDUuY3Js" +
            "MAkGA1UdEwQCMAAwEQYJYIZIAYb4QgEBBAQDAgD/MBcGCGCGSAGG+EQCBAtKSjcy" +
            "MjYxOTQxMTAbBggqVoZIAYEwAQQPMTA0MDAwMDAwMDQ4NTUyMBgGBSpWCwcEBA8x" +
            "MTAwMDAwMDE5NjY1MDUwFAYFKlYLBwkEC0pKNzIyNjE5NDExMBkGBipWCwcBCAQP" +
            "ODlDQEpKNzIyNjE5NDExMCoGC2CGSAFlAwIBMAkKBBtodHRwOi8vYmpjYS5vcmcu" +
            "Y24vYmpjYS5jcnQwgecGA1UdIASB3zCB3DA1BgkqgRwBxTiBFQEwKDAmBggrBgEF" +
            "BQcCARYaaHR0cDovL3d3dy5iamNhLm9yZy5jbi9jcHMwNQYJKoEcAcU4gRUCMCgw" +
            "JgYIKwYBBQUHAgEWGmh0dHA6Ly93d3cuYmpjYS5vcmcuY24vY3BzMDUGCSqBHAHF" +
            "OIEVAzAoMCYGCCsGAQUFBwIBFhpodHRwOi8vd3d3LmJqY2Eub3JnLmNuL2NwczA1" +
            "BgkqgRwBxTiBFQQwKDAmBggrBgEFBQcCARYaaHR0cDovL3d3dy5iamNhLm9yZy5j" +
            "bi9jcHMwCwYDVR0PBAQDAgP4MBMGCiqBHIbvMgIBAR4EBQwDNTM2MA0GCSqGSIb3" +
            "DQEBBQUAA4IBAQAgyWaoO44qcOmEG5OHZ7NbkzJoViiPx1RDRgInWCOZJHz6XV6u" +
            "f6/VTlO4QleSHKQBaGfmXv+QYoOFYPfGquYztWaCdQrPA+Kf1lAYbcGkixKBp4to" +
            "NWdxzGGxd/DuxQoCJGRJh8Lst7/smjHM8yPz/zMiB/XAbtRXx7CRTv5O7fs7s2tL" +
            "FkJIfE0NLvv3zHt9GKxAIhRGEAAemQixZ+Miq7CQREXSHPf3pXLtLcFAxhcAyiFN" +
            "RbLGBOBL19uA44YKYnLWpCEtqdGyibEjxqfMcjlO1B7xtB+LkLqXLdCCjfCvvgZH" +
            "5gTf8LOviudxpXGmUMAqn2qi8u8rhO8U3OUI",
            "MIIG8TCCBdmgAwIBAgIMF0QKnGOTGMRw2gxmMA0GCSqGSIb3DQEBCwUAMGAxCzAJ" +
            "BgNVBAYTAkJFMRkwFwYDVQQKExBHbG9iYWxTaWduIG52LXNhMTYwNAYDVQQDEy1H" +
            "bG9iYWxTaWduIERvbWFpbiBWYWxpZGF0aW9uIENBIC0gU0hBMjU2IC0gRzIwHhcN" +
            "MTcwODIxMDExODI2WhcNMTgwODIyMDExODI2WjA6MSEwHwYDVQQLExhEb21haW4g" +
            "Q29udHJvbCBWYWxpZGF0ZWQxFTATBgNVBAMMDCouaXNpZ25ldC5jbjCCASIwDQYJ" +
            "KoZIhvcNAQEBBQADggEPADCCAQoCggEBAKbBRKU4SvpgaQj5WraXw//6O95LRJxy" +
            "xsoL7WdWLMJWNKMq/7xpizOAuZkGWkdy4L2+l13t+5ELqo505y+VH2pXDxSVE7yh" +
            "vfWw+QAavkytcDLpaWSSUbcxpZ3h9FN0VkxKO8W+JT1zx5ZL3vjfJtv4A8HoZ+CR" +
            "/+ZDVLbpoqU+HwsF4lu6urkBbbWqibv7Kxa2U9PGOPSnDGZ/pFDDOnGjZOdt9/Nh" +
            "wBUsPdLw9IPFlQeAoZ8BfIOLUG5dRzdADPw2DlHMQBAS4+L2HD61o1WPDIkizmJJ" +
            "toV2qqMXhpKT2iHBcJ8xu50nPyvWNb8X+vNve13bHQjbpDlGRZveKRMCAwEAAaOC" +
            "A88wggPLMA4GA1UdDwEB/wQEAwIFoDCBlAYIKwYBBQUHAQEEgYcwgYQwRwYIKwYB" +
            "BQUHMAKGO2h0dHA6Ly9zZWN1cmUuZ2xvYmFsc2lnbi5jb20vY2FjZXJ0L2dzZG9t" +
            "YWludmFsc2hhMmcycjEuY3J0MDkGCCsGAQUFBzABhi1odHRwOi8vb2NzcDIuZ2xv" +
            "YmFsc2lnbi5jb20vZ3Nkb21haW52YWxzaGEyZzIwVgYDVR0gBE8wTTBBBgkrBgEE" +
            "AaAyAQowNDAyBggrBgEFBQcCARYmaHR0cHM6Ly93d3cuZ2xvYmFsc2lnbi5jb20v" +
            "cmVwb3NpdG9yeS8wCAYGZ4EMAQIBMAkGA1UdEwQCMAAwQwYDVR0fBDwwOjA4oDag" +
            "NIYyaHR0cDovL2NybC5nbG9iYWxzaWduLmNvbS9ncy9nc2RvbWFpbnZhbHNoYTJn" +
            "Mi5jcmwwIwYDVR0RBBwwGoIMKi5pc2lnbmV0LmNuggppc2lnbmV0LmNuMB0GA1Ud" +
            "JQQWMBQGCCsGAQUFBwMBBggrBgEFBQcDAjAdBgNVHQ4EFgQUp9zEC3w2s+q61Y9f" +
            "cwKI+r3zU1QwHwYDVR0jBBgwFoAU6k581IAt5RWBhiaMgm3AmKTPlw8wggH0Bgor" +
            "BgEEAdZ5AgQCBIIB5ASCAeAB3gB2AFYUBpov18Ls0/XhvUSyPsdGdrm8mRFcwO+U" +
            "mFXWidDdAAABXgJempsAAAQDAEcwRQIgdecEfYEIyxPyiLOcpk3YgBrM6f8Pecea" +
            "FoX2vB5CZkYCIQDmNoj07ssO87dRuq0+V8yINQ7CaFAYhZ6v+2EXTS1WTAB1AKS5" +
            "CZC0GFgUh7sTosxncAo8NZgE+RvfuON3zQ7IDdwQAAABXgJene0AAAQDAEYwRAIg" +
            "D/QhuhYjRLyK24j9NmyhrKKvTBgDsQ5ZlQ2hgxwx4B0CIGeGkh/blZh0wFlL/3ni" +
            "VY1UnQShoNgtLn/OLjXuGAWYAHUAu9nfvB+KcbWTlCOXqpJ7RzhXlQqrUugakJZk" +
            "No4e0YUAAAFeAl6eVQAABAMARjBEAiB+95DThdhYIoyFGDAPdCdug9ebbdqocGuD" +
            "b98LibCI+QIgZF08F13s4B1sYp9/EobIpfNz+ICh4eiDXiKtaV5dR2IAdgDuS723" +
            "dc5guuFCaR+r4Z5mow9+X7By2IMAxHuJeqj9ywAAAV4CXqBcAAAEAwBHMEUCIQDb" +
            "7R4JQVNDoWqFnCPvI3DQbFT0AgAGyvTE3u5YOWkchgIgBkQti01yA8PHJdHyWFw4" +
            "37nJILO0DqmPH2o6lRUArc0wDQYJKoZIhvcNAQELBQADggEBAJKk1FTtHAaICkqG" +
            "Y7uznPD6vhd1a0uwxj2PB2H3xAyjJXXUCRNsvfVoD0ipgerb7QViPMVDJEQ6VcKB" +
            "17I1kN5VecoLrLqwqtZgyitJFF9yCaVwNofZ6LcJ+TaLrJojXyN4S0OYKerrltB/" +
            "AJkZLd7kQnSs0DFTzadOHIFok+5EWKz4FBBIP9d2j1Lv0ZbORK2ZQ47dWWJk/1XU" +
            "uv+cYYPaW7mw8Ld8dW1r+nAvv4hbg6FnjyfQNrfYH3RcqjiAmCw2XDMwfXn60geX" +
            "LWGWUWmmGJQ9AIAQK+Exi67kLcyRSLPJnxuYz+AjaFqKnbbJIzeL7Ea8U1ljI6uT" +
            "M82SlAk="
    };

    /**
     * Holds no state of its own; each new instance gets the same four pinned entries from the
     * field initializer.
     */
    public MSSPTrustManager() {}

    @Override
    public void checkClientTrusted(
            X509Certificate[] chain,
            String authType) throws CertificateException {

    }

    /**
     * Only chain[0], the server's own certificate, decides the result; any intermediate or root
     * certificates later in the chain are never looked at.
     */
    @Override
    public void checkServerTrusted(
            X509Certificate[] chain,
            String authType) throws CertificateException {

        // A null or empty chain leaves no leaf certificate to index at chain[0], so it is refused
        // before the lookup. A blank authType is refused here too, although the matching below
        // never reads it.
        if (null == chain || chain.length == 0 || StringUtils.isEmpty(authType)) {
            // IllegalArgumentException is unchecked, so it is not a CertificateException; a caller
            // that catches only CertificateException will not see bad input through that handler.
            throw new IllegalArgumentException("服务器返回参数异常");
        }

        // Each call keeps its own flag, so a match from an earlier or concurrent handshake
        // cannot carry over into this one.
        boolean trusted = false;

        // getEncoded returns the certificate's DER bytes, and these are base64-encoded so they can
        // be compared with the stored text. A match needs the encoder to produce the same
        // single-line form as the stored entries, since those strings are joined with no line
        // breaks; any extra wrapping or padding difference would make a real pinned certificate
        // fail.
        String tmp = StringUtils.base64Encode(chain[0].getEncoded());
        // Linear scan that stops at the first match, so the order of entries does not change the
        // outcome. Example: a leaf equal to the third entry fails at j = 0 and j = 1, matches at j
        // = 2, and returns. An empty cert array would make every server fail.
        for (int j = 0; j < cert.length; j++) {
            if (StringUtils.compare(tmp, cert[j])) {
                trusted = true;
                // Returning normally is how an X509TrustManager tells the TLS layer the peer is
                // accepted; no result value is passed back.
                return;
            }
        }

        // Reached only after every entry has been compared without a match.
        if (!trusted) {
            // Throwing CertificateException makes the TLS layer abort the handshake, so no data is
            // exchanged with a server whose leaf certificate is not in the list.
            throw new CertificateException("服务器证书链验证失败");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
