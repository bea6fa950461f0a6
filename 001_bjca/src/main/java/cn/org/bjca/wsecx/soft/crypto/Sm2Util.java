/*
 * Holds the sm2p256v1 curve parameters and encodes curve values as fixed 32-byte big-endian
 * arrays, plus a little-endian int helper.
 */
package cn.org.bjca.wsecx.soft.crypto;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;

/**
 * SM2推荐曲线 sm2p256v1 的参数
 */
public class Sm2Util {

    public static final X9ECParameters SM2_PARAMS = GMNamedCurves.getByName("sm2p256v1");

    /**
     * 低字节在前
     */
    public static byte[] intToBytes(int value) {
        // For example, 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
        return new byte[] {(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }

    public static byte[] curveA() {
        return bigIntegerToBytes(SM2_PARAMS.getCurve().getA().toBigInteger());
    }

    public static byte[] curveB() {
        return bigIntegerToBytes(SM2_PARAMS.getCurve().getB().toBigInteger());
    }

    public static byte[] curveGx() {
        return bigIntegerToBytes(SM2_PARAMS.getG().getAffineXCoord().toBigInteger());
    }

    public static byte[] curveGy() {
        return bigIntegerToBytes(SM2_PARAMS.getG().getAffineYCoord().toBigInteger());
    }

    /**
     * 32字节定长编码
     */
    public static byte[] bigIntegerToBytes(BigInteger value) {
        // Left-pads with zeros to 32 bytes, so 1 becomes 31 zero bytes followed by 0x01. The curve
        // accessors, the key encodings and the signature halves in these classes rely on this
        // width.
        return BigIntegers.asUnsignedByteArray(32, value);
    }
}
