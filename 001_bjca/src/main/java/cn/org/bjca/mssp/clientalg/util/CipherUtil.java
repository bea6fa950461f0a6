/*
 * Computes SHA-1, SHA-256 or SM3 digests of a byte array through MessageDigest, chosen by a
 * case-insensitive name, with every lookup failure rethrown as an unchecked RuntimeException.
 */
package cn.org.bjca.mssp.clientalg.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CipherUtil {

    /**
     * Names other than sha1, sha256 and sm3 throw; a null alg throws NullPointerException.
     */
    public static byte[] hash(String alg,byte[] input){
        if(alg.equalsIgnoreCase("sha1")){
            return sha1(input);
        }else if(alg.equalsIgnoreCase("sha256")){
            return sha256(input);
        }else if(alg.equalsIgnoreCase("sm3")){
            return sm3(input);
        }else{
            throw new RuntimeException("not support!-"+alg);
        }
    }

    public static byte[] sm3(byte[] md){
        try {
            // Asks for the provider named MSSP, so SM3 works only once such a provider is
            // registered; otherwise getInstance fails and the exception is wrapped.
            MessageDigest sm3 = MessageDigest.getInstance("SM3","MSSP");
            return sm3.digest(md);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] sha1(byte[] dqr) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA1");
            return sha1.digest(dqr);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] sha256(byte[] dqr) {
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA256");
            return sha256.digest(dqr);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }

    }
}
