/*
 * Plain holder for a location reading: longitude, latitude, altitude and time, all doubles that
 * default to 0 when unset. No conversions or range checks are done, so values are stored exactly
 * as given.
 */
package cn.org.bjca.signet.component.core.bean.params;

public class LocationInfo {

	private double longitude;
	private double latitude;
	private double altitude;
	private double time;

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getAltitude() {
		return altitude;
	}

	public void setAltitude(double altitude) {
		this.altitude = altitude;
	}

	public double getTime() {
		return time;
	}

	public void setTime(double time) {
		this.time = time;
	}
}
