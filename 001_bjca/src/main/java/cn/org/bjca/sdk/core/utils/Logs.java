/*
 * Sends error messages, with or without a throwable, to the Android log under the one fixed tag
 * held in TAG.
 */
package cn.org.bjca.sdk.core.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class Logs {

    private static final String TAG = "YWX";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
