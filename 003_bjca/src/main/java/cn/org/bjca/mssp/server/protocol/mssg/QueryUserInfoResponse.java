/*
 * Adds mobile, name, signImage and policy strings and a list of UserCertInfo entries to
 * MSSPResponseBase. All values are stored as given, and the certificate list is kept by reference,
 * so a null list stays null.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;
import cn.org.bjca.mssp.server.protocol.mssg2.UserCertInfo;
import java.util.List;

public class QueryUserInfoResponse extends MSSPResponseBase {
    private String mobile;
    private String name;
    /**
     * signImage is held as a string and is never decoded or checked here.
     */
    private String signImage;
    private String policy;
    private List<UserCertInfo> certList;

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

    public List<UserCertInfo> getCertList() {
        return certList;
    }

    public void setCertList(List<UserCertInfo> certList) {
        this.certList = certList;
    }
}
