/*
 * Pairs an MSSP id with a list of UserColocationCert entries.
 */
package cn.org.bjca.mssp.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class UserColocationCertInfo {

    private String msspId;

    private List<UserColocationCert> certList;

    /**
     * The list begins empty, so callers can add to getCertList directly; setCertList swaps in a
     * different list.
     */
    public UserColocationCertInfo() {
        certList = new ArrayList<UserColocationCert>();
    }

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    public List<UserColocationCert> getCertList() {
        return certList;
    }

    public void setCertList(List<UserColocationCert> certList) {
        this.certList = certList;
    }
}
