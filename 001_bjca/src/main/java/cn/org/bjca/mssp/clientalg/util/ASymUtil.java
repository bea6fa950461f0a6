/*
 * Turns a hash, the client value dc and an X.509-encoded RSA public key into a signature through
 * the native ClientSecureAlg routines, and wraps a signature into a PKCS#10 certification request.
 * semSign picks the path from the algorithm name; the RSA path takes the hash name from it, parses
 * the key for the modulus bit length, and cuts a prefixed hash down to the raw digest before the
 * native call. No state is kept between calls.
 */
package cn.org.bjca.mssp.clientalg.util;

import cn.org.bjca.mssp.clientalg.android.ClientSecureAlg;
import cn.org.bjca.mssp.msspjce.asn1.ASN1Sequence;
import cn.org.bjca.mssp.msspjce.asn1.DERBitString;
import cn.org.bjca.mssp.msspjce.asn1.oiw.OIWObjectIdentifiers;
import cn.org.bjca.mssp.msspjce.asn1.pkcs.CertificationRequest;
import cn.org.bjca.mssp.msspjce.asn1.pkcs.CertificationRequestInfo;
import cn.org.bjca.mssp.msspjce.asn1.pkcs.PKCSObjectIdentifiers;
import cn.org.bjca.mssp.msspjce.asn1.x509.AlgorithmIdentifier;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

public class ASymUtil {

    /**
     * Names are matched ignoring case: SHA256withRSA or rsa take the RSA path, sm2 the SM2 path,
     * and anything else throws; a null alg throws NullPointerException.
     */
    public static byte[] semSign(String alg,byte[] hash,byte[] dc,byte[] pubKey) throws Exception{
        if(alg.toLowerCase().endsWith("rsa")){
            return rsaSemSign(alg,hash, dc, pubKey);
        }else if(alg.equalsIgnoreCase("sm2")){
            return sm2SemSign(hash,pubKey);
        }else{
            throw new RuntimeException("unsupport signalg:" + alg);
        }
    }

    private static byte[] rsaSemSign(String alg,byte[] hash,byte[] dc,byte[] pubKey) throws  Exception{
        // The split on with ignores case, so SHA1WithRSA yields SHA1; a name such as rsa with no
        // with stays whole, and rsaSignHash then rejects it.
        String hashAlg = alg.split("(?i)with")[0];
        return rsaSignHash(hashAlg, pubKey, hash,dc);
    }

    private static byte[] sm2SemSign(byte[] hash,byte[] dc) throws Exception{
return new byte[0];
    }



    /**
     * Puts a fixed header in front of a raw digest, or returns a value already at the wrapped
     * length unchanged; any other length or algorithm throws.
     */
    private static byte[] packDigestInfo(String algName, byte[] intputHash) {
        if(algName.equalsIgnoreCase("sha1")){
            if(intputHash.length==20) {
                byte[] sha1Header = EncodeUtil.bigInteger2ByteArray(new BigInteger("3021300906052b0e03021a05000414", 16));
                byte[] result = new byte[35];
                // Header bytes fill indexes 0..14 and the 20-byte hash 15..34; the sha256 branch
                // uses 19 header bytes for 19 + 32 = 51.
                System.arraycopy(sha1Header, 0, result, 0, 15);
                System.arraycopy(intputHash, 0, result, 15, 20);
                return result;
            }else if(intputHash.length==35){
                return intputHash;
            }else{
                throw new RuntimeException("hash length error,length=" + intputHash.length);
            }
        }else if(algName.equalsIgnoreCase("sha256")) {
            if(intputHash.length==32) {
                byte[] sha256Header = EncodeUtil.bigInteger2ByteArray(new BigInteger("3031300d060960864801650304020105000420", 16));
                byte[] result = new byte[51];
                System.arraycopy(sha256Header, 0, result, 0, 19);
                System.arraycopy(intputHash, 0, result, 19, 32);
                return result;
            }else if(intputHash.length==51){
                return intputHash;
            }else{
                throw new RuntimeException("hash length error,length=" + intputHash.length);
            }
        }else{
            throw new RuntimeException("hash alg not support");
        }
    }

