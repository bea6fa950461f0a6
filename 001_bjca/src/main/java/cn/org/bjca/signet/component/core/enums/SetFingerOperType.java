/*
 * Selects whether fingerprint use is being enabled or disabled.
 */
package cn.org.bjca.signet.component.core.enums;

public enum SetFingerOperType {
	ENABLE_FINGER, DISABLE_FINGER
}
