/*
 * Adds a userId to the appId, enterpriseId and mssgId that it inherits from
 * DeleteEnterpriseOperatorTbs.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class DeleteEnterpriseOperatorByIdTbs extends DeleteEnterpriseOperatorTbs {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
