/*
 * Converts between byte arrays, Base64 text and BigInteger values, using the BouncyCastle codec
 * for Base64 and reading byte arrays as unsigned.
 */
package cn.org.bjca.mssp.clientalg.util;

import org.bouncycastle.util.encoders.Base64;

import java.math.BigInteger;

public class EncodeUtil {

	public static String base64Encode(byte[] d) {
		return new String(Base64.encode(d));
	}

	public static byte[] base64Decode(String s) {
		try {
			return Base64.decode(s);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static byte[] bigInteger2ByteArray(BigInteger b) {
		if (b == null)
			return new byte[0];
		// toByteArray is signed, so a value with its top bit set gains a leading zero byte.
		byte array[] = b.toByteArray();
		return array;
	}

	/*
	 * converts a BigInteger into a byte array of exactly size bytes,
	 * dropping leading bytes or left-padding with zeros as needed
	 */
	public static byte[] bigInteger2ByteArray(BigInteger b,int size){
		// A null value gives an empty array, not an array of size zero bytes.
		if (b == null)
			return new byte[0];
		byte array[] = b.toByteArray();
		byte retarray[]=new byte[size];
		if(array.length>size)
		{
			// When the encoding is too long, the low size bytes are kept, so a 33-byte sign-padded
			// 256-bit value becomes 32 bytes.
			System.arraycopy(array, array.length-size, retarray, 0, size);
			return retarray;
		}else if(array.length<size){
			System.arraycopy(array, 0, retarray, size-array.length, array.length);
			return retarray;
		}else
			return array;
	}
	public static BigInteger byteArray2BigInteger(byte[] array) {
		if (array == null || array.length == 0)
			return BigInteger.ZERO;
		return new BigInteger(1, array);
	}
}
