/*
 * Runs the first login step in the background. It asks the server for its certificate, a signed
 * random value and the random value, logs into the key with the PIN, checks the server signature,
 * then signs the random value with the client key. On success, onPostExecute on the UI thread
 * passes the resulting DSVSDTO to CAUtil.verifyClient; on any failure the error entity goes
 * straight to the context's loginAuth callback. The server values are stored in static CAUtil
 * fields, so they are shared with other code that reads CAUtil.
 */
package cn.org.bjca.cert.utils;

import android.content.Context;
import android.os.AsyncTask;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.encoder.Base64;

import java.io.UnsupportedEncodingException;

/**
 * 向服务器发起请求验签
 */
public class ServerTask extends AsyncTask<Integer, Integer, DSVSEntity> {

    Context mContext;
    String url, alg, pin;
    DSVSDTO dto;
    CAUtil util = null;

    public ServerTask(Context context, String url, String alg, String pin) {
        this.url = url;
        this.mContext = context;
        this.alg = alg;
        this.pin = pin;
        util = CAUtil.getInstance();
    }

    @Override
    protected DSVSEntity doInBackground(Integer... params) {

        DSVSEntity entity = new DSVSEntity();
        try {
            VerifyHttpClient client = new VerifyHttpClient(url);
            VerifyHttpClient.init();
            // The array holds all nulls when the status is not 200 or any of the three headers is
            // missing, so checking the certificate alone covers both cases. Null signature or
            // random values are checked again in loginDSVS.
            String[] ret = client.genCertMapReq(alg);
            CAUtil.certValue = ret[0];
            CAUtil.signValue = ret[1];
            CAUtil.oriRandom = ret[2];
            if (null == CAUtil.certValue) {
                entity.setResultCode(-1);
                entity.setMessage("获取服务器数据失败");
                return entity;
            }
            // dto is kept in a field because onPostExecute needs it afterwards on the UI thread.
            dto = loginDSVS(CAUtil.signValue, CAUtil.oriRandom,
                    CAUtil.certValue, pin, alg);
            if (null != dto) {
                entity.setResultCode(0);
                entity.setMessage("签名成功");
            } else {// 通信异常
                entity.setResultCode(-1);
                entity.setMessage("获取客户端签名失败！");
            }

        } catch (WSecurityEngineException e) {
            entity.setResultCode(-1);
            entity.setMessage(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            entity.setResultCode(-1);
            entity.setMessage(e.getMessage());
        }
        return entity;
    }

    @Override
    protected void onPostExecute(DSVSEntity result) {
        if (result.getResultCode() == 0)
            CAUtil.getInstance().verifyClient(mContext, dto);
        else
            ((IUserLoginAuth) mContext).loginAuth(result);

    }

    /**
     * 使用PIN码登录KEY,验证服务器签名后对随机数签名;
     * 
     * @param pin 登录密码明文
     * @return 客户端证书及签名值
     * @throws WSecurityEngineException
     * @throws UnsupportedEncodingException
     */
    public DSVSDTO loginDSVS(String signValue, String oriRandom,
            String certValue, String pin, String alg) throws WSecurityEngineException, UnsupportedEncodingException {
        // Any login result other than 0 ends in a WSecurityEngineException with code 1001. For
        // 1035, 1090 and 1092, the connected device, if there is one, is reconnected before the
        // exception is thrown.
        int result = util.login(pin);
        switch (result) {
            case 0:
                break;
            case 1008:
                throw (new WSecurityEngineException(
                        1001,
                        "登录pin码未初始化:" + result));
            case 1009:
                throw (new WSecurityEngineException(
                        1001, "登录key已经锁定:" + result));
            case 1035:
                // 判断当前是否已经连接设备,如果已经连接则介质断掉需要重新连接
                if (null != CAUtil.connectionDevice) {
                    util.reConnectDevice(CAUtil.connectionDevice
                            .getConnectionID());
                }
                throw (new WSecurityEngineException(
                        1001,
                        "没有找到匹配的设备介质:" + result));
            case 1090:
                // 判断当前是否已经连接设备,如果已经连接则介质断掉需要重新连接
                if (null != CAUtil.connectionDevice) {
                    util.reConnectDevice(CAUtil.connectionDevice
                            .getConnectionID());
                }
                throw (new WSecurityEngineException(
                        1001,
                        "设备连接密码错误,已经尝试重新连接:" + result));
            case 1092:
                // 判断当前是否已经连接设备,如果已经连接则介质断掉需要重新连接
                if (null != CAUtil.connectionDevice) {
                    util.reConnectDevice(CAUtil.connectionDevice
                            .getConnectionID());
                }
                throw (new WSecurityEngineException(
                        1001,
                        "设备正在连接中,已经尝试重新连接:" + result));
            default:
                throw (new WSecurityEngineException(
                        1001,
                        "登录失败:" + result + "次错误后将锁定KEY!"));

        }
        DSVSDTO dto = null;
        if (signValue == null || oriRandom == null) {
            throw (new WSecurityEngineException(
                    1020, "传入参数为空"));
        }
        // This decode only checks that the server signature is valid Base64; a null result is
        // reported as a bad signature value.
        byte[] signatureValue = Base64.decode(signValue);
        if (signatureValue == null) {// 转换错误
            throw (new WSecurityEngineException(
                    1027, "签名值有误！"));
        }
        // Verifies the server's signature over the decoded random bytes against the server
        // certificate, so the client signs only after this check passes.
        boolean vrqResult = util.verifySignedData(certValue,
                Base64.decode(oriRandom), Base64.decode(signValue), false);
        if (!vrqResult) {// 服务器认证客户端失败
            throw (new WSecurityEngineException(
                    1027, "验签失败"));
        }

        util.getWSecurityEngine().getContainerList();

        // The client signs the random value's string bytes as received, not the Base64-decoded
        // bytes; the same argument 2 is passed to signData and to getCert.
        String signValueIdentifyDN = util.signData(oriRandom.getBytes(),
                2, false);
        String certIdentifyDN = util.getCert(null, 2);
        dto = new DSVSDTO();
        dto.setCertValue(certIdentifyDN);
        dto.setSignValue(signValueIdentifyDN);
        dto.setAlg(alg);
        // Copying url lets ClientTask send the client signature to the same server that issued the
        // random value, not to the default address.
        dto.url = url;

        return dto;
    }
}
