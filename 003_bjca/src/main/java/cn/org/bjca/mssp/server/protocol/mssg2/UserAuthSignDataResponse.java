/*
 * Response to an authorized data-signing request. On top of MSSPResponseBase it carries a signing
 * group id, the certificate string and a list of SignDataResultDetailInfo results.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

public class UserAuthSignDataResponse extends MSSPResponseBase {
    private String signDataGroupId;
    private String cert;
    /**
     * Starts as an empty list, so a response with no results gives an empty list, not null, unless
     * setDetails(null) is called.
     */
    private List<SignDataResultDetailInfo> details = new ArrayList<SignDataResultDetailInfo>();

    public String getSignDataGroupId() {
        return signDataGroupId;
    }

    public void setSignDataGroupId(String signDataGroupId) {
        this.signDataGroupId = signDataGroupId;
    }

    /**
     * Returns the list itself, so entries added through it become part of this response.
     */
    public List<SignDataResultDetailInfo> getDetails() {
        return details;
    }

    public void setDetails(List<SignDataResultDetailInfo> details) {
        this.details = details;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }
}
