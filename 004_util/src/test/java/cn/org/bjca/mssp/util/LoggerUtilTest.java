/*
 * Checks that LoggerUtil, once given a log folder and switched to debug, writes each kind of
 * message to its own file in that folder: debug.log, system.log and error.log.
 */
package cn.org.bjca.mssp.util;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoggerUtilTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private String read(String name) throws Exception {
		// Decodes as UTF-8 so that the Chinese messages can be matched as Java strings.
		return new String(Files.readAllBytes(new File(dir.getRoot(), name).toPath()), "UTF-8");
	}

	@Test
	public void writesDebugSystemAndErrorLogs() throws Exception {
		// The path is joined with a trailing slash, so the log file names are presumably appended
		// straight to it.
		LoggerUtil.setLogPath(dir.getRoot().getPath() + "/");
		LoggerUtil.setDebug(true);
		LoggerUtil.init();
		LoggerUtil.debuglog("调试信息");
		LoggerUtil.systemlog("系统启动");
		LoggerUtil.errorlog("签名失败", new IllegalStateException("坏的密钥"));
		// LoggerUtil is set through static calls, so the debug switch is turned back off to keep
		// it from carrying into other tests in the same JVM.
		LoggerUtil.setDebug(false);

		assertTrue(read("debug.log").contains("调试信息"));
		assertTrue(read("system.log").contains("系统启动"));
		String error = read("error.log");
		// Throwable.toString gives "java.lang.IllegalStateException: 坏的密钥", so the error log must
		// hold the exception as well as the message.
		assertTrue(error.contains("签名失败") && error.contains("IllegalStateException: 坏的密钥"));
	}
}
