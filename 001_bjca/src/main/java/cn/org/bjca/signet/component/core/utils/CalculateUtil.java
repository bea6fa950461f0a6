/*
 * Derives, stores and regains client-side secret halves for split RSA and SM2 signing, and uses
 * them to sign data and to finish certificate requests with parts supplied by the server. During
 * enrolment, genParamsWithPolicy calls generateClientKey. That method stores a fresh random for
 * the account under a key name such as "_SM2_SIGN_RANDOM" and masks a secret hashed from the
 * device id, that random and the PIN. Later, genP10withPolicy, signDocuFinish and signDataFinish
 * call regainClientSecret, which rebuilds the same secret from the stored random, so the device
 * id, the stored random and the PIN must stay the same between these calls. The SM4 helpers use a
 * key that is derived once from the device id and a stored seed and then cached in initSeed.
 */
package cn.org.bjca.signet.component.core.utils;

import android.content.Context;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import cn.org.bjca.mssp.clientalg.util.ASymUtil;
import cn.org.bjca.mssp.clientalg.util.CipherUtil;
import cn.org.bjca.mssp.clientalg.util.EncodeUtil;
import cn.org.bjca.mssp.clientalg.util.SEMSM2Util;
import cn.org.bjca.mssp.clientalg.util.SymKeyUtil;
import cn.org.bjca.mssp.msspjce.jce.provider.MSSPProvider;
import cn.org.bjca.mssp.server.protocol.mobile2.CertParamRSA;
import cn.org.bjca.mssp.server.protocol.mobile2.CertParamSM2;
import cn.org.bjca.mssp.server.protocol.mssg.CertPolicy;
import cn.org.bjca.mssp.server.protocol.mobile2.CertGenParamRSA;
import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import cn.org.bjca.mssp.server.protocol.mobile2.CertGenParamSM2;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密钥算法计算
 */

public class CalculateUtil implements CoreConstsInterface.CertPolicyConst {

    /**
     * Separator placed between the device id and the stored seed when initEncKeySeed builds the
     * text it hashes.
     */
    public static final String SPLIT = "#";
    /**
     * Count of random bytes, not characters; 32 bytes become 44 base64 characters.
     */
    public static final int RANDOM_LEN = 32;

    /**
     * Byte length of the random PIN; 16 bytes give a 24-character base64 string stored under
     * "_RANDOM_PIN".
     */
    private static final int RANDOM_PIN_LENGTH = 16;

    /**
     * Cached 16-byte SM4 key shared by signetEncrypt and signetDecrypt, null until either is first
     * called; later changes to the stored seed do not refresh it.
     */
    private static byte[] initSeed = null;

    private static final String SYMALG = "SM4/CBC/PKCS5Padding";
    private static final String SYMKEYALG = "SM4";
    /**
     * IV used by both signetEncrypt and signetDecrypt; a decrypt only recovers the text when it
     * uses the same 16 bytes the encrypt used.
     */
    private static byte[] initVector = new byte[]{
            (byte) 0x0f, (byte) 0x0e, (byte) 0x0d, (byte) 0x0c,
            (byte) 0x0b, (byte) 0x0a, (byte) 0x09, (byte) 0x08,
            (byte) 0x07, (byte) 0x06, (byte) 0x05, (byte) 0x04,
            (byte) 0x03, (byte) 0x02, (byte) 0x01, (byte) 0x00
    };

    static {
        // Registers the provider once at class load, so that the getInstance calls naming "MSSP"
        // (the SM4 cipher and the X509 factories) can resolve.
        Security.addProvider(new MSSPProvider());
    }

    /**
     * Creates an AES key in AndroidKeyStore for CBC with PKCS7 padding and no user authentication;
     * failures are passed to the handler instead of being thrown.
     */
    public static void generateKey(Handler sthandler){
        try {

            String mKeyAlias = "mytestkey";
            KeyStore keyStore;
            KeyGenerator mKeyGenerator;
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            mKeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // An AndroidKeyStore instance must be loaded, with a null parameter, before it can be
            // used.
            keyStore.load(null);
            KeyGenParameterSpec.Builder builder =
                    new KeyGenParameterSpec.Builder(mKeyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            builder.setUserAuthenticationRequired(false);
            builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC);
            builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
            mKeyGenerator.init(builder.build());
            mKeyGenerator.generateKey();
        } catch (Exception e) {
            AndroidUtil.handleException(new SignetApiException(e.getMessage()), sthandler);
        }
    }

