/*
 * Pair of strings, deviceId and devSecret, behind plain getters and setters.
 */
package cn.org.bjca.mssp.sdk.dsvs;

public class LicenseBean {
    private String deviceId;
    /**
     * Stored exactly as given; this class applies no encoding and no checks.
     */
    private String devSecret;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDevSecret() {
        return devSecret;
    }

    public void setDevSecret(String devSecret) {
        this.devSecret = devSecret;
    }
}
