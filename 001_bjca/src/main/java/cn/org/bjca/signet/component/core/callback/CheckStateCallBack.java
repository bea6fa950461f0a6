/*
 * Callback base for a state check on one msspID. getBundle packs the msspID and the
 * RESQ_CHECK_STATE request code, and onSignetResult takes the UserStateResult built through
 * CheckStateFactory.getInstance() and passes it to the subclass's onCheckKeyStateResult. Unlike
 * the other callbacks shown, getBundle and onSignetResult are not final here, so a subclass can
 * override them.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.UserStateResult;
import cn.org.bjca.signet.component.core.factory.CheckStateFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class CheckStateCallBack extends SignetBaseCallBack {

	private String msspID;
	private Context context;
	public CheckStateCallBack(Context ctx, String msspID) {
		super(ctx);
		this.msspID = msspID;
		this.context = ctx;
	}

	@Override
	public Bundle getBundle() {
		Bundle b = new Bundle();
		b.putString("BUNDLE_KEY_MSSP_ID", msspID);
		b.putInt("BUNDLE_KEY_REQ_CODE", CoreConstsInterface.RequestCodeConsts.RESQ_CHECK_STATE);
		return b;
	}

	@Override
	public void onSignetResult() {
		this.onCheckKeyStateResult(CheckStateFactory.getInstance().createStateResult());
	}

	public abstract void onCheckKeyStateResult(UserStateResult result);
}
