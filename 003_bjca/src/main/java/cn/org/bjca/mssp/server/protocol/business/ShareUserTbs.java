/*
 * Adds no members and only exposes the mssg ShareUserTbs under the business package.
 */
package cn.org.bjca.mssp.server.protocol.business;

public class ShareUserTbs extends cn.org.bjca.mssp.server.protocol.mssg.ShareUserTbs {
}
