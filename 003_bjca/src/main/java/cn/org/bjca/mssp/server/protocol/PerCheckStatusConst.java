/*
 * Lists four outcome codes: nothing to do, revoke other certificates, overwrite the old device, or
 * overwrite a device from a changed phone. Each value equals its field name.
 */
package cn.org.bjca.mssp.server.protocol;

public class PerCheckStatusConst {
    /**
     * 不需要处理
     */
    public static String NOTHING_TO_DO = "NOTHING_TO_DO";
    /**
     * 吊销其他证书
     */
    public static String DROP_OTHER_DEVICE = "DROP_OTHER_DEVICE";
    /**
     * 覆盖老设备
     */
    public static String COVER_OLD_DEVICE = "COVER_OLD_DEVICE";
    /**
     * 覆盖换过的手机
     */
    public static String COVER_OTHER_MOBILE_DEVICE = "COVER_OTHER_MOBILE_DEVICE";
}
