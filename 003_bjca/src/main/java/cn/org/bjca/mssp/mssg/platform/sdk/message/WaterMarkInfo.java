/*
 * Serializable pair of a text value and an int color; the color is 0 until set and has no range
 * check.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;

public class WaterMarkInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String value;
	private int color;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}
}
