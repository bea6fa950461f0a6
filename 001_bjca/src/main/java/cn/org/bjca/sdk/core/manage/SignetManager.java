/*
 * Wraps the Signet SDK and the security engine for certificate lookups, reading the user id from a
 * certificate, and fingerprint-signing settings. Each operation builds its SDK instance from the
 * appId and msspId kept in LocalDataManager, so those values must already be stored. Fingerprint
 * changes are checked against the fingerPrintOn flag in LocalDataManager, which is updated only
 * when Signet reports success. Every fingerprint request sends exactly one JSON result to the
 * listener. The file also maps ID card type codes to IdCardType values.
 */
package cn.org.bjca.sdk.core.manage;

import android.content.Context;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.FingerSignState;
import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.values.ErrorCode;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.Logs;
import cn.org.bjca.sdk.core.values.DoctorUrl;
import cn.org.bjca.signet.component.core.activity.SignetCoreApi;
import cn.org.bjca.signet.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.component.core.callback.SetFingerCallBack;
import cn.org.bjca.signet.component.core.enums.CertType;
import cn.org.bjca.signet.component.core.enums.IdCardType;
import cn.org.bjca.signet.component.core.enums.SetFingerOperType;
import cn.org.bjca.signet.sdk.SignetSDKInstance;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.WSecurityEnginePackage;

import java.util.Map;

//Signet组件相关操作的封装
public class SignetManager {

    /**
     * Builds the instance on every call from the stored appId and the Xby URL taken from
     * DoctorUrl.
     */
    public static SignetSDKInstance getSignetInstance(Context context) {
        String appId = LocalDataManager.getString("appId");
        String url = DoctorUrl.getInstance(context.getApplicationContext()).getXbyUrl();
        SignetSDKInstance signetInstance = SignetSDKInstance.getInstance(context.getApplicationContext(),appId, url);
        return signetInstance;
    }

    public static String getCert(Context context){
        // Defaults to the stored msspId and the RSA signing certificate.
        return getCert(context, getMsspId(context), CertType.RSA_SIGN_CERT);
    }

    public static String getCert(Context context,String msspId,CertType certType) {
        // With no msspId there is nothing to look up, so no SDK call is made.
        if (TextUtils.isEmpty(msspId)){
            return null;
        }

        String cert = null;
        //获取证书
        SignetSDKInstance signetInstance = SignetManager.getSignetInstance(context);
        try {
            // Fetches every certificate for the account, then picks the one under the requested
            // CertType key.
            Map<?, ?> map = signetInstance.getUserCert(context, msspId, CertType.ALL_CERT);
            cert = (String) map.get(certType);
            if (TextUtils.isEmpty(cert)) {
                // The Error is only created to carry the msspId and certificate into the log. It
                // is never thrown.
                final Error e = new Error("msspId = " + msspId + "\n  cert = " + cert);
                Logs.e("获取证书失败",e);
            }
        } catch (RuntimeException e) {
            Logs.e("获取证书失败",e);
        }
        // Null when the lookup threw a RuntimeException or the requested type was missing from the
        // map.
        return cert;
    }

    public static String getOpenIdByCert(Context context,String cert){
        // The engine is started before the empty check, so it runs even for an empty certificate.
        WSecurityEnginePackage.init(context.getApplicationContext());
        String userId = null;
        String OID = "2.16.840.1.113732.2";
        if (TextUtils.isEmpty(cert)) {
            return null;
        }
        try {
            // Reads the certificate extension stored under this OID as raw bytes.
            final byte[] idBytes = WSecurityEnginePackage.getConstainer().loadWSecXAppInterface().getExtCertInfo(cert, OID);
            if (idBytes != null) {
                // The bytes are decoded with the platform charset, and the part before the first
                // "&&" is kept. For example, "u123&&x" gives "u123", and text with no "&&" is
                // returned whole.
                userId = new String(idBytes);
                final String[] items = userId.split("&&");
                userId = items[0];
            }
        } catch (WSecurityEngineException e) {
            // On an engine error the result stays null.
            Logs.e("获取证书OpenID（用户唯一标识符）异常", e);
        }
        return userId;
    }

    public static String getCertName(Context context) {
        return getCertName(context, getMsspId(context));
    }

