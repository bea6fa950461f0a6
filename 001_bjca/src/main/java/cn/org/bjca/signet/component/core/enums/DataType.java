/*
 * Lists three data forms: clear data, text and hash.
 */
package cn.org.bjca.signet.component.core.enums;

public enum DataType {
	CLEAR_DATA, TEXT, HASH
}
