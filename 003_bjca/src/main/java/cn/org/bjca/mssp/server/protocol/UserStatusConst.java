/*
 * Lists the user account states, and each string equals its field name.
 */
package cn.org.bjca.mssp.server.protocol;

public class UserStatusConst {
	public static final String USER_STATUS_INACTIVE 	= "USER_STATUS_INACTIVE";
	
	public static final String USER_STATUS_GEN_KEY 		= "USER_STATUS_GEN_KEY";
	
	public static final String USER_STATUS_ACTIVE 		= "USER_STATUS_ACTIVE";
	
	public static final String USER_STATUS_LOCKED 		= "USER_STATUS_LOCKED";
	
	public static final String USER_STATUS_FREE 		= "USER_STATUS_FREE";
	
	/**
	 * Has no USER_STATUS_ prefix, and its string matches DELETED in MSSGStatusConst and
	 * UserCertStatusConst.
	 */
	public static final String DELETED					= "DELETED";

}
