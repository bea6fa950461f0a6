/*
 * Request for a face comparison. It wraps one CompareUserFaceTbs payload, which supplies the app
 * id, the msspId and the image to compare.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class CompareUserFaceRequest extends MSSPRequestSignBase {

    private CompareUserFaceTbs compareUserFaceTbs;

    public CompareUserFaceTbs getCompareUserFaceTbs() {
        return compareUserFaceTbs;
    }

    public void setCompareUserFaceTbs(CompareUserFaceTbs compareUserFaceTbs) {
        this.compareUserFaceTbs = compareUserFaceTbs;
    }
}
