/*
 * Adds no members to the mssg-package UpdateUserSealTbs it extends.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.mssg.UpdateUserSealTbs;

public class UpdateUserFaceImageTbs extends UpdateUserSealTbs {
}
