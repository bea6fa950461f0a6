/*
 * Request holder that groups an app id, enterprise code, algorithm and location type with four
 * nested objects for coordinates, seal, riding seal and keyword. It only stores references: the
 * setters do no validation or copying, so a caller that changes a nested object after setting it
 * also changes what this request holds.
 */
package cn.org.bjca.mssp.mssg.pess;

public class EntSyncSignRequest {

    private String appId;
    private String entCode;
    private String algo;
    /**
     * Free-form string; nothing in this class checks it against which of the nested objects are
     * filled in.
     */
    private String locationType;
    /**
     * Null until setCoordInfo is called, as are the other nested object fields.
     */
    private CoordInfo coordInfo;
    private AcrossPageInfo acrossPageInfo;
    private KeyWordInfo keyWordInfo;

    public CoordInfo getCoordInfo() {
        return coordInfo;
    }

    public void setCoordInfo(CoordInfo coordInfo) {
        this.coordInfo = coordInfo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getEntCode() {
        return entCode;
    }

    public void setEntCode(String entCode) {
        this.entCode = entCode;
    }

    public String getAlgo() {
        return algo;
    }

    public void setAlgo(String algo) {
        this.algo = algo;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    /**
     * Null until setSealInfo is called; getSealInfo returns exactly the reference that was set.
     */
    private SealInfo sealInfo;

    public SealInfo getSealInfo() {
        return sealInfo;
    }

    public void setSealInfo(SealInfo sealInfo) {
        this.sealInfo = sealInfo;
    }

    public AcrossPageInfo getAcrossPageInfo() {
        return acrossPageInfo;
    }

    public void setAcrossPageInfo(AcrossPageInfo acrossPageInfo) {
        this.acrossPageInfo = acrossPageInfo;
    }

    public KeyWordInfo getKeyWordInfo() {
        return keyWordInfo;
    }

    public void setKeyWordInfo(KeyWordInfo keyWordInfo) {
        this.keyWordInfo = keyWordInfo;
    }

}
