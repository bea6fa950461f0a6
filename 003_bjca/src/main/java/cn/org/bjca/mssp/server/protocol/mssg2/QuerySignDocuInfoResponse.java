/*
 * Response for a sign document info query. It returns a mobile number, a name, a sign image and a
 * policy as strings, along with a list of UserCertInfo certificates.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

public class QuerySignDocuInfoResponse extends MSSPResponseBase {
    private String mobile;
    private String name;
    private String signImage;
    /**
     * Initialized empty, so a reply without certificates yields an empty list. setCertList
     * replaces it with the caller's reference, which may be null.
     */
    private List<UserCertInfo> certList = new ArrayList<UserCertInfo>();
    private String policy;

    public List<UserCertInfo> getCertList() {
        return certList;
    }

    public void setCertList(List<UserCertInfo> certList) {
        this.certList = certList;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSignImage() {
        return signImage;
    }

    public void setSignImage(String signImage) {
        this.signImage = signImage;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }
}
