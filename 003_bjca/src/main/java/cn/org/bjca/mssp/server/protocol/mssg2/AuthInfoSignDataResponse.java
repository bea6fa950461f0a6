/*
 * Response for the AuthInfoSignData call. It reports a data group id, a status, a data type, a
 * certificate and a signing algorithm, plus a list of SignDataResultDetailInfo entries. All scalar
 * fields are plain strings, and this class fixes no allowed values for them, so their meaning
 * depends on the code that fills them.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

public class AuthInfoSignDataResponse extends MSSPResponseBase {
    private String signDataGroupId;
    /**
     * A free-form string; this class enforces no fixed set of status values.
     */
    private String status;
    private String dataType;
    private String cert;
    private String signAlgo;
    /**
     * Starts as an empty list, so a missing detail list reads as no entries rather than null.
     * setDetails can still replace it with null.
     */
    private List<SignDataResultDetailInfo> details = new ArrayList<SignDataResultDetailInfo>();


    public String getSignDataGroupId() {
        return signDataGroupId;
    }

    public void setSignDataGroupId(String signDataGroupId) {
        this.signDataGroupId = signDataGroupId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getSignAlgo() {
        return signAlgo;
    }

    public void setSignAlgo(String signAlgo) {
        this.signAlgo = signAlgo;
    }

    public List<SignDataResultDetailInfo> getDetails() {
        return details;
    }

    public void setDetails(List<SignDataResultDetailInfo> details) {
        this.details = details;
    }
}
