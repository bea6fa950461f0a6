/*
 * Base for request callbacks: subclasses supply the request Bundle and react when a result is
 * ready, and the Context is kept for them.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

public abstract class SignetBaseCallBack {

	private Context context;

	public SignetBaseCallBack(Context ctx) {
		this.context = ctx;
	}

	public Context getContext() {
		return context;
	}

	public abstract Bundle getBundle();

	public abstract void onSignetResult();
}
