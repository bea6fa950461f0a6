/*
 * Holds a remembered PIN together with the time it was saved and how many days it stays usable,
 * and is stored as Gson JSON. The PIN is kept Base64-encoded in pinSafe and decoded lazily by
 * getPin. pinValid compares the age of saveTime, in whole hours, against keepDay days and deletes
 * both stored PIN entries once that window has passed. Transient fields are skipped by Gson.
 */
package cn.org.bjca.sdk.core.inner.bean;

import android.text.TextUtils;
import android.util.Base64;

import cn.org.bjca.sdk.core.manage.LocalDataManager;
import cn.org.bjca.sdk.core.utils.CommUtils;
import cn.org.bjca.sdk.core.utils.Logs;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

public class PinRememberBean implements Serializable {
    // 保存1天
    public final transient int DAY_ONE = 1;

    // 保存7天
    public final transient int DAY_SEVEN = 7;

    @Expose
    private static final long serialVersionUID = -1790695686836165932L;

    private final transient String timeFormat = "yyyy-MM-dd HH:mm:ss";

    /**
     * Formatted with timeFormat by saveTime(), and pinValid parses it back with the same pattern,
     * so a value in any other format makes pinValid return false.
     */
    private String saveTime;

    public String getPinSafe() {
        return pinSafe;
    }

    public void setPinSafe(String pinSafe) {
        this.pinSafe = pinSafe;
    }

    private String pin;
    private String pinSafe;

    private int keepDay = DAY_ONE;

    /**
     * A pin already present, for example one read from JSON, is returned as is. Otherwise pinSafe
     * is Base64-decoded with the platform charset and cached in pin.
     */
    public String getPin() {
        if (TextUtils.isEmpty(pin)) {
            byte[] bytes = Base64.decode(getPinSafe(),Base64.DEFAULT);
            pin = new String(bytes);
        }
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public void setKeepDay(int keepDay) {
        this.keepDay = keepDay;
    }

    public String getGson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public boolean pinValid() {
        if (TextUtils.isEmpty(getPin())) {
            return false;
        }

        long times;
        try {
            Date saveDate = CommUtils.getDate(timeFormat, getSaveTime());
            Date nowDate = new Date();
            times = nowDate.getTime() - saveDate.getTime();
        } catch (Exception e) {
            Logs.e("pinValid", e);
            return false;
        }

        // Integer division truncates. With keepDay 7 the window is 0 to 167 hours, so a PIN saved
        // 167h59m ago is still valid and one saved 168h ago is deleted. A negative age, from a
        // save time in the future, also deletes it.
        long hour = times / 1000 / 60 / 60;
        if (hour < keepDay * 24 && hour >= 0) {
            return true;
        } else {
            //超过保存的天数，则删除保存的PIN
            LocalDataManager.remove("savePin");
            LocalDataManager.remove("savePinSafe");
            return false;
        }
    }

    public void saveTime() {
        setSaveTime(CommUtils.getSysTime(timeFormat));
    }
}
