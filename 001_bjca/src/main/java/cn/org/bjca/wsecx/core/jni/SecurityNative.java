/*
 * Thin JNI binding to the native library "smcrypto", loaded when the class initialises; a load
 * failure is only logged, so it surfaces as an UnsatisfiedLinkError at the first native call.
 */
package cn.org.bjca.wsecx.core.jni;

import android.util.Log;

public class SecurityNative {
	static {
		
		try {
			System.loadLibrary("smcrypto");
		} catch (UnsatisfiedLinkError e) {
			
			Log.e("loadlibrary", e.getMessage());
		}
	}

	static SecurityNative instance;
	
	/**
	 * Lazily creates the shared instance on first call and returns it afterwards.
	 */
	static SecurityNative getInstance() {
		if (instance == null) {
			instance = new SecurityNative();
		}

		return instance;
	}

	public native byte[] encryptPin(String PIN,
			int PINLen ,String Pin,int Len);

	public native byte[] decryptPin(String PIN,
			int PINLen ,byte[] Pin,int Len);

	public native byte[] priEncrypt(String DeviceID, String PIN,
			byte[] InData, int inLen);

	public native byte[] signData(byte[] priKey, int priKeyLen,
			byte[] pubKey, int pubKeyLen, byte[] srcData, int srcDataLen,
			String devID, String PIN, int usePriKeyType, int useHashType,
			int useScheme);

	public native byte[] priKeyDecryption(byte[] priKey, int priKeyLen,
			byte[] pubKey, int pubKeyLen, byte[] encData, int encDataLen,
			String DevID, String PIN, int usePriKeyType,int useAsymType);

	public native byte[] priKeyEnc(byte[] priKey, int priKeyLen,
			byte[] encData, int encDataLen);

	/**
	 * Returns an int status; the caller treats any positive value as a correct PIN.
	 */
	public native int login(String devId, String PIN, byte[] enPin, int enLen);

	public native byte[] modifyPriEncrypt(String DeviceID, String oldPIN,
			String newPIN, byte[] enData, int Len);
}
