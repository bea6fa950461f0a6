package cn.org.bjca.wsecx.interfaces;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 蓝牙设备接口<br>
 */
public interface BJCABLEWirelessInterface {

	/**
	 * 注册监听蓝牙设备的插拔事件
	 *
	 * @param context 上下文
	 * @param listener 蓝牙广播监听类{@link BluetoothKeyListener}
	 */
	void register(Context context, BluetoothKeyListener listener);

	/**
     * 扫描设旁蓝牙备列表<br>
     * 扫描蓝牙期间请勿暂停线程
     * @return {@code List<Map<String,String>>}<br>
     * key:DEVICE_NAME 值:key的友好名称 <br>
     * key:DEVICE_ADDRESS 值:设备硬件ID <br>
     * */
    public List<Map<String, String>> findDevices();

    /**
     * 连接蓝牙设备
     *
     * @param deviceAddress 从findDevices中获取<br/>
     * @param connectPassword
     *            设置蓝牙秘钥的设备不能为空,并且必须有6位<br/>
     * @return 成功则返回{@link BJCAWirelessInterface#SUCESS}不成功需获取错误信息{@link BJCAWirelessInterface#getDeviceInfo(int)}
     *     <li>{@link BJCAWirelessInfo.ErrorInfo#KEY_CONNECTING_EXCEPTION} 重新接入
     *     <li>{@link BJCAWirelessInfo.ErrorInfo#UNBINDER_EXCEPTION} 与设备解绑
     *     <li>{@link BJCAWirelessInfo.ErrorInfo#KEY_CONNECT_PASSWORD_EXCEPTION} 蓝牙密码错误
     */
    int connectDevice(String deviceAddress, String connectPassword);

    /**
     * 断开蓝牙设备<br/>
     * 断开后释放与连接蓝牙服务的绑定<br/>
     * 释放后需要重新findDevices连接绑定设备<br/>
     *
     * @return 断开成功返回true<br/>
     */
    boolean disconnectDevice();

    /**
     * 判断是否设备已插入，不用连接设备即可判断设备当前状态
     *
     * @return 存在返回true否则false
     */
    boolean isConnect();

}
