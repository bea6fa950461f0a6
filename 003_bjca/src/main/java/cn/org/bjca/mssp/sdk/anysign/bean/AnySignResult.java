/*
 * Result holder that pairs a state string with a list of DocuInfo entries; the list getter returns
 * null until the list is set.
 */
package cn.org.bjca.mssp.sdk.anysign.bean;

import java.util.List;

public class AnySignResult {
    private String state;
    private List<DocuInfo> fileList;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DocuInfo> getFileList() {
        return fileList;
    }

    public void setFileList(List<DocuInfo> fileList) {
        this.fileList = fileList;
    }
}
