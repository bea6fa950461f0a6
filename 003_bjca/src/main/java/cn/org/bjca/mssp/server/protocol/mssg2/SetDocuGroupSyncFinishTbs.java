/*
 * Adds no members to the mssg-package SetDocuGroupSyncFinishTbs it extends, which has the same
 * simple name.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class SetDocuGroupSyncFinishTbs extends cn.org.bjca.mssp.server.protocol.mssg.SetDocuGroupSyncFinishTbs {
}