    private static byte[] pkcs1EncodingForSign(byte[] data, int keySize) {
        int inLen = data.length;
        // outLen is the key length in bytes minus one: 2048 bits gives 256 - 1 = 255, and 1025
        // bits rounds up to 129 - 1 = 128.
        int outLen = (keySize + 7) / 8 - 1;

        if( inLen >= outLen )
        {
            throw new RuntimeException( "input data to padding too long,keysize="+outLen+" , datalen="+inLen );
        }
        byte[] output = new byte[outLen];
        output[0] = 0x01;
        // With outLen 255 and 35 input bytes, index 0 holds 0x01, 1..218 hold 0xFF, 219 holds 0x00
        // and 220..254 hold the data.
        for( int i=1; i!=output.length-inLen-1; i++ )
        {
            output[i] = (byte)0xFF;
        }
        output[output.length - inLen - 1] = 0x00;
        System.arraycopy( data, 0, output, output.length-inLen, inLen );

        return output;
    }

    private static byte[] rsaSignHash(String hashAlg,byte[] pubkey,byte[] hash,byte[] dc) {

        // pubkey must be an X.509-encoded RSA key; a KeyFactory failure is rethrown unchecked, and
        // a non-RSA key fails the cast below.
        X509EncodedKeySpec pubspec = new X509EncodedKeySpec(pubkey);
        PublicKey key;
        try {
            key = KeyFactory.getInstance("RSA").generatePublic(pubspec);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        RSAPublicKey publickey = (RSAPublicKey)key;

        // The modulus bit length, e.g. 2048, is what the native signer receives as keySize.
        int users = publickey.getModulus().bitLength();
        byte[] hv;
        if(hashAlg.equalsIgnoreCase("sha1")){
            // Takes either the raw 20-byte digest or a 35-byte value, from which the 20 bytes
            // after its 15-byte prefix are kept; other lengths throw.
            if(hash.length!=20 && hash.length!=35){
                throw new RuntimeException("sha1 hash length must  20");
            }
            if(hash.length==20){
                hv = hash;
            }else{
                hv= new byte[20];
                System.arraycopy(hash,15,hv,0,20);
            }
            return ClientSecureAlg.clientSHA1withRSA(dc, pubkey, hv, users);
        }else if(hashAlg.equalsIgnoreCase("sha256")){
            if(hash.length!=32 && hash.length!=51){
                throw new RuntimeException("sha1 hash length must  20");
            }
            if(hash.length==32){
                hv = hash;
            }else{
                hv= new byte[32];
                // A 51-byte input keeps the 32 bytes after its 19-byte prefix.
                System.arraycopy(hash, 19, hv, 0, 32);
            }
            return ClientSecureAlg.clientSHA256withRSA(dc, pubkey,hv, users);
        }else{
            throw new RuntimeException("hashalg must use sha1 or sha256,now is "+ hashAlg);
        }
    }

    public static byte[] combileRSASign(byte[] pub,byte[] data,byte[] dc){

        return ClientSecureAlg.combineRSASign(pub, data, dc);
    }

    /**
     * certReqInfo must DER-decode to a sequence, or the cast throws. The signature algorithm is
     * recorded as sha256WithRSA when signAlg names SHA256 and as sha1WithRSA otherwise.
     */
    public static byte[] packCertReq(byte[] certReqInfo,byte[] sign,String signAlg) throws Exception{
        ASN1Sequence certReqInfoASN1 = (ASN1Sequence)ASN1Sequence.fromByteArray(certReqInfo);

        CertificationRequestInfo content = new CertificationRequestInfo((ASN1Sequence)certReqInfoASN1);
        // The check is case-sensitive, so a signAlg of sha256WithRSA is recorded as sha1WithRSA.
        CertificationRequest certReq = new CertificationRequest(content,new AlgorithmIdentifier(signAlg.contains("SHA256") ? PKCSObjectIdentifiers.sha256WithRSAEncryption : OIWObjectIdentifiers.sha1WithRSA),new DERBitString(sign));
        return certReq.getEncoded();
    }

}
