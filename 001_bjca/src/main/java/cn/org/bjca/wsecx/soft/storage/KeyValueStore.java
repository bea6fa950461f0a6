package cn.org.bjca.wsecx.soft.storage;

import java.util.Vector;

/**
 * 键值对存储接口
 */
public interface KeyValueStore {

	/**
	 * 从持久对象里根据索引名称查得二进制流
	 * @param key 索引名称.
	 * @return byte[] 二进制流,不存在时为null.
	 */
	public byte[] getValue(String key);
	
	/**
	 * 把二进制流存储到持久对象里.
	 * @param key 存储时的索引名称.
	 * @param plain 二进制流数据.
	 * @return int 操作结果,索引名称为空时返回-1.
	 */
	public int setValue(String key, byte[] plain);
	
	/**
	 * 根据索引名称删除二进制流数据.
	 * @param key 存储时的索引名称.
	 * @return int 操作结果.
	 */
	public int removeValue(String key);
	
	/**
	 * 列出持久对象中名称清单.
	 * @return Vector 名称数组.
	 */
	public Vector<String> listKeys();
	
	/**
	 * 清空持久对象中的所有数据.
	 */
	public void clear();
}
