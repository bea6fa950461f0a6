/*
 * Mutable engine settings: the selected container alias, login flag, device type and algorithm
 * codes. setAsymmAlg derives the hash and symmetric codes together.
 */
package cn.org.bjca.wsecx.outter.res;

/**
 * 容器配置：当前容器别名、登录状态、设备类型与算法
 */
public class ContainerConfig {

	private boolean login = false;

	private String containerAlias = null;

	/** 1:OTG 2:蓝牙 3:SD 4:软证书 */
	private int deviceType = 4;

	/** 1:3DES 2:SM4 */
	private int symm = 1;

	/** 0:ECB 1:CBC */
	private int symmMode = 1;

	/** 1:SHA1 2:SHA256 3:SM3 */
	private int algHash = 1;

	public ContainerConfig() {
	}

	/**
	 * SoftWSecurityEngine uses this constructor with its SOFT device type; the other fields keep
	 * their defaults.
	 */
	public ContainerConfig(int deviceType) {
		this.deviceType = deviceType;
	}

	public boolean isLogin() {
		return login;
	}

	public void setLogin(boolean login) {
		this.login = login;
	}

	public String getContainerAlias() {
		return containerAlias;
	}

	public void setContainerAlias(String containerAlias) {
		this.containerAlias = containerAlias;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public int getSymm() {
		return symm;
	}

	public int getSymmMode() {
		return symmMode;
	}

	public int getAlgHash() {
		return algHash;
	}

	/**
	 * SM2-256 使用 SM3 摘要与 SM4 对称算法，其它算法（RSA）与 3DES：给定 1 用 SHA1，其它值用 SHA256
	 */
	public void setAsymmAlg(String alg, int hash) {
		// Example: setAsymmAlg("RSA", 3) gives algHash 2 and symm 1. With "SM2-256", the hash
		// argument is ignored.
		if ("SM2-256".equals(alg)) {
			this.algHash = 3;
			this.symm = 2;
		} else {
			this.algHash = hash == 1 ? 1 : 2;
			this.symm = 1;
		}
	}
}
