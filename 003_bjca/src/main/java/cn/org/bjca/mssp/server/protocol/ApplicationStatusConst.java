/*
 * Application status codes: active and locked are the numeric strings "1" and "2", while deleted
 * is the word itself.
 */
package cn.org.bjca.mssp.server.protocol;

public class ApplicationStatusConst
{
    /**
     * 激活
     */
    public static final String ACTIVED = "1";

    /**
     * 封存 临时锁定状态
     */
    public static final String LOCKED = "2";

    /**
     * 删除
     */
    public static final String DELETED = "DELETED";
}