    /**
     * 签名计算完成
     */
    public static byte[] signDocuFinish(Context context, String algName,
                                        String signData, String pinCode, String accountId) throws SignetApiException {
        // The certificate key is chosen only by whether algName contains "RSA"; every other
        // algorithm name reads the SM2 signing certificate for this account.
        String certTemp = CoreDataBaseDao.getDaoInstance(context).getInfo(accountId,algName.contains("RSA") ? "_RSA_SIGN_CERT" : "_SM2_SIGN_CERT");
        String randomKeyName = algName.contains("RSA") ? "_RSA_SIGN_RANDOM" : "_SM2_SIGN_RANDOM";

        PublicKey pubkey = null;
        byte[] rawDigest = null;

        // Decoded before the try block, so a decoding failure here is not wrapped by the catch
        // below.
        rawDigest = StringUtil.base64Decode(signData);

        try {
            //1:解base64编码
            byte[] certCode = EncodeUtil.base64Decode(certTemp);
            InputStream ins = null;
            //2:X509证书对象
            X509Certificate cert = null;
            //3:解析证书对象
            ins = new ByteArrayInputStream(certCode);
            cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(ins);
            //4:获取公钥
            pubkey = cert.getPublicKey();

            // Rebuilds the client secret from the PIN and the random stored under randomKeyName; a
            // wrong PIN gives a different secret, and nothing here checks for that.
            byte[] encPin = regainClientSecret(context, accountId, pinCode, randomKeyName);
            //外部传入可能为摘要可能为待签名原文
            byte[] docuByte = null;

            // Keeps only the trailing digest bytes, so the input may be a bare digest or a longer
            // encoding that ends with it; for example, a 35-byte input with SHA1 yields bytes 15
            // to 34. If algName names neither hash, docuByte stays null.
            if (algName.contains("SHA1")) {
                docuByte = new byte[20];
                System.arraycopy(rawDigest, rawDigest.length - 20, docuByte, 0, 20);
            } else if (algName.contains("SHA256")) {
                docuByte = new byte[32];
                System.arraycopy(rawDigest, rawDigest.length - 32, docuByte, 0, 32);
            }

            //6:调用签名接口签名
            byte[] signDate = ASymUtil.semSign(algName, encPin, pubkey.getEncoded(), docuByte);

            return signDate;
        } catch (Exception e) {
            // Any failure, including input shorter than the digest length, is rethrown with only
            // its message.
            throw new SignetApiException(e.getMessage());
        }
    }

