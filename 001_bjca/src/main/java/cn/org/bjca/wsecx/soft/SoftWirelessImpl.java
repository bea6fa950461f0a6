/*
 * Implements the security-engine interface in software on Android. setEnv binds a Context and
 * builds the certificate store, login-info store, PIN retry counter and key-value file store, and
 * it must run first. login verifies a hashed user PIN, sets isLogin and keeps the plain PIN in
 * memory. Private keys are encrypted under a key derived from the device serial plus that PIN
 * through getEncodePin, priEncrypt and priDecrypt, so key generation, P12 import, signing and
 * private-key decryption all need a prior login. initDevice wipes every store and writes PIN
 * hashes, and modifyUserPin re-encrypts stored private keys under a new PIN, rolling back on
 * failure.
 */
package cn.org.bjca.wsecx.soft;

import android.content.Context;
import android.os.Build;

import org.bouncycastle.asn1.x509.RSAPublicKeyStructure;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import cn.org.bjca.wsecx.interfaces.BJCAWirelessInterface;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.util.CryptoUtil;
import cn.org.bjca.wsecx.soft.bean.CertKey;
import cn.org.bjca.wsecx.soft.bean.CertKeyBuild;
import cn.org.bjca.wsecx.soft.build.IWSexAlgBuilder;
import cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg;
import cn.org.bjca.wsecx.soft.build.WSexAlgBuilder;
import cn.org.bjca.wsecx.soft.build.sign.IWSexSignBuilder;
import cn.org.bjca.wsecx.soft.build.sign.WSexSignBuilder;
import cn.org.bjca.wsecx.soft.core.KeyParamConvert;
import cn.org.bjca.wsecx.soft.db.CertEntry;
import cn.org.bjca.wsecx.soft.storage.ContextDataStore;
import cn.org.bjca.wsecx.soft.storage.ContextLockCounter;
import cn.org.bjca.wsecx.soft.storage.ContextLoginInfoStore;
import cn.org.bjca.wsecx.soft.storage.KeyValueStore;
import cn.org.bjca.wsecx.soft.storage.LockCounter;
import cn.org.bjca.wsecx.soft.storage.LoginInfoStore;
import cn.org.bjca.wsecx.soft.store.CertDbStore;
import cn.org.bjca.wsecx.soft.store.CertStore;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;

public class SoftWirelessImpl implements BJCAWirelessInterface {

    /**
     * Fixed value returned by getDeviceInfo for info type 6.
     */
    private static final String PIDVID = "0000_0000";

    /**
     * Set true only by a successful login; cleared by logout, finalizeEnv, initDevice and a failed
     * login. It gates the private-key operations and deleteFile.
     */
    private boolean isLogin;
    private Context context;
    /**
     * Device serial captured in setEnv and mixed into getEncodePin, so a different serial yields a
     * different private-key encryption key for the same PIN.
     */
    private String deviceID;
    /**
     * Plain user PIN kept after login; priEncrypt and priDecrypt derive their key from it, and
     * logout blanks it to an empty string.
     */
    private String pin;

    private IWSexAlgBuilder algBuild;
    private IWSexSignBuilder signBuild;
    private CertStore certManager;
    private LoginInfoStore userManager;
    private LockCounter keyPinManager;
    private KeyValueStore dataManager;

    /**
     * All collaborators start null, so setEnv must run before any method that uses them.
     */
    public SoftWirelessImpl() {
        algBuild = null;
        signBuild = null;
        certManager = null;
        userManager = null;
        keyPinManager = null;
        dataManager = null;
        isLogin = false;
    }

    @Override
    public int setEnv(Context context) throws WSecurityEngineException {
        // setEnv always returns 1. Calling it again replaces every store and builder with fresh
        // instances over the new Context, but leaves isLogin and pin unchanged.
        this.context = context;
        deviceID = Build.SERIAL;

        algBuild = new WSexAlgBuilder();
        signBuild = new WSexSignBuilder();
        certManager = new CertDbStore(this.context);
        userManager = new ContextLoginInfoStore(this.context);
        keyPinManager = new ContextLockCounter(context);
        dataManager = new ContextDataStore(context);
        return 1;
    }

