/*
 * Callback base for deleting a device. The constructor captures the msspID and deviceId, and
 * getBundle builds a new Bundle on each call holding the RESQ_DELETE_DEVICE request code and both
 * ids. onSignetResult hands the result built through DeleteDeviceFactory.getInstance() to
 * onDeleteDevice.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.component.core.factory.DeleteDeviceFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class DeleteDeviceCallBack extends SignetBaseCallBack {
    private String msspID;
    private String deviceId;

    public DeleteDeviceCallBack(Context ctx, String msspID,String deviceId) {
        super(ctx);
        this.msspID = msspID;
        this.deviceId=deviceId;
    }

    @Override
    public final Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_REQ_CODE", CoreConstsInterface.RequestCodeConsts.RESQ_DELETE_DEVICE);
        b.putString("BUNDLE_KEY_MSSP_ID", msspID);
        b.putString("BUNDLE_KEY_DEVICE_ID",deviceId);
        return b;
    }

    @Override
    public final void onSignetResult() {
        this.onDeleteDevice(DeleteDeviceFactory.getInstance().createDeleteDevice());
    }

    public abstract void onDeleteDevice(SignetBaseResult result);

}
