/*
 * Settings holder read by DebugLogger.createLogger: the log file path, the log4j logger name, the
 * maximum file size as log4j size text (for example 10MB), the number of rolled backup files to
 * keep, and the header written at the top of each file.
 */
package cn.org.bjca.mssp.util.log;

public class LoggerRes {

	private String logFile;

	private String loggerName;

	private String maxFileSize;

	private int maxBackupIndex;

	private String header;

	public String getLogFile() {
		return logFile;
	}

	public void setLogFile(String logFile) {
		this.logFile = logFile;
	}

	public String getLoggerName() {
		return loggerName;
	}

	public void setLoggerName(String loggerName) {
		this.loggerName = loggerName;
	}

	public String getMaxFileSize() {
		return maxFileSize;
	}

	public void setMaxFileSize(String maxFileSize) {
		this.maxFileSize = maxFileSize;
	}

	public int getMaxBackupIndex() {
		return maxBackupIndex;
	}

	public void setMaxBackupIndex(int maxBackupIndex) {
		this.maxBackupIndex = maxBackupIndex;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}
}
