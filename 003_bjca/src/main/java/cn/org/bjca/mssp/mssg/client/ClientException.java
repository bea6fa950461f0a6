/*
 * A checked exception for local argument errors, transport failures and missing or unparsable
 * response items; each constructor passes its arguments unchanged to Exception.
 */
package cn.org.bjca.mssp.mssg.client;

public class ClientException extends Exception {

	private static final long serialVersionUID = 6450962273963315437L;

	public ClientException() {
		super();
	}

	public ClientException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public ClientException(String message, Throwable cause) {
		super(message, cause);
	}

	public ClientException(String message) {
		super(message);
	}

	public ClientException(Throwable cause) {
		super(cause);
	}
	
	
}
