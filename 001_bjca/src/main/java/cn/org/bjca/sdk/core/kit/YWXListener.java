/*
 * Single-method callback that receives every result as a JSON string.
 */
package cn.org.bjca.sdk.core.kit;

/**
 * 结果回调，结果为Json字符串
 */
public interface YWXListener {
    void callback(String json);
}
