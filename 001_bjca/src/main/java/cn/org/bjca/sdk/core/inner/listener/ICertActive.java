/*
 * Activation outcome callbacks; both receive a CertActiveBean carrying a status and a message.
 */
package cn.org.bjca.sdk.core.inner.listener;

import cn.org.bjca.sdk.core.inner.bean.CertActiveBean;

/**
 * 证书激活回调
 */
public interface ICertActive {
    void success(CertActiveBean bean);

    void failure(CertActiveBean bean);
}
