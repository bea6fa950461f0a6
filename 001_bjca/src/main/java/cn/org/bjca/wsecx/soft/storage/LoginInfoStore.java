package cn.org.bjca.wsecx.soft.storage;

/**
 * 登录信息存储接口
 */
public interface LoginInfoStore {

	/**
	 * 验证口令
	 * @param cmpedAuthCode 经过API处理过的口令二进制串.
	 * @param authType 口令种类,参考类Define.
	 * @return boolean 验证结果.
	 */
	public boolean verify(byte[] cmpedAuthCode, int authType);
	
	/**
	 * 存储口令.
	 * @param cmpedAuthCode 通过接口提供给SDK内部的二进制串.
	 * @param authType 口令种类,参考类Define.
	 */
	public void store(byte[] cmpedAuthCode, int authType);
	
	/**
	 * 清除所有信息.
	 */
	public void clear();
	
	/**
	 * 根据口令种类获得口令字符串.
	 * @param authType 口令种类,参考类Define.
	 * @return String.
	 */
	public String getString(int authType);
	
	/**
	 * 根据口令种类获得口令二进制串
	 * @param authType 口令种类,参考类Define.
	 * @return byte[].
	 */
	public byte[] getBytes(int authType);
}
