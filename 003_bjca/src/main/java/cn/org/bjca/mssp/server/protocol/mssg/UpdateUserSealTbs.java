/*
 * Holds an app ID, an mssp ID and an image string. The image is kept as text and is not decoded,
 * sized or checked here.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class UpdateUserSealTbs {
    private String appId;
    private String msspId;
    private String image;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
