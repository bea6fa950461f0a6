/*
 * Carries a name, a certificate type, a certificate number and a mobile number as unchecked
 * strings. certType and certNo are separate fields, so no pairing rule between them is enforced
 * here.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

public class UserSelfRegInfo {
    private String name;
    private String certType;
    private String certNo;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
