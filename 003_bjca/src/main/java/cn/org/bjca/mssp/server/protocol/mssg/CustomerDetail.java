/*
 * Groups a customer ID and name with three lists of KeyDetail, MssgDetail and AppDetail entries.
 * Each list setter stores the given reference, so later changes to the caller's list show through
 * the getter, and a null list stays null rather than becoming empty.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import java.util.List;

public class CustomerDetail {
    private String customerId;
    private String customerName;
    /**
     * The three lists are set independently, and no count or ordering is shared between them.
     */
    private List<KeyDetail> keyList;
    private List<MssgDetail> mssgList;
    private List<AppDetail> appList;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public List<KeyDetail> getKeyList() {
        return keyList;
    }

    public void setKeyList(List<KeyDetail> keyList) {
        this.keyList = keyList;
    }

    public List<MssgDetail> getMssgList() {
        return mssgList;
    }

    public void setMssgList(List<MssgDetail> mssgList) {
        this.mssgList = mssgList;
    }

    public List<AppDetail> getAppList() {
        return appList;
    }

    public void setAppList(List<AppDetail> appList) {
        this.appList = appList;
    }
}
