/*
 * Has the same fields as AuthorizeSignTbs except that msspId replaces keyId. The two classes are
 * not linked by inheritance, so a change to one is not picked up by the other.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class UserAuthorizeSignTbs {
    private String algo;
    private String appId;
    /**
     * data and dataType are separate, unchecked strings, and no link between them is enforced.
     */
    private String data;
    private String dataType;
    private String msspId;

    public String getAlgo() {
        return algo;
    }

    public void setAlgo(String algo) {
        this.algo = algo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }
}
