/*
 * Switches the shared ErrorHint message strings between English and Chinese: setLanguage
 * overwrites six static fields, so every later reader of ErrorHint sees that language until the
 * next call.
 */
package cn.org.bjca.sdk.core.v3.util;

import cn.org.bjca.sdk.core.inner.values.ErrorHint;

/**
 * 提示语言："en"为英文，其它为中文
 */
public class LanguageUtil {

    public static void setLanguage(String language) {
        // The match ignores case and is called on the literal, so "EN" also selects English, and
        // null or any other value selects Chinese without throwing.
        boolean en = "en".equalsIgnoreCase(language);
        ErrorHint.CERT_NOT_EXISTS = en ? "No local certificate, please download it first" : "不存在本地证书，请先下载证书";
        ErrorHint.PARAMS_NULL = en ? "Parameters must not be empty" : "参数不能为空";
        ErrorHint.SUCCESS = en ? "Success" : "操作成功";
        ErrorHint.NETWORK_ERROR = en ? "Network failure!" : "网络加载失败！";
        ErrorHint.USER_SIGN_CANCEL = en ? "Cancelled" : "操作取消";
        ErrorHint.PHONE_ERROR = en ? "Invalid phone number" : "手机号格式不正确";
    }
}
