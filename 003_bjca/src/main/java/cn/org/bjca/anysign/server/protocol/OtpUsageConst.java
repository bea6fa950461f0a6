/*
 * Names what a one-time code is used for; its only value marks challenge signing.
 */
package cn.org.bjca.anysign.server.protocol;

public class OtpUsageConst {
	public static final String CHALLENGE_SIGN = "CHALLENGE_SIGN";

}
