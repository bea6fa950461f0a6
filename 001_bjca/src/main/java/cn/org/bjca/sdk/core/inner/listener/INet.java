/*
 * Receives a network reply as a NetBean.
 */
package cn.org.bjca.sdk.core.inner.listener;

import cn.org.bjca.sdk.core.inner.bean.NetBean;

/**
 * 网络请求回调
 */
public interface INet {
    void callback(NetBean netBean);
}
