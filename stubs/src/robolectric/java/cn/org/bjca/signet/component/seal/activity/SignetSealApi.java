/*
 * Stand-in for the signet seal pad plugin that SignetCoreApiActivity loads by reflection. Instead of a drawing pad
 * or a picture chooser it hands back, Base64-encoded in a Handler message what=1, the image file named by the
 * system property "signet.seal.image"; with none set the user cancels (what=-2), and an unreadable file is an
 * error (what=-1).
 */
package cn.org.bjca.signet.component.seal.activity;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import java.nio.file.Files;
import java.nio.file.Paths;

public class SignetSealApi {

	private void useSealFuncInvoke(Context context, String currentImg, Handler handler) {
		useSealPictureFuncInvoke(context, handler);
	}

	private void useSealPictureFuncInvoke(Context context, Handler handler) {
		String path = System.getProperty("signet.seal.image");
		if (path == null) {
			handler.obtainMessage(-2, "用户取消操作").sendToTarget();
			return;
		}
		try {
			handler.obtainMessage(1, Base64.encodeToString(Files.readAllBytes(Paths.get(path)), Base64.NO_WRAP)).sendToTarget();
		} catch (Exception e) {
			handler.obtainMessage(-1, "读取印章图片失败:" + e.getMessage()).sendToTarget();
		}
	}
}
