/*
 * Request message on MSSPRequestSignBase whose only added state is an EnterpristSignTbs payload;
 * the getter returns the object the setter stored, or null if it was never set.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class    EnterpristSignRequest extends MSSPRequestSignBase {

    private EnterpristSignTbs enterpristSignTbs;

    public EnterpristSignTbs getEnterpristSignTbs() {
        return enterpristSignTbs;
    }

    public void setEnterpristSignTbs(EnterpristSignTbs enterpristSignTbs) {
        this.enterpristSignTbs = enterpristSignTbs;
    }
}
