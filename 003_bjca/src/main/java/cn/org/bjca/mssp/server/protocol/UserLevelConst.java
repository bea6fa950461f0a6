package cn.org.bjca.mssp.server.protocol;

/**
 * 用户级别
 *
 */
public class UserLevelConst {
	/**
	 * 一级
	 */
	public static final String USERLEVEL1 = "1";
	/**
	 * 二级
	 */
	public static final String USERLEVEL2 = "2";
	/**
	 * 三级
	 */
	public static final String USERLEVEL3 = "3";
	/**
	 * 四级
	 */
	public static final String USERLEVEL4 = "4";
}
