/*
 * Static helpers for hashing, signing, signature checks and certificate inspection built on JCA
 * services, returning binary results as Base64 or hex text via StringUtils. Certificates and
 * PKCS#12 stores arrive as Base64 strings and are decoded before parsing. signature and getCertSN
 * select the key entry the same way, the first alias that holds a key. Most checked failures are
 * rewrapped as generic Exceptions with short messages, the two SM3 identity digests throw
 * RuntimeExceptions, and getSubjectDN returns an empty string on error.
 */
package cn.org.bjca.mssp.util;

import cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util.SM2Util;
import org.bouncycastle.math.ec.ECPoint;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.log4j.Logger;

public class CryptoUtils {

    private static Logger log = Logger.getLogger(CryptoUtils.class);

    /**
     * Hash摘要
     *
     * @param algo hash算法
     * @param data 摘要数据
     * @return 摘要结果
     * @throws Exception 异常信息
     */
    public static String hash(String algo, byte[] data) throws Exception {
        try {
            String hashAlgo = "";
            // Maps any name containing sha1, md5 or sm3, case-insensitively, to the bare digest
            // name, e.g. "SHA1withRSA" gives "SHA1"; sha1 is tested first, and other names go to
            // MessageDigest unchanged.
            if (algo.toLowerCase().contains("sha1"))
                hashAlgo = "SHA1";
            else if (algo.toLowerCase().contains("md5"))
                hashAlgo = "MD5";
            else if (algo.toLowerCase().contains("sm3"))
                hashAlgo = "SM3";
            else
                hashAlgo = algo;

            //获得摘要算法的 MessageDigest 对象
            java.security.MessageDigest md = java.security.MessageDigest
                    .getInstance(hashAlgo);
            //使用指定的字节更新摘要
            md.update(data);
            //获得摘要值
            byte[] mdData = md.digest();

            return StringUtils.base64Encode(mdData);
        } catch (NoSuchAlgorithmException e) {
            // The NoSuchAlgorithmException is not attached, so callers see only the generic
            // message.
            throw new Exception("算法不支持");
        }
    }

    /**
     * 构造SM3摘要
     *
     * @param data 数据
     * @param cert 签名证书
     * @return 摘要值
     * @throws Exception
     */
    public static String sm3ForSignature(byte[] data, String cert) throws Exception {
        X509Certificate vCert = null;
        // Parses the Base64 certificate with the provider registered as MSSP; getInstance throws
        // NoSuchProviderException if no such provider is installed.
        vCert = (X509Certificate)
                CertificateFactory.getInstance("X.509", "MSSP").generateCertificate(new ByteArrayInputStream(StringUtils.base64Decode(cert)));
        ECPoint fullP = SEMSM2Util.getPoint(vCert.getPublicKey());

        // Passes the data together with the certificate's public-key point to
        // SM2Util.SM3ForSignature and Base64-encodes the bytes it returns.
        byte[] tbs = SM2Util.SM3ForSignature(data, fullP);
        return StringUtils.base64Encode(tbs);
    }

    /**
     * 签名
     *
     * @param data 需要签名的数据
     * @param algo 签名算法
     * @param pfx  签名P12证书
     * @param pwd  证书密码
     * @return 签名结果
     */
    public static String signature(byte[] data, String algo, String pfx,
                                   String pwd) throws Exception {
        byte[] p12 = StringUtils.base64Decode(pfx);

        KeyStore ks = null;
        PrivateKey pKey = null;
        try {
            ks = KeyStore.getInstance("PKCS12");
            // The same password opens the store and, below, the private key.
            ks.load(new ByteArrayInputStream(p12), pwd.toCharArray());
        } catch (Exception e) {
            throw new Exception("P12解析错误", e);
        }
        try {
            Enumeration<String> aliases = ks.aliases();
            // Takes the first alias that holds a key, in the store's enumeration order; entries
            // holding only a certificate are skipped.
            while (aliases.hasMoreElements()) {//we are readin just one certificate.
                String alias = aliases.nextElement();
                if (ks.isKeyEntry(alias)) {
                    pKey = (PrivateKey) ks.getKey(alias, pwd.toCharArray());
                    break;
                }
            }
        } catch (Exception e) {
            throw new Exception("获取私钥错误，可能是口令不对？", e);
        }

        // Reached with a null key when the store has no key entry at all.
        if (pKey == null)
            throw new Exception("签名错误，未找到签名私钥。");
        try {
            // algo is a full JCA signature name and must suit the key type; otherwise initSign
            // fails and is reported through the generic signing error.
            Signature rsa = Signature.getInstance(algo);
            rsa.initSign(pKey);
            rsa.update(data);
            return StringUtils.base64Encode(rsa.sign());
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("签名算法错误。", e);
        } catch (Exception e) {
            throw new Exception("签名错误。", e);
        }
    }

