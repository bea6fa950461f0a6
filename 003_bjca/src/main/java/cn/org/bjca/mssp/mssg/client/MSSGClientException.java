package cn.org.bjca.mssp.mssg.client;

/**
 * Checked exception offering the standard Exception constructors, so callers must catch or declare
 * it.
 */
public class MSSGClientException extends Exception {

	private static final long serialVersionUID = 6450962273963315437L;

	public MSSGClientException() {
		super();
	}

	public MSSGClientException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public MSSGClientException(String message, Throwable cause) {
		super(message, cause);
	}

	public MSSGClientException(String message) {
		super(message);
	}

	public MSSGClientException(Throwable cause) {
		super(cause);
	}
	
	
}
