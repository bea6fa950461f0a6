/*
 * The two fingerprint-signing states, on and off.
 */
package cn.org.bjca.sdk.core.bean;

/**
 * 指纹签名状态
 */
public enum FingerSignState {
    on, off
}
