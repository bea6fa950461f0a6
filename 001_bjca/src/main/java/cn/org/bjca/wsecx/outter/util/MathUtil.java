/*
 * Big-endian int conversion, the opposite byte order to ByteUtil.byteTOIntR.
 */
package cn.org.bjca.wsecx.outter.util;

/**
 * 结果码为4字节大端整数，0表示成功
 */
public class MathUtil {

	public static int byte2int(byte[] data, int off) {
		// Example: bytes 00 00 01 02 give 258, and intToByte(258) gives those four bytes back.
		return ((data[off] & 0xff) << 24) | ((data[off + 1] & 0xff) << 16) | ((data[off + 2] & 0xff) << 8) | (data[off + 3] & 0xff);
	}

	public static int getFirstIntFromByteArray(byte[] data, int off) {
		return byte2int(data, off);
	}

	public static byte[] intToByte(int value) {
		return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
	}

	public static byte[] intToByteArray(int value) {
		return intToByte(value);
	}
}
