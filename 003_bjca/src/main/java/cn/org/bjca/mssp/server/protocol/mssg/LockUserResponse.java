/*
 * Lock-request response adding no fields to the inherited response base.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class LockUserResponse extends MSSPResponseBase {

    public LockUserResponse() {
    }
}
