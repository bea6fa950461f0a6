/*
 * Business level codes, stored as the strings "1" and "2" rather than as ints.
 */
package cn.org.bjca.mssp.server.protocol;

public class DataLevelConst
{

    /**
     * 一级业务
     */
    public static final String DATALEVEL1 = "1";

    /**
     * 二级业务
     */
    public static final String DATALEVEL2 = "2";
}
