/*
 * Declares the callbacks a web page can trigger on the host: leaving settings, warnings, toasts,
 * user, device and enterprise activation, and ID submission. Most take one String from the page.
 */
package cn.org.bjca.signet.component.core.interfaces;

/**
 * 用于在页面中进行回调的接口
 */
public interface SignetWebReqInterface {

    /**退出页面*/
    public void signSettingBack();
    /**提示*/
    public void alertWarnig(String param);
    /**自主注册用户激活页面*/
    public void activeUser(String param);
    /**官方注册用户设备激活*/
    public void userActiveDevice(String param);
    /**政企注册用户激活*/
    public void enterpriseActiveDevice(String param);
    /**重新激活*/
    public void reactive();
    /**弹出提示*/
    public void showToast(String param);

    public void messgeErrorBack();

    /**
     * Receives the submitted ID information as one string.
     */
    public void onSubmitIDInfo(String param);

    public void inputNumber(String param);

}