    /**
     * 批量签名
     */
    public static List<SignDataInfos> signDataFinish(Context context, List<SignDataInfos> signDataList,
                                                     String algName, String type, String docuType, String accountId, String pinCode) throws SignetApiException {
        // Signs each entry of signDataList in place and returns the same list. RSA entries receive
        // a base64 signature, and SM2 entries receive three base64 parts joined by ";".
        PublicKey pubkey = null;
        String certTemp = "", randomKeyName = "";
        try {
            // type "AUTH" (any case) selects the authentication certificate and random; any other
            // type selects the signing ones.
            if (algName.contains("RSA")) {

                certTemp = type.equalsIgnoreCase("AUTH") ? "_RSA_AUTH_CERT" : "_RSA_SIGN_CERT";
                randomKeyName = type.equalsIgnoreCase("AUTH") ? "_RSA_AUTH_RANDOM" : "_RSA_SIGN_RANDOM";
            } else if (algName.contains("SM2")) {
                certTemp = type.equalsIgnoreCase("AUTH") ? "_SM2_AUTH_CERT" : "_SM2_SIGN_CERT";
                randomKeyName = type.equalsIgnoreCase("AUTH") ? "_SM2_AUTH_RANDOM" : "_SM2_SIGN_RANDOM";
            }
            certTemp = CoreDataBaseDao.getDaoInstance(context).getInfo(accountId,certTemp);

            // One certificate lookup serves the whole batch, but the client secret is regained
            // again for each entry.
            for (int i = 0; i < signDataList.size(); i++) {
                SignDataInfos signDataInfos = signDataList.get(i);
                byte[] rawDigest = null;
                byte[] dgst = null;
                dgst = SymKeyUtil.GenRandomKey(RANDOM_LEN);
                //外部传入可能为摘要可能为待签名原文
                if (docuType.equalsIgnoreCase("CLEAR_DATA")) {
                    rawDigest = null;
                    dgst = SymKeyUtil.GenRandomKey(RANDOM_LEN);
                    if (algName.contains("RSA")) {
                        String SIGNALGOTHTM = algName.replace("withRSA", "").trim();
                        rawDigest = CipherUtil.hash(SIGNALGOTHTM, StringUtil.base64Decode(signDataInfos.getData()));
                    } else if (algName.contains("SM2")) {
                        //1:解base64编码
                        //2:获取证书对象
                        CertificateFactory factory = CertificateFactory.getInstance("X509", "MSSP");
                        //3:获取签名公钥
                        pubkey = factory.generateCertificate(new ByteArrayInputStream(StringUtil.base64Decode(certTemp))).getPublicKey();
                        rawDigest = SEMSM2Util.sm3ForSM2(pubkey, StringUtil.base64Decode(signDataInfos.getData()));
                    }
                } else {
                    rawDigest = StringUtil.base64Decode(signDataInfos.getData());
                }

                // The RSA branch follows the same trailing-bytes and semSign steps as
                // signDocuFinish, but parses the certificate through the MSSP provider.
                if (algName.contains("RSA")) {

                    //1:解base64编码
                    byte[] certCode = EncodeUtil.base64Decode(certTemp);
                    InputStream ins = null;
                    //2:X509证书对象
                    X509Certificate cert = null;
                    //3:解析证书对象
                    ins = new ByteArrayInputStream(certCode);
                    cert = (X509Certificate) CertificateFactory.getInstance("X.509", "MSSP").generateCertificate(ins);
                    //4:获取公钥
                    pubkey = cert.getPublicKey();

                    byte[] encPin = regainClientSecret(context, accountId, pinCode, randomKeyName);
                    //外部传入可能为摘要可能为待签名原文
                    byte[] docuByte = null;

                    if (algName.contains("SHA1")) {
                        docuByte = new byte[20];
                        System.arraycopy(rawDigest, rawDigest.length - 20, docuByte, 0, 20);
                    } else if (algName.contains("SHA256")) {
                        docuByte = new byte[32];
                        System.arraycopy(rawDigest, rawDigest.length - 32, docuByte, 0, 32);
                    }

                    //6:调用签名接口签名
                    byte[] signDate = ASymUtil.semSign(algName, encPin, pubkey.getEncoded(), docuByte);
                    signDataInfos.setSignature(EncodeUtil.base64Encode(signDate));

                } else {
                    // The SM2 branch needs a server parameter for each entry; semsign2 combines it
                    // with the regained secret and the digest.
                    byte[] signParameArray = EncodeUtil.base64Decode(signDataInfos.getSignParame());

                    byte[] kG = SEMSM2Util.calckG(dgst);

                    byte[] k1 = regainClientSecret(context, accountId, pinCode, randomKeyName);
                    byte[][] mm = SEMSM2Util.semsign2(signParameArray, k1, rawDigest);
                    String kk1Base64 = EncodeUtil.base64Encode(k1);

                    String r = EncodeUtil.base64Encode(mm[0]);
                    String s = EncodeUtil.base64Encode(mm[1]);
                    String r25519 = EncodeUtil.base64Encode(mm[2]);
                    // Stored as "r;s;third part", the same ";"-separated three-part layout that
                    // clientSign splits.
                    signDataInfos.setSignature(r + ";" + s + ";" + r25519);
                }
            }
            return signDataList;
        } catch (Exception e) {
            throw new SignetApiException(e.getMessage());
        }
    }


