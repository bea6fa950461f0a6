/*
 * Declares static native methods backed by the clientalg library for client factors, enc and dec,
 * RSA and SM2 signature pieces and random data, all exchanging byte arrays; the Java side keeps no
 * state of its own. The one Java method is an instance method that pulls bytes from the sensor
 * handler registered in sensorInstance and copies them into a caller-supplied buffer.
 */
package cn.org.bjca.mssp.clientalg.android;

import cn.org.bjca.mssp.clientalg.sensorInstance;

public class ClientSecureAlg {

        static {
            try {
                // Runs once when the class is initialised; every native method below needs this
                // library loaded before it can be called.
                System.loadLibrary("clientalg");
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public static native byte[] makeClientDC(String entropy);
        public static native byte[] enc(byte[] shk, byte[] dc);
        public static native byte[] dec(byte[] shk, byte[] dc);

        public static native byte[] clientSHA1withRSA(byte[] dc,byte[] modulus,byte[] sig2,int keySize);
        public static native byte[] clientSHA256withRSA(byte[] dc,byte[] modulus,byte[] sig2,int keySize);
        public static native byte[] combineRSASign(byte[] dc,byte[] modulus,byte[] sig2);


        public static native byte[] calcClientSM2PublicFactor(byte[] dc);
        public static native byte[] calcFullPublic(byte[] dc, byte[] pub1);
        public static native byte[] calcPoint4Sign(byte[] dc);
        public static native byte[] combineSM2Sign(byte[] dc,byte[] n, byte[] sig1, byte[] sig2, byte[] sig3);

        public static native byte[] semsign2(byte[] dc, byte[] param, byte[] param2,byte[] param3,byte[] param4);

        public static native byte[] generateRandom(int len);
        public static native int randomValidCheck();


        /**
         * Returns 0 when no sensor handler is registered. Otherwise it returns the length of what
         * the handler gives back for len, whose bytes are copied into data as far as it holds them.
         */
        public int reqSensorsData(byte[] data, int len){
            int dataLen  = 0;

            if(sensorInstance.mISensorHand == null){
                return dataLen;
            }

            byte[] sensorData = sensorInstance.mISensorHand.getSensorData(len);
            if(data != null){
                // Copies only min(sensorData.length, data.length) bytes, e.g. 64 bytes of a
                // 100-byte result into a 64-byte buffer, while the returned length stays 100.
                System.arraycopy(sensorData, 0, data, 0, Math.min(sensorData.length, data.length));
            }
            dataLen = sensorData.length;
            return dataLen;
        }
}
