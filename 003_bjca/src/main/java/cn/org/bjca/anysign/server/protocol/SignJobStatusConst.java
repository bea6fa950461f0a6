/*
 * String constants for a sign job's status: waiting, timed out or finished.
 */
package cn.org.bjca.anysign.server.protocol;

public class SignJobStatusConst {
    /**
     * The stored value is "WAITING_USER_SIGN", not the constant's name, so compare against the
     * value.
     */
    public static final String WAITING_FOR_SIGN = "WAITING_USER_SIGN";

    public static final String TIME_OUT = "TIMEOUT";

    public static final String SIGN_FINISH = "SIGN_FINISH";

}
