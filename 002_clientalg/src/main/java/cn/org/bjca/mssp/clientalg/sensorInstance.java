/*
 * Holds the sensor handler that ClientSecureAlg.reqSensorsData reads; null until assigned.
 */
package cn.org.bjca.mssp.clientalg;

public final class sensorInstance {

	public static ISensorHand mISensorHand = null;
}
