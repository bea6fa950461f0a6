/*
 * Payload for signing a batch of documents for one user in a single call. It names the application
 * and the user, the algorithm, the channel, the seal image, the certificate and the sign location.
 * It also holds one SignDocuHashInfo entry per document. signType starts as "SIGN" and the
 * document list starts empty; every other field starts null or 0 until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import java.util.ArrayList;
import java.util.List;

public class SignDocuGroupInfoTbs {

    /**
     * Rule number kept as a string; nothing in this class reads or validates it.
     */
    private String ruleNum;

    public String getRuleNum() {
        return ruleNum;
    }

    public void setRuleNum(String ruleNum) {
        this.ruleNum = ruleNum;
    }

    /**
     * 默认值：SHA1WithRSA，SHA256WithRSA,SM2,ECDSA
     */
    private String signAlgo;

    /**
     * A long with no unit conversion or range check here; it is 0 until setLastDate is called.
     */
    private long lastDate;

    /**
     * CA渠道
     */
    private String customerChannel;

    /**
     * 图片印章
     */
    private String sealImage;

    /**
     * 平台应用唯一标识
     */
    private String appId;

    /**
     * 用户全局唯一标识
     */
    private String msspId;

    /**
     * 签章合同批次
     */
    private List<SignDocuHashInfo> signDocuInfo = new ArrayList<SignDocuHashInfo>();

    /**
     * Defaults to "SIGN", so an instance whose setSignType is never called sends that value;
     * setSignType(null) clears it.
     */
    private String signType = "SIGN";

    private String signLocation;

    /**
     * base64 编码的cert
     */
    private String cert;

    /**
     * Returns the stored base64 text unchanged; no decoding happens in this class.
     */
    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getSignLocation() {
        return signLocation;
    }

    public void setSignLocation(String signLocation) {
        this.signLocation = signLocation;
    }


    public String getSignAlgo() {
        return signAlgo;
    }

    public void setSignAlgo(String signAlgo) {
        this.signAlgo = signAlgo;
    }

    public long getLastDate() {
        return lastDate;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    public String getCustomerChannel() {
        return customerChannel;
    }

    public void setCustomerChannel(String customerChannel) {
        this.customerChannel = customerChannel;
    }

    public String getSealImage() {
        return sealImage;
    }

    public void setSealImage(String sealImage) {
        this.sealImage = sealImage;
    }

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

    /**
     * Returns the backing ArrayList itself, so a caller can build the batch by adding
     * SignDocuHashInfo entries in place, and the order of insertion is kept.
     */
    public List<SignDocuHashInfo> getSignDocuInfo() {
        return signDocuInfo;
    }

    /**
     * Replaces the list object; a null argument leaves getSignDocuInfo returning null instead of
     * an empty list.
     */
    public void setSignDocuInfo(List<SignDocuHashInfo> signDocuInfo) {
        this.signDocuInfo = signDocuInfo;
    }


    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

}
