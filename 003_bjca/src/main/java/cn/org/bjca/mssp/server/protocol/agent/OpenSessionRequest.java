/*
 * Session-opening request that adds one agent identifier string to the version and extension map
 * it inherits from MSSPRequestBase.
 */
package cn.org.bjca.mssp.server.protocol.agent;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestBase;

public class OpenSessionRequest extends MSSPRequestBase {
	private String AgentID;

	public String getAgentID() {
		return AgentID;
	}

	public void setAgentID(String agentID) {
		AgentID = agentID;
	}
}
