/*
 * Names the kinds of user-info value: ID card number, ID card type, account and account type.
 */
package cn.org.bjca.mssp.server.protocol;

public class UserInfoValueTypeConst {
	
	public static final String ID_CARD			= "ID_CARD";
	public static final String ID_CARD_TYPE		= "ID_CARD_TYPE";
	public static final String USER_ACCOUNT		= "USER_ACCOUNT";
	public static final String ACCOUNT_TYPE		= "ACCOUNT_TYPE";	

}