    private static java.util.Hashtable<String, PublicKey> certTable = new Hashtable<String, PublicKey>();

    /**
     * 验证签名
     *
     * @param data      需要验证的数据
     * @param signature 签名值
     * @param algo      签名算法
     * @param CertList  数字证书
     * @return 验证结果
     */
    public static boolean verify(byte[] data, byte[] signature, String algo, String[] CertList) throws Exception {
        // Rejects a null or empty certificate array before any crypto work.
        if (CertList == null || CertList.length < 1) {
            throw new Exception("证书不能为空");
        } else {
            try {
                Signature rsa = Signature.getInstance(algo);
                java.security.PublicKey pkey = null;
                // Only the first certificate is used; any later entries are ignored.
                String certStr = CertList[0];
                {
                    if (certTable.contains(certStr)) {
                        pkey = certTable.get(certStr);
                    } else {
                        CertificateFactory cf = CertificateFactory.getInstance("X.509");
                        // Decodes Base64 DER and parses it with the default X.509 factory to
                        // obtain the verifying public key.
                        Certificate cert = cf.generateCertificate(new ByteArrayInputStream(StringUtils.base64Decode((CertList[0]))));
                        pkey = cert.getPublicKey();
                    }
                    rsa.initVerify(pkey);
                    rsa.update(data);
                    if (rsa.verify(signature))
                        return true;
                    else {
                        // On a mismatch, logs the data, signature, algorithm and certificate, then
                        // returns false instead of throwing.
                        log.error(String.format("签名验证失败,待签数据：%s,签名值：%s，算法：%s，证书：%s", StringUtils.base64Encode(data), StringUtils.base64Encode(signature), algo, CertList[0]));
                        return false;
                    }
                }
            } catch (Exception e) {
                // Parsing, key and algorithm errors all end here as one wrapped exception, so
                // false means only that the signature did not match.
                throw new Exception("验证签名异常。", e);
            }
        }
    }

    /**
     * 获取证书序列号
     *
     * @param pfx P12证书
     * @param pwd 证书密码
     * @return 证书序列号
     */

