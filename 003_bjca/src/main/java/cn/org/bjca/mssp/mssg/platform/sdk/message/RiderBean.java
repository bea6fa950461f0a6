/*
 * Serializable bean holding a text string with three layout values: an int location, a double
 * ratio and an int row count. None has a default, so the numbers read 0 and the text null until
 * set, and no accessor checks its input.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;

/**
 * 签名包含信息
 */
public class RiderBean implements Serializable {
	private static final long serialVersionUID = -7750090743502393425L;
	/**
	 * 签名包含信息
	 */
	private String text;
	/**
	 * 签名信息摆放位置
	 */
	private int location;
	/**
	 * 签名文字和印章大小比例尺
	 */
	private double ratio;
	/**
	 * 签名信息展示行数
	 */
	private int rows;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getLocation() {
		return location;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	public double getRatio() {
		return ratio;
	}

	public void setRatio(double ratio) {
		this.ratio = ratio;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}
}
