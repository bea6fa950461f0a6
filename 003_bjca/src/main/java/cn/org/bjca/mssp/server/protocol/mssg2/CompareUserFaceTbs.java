/*
 * Payload for a face comparison request, holding the app id, the msspId and the user image as
 * strings.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class CompareUserFaceTbs {
    private String appId;
    private String msspId;
    /**
     * Kept as a String, so the caller must encode any binary image data as text.
     */
    private String userImage;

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

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
