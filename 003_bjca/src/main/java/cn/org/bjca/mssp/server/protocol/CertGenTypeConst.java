/*
 * Names of the four certificate generation modes as string constants; each value equals its field
 * name, so it can be compared or logged as is.
 */
package cn.org.bjca.mssp.server.protocol;

public class CertGenTypeConst
{

    /**
     * 服务器与终端协同生成证书
     */
    public static final String COORDINATION = "COORDINATION";

    /**
     * 服务器直接生成证书
     */
    public static final String SOFT_CERT = "SOFT_CERT";

    /**
     * 服务器生成身份信息，并下载到第三方硬件设备（Usb key）
     */
    public static final String EXTERNAL_DEVICE = "EXTERNAL_DEVICE";

    /**
     * 服务器直接授权证书
     */
    public static final String AUTHORIZE = "AUTHORIZE";
}
