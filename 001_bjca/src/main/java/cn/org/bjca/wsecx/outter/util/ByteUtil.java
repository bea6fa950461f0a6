/*
 * Byte helpers: ASCII decoding, little-endian integer reading and sub-array copying.
 */
package cn.org.bjca.wsecx.outter.util;

public class ByteUtil {

	public static String byteTOString(byte[] data, int off, int len) {
		return new String(data, off, len, java.nio.charset.StandardCharsets.US_ASCII);
	}

	/** 低字节在前 */
	public static int byteTOIntR(byte[] data, int off, int len) {
		int value = 0;
		// Reads from the last byte down, so bytes 01 02 03 04 give 0x04030201. Beyond four bytes,
		// the later bytes shift out of the int.
		for (int i = len - 1; i >= 0; i--) {
			value = (value << 8) | (data[off + i] & 0xff);
		}
		return value;
	}

	public static byte[] subBytes(byte[] data, int off, int len) {
		byte[] result = new byte[len];
		System.arraycopy(data, off, result, 0, len);
		return result;
	}

	public static int byte4ToIntInvert(byte[] data, int off) {
		return byteTOIntR(data, off, 4);
	}
}
