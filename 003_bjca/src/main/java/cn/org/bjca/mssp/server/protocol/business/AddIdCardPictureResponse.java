/*
 * Response to adding an ID card picture: it returns one string picture identifier along with the
 * fields inherited from MSSPResponseBase.
 */
package cn.org.bjca.mssp.server.protocol.business;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class AddIdCardPictureResponse extends MSSPResponseBase {
    private String idCardPictureID;

    public String getIdCardPictureID() {
        return idCardPictureID;
    }

    public void setIdCardPictureID(String idCardPictureID) {
        this.idCardPictureID = idCardPictureID;
    }
}
