/*
 * Distinguishes the two registration modes, COORDINATE and OFFLINE.
 */
package cn.org.bjca.signet.component.core.enums;

public enum RegisterType {
	COORDINATE, OFFLINE
}