    /**
     * 生成传点
     */
    public static void genParamsWithPolicy(Context context, String randomKey, String pinCode, String accountId, Map<String, String> paramsMapping, CertPolicy cert_policy) throws SignetApiException {
        // Builds the enrolment parameter for one policy and puts its base64-encoded JSON into
        // paramsMapping under the policy id; an algorithm policy other than RSA or SM2 adds
        // nothing.
        String useRandomPIN = "";
        String randomPin = CoreDataBaseDao.getDaoInstance(context).getInfo(accountId, "_RANDOM_PIN");
        // The random PIN is created once for each account and then reused; genP10withPolicy reads
        // the same entry, so both methods pick the same PIN.
        if (StringUtil.isEmpty(randomPin)) {
            useRandomPIN = generateRandom(RANDOM_PIN_LENGTH);
            CoreDataBaseDao.getDaoInstance(context).updateInfo(accountId, "_RANDOM_PIN", useRandomPIN);
        } else
            useRandomPIN = randomPin;

        // "USE_PIN" binds the secret to the user's PIN; any other policy binds it to the stored
        // random PIN instead.
        String Pin = cert_policy.getUsePINPolicy().equalsIgnoreCase("USE_PIN") ? pinCode : useRandomPIN;

        if (cert_policy.getAlgoPolicy().equalsIgnoreCase("RSA")) {

            CertParamRSA cert_param = new CertParamRSA();
            // For RSA, the value sent as the encrypted PIN is the masked client secret from
            // generateClientKey.
            String encPin = generateClientKey(context, accountId, cert_policy.getSignType().equalsIgnoreCase("AUTH") ? "_RSA_AUTH_RANDOM" : "_RSA_SIGN_RANDOM", randomKey, Pin);
            cert_param.setEncPin(encPin);

            String result = StringUtil.base64Encode(JsonUtil.object2Json(cert_param).getBytes());
            paramsMapping.put(cert_policy.getId(), result);
        } else if (cert_policy.getAlgoPolicy().equalsIgnoreCase("SM2")) {

            CertParamSM2 cert_param = new CertParamSM2();

            String rName = cert_policy.getSignType().equalsIgnoreCase("AUTH") ? "_SM2_AUTH_RANDOM" : "_SM2_SIGN_RANDOM";
            // A new 32-byte random is kept in ShareStoreUtil under accountId plus rName, and its
            // calckG value goes to the server. clientSign reads this random back later, so calling
            // this method again replaces it.
            String random = generateRandom(32);
            ShareStoreUtil.setInfo(context, accountId + rName, random);
            String sm2Param = StringUtil.base64Encode(SEMSM2Util.calckG(StringUtil.base64Decode(random)));
            cert_param.setSm2Parame(sm2Param);
            // generateClientKey also replaces the database random under the same rName, so any
            // secret derived earlier for this name can no longer be regained.
            String sm2_pubkey = generateClientKey(context, accountId, rName, randomKey, Pin);
            cert_param.setSm2PubKey(sm2_pubkey);

            String result = StringUtil.base64Encode(JsonUtil.object2Json(cert_param).getBytes());
            paramsMapping.put(cert_policy.getId(), result);
        }
    }


