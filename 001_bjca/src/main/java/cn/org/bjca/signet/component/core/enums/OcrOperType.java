/*
 * Distinguishes an OCR operation that gets info from self-registration.
 */
package cn.org.bjca.signet.component.core.enums;

public enum OcrOperType {
	GET_INFO, SELF_REG
}
