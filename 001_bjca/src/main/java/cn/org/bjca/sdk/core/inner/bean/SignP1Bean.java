/*
 * Serializable holder for three strings tied to a signing operation, with plain accessors and no
 * checks or derived values.
 */
package cn.org.bjca.sdk.core.inner.bean;

import java.io.Serializable;

public class SignP1Bean implements Serializable {
    private String signP1Data;
    private String signData;
    public String getSignP1Data() {
        return signP1Data;
    }

    public void setSignP1Data(String signP1Data) {
        this.signP1Data = signP1Data;
    }



    /**
     * With no serialVersionUID declared, Java derives one from the class shape, so changing fields
     * breaks reading older serialized instances.
     */
    private String uniqueId;

    public String getSignData() {
        return signData;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
