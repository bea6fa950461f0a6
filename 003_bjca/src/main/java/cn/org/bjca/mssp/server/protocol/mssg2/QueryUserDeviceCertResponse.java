/*
 * Response holding the list of UserCertInfo entries that the query finds.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

public class QueryUserDeviceCertResponse extends MSSPResponseBase {
    /**
     * Starts empty, so a reply with no certificates reads as an empty list rather than null.
     */
    private List<UserCertInfo> certList = new ArrayList<UserCertInfo>();

    public List<UserCertInfo> getCertList() {
        return certList;
    }

    public void setCertList(List<UserCertInfo> certList) {
        this.certList = certList;
    }
}
