/*
 * Hexadecimal-string status codes for success and cancel, which ErrorCode.getErrorCode converts to
 * ErrorCode's SUCCESS and CANCEL values.
 */
package cn.org.bjca.sdk.core.inner.values;

public final class SignetCode {
    public final static String SUCCESS = "0x00000000";
    public final static String CANCEL = "0x11000001";

}
