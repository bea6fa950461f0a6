package cn.org.bjca.example;

import java.util.Properties;

import com.sun.net.httpserver.HttpServer;

import cn.org.bjca.mssp.sdk.MSSPClient;
import cn.org.bjca.mssp.sdk.bean.MSSPConfig;
import cn.org.bjca.mssp.sdk.bean.SignDataInfo;
import cn.org.bjca.mssp.sdk.bean.SignDataResult;
import cn.org.bjca.mssp.sdk.bean.UserInfo;
import cn.org.bjca.stubs.MsspServerStub;
import cn.org.bjca.stubs.StubServer;

/**
 * Server SDK example: MSSPClient against the MSSP stand-in, with the stand-in's test PKCS#12. It registers a user,
 * pushes a data-signing job to the user and reads the signed result.
 */
public class MSSPClientExample {

    public static void main(String[] args) throws Exception {
        HttpServer server = StubServer.start(0);
        try {
            MSSPConfig config = new MSSPConfig();
            config.setHost("http://127.0.0.1:" + server.getAddress().getPort());
            // The password given here to build the PKCS#12 must match the one set for reading it
            // on the next line.
            config.setPkcs12(MsspServerStub.INSTANCE.pkcs12("123456"));
            config.setPkcs12Pwd("123456");
            config.setDefaultAppId("APP-EXAMPLE");
            MSSPClient client = new MSSPClient(config);

            UserInfo user = new UserInfo();
            user.setName("张三");
            user.setIdCardType("SF");
            user.setIdCard("110101199001010011");
            user.setMobile("13800000000");
            Properties shared = client.shareUser(user);
            System.out.println("shareUser: " + shared);

            SignDataInfo job = new SignDataInfo();
            job.setAppId("APP-EXAMPLE");
            // The id is read from shareUser's Properties under the client's USER_MSSPID key.
            job.setUserMsspId(shared.getProperty(MSSPClient.USER_MSSPID));
            job.setSignData("pay 100 to Li".getBytes());
            job.setDataType("CLEAR_DATA");
            job.setOperType("SIGN");
            job.setSignAlgo("RSA");
            String signToken = client.addSignData2User(job);
            System.out.println("addSignData2User: " + signToken);

            SignDataResult result = client.querySignData(signToken);
            System.out.println("querySignData: data=" + new String(result.getSignData()) + " signAlgo=" + result.getSignAlgo()
                    + " signature=" + result.getSignature());
            System.out.println("cert=" + result.getCert());
            // Verifies the signature over the same data string that was returned with it.
            System.out.println("verifySignature: "
                    + client.verifySignature(new String(result.getSignData()), result.getSignature(), result.getCert(), result.getSignAlgo()));
        } finally {
            server.stop(0);
        }
    }
}
