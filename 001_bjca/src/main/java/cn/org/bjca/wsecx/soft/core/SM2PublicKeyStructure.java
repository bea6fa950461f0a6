/*
 * Holds the x and y coordinates of an SM2 public point and converts between them and their
 * encodings. Instances come from raw coordinates, from an array in 0x04 || X || Y layout whose
 * first byte is skipped, or from an ASN.1 SEQUENCE of two INTEGERs through getInstance. Output is
 * the 0x04 || X || Y form, wrapped in a BIT STRING for ASN.1 rather than the SEQUENCE form it
 * parses.
 */
package cn.org.bjca.wsecx.soft.core;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import cn.org.bjca.wsecx.outter.util.Arrays;

import java.math.BigInteger;
import java.util.Enumeration;

public class SM2PublicKeyStructure extends ASN1Object {
    private BigInteger x;
    private BigInteger y;

    public static SM2PublicKeyStructure getInstance(ASN1TaggedObject obj,
                                                    boolean explicit) {
        // Unwraps the tagged object to a sequence and parses it through the overload below.
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    public static SM2PublicKeyStructure getInstance(Object obj) {
        // null and existing instances are returned unchanged; only an ASN1Sequence is parsed, and
        // anything else throws IllegalArgumentException.
        if (obj == null || obj instanceof SM2PublicKeyStructure) {
            return (SM2PublicKeyStructure) obj;
        }

        if (obj instanceof ASN1Sequence) {
            return new SM2PublicKeyStructure((ASN1Sequence) obj);
        }

        throw new IllegalArgumentException("Invalid RSAPublicKeyStructure: "
                + obj.getClass().getName());
    }

    public SM2PublicKeyStructure(BigInteger x, BigInteger y) {
        this.x = x;
        this.y = y;
    }

    /* 解析公钥 */
    public SM2PublicKeyStructure(byte[] xy) {

    	// Expects at least 65 bytes: bytes 1-32 are X and bytes 33-64 are Y, each copied behind a
    	// zero byte so BigInteger reads it as non-negative. Byte 0 is not checked.
    	byte[] x = new byte[33];
    	byte[] y = new byte[33];
        x[0] = 0;
        y[0] = 0;
        System.arraycopy(xy,1,x,1,32);
        System.arraycopy(xy,33,y,1,32);
        
        this.x = new BigInteger(x);
        this.y = new BigInteger(y);
    }

    public SM2PublicKeyStructure(ASN1Sequence seq) {
        // Requires exactly two elements; getPositiveValue reads each INTEGER as unsigned.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: "
                    + seq.size());
        }

        Enumeration e = seq.getObjects();

        x = ASN1Integer.getInstance(e.nextElement()).getPositiveValue();
        y = ASN1Integer.getInstance(e.nextElement()).getPositiveValue();
    }

    public BigInteger getX() {
        return x;
    }

    public BigInteger getY() {
        return y;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // This uses the fixed 65-byte uncompressed point from toByteArray.
        return new DERBitString(toByteArray());
    }
    
    public byte[] toByteArray() {
        // This gives a fixed 65 bytes when each coordinate encodes to at most 33 bytes. Shorter
        // values are left-padded with zeros by testBit.
        return Arrays.byteArrayConcat(new byte[]{0x04}, testBit(getX().toByteArray()), testBit(getY().toByteArray()));
    }

    private static byte[] testBit(byte[] data) {
        // Normalizes toByteArray output to 32 bytes: a 33-byte value loses its sign byte, and a
        // shorter one is left-padded with zeros; longer input gives null.
        if (data.length == 32) {
            return data;
        } else if (data.length == 33) {
            byte[] temp = new byte[32];
            System.arraycopy(data, 1, temp, 0, 32);
            return temp;
        } else if (data.length < 32) {
            byte[] temp = new byte[32];
            System.arraycopy(data, 0, temp, 32 - data.length, data.length);
            return temp;
        }
        return null;
    }
}
