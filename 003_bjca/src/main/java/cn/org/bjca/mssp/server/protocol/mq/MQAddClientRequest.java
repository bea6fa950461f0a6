/*
 * Request that carries one MQAddClientTBS payload on top of MSSPRequestSignBase; the payload stays
 * null until setMqAddClientTBS is called.
 */
package cn.org.bjca.mssp.server.protocol.mq;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class MQAddClientRequest extends MSSPRequestSignBase {

    private MQAddClientTBS mqAddClientTBS;

	public MQAddClientTBS getMqAddClientTBS() {
		return mqAddClientTBS;
	}

	public void setMqAddClientTBS(MQAddClientTBS mqAddClientTBS) {
		this.mqAddClientTBS = mqAddClientTBS;
	}
}
