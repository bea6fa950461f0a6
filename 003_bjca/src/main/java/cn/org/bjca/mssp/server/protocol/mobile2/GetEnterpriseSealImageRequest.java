package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class GetEnterpriseSealImageRequest extends MSSPRequestAuthBase {

    /**
     * The value is stored with no check, so this class accepts a null or empty imageID.
     */
    private String imageID;

    /**
     * @return the imageID
     */
    public String getImageID() {
        return imageID;
    }

    /**
     * @param imageID
     *            the imageID to set
     */
    public void setImageID(String imageID) {
        this.imageID = imageID;
    }
}
