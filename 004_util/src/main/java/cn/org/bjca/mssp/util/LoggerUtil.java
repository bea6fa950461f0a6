/*
 * Keeps three static file loggers for system, error and debug output. init builds each one at most
 * once, from logPath and the matching size and backup settings. Each log method writes only when
 * its logger is non-null, so messages are dropped silently before init or after a logger failed to
 * build. Path and limit setters therefore matter only when called before init. Debug output is
 * also gated by the isDebug flag, which can change at any time.
 */
package cn.org.bjca.mssp.util;

import cn.org.bjca.mssp.util.log.DebugLogger;
import cn.org.bjca.mssp.util.log.ErrorLogger;
import cn.org.bjca.mssp.util.log.LoggerException;
import cn.org.bjca.mssp.util.log.LoggerRes;
import cn.org.bjca.mssp.util.log.SystemLogger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class LoggerUtil {
	/**
	 * Stays null until initDebugLogger runs, and stays null for good if the DebugLogger
	 * constructor throws.
	 */
	private static DebugLogger debugLog = null;
	
	private static SystemLogger systemLog = null;

	private static ErrorLogger errorLog = null;

	/**
	 * File names are appended directly, so the path must end with a separator; "log/" +
	 * "debug.log" gives "log/debug.log".
	 */
	private static String logPath = "log/";
	
	private static boolean isDebug = false ;
	
	private static String maxDebugLogFileSize = "10000kb";

	private static int maxDebugLogFileNumber = 100;
	
	private static String maxManageLogFileSize = "10000kb";

	private static int maxManageLogFileNumber = 100;

	private static String maxSystemLogFileSize = "10000kb";

	private static int maxSystemLogFileNumber = 100;
	
	private static String maxErrorLogFileSize = "10000kb";
	
	private static int maxErrorLogFileNumber = 100;
	
	private static String maxAccessLogFileSize = "10000kb";
	
	private static int maxAccessLogFileNumber = 100;
	
	/**
	 * 初始化日志
	 */
	public static void init(){
		//日志
		initSystemLogger();
		// The system logger is built first. An unchecked exception escaping this call would skip
		// building the debug logger.
		initErrorLogger();
		initDebugLogger();
		
	}

	private static void initDebugLogger() {
		// The null check makes repeated init calls no-ops. Changing logPath or limits afterwards
		// does not rebuild a logger that already exists.
		if(debugLog == null ){
			LoggerRes res = new LoggerRes();
			res.setLogFile(logPath + "debug.log");
			
			res.setLoggerName( "debug");
			res.setMaxFileSize(maxDebugLogFileSize);
			res.setMaxBackupIndex(maxDebugLogFileNumber);
			// Any Exception is printed to stderr and swallowed, leaving debugLog null so debuglog
			// quietly does nothing.
			try {
				debugLog = new DebugLogger(res);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void initSystemLogger() {
		if(systemLog == null ){
			LoggerRes res = new LoggerRes();
			res.setLogFile( logPath + "system.log");
			res.setLoggerName( "system");
			res.setMaxFileSize(maxSystemLogFileSize);
			res.setMaxBackupIndex(maxSystemLogFileNumber);
			res.setHeader("");
			try {
				systemLog = new SystemLogger(res);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private static void initErrorLogger() {
		if(errorLog == null ){
			LoggerRes res = new LoggerRes();
			res.setLogFile( logPath  + "error.log");
			res.setLoggerName( "error");
			res.setMaxFileSize(maxErrorLogFileSize);
			res.setMaxBackupIndex(maxErrorLogFileNumber);
			res.setHeader("");
			// Only LoggerException is caught here. Any other exception from the ErrorLogger
			// constructor propagates out of init.
			try {
				errorLog = new ErrorLogger(res);
			} catch (LoggerException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void debuglog(String log){
		// The flag is checked before anything else, so nothing is written while debug is off.
		if(!isDebug){
			return;
		}
		if(debugLog != null){
			debugLog.Log(log);
		}
	}
	
	public static void debuglog(String log, Throwable tr) {
		// Checked here too so that no stack trace is rendered at all when debug is off.
		if(!isDebug){
			return;
		}
		debuglog(log);
		if(tr != null){
			// Renders the stack trace in memory with the default charset. It is then logged as a
			// second entry after the message.
			ByteArrayOutputStream bao =  new ByteArrayOutputStream();
			PrintStream out = new PrintStream(bao);
			tr.printStackTrace(out);
			debuglog(bao.toString());
		}
	}
	
	public static void systemlog(String log){
		if(systemLog != null){
			systemLog.Log(log);
		}
	}
	
	/**
	 * A null throwable falls back to the plain message. Otherwise the trace is rendered before
	 * either write, and the message and trace go out as two separate entries.
	 */
	public static void systemlog(String log, Throwable tr) {
		if(tr == null){
			systemlog(log);
			return;
		}
		ByteArrayOutputStream bao =  new ByteArrayOutputStream();
		PrintStream out = new PrintStream(bao);
		tr.printStackTrace(out);
		systemlog(log);
		systemlog(bao.toString());
	}
	

	public static void errorlog(String log, Throwable tr) {
		// The message is written even when tr is null; only the trace entry is skipped.
		errorlog(log);
		if(tr != null){
			ByteArrayOutputStream bao =  new ByteArrayOutputStream();
			PrintStream out = new PrintStream(bao);
			tr.printStackTrace(out);
			errorlog(bao.toString());
		}
	}

	public static void errorlog(String log){
		if(errorLog != null){
			errorLog.Log(log);
		}
	}

	
	public static boolean isDebug() {
		return isDebug;
	}

	/**
	 * Takes effect on the next debuglog call and does not depend on init having run.
	 */
	public static void setDebug(boolean isDebug) {
		LoggerUtil.isDebug = isDebug;
	}

	public static String getLogPath() {
		return logPath;
	}

	/**
	 * Read only when init builds the loggers, so it must be set before init.
	 */
	public static void setLogPath(String logPath) {
		LoggerUtil.logPath = logPath;
	}

	public static int getMaxAccessLogFileNumber() {
		return maxAccessLogFileNumber;
	}

	public static void setMaxAccessLogFileNumber(int maxAccessLogFileNumber) {
		LoggerUtil.maxAccessLogFileNumber = maxAccessLogFileNumber;
	}

	public static String getMaxAccessLogFileSize() {
		return maxAccessLogFileSize;
	}

	public static void setMaxAccessLogFileSize(String maxAccessLogFileSize) {
		LoggerUtil.maxAccessLogFileSize = maxAccessLogFileSize;
	}

	public static int getMaxDebugLogFileNumber() {
		return maxDebugLogFileNumber;
	}

	/**
	 * Each limit is copied into a LoggerRes when its logger is built. Changing it after init
	 * leaves that logger unchanged.
	 */
	public static void setMaxDebugLogFileNumber(int maxDebugLogFileNumber) {
		LoggerUtil.maxDebugLogFileNumber = maxDebugLogFileNumber;
	}

	public static String getMaxDebugLogFileSize() {
		return maxDebugLogFileSize;
	}

	public static void setMaxDebugLogFileSize(String maxDebugLogFileSize) {
		LoggerUtil.maxDebugLogFileSize = maxDebugLogFileSize;
	}

	public static int getMaxErrorLogFileNumber() {
		return maxErrorLogFileNumber;
	}

	public static void setMaxErrorLogFileNumber(int maxErrorLogFileNumber) {
		LoggerUtil.maxErrorLogFileNumber = maxErrorLogFileNumber;
	}

	public static String getMaxErrorLogFileSize() {
		return maxErrorLogFileSize;
	}

	public static void setMaxErrorLogFileSize(String maxErrorLogFileSize) {
		LoggerUtil.maxErrorLogFileSize = maxErrorLogFileSize;
	}

	public static int getMaxManageLogFileNumber() {
		return maxManageLogFileNumber;
	}

	public static void setMaxManageLogFileNumber(int maxManageLogFileNumber) {
		LoggerUtil.maxManageLogFileNumber = maxManageLogFileNumber;
	}

	public static String getMaxManageLogFileSize() {
		return maxManageLogFileSize;
	}

	public static void setMaxManageLogFileSize(String maxManageLogFileSize) {
		LoggerUtil.maxManageLogFileSize = maxManageLogFileSize;
	}

	public static int getMaxSystemLogFileNumber() {
		return maxSystemLogFileNumber;
	}

	public static void setMaxSystemLogFileNumber(int maxSystemLogFileNumber) {
		LoggerUtil.maxSystemLogFileNumber = maxSystemLogFileNumber;
	}

	public static String getMaxSystemLogFileSize() {
		return maxSystemLogFileSize;
	}

	public static void setMaxSystemLogFileSize(String maxSystemLogFileSize) {
		LoggerUtil.maxSystemLogFileSize = maxSystemLogFileSize;
	}
}
