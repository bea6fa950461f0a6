/*
 * Serializable user record holding identity ids, an alias and stamp data. Every field is a string
 * read and written through plain accessors with no validation, so any of them may be null.
 */
package cn.org.bjca.sdk.core.inner.bean;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInnerBean implements Serializable {
    /**
     * The fixed id keeps previously serialized instances readable after compatible edits to the
     * class.
     */
    private static final long serialVersionUID = -1741855389480482468L;
    private String openId;

    private String msspId;

    private String alias;

    private String stampPic;

    private String stampValue;

    public String getMsspId() {
        return msspId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }


    public String getStampPic() {
        return stampPic;
    }

    public void setStampPic(String stampPic) {
        this.stampPic = stampPic;
    }

    public String getStampValue() {
        return stampValue;
    }

    public void setStampValue(String stampValue) {
        this.stampValue = stampValue;
    }
}
