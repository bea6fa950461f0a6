/*
 * Response carrying one SignDocuInfo.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class NewTestDocByUserResponse extends MSSPResponseBase {

    private SignDocuInfo signDocuInfo;

    public NewTestDocByUserResponse() {
	super();
	// Creating an empty SignDocuInfo up front lets callers fill it in through getSignDocuInfo
	// without a null check.
	this.signDocuInfo = new SignDocuInfo();
    }

    public SignDocuInfo getSignDocuInfo() {
        return signDocuInfo;
    }

    public void setSignDocuInfo(SignDocuInfo signDocuInfo) {
        this.signDocuInfo = signDocuInfo;
    }
    
    

}