    private static String getCertName(Context context,String msspId) {
        //获取委托证书名称
        SignetSDKInstance signetInstance = SignetManager.getSignetInstance(context);
        // Returns null when the msspId is not in the SDK's user list.
        Map<?, ?> namemap = signetInstance.getUserList(context);
        String certName = (String) namemap.get(msspId);
        return certName;
    }

    private static String getMsspId(Context context){
        return LocalDataManager.getString("msspId");
    }

    private static void enableFingerSign(Context context, final YWXListener mListener) {
        String msspId = getMsspId(context);
        SetFingerCallBack setFingerCallBack = new SetFingerCallBack(context, msspId, SetFingerOperType.ENABLE_FINGER) {
            @Override
            public void onSetFingerResult(SignetBaseResult result) {
                // Only this exact success code sets the stored flag to true. The listener is
                // called on every result, with the code mapped through ErrorCode.
                if (TextUtils.equals(result.getErrCode(), "0x00000000")) {
                    LocalDataManager.save("fingerSignOn", true);
                }
                ResultBean resultBean = new ResultBean(ErrorCode.getErrorCode(result.getErrCode()), result.getErrMsg());
                mListener.callback(resultBean.toJson());
            }
        };
        SignetCoreApi.useCoreFunc(setFingerCallBack);
    }

    private static void disableFingerSign(Context context, final YWXListener mListener) {
        String msspId = getMsspId(context);
        SetFingerCallBack setFingerCallBack = new SetFingerCallBack(context, msspId, SetFingerOperType.DISABLE_FINGER) {
            @Override
            public void onSetFingerResult(SignetBaseResult result) {
                // Mirrors enableFingerSign, but success stores false.
                if (TextUtils.equals(result.getErrCode(), "0x00000000")) {
                    LocalDataManager.save("fingerSignOn", false);
                }
                ResultBean resultBean = new ResultBean(ErrorCode.getErrorCode(result.getErrCode()), result.getErrMsg());
                mListener.callback(resultBean.toJson());
            }
        };
        SignetCoreApi.useCoreFunc(setFingerCallBack);
    }


    //设置指纹签名的开关
    public static void alterFingerSignState(Context context, FingerSignState aState, final YWXListener mListener) {
        // Compares the request with the stored flag. Asking for the current state replies 1011
        // (already on) or 1012 (already off) without calling Signet.
        FingerSignState current = getFingerSignState();
        if (current == aState) {
            if (aState == FingerSignState.on) {
                ResultBean resultBean = new ResultBean("1011", "指纹签名已经开启，请勿重复操作");
                mListener.callback(resultBean.toJson());
            } else {
                ResultBean resultBean = new ResultBean("1012", "指纹签名已经关闭，请勿重复操作");
                mListener.callback(resultBean.toJson());
            }
        } else {
            if (aState == FingerSignState.on) {
                //开启指纹签名
                enableFingerSign(context, mListener);
            } else {
                //关闭指纹签名
                disableFingerSign(context, mListener);
            }
        }
    }

    //当前是否开启了指纹签名功能
    public static FingerSignState getFingerSignState() {
        // A missing flag, or no store before init, reads as off.
        boolean on = LocalDataManager.getBoolean("fingerSignOn");
        if (on) {
            return FingerSignState.on;
        } else {
            return FingerSignState.off;
        }
    }

    /**
     * Matching is case-sensitive. Empty or unknown codes fall back to SF, so "sf" gives SF through
     * the default branch while "HK" gives HK.
     */
    public static IdCardType getCertCardTypeByStr(String idCardTypeStr ) {
        if (TextUtils.isEmpty(idCardTypeStr)) {
            return IdCardType.SF;
        }

        IdCardType result;
        switch (idCardTypeStr) {
            case "SF":
                result = IdCardType.SF;
                break;
            case "XJ":
                result = IdCardType.XJ;
                break;
            case "HZ":
                result = IdCardType.HZ;
                break;
            case "GA":
                result = IdCardType.GA;
                break;
            case "SG":
                result = IdCardType.SG;
                break;
            case "SB":
                result = IdCardType.SB;
                break;
            case "JL":
                result = IdCardType.JL;
                break;
            case "WZ":
                result = IdCardType.WZ;
                break;
            case "JI":
                result = IdCardType.JI;
                break;
            case "HK":
                result = IdCardType.HK;
                break;
            case "JG":
                result = IdCardType.JG;
                break;
            default:
                result = IdCardType.SF;
                break;
        }
        return result;
    }
}
