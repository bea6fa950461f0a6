/*
 * Loads a device license from a JSON stream, checks the service host, and keeps both in static
 * fields behind one shared instance. init must run before getInstance, which throws until then;
 * for an https host, init also sets up the TLS context that HTTPUtils uses. updataDeviceStatus
 * stamps the status map with the current time and signs the body with HMAC-SHA256, keyed by the
 * license's device secret. It then posts the request to the status endpoint and reads back whether
 * the server wants a new license.
 */
package cn.org.bjca.mssp.sdk.dsvs;

import cn.org.bjca.mssp.server.protocol.dsvs.DSVSUpdataStatusRequest;
import cn.org.bjca.mssp.server.protocol.dsvs.DSVSUpdataStatusRequestBody;
import cn.org.bjca.mssp.server.protocol.dsvs.DSVSUpdataStatusResponse;
import cn.org.bjca.mssp.util.HTTPUtils;
import cn.org.bjca.mssp.util.JSONUtils;
import cn.org.bjca.mssp.util.RSACryptoUtils;
import cn.org.bjca.mssp.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.Map;

import org.jsslutils.sslcontext.SSLContextFactory;

public class DSVSClient
{

    public static final String STATUS_SIGN_COUNT = "STATUS_SIGN_COUNT";//签名次数
    public static final String STATUS_SIGN_ERROR_COUNT = "STATUS_SIGN_ERROR_COUNT";//签名错误次数
    public static final String STATUS_VERIFY_COUNT = "STATUS_VERIFY_COUNT";//验签次数
    public static final String STATUS_VERIFY_ERROR_COUNT = "STATUS_VERIFY_ERROR_COUNT";//验签错误次数

    /**
     * All state is static, so each init call replaces the instance, license and host for every
     * caller.
     */
    private static DSVSClient instance;

    private static LicenseBean licenseBean;

    private static String host;

    private DSVSClient()
    {
    }

    private DSVSClient(InputStream is, String host) throws DSVSClientException
    {
        try
        {
            // A stream that reports more than 4096 bytes available is rejected before anything is
            // read.
            if (is.available() > 4096)
            {
                throw new DSVSClientException("License 文件过大。");
            }
            if (!host.startsWith("http") || !host.endsWith("/"))
            {
                throw new DSVSClientException("host格式有误，请参考 http://127.0.0.1:8080/ 或 http://www.signing-service.example/");
            }

            byte[] filedata = new byte[is.available()];
            is.read(filedata, 0, is.available());
            String jsonStr = new String(filedata, "UTF-8");
            licenseBean = JSONUtils.JSON2Object(jsonStr, LicenseBean.class);
            // Null means the JSON could not be mapped to LicenseBean.
            if (licenseBean == null)
            {
                throw new DSVSClientException("License 解析失败。");
            }

            DSVSClient.host = host;

        }
        catch (IOException e)
        {
            throw new DSVSClientException("系统异常。", e);
        }
    }

    /**
     * 读取License并进行初始化。
     * @param is License文件输入流
     * @param host 服务地址，以 "/" 结尾
     * @throws cn.org.bjca.mssp.sdk.dsvs.DSVSClientException 
     */
    public static void init(InputStream is, String host) throws DSVSClientException
    {
        // Validation and loading run in the constructor before TLS setup, so a bad license or host
        // fails without touching TLS.
        instance = new DSVSClient(is, host);
        try
        {

            if (host.toLowerCase().startsWith("https"))
            {
                HTTPUtils.initSSLContext();
            }
        }
        catch (GeneralSecurityException e)
        {
            throw new DSVSClientException("TLS初始化错误，请于系统管理员联系。");
        }
        catch (SSLContextFactory.SSLContextFactoryException e)
        {
            throw new DSVSClientException("TLS初始化错误，请于系统管理员联系。");
        }
    }

    /**
     * Throws until init has succeeded at least once; after that it returns whichever instance the
     * latest init created.
     */
    public static DSVSClient getInstance() throws DSVSClientException
    {
        if (instance == null)
        {
            throw new DSVSClientException("请先使用init方法完成初始化，再获取实例。");
        }
        return instance;
    }

    /**
     * 更新设备状态
     * @param deviceStatus 设备状态项及其取值
     * @return 服务端要求更新License时返回false，否则返回true
     * @throws cn.org.bjca.mssp.sdk.dsvs.DSVSClientException 
     */
    public boolean updataDeviceStatus(Map<String, String> deviceStatus) throws DSVSClientException
    {
        // The endpoint path is joined onto host with no separator, which is why host must end with
        // "/".
        String url = host + "MSSPServer/d/updatestatus";

        DSVSUpdataStatusRequest request = new DSVSUpdataStatusRequest();
        DSVSUpdataStatusRequestBody body = new DSVSUpdataStatusRequestBody();
        body.setStatusMap(deviceStatus);
        // The time is set before signing so that it is part of the HMAC input.
        body.setTime(StringUtils.getDate());
        String signature;
        try
        {
            // The HMAC input is the body's JSON, including the time, and the key is the device
            // secret from the license; any failure here becomes a DSVSClientException.
            signature = RSACryptoUtils.HMacSHA256(JSONUtils.Object2JSON2(body).getBytes(), licenseBean.getDevSecret().getBytes());
        }
        catch (Exception e)
        {
            throw new DSVSClientException("本地计算签名出错。", e);
        }
        request.setSignature(signature);
        request.setSignerSN(licenseBean.getDeviceId());
        // This algorithm name must match the HMAC computed above.
        request.setSignAlgo("HmacSHA256");
        request.setData(body);
        String respStr = "";
        try
        {
            respStr = HTTPUtils.POST(url, JSONUtils.Object2JSON2(request));
        }
        catch (Exception e)
        {
            throw new DSVSClientException("网络通讯错误。", e);
        }

        // A null result means the response text could not be mapped, for example an empty string.
        DSVSUpdataStatusResponse response = JSONUtils.JSON2Object(respStr, DSVSUpdataStatusResponse.class);
        if (response == null)
        {
            throw new DSVSClientException("服务端响应解析失败。");
        }
        // Only errCode "0x80008001" yields false, meaning a license update is required; any other
        // code, including other errors, yields true.
        if (StringUtils.compare(response.getErrCode(), "0x80008001"))
        {
            return false;
        }
        else
        {
            return true;
        }

    }

}
