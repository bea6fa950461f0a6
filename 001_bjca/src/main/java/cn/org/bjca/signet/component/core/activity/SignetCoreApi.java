/*
 * Starts a signet operation: clears the shared result data, stores the callback in a static field
 * of SignetCoreApiActivity, and launches that activity with the callback's bundle as extras.
 */
package cn.org.bjca.signet.component.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.org.bjca.signet.component.core.callback.SignetBaseCallBack;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;

/**
 * signet组件入口
 */
public final class SignetCoreApi {

	public static void useCoreFunc(SignetBaseCallBack callBack) {
		SignetResultFactory.clearData();
		SignetCoreApiActivity.baseCallBack = callBack;
		Context context = callBack.getContext();
		Intent intent = new Intent(context, SignetCoreApiActivity.class);
		intent.putExtras(callBack.getBundle());
		// A Context that is not an Activity has no task to start into, so Android requires
		// FLAG_ACTIVITY_NEW_TASK in that case.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
