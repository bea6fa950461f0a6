/*
 * Extends the mssg-package AuthorizeSignTbs with one mssgId string and its plain accessors.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.mssg.AuthorizeSignTbs;

public class SignSealTbs extends AuthorizeSignTbs {
    private String mssgId;

    public String getMssgId() {
        return mssgId;
    }

    public void setMssgId(String mssgId) {
        this.mssgId = mssgId;
    }
}
