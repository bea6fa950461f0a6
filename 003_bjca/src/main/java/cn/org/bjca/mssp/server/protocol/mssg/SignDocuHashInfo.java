/*
 * Describes one document within a group signing request: its name, description, view URL, hash
 * string, serial number and business ID, all held as strings with no checking.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

/**
 * SignDocuGroupInfoTbs keeps a list of these.
 */
public class SignDocuHashInfo {
    private String docuName  ;
    private String fileDesc  ;
    private String viewURL   ;
    /**
     * Stored exactly as given. Nothing here computes or verifies the hash.
     */
    private String hash1     ;
    private String serialNum ;
    private String businessId;

    public String getFileDesc() {
        return fileDesc;
    }

    public void setFileDesc(String fileDesc) {
        this.fileDesc = fileDesc;
    }

    public String getViewURL() {
        return viewURL;
    }

    public void setViewURL(String viewURL) {
        this.viewURL = viewURL;
    }

    public String getHash1() {
        return hash1;
    }

    public void setHash1(String hash1) {
        this.hash1 = hash1;
    }

    public String getDocuName() {
        return docuName;
    }

    public void setDocuName(String docuName) {
        this.docuName = docuName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
