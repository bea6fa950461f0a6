/*
 * Contract for a source that returns a byte array for a requested length.
 */
package cn.org.bjca.mssp.clientalg;

public interface ISensorHand {

	byte[] getSensorData(int len);
}
