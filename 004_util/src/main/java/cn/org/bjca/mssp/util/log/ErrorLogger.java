/*
 * Logger built by DebugLogger.createLogger whose Log writes each message at ERROR level.
 */
package cn.org.bjca.mssp.util.log;

import org.apache.log4j.Logger;

public class ErrorLogger {

	private Logger logger;

	public ErrorLogger(LoggerRes res) throws LoggerException {
		logger = DebugLogger.createLogger(res);
	}

	public void Log(String log) {
		logger.error(log);
	}
}
