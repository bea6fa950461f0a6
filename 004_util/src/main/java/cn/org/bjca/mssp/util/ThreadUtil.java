/*
 * Sleeps whole seconds; an interrupt ends it early and restores the interrupt flag.
 */
package cn.org.bjca.mssp.util;

public class ThreadUtil {
	public static void threadSleep(int second){
		try {
			Thread.sleep(second*1000L);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
