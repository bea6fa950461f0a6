/*
 * Request over MSSPRequestSignBase that wraps one SignDocuGroupInfoTbs payload; the payload is
 * left null until its setter runs.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 客户提交的批量待签文档
 */
public class AddSignDocuGroupRequest extends MSSPRequestSignBase {

    private SignDocuGroupInfoTbs signDocuGroupInfoTbs;

	public SignDocuGroupInfoTbs getSignDocuGroupInfoTbs() {
		return signDocuGroupInfoTbs;
	}

	public void setSignDocuGroupInfoTbs(SignDocuGroupInfoTbs signDocuGroupInfoTbs) {
		this.signDocuGroupInfoTbs = signDocuGroupInfoTbs;
	}
}
