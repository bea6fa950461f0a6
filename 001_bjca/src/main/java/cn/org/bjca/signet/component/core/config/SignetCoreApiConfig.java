/*
 * Holds static lookup tables, filled once when the class loads, plus a one-time seed setup. The
 * maps tie permission request codes to Android permission names and to user prompts, exception
 * codes to messages, and server error codes to client codes. noNetReqSet lists the request codes
 * that are marked as not needing a network. init writes SEED_RANDOM into shared storage only when
 * the stored value is empty.
 */
package cn.org.bjca.signet.component.core.config;

import android.Manifest;
import android.content.Context;

import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.CalculateUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * signet组件配置
 */
public class SignetCoreApiConfig {

    /**权限请求码与权限*/
    public static Map<Integer, String> signetPermissionInfoMap = new HashMap<Integer, String>();
    /**权限请求码与提示信息*/
    public static Map<Integer, String> signetPermissionMap = new HashMap<Integer, String>();
    /**异常码与异常信息*/
    public static Map<Integer, String> signetExceptionMap = new HashMap<Integer, String>();
    /**服务端错误码与客户端错误码*/
    public static Map<String, String> servClientErrCodeMap = new HashMap<String, String>();
    /**不需要网络的请求*/
    public static Set<Integer> noNetReqSet = new HashSet<Integer>();

    static {
        // Each permission request code is a key in both permission maps, so the permission name
        // and its prompt are found with the same code.
        signetPermissionInfoMap.put(CoreConstsInterface.PermissionConst.REQ_PERMISSION_PHONE_STATE, Manifest.permission.READ_PHONE_STATE);
        signetPermissionInfoMap.put(CoreConstsInterface.PermissionConst.REQ_PERMISSION_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signetPermissionMap.put(CoreConstsInterface.PermissionConst.REQ_PERMISSION_PHONE_STATE, "请在设置中开启读取手机状态权限");
        signetPermissionMap.put(CoreConstsInterface.PermissionConst.REQ_PERMISSION_STORAGE, "请在设置中开启存储权限");
        signetExceptionMap.put(CoreConstsInterface.ExceptionCodeConsts.EXCODE_UNKNOWN_EXCEPTION, "未知异常");
        signetExceptionMap.put(CoreConstsInterface.ExceptionCodeConsts.EXCODE_NET_ERROR, "网络不可用，请检查网络设置");
        signetExceptionMap.put(CoreConstsInterface.ExceptionCodeConsts.EXCODE_NO_TRUST_CERTS, "根证书不存在");
        // Only these three request codes are put in the set; any other code is absent from it.
        noNetReqSet.add(CoreConstsInterface.RequestCodeConsts.REQ_SELF_REG_GET_OCR);
        noNetReqSet.add(CoreConstsInterface.RequestCodeConsts.RESQ_REQ_OFFLINE_SINGLESIGN);
        noNetReqSet.add(CoreConstsInterface.RequestCodeConsts.RESQ_LIVECHECK_ONLY);
    }

    public static void init(Context context) throws SignetApiException {
        // Checking first keeps an existing seed, so a second init call leaves the stored value
        // unchanged. generateRandom(32) runs only when StringUtil.isEmpty accepts the stored
        // value.
        if (StringUtil.isEmpty(ShareStoreUtil.getInfo(context, "SEED_RANDOM"))) {
            ShareStoreUtil.setInfo(context, "SEED_RANDOM", CalculateUtil.generateRandom(32));
        }
    }
}
