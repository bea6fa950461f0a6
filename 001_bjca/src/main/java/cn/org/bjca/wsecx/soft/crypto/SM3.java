/*
 * Exposes the SM3 compression step and the final padding separately, so a caller can hash block by
 * block with its own chaining value. compress seeds the internal state of a new digest through
 * reflection, feeds exactly one 64-byte block and reads the state back as the next chaining value.
 * padding builds the one or two final blocks that carry the total bit length.
 */
package cn.org.bjca.wsecx.soft.crypto;

import org.bouncycastle.util.Pack;
import org.bouncycastle.util.encoders.Hex;

import java.lang.reflect.Field;

/**
 * SM3压缩函数与填充（GB/T 32905），压缩函数由Bouncy Castle的SM3Digest计算
 */
public class SM3 {

    public static final byte[] IV = Hex.decode("7380166f4914b2b9172442d7da8a0600a96f30bc163138aae38dee4db0fb0e4e");

    private static final Field STATE;

    static {
        try {
            // Reflective access to the private state array of the digest; if the field is absent,
            // class loading fails in this static block.
            STATE = org.bouncycastle.crypto.digests.SM3Digest.class.getDeclaredField("V");
            STATE.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 以链接变量V压缩一个64字节分组
     */
    public static byte[] compress(byte[] V, byte[] B) {
        org.bouncycastle.crypto.digests.SM3Digest digest = new org.bouncycastle.crypto.digests.SM3Digest();
        try {
            int[] state = (int[]) STATE.get(digest);
            Pack.bigEndianToInt(V, 0, state);
            digest.update(B, 0, 64);
            return Pack.intToBigEndian(state);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 填充最后不足或等于64字节的数据，blockCount为之前已压缩的分组数
     */
    public static byte[] padding(byte[] tail, int blockCount) {
        // The tail, the 0x80 byte and the 8-byte length fit in one block only up to 55 tail bytes;
        // 56 through 64 need two blocks.
        int len = tail.length + 9 <= 64 ? 64 : 128;
        byte[] padded = new byte[len];
        System.arraycopy(tail, 0, padded, 0, tail.length);
        padded[tail.length] = (byte) 0x80;
        // Total message length in bits; for example, 2 prior blocks and a 10-byte tail give (128 +
        // 10) · 8 = 1104.
        Pack.longToBigEndian(((long) blockCount * 64 + tail.length) * 8, padded, len - 8);
        return padded;
    }
}
