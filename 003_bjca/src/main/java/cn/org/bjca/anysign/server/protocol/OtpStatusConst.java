/*
 * String constants for the states of a challenge code: waiting, timed out, succeeded or failed.
 */
package cn.org.bjca.anysign.server.protocol;

public class OtpStatusConst {
    public static final String WAITING_FOR_CHALLENGE = "WAITING_FOR_CHALLENGE";

    /**
     * Holds "TIMEOUT", the same text as SignJobStatusConst.TIME_OUT.
     */
    public static final String TIME_OUT = "TIMEOUT";

    public static final String CHALLENGE_SUCCESS = "CHALLENGE_SUCCESS";

    public static final String CHALLENGE_FAILED = "CHALLENGE_FAILED";

}
