/*
 * String constants naming a device's key algorithm, either RSA or SM2.
 */
package cn.org.bjca.mssp.server.protocol;

public class AlgoPolicyConst
{
    /**
     * 该设备为RSA设备
     */
    public static final String RSA = "RSA";

    /**
     * 该设备为SM2设备
     */
    public static final String SM2 = "SM2";
}
