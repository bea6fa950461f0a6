/*
 * Loads the native library clientalg once, in the static initializer, and declares the native
 * functions that the util classes call for partial RSA and SM2 signing, key-factor and point
 * computation, signature combining, enc/dec and random bytes. reqSensorsData reads from the
 * handler held in sensorInstance.
 */
package cn.org.bjca.mssp.clientalg.android;

import cn.org.bjca.mssp.clientalg.sensorInstance;

public class ClientSecureAlg {

	static {
		try {
			System.loadLibrary("clientalg");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static native byte[] makeClientDC(String data);

	public static native byte[] enc(byte[] key, byte[] data);

	public static native byte[] dec(byte[] key, byte[] data);

	public static native byte[] clientSHA1withRSA(byte[] pri, byte[] pub,
			byte[] hash, int bits);
	
	public static native byte[] clientSHA256withRSA(byte[] pri, byte[] pub,
			byte[] hash, int bits);


	public static native byte[] combineRSASign(byte[] cs, byte[] ss, byte[] pub);

	public static native byte[] calcClientSM2PublicFactor(byte[] d);

	public static native byte[] calcFullPublic(byte[] dc, byte[] ps);

	public static native byte[] calcPoint4Sign(byte[] k);

	public static native byte[] combineSM2Sign(byte[] br, byte[] bs2,
			byte[] bs3, byte[] bk1, byte[] bd1);

	public static native byte[] semsign2(byte[] Q1, byte[] dc, byte[] e,
			byte[] k2, byte[] k3);

	public static native byte[] generateRandom(int bytes);

	public static native int randomValidCheck();

	/**
	 * Returns the length the handler produced, not the number copied. With 64 bytes of data and a
	 * 16-byte buffer, it copies 16 and returns 64. A null buffer only reports the length, and no
	 * handler gives 0.
	 */
	public int reqSensorsData(byte[] pbSensorsData, int pnDataLen) {
		if (sensorInstance.mISensorHand == null)
			return 0;
		else {
			byte[] data = sensorInstance.mISensorHand
					.getSensorData(pnDataLen);
			if (pbSensorsData != null)
				System.arraycopy(data, 0, pbSensorsData, 0,
						Math.min(data.length, pbSensorsData.length));
			return data.length;
		}
	}
}
