package cn.org.bjca.sdk.core.v3.inner;

import android.app.Activity;

import cn.org.bjca.sdk.core.kit.YWXListener;

import java.util.List;

/**
 * Internal SDK entry points for firm, team and automatic signing, grant confirmation and stamp
 * drawing. Failures reach the listener as JSON strings.
 */
public interface InnerInterface {
    /**
     * 企业印章文件签名
     *
     * @param activity PDF签名必传
     * @param clientId 从中心申请
     * @param firmId   企业唯一标识(传企业Id)
     * @param paths    文件路径列表
     * @param listener 回调
     */
    void signWithFirmId(Activity activity, String clientId, String firmId, List<String> paths, YWXListener listener);

    /**
     * 团体印章文件签名
     * <p>
     * 团体自动签名、团体私章文件签名
     *
     * @param activity PDF签名必传
     * @param clientId 从中心申请
     * @param paths    文件地址
     * @param listener 回调
     */
    void signForTeam(Activity activity, String clientId, List<String> paths, YWXListener listener);


    /**
     * 企业自动签名
     *
     * @param activity PDF签名必传
     * @param clientId 从中心申请
     * @param firmId   企业唯一标识(传企业Id)
     * @param paths    文件地址
     * @param listener 回调
     */
    void signForSignAuto(Activity activity, String clientId, String firmId, String paths, YWXListener listener);


    /**
     * 结束授权文件签名 或 结束企业自动签名授权
     *
     * @param activity PDF签名必传
     * @param clientId 从中心申请
     * @param firmId   企业唯一标识(传企业Id)
     * @param userId   企业用户Id
     * @param listener 回调
     */
    void stopSignAuto(Activity activity, String clientId, String firmId, String userId, YWXListener listener);


    /**
     * 确认授权
     *
     * @param activity PDF签名必传
     * @param clientId 从中心申请
     * @param firmId   企业唯一标识(传企业Id)
     * @param scene    场景值
     * @param id       中心生成的授权码
     * @param listener 回调
     */
    void sureGrantSign(Activity activity, String clientId, String firmId, String scene, int id, YWXListener listener);

    /**
     * 签章绘制
     *
     * @param activity activity
     * @param clientId clientId
     * @param firmId   firmId
     * @param listener 回调
     */
    void drawStamp(Activity activity, String clientId, String firmId, YWXListener listener);

    /**
     * Sets the process-wide GlobalValue.hideSignLoading flag, not per-call state.
     */
    void setIsHideSignLoading(boolean hide);
}
