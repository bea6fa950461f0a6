/*
 * Describes one document by name, description, view URL, a hash1 string, serial number and
 * business id. All are plain strings with getters and setters and no checks.
 */
package cn.org.bjca.mssp.sdk.bean;

public class SignDocuHash {

    private String docuName;

    private String fileDesc;

    private String viewURL;

    /**
     * Stored exactly as given; nothing in this class computes it or checks it against the
     * document.
     */
    private String hash1;

    /**
     * serialNum and businessId share their names with fields in SignDataResultDetail, but nothing
     * here links the two types.
     */
    private String serialNum;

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
