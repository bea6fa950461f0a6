/*
 * Chooses whether a PIN is required (USE_PIN) or not (NO_PIN).
 */
package cn.org.bjca.mssp.server.protocol;

public class UsePinPolicyConst {
	
	public static final String USE_PIN = "USE_PIN";
	
	public static final String NO_PIN = "NO_PIN";
}
