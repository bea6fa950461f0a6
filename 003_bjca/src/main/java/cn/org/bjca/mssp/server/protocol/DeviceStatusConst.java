/*
 * Device status strings, each equal to its field name; the set matches
 * EnterpriseMobileDeviceStatusConst plus WAITING_LIVE_CHECK, so shared states compare equal across
 * both classes.
 */
package cn.org.bjca.mssp.server.protocol;

public class DeviceStatusConst
{

    /**
     * 只标识状态，不作为有效状态
     */
    public static final String OTP_AUTH = "OTP_AUTH";

    /**
     * 激活
     */
    public static final String ACTIVED = "ACTIVED";

    /**
     * 封存 临时锁定状态
     */
    public static final String LOCKED = "LOCKED";

    /**
     * 第一次验证
     */
    public static final String UNAUTH = "UNAUTH";

    /**
     * 废止
     */
    public static final String DELETED = "DELETED";

    /**
     * 等待活体检测通过状态
     */
    public static final String WAITING_LIVE_CHECK = "WAITING_LIVE_CHECK";
}