    /**
     * 生成P10
     */
    public static void genP10withPolicy(Context context, String accountId, String pinCode, Map<String, String> paramsMapping, CertPolicy cert_policy, Map<String, String> cert_p10s) throws SignetApiException {
        // Finishes a certificate request for one policy. It reads the server's JSON from
        // paramsMapping under the policy id, computes the client half with clientSign, packs the
        // P10 and stores it in cert_p10s under the same id.
        String useRandomPIN = "";
        String randomPin = CoreDataBaseDao.getDaoInstance(context).getInfo(accountId, "_RANDOM_PIN");
        if (StringUtil.isEmpty(randomPin)) {
            useRandomPIN = generateRandom(RANDOM_PIN_LENGTH);
            CoreDataBaseDao.getDaoInstance(context).updateInfo(accountId, "_RANDOM_PIN", useRandomPIN);
        } else
            useRandomPIN = randomPin;

        // This PIN choice must match the one made in genParamsWithPolicy, or regainClientSecret
        // yields a different secret.
        String Pin = cert_policy.getUsePINPolicy().equalsIgnoreCase("USE_PIN") ? pinCode : useRandomPIN;
        String signValue = "";
        String algPolicy = cert_policy.getAlgoPolicy();
        if (algPolicy.equalsIgnoreCase("RSA")) {
            String hashString = paramsMapping.get(cert_policy.getId());
            //拼接RSA得到密钥
            CertGenParamRSA rsaP10ParamBean = JsonUtil.json2Object(hashString, CertGenParamRSA.class);
            // "TEXT" makes clientSign take the SHA1 hash of the decoded TBS request before
            // signing.
            signValue = clientSign(
                    context,
                    accountId,
                    cert_policy.getSignType().equalsIgnoreCase("SIGN") ? "_RSA_SIGN_RANDOM" : "_RSA_AUTH_RANDOM",
                    Pin,
                    rsaP10ParamBean.getRsaSignAlg(),
                    "TEXT",
                    rsaP10ParamBean.getRsaTBSCertReq(),
                    rsaP10ParamBean.getRsaServerSign(),
                    rsaP10ParamBean.getRsaPubKey());
            String cert_p10 = generateP10(rsaP10ParamBean.getRsaSignAlg(),
                    rsaP10ParamBean.getRsaTBSCertReq(),
                    signValue
            );
            cert_p10s.put(cert_policy.getId(), cert_p10);
        } else if (algPolicy.equalsIgnoreCase("SM2")) {
            String hashString = paramsMapping.get(cert_policy.getId());
            //拼接SM2得到密钥
            CertGenParamSM2 sm2P10ParamBean = JsonUtil.json2Object(hashString, CertGenParamSM2.class);
            signValue = clientSign(
                    context,
                    accountId,
                    cert_policy.getSignType().equalsIgnoreCase("SIGN") ? "_SM2_SIGN_RANDOM" : "_SM2_AUTH_RANDOM",
                    Pin,
                    "SM2",
                    "TEXT",
                    sm2P10ParamBean.getSm2TBSCertReq(),
                    sm2P10ParamBean.getSm2ServerSign(),
                    sm2P10ParamBean.getSm2ServerPubKey());

            // SM2 requests are packed with the fixed algorithm name "SM2" instead of a name taken
            // from the server parameters.
            String cert_p10 = generateP10("SM2",
                    sm2P10ParamBean.getSm2TBSCertReq(),
                    signValue);
            cert_p10s.put(cert_policy.getId(), cert_p10);
        }
    }


    /**
     * 拼接密钥
     */
    private static String generateClientKey(Context context, String accountId, String signName, String secretA, String secretB) throws SignetApiException {
        // When the legacy "KEY_SEED_RANDOM" value exists, the suffix is appended.
        // regainClientSecret and initEncKeySeed apply the same rule, and they must stay identical
        // so that secrets can be rebuilt.
        String deviceId = DeviceInfoUtil.getDeviceId(context);
        String oldDeviceId = ShareStoreUtil.getOldInfo(context,"KEY_SEED_RANDOM");
        if(!StringUtil.isEmpty(oldDeviceId)) {
            deviceId += "YWQ_SDK";
        }

        byte[] deviceInfo = deviceId.getBytes();
        // A fresh 32-byte random for each call; it is stored under signName before use, because
        // regainClientSecret later reads it from there.
        byte[] random = StringUtil.base64Decode(generateRandom(RANDOM_LEN));
        byte[] pin = secretB.getBytes();
        CoreDataBaseDao.getDaoInstance(context).updateInfo(accountId, signName, StringUtil.base64Encode(random));

        byte[] clientSecret = calcSecret(signName, deviceInfo, random, pin);

        byte[] clientKey = null;

        // For RSA, the 20-byte hash-based secret is masked with secretA. For SM2, the secret is
        // first mapped through generateSM2PublicKeyPoint. A name containing neither leaves
        // clientKey null.
        if (signName.contains("RSA")) {
            clientKey = calcSecretFactor(secretA, clientSecret);
        }

        if (signName.contains("SM2")) {
            byte[] SM2Factor = SEMSM2Util.generateSM2PublicKeyPoint(clientSecret);
            clientKey = calcSecretFactor(secretA, SM2Factor);
        }

        return StringUtil.base64Encode(clientKey);
    }


