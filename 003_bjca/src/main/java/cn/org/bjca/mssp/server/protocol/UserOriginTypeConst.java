/*
 * Records how a user was created: MSSG_ADD, SELF_REG (self-registered) or COPY_UNDER_CUSTOMER.
 */
package cn.org.bjca.mssp.server.protocol;

public class UserOriginTypeConst {
	public static final String MSSG_ADD					= "MSSG_ADD";
	public static final String SELF_REG					= "SELF_REG";
	public static final String COPY_UNDER_CUSTOMER		= "COPY_UNDER_CUSTOMER";
}
