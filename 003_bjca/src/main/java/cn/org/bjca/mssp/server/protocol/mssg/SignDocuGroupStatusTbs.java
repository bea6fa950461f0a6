/*
 * Carries only a group ID string, which is stored and returned unchanged.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class SignDocuGroupStatusTbs {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
