/*
 * Implements the wireless security-engine interface as a software token: certificates and
 * PIN-encrypted private keys live in a database store, while PIN records and a failed-login
 * counter live in context-backed stores. All private-key work goes through the native
 * SecurityNative layer. setEnv must run first to build the stores and capture the device serial.
 * initDevice then seeds the user, admin and sup PIN records, and login checks the user PIN
 * natively and keeps it in memory. Key generation, certificate import, signing and private-key
 * decryption require that login, whereas symmetric calls need only setEnv and public-key
 * encryption or verification need neither.
 */
package cn.org.bjca.wsecx.core.jni;

import android.content.Context;
import android.os.Build;

import org.bouncycastle.asn1.x509.RSAPublicKeyStructure;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import cn.org.bjca.wsecx.interfaces.BJCAWirelessInterface;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.encoder.Base64;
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
import cn.org.bjca.wsecx.soft.store.CertDbStore;
import cn.org.bjca.wsecx.soft.store.CertStore;
import cn.org.bjca.wsecx.soft.storage.ContextDataStore;
import cn.org.bjca.wsecx.soft.storage.ContextLoginInfoStore;
import cn.org.bjca.wsecx.soft.storage.ContextLockCounter;
import cn.org.bjca.wsecx.soft.storage.KeyValueStore;
import cn.org.bjca.wsecx.soft.storage.LockCounter;
import cn.org.bjca.wsecx.soft.storage.LoginInfoStore;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;

public class JNISoftWirelessImpl implements BJCAWirelessInterface {

	private static final String INITDATA = "BJCA";
	private static final String PIDVID = "0000_0000";

	/**
	 * Set only by a successful login, and cleared by logout, finalizeEnv, initDevice and every
	 * failed login; it gates key generation, import, signing, decryption and file deletion.
	 */
	private boolean isLogin = false;
	private IWSexAlgBuilder algBuild = null;
	private IWSexSignBuilder signBuild = null;
	private CertStore certManager = null;
	private LoginInfoStore userManager = null;
	private LockCounter keyPinManager = null;
	private KeyValueStore dataManager = null;
	/**
	 * Device serial captured in setEnv; every derived device ID and encoded PIN mixes it in, so
	 * stored key material is bound to this serial.
	 */
	private String deviceID;

	private Context context;

	private SecurityNative sec = null;

	/**
	 * Plain user PIN cached after login and reset to an empty string by logout; it encrypts new
	 * private keys and is encoded for every native private-key call.
	 */
	private String pin;

	/**
	 * Only obtains the shared native wrapper; store-backed calls are unusable until setEnv runs.
	 */
	public JNISoftWirelessImpl() {
		sec = SecurityNative.getInstance();
	}

	@Override
	public int setEnv(Context context_P) throws WSecurityEngineException {
		// context doubles as the initialised marker: most methods return or throw an error code
		// when it is null.
		context = context_P;
		deviceID = android.os.Build.SERIAL;

		algBuild = new WSexAlgBuilder();
		signBuild = new WSexSignBuilder();

		certManager = new CertDbStore(context);

		userManager = new ContextLoginInfoStore(context);

		keyPinManager = new ContextLockCounter(context_P);

		dataManager = new ContextDataStore(context_P);

		return 1;
	}

	@Override
	public boolean finalizeEnv() {
		// Only login state and context are dropped; the stores and the cached pin remain until the
		// next setEnv or logout.
		isLogin = false;
		context = null;
		return true;
	}

