/*
 * Handles SM2 keys and signature parts on the curve prime256v1_sm2, whose parameters are read once
 * into static fields that all methods share. Random scalars are drawn in the range 1 to n - 1, and
 * points and keys are converted between byte arrays, ECPoint and PublicKey. The curve arithmetic
 * for public factors, signing points and combined signatures is delegated to native
 * ClientSecureAlg calls. It also builds SM2-with-SM3 certification requests and checks signatures
 * through SM2Util.
 */
package cn.org.bjca.mssp.clientalg.util;

import cn.org.bjca.mssp.clientalg.android.ClientSecureAlg;
import cn.org.bjca.mssp.msspjce.asn1.ASN1Sequence;
import cn.org.bjca.mssp.msspjce.asn1.DERBitString;
import cn.org.bjca.mssp.msspjce.asn1.pkcs.CertificationRequest;
import cn.org.bjca.mssp.msspjce.asn1.pkcs.CertificationRequestInfo;
import cn.org.bjca.mssp.msspjce.asn1.x509.AlgorithmIdentifier;
import cn.org.bjca.mssp.msspjce.asn1.x9.X962NamedCurves;
import cn.org.bjca.mssp.msspjce.asn1.x9.X9ECParameters;
import cn.org.bjca.mssp.msspjce.asn1.x9.X9ObjectIdentifiers;
import cn.org.bjca.mssp.msspjce.crypto.params.ECPublicKeyParameters;
import cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util.ECUtil;
import cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util.SM2Util;
import cn.org.bjca.mssp.msspjce.jce.provider.MSSPProvider;
import cn.org.bjca.mssp.msspjce.jce.spec.ECNamedCurveParameterSpec;
import cn.org.bjca.mssp.msspjce.jce.spec.ECPublicKeySpec;
import cn.org.bjca.mssp.msspjce.math.ec.ECCurve;
import cn.org.bjca.mssp.msspjce.math.ec.ECPoint;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.X509EncodedKeySpec;

public class SEMSM2Util {
    /**
     * Static initialisers run in textual order, so param must stay first: curve, G and n are all
     * read from it.
     */
    static X9ECParameters param = X962NamedCurves.getByName("prime256v1_sm2");
    static ECCurve curve = param.getCurve();
    static ECPoint G = param.getG();
    static BigInteger n = param.getN();

    static {
        // Registers MSSPProvider on class initialisation, before any method runs; toPublicKey
        // looks up a provider by the name MSSP.
        Security.addProvider(new MSSPProvider());
    }

    /**
     * Rejection sampling: each try draws byteLength * 8 random bits and repeats until 0 < k < n,
     * so the result is always a nonzero scalar below the order.
     */
    public static BigInteger genRandom(int byteLength){
        BigInteger k = BigInteger.ZERO;
        do {
            k = new BigInteger(byteLength*8, new SecureRandom());
        } while (k.equals(BigInteger.ZERO) || k.compareTo(n) >= 0);
        return k;
    }

    /**
     * Same rule as genRandom with a fixed 256 bits; the scalar is returned as bytes through
     * EncodeUtil.
     */
    public static byte[] generateSEMSM2PrivateKey(){
        BigInteger d = BigInteger.ZERO;
        do {
            d = new BigInteger(256, new SecureRandom());
        } while (d.equals(BigInteger.ZERO) || d.compareTo(n) >= 0);
        return EncodeUtil.bigInteger2ByteArray(d);
    }

    public static PublicKey point2PublicKey(ECPoint p) throws Exception{
        ECNamedCurveParameterSpec spec = new ECNamedCurveParameterSpec("prime256v1_sm2",curve, G, param.getN());
        ECPublicKeySpec pecpub = new ECPublicKeySpec(p,spec);
        KeyFactory kf = KeyFactory.getInstance("EC");
        PublicKey pub = kf.generatePublic(pecpub);
        return pub;
    }

    public static ECPoint pack2Point(byte[] data) throws Exception{
        // Throws if data is not a point encoding the curve accepts.
        return curve.decodePoint(data);
    }

    public static byte[] generateSM2PublicKeyPoint(byte[] D){
        return ClientSecureAlg.calcClientSM2PublicFactor(D);
    }

    public static byte[] calckG(byte[] k){
        return ClientSecureAlg.calcPoint4Sign(k);
    }

    public static byte[] calcP(byte[] pa,byte[] pb){
        return ClientSecureAlg.calcFullPublic(pa, pb);
    }

    public static PublicKey toPublicKey(byte[] pub) throws Exception{
        X509EncodedKeySpec spec = new X509EncodedKeySpec(pub);
        KeyFactory kf = KeyFactory.getInstance("EC","MSSP");
        PublicKey publicKey = kf.generatePublic(spec);
        return publicKey;
    }

    public static ECPoint getPoint(PublicKey pub) throws Exception{
        return ((ECPublicKeyParameters)ECUtil.generatePublicKeyParameter(pub)).getQ();
    }

    public static byte[] clientSemSign(byte[] sigPart1,byte[] sigPart2,byte[] sigPart3,byte[] sigPart4,byte[] sigPart5){
        return ClientSecureAlg.combineSM2Sign(sigPart1,sigPart2,sigPart3,sigPart4,sigPart5);
    }

    /**
     * Same request layout as ASymUtil.packCertReq, but the algorithm is always sm2_with_SM3.
     */
    public static byte[] packCertReq(byte[] certReqInfo,byte[] sign) throws Exception{
        ASN1Sequence certReqInfoASN1 = (ASN1Sequence)ASN1Sequence.fromByteArray(certReqInfo);

        CertificationRequestInfo content = new CertificationRequestInfo((ASN1Sequence)certReqInfoASN1);
        CertificationRequest certReq = new CertificationRequest(content,new AlgorithmIdentifier(X9ObjectIdentifiers.sm2_with_SM3),new DERBitString(sign));
        return certReq.getEncoded();
    }

    public static boolean verify(PublicKey pub,byte[] sm3,byte[] sign) throws Exception{
        return SM2Util.verify(pub,sm3,sign);
    }

    public static byte[] sm3ForSM2(PublicKey pub,byte[] input) throws Exception{
        return SM2Util.SM3ForSignature(input,getPoint(pub));
    }

    public static byte[][] semsign2(byte[] hash, byte[] r, byte[] pB) throws Exception{

        // toByteArray adds a zero sign byte when the top bit is set, so each scalar is 33 bytes in
        // that case and 32 or fewer otherwise.
        byte[] k2 = genRandom(32).toByteArray();
        byte[] k3 = genRandom(32).toByteArray();

        // The native result must hold at least 99 bytes, read as three 33-byte fields at offsets
        // 0, 33 and 66; a shorter one makes arraycopy throw.
        byte[] data = ClientSecureAlg.semsign2(hash, r, pB, k2, k3);

        byte[] r1 = new byte[33];
        System.arraycopy(data,0,r1,0,33);

        byte[] s1 = new byte[33];
        System.arraycopy(data,33,s1,0,33);

        byte[] s2 = new byte[33];
        System.arraycopy(data,66,s2,0,33);

        // Each field is read as unsigned and re-encoded minimally: 33 bytes starting 00 7F become
        // 32, while a field starting 00 80 keeps its sign byte and stays 33.
        return new byte[][] { new BigInteger(1, r1).toByteArray(), new BigInteger(1, s1).toByteArray(), new BigInteger(1, s2).toByteArray()
        };
    }
}
