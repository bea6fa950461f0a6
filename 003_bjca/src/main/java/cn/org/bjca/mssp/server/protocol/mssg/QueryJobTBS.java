/*
 * Reuses the agent package's QueryJobTBS unchanged under this package's name.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class QueryJobTBS extends cn.org.bjca.mssp.server.protocol.agent.QueryJobTBS {
}
