/*
 * Request built on the signed-request base that carries one ShareEnterpriseOperatorTbs parameter
 * object; the field stays null until setShareEnterpriseOperatorTbs stores one.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class ShareEnterpriseOperatorRequest extends MSSPRequestSignBase {

    private ShareEnterpriseOperatorTbs shareEnterpriseOperatorTbs;

    public ShareEnterpriseOperatorTbs getShareEnterpriseOperatorTbs() {
        return shareEnterpriseOperatorTbs;
    }

    public void setShareEnterpriseOperatorTbs(ShareEnterpriseOperatorTbs shareEnterpriseOperatorTbs) {
        this.shareEnterpriseOperatorTbs = shareEnterpriseOperatorTbs;
    }
}