    @Override
    public boolean finalizeEnv() {
        // Clears only the login flag and the context. Methods that check context then report an
        // uninitialised engine, while unchecked ones such as readFile still reach the existing
        // stores.
        isLogin = false;
        this.context = null;
        return true;
    }

    @Override
    public int generateKeyPair(String containerName, int keyUse) throws WSecurityEngineException {
        // Returns the code 1001 instead of throwing when not logged in.
        if (!isLogin) return 1001;
        //1. 生成密钥对
        IWSexAsymmAlg alg = null;
        Hashtable MyHashtable = null;
        try {
            // keyUse selects the asymmetric algorithm and is stored as the cert type, while the
            // stored key use is fixed at 2. This is why later lookups with keyUse 2 find generated
            // keys.
            alg = algBuild.buildAsymm(keyUse);
            MyHashtable = alg.generateKeyPair();

            //组合密钥对
            CertKey ck = new CertKey();
            ck.setCertType(keyUse);
            ck.setKeyUse(2);
            // The generator returns the pair in a Hashtable under the keys "PUBLICKEY" and
            // "PRIVATEKEY".
            byte[] pub = (byte[]) MyHashtable.get("PUBLICKEY");
            byte[] pri = (byte[]) MyHashtable.get("PRIVATEKEY");
            // The private key is encrypted under the PIN-derived key before it is serialised;
            // signData and priKeyDecryption reverse this with priDecrypt.
            pri = priEncrypt(pin, pri);
            ck.setPriKey(pri);
            ck.setPubKey(pub);
            byte[] certBuf = CertKeyBuild.getByteCert(ck);
            //2. 把签名密钥放入列表。
            if (!certManager.replaceCerts(containerName, certBuf, null)) {
                return -1;
            }
            return 1;
        } catch (IOException e) {
            e.printStackTrace();
            throw new WSecurityEngineException(1017, e);
        }
    }

    @Override
    public Vector<String> getContainerList() {
        // Container names are the keys of the countRecords map; an empty Vector is returned before
        // setEnv.
        if (context == null) return new Vector<String>();
        if (certManager != null) {
            HashMap<String, Integer> records = certManager.countRecords();
            Vector<String> keys = new Vector<String>(records.keySet());
            return keys;
        }
        return new Vector<String>();
    }

