/*
 * Encodes with the standard alphabet and no line breaks; decodes with the MIME decoder, which
 * skips line separators.
 */
package cn.org.bjca.mssp.util;

import java.util.Base64;

public class Base64Coder {

	public static char[] encode(byte[] in) {
		return Base64.getEncoder().encodeToString(in).toCharArray();
	}

	public static byte[] decode(String s) {
		return Base64.getMimeDecoder().decode(s);
	}
}
