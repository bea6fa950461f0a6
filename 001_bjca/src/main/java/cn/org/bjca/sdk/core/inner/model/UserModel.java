/*
 * Static helpers for the user identity and certificate stored on the device. getUserInfo and
 * getCertInfo ask CertCleaner whether a local certificate exists. If one does, they send a GET
 * with userId, the encoded openId and clientId; if not, they call back at once with
 * CERT_NOT_EXISTS_LOCAL. The other methods read userId and msspId from LocalDataManager and the
 * certificate from SignetManager. init must run first, because getCert and getOpenId(String) use
 * the stored weak context. clearLocalCert wipes all local data and the device id, but only when
 * existsCert finds all three values present.
 */
package cn.org.bjca.sdk.core.inner.model;

import android.content.Context;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.codec.StringCodec;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.values.ErrorCode;
import cn.org.bjca.sdk.core.manage.CertCleaner;
import cn.org.bjca.sdk.core.manage.LocalDataManager;
import cn.org.bjca.sdk.core.manage.SignetManager;
import cn.org.bjca.sdk.core.utils.DeviceUtil;
import cn.org.bjca.sdk.core.utils.network.NetManage;
import cn.org.bjca.sdk.core.values.DoctorUrl;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 这里对一些用户信息进行了封装
 */
public class UserModel {
    /**
     * Weak, so a passed-in Activity can be collected. After that, get() returns null and that null
     * is passed on to SignetManager.
     */
    private static WeakReference<Context> mWeakContext;

    public static void init(Context context) {
        mWeakContext = new WeakReference<>(context);
    }

    /**
     * The result arrives only through net: from the server response when a certificate exists,
     * otherwise right away with status CERT_NOT_EXISTS_LOCAL.
     */
    public static void getUserInfo(Context context, String clientId, INet net) {
        Map<String, String> map = new HashMap<>();
        CertCleaner certCleaner = CertCleaner.getInstance(context);
        boolean existsCert = certCleaner.hasCert();
        if (existsCert) {
            String userInfo = DoctorUrl.getInstance(context).getUserInfo();
            String userId = LocalDataManager.getString("userId");
            map.put("userId", userId);
            map.put("openId", getOpenId());
            map.put("clientId", clientId);
            NetManage.get(userInfo, map, net);
        } else {
            NetBean netBean = new NetBean();
            netBean.setStatus(ErrorCode.CERT_NOT_EXISTS_LOCAL);
            netBean.setMessage("证书不存在");
            net.callback(netBean);
        }
    }

    /**
     * Same flow as getUserInfo, but against the certificate-info URL.
     */
    public static void getCertInfo(Context context, String clientId, INet net) {
        Map<String, String> map = new HashMap<>();
        CertCleaner certCleaner = CertCleaner.getInstance(context);
        boolean existsCert = certCleaner.hasCert();
        if (existsCert) {
            String certInfo = DoctorUrl.getInstance(context).getCertInfo();
            String userId = LocalDataManager.getString("userId");
            map.put("userId", userId);
            map.put("openId", getOpenId());
            map.put("clientId", clientId);
            NetManage.get(certInfo, map, net);
        } else {
            NetBean netBean = new NetBean();
            netBean.setStatus(ErrorCode.CERT_NOT_EXISTS_LOCAL);
            netBean.setMessage("证书不存在");
            net.callback(netBean);
        }
    }

    /**
     * Encodes the stored userId with StringCodec. This is the openId sent in requests here and in
     * StampModel and LogModel.
     */
    public static String getOpenId() {
        String userId = getUserId();
        return StringCodec.encode(userId);
    }

    /**
     * Derives the openId from the given certificate instead of from stored data.
     */
    public static String getOpenId(String cert) {
        return SignetManager.getOpenIdByCert(mWeakContext.get(), cert);
    }

    public static String getUserId() {
        return LocalDataManager.getString("userId");
    }

    public static String getMsspId() {
        return LocalDataManager.getString("msspId");
    }

    public static String getCert() {
        return SignetManager.getCert(mWeakContext.get());
    }

    /**
     * All three values must be non-empty. For example, a stored userId with no msspId counts as no
     * certificate. getUserInfo and getCertInfo use CertCleaner.hasCert instead of this check.
     */
    public static boolean existsCert() {
        String userId = getUserId();
        String msspId = getMsspId();
        String cert = getCert();
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(msspId) && !TextUtils.isEmpty(cert);
    }

    public static boolean clearLocalCert() {
        // 1.判断本地证书是否存在，不存在直接返回false。
        if (!existsCert()) return false;
        // 2.证书存在，清空本地保存数据，返回true。
        LocalDataManager.clear();
        // Removes the device id together with the rest of the stored data.
        DeviceUtil.clearDeviceId();
        return true;
    }
}
