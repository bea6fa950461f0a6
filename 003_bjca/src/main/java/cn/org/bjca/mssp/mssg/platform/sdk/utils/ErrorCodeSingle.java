/*
 * Eagerly created singleton that reads error texts from the classpath resource
 * mssgErrorCode.properties as UTF-8 and looks them up by code.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.utils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class ErrorCodeSingle {

	private static final ErrorCodeSingle instance = new ErrorCodeSingle();

	private final Properties errorCodes = new Properties();

	private ErrorCodeSingle() {
		InputStream in = ErrorCodeSingle.class.getResourceAsStream("/mssgErrorCode.properties");
		// If the resource is absent the table stays empty, so every lookup returns null.
		if (in != null) {
			try {
				errorCodes.load(new InputStreamReader(in, "UTF-8"));
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static ErrorCodeSingle getInstance() {
		return instance;
	}

	public String getErrorCodeInfo(String code) {
		if (code == null) {
			return null;
		}
		// Returns null for any code the file does not list.
		return errorCodes.getProperty(code);
	}
}