    public static String getCertSN(String pfx, String pwd) throws Exception {
        byte[] p12 = StringUtils.base64Decode(pfx);

        KeyStore ks = null;
        X509Certificate cert = null;
        try {
            ks = KeyStore.getInstance("PKCS12");
            ks.load(new ByteArrayInputStream(p12), pwd.toCharArray());
        } catch (Exception e) {
            throw new Exception("P12解析错误", e);
        }
        try {
            Enumeration<String> aliases = ks.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                // Same selection rule as signature: the certificate stored under the first key
                // entry.
                if (ks.isKeyEntry(alias)) {
                    cert = (X509Certificate) ks.getCertificate(alias);
                    break;
                }
            }
        } catch (Exception e) {
            throw new Exception("获取证书失败", e);
        }
        if (cert == null) {
            throw new Exception("未找到证书。");
        }
        // BigInteger hex uses lowercase digits without leading zeros, e.g. serial 4095 gives
        // "fff".
        return cert.getSerialNumber().toString(16);
    }

    /**
     * 自定义计算MSSPID的内容
     *
     * @param name   姓名
     * @param idType 证件类型
     * @param id     证件号码
     * @return mssp唯一ID
     */
    public static String genMSSPID(String name, String idType, String id) {
        MessageDigest md = null;
        try {
            // 去掉 空格，_，-
            name = name.trim().replaceAll(" ", "").replaceAll("_", "")
                    .replaceAll("-", "");
            // After stripping, e.g. " A-B_C " becomes "ABC". The three parts feed one digest with
            // no separator, so only their concatenation matters, and idType and id are upper-cased
            // first so "x" and "X" give the same ID.
            md = MessageDigest.getInstance("SM3");
            md.update(name.getBytes("utf-8"));
            md.update(idType.toUpperCase().getBytes("utf-8"));
            md.update(id.toUpperCase().getBytes("utf-8"));
            byte[] dig = md.digest();
            // Returns the 32-byte SM3 digest as hex text via StringUtils.byte2Hex.
            return StringUtils.byte2Hex(dig);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // A missing SM3 provider or UTF-8 charset becomes an unchecked exception, so callers
            // need no throws clause.
            throw new RuntimeException("NoSuchAlgorithmException:SM3");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new RuntimeException("UnsupportedEncodingException:utf-8");
        }
    }

    /**
     * 获取本地证书扩展域信息
     *
     * @param cert 本地证书
     * @return 扩展域编码后string
     */
    public static String getCertSFExt(String cert) throws Exception {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        X509Certificate certificate = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(StringUtils.base64Decode(cert)));
        // getExtensionValue returns the DER-encoded OCTET STRING wrapping the extension value, or
        // null when the certificate lacks that extension.
        byte[] sfExt = certificate.getExtensionValue("2.16.840.1.113732.2");
        // Values shorter than 20 bytes are rejected in the same way as an absent extension.
        if (sfExt == null || sfExt.length < 20)
            throw new Exception("未找到扩展域。");
        String ret = null;
        // 外层为OCTET STRING时跳过标签和长度
        if (sfExt[0] == 0x04) {
            // Header length is 2 for a short-form length byte; long form adds the number of length
            // bytes, e.g. 0x04 0x81 0xC8 gives 3.
            int hdr = (sfExt[1] & 0x80) == 0 ? 2 : 2 + (sfExt[1] & 0x7f);
            ret = new String(sfExt, hdr, sfExt.length - hdr, "utf-8");
        } else
            ret = new String(sfExt, "utf-8");
        return ret;
    }

    /**
     * 获取证书主题DN
     *
     * @param Cert 证书
     * @return 主题DN
     */
    public static String getSubjectDN(String Cert) {
        byte[] der = StringUtils.base64Decode(Cert);
        String dn = "";
        try {
            // The X.509 factory is requested from the SUN provider by name rather than from the
            // default provider list.
            ByteArrayInputStream bIn = new ByteArrayInputStream(der);
            //Get a CertificateFactory class instance
            CertificateFactory cf = CertificateFactory.getInstance("X.509", "SUN");
            //Get the X.509 certificate
            X509Certificate cert = (X509Certificate) cf.generateCertificate(bIn);
            // getName() renders the subject DN in the provider's string form.
            dn = cert.getSubjectDN().getName();
            bIn.close();
        } catch (CertificateException e) {
            // Each failure only prints a stack trace, so callers receive an empty string rather
            // than an exception.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }
        return dn;
    }

    /**
     * 算HmacSHA256
     *
     * @param macData 需要mac的数据
     * @param macKey  Mac Key
     * @return mac后的数据值
     */
    public static String HMacSHA256(byte[] macData, byte[] macKey) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        // The key bytes are used as given; SecretKeySpec rejects a null or empty key with
        // IllegalArgumentException.
        SecretKey secret = new SecretKeySpec(macKey, "HMACSHA256");
        mac.init(secret);
        byte[] doFinal = mac.doFinal(macData);
        // The 32-byte HMAC-SHA256 tag is returned Base64-encoded.
        return StringUtils.base64Encode(doFinal);
    }

    /**
     * 计算证件号码SM3摘要<br/>
     * 统一转成大写计算
     *
     * @param id 证件号码
     * @return 证件号码摘要
     */
    public static String genIdCardSM3(String id) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SM3");
            // Upper-casing makes "12x" and "12X" hash alike; unlike genMSSPID, no trimming or
            // character removal is done.
            md.update(id.toUpperCase().getBytes("utf-8"));
            byte[] dig = md.digest();
            return StringUtils.byte2Hex(dig);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // As in genMSSPID, provider and charset failures become unchecked exceptions.
            throw new RuntimeException("NoSuchAlgorithmException:SM3");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new RuntimeException("UnsupportedEncodingException:utf-8");
        }
    }
}
