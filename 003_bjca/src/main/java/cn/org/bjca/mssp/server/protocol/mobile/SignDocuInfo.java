/*
 * Carries a task ID, a document name and a view URL as plain strings. The setters store values
 * unchecked, so the URL is never parsed or validated here.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

public class SignDocuInfo {
    private String taskID;
    private String docuName;
    private String viewURL;

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getDocuName() {
        return docuName;
    }

    public void setDocuName(String docuName) {
        this.docuName = docuName;
    }

    public String getViewURL() {
        return viewURL;
    }

    public void setViewURL(String viewURL) {
        this.viewURL = viewURL;
    }
}
