/*
 * One document entry inside a batch-signing payload: its name, description, preview URL, hash1
 * value, batch serial number and business id. All six are independent string properties that start
 * null, and none is derived from another.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class SignDocuHashInfo {

    /**
     * 待签章的合同文件名称
     */
    private String docuName;

    /**
     * 合同描述信息，创建合同时为自定义备注
     */
    private String fileDesc;

    /**
     * 用于预览文档的URL，需签章预览时需提供
     */
    private String viewURL;

    /**
     * 文档的externalId 或者hash1
     */
    private String hash1;

    /**
     * 批次号
     */
    private String serialNum;

    /**
     * Sits above the businessId field it reads; Java lets a method use a field declared later in
     * the class.
     */
    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /**
     * 业务唯一id
     */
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

    /**
     * Returns whichever value the caller stored, an externalId or a hash; this class does not tell
     * the two apart.
     */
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
}
