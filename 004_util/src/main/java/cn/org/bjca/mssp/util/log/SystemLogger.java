/*
 * Logger built by DebugLogger.createLogger whose Log writes each message at INFO level.
 */
package cn.org.bjca.mssp.util.log;

import org.apache.log4j.Logger;

public class SystemLogger {

	private Logger logger;

	public SystemLogger(LoggerRes res) throws LoggerException {
		logger = DebugLogger.createLogger(res);
	}

	public void Log(String log) {
		logger.info(log);
	}
}
