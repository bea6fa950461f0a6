/*
 * Request that marks a document group's sync as finished. It carries a SetDocuGroupSyncFinishTbs
 * payload on top of the MSSPRequestSignBase fields.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class SetDocuGroupSyncFinishRequest extends MSSPRequestSignBase {

    /**
     * Null until setSetDocuGroupSyncFinishTbs is called.
     */
    private SetDocuGroupSyncFinishTbs setDocuGroupSyncFinishTbs;

	public SetDocuGroupSyncFinishTbs getSetDocuGroupSyncFinishTbs() {
		return setDocuGroupSyncFinishTbs;
	}

	public void setSetDocuGroupSyncFinishTbs(SetDocuGroupSyncFinishTbs setDocuGroupSyncFinishTbs) {
		this.setDocuGroupSyncFinishTbs = setDocuGroupSyncFinishTbs;
	}
}
