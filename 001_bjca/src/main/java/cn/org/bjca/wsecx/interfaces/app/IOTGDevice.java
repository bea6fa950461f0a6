/*
 * Callbacks for a removable key: one on removal, and one on insertion with a subject name.
 */
package cn.org.bjca.wsecx.interfaces.app;

/**
 * 由使用OTG介质的Activity实现，接收介质插入与拔出通知
 */
public interface IOTGDevice {

	void pullKey();

	void insertKey(String subjectName);
}
