/*
 * Stand-in for the signet OCR plugin that SignetCoreApiActivity loads by reflection. Instead of reading an ID card
 * with the camera it hands back the fields set as system properties "signet.ocr.<KEY>" (USER_NAME,
 * USER_ID_CARD_NUMBER, USER_ID_CARD_PERIOD, ...) in a Handler message what=1; with none set the user cancels
 * (what=-1, ERR_CODE 0x11000001).
 */
package cn.org.bjca.signet.component.ocr.activity;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class SignetOcrApi {

	private void useOcrFuncInvoke(Context context, Handler handler) {
		Map<String, String> info = new HashMap<String, String>();
		for (String name : System.getProperties().stringPropertyNames()) {
			if (name.startsWith("signet.ocr.")) {
				info.put(name.substring("signet.ocr.".length()), System.getProperty(name));
			}
		}
		boolean read = !info.isEmpty();
		info.put("ERR_CODE", read ? "0x00000000" : "0x11000001");
		info.put("ERR_MSG", read ? "成功" : "用户取消操作");
		handler.obtainMessage(read ? 1 : -1, info).sendToTarget();
	}
}
