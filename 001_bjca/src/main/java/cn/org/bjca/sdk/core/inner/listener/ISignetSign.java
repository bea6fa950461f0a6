/*
 * Callback contract through which Signet PIN-signing results reach an implementer, in two
 * separately named methods.
 */
package cn.org.bjca.sdk.core.inner.listener;

import cn.org.bjca.signet.component.core.bean.results.SignDataPinResult;

/**
 * Signet 签名接口
 */
public interface ISignetSign {

    /**
     * 回调
     *
     * @param result 签名结果
     */
    void signDataPinResult(SignDataPinResult result);


    void signDataWithPinCallBack(SignDataPinResult result);

}
