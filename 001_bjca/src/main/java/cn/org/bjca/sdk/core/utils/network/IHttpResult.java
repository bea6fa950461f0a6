/*
 * Callback pair a task uses to report an HTTP result: onSuccess for status 200, onFailure
 * otherwise.
 */
package cn.org.bjca.sdk.core.utils.network;

import cn.org.bjca.sdk.core.utils.network.entity.HttpResult;

/**
 * Http请求结果回调
 */
public interface IHttpResult {
    void onSuccess(HttpResult result);

    void onFailure(HttpResult result);
}
