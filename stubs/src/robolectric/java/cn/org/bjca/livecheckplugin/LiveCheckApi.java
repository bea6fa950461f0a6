/*
 * Stand-in for the live-check plugin that SignetCoreApiActivity loads by reflection. Instead of asking the user for
 * the given number of face actions before the camera it hands back, Base64-encoded in a Handler message what=1, the
 * face image file named by the system property "signet.livecheck.image"; with none set the user cancels (what=-1),
 * and an unreadable file is an error (what=-2).
 */
package cn.org.bjca.livecheckplugin;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import java.nio.file.Files;
import java.nio.file.Paths;

public class LiveCheckApi {

	private void startLiveCheckInvoke(Context context, int actionCount, Handler handler) {
		String path = System.getProperty("signet.livecheck.image");
		if (path == null) {
			handler.obtainMessage(-1, "用户取消操作").sendToTarget();
			return;
		}
		try {
			handler.obtainMessage(1, Base64.encodeToString(Files.readAllBytes(Paths.get(path)), Base64.NO_WRAP)).sendToTarget();
		} catch (Exception e) {
			handler.obtainMessage(-2, "读取人脸图片失败:" + e.getMessage()).sendToTarget();
		}
	}
}
