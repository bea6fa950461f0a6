/*
 * Lists where a user picture came from; only CUSTOMER_CONFIRM has a description, 系统审核.
 */
package cn.org.bjca.mssp.server.protocol;

public class USERPictureOriginTypeConst {
	/**
	 * 系统审核
	 */
	public static final String CUSTOMER_CONFIRM = "CUSTOMER_CONFIRM";
	
	public static final String ID_CHECK_RETURN	= "ID_CHECK_RETURN";

	public static final String CLIENT_UPLOAD	= "CLIENT_UPLOAD";
	
	public static final String REAL_CHECK	= "REAL_CHECK";
}
