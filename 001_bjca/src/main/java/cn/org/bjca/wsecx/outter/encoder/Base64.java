/*
 * Wraps java.util.Base64. decode strips all whitespace first so that wrapped text decodes, and it
 * returns null for null or malformed input.
 */
package cn.org.bjca.wsecx.outter.encoder;

/**
 * Base64编解码，解码失败时返回null
 */
public class Base64 {

	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(String data) {
		if (data == null) return null;
		try {
			return java.util.Base64.getDecoder().decode(data.replaceAll("\\s", ""));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
