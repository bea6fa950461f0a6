/*
 * Tests the PDF server client's seal signing, enterprise certificates, enterprise operators,
 * authorisation keys and certificate updates against an in-process stub server. The server, base
 * URL and one shared client are set up once before all tests, and the server is stopped after
 * them. Data created by one test stays visible to the others, so each test uses its own enterprise
 * names and ids. Signatures are checked with MSSP2ClientTest.verify against the certificate
 * returned for the key, and MSSP2Client reads back user state written through this client.
 */
package cn.org.bjca.mssp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import cn.org.bjca.mssp.manager.bean.DeviceCertInfo;
import cn.org.bjca.mssp.sdk.bean.EnterpriseCertDesc;
import cn.org.bjca.mssp.sdk.bean.EnterpriseOperatorInfo;
import cn.org.bjca.mssp.sdk.bean.RequestEnterpriseCertInfo;
import cn.org.bjca.mssp.sdk.pdfserver.MSSPServerPDFServerClient;
import cn.org.bjca.mssp.sdk.pdfserver.bean.EnterpristCert;
import cn.org.bjca.mssp.sdk.pdfserver.bean.EnterpristCertReq;
import cn.org.bjca.mssp.sdk.pdfserver.bean.EnterpristKey;
import cn.org.bjca.mssp.util.ConfigUtils;
import cn.org.bjca.mssp.util.StringUtils;
import cn.org.bjca.stubs.MsspServerStub;
import cn.org.bjca.stubs.StubServer;

public class PDFServerClientTest {

    /**
     * Reuses MSSPClientTest's app id, so requests from both test classes go to the same app.
     */
    static final String APP = MSSPClientTest.APP;

    static HttpServer server;
    static String host;
    /**
     * One client built from the base URL alone and shared by every test; authKeyAndOwnKeyPerClient
     * also builds clients that carry their own PKCS#12 key.
     */
    static MSSPServerPDFServerClient client;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.start(0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        MsspServerStub.INSTANCE.trust(ConfigUtils.getInstance().getConfig("PDFKEYSTORE", null), "123456");
        client = new MSSPServerPDFServerClient(host);
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    /**
     * Builds a 2048-bit RSA certificate request whose DN is CN set to the enterprise name. All
     * enterprises here share the same unique number, app and MSSG id, so only the name tells them
     * apart.
     */
    static EnterpristCertReq enterprise(String name) {
        EnterpristCertReq req = new EnterpristCertReq();
        req.setEnterpriseName(name);
        req.setCertDn("CN=" + name);
        req.setAlgo("RSA");
        req.setKeyLen(2048);
        req.setUniqueNum("91110000000000001X");
        req.setAppId(APP);
        req.setMssgId("MSSG-PDF");
        return req;
    }

    /**
     * Only the enterprise id and credit code vary between calls, which lets two operators sit
     * under the same enterprise.
     */
    static EnterpriseOperatorInfo operator(String enterpriseId, String creditCode) {
        EnterpriseOperatorInfo info = new EnterpriseOperatorInfo();
        info.setAppId(APP);
        info.setEnterpriseId(enterpriseId);
        info.setEnterpriseName("测试企业");
        info.setUserName("经办人");
        info.setCreditType("SF");
        info.setCreditCode(creditCode);
        info.setMobilePhone("13800000002");
        info.setMssgId("MSSG-PDF");
        return info;
    }

    /**
     * Signs the data's bytes with the enterprise key; only the certificate's enterprise id is
     * read, so an object holding just the id is enough.
     */
    static String sign(EnterpristCert cert, String data) throws Exception {
        return client.enterpristSign(cert.getEnterpristId(), "SHA1withRSA", data.getBytes(), false, APP, "MSSG-PDF");
    }

    @Test
    public void sealSigning() throws Exception {
        // Registers customer key KEY-SEAL and keeps its Base64 certificate to verify the seal
        // signature below.
        String keyCert = MSSPClientTest.customer(host, "KEY-SEAL", "MSSG-SEAL");
        String signature = client.signSeal("MSSG-SEAL", APP, "KEY-SEAL", "SHA1withRSA", StringUtils.base64Encode("seal".getBytes()), false);
        assertTrue(MSSP2ClientTest.verify("seal".getBytes(), signature, keyCert));
        try {
            // An unregistered key id must fail with a message starting with the signing-failure
            // prefix and the server's error code.
            client.signSeal("MSSG-SEAL", APP, "KEY-NONE", "SHA1withRSA", StringUtils.base64Encode("seal".getBytes()), false);
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().startsWith("签名失败，错误信息：0x80003019"));
        }
    }