    @Override
    public String getDeviceInfo(int infoType) {
        // Returns a message string instead of throwing when setEnv has not run.
        if (context == null) return "系统未初始化 ";
        String ret = "no match";
        switch (infoType) {
            case 1://设备类型
                ret = "SOFT";
                break;
            case 2://设备供应商ID
                ret = "EXAMPLESOFT_MATCH";
                break;
            case 3://设备的唯一识别码
                ret = Build.SERIAL;
                break;
            case 4://设备中可存储的容器个数的上限
                ret = "10";
                break;
            case 5://用户PIN码剩余尝试次数
                // Remaining PIN tries come from the lock counter and are rendered as a decimal
                // string.
                ret = new StringBuilder(String.valueOf(keyPinManager.getLockNo())).toString();
                break;
            case 6:
                ret = PIDVID;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * 非对称私钥解密
     */
    @Override
    public byte[] priKeyDecryption(String containerName, int keyUse, byte[] cipher) throws WSecurityEngineException {
        // Requires login, and keyUse must be 1 or 2; other values throw 1003 before any store
        // access.
        if (!isLogin) {
            throw new WSecurityEngineException(1001, "priKeyDecryption login error");
        }
        //1. 解析密钥与证书
        if (keyUse != 2 && keyUse != 1) {
            throw new WSecurityEngineException(1003, "no keyuse match type");
        }

        CertEntry record = null;
        byte[] decode = null;
        byte[] cert = null;
        byte[] plain = null;
        try {
            record = certManager.getCertRecord(containerName, keyUse);
            if (record == null) {
                // Thrown inside the try but not an IOException, so it reaches the caller
                // unchanged.
                throw new WSecurityEngineException(1005, "没有找到匹配的证书：" + containerName + "=keyType=" + keyUse);
            }
            cert = record.getRecord();
            CertKey ck = CertKeyBuild.getCert(cert);
            // The stored cert type, not the keyUse argument, chooses the algorithm used to
            // decrypt.
            int certType = ck.getCertType();
            decode = ck.getPriKey();
            //密码解密
            plain = priDecrypt(pin, decode);
            //2. 用私钥解密消息
            IWSexAsymmAlg alg = null;
            byte[] ret = null;
            alg = algBuild.buildAsymm(certType);
            ret = alg.decrypt(cipher, plain);
            return ret;
        } catch (IOException e) {
            throw new WSecurityEngineException(1017, e);
        }
    }

    /**
     * 逻辑登出
     */
    @Override
    public boolean logout() {
        isLogin = false;
        pin = "";
        return true;
    }

    /**
     * 对称加密
     */
    @Override
    public byte[] symEncrypt(byte[] originData, byte[] key, int algMode, int paddingMode, byte[] iv) throws WSecurityEngineException {
        // Needs setEnv (1010) and non-null data and key (1020); algMode selects the symmetric
        // builder and is also passed on to encrypt.
        byte[] encryptData = null;
        if (context == null) {
            throw new WSecurityEngineException(1010, "symEncrypt error");
        }
        if (originData == null || key == null) {
            throw new WSecurityEngineException(1020, "input param is null" + originData);
        }

        encryptData = algBuild.buildSymm(algMode).encrypt(key, originData, algMode, paddingMode, iv);
        return encryptData;
    }

    /**
     * 对称解密
     */
    @Override
    public byte[] symDecrypt(byte[] cipherText, byte[] key, int algMode, int paddingMode, byte[] iv) throws WSecurityEngineException {
        // Reports a missing context as 1008, where symEncrypt uses 1010.
        if (context == null) {
            throw new WSecurityEngineException(1008, "symDecrypt error");
        }
        if (cipherText == null || key == null) {
            throw new WSecurityEngineException(1020, "input param is null" + cipherText);
        }
        return algBuild.buildSymm(algMode).decrypt(key, cipherText, algMode, paddingMode, iv);
    }


    /**
     * 生成随机数
     */
    @Override
    public byte[] genRandom(int len) throws WSecurityEngineException {
        byte[] ret = null;
        // No context check: before setEnv, algBuild is still null.
        ret = algBuild.genRandomNum(len);
        return ret;
    }

    /**
     * 导出设备证书
     */
    @Override
    public byte[] exportCertificate(String containerName, int keyUse) throws WSecurityEngineException {
        // Does not require login. When the container has no record for this keyUse, the method
        // returns null rather than throwing.
        if (context == null) {
            throw new WSecurityEngineException(1008, "exportCertificate error");
        }

        //1. 解析容器内证书
        if (keyUse != 2 && keyUse != 1) {
            throw new WSecurityEngineException(1003, "no keyuse match type");
        }
        CertEntry record = null;
        try {
            record = certManager.getCertRecord(containerName, keyUse);
            if (record == null) return null;
            CertKey ck = CertKeyBuild.getCert(record.getRecord());
            return ck.getCert();
        } catch (Exception e) {
            e.printStackTrace();
            throw new WSecurityEngineException(1017, e);
        }
    }

    /**
     * 导出设备公钥
     */
    @Override
    public byte[] exportPubKey(String containerName, int keyUse) throws WSecurityEngineException {
        if (context == null) {
            throw new WSecurityEngineException(1008, "exportPubKey context error");
        }

        //1. 解析容器内证书
        if (keyUse != 2 && keyUse != 1) {
            throw new WSecurityEngineException(1003, "exportPubKey keyType error");
        }
        CertEntry record = null;
        try {
            record = certManager.getCertRecord(containerName, keyUse);
            if (record == null) {
                // Because catch(Exception) below also catches this, the caller receives a new 1017
                // exception wrapping this one; the same happens to the 1002 thrown further down.
                throw new WSecurityEngineException(1017, "exportPubKey is null");
            }
            CertKey ck = CertKeyBuild.getCert(record.getRecord());
            int certType = ck.getCertType();
            byte[] ub = ck.getPubKey();
            // Cert types 1 and 3 are parsed as RSA parameters and re-encoded as a BouncyCastle
            // RSAPublicKeyStructure of modulus and exponent. Type 2 bytes are returned exactly as
            // stored.
            if (certType == 1 || certType == 3) {
                ByteArrayInputStream bais = new ByteArrayInputStream(ub);
                RSAKeyParameters rkp = KeyParamConvert.getRSAKeyParameters(bais);
                //RSA 公钥重新编码后返回
                RSAPublicKeyStructure rpi = new RSAPublicKeyStructure(rkp.getModulus(), rkp.getExponent());
                ub = rpi.getEncoded();
                return ub;
            } else if (certType == 2) {
                return ub;
            }
            throw new WSecurityEngineException(1002, "没有匹配的非对称算法==" + certType);
        } catch (Exception e) {
            e.printStackTrace();
            throw new WSecurityEngineException(1017, e);
        }
    }

    /**
     * 导入设备证书
     */
    @Override
    public int importCertificate(String containerName, int keyUse, byte[] certData) {
        // Reports results as codes: 1001 not logged in, 1003 bad keyUse, 1004 unsupported
        // certificate, 1005 save returned false or threw, 1 success.
        if (!isLogin) return 1001;
        if (keyUse != 2 && keyUse != 1) {
            return 1003;
        }
        if (!algBuild.isCertSupported(certData)) {
            return 1004;
        }
        try {
            boolean ret = certManager.saveCert(containerName, keyUse, certData);
            if (!ret) {
                return 1005;
            } else {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 1005;
        }
    }

    @Override
    public byte[] pubKeyEncryption(byte[] pubKey, byte[] message) throws WSecurityEngineException {
        IWSexAsymmAlg alg = null;
        byte[] ret = null;

        // No login or context check; the algorithm is chosen from the public key bytes themselves.
        alg = algBuild.buildAsymm(pubKey);
        ret = alg.encrypt(message, pubKey);
        return ret;
    }

    @Override
    public byte[] pubKeyEncryption(String string, int keyUse, byte[] message) throws WSecurityEngineException {
        // This container-based overload always throws 1999.
        throw new WSecurityEngineException(1999, "pubKeyEncryption no impl");
    }

    //导入加密密钥对
    @Override
    public int importEncryptionKeyPair(String containerName, byte[] publicKey, byte[] privateKey, byte[] cert, int algType) {
        return 1;
    }

    /**
     * 导入PKCS12格式密钥
     */
    @Override
    public int importP12(String containerName, int keyUse, byte[] p12Data, byte[] p12Pwd) throws WSecurityEngineException {
        if (!isLogin) return 1001;

        // keyUse chooses the algorithm for parsing the P12. The parsed private key is then
        // re-encrypted under the PIN, so its stored form matches generated keys.
        IWSexAsymmAlg alg = algBuild.buildAsymm(keyUse);
        CertKey ck = alg.parseP12(containerName, 1, p12Data, keyUse, p12Pwd);

        byte[] oldP = ck.getPriKey();
        oldP = priEncrypt(pin, oldP);
        ck.setPriKey(oldP);
        try {
            certManager.saveCertKey(containerName, ck);
        } catch (IOException e) {
            e.printStackTrace();
            throw new WSecurityEngineException(1017, "importP12 error");
        }
        return 1;
    }

    @Override
    public int deleteContainer(String containerName) {
        if (context == null) {
            return 1010;
        }
        // Returns 1 whatever removeMatching did, including when no container matched.
        certManager.removeMatching(containerName);
        return 1;
    }

    @Override
    public int login(String pin) {
        // Return codes: 1010 no context, 1008 no user PIN hash or a failing counter check, 1009
        // locked, 0 success; otherwise the number of tries left.
        if (context == null) {
            return 1010;
        }
        //1. 检查用户口令是否被设置。
        byte[] digest = null;
        // Slot 1 holds the user PIN hash written by initDevice or unLockDevice.
        if (userManager.getString(1) == null) {
            return 1008;
        }
        try {
            //2. 检查登录输入是否超过最大的错误个数。
            if (keyPinManager.isMaxReached()) {
                return 1009;
            }
        } catch (Exception e) {
            return 1008;
        }
        // 3. 比较当前输入的密码与用户密码是否一致。
        digest = algBuild.buildDigest(1).hash(pin.getBytes());
        if (userManager.verify(digest, 1)) {
            // A correct PIN resets the error count and caches the PIN for private-key use.
            keyPinManager.setLockNo((byte) 0);//设置用户口令的错误计数为0
            isLogin = true;
            this.pin = pin;
            return 0;//密码验证通过，登录成功。

        }//比较密码不相同，验证用户登录失败
        isLogin = false;
        // Equals 10 minus the value returned by advance(). For example, if advance() returns 3 the
        // result is 7; from 10 upward it becomes 1009.
        int ret = 9 - keyPinManager.advance() + 1;
        if (ret <= 0) {
            ret = 1009;
        }
        return ret;
    }


    /**
     * 底层的读取消息，常用应用程序调用
     *
     * @param fileName ：文件名
     * @return 文件内容
     */
    @Override
    public byte[] readFile(String fileName) {
        // readFile, writeFile and getFileList check neither context nor login; among the file
        // methods, only deleteFile requires login.
        return dataManager.getValue(fileName);
    }

    /**
     * 底层的写消息，常用应用程序调用
     *
     * @param fileName ：文件名
     * @param content ：文件内容
     * @return 写入结果
     */
    @Override
    public int writeFile(String fileName, byte[] content) {
        return dataManager.setValue(fileName, content);
    }

    /**
     * 底层的删除文件，常用应用程序调用
     *
     * @param fileName 文件名
     * @return 删除结果，未登录时返回-1
     */
    @Override
    public int deleteFile(String fileName) {
        if (!isLogin) return -1; //没有登录，不让删除文件。
        return dataManager.removeValue(fileName);
    }

    /**
     * 获取所有文件名字
     *
     * @return 文件名列表
     */
    @Override
    public Vector<String> getFileList() {
        return dataManager.listKeys();
    }

    @Override
    public byte[] signData(String containerName, int keyUse, int mechanismType, byte[] message, boolean bIsSelfContain) throws WSecurityEngineException {
        //1. 解析密钥与证书
        if (!isLogin)
            throw new WSecurityEngineException(1001, "signData login error");
        CertEntry record = null;
        byte[] cert = null;
        byte[] decode = null;
        try {
            // Unlike priKeyDecryption, keyUse is not range-checked before the lookup.
            record = certManager.getCertRecord(containerName, keyUse);
            if (record == null) {
                throw new WSecurityEngineException(1005, "没有找到匹配的证书：" + containerName + "=keyType=" + keyUse);
            }
            CertKey ck = CertKeyBuild.getCert(record.getRecord());
            cert = ck.getCert();
            decode = ck.getPriKey();

            //密码解密
            decode = priDecrypt(pin, decode);
            //2. 用签名密钥签名
            byte[] ret = null;
            int certType = ck.getCertType();
            // The signer is chosen by the stored cert type and mechanismType; the stored
            // certificate and bIsSelfContain are passed straight to it.
            ret = signBuild.buildSign(certType, mechanismType).sign(message, decode, cert, bIsSelfContain);
            return ret;
        } catch (IOException e) {
            throw new WSecurityEngineException(1027, e);
        } catch (WSecurityEngineException e) {
            // Rethrown as is, so lookup failures keep their own code instead of becoming 1027.
            throw e;
        }
    }

    @Override
    public boolean verifySignedData(byte[] Cert, byte[] message, byte[] signData, int mechanismType, boolean bIsSelfContain) {
        //1. 解析密钥与证书
        try {
            // The algorithm is chosen from the certificate bytes. A null public key or any
            // WSecurityEngineException makes the method return false rather than throw.
            IWSexAsymmAlg ab = algBuild.buildAsymm(Cert);
            byte[] pubKey = ab.getPubKeyByCert(Cert);
            if (pubKey == null) return false;
            String type = ab.getKeyAlg(Cert);
            // Selects the signer by the key algorithm name that getKeyAlg returns, whereas
            // signData selects it by the stored int cert type.
            return signBuild.buildSign(type, mechanismType).verify(message, signData, pubKey, bIsSelfContain);
        } catch (WSecurityEngineException ignored) {
            return false;
        }
    }

    @Override
    public int initDevice(String pinSO, String pinAdmin, String pinUser, int containerCount) {
        if (context == null) {
            return 1010;
        }
        if (pinUser == null) {
            return 1006;
        }
        //4. 如果输入口令参数合法，初始化设备（清空所有设备内部数据）
        if (pinUser.length() < 4 || pinUser.length() > 16) {
            return 1006;
        }
        //初始化需要的内容
        certManager.clearAll();
        keyPinManager.reset();
        userManager.clear();
        dataManager.clear();

        // 未给出的口令取随机值，不能用于解锁
        if (pinSO == null) pinSO = UUID.randomUUID().toString();
        if (pinAdmin == null) pinAdmin = UUID.randomUUID().toString();

        // Digest-1 hashes are stored in three slots: 3 for the SO PIN, 2 for the admin PIN and 1
        // for the user PIN.
        byte[] hash = algBuild.buildDigest(1).hash(pinSO.getBytes());
        userManager.store(hash, 3);
        hash = algBuild.buildDigest(1).hash(pinAdmin.getBytes());
        userManager.store(hash, 2);
        hash = algBuild.buildDigest(1).hash(pinUser.getBytes());
        userManager.store(hash, 1);
        // Login state is dropped, so the caller must log in again with the new user PIN.
        isLogin = false;
        return 1;
    }

    @Override
    public int modifyUserPin(String oldPin, String newPin) throws WSecurityEngineException {
        if (context == null) {
            return 1010;
        }
        if (newPin == null || oldPin == null) {
            return 1006;
        }
        if (newPin.length() < 4 || newPin.length() > 16) {
            return 1006;
        }

        //2. 判断当前密码是否正确，正确则更改，错误则不更改
        int ret = login(oldPin);
        if (ret != 0) return ret;

        //3. 获取到所有证书
        boolean allSuccess = true;
        HashMap<String, Integer> records = certManager.countRecords();
        // A null record map returns -1 before anything is changed.
        if (records == null) return -1;
        Set<String> keys = records.keySet();

        //4. 遍历所有容器
        HashMap<String, byte[]> saved = new HashMap<String, byte[]>();
        for (String key : keys) {
            //5. 读取容器中的证书记录
            CertEntry record = null;
            try {
                // Only the keyUse-2 record of each container is re-encrypted. A container without
                // one restores the keys already rewritten and throws 1005.
                record = certManager.getCertRecord(key, 2);
                if (record == null) {
                    restorePriKeys(saved);
                    throw new WSecurityEngineException(1005, "没有找到匹配的证书：" + key);
                }
                CertKey ck = CertKeyBuild.getCert(record.getRecord());
                //7. 用新PIN重新加密私钥并保存
                byte[] pri = ck.getPriKey();
                // Keeps the bytes encrypted under the old PIN so a rollback can write them back
                // unchanged.
                byte[] oldPri = pri;
                pri = priDecrypt(pin, pri);
                pri = priEncrypt(newPin, pri);
                // On a failed write, earlier containers are restored and the loop stops; the
                // method returns -1 and the user PIN hash stays unchanged.
                if (!certManager.savePriKey(key, 2, pri)) {
                    //6. 更改不成功，则记录标示，在后续操作中放弃更新。
                    restorePriKeys(saved);
                    allSuccess = false;
                    break;
                }
                // Recorded only after a successful write, so restorePriKeys touches only
                // containers that were already rewritten.
                saved.put(key, oldPri);
            } catch (IOException e) {
                restorePriKeys(saved);
                throw new WSecurityEngineException(1005, e.getMessage());
            }
        }
        //8. 如果每个操作都成功了，则更改用户PIN，否则，不更改用户PIN码。
        if (allSuccess) {
            //1. 更改用户密码
            byte[] pin = algBuild.buildDigest(1).hash(newPin.getBytes());
            userManager.store(pin, 1);
            this.pin = newPin;
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public int modifyAdminPin(String oldPin, String newPin) {
        if (context == null) {
            return 1010;
        }
        if (oldPin == null || newPin == null) {
            return 1006;
        }

        //2. 判断当前管理密码是否正确，正确则更改，错误则不更改
        byte[] digest = algBuild.buildDigest(1).hash(oldPin.getBytes());
        if (userManager.verify(digest, 2)) {
            //n. 更改管理员密码
            digest = algBuild.buildDigest(1).hash(newPin.getBytes());
            userManager.store(digest, 2);
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public int unLockDevice(String adminPin, String newPin) {
        if (context == null) {
            return 1010;
        }
        //1. 判断参数是否合法，应该有的：管理员密码
        if (adminPin == null) {
            return 1006;
        }
        //2. 判断管理员密码是否正确，如果不正确，返回错误，--存储中
        byte[] adminPinDigest = algBuild.buildDigest(1).hash(adminPin.getBytes());
        //3. 强制修改用户密码
        if (!userManager.verify(adminPinDigest, 2)) return 1007;

        //4. 清空用户口令数据和错误计数。
        byte[] soPinDigest = userManager.getBytes(3);
        userManager.clear();
        userManager.store(adminPinDigest, 2);
        if (soPinDigest != null) userManager.store(soPinDigest, 3);
        // Resets the retry counter so the next login is not refused as locked.
        keyPinManager.reset();

        //5. 设置新的用户密码。
        byte[] newPinDigest = algBuild.buildDigest(1).hash(newPin.getBytes());
        // Returns 1 here, while the modify methods return 0 on success.
        userManager.store(newPinDigest, 1);
        return 1;
    }

    private byte[] priEncrypt(String pin, byte[] pri) {
        // Symmetric algorithm mode 2 with an IV from CryptoUtil.getDefaultIV(2, 1); the key is
        // re-derived from the device serial and PIN on every call.
        pri = symEncrypt(getEncodePin(pin), pri, 2, 1, CryptoUtil.getDefaultIV(2, 1));
        return pri;
    }

    private byte[] priDecrypt(String pin, byte[] pri) {
        // Uses the same mode, IV and derived key as priEncrypt, so bytes encrypted there come back
        // here under the same PIN and serial.
        pri = symDecrypt(getEncodePin(pin), pri, 2, 2, CryptoUtil.getDefaultIV(2, 1));
        return pri;
    }

    private byte[] getEncodePin(String pin) {
        // The key source is the serial, "#" and the PIN: serial "ABC" with PIN "1234" gives the
        // characters "ABC#1234".
        return CryptoUtil.generateSM3Key((deviceID + "#" + pin).toCharArray());
    }

    /**
     * Writes back each saved old-PIN private key. Failures are printed and skipped, so restoring
     * the remaining containers continues.
     */
    private void restorePriKeys(HashMap<String, byte[]> saved) {
        for (String key : saved.keySet()) {
            try {
                certManager.savePriKey(key, 2, saved.get(key));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
