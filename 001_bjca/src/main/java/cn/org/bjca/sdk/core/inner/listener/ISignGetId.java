/*
 * Reports a sign ID with a message on success, or a status with a message on failure.
 */
package cn.org.bjca.sdk.core.inner.listener;

/**
 * 获取签名ID回调
 */
public interface ISignGetId {
    void signIdGetSuccess(String signId, String msg);

    void signIdGetFailure(String status, String msg);
}
