package cn.org.bjca.mssp.mssg.client.tool;

import cn.org.bjca.mssp.mssg.client.CertVerifyResult;
import cn.org.bjca.mssp.mssg.client.MSSGClientMul;
import cn.org.bjca.mssp.mssg.platform.sdk.utils.ClientUtil;
import cn.org.bjca.mssp.mssg.platform.sdk.utils.JsonMapper;
import cn.org.bjca.mssp.util.EncodeUtil;

import java.io.File;
import java.io.IOException;

public class SignClientCommandTool {

	private static JsonMapper jsonMapper = JsonMapper.nonEmptyMapper();
	// Usage: <host> <port> <appId> <reqType> <reqType arguments...>
	//   GENRANDOM     <bytes> <outputFile>
	//   VERIFYCERT    <cert> <outputFile>
	//   VERIFYSIGN    <plain> <signData> <cert> <outputFile>
	//   VERIFYSIGNALG <plain> <signData> <cert> <digestAlg> <outputFile>
	//   SIGNDATA      <plain> <keyId> <cert> <outputFile>
	public static void main(String[] args) throws Exception {
		// Only the first four arguments are checked here. Each request type then reads fixed later
		// positions (VERIFYSIGNALG reads up to args[8], for example), so all of them must be
		// given.
		if(args.length < 4) {
			System.out.println("Usage: <host> <port> <appId> <GENRANDOM|VERIFYCERT|VERIFYSIGN|VERIFYSIGNALG|SIGNDATA> <arguments...> <outputFile>");
			throw new Exception("Parameter error");
		}
		
		String ip = "http://" + args[0];
		// Integer.valueOf throws NumberFormatException for a non-numeric port before any client is
		// made.
		int port = Integer.valueOf(args[1]);
		String appid = args[2];
		MSSGClientMul mssgClientMul = MSSGClientMul.getInstance(ip + ":" + port, appid);
		// Set on the client before any request so that every call below uses it.
		mssgClientMul.setTimeOut(30);
		
		String reqType = args[3];
		if(reqType.equals("GENRANDOM")) {
			// For example, h 8080 app1 GENRANDOM 16 out.txt asks for 16 random bytes and writes
			// the reply to out.txt.
			genRandom(mssgClientMul, reqType, args[4], args[5]);
			
		} else if(reqType.equals("VERIFYCERT")) {
			verifyCert(mssgClientMul, reqType, appid, args[4], args[5]);
			
		} else if(reqType.equals("VERIFYSIGN")) {
			verifySign(mssgClientMul, reqType, appid, args[4], args[5], args[6], args[7]);
			
		} else if(reqType.equals("VERIFYSIGNALG")) {
			verifySignAlg(mssgClientMul, reqType, appid, args[4], args[5], args[6], args[7], args[8]);
			
		} else if(reqType.equals("SIGNDATA")) {
			signData(mssgClientMul, reqType, appid, args[4], args[5], args[6], args[7]);
			
		} else {
			throw new Exception("reqType error");
		}
		
	}
	
	private static void genRandom(MSSGClientMul mssgClientMul, String reqType, String reqContent, String outputFilePath) throws IOException, Exception {
		int byt = 0;
		
		if(ClientUtil.isBlank(reqContent)) {
			System.out.println("300 参数错误");
			return;
		}
		
		byt = Integer.parseInt(reqContent);
		
		// The reply string is written in the platform default charset, since getBytes() is called
		// without one.
		String res = mssgClientMul.genRandom(byt);
		ClientUtil.writeByteArrayToFile(new File(outputFilePath), res.getBytes());
		System.out.println("输出文件路径：" + outputFilePath);
		
	}
	
	private static void verifyCert(MSSGClientMul mssgClientMul, String reqType, String appId, String cert, String outputFilePath)
			throws IOException, Exception {
		
		if(ClientUtil.isBlank(cert)) {
			System.out.println("300 参数错误");
			return;
		}
		
		CertVerifyResult res = mssgClientMul.verifyCert(appId, cert);
		// The verification result is written to the file as its JSON form.
		ClientUtil.writeByteArrayToFile(new File(outputFilePath), jsonMapper.toJson(res).getBytes());
		System.out.println("输出文件路径：" + outputFilePath);
		
	}
	
	private static void verifySign(MSSGClientMul mssgClientMul, String reqType, String appId, String plain, String signData, String cert, String outputFilePath)
			throws IOException, Exception {
		
		if(ClientUtil.isBlank(cert)) {
			System.out.println("300 参数错误");
			return;
		}
		
		// Only the certificate is checked for blank. plain and signData arrive base64-encoded and
		// are decoded here, and the file receives the text true or false.
		boolean res = mssgClientMul.verifySign(EncodeUtil.base64Decode(plain), EncodeUtil.base64Decode(signData), cert);
		ClientUtil.writeByteArrayToFile(new File(outputFilePath), new String(""+res).getBytes());
		System.out.println("输出文件路径：" + outputFilePath);
		
	}
	
	private static void verifySignAlg(MSSGClientMul mssgClientMul, String reqType, String appId, String plain, String signData, String cert, String digestAlg, String outputFilePath)
			throws IOException, Exception {
		
		if(ClientUtil.isBlank(cert)) {
			System.out.println("300 参数错误");
			return;
		}
		
		// Works like verifySign, except that the digest algorithm from the command line is passed
		// through.
		boolean res = mssgClientMul.verifySign(EncodeUtil.base64Decode(plain), EncodeUtil.base64Decode(signData), cert, digestAlg);
		ClientUtil.writeByteArrayToFile(new File(outputFilePath), new String(""+res).getBytes());
		System.out.println("输出文件路径：" + outputFilePath);
		
	}
	
	private static void signData(MSSGClientMul mssgClientMul, String reqType, String appId, String plain, String keyId, String cert, String outputFilePath)
			throws IOException, Exception {
		
		if(ClientUtil.isBlank(cert)) {
			System.out.println("300 参数错误");
			return;
		}
		
		// The plain text is sent as its UTF-8 bytes, along with keyId, an empty string and the
		// certificate argument, in that order.
		String res = mssgClientMul.signData(appId, plain.getBytes("UTF-8"), keyId, "", cert);
		ClientUtil.writeByteArrayToFile(new File(outputFilePath), res.getBytes());
		System.out.println("输出文件路径：" + outputFilePath);
		
	}
	
}
