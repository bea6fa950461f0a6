/*
 * Checked exception raised when a log file cannot be opened; it keeps the cause.
 */
package cn.org.bjca.mssp.util.log;

public class LoggerException extends Exception {

	private static final long serialVersionUID = 1L;

	public LoggerException(String message, Throwable cause) {
		super(message, cause);
	}
}
