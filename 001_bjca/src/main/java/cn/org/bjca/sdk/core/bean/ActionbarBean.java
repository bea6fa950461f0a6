/*
 * Style options for a custom title bar. Because it is Serializable, the whole set can be put into
 * an Intent or Bundle. Colors are kept as strings such as "#333333", and the back icon is an int.
 */
package cn.org.bjca.sdk.core.bean;

import java.io.Serializable;

/**
 * 自定义标题栏样式，颜色格式如"#333333"
 */
public class ActionbarBean implements Serializable {

    /**
     * No format check is done on the color strings here.
     */
    private String actionBarColor;
    private String title;
    private String titleColor;
    /**
     * A primitive int, so it reads as 0 when never set.
     */
    private int backIcon;
    private String statusBarColor;

    public String getActionBarColor() {
        return actionBarColor;
    }

    public void setActionBarColor(String actionBarColor) {
        this.actionBarColor = actionBarColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public int getBackIcon() {
        return backIcon;
    }

    public void setBackIcon(int backIcon) {
        this.backIcon = backIcon;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }
}
