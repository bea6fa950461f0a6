/*
 * Exposes the MSSG client as a set of static methods, each of which forwards to one shared
 * MSSGClientMul instance built when the class is first loaded. Class loading first reads
 * mssgsdk.properties from the classpath into serverProperties and then creates the client. The
 * setters change that single client, so the server address, app ID and timeout are shared by every
 * caller using this class. Signing, verification, user management and random generation pass their
 * arguments through unchanged and return or throw whatever the client does.
 */
package cn.org.bjca.mssp.mssg.client;

import cn.org.bjca.mssp.mssg.base.MSSGRequest;
import cn.org.bjca.mssp.mssg.base.MSSGResponse;
import cn.org.bjca.mssp.util.StringUtil;
import cn.org.bjca.mssp.mssg.platform.sdk.message.UserInfoMessage;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

public class MSSGSDK
{
	/**
	 * This is filled once by the static initializer and stays empty when the resource is absent or
	 * cannot be read.
	 */
	private static Properties serverProperties = new Properties();
	static MSSGClientMul mssgClient ;

	static
	{
		// The resource is looked up through this class's class loader with no leading slash, so
		// the file must sit at the root of the classpath. Try-with-resources closes the stream.
		try (InputStream input = new MSSGSDK().getClass().getClassLoader()
					.getResourceAsStream("mssgsdk.properties")) {
			// A missing file is not an error, because getResourceAsStream returns null and loading
			// is simply skipped.
			if (input != null) {
				serverProperties.load(input);
			}
		} catch (Exception e) {
			// A read failure is only printed, so class initialization still completes.
			e.printStackTrace();
		}
		// The client is created after the properties step and outside the try, so it exists even
		// when loading failed.
		mssgClient = new MSSGClientMul();
	}	

	public static void setServer(String url) 
	{
		// An empty address is rejected before it reaches the shared client, and StringUtil.isEmpty
		// decides what counts as empty.
		if(StringUtil.isEmpty(url)) throw new RuntimeException("set cryptoservice host addr is empty");
		mssgClient.setServerUrl(url);
	}
	/**
	 * 设置appId
	 * @param app
	 */
	public static void setAppID(String app) 
	{
		mssgClient.setAppId(app);
	}
	public static void setTimeOut(int seconds) 
	{
		// Zero or negative values are ignored silently and the timeout already in effect is kept,
		// so setTimeOut(0) changes nothing.
		if(seconds>0) mssgClient.setTimeout(seconds);
	}	
	
	/**
	 * This is the generic dispatch for a prebuilt request, and being private it is reachable only
	 * from inside this class.
	 */
	private static MSSGResponse execute(MSSGRequest req) throws ClientException, ServerException
	{
		return mssgClient.execute(req);
	}
	
	/**
	 * 验证签名
	 * @param plain
	 * @param signValue
	 * @param cert 签名证书公钥
	 * @throws ClientException
	 * @throws ServerException
	 */
	public static boolean verifySign(byte[] plain,byte[] signValue,String cert) throws ClientException, ServerException
	{
		return mssgClient.verifySign(plain, signValue, cert);
	}
	
	/**
	 * 验证签名
	 * @param plain
	 * @param signValue
	 * @param cert 签名证书公钥
	 * @param  digestAlg digest alg
	 * @return true false
	 * @throws ClientException
	 * @throws ServerException
	 */
	public static boolean verifySign(byte[] plain,byte[] signValue,String cert,String digestAlg) throws ClientException, ServerException
	{
		return mssgClient.verifySign(plain, signValue, cert,digestAlg);
	}	
	
	/**
	 * 对数据签名
	 * @param appID
	 * @param plain
	 * @param keyID 证书的唯一id标识
	 * @param signAlg  签名证书的算法
	 * @param signCert 待签名证书公钥
	 * @throws ClientException
	 * @throws ServerException
	 */
	public static String signData(String appID,byte[] plain,String keyID, String signAlg,String signCert) throws ClientException, ServerException
	{
		return mssgClient.signData(appID, plain, keyID,  signAlg, signCert);
	}	
	/**
	 * 验证证书
	 * @param appId 业务的appId
	 * @param cert
	 * @throws ClientException
	 * @throws ServerException
	 */
	public static CertVerifyResult verifyCert(String appId,String cert) throws ClientException, ServerException
	{
		return mssgClient.verifyCert(appId, cert);
	}	
	
	/**
	 * Unlike most methods here, this one declares no checked exceptions, so callers need no try
	 * block. The byte count is forwarded without any range check.
	 */
	public static String genRandom(int bytes)
	{
		return mssgClient.genRandom(bytes);
	}
	
	//用户信任授权
	public static AddUserResult addTrustUser(String name,String idType,String idCardNum,String mobile) throws ClientException, ServerException
	{
		return mssgClient.addTrustUser(name, idType, idCardNum, mobile);
	}
	
	/**
	 * This overload also forwards a channel ID, rdns and an extra key-value map, while the short
	 * form takes only name, ID type, ID number and mobile.
	 */
	public static AddUserResult addTrustUser(String name,String idType,String idCardNum,String mobile,String channelID,String rdns,HashMap<String,String> map) throws ClientException, ServerException
	{
		return mssgClient.addTrustUser(name, idType, idCardNum, mobile, channelID, rdns, map);
	}
	//更新用户信息
	public static void updateUserInfo(String msspID,String mobile,String channelID,String rdns,HashMap<String,String> map,String idCardNegtivePicture,String idCardPositivePicture,String selfWithidCardPicture) throws ClientException, ServerException
	{
		 // Nothing is returned, so a failed update can only be reported to the caller by an
		 // exception.
		 mssgClient.updateUserInfo(msspID, mobile, channelID, rdns, map, idCardNegtivePicture, idCardPositivePicture, selfWithidCardPicture);
	}
	//获取用户信息
	public static UserInfoMessage getUserInfo(String msspID) throws ClientException, ServerException
	{
		return mssgClient.getUserInfo(msspID);
	}
	//用户签名授权
	public static String  signAuth4User(String plain,String signAlg,String description) throws ClientException, ServerException
	{
		return mssgClient.signAuth4User(plain, signAlg, description);
	}
	
	//用户数据签名
	public static String  signData4User(String plain,String signAlg,String description,String msspID) throws ClientException, ServerException
	{
		return mssgClient.signData4User(plain, signAlg, description, msspID);
	}
	
	//用户哈希签名
	public static String  signHash4User(String hash,String signAlg,String description,String msspID) throws ClientException, ServerException
	{
		return mssgClient.signHash4User(hash, signAlg, description, msspID);
	}
	//查询签名结果
	public static MSSPSignResult getSignData(String signID) throws ClientException, ServerException
	{
		return mssgClient.getSignData(signID);
	}
	
	//更换手机
	public static boolean changeUserMobile(String msspID,String mobile) throws ClientException, ServerException
	{
		return mssgClient.changeUserMobile(msspID, mobile);
	}
	//更改用户状态
	public static boolean changeUserStatus(String msspID,String newStatus) throws ClientException, ServerException
	{
		return mssgClient.changeUserStatus(msspID, newStatus);
	}
}
