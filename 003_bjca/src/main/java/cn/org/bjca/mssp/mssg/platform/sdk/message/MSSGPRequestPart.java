/*
 * An enum with no constants; the lone semicolon ends the empty constant list.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

public enum MSSGPRequestPart {
	;
}
