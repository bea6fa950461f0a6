/*
 * Serializable set of a certificate holder's details and validity times, copied from a DataBean.
 * The constructor takes only six display fields, so the rest of the network payload is not carried
 * along. Values are kept as the strings received.
 */
package cn.org.bjca.sdk.core.inner.bean;

import java.io.Serializable;

/**
 * 证书详情
 */
public class CertBean implements Serializable {

    private String name;
    private String sex;
    private String idTypeDes;
    private String unit;
    /**
     * Kept as strings, not parsed into dates.
     */
    private String startTime;
    private String endTime;

    /**
     * Reads every value from dataBean, so a null argument throws NullPointerException. Values are
     * copied at construction, so later changes to the DataBean do not show up here.
     */
    public CertBean(DataBean dataBean) {
        this.name = dataBean.getName();
        this.sex = dataBean.getSex();
        this.idTypeDes = dataBean.getIdTypeDes();
        this.unit = dataBean.getUnit();
        this.startTime = dataBean.getStartTime();
        this.endTime = dataBean.getEndTime();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdTypeDes() {
        return idTypeDes;
    }

    public void setIdTypeDes(String idTypeDes) {
        this.idTypeDes = idTypeDes;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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
}
