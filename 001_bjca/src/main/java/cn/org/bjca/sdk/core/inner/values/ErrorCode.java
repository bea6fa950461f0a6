/*
 * String result codes returned to SDK callers. They cover local checks (1xxx), network and QR
 * failures (2xxx), cancel, and server codes of the form "NNNxNNN". getErrorCode maps a few outside
 * codes onto these: CERT_ERROR_BAC becomes CERT_ERROR, and the two SignetCode values become CANCEL
 * and SUCCESS. Any other input, null included, is returned unchanged. getErrorCodeList collects
 * every public String constant of the class by reflection once and caches the list.
 */
package cn.org.bjca.sdk.core.inner.values;

import android.text.TextUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class ErrorCode implements Serializable {

    /**
     * Cached result of getErrorCodeList. It is null until the first call and is never rebuilt
     * afterwards.
     */
    protected static List<String> mErrorCodeList;

    public final static String SUCCESS = "0";
    public final static String CANCEL = "3000";
    public final static String ERROR_NET = "2001";
    public final static String QR_VERIFY_ERROR = "2002";

    public final static String CERT_NOT_EXISTS_LOCAL = "1001";//本地不存在证书
    public final static String SIGN_NOT_STAMP = "1002";//未设置签名
    public final static String PARAMS_NULL = "1003";//参数为null
    public final static String PERMISSION_REFUSE = "1004";//缺少必要权限
    public final static String PHONE_ERROR = "1009";//手机号格式错误

    public final static String BATCH_COUNT_ERROR = "1006";//批量签名数量不合法

    public final static String CERT_UPDATE_TIME_NOT_ALLOW = "1007";//当前时间不在证书升级窗口内

    public final static String FINGER_SIGN_STATE_ON = "1011";//指纹签名状态已开启
    public final static String FINGER_SIGN_STATE_OFF = "1012";//指纹签名状态已关闭
    public final static String PIN_KEEP_DAY_ERROR = "1008";//免密开启时间范围非法

    public final static String ERROR_INNER = "007x001";

    public final static String USER_NOT_IN_CLIENT = "002x065";//用户不在机构内
    public final static String DATA_NOT_EXISTS = "003x081";//签名数据不存在
    public final static String DATA_STATE_ERROR = "003x070";//数据信息非待签状态
    public final static String DATA_NOT_SELF = "003x072";//不能对本人的数据进行签名
    public final static String CERT_NOT_EXISTS = "004x007";//证书不存在
    public final static String CERT_ERROR = "004x001";//证书错误
    public final static String CERT_ERROR_BAC = "004x021";//证书错误
    public final static String CERT_BE_OTHER = "002x039";//证书已被别人绑定
    public final static String CERT_BE_STOP = "004x009";//证书已吊销
    public final static String CERT_BE_CANCEL = "002x033";//证书已被注销
    public final static String CLIENT_CERT_SERVER_NOT_ENOUGH = "002x064";//客户证书服务信息不足
    public final static String CERT_INVALID = "004x030";//证书未到有效期
    public final static String SERVER_OUT_NUMBER = "005x017";//签名服务用完

    /**
     * For example, "0x11000001" (SignetCode.CANCEL) returns "3000", "004x021" returns "004x001",
     * and "1001" comes back as "1001". None of the constants is null, so a null input matches no
     * branch and is returned as null.
     */
    public static String getErrorCode(String msgCode) {
        String dealErrorCode = msgCode;
        if (TextUtils.equals(msgCode,CERT_ERROR_BAC)){
            dealErrorCode = CERT_ERROR;
        }else if (TextUtils.equals(msgCode,SignetCode.CANCEL)){
            dealErrorCode = CANCEL;
        }else if (TextUtils.equals(msgCode,SignetCode.SUCCESS)){
            dealErrorCode = SUCCESS;
        }
        return dealErrorCode;
    }


    /**
     * Synchronized, so two first callers cannot both build the list. getFields returns only public
     * fields, so the protected list field is skipped, and the instanceof check keeps only String
     * values. The order of entries follows getFields.
     */
    protected synchronized static List getErrorCodeList() {
        if (mErrorCodeList == null) {
            mErrorCodeList = new ArrayList<>();
            Field[] fields = ErrorCode.class.getFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                try {
                    // Reading a static field ignores the object argument, so passing the Class
                    // object works.
                    Object o = field.get(ErrorCode.class);
                    if (o instanceof String) {
                        String code = (String) o;
                        mErrorCodeList.add(code);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return mErrorCodeList;
    }


}
