/*
 * Pairs a document id with its file content as strings; both start null and are set and read
 * directly, with no checks.
 */
package cn.org.bjca.mssp.sdk.anysign.bean;

public class DocuInfo {
    private String docuId;
    private String fileContent;
    
    public String getDocuId() {
        return docuId;
    }
    public void setDocuId(String docuId) {
        this.docuId = docuId;
    }
    public String getFileContent() {
        return fileContent;
    }
    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }
}
