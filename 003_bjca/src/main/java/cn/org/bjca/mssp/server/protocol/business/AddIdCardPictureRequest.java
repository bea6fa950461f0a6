/*
 * Request that extends MSSPRequestUnAuthBase with one image field, held as a String; no encoding
 * is applied or checked here.
 */
package cn.org.bjca.mssp.server.protocol.business;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestUnAuthBase;

public class AddIdCardPictureRequest extends MSSPRequestUnAuthBase {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
