/*
 * Reads device facts on Android: a device identifier cached in shared storage, the Android ID, the
 * current process name, the subscriber ID, the model, the OS version, a location snapshot and the
 * Wi-Fi SSID. getDeviceId builds its value from getAndroidId and getAppProcessName when no IMEI
 * can be read, then caches it. getMobile and getLocation catch failures and fall back to "" or
 * zeros.
 */
package cn.org.bjca.signet.component.core.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.org.bjca.mssp.clientalg.util.CipherUtil;
import cn.org.bjca.signet.component.core.bean.params.LocationInfo;

import java.util.List;

/**
 * 类描述：获取设备信息
 */
public class DeviceInfoUtil {

    /**
     * @param context:上下文
     * @return 返回DEVICE ID，首次获取后缓存以便于读取
     */
    public static String getDeviceId(Context context) {

        String szImei = "";
        TelephonyManager TelephonyMgr = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

       // An empty cached value means the ID is computed now and saved. Later calls then return
       // that same stored value.
       String ID= ShareStoreUtil.getInfo(context, "DEVICEID");

        if("".equals(ID)){
            try {
                // A SecurityException, such as one caused by a missing phone-state permission, is
                // treated the same as having no IMEI.
                szImei = TelephonyMgr.getDeviceId();
            } catch (SecurityException e) {
                szImei = "";
            }
            if(StringUtil.isEmpty(szImei)){
                // 无IMEI时使用ANDROID_ID与进程名的哈希作为设备标识
                String devId=getAndroidId(context);
                String Applist=getAppProcessName(context);
                String mix=devId+Applist;
                // The fallback ID is the SHA-1 of the Android ID followed by the process name,
                // encoded as Base64: 20 bytes become 28 characters. getBytes uses the platform
                // default charset.
                byte[] IDbyte= CipherUtil.hash("sha1",mix.getBytes());
                ID=StringUtil.base64Encode(IDbyte);
            }else{
                ID= szImei;
            }
            ShareStoreUtil.setInfo(context,"DEVICEID",ID);
        }

        return ID;
    }

    /**
     * 功能描述：获取安卓设备ID
     * @Title: getAndroidId
     * @param context：上下文
     * @return 返回设备ID
     */
    public static String getAndroidId(Context context) {

        // ANDROID_ID is read through Settings.System with this context's content resolver.
        String ANDROID_ID = Settings.System.getString(context.getContentResolver(),Settings.System.ANDROID_ID);

        return ANDROID_ID;
    }

    /**
     * 功能描述：获取进程名
     * @Title: getAppProcessName
     * @param context：上下文
     * @return 返回进程名
     */
    public static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有应用
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        // The loop returns the name of the entry whose pid equals this process's pid. If none
        // matches, the method returns "".
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
            return info.processName;//返回进程名
        }
        return "";
    }

    /**
     * 功能描述：获取用户标识（IMSI）
     * @Title: getMobile
     * @param context：上下文
     * @return IMSI
     */
    public static String getMobile( Context context){
        String szImsi="";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // If reading the subscriber ID throws SecurityException, the method returns "".
            szImsi = telephonyManager.getSubscriberId();
        } catch (SecurityException e) {
            szImsi = "";
        }

        return szImsi;
    }

    /**
     * 功能描述： 获取手机型号
     * @Title: getName
     * @return java.lang.String
     */
    public static String getName(){
        // MODEL is a static field; the instance is created only to reach it.
        Build build=new Build();
        return build.MODEL;
    }

    /**
     * 功能描述： 获取系统版本
     * @Title: getOSVersion
     * @return java.lang.String 系统版本
     */
    public static String getOSVersion(){
        // For example, release "10" gives "Android 10".
        return "Android "+ Build.VERSION.RELEASE;
    }

    /**
     * 功能描述：获取经纬度、高度、时间
     * @Title: getLocation
     * @param context： 上下文
     * @return cn.org.bjca.signet.component.core.bean.params.LocationInfo
     */
    public static LocationInfo getLocation(Context context){
        LocationInfo locationinfo=new LocationInfo();
        double dbLo = 0;
        double dbLa = 0;
        double dbAl = 0;
        double dbTime = 0;
        // Every field is preset to zero, so any failure below still returns a complete object.
        locationinfo.setAltitude(dbAl);
        locationinfo.setLatitude(dbLa);
        locationinfo.setLongitude(dbLo);
        locationinfo.setTime(dbTime);
        Location location=null;
        try {
            GpsUtil util=new GpsUtil(context);

            location = util.getLocation();
            // Location updates are stopped as soon as the one fix has been read.
            util.removeUpdates();

            // A null location makes this line throw. The exception is caught below, which leaves
            // every field at zero.
            locationinfo.setLongitude(location.getLongitude());
            locationinfo.setLatitude(location.getLatitude());
            locationinfo.setAltitude(location.getAltitude());
            locationinfo.setTime(location.getTime());
        } catch (Exception e) {

        }
        return locationinfo;
    }

    /**
     * 功能描述：获取 WIFI SSID
     * @Title: getWifiSSID
     * @param context：上下文
     * @return WIFI SSID
     */
    public static String getWifiSSID( Context context){
        WifiManager wifiMgr=(WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo=wifiMgr.getConnectionInfo();

        // Returns the SSID string exactly as WifiInfo reports it for the current connection.
        return wifiInfo.getSSID();
    }
}
