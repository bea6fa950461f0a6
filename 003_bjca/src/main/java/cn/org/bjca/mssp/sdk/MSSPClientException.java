/*
 * Checked exception thrown by AnySignClient's public methods for signing, HTTP, invalid-reply and
 * non-zero error-code failures; each constructor passes its arguments to Exception.
 */
package cn.org.bjca.mssp.sdk;

public class MSSPClientException extends Exception {
	private static final long serialVersionUID = -8891899350366989527L;

	public MSSPClientException() {

	}

	public MSSPClientException(String message) {
		super(message);
	}

	public MSSPClientException(Throwable cause) {
		super(cause);
	}

	public MSSPClientException(String message, Throwable cause) {
		super(message, cause);
	}

}
