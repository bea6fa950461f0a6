/*
 * Holds connection settings for a key device plus its container alias, Base64 certificate and seal
 * picture, and turns them into one #-separated string and back. toString writes six escaped
 * fields, and getConnectionDevice splits that string to restore them. WSecurityEnginePackage
 * persists the bound device this way.
 */
package cn.org.bjca.wsecx.interfaces;

/**
 * 介质设备连接参数：厂商编号、连接标识、连接密码，以及设备中的容器别名、证书和印章图片
 */
public class ConnectionDevice {

	private static final String SEPARATOR = "#";

	private String factoryID;
	private String connectionID;
	private String connectPwd;
	private String alias = "";
	/**
	 * Defaults to the text "null" rather than a null reference.
	 */
	private String cert = "null";
	private String picBase = "";

	public ConnectionDevice(String factoryID, String connectionID, String connectPwd) {
		this.factoryID = factoryID;
		this.connectionID = connectionID;
		this.connectPwd = connectPwd;
	}

	public String getFactoryID() {
		return factoryID;
	}

	public String getConnectionID() {
		return connectionID;
	}

	public String getConnectPwd() {
		return connectPwd;
	}

	public String getAlias() {
		return alias;
	}

	/**
	 * @return Base64证书，没有时为 "null"
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getCert() {
		return cert;
	}

	public void setCert(String cert) {
		this.cert = cert;
	}

	public String getPicBase() {
		return picBase;
	}

	public void setPicBase(String picBase) {
		this.picBase = picBase;
	}

	@Override
	public String toString() {
		return esc(factoryID) + SEPARATOR + esc(connectionID) + SEPARATOR + esc(connectPwd) + SEPARATOR + esc(alias) + SEPARATOR + esc(cert) + SEPARATOR + esc(picBase);
	}

	/**
	 * 解析 toString 保存的设备信息
	 */
	public static ConnectionDevice getConnectionDevice(String info) {
		// Limit -1 keeps trailing empty fields, so a record with an empty picBase still splits
		// into six parts. Fewer than three parts throws ArrayIndexOutOfBoundsException.
		String[] fields = info.split(SEPARATOR, -1);
		ConnectionDevice device = new ConnectionDevice(unesc(fields[0]), unesc(fields[1]), unesc(fields[2]));
		if (fields.length == 6) {
			device.alias = unesc(fields[3]);
			device.cert = unesc(fields[4]);
			device.picBase = unesc(fields[5]);
		}
		return device;
	}

	/** 字段中的 "%" 与分隔符写作 %25、%23，使字段可含分隔符 */
	private static String esc(String field) {
		// Percent is escaped before the separator so the % added by %23 is not escaped again. For
		// example, a#b%c becomes a%23b%25c, and unesc turns it back into a#b%c.
		return field == null ? null : field.replace("%", "%25").replace(SEPARATOR, "%23");
	}

	private static String unesc(String field) {
		return field.replace("%23", SEPARATOR).replace("%25", "%");
	}
}