    /**
     * Hashes the concatenation deviceInfo, then random, then pin with SHA1. For example, a 10-byte
     * device id, a 32-byte random and a 6-byte PIN give 48 bytes and a 20-byte hash. Names without
     * "RSA" also pass that hash through generateSM2PublicKeyPoint.
     */
    private static byte[] calcSecret(String signName, byte[] deviceInfo, byte[] random, byte[] pin) {
        byte[] data = new byte[deviceInfo.length + random.length + pin.length];
        System.arraycopy(deviceInfo, 0, data, 0, deviceInfo.length);
        System.arraycopy(random, 0, data, deviceInfo.length, random.length);
        System.arraycopy(pin, 0, data, deviceInfo.length + random.length, pin.length);
        byte[] secret = null;
        if (signName.contains("RSA")) {
            secret = CipherUtil.hash("SHA1", data);
        } else {
            secret = SEMSM2Util.generateSM2PublicKeyPoint(CipherUtil.hash("SHA1", data));
        }
        return secret;
    }

    /**
     * Masks secretB with the bytes of secretA through encryptByOTP and wraps any failure in
     * SignetApiException.
     */
    private static byte[] calcSecretFactor(String secretA, byte[] secretB) throws SignetApiException {
        byte[] clientFactor = null;
        try {
            clientFactor = SymKeyUtil.encryptByOTP(secretA.getBytes(), secretB);
        } catch (Exception e) {
            throw new SignetApiException(e.getMessage());
        }
        return clientFactor;
    }


    /**
     * 客户端签名：所得到的值，用于服务端签名合并
     */
    private static String clientSign(Context context, String accountId, String randomSignName, String secretB, String sigAlg, String docuType, String certReq, String svrSignature, String svrpubKey) throws SignetApiException {
        // "HASH" means certReq already holds the digest; any other docuType makes the method hash
        // the decoded request with SHA1.
        byte[] tbsCertReq = null;
        if (docuType.equalsIgnoreCase("HASH")) {
            tbsCertReq = StringUtil.base64Decode(certReq);
        } else
            tbsCertReq = CipherUtil.hash("SHA1", StringUtil.base64Decode(certReq));

        byte[] clientSign = null;
        // For RSA, the client's partial signature over the TBS hash is made with the regained
        // secret and the server public key, then merged with the server's signature by
        // combileRSASign.
        if (sigAlg.contains("RSA")) {
            //client sign for spki tbs
            try {
                clientSign = ASymUtil.semSign(sigAlg, regainClientSecret(context, accountId, secretB, randomSignName), StringUtil.base64Decode(svrpubKey), tbsCertReq);
                clientSign = ASymUtil.combileRSASign(clientSign, StringUtil.base64Decode(svrSignature), StringUtil.base64Decode(svrpubKey));
            } catch (Exception e) {
                throw new SignetApiException(e.getMessage());
            }

        } else {
            // svrSignature must hold at least three base64 parts separated by ";"; fewer parts
            // make the indexing throw outside any catch.
            String[] certSign = svrSignature.split(";");
            byte[] r = StringUtil.base64Decode(certSign[0]);
            byte[] s = StringUtil.base64Decode(certSign[1]);
            byte[] GG = StringUtil.base64Decode(certSign[2]);
            byte[] R = regainClientSecret(context, accountId, secretB, randomSignName);

            // Uses the random that genParamsWithPolicy kept in ShareStoreUtil under accountId plus
            // this name, together with the regained secret.
            clientSign = SEMSM2Util.clientSemSign(r, s, GG, StringUtil.base64Decode(ShareStoreUtil.getInfo(context, accountId + randomSignName)), R);
        }
        return StringUtil.base64Encode(clientSign);
    }

    /**
     * The parameter named random is the storage key name, not the random itself. It selects the
     * stored random and is passed on as the name that decides the RSA or SM2 branch in calcSecret.
     */
    private static byte[] regainClientSecret(Context context, String accountId, String secretB, String random) throws SignetApiException {
        String rSignRandom = CoreDataBaseDao.getDaoInstance(context).getInfo(accountId,
                random);
        byte[] secret = null;
        String deviceId = DeviceInfoUtil.getDeviceId(context);
        String oldDeviceId = ShareStoreUtil.getOldInfo(context,"KEY_SEED_RANDOM");
        if(!StringUtil.isEmpty(oldDeviceId)) {
            deviceId += "YWQ_SDK";
        }

        byte[] deviceInfo = deviceId.getBytes();
        byte[] rSignRandomByte = StringUtil.base64Decode(rSignRandom);
        byte[] pin = secretB.getBytes();

        secret = calcSecret(random,deviceInfo,rSignRandomByte,pin);

        return secret;
    }

