/*
 * Carries a signing certificate string, an msspId and a list of SoftcertSignDataDetail entries, on
 * top of MSSPRequestAuthBase's fields. Each entry holds one signature's job id, algorithm policy,
 * date, hash and result.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

import java.util.ArrayList;
import java.util.List;

public class RecordLocalSignDataRequest extends MSSPRequestAuthBase {
	
    private String signCert;
    private String msspId;
    /**
     * Starts as an empty ArrayList, so a request built without setSignDataInfos sends an empty
     * list rather than null.
     */
    private List<SoftcertSignDataDetail> signDataInfos = new ArrayList<SoftcertSignDataDetail>();

    /**
     * @return the signCert
     */
    public String getSignCert() {
        return signCert;
    }

    /**
     * @param signCert
     *            the signCert to set
     */
    public void setSignCert(String signCert) {
        this.signCert = signCert;
    }

    /**
     * @return the signDataInfos
     */
    public List<SoftcertSignDataDetail> getSignDataInfos() {
        return signDataInfos;
    }

    /**
     * @param signDataInfos
     *            the signDataInfos to set
     */
    public void setSignDataInfos(List<SoftcertSignDataDetail> signDataInfos) {
        this.signDataInfos = signDataInfos;
    }
    
    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }
}
