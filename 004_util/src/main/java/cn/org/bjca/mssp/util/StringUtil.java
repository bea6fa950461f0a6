/*
 * Converts strings to UTF-8 bytes and treats only null or zero-length strings as empty, so
 * whitespace counts as content.
 */
package cn.org.bjca.mssp.util;

import java.nio.charset.StandardCharsets;

public class StringUtil {

	public static byte[] string2Bytes(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
