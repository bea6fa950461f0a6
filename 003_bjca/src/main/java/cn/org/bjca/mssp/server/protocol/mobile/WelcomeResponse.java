/*
 * Holds a reply with two document counts. Because they are primitive ints, they default to zero
 * rather than null.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class WelcomeResponse extends MSSPResponseBase
{
	/**
	 * An unset count reads as 0, so a zero here cannot be told apart from a count that was never
	 * filled in.
	 */
	private int signedDocuCount;
	private int newDocuCount;

    public int getSignedDocuCount() {
        return signedDocuCount;
    }

    public void setSignedDocuCount(int signedDocuCount) {
        this.signedDocuCount = signedDocuCount;
    }

    public int getNewDocuCount() {
        return newDocuCount;
    }

    public void setNewDocuCount(int newDocuCount) {
        this.newDocuCount = newDocuCount;
    }
}
