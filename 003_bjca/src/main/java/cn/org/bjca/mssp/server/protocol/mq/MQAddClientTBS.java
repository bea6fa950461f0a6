/*
 * Plain holder of four text fields (client id, client secure, description and customer id) used as
 * the payload of MQAddClientRequest. Every getter returns what its setter last stored, or null if
 * the setter was never called.
 */
package cn.org.bjca.mssp.server.protocol.mq;

public class MQAddClientTBS {
    private String mqClientId;
    private String mqClientSecure;
    private String desc;
    private String mqCustomerId;

    public String getMqClientId() {
        return mqClientId;
    }

    public void setMqClientId(String mqClientId) {
        this.mqClientId = mqClientId;
    }

    public String getMqClientSecure() {
        return mqClientSecure;
    }

    public void setMqClientSecure(String mqClientSecure) {
        this.mqClientSecure = mqClientSecure;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMqCustomerId() {
        return mqCustomerId;
    }

    public void setMqCustomerId(String mqCustomerId) {
        this.mqCustomerId = mqCustomerId;
    }
}
