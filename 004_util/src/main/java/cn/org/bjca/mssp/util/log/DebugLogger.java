/*
 * Builds log4j loggers that write to a rolling file; this class wraps one that logs at DEBUG, and
 * the error and system loggers reuse createLogger.
 */
package cn.org.bjca.mssp.util.log;

import java.io.IOException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

public class DebugLogger {

	private Logger logger;

	public DebugLogger(LoggerRes res) throws LoggerException {
		logger = createLogger(res);
	}

	public void Log(String log) {
		logger.debug(log);
	}

	/**
	 * Additivity is off and existing appenders are removed first, so events reach only this file.
	 * Building again with the same logger name replaces the output instead of doubling it. Files
	 * roll at maxFileSize, given as log4j size text such as 10MB, and maxBackupIndex old files are
	 * kept; the res header opens each file.
	 */
	static Logger createLogger(final LoggerRes res) throws LoggerException {
		PatternLayout layout = new PatternLayout("%d{yyyy-MM-dd HH:mm:ss} %m%n") {
			public String getHeader() {
				return res.getHeader();
			}
		};
		RollingFileAppender appender;
		try {
			appender = new RollingFileAppender(layout, res.getLogFile());
		} catch (IOException e) {
			throw new LoggerException("日志文件打开失败：" + res.getLogFile(), e);
		}
		appender.setMaxFileSize(res.getMaxFileSize());
		appender.setMaxBackupIndex(res.getMaxBackupIndex());
		Logger logger = Logger.getLogger(res.getLoggerName());
		logger.setAdditivity(false);
		logger.setLevel(Level.ALL);
		logger.removeAllAppenders();
		logger.addAppender(appender);
		return logger;
	}
}