	@Override
	public int generateKeyPair(String containerName,
			int keyPairType) throws WSecurityEngineException {
		if (!isLogin) {
			return 1001;
		}
		Hashtable hashKey = null;
		try {
			// keyPairType selects the algorithm and is also stored as certType, which exportPubKey
			// later uses to pick an encoding.
			IWSexAsymmAlg asym = algBuild.buildAsymm(keyPairType);
			hashKey = asym.generateKeyPairJNI();
			CertKey key = new CertKey();
			key.setCertType(keyPairType);
			key.setKeyUse(2);
			byte[] pubKey = (byte[]) hashKey.get("PUBLICKEY");
			byte[] priKey = (byte[]) hashKey.get("PRIVATEKEY");
			// The private key is encrypted natively under the device ID and the current login PIN
			// before storage, which is why login is required; keyUse 2 is the slot that
			// modifyUserPin re-encrypts.
			key.setPriKey(priEncrypt(pin, priKey));
			key.setPubKey(pubKey);
			// replaceCerts overwrites whatever the container held; a false result gives -1 rather
			// than an exception.
			if (!certManager.replaceCerts(containerName,
					CertKeyBuild.getByteCert(key), null)) {
				return -1;
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new WSecurityEngineException(1017, e);
		}
		return 1;
	}

	@Override
	public Vector<String> getContainerList() {
		if (context == null)
			return new Vector<String>();
		if (certManager != null) {
			// Container names are the keys of the record-count map, so each container appears once
			// however many records it holds.
			HashMap countList = certManager
					.countRecords();
			Vector<String> list = new Vector<String>(countList.keySet());
			return list;
		}
		return new Vector<String>();
	}

	@Override
	public String getDeviceInfo(int type) {
		if (context == null) {
			return "系统未初始化 ";
		}

		String result = "no match";
		switch (type) {
		case 1:// 获取设备类型
			result = "SOFT";
			break;
		case 2:// 获取用户信息--标识当前jar为BJCASOFT
			result = "BJCASOFT_MATCH";
			break;
		case 3:// 获取设备硬件号--硬件唯一id值
			result = android.os.Build.SERIAL;
			break;
		case 4: // 获取解锁口令、登陆口令的剩余使用次数
			result = "10";
			break;
		case 5:
			// Current failed-login count from the lock counter, as a decimal string.
			result = keyPinManager.getLockNo() + "";
			break;
		case 6:
			result = PIDVID;
			break;

		}
		return result;
	}

	@Override
	public boolean logout() {
		isLogin = false;
		pin = "";
		return true;
	}

	@Override
	public byte[] symEncrypt(byte[] dataToEnc, byte[] key, int alg, int moudle,
			byte[] iv) throws WSecurityEngineException {
		if (context == null)
			throw new WSecurityEngineException(
					1010,
					"symEncrypt error");

		if (dataToEnc == null || key == null)
			throw new WSecurityEngineException(
					1020,
					"input param is null" + dataToEnc);
		// Only setEnv is required, not login; the algorithm code selects the implementation and is
		// passed to it again along with the mode and IV.
		byte[] encData = algBuild.buildSymm(alg).encrypt(key, dataToEnc,
				alg, moudle, iv);
		return encData;
	}

	@Override
	public byte[] symDecrypt(byte[] dataToDec, byte[] key, int alg, int moudle,
			byte[] iv) throws WSecurityEngineException {
		if (context == null)
			throw new WSecurityEngineException(
					1008,
					"symDecrypt error");

		if (dataToDec == null || key == null)
			throw new WSecurityEngineException(
					1020,
					"input param is null" + dataToDec);
		byte[] decData = algBuild.buildSymm(alg).decrypt(key, dataToDec,
				alg, moudle, iv);
		return decData;
	}

	@Override
	public byte[] genRandom(int bytes) throws WSecurityEngineException {
		return algBuild.genRandomNum(bytes);
	}

	@Override
	public byte[] exportCertificate(String containerName,
			int keyType) throws WSecurityEngineException {
		if (context == null)
			throw new WSecurityEngineException(
					1008,
					"exportCertificate error");

		// Only key types 1 and 2 are accepted; a missing record returns null instead of throwing.
		if ((keyType != 2 && keyType != 1)) {
			throw new WSecurityEngineException(
					1003,
					"no keyuse match type");
		}
		try {
			CertEntry o = certManager.getCertRecord(
					containerName, keyType);
			if (o == null) {
				return null;
			}

			CertKey certKey = CertKeyBuild.getCert(o
					.getRecord());
			return certKey.getCert();

		} catch (Exception e) {
			e.printStackTrace();
			throw new WSecurityEngineException(
					1017, e);
		}
	}

	@Override
	public byte[] exportPubKey(String containerName, int keyType) throws WSecurityEngineException {
		if (context == null) {
			throw new WSecurityEngineException(1008, "exportPubKey context error");
		}
		if (keyType != 2 && keyType != 1) {
			throw new WSecurityEngineException(1003, "exportPubKey keyType error");
		}

		try {
			CertEntry o = certManager.getCertRecord(containerName, keyType);
			if (o == null) {
				throw new WSecurityEngineException(1017, "exportPubKey is null");
			}
			byte[] pubKeyBuffer = null;
			CertKey certKey = CertKeyBuild.getCert(o.getRecord());
			int keyAlg = certKey.getCertType();
			pubKeyBuffer = certKey.getPubKey();
			// Types 1 and 3 are parsed as RSA and re-encoded as an RSAPublicKeyStructure (modulus
			// and exponent) DER blob; type 2 keys are returned exactly as stored.
			if (keyAlg == 1 || keyAlg == 3) {
				RSAKeyParameters rsaKeyParam = KeyParamConvert.getRSAKeyParameters(new ByteArrayInputStream(pubKeyBuffer));
				RSAPublicKeyStructure pubKeyInfo = new RSAPublicKeyStructure(rsaKeyParam.getModulus(),
						rsaKeyParam.getExponent());
				return pubKeyInfo.getEncoded();
			} else if (keyAlg == 2) {
				return pubKeyBuffer;
			} else {
				throw new WSecurityEngineException(1002, "没有匹配的非对称算法==" + keyAlg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new WSecurityEngineException(1017, e);
		}
	}

	@Override
	public int importCertificate(String containerName,
			int keyType, byte[] cert) {
		if (!isLogin) {
			return 1001;
		}
		if (keyType != 2 && keyType != 1) {
			return 1003;
		}

		// Errors here are returned, not thrown: 1001 not logged in, 1003 bad key type, 1004
		// unsupported certificate, 1005 store failure or exception.
		if (!algBuild.isCertSupported(cert)) {
			return 1004;
		}

		try {
			if (!certManager.saveCert(containerName, keyType,
					cert)) {
				return 1005;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 1005;
		}
		return 1;
	}

	@Override
	public byte[] pubKeyEncryption(byte[] cert, byte[] data) throws WSecurityEngineException {
		// The certificate alone chooses the algorithm and supplies the public key, so no login or
		// setEnv is needed.
		IWSexAsymmAlg asym = algBuild.buildAsymm(cert);
		byte[] encData = asym.encrypt(data, cert);
		return encData;
	}

	@Override
	public byte[] priKeyDecryption(String containerName, int keyType, byte[] encrypteData) throws WSecurityEngineException {
		if (!isLogin)
			throw new WSecurityEngineException(
					1001,
					"priKeyDecryption login error");
		if (keyType != 2 && keyType != 1) {
			throw new WSecurityEngineException(
					1003,
					"no keyuse match type");
		}

		byte[] decData = encrypteData;
		CertKey certKey = null;
		try {
			CertEntry o = certManager.getCertRecord(
					containerName, keyType);
			if (o == null) {
				throw new WSecurityEngineException(
						1005,
						"没有找到匹配的证书：" + containerName + "=keyType=" + keyType);
			}
			certKey = CertKeyBuild.getCert(o.getRecord());
			int alg = certKey.getCertType();

			// The stored private key stays encrypted on the Java side; native code receives it
			// with the device ID and encoded PIN, and certType is passed as both the key type and
			// the asymmetric type.
			decData = sec.priKeyDecryption(certKey.getPriKey(),
					certKey.getPriKey().length, certKey.getPubKey(),
					certKey.getPubKey().length, decData, decData.length,
					getDeviceID(), getEncodePin(pin), alg, alg);

		} catch (IOException e) {
			throw new WSecurityEngineException(1017, e);
		}
		return decData;
	}

	@Override
	public byte[] signData(String containerName, int keyType, int signAlg, byte[] data, boolean isRandom) throws WSecurityEngineException {
		if (!isLogin)
			throw new WSecurityEngineException(1001, "signData login error");
		byte[] inData = data;
		byte[] priKey = null;
		byte[] pubKey = null;
		CertKey certKey = null;
		int sigalg = 0;
		CertEntry o = null;
		try {
			o = certManager.getCertRecord(containerName,
					keyType);

			if (o == null) {
				throw new WSecurityEngineException(
						1005,
						"没有找到匹配的证书：" + containerName + "=keyType=" + keyType);
			}
			certKey = CertKeyBuild.getCert(o.getRecord());

			sigalg = certKey.getCertType();
			priKey = certKey.getPriKey();
			pubKey = certKey.getPubKey();

			// certType gives the key algorithm, signAlg the hash choice, and isRandom maps to
			// scheme 1 or 0.
			inData = sec.signData(priKey, priKey.length, pubKey,
					pubKey.length, inData, data.length, getDeviceID(),
					getEncodePin(pin), sigalg, signAlg, isRandom ? 1 : 0);

		} catch (IOException e) {
			throw new WSecurityEngineException(1027, e);
		}
		return inData;
	}

	@Override
	public boolean verifySignedData(byte[] cert, byte[] signdata, byte[] orgData, int signAlg, boolean isRandom) {
		byte[] pubKey = null;
		try {

			// Any WSecurityEngineException from building the algorithm, extracting the key or
			// verifying becomes false, as does a certificate yielding no public key.
			IWSexAsymmAlg asym = algBuild.buildAsymm(cert);
			pubKey = asym.getPubKeyByCert(cert);
			if (pubKey == null) {
				return false;
			}
			String alg = asym.getKeyAlg(cert);

			return signBuild.buildSign(alg, signAlg).verify(signdata, orgData, pubKey, isRandom);
		} catch (WSecurityEngineException e) {
			return false;
		}
	}

	@Override
	public int initDevice(String supPIN, String adminPIN, String userPIN, int totalCount) {
		if (context == null)
			return 1010;
		if (userPIN == null)
			return 1006;
		// Length is counted in chars and must be 4 to 16 inclusive: "123" returns 1006, "1234"
		// passes.
		if (userPIN.length() < 4 || userPIN.length() > 16) {
			return 1006;
		}

		// Everything is wiped before new PIN records are written, so re-initialising loses all
		// containers, stored files and the lock count.
		certManager.clearAll();

		// 初始化当前锁定的次数
		keyPinManager.reset();
		userManager.clear();
		dataManager.clear();

		// 未给出的口令取随机值，不能用于解锁
		if (supPIN == null)
			supPIN = UUID.randomUUID().toString();
		if (adminPIN == null)
			adminPIN = UUID.randomUUID().toString();

		// 设置supPIN
		byte[] digestPin = algBuild.buildDigest(
				1).hash(supPIN.getBytes());
		userManager.store(digestPin, 3);

		// 设置adminPIN
		digestPin = algBuild.buildDigest(1)
				.hash(adminPIN.getBytes());
		userManager.store(digestPin, 2);

		// The user PIN itself is never stored: slot 1 holds a constant encrypted natively under
		// it, which login hands back to the native check.
		byte[] initData = priEncrypt(userPIN, INITDATA.getBytes());

		userManager.store(initData, 1);

		// 当驱动初始化时，设置全局设备未登陆的状态
		isLogin = false;

		return 1;
	}

	@Override
	public int modifyUserPin(String oldPass, String newPass) throws WSecurityEngineException {
		if (context == null)
			return 1010;

		if (newPass == null || oldPass == null)
			return 1006;

		if (newPass.length() < 4 || newPass.length() > 16) {
			return 1006;
		}

		// login returns 0 on success, otherwise a remaining-attempt count or error code that is
		// passed through unchanged; a wrong old PIN therefore also advances the lock counter.
		int result = login(oldPass);
		if (result != 0) {
			return result;
		}

		boolean modifySucc = true;
		// Maps each container to its old encrypted private key once the new one is saved, so
		// restorePriKeys can roll back the containers already changed if a later one fails.
		Map<String, byte[]> saved = new HashMap<String, byte[]>();
		CertEntry o = null;
		Map map = certManager.countRecords();

		if (map == null) {
			return -1;
		}
		Set<String> keyList = map.keySet();
		for (Iterator<String> iterator = keyList.iterator(); iterator
				.hasNext();) {
			String key = iterator.next();
			CertKey certKey = null;
			byte[] priKey = null;
			try {
				o = certManager.getCertRecord(key,
						2);

				if (o == null) {
					restorePriKeys(saved);
					throw new WSecurityEngineException(
							1005,
							"没有找到匹配的证书：" + key);
				}
				certKey = CertKeyBuild.getCert(o.getRecord());

				priKey = certKey.getPriKey();

				// Native code unwraps with the old PIN and re-wraps with the new one; a null
				// result means the old key could not be unwrapped.
				priKey = sec.modifyPriEncrypt(getDeviceID(),
						getEncodePin(oldPass), getEncodePin(newPass),
						priKey,priKey.length);
				if(priKey==null) {
					restorePriKeys(saved);
					throw new WSecurityEngineException(
							1005,
							"私钥解密失败：" + key);
				}
				if (!certManager.savePriKey(key,
						2, priKey)) {
					modifySucc = false;
					break;
				}
				// certKey still holds the record read before the save, so this is the pre-change
				// ciphertext.
				saved.put(key, certKey.getPriKey());
			} catch (IOException e) {
				modifySucc = false;
				restorePriKeys(saved);
				throw new WSecurityEngineException(
						1005,
						e.getMessage());
			}
		}
		if (!modifySucc) {
			restorePriKeys(saved);
		}
		if (modifySucc) {
			// The slot-1 record and the cached pin switch to the new PIN only after every
			// container succeeded.
			byte[] initData = priEncrypt(newPass, INITDATA.getBytes());
			userManager.store(initData, 1);
			pin = newPass;
			return 0;
		}
		return -1;
	}

	@Override
	public int modifyAdminPin(String oldPass, String newPass) {
		if (context == null)
			return 1010;

		if (oldPass == null || newPass == null)
			return 1006;

		// Returns 0 on success and -1 when the old PIN's digest does not match slot 2.
		byte[] digestPin = algBuild.buildDigest(
				1).hash(oldPass.getBytes());
		boolean ret = userManager.verify(digestPin,
				2);
		if (ret) {
			digestPin = algBuild.buildDigest(
					1).hash(
					newPass.getBytes());
			userManager.store(digestPin, 2);
		} else {
			return -1;
		}
		return 0;
	}

	@Override
	public int unLockDevice(String adminPin, String newPass) {
		if (context == null)
			return 1010;
		if (adminPin == null)
			return 1006;
		byte[] digestPin = algBuild.buildDigest(
				1).hash(adminPin.getBytes());
		// On a matching admin digest the login store is rebuilt: the sup digest is read before
		// clear and restored, the admin digest rewritten, the lock counter reset and the user
		// record re-created under newPass; certificates and keys are untouched. Returns 1 on
		// success, 1007 on a wrong admin PIN.
		if (userManager.verify(digestPin, 2)) {
			byte[] supDigest = userManager.getBytes(3);
			userManager.clear();
			userManager.store(digestPin, 2);
			if (supDigest != null)
				userManager.store(supDigest, 3);

			keyPinManager.reset();
			byte[] initData = priEncrypt(newPass, INITDATA.getBytes());
			userManager.store(initData, 1);
			return 1;
		}
		return 1007;
	}

	@Override
	public int importEncryptionKeyPair(String containerName, byte[] keyPairData, byte[] keyData, byte[] certData, int keyType) {
		return 1;
	}

	@Override
	public int importP12(String containerName, int keyType, byte[] p12Data, byte[] password) throws WSecurityEngineException {
		throw new WSecurityEngineException(1999, "importP12 no impl");
	}

	@Override
	public int deleteContainer(String containerName) {
		if (context == null)
			return 1010;

		// Removes matching records without a login check and returns 1 in every case.
		certManager.removeMatching(containerName);

		return 1;
	}

	@Override
	public int login(String pin) {
		if (context == null)
			return 1010;

		String tmp = null;
		byte[] prin = null;
		// A missing slot 1 means initDevice never ran, giving 1008; a reached lock limit returns
		// 1009 before any PIN is tried, and an exception while checking it gives 1008.
		tmp = userManager.getString(1);
		if (tmp == null)
			return 1008;
		else {
			try {
				if (keyPinManager.isMaxReached()) {
					return 1009;
				}
			} catch (Exception e) {
				return 1008;
			}
			prin = userManager
					.getBytes(1);
		}

		int ret = sec.login(getDeviceID(), getEncodePin(pin),
				prin, prin.length);

		// A positive native result is success: the failure counter is zeroed and the PIN cached
		// for later key operations.
		if (ret > 0) {
			keyPinManager.setLockNo((byte) 0);
			isLogin = true;
			this.pin = pin;
			return 0;
		} else {
			isLogin = false;
			// 返回剩余可尝试次数，用尽时返回锁定
			int rem = keyPinManager.advance();
			// Remaining tries are 10 minus the value advance() returns: 3 gives 7, and 10 or more
			// gives 1009 (locked); success returns 0, so counts stay distinguishable.
			rem = 9 - rem + 1;
			if (rem <= 0) {
				return 1009;
			}
			return rem;
		}
	}

	@Override
	public byte[] readFile(String fileName) {
		// File access goes straight to dataManager; of the four file methods only deletion checks
		// login.
		return dataManager.getValue(fileName);
	}

	@Override
	public int writeFile(String fileName, byte[] content) {
		return dataManager.setValue(fileName, content);
	}

	@Override
	public int deleteFile(String fileName) {
		if (!isLogin) {
			return -1;
		}
		return dataManager.removeValue(fileName);
	}

	@Override
	public Vector<String> getFileList() {
		return dataManager.listKeys();
	}

	private byte[] priEncrypt(String PIN, byte[] data)

	{
		// Used for both the slot-1 login record and new private keys, binding each to the device
		// ID and the given PIN.
		return sec.priEncrypt(getDeviceID(),
				getEncodePin(PIN), data, data.length);
	}

	@SuppressWarnings("unused")
	private static byte[] asUnsignedByteArray(BigInteger value) {
		byte[] bytes = value.toByteArray();
		if (bytes[0] == 0) {
			byte[] tmp = new byte[bytes.length - 1];
			System.arraycopy(bytes, 1, tmp, 0, tmp.length);

			return tmp;
		}
		return bytes;
	}

	// 设备标识：对 "BJCA" + 序列号 + "LYDHXW" 做SM3后Base64编码
	private String getDeviceID() {
		// deviceID is filled in setEnv, so this must not run before it.
		return Base64.encode(CryptoUtil.generateSM3Key(("BJCA" + deviceID
				+ "LYDHXW").toCharArray()));
	}

	/**
	 * Each write-back is attempted: an IOException on one container is printed and the rest are
	 * still restored.
	 */
	private void restorePriKeys(Map<String, byte[]> saved) {
		for (Map.Entry<String, byte[]> entry : saved.entrySet()) {
			try {
				certManager.savePriKey(entry.getKey(), 2, entry.getValue());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// PIN与设备序列号拼接后做SM3，再Base64编码
	private String getEncodePin(String PIN) {
		// The encoded form, not the plain PIN, is what native code receives, so changing this
		// derivation breaks every stored key and login record.
		return Base64.encode(CryptoUtil.generateSM3Key((PIN + deviceID)
				.toCharArray()));
	}

	@Override
	public byte[] pubKeyEncryption(String containerName, int keyType, byte[] data) throws WSecurityEngineException {
		throw new WSecurityEngineException(1999, "pubKeyEncryption no impl");
	}

	public byte[] encryptPin(String devPin, String pin){
		// Lengths passed are Java string lengths in chars.
		return sec.encryptPin(devPin, devPin.length(), pin, pin.length());
	}

	public byte[] decryptPin(String devPin, byte[] pin){
		return sec.decryptPin(devPin, devPin.length(), pin, pin.length);
	}
}
