/*
 * Request for adding a document to sign. It carries one SignDocuInfoTBS payload, and that field is
 * null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * mssg2 新增待签任务接口请求
 *
 */
public class AddSignDocuRequest extends MSSPRequestSignBase {
    private SignDocuInfoTBS signDocuInfoTBS;

    public SignDocuInfoTBS getSignDocuInfoTBS() {
        return signDocuInfoTBS;
    }

    public void setSignDocuInfoTBS(SignDocuInfoTBS signDocuInfoTBS) {
        this.signDocuInfoTBS = signDocuInfoTBS;
    }
}
