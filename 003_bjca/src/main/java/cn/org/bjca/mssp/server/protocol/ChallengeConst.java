/*
 * Short string codes for the kind of identity document; callers compare against these exact
 * two-letter values.
 */
package cn.org.bjca.mssp.server.protocol;

public class ChallengeConst
{

    /**
     * 身份证
     */
    public static final String ID_CARD_NUMBER = "SF";

    /**
     * 护照
     */
    public static final String PASSPORT_NUMBER = "HZ";

    /**
     * 军官证
     */
    public static final String OFFICER_CERTIFICATE_NUMBER = "JG";
}
