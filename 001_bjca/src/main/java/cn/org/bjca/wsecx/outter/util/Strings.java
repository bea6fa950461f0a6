/*
 * Text validation for container names.
 */
package cn.org.bjca.wsecx.outter.util;

public class Strings {

	/**
	 * 容器名只允许字母和数字，其它字符会破坏表名 BJCACT_容器名
	 */
	public static boolean invaildText(String text) {
		// Empty text is also invalid, because + needs at least one character.
		return text == null || !text.matches("[A-Za-z0-9]+");
	}
}
