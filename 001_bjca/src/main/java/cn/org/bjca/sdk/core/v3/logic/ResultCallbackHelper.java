/*
 * Stores one listener statically between a caller and a screen. send clears the field before
 * calling it, so a second send, or a send with no listener set, does nothing. setListener replaces
 * any listener not yet used.
 */
package cn.org.bjca.sdk.core.v3.logic;

import cn.org.bjca.sdk.core.kit.YWXListener;

/**
 * 保存页面操作的回调，结果只回调一次
 */
public class ResultCallbackHelper {

    private static YWXListener listener;

    public static void setListener(YWXListener listener) {
        ResultCallbackHelper.listener = listener;
    }

    public static void send(String json) {
        YWXListener current = listener;
        listener = null;
        if (current != null) {
            current.callback(json);
        }
    }
}
