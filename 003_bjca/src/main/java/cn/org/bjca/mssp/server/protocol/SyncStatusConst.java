/*
 * Marks a record as waiting for synchronization or as finished synchronizing.
 */
package cn.org.bjca.mssp.server.protocol;

public class SyncStatusConst {
	/**
	 * 等待同步
	 */
	public static final String WAITING_SYNC		= "WAITING_SYNC";
	/**
	 * 完成同步
	 */
	public static final String FINISH_SYNC		= "FINISH_SYNC";
}