    @Test
    public void enterpriseCertificateWithFallbackAndSign() throws Exception {
        EnterpristCert cert = client.reqEnterpriseCert(enterprise("一号企业"));
        assertTrue(MSSP2ClientTest.verify("deal".getBytes(), sign(cert, "deal"), cert.getEnterpristCert()));
        // This system property switches the stub to its old-server behaviour, and the client must
        // still obtain a usable certificate. The property is cleared in finally so later tests in
        // the same JVM see the normal server even if the request throws.
        System.setProperty("stubs.pdf.oldServer", "true");
        try {
            cert = client.reqEnterpriseCert(enterprise("老企业"));
        } finally {
            System.clearProperty("stubs.pdf.oldServer");
        }
        assertTrue(MSSP2ClientTest.verify("old".getBytes(), sign(cert, "old"), cert.getEnterpristCert()));
        // State 2 makes the next signature fail; setting state 1 afterwards lets signing succeed
        // again.
        client.updateEnterpristCertState("2", Collections.singletonList(cert.getEnterpristId()));
        try {
            sign(cert, "old");
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().startsWith("签名失败，错误信息：0x80003019"));
        }
        client.updateEnterpristCertState("1", Collections.singletonList(cert.getEnterpristId()));
        sign(cert, "old");
    }

    @Test
    public void enterpriseOperators() throws Exception {
        // The share response carries the new operator's MSSP id and QR code text that mentions
        // ActiveEnterpriseOperator.
        Properties shared = client.shareEnterpriseOperator(operator("EN-OP", "110101199301010011"));
        String id = shared.getProperty(MSSPServerPDFServerClient.USER_MSSPID);
        assertTrue(shared.getProperty(MSSPServerPDFServerClient.QR_CODE).contains("ActiveEnterpriseOperator"));
        // A second operator under the same enterprise shows that deleting by id removes only the
        // first operator and leaves this one active.
        String other = client.shareEnterpriseOperator(operator("EN-OP", "110101199301010022")).getProperty(MSSPServerPDFServerClient.USER_MSSPID);
        client.updateEnUserMobile(id, APP, "13900000009", "EN-OP", "MSSG-PDF");
        client.updateUserLockState(id, APP, "LOCKED", "EN-OP", "MSSG-PDF");
        // MSSP2Client reads user data back from the same stub to confirm the mobile and lock
        // changes made through the PDF client.
        MSSP2Client mssp2 = new MSSP2Client(MSSPClientTest.config(host, ConfigUtils.getInstance().getConfig("PDFKEYSTORE", null)));
        assertEquals("13900000009", mssp2.queryUserInfo(APP, id).getMobile());
        assertEquals("USER_STATUS_LOCKED", mssp2.queryUserState(APP, id, null, null, null).getUserState());
        client.deleteEnterpriseOperatorById("EN-OP", APP, id, "MSSG-PDF");
        assertEquals("USER_STATUS_ACTIVE", mssp2.queryUserState(APP, other, null, null, null).getUserState());
        // Deleting by enterprise succeeds once; the repeated call must fail with an error code in
        // its message.
        client.deleteEnterpriseOperator("EN-OP", APP, "MSSG-PDF");
        try {
            client.deleteEnterpriseOperator("EN-OP", APP, "MSSG-PDF");
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().startsWith("删除企业用户信息失败。  0x80001020"));
        }
    }

    @Test
    public void authKeyAndOwnKeyPerClient() throws Exception {
        EnterpristCert cert = client.reqEnterpriseCert(enterprise("三号企业"));
        // requestAuthKey returns a PKCS#12 key and its password, and a client built with them can
        // sign with the enterprise key.
        DeviceCertInfo auth = client.requestAuthKey(cert.getEnterpristId(), APP, "MSSG-PDF");
        MSSPServerPDFServerClient authClient = new MSSPServerPDFServerClient(host, auth.getPfx(), auth.getPfxPwd());
        String signature = authClient.enterpristSign(cert.getEnterpristId(), "SHA1withRSA", "auth".getBytes(), false, APP, "MSSG-PDF");
        assertTrue(MSSP2ClientTest.verify("auth".getBytes(), signature, cert.getEnterpristCert()));
        // A client using a key the stub does not trust is refused with an error code in the
        // message.
        MSSPServerPDFServerClient untrusted = new MSSPServerPDFServerClient(host, MSSP2ClientTest.untrustedP12(), "123456");
        try {
            untrusted.enterpristSign(cert.getEnterpristId(), "SHA1withRSA", "auth".getBytes(), false, APP, "MSSG-PDF");
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().contains("0x80004048"));
        }
    }

    @Test
    public void enterpriseKeyAndCertificateUpdate() throws Exception {
        // reqEnterpriseKey returns a key id and a PKCS#10 request. The request is sent through
        // MSSP2Client to obtain a one-time certificate, which updateEnterpristCert then binds to
        // the key.
        EnterpristKey key = client.reqEnterpriseKey(enterprise("四号企业"));
        RequestEnterpriseCertInfo request = new RequestEnterpriseCertInfo();
        request.setAlgo("RSA");
        request.setEnterpriseName("四号企业");
        request.setCreditMap(Collections.singletonMap("uniqueNum", "91110000000000001X"));
        request.setExtDn("OU=test");
        request.setP10(key.getP10());
        MSSP2Client mssp2 = new MSSP2Client(MSSPClientTest.config(host, ConfigUtils.getInstance().getConfig("PDFKEYSTORE", null)));
        String issued = mssp2.requestENOnceCert(request);
        EnterpriseCertDesc desc = client.updateEnterpristCert(key.getEnterpristId(), issued, APP);
        assertEquals("RSA", desc.getAlgo());
        assertEquals("91110000000000001X", desc.getCreditCode().get("uniqueNum"));
        EnterpristCert cert = new EnterpristCert();
        cert.setEnterpristId(key.getEnterpristId());
        assertTrue(MSSP2ClientTest.verify("key".getBytes(), sign(cert, "key"), issued));
        // A certificate issued for another enterprise's key must be refused when bound to this
        // key.
        String foreign = client.reqEnterpriseCert(enterprise("五号企业")).getEnterpristCert();
        try {
            client.updateEnterpristCert(key.getEnterpristId(), foreign, APP);
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().startsWith("更新企业证书，错误信息：0x80003019"));
        }
    }
}
