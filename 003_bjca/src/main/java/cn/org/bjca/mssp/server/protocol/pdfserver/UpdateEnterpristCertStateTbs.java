/*
 * Holds a state string and a list of key id strings with plain accessors.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import java.util.List;

public class UpdateEnterpristCertStateTbs {
    private String state;
    private List<String> keyIdList;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<String> getKeyIdList() {
        return keyIdList;
    }

    /**
     * The list is stored by reference and is not copied, and null is accepted.
     */
    public void setKeyIdList(List<String> keyIdList) {
        this.keyIdList = keyIdList;
    }
}
