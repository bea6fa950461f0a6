/*
 * Adds no members to the mssg-package ShareEnterpriseOperatorResponse it extends.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.mssg.ShareEnterpriseOperatorResponse;

public class UpdateUserAuthCodeResponse extends ShareEnterpriseOperatorResponse {
}
