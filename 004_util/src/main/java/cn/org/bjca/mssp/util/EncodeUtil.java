package cn.org.bjca.mssp.util;

import java.math.BigInteger;

/*格式转换工具*/
public class EncodeUtil
{

	/**
	 * function 将字节数组转换成base64编码
	 * 
	 * @param d
	 *            待转换字节数组
	 * 
	 * @return base64编码字符串
	 */
	public static String base64Encode(byte d[])
	{
		return new String(Base64Coder.encode(d));
	}

	/**
	 * function base64字符串转成字节数组
	 * 
	 * @param s
	 *            输入的base64字符串
	 * 
	 * @return 字节数组结果
	 */
	public static byte[] base64Decode(String s)
	{
		return Base64Coder.decode(s);
	}

	/**
	 * 大数转换成字节数组
	 * 
	 * @param b
	 *            输入的大数BigInteger
	 *
	 * @return 字节数组
	 */
	public static byte[] bigInteger2ByteArray(BigInteger b)
	{
		if (b == null)
		{
			return new byte[0];
		}

		byte array[] = b.toByteArray();

		return array;
	}

	/**
	 * 大数转换成指定长度的字节数组(去掉符号)
	 *
	 * @param b
	 *            输入的大数BigInteger
	 *
	 * @param size
	 *            输出字节数组长度
	 *
	 * @return 字节数组
	 */
	public static byte[] bigInteger2ByteArray(BigInteger b, int size)
	{
		if (b == null)
		{
			return new byte[0];
		}

		byte array[] = b.toByteArray();
		byte retarray[] = new byte[size];
		if (array.length > size)
		{
			System.arraycopy(array, array.length - size, retarray, 0, size);
			return retarray;
		}
		if (array.length < size)
		{
			System.arraycopy(array, 0, retarray, size - array.length, array.length);
			return retarray;
		}

		return array;
	}

	/**
	 * 字节数组转换成大数
	 * 
	 * @param array
	 *            输入的字节数组
	 * 
	 * @return 大数结果
	 */
	public static BigInteger byteArray2BigInteger(byte[] array)
	{
		if (array == null || array.length == 0)
		{
			return BigInteger.ZERO;
		}
		else
		{
			return new BigInteger(1, array);
		}
	}

}
