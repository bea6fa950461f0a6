/*
 * Stand-in for signet's optional QR scan plugin (loaded by reflection): instead of scanning, it hands back the text of
 * the system property signet.qr.scan, or a user cancel (0x11000001) when the property is not set.
 */
package cn.org.bjca.signet.component.qr.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class SignetQrApi {

	private void useQrFuncInvoke(Context context, Handler handler) {
		String scan = System.getProperty("signet.qr.scan");
		Message.obtain(handler, scan == null ? -1 : 1, scan == null ? "0x11000001" : scan).sendToTarget();
	}
}
