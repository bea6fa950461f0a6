/*
 * Runs the second login step off the UI thread. It posts a client signature and certificate to the
 * verification server through VerifyHttpClient, turns the reply into a DSVSEntity, and passes it
 * to the context's loginAuth callback.
 */
package cn.org.bjca.cert.utils;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 用于登录验证客户端证书
 */
public class ClientTask extends AsyncTask<Integer, Integer, String> {

    Context mContext;
    DSVSDTO dto;

    public ClientTask(Context context, DSVSDTO dto) {
        this.mContext = context;
        this.dto = dto;
    }

    @Override
    protected String doInBackground(Integer... params) {

        String retVerify = "";
        // A DTO without a url falls back to the default server address set in
        // WSecurityEngineManager.
        VerifyHttpClient client = dto.url == null ? new VerifyHttpClient() : new VerifyHttpClient(dto.url);
        // 连接DSVS，初始化
        try {
            VerifyHttpClient.init();
            retVerify = client.dsvsVerify(dto.signValue, dto.certValue,
                    dto.alg);

        } catch (Exception e) {
            e.printStackTrace();
            retVerify = null;
        }
        return retVerify;
    }

    @Override
    protected void onPostExecute(String result) {
        DSVSEntity entity = new DSVSEntity();
        // A null result means the request threw an exception. The context must implement
        // IUserLoginAuth, or this cast throws.
        if (null == result) {
            entity.setResultCode(-1);
            entity.setMessage("服务器验签客户端证书异常！");
            ((IUserLoginAuth) mContext).loginAuth(entity);
            return;
        }
        // Only the exact reply "TRUE" counts as success, so "FALSE" or any other header value is
        // reported as a failure.
        if (result.equals("TRUE")) {
            entity.setResultCode(0);
            entity.setMessage("身份认证成功");
        } else {// 验证失败
            entity.setResultCode(-1);
            entity.setMessage("身份认证失败");
        }
        ((IUserLoginAuth) mContext).loginAuth(entity);
    }
}
