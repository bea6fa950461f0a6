/*
 * Two markers for the form of the data a user signs; each value equals its field name.
 */
package cn.org.bjca.mssp.server.protocol;

public class DataTypeConst
{

    /**
     * 用户待签名数据类型为明文
     */
    public static final String CLEAR_DATA = "CLEAR_DATA";

    /**
     * 用户待签名数据类型为hash值
     */
    public static final String HASH_DATA = "HASH_DATA";
}
