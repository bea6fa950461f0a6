/*
 * Request for adding a sign web page. It wraps one AddSignWebPageTbs payload, which stays null
 * until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class AddSignWebPageRequest extends MSSPRequestSignBase {

    private AddSignWebPageTbs addSignWebPageTbs;

    public AddSignWebPageTbs getAddSignWebPageTbs() {
        return addSignWebPageTbs;
    }

    public void setAddSignWebPageTbs(AddSignWebPageTbs addSignWebPageTbs) {
        this.addSignWebPageTbs = addSignWebPageTbs;
    }
}
