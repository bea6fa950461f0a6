/*
 * Enumerates the identity-card type codes as two-letter constants.
 */
package cn.org.bjca.signet.component.core.enums;

public enum IdCardType {
	SF, XJ, HZ, GA, SG, SB, JL, WZ, JI, HK, JG
}
