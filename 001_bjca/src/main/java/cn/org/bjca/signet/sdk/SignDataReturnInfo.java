/*
 * Holds one signing result as strings: the signing job id, the signature value, the business id
 * and the certificate. ResultEntity keeps a list of these in signDatas when several items are
 * signed.
 */
package cn.org.bjca.signet.sdk;

import java.io.Serializable;

public class SignDataReturnInfo implements Serializable {
    /**
     * Fixed explicitly, so changing it or the field types would stop earlier serialized instances
     * from deserializing.
     */
    private static final long serialVersionUID = 1L;
    private String signDataJobID;// 签名作业ID
    private String signature;// 签名值
    private String businessId;// 业务ID
    private String cert; //证书

    public String getSignDataJobID() {
        return signDataJobID;
    }

    public void setSignDataJobID(String signDataJobID) {
        this.signDataJobID = signDataJobID;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }
}
