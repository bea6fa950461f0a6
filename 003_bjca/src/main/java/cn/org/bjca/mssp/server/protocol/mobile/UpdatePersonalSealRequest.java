/*
 * Authenticated request carrying one image string; one constructor passes accessToken to the base
 * and the other takes no arguments.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class UpdatePersonalSealRequest extends MSSPRequestAuthBase {

    private String image;

    public UpdatePersonalSealRequest() {
    }

    public UpdatePersonalSealRequest(String accessToken) {
        super(accessToken);
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
