/*
 * Selects the UI kind, authentication or signing; the values match SignTypeConst.AUTH and
 * SignTypeConst.SIGN.
 */
package cn.org.bjca.mssp.server.protocol;

public class UITypeConst {
	public static final String AUTH = "AUTH";
	public static final String SIGN = "SIGN";
}
