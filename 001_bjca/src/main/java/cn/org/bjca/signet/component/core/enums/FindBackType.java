/*
 * Chooses whether a find-back applies to a user or an enterprise.
 */
package cn.org.bjca.signet.component.core.enums;

public enum FindBackType {
	FINDBACK_USER, FINDBACK_ENTERPRISE
}
