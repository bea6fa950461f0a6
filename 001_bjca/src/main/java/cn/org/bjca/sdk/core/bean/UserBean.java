/*
 * Holds a user's certificate status as returned by the service, plus values derived from it for
 * the caller. setValues maps the response status through ErrorCode. Only when success() sees "0"
 * does it copy dates, identity and the reminder threshold from the DataBean and check on the
 * device whether a stamp exists. apartDaysForCertUpdate then uses the copied end time and server
 * time to count whole days left, and toJson serializes the bean through JsonUtils.
 */
package cn.org.bjca.sdk.core.bean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.inner.bean.DataBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.values.ErrorCode;
import cn.org.bjca.sdk.core.inner.values.GlobalValue;
import cn.org.bjca.sdk.core.manage.StampChecker;
import cn.org.bjca.sdk.core.utils.CommUtils;
import cn.org.bjca.sdk.core.utils.JsonUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Tips:用户实体
 */

public class UserBean implements Serializable {

    /**
     * Tips:状态
     */
    private String status;
    /**
     * Tips:消息
     */
    private String message;
    /**
     * Tips:用户ID
     */
    private String openId;
    /**
     * Tips:用户名称
     */
    private String userName;
    /**
     * Tips:证书开始时间
     */
    private String startTime;
    /**
     * Tips:证书结束时间
     */
    private String endTime;
    /**
     * Tips:当前系统时间
     */
    private String nowTime;

    /**
     * Tips:是否存在印章
     */
    private boolean existsStamp;

    /**
     * Tips:是否存在印章
     */
    @Deprecated
    private boolean hasStamp;

    /**
     * Tips:设备是否符合规则
     */
    private boolean deviceFit;
    /**
     * 证书升级提醒天数
     */
    private int certUpdateTipDay = 30;
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public String getOpenId() {
        return openId;
    }
    public void setOpenId(String openId) {
        this.openId = openId;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getStartTime() {
        return startTime;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public String getEndTime() {
        return endTime;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public String getNowTime() {
        return nowTime;
    }
    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }
    public boolean isExistsStamp() {
        return existsStamp;
    }
    public void setExistsStamp(boolean existsStamp) {
        this.existsStamp = existsStamp;
    }
    /**
     * setValues keeps this flag equal to existsStamp; the setters can set the two apart.
     */
    @Deprecated
    public boolean isHasStamp() {
        return hasStamp;
    }
    @Deprecated
    public void setHasStamp(boolean hasStamp) {
        this.hasStamp = hasStamp;
    }
    /**
     * Stays 30 unless setValues succeeds or the setter is called.
     */
    public int getCertUpdateTipDay() {
        return certUpdateTipDay;
    }

    public void setCertUpdateTipDay(int certUpdateTipDay) {
        this.certUpdateTipDay = certUpdateTipDay;
    }

    /**
     * 将业务实体赋值到对应字段
     *
     * @param netBean netBean
     * @return UserBean
     */
    public UserBean setValues(NetBean netBean) {

        // A null response leaves every field untouched and still returns this, so calls can be
        // chained.
        if (null == netBean) {
            return this;
        }
        // status holds the code from ErrorCode, not the raw response status, and success() tests
        // that mapped value.
        setStatus(ErrorCode.getErrorCode(netBean.getStatus()));
        setMessage(netBean.getMessage());

        if (success()) {
            // The cast assumes the data of a successful response is a DataBean. On failure the
            // data is not read, so the date and identity fields keep their earlier values.
            DataBean dataBean = (DataBean) netBean.getData();
            startTime = dataBean.getStartDate();
            endTime = dataBean.getEndDate();
            nowTime = dataBean.getNowDate();
            openId = dataBean.getOpenId();
            userName = dataBean.getName();
            // The stamp flag comes from a check on the device through the global context, not from
            // the response.
            existsStamp = StampChecker.checkStamp(GlobalValue.getInstance().getContext());
            hasStamp = existsStamp;
            certUpdateTipDay = dataBean.getCertUpdateTipDay();
        }

        return this;
    }

    /**
     * 解析成功
     *
     * @return true：成功，false：失败
     */
    public boolean success() {
        // TextUtils.equals accepts null, so a bean whose status was never set reports false.
        return TextUtils.equals(status, "0");
    }

    /**
     * 将当前实体转成Json
     *
     * @return Json
     */
    public String toJson() {
        return JsonUtils.getJsonFromObject(this);
    }


    /**
     * Tips:设备是否符合标准
     *
     * @return deviceFit
     */
    public boolean isDeviceFit() {
        return deviceFit;
    }

    /**
     * Tips:设置设备是否符合标准
     *
     * @param deviceFit deviceFit
     */
    public void setDeviceFit(boolean deviceFit) {
        this.deviceFit = deviceFit;
    }

    /**
     * 证书到期时间减去证书服务器当前时间
     *
     * @return int
     */
    @NonNull
    public int apartDaysForCertUpdate() {
        long apartDays = 0;
        try {
            // Each time string may use a different pattern, so CommUtils.getDateFormat picks the
            // format for each value before it is parsed.
            String endDateFormat = CommUtils.getDateFormat(endTime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(endDateFormat);
            Calendar calendar = Calendar.getInstance();

            //得到自己证书结束时间
            calendar.setTime(simpleDateFormat.parse(endTime));
            long end = calendar.getTimeInMillis();

            //得到证书服务器当前时间
            String nowDateFormat = CommUtils.getDateFormat(nowTime);
            simpleDateFormat = new SimpleDateFormat(nowDateFormat);
            calendar.setTime(simpleDateFormat.parse(nowTime));
            long now = calendar.getTimeInMillis();

            // Milliseconds are divided by 86,400,000 using integer division, which truncates
            // toward zero. An end 36 hours after now gives 1, and an end 36 hours before now gives
            // -1, so an expired certificate yields a negative count.
            Long apartDaysLong = (end - now) / (1000 * 60 * 60 * 24);
            apartDays = apartDaysLong.longValue();
        } catch (ParseException e) {
            // If either time fails to parse, apartDays stays 0, the same result as a certificate
            // ending today.
            e.printStackTrace();
        }

        // The day count is narrowed from long to int.
        return (int) apartDays;
    }
}
