/*
 * Authenticated request that asks for several signing jobs at once by their job IDs. The list
 * starts null and is stored by reference, so duplicate or null entries pass through unchanged.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

import java.util.List;

public class UserGetSignDataListRequest extends MSSPRequestAuthBase {

    private List<String> signDataJobIDs;

    public List<String> getSignDataJobIDs() {
        return signDataJobIDs;
    }

    public void setSignDataJobIDs(List<String> signDataJobIDs) {
        this.signDataJobIDs = signDataJobIDs;
    }
}
