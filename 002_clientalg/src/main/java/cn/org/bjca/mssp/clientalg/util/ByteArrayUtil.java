/*
 * Compares and tests byte arrays, either byte for byte or by the number EncodeUtil reads from
 * them, settling null cases before any element is touched.
 */
package cn.org.bjca.mssp.clientalg.util;

import java.math.BigInteger;

public class ByteArrayUtil {

    public static boolean equal(byte[] b1, byte[] b2) {
        // Two nulls count as equal and a single null as unequal; lengths must then match before
        // the byte loop.
        if(b1==null && b2==null) return true;
        if(b1==null && b2!=null) return false;
        if(b1!=null && b2==null) return false;
        if(b1.length != b2.length) return false;
        for(int i=0; i<b2.length; i++) {
            if(b1[i] != b2[i])
                return false;
        }
        return true;
    }

    /**
     * Lengths are not compared here; the result is equals on the two converted BigIntegers.
     */
    public static boolean equalValue(byte[] b1,byte[] b2){
        if(b1==null && b2!=null) return false;
        if(b1!=null && b2==null) return false;
        BigInteger big1 = EncodeUtil.byteArray2BigInteger(b1);
        BigInteger big2 = EncodeUtil.byteArray2BigInteger(b2);
        return big1.equals(big2);
    }

    public static boolean isEmpty(byte[] array){
        if(array==null)return true;
        if(array.length==0) return true;
        return false;
    }


}
