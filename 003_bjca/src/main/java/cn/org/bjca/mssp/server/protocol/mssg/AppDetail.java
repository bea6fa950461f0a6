/*
 * Reuses the manager package's AppDetail unchanged under this package's name.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class AppDetail extends cn.org.bjca.mssp.server.protocol.manager.AppDetail {
}
