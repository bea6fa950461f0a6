package cn.org.bjca.wsecx.soft.storage;

/**
 * 锁定计数器
 */
public interface LockCounter {

	/**
	 * 提前计数
	 * @return byte 当前累计次数
	 */
	public byte advance();
	
	/**
	 * 判断是否最大次数
	 */
	public boolean isMaxReached();
	
	/**
	 * 获取LockNo值
	 */
	public byte getLockNo();
	
	/**
	 * 设置LockNo值
	 * @param lockNo LockNo值
	 */
	public void setLockNo(byte lockNo);
	
	/**
	 * 重置
	 */
	public void reset();
}
