/*
 * Declares two verification calls: one by URL, algorithm and PIN, the other by a DSVSDTO.
 */
package cn.org.bjca.cert.utils;

import android.content.Context;

public interface ILoginThread {

	void verifyServer(Context context, String url, String alg, String pin);

	void verifyClient(Context context, DSVSDTO dsvsdto);
}
