/*
 * Derives the service base URL and the xby URL from the environment type held by GlobalValue, via
 * EnvCheck, and saves the base URL through EnvCheck.saveUrlToFile. The constructor runs initUrl
 * once; calling it again after the environment changes refreshes both values, which the getters
 * then return.
 */
package cn.org.bjca.sdk.core.values;

import android.content.Context;

import cn.org.bjca.sdk.core.inner.values.GlobalValue;

/**
 * 按当前环境组装服务地址
 */
public class ComUrl {

    protected Context mContext;
    private String baseUrl;
    private String xbyUrl;

    public ComUrl(Context context) {
        this.mContext = context;
        initUrl();
    }

    /**
     * 按GlobalValue的环境重新生成地址，并保存
     */
    public void initUrl() {
        EnvType envType = GlobalValue.getInstance().getEnvType();
        baseUrl = EnvCheck.getUrlByEnvType(envType);
        xbyUrl = EnvCheck.getXbyUrlByDevId(envType);
        EnvCheck.saveUrlToFile(mContext, baseUrl);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getXbyUrl() {
        return xbyUrl;
    }
}
