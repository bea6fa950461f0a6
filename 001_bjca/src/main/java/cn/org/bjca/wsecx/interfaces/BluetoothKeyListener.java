package cn.org.bjca.wsecx.interfaces;

/**
 * 蓝牙密钥连接，移除，连接失败监听器
 */
public interface BluetoothKeyListener {

    /**
     * 密钥连接成功 <br>
     *
     * @param deviceName 设备名称
     * @param deviceAddress 设备地址
     */
    void onKeyConnected(String deviceName, String deviceAddress);

    /**
     * 密钥待连接 <br>
     *
     * @param deviceName 设备名称
     * @param deviceAddress 设备地址
     */
    void onKeyOpen(String deviceName, String deviceAddress);


    /**
     * 密钥连接失败<br>
     *
     * @param deviceName 设备名称
     * @param deviceAddress 设备地址
     */
    void onKeyConnectFail(String deviceName, String deviceAddress);
    /**
     * 密钥已移除<br>
     *
     * @param deviceName 设备名称
     * @param deviceAddress 设备地址
     */
    void onKeyDisConnected(String deviceName, String deviceAddress);


}
