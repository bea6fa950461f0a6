/*
 * Status strings for an enterprise mobile device, each equal to its field name; the same values as
 * DeviceStatusConst, without WAITING_LIVE_CHECK.
 */
package cn.org.bjca.mssp.server.protocol;

public class EnterpriseMobileDeviceStatusConst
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
}
