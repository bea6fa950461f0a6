/*
 * Byte-array helpers that delegate to java.util.Arrays, plus concatenation.
 */
package cn.org.bjca.wsecx.outter.util;

public class Arrays {

	public static boolean areEqual(byte[] a, byte[] b) {
		return java.util.Arrays.equals(a, b);
	}

	public static int hashCode(byte[] data) {
		return java.util.Arrays.hashCode(data);
	}

	public static byte[] byteArrayConcat(byte[]... arrays) {
		// Lengths are summed first so the result is allocated once; {1,2} and {3} give {1,2,3}. A
		// null element throws NullPointerException.
		int len = 0;
		for (byte[] a : arrays) {
			len += a.length;
		}
		byte[] result = new byte[len];
		int off = 0;
		for (byte[] a : arrays) {
			System.arraycopy(a, 0, result, off, a.length);
			off += a.length;
		}
		return result;
	}
}
