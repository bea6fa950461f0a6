/*
 * Response that returns a CustomerDetail on top of MSSPResponseBase.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;
import cn.org.bjca.mssp.server.protocol.manager.CustomerDetail;

public class UpdataConfigResponse extends MSSPResponseBase {
    /**
     * Package-private, so same-package code can assign it without the setter. It is null until
     * assigned.
     */
    CustomerDetail customerDetail;

    public CustomerDetail getCustomerDetail() {
        return customerDetail;
    }

    public void setCustomerDetail(CustomerDetail customerDetail) {
        this.customerDetail = customerDetail;
    }
}
