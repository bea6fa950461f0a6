/*
 * Logs network exceptions through Logs, prefixing the URL and, in the three-argument form, the
 * request content on a new line.
 */
package cn.org.bjca.sdk.core.utils.network;

import cn.org.bjca.sdk.core.utils.Logs;

/**
 * 网络异常日志
 */
class NetLogUtls {

    static void e(String url, Exception e) {
        Logs.e("url:" + url, e);
    }

    static void e(String url, String content, Exception e) {
        Logs.e("url:" + url + "\ncontent:" + content, e);
    }
}