    /**
     * RSA requests are packed with sigAlg; every other algorithm uses the SM2 packer. Both inputs
     * are base64 encoded, and so is the result.
     */
    private static String generateP10(String sigAlg, String certReq, String signValud) throws SignetApiException {
        byte[] p10 = null;

        try {
            if (sigAlg.contains("RSA")) {
                p10 = ASymUtil.packCertReq(StringUtil.base64Decode(certReq), StringUtil.base64Decode(signValud), sigAlg);
            } else {

                p10 = SEMSM2Util.packCertReq(StringUtil.base64Decode(certReq), StringUtil.base64Decode(signValud));
            }
        } catch (Exception e) {
            // Any packing failure is reported with this fixed message, and the original cause is
            // dropped.
            throw new SignetApiException("Client Cipher Error");
        }


        return StringUtil.base64Encode(p10);
    }


    /**
     * SM4加密
     */
    public static String signetEncrypt(Context context, String pinStr) throws SignetApiException {
        // The key is derived before the empty check, so even an empty input triggers
        // initEncKeySeed on the first call.
        if (initSeed == null) {
            initEncKeySeed(context);
        }

        if (StringUtil.isEmpty(pinStr)) {
            return "";
        }
        try {
            Cipher cipher = null;

            // A new cipher is created and initialised on each call, so calls share no cipher
            // state.
            cipher = Cipher.getInstance(SYMALG, "MSSP");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(initSeed, SYMKEYALG),
                    new IvParameterSpec(initVector));
            // The text is encoded with the platform default charset; signetDecrypt rebuilds it
            // with the same default.
            return StringUtil.base64Encode(cipher.doFinal(pinStr.getBytes()));
        } catch (Exception e) {
            throw new SignetApiException(e.getMessage());
        }
    }

    /**
     * SM4解密
     */
    public static String signetDecrypt(Context context, String pinCode) throws SignetApiException {
        // Uses the same lazy key and empty-input rule as signetEncrypt; pinCode must be the base64
        // output of that method.
        if (initSeed == null) {
            initEncKeySeed(context);
        }
        if (StringUtil.isEmpty(pinCode)) {
            return "";
        }
        try {
            Cipher cipher = null;

            cipher = Cipher.getInstance(SYMALG, "MSSP");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(initSeed, SYMKEYALG),
                    new IvParameterSpec(initVector));
            // With a different key or IV, decryption usually fails at the padding check, and the
            // error is rethrown as SignetApiException.
            byte[] pinStrDecryptBytes = cipher.doFinal(StringUtil.base64Decode(pinCode));
            return new String(pinStrDecryptBytes);
        } catch (Exception e) {
            throw new SignetApiException(e.getMessage());
        }
    }

    /**
     * Builds the SM4 key by hashing deviceId + "#" + the stored seed with SHA1 and keeping the
     * first 16 of its 20 bytes.
     */
    private static void initEncKeySeed(Context context) {
        String rSignRandom = ShareStoreUtil.getInfo(context,"SEED_RANDOM");
        String deviceId = DeviceInfoUtil.getDeviceId(context);
        String oldDeviceId = ShareStoreUtil.getOldInfo(context,"KEY_SEED_RANDOM");
        if(!StringUtil.isEmpty(oldDeviceId)) {
            deviceId += "YWQ_SDK";
        }
        String key = deviceId + SPLIT + rSignRandom;// 生成密钥
        byte[] digestSeed = CipherUtil.hash("SHA1", key.getBytes());
        initSeed = new byte[16];
        System.arraycopy(digestSeed, 0, initSeed, 0, initSeed.length);
    }

    /**
     * genRandom
     */
    public static String generateRandom(int randomLength) {
        // Returns randomLength random bytes as base64, so callers such as generateClientKey decode
        // the result back to raw bytes.
        byte[] random = SymKeyUtil.GenRandomKey(randomLength);
        return StringUtil.base64Encode(random);
    }
}
