/*
 * Holds an app ID, a group ID and a state string. state is free text here, and no set of allowed
 * values is enforced, so any string passes through.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class SetDocuGroupSyncFinishTbs {
    private String appId;
    private String groupId;
    private String state;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
