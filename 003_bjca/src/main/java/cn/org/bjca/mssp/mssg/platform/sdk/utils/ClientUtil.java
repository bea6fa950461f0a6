/*
 * Static helpers: a blank-string test, and a file writer that first creates any missing parent
 * directories.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ClientUtil {

	public static boolean isBlank(String str) {
		// Whitespace-only input counts as blank, so "  " trims to length 0 and gives true.
		return str == null || str.trim().length() == 0;
	}

	public static void writeByteArrayToFile(File file, byte[] data) throws IOException {
		// Taking the absolute form first gives a parent even for a bare relative name such as
		// "out.bin".
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}
}
