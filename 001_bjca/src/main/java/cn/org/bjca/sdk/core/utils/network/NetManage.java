/*
 * Gives business code GET and JSON POST calls that run through HttpAsyncTask and answer the INet
 * with a NetBean. On status 200 the parsed body is passed on. If the request fails, the body does
 * not parse or the status is not 200, an ERROR_NET NetBean is passed instead.
 */
package cn.org.bjca.sdk.core.utils.network;

import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.values.ErrorCode;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.utils.JsonUtils;
import cn.org.bjca.sdk.core.utils.Logs;
import cn.org.bjca.sdk.core.utils.network.entity.HttpResult;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务接口请求：GET带参数，POST以Json提交，返回结果解析为NetBean，在主线程回调
 */
public class NetManage {

    public static void get(String url, Map<String, String> params, INet net) {
        new HttpAsyncTask(NetUtils.GET_TYPE, url, params, new Result(net)).execute();
    }

    public static void post(String url, Map<String, Object> params, INet net) {
        Map<String, String> map = new HashMap<>();
        // The whole parameter map is serialized into one JSON string and passed to the task under
        // the JSON_MAP key.
        map.put(NetUtils.JSON_MAP, JsonUtils.toJson(params));
        new HttpAsyncTask(NetUtils.POST_JSON_TYPE, url, map, new Result(net)).execute();
    }

    private static final class Result implements IHttpResult {
        private final INet net;

        Result(INet net) {
            this.net = net;
        }

        @Override
        public void onSuccess(HttpResult result) {
            NetBean bean = null;
            try {
                // Gson returns null for null or empty content, so that case also falls through to
                // the error NetBean below.
                bean = new Gson().fromJson(result.getContent(), NetBean.class);
            } catch (JsonParseException e) {
                Logs.e(result.getContent(), e);
            }
            net.callback(bean != null ? bean : new NetBean(ErrorCode.ERROR_NET, ErrorHint.NETWORK_ERROR));
        }

        @Override
        public void onFailure(HttpResult result) {
            // The HTTP status and body are dropped here; callers only ever see the generic network
            // error.
            net.callback(new NetBean(ErrorCode.ERROR_NET, ErrorHint.NETWORK_ERROR));
        }
    }
}
