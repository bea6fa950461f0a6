package cn.org.bjca.wsecx.core.crypto.params;

import org.bouncycastle.crypto.params.DESParameters;

/**
 * DES EDE Parameters for DES/EDE keys.
 */
public class DESedeParameters
    extends DESParameters
{
	//3(24字节)倍于DES密钥长
    public static final int DES_EDE_KEY_LENGTH = 24;

    public DESedeParameters(
        byte[]  key)
    {
        super(key);

        //判断参数是否有效
        if (isWeakKey(key, 0, key.length))
        {
            throw new IllegalArgumentException("attempt to create weak DESede key");
        }
    }

    /**
     * return true if the passed in key is a DES-EDE weak key.
     * 判断DES-EDE 密钥是否为弱密钥的接口
     * @param key bytes making up the key
     * @param offset offset into the byte array the key starts at
     * @param length number of bytes making up the key
     */
    public static boolean isWeakKey(
        byte[]  key, 
        int     offset,
        int     length)
    {
        // each 8-byte DES block is checked on its own
        for (int i = offset; i < offset + length; i += 8)
        {
            if (DESParameters.isWeakKey(key, i))
            {
                return true;
            }
        }

        return false;
    }

    public static boolean isWeakKey(byte[] key, int offset)
    {
        return isWeakKey(key, offset, key.length - offset);
    }
}
