/*
 * Callback base for listing the devices of one msspID. getBundle returns a new Bundle with the
 * RESQ_GET_DEVICE_LIST request code and that msspID. onSignetResult gives the BindDeviceListResult
 * built through DeviceListFactory.getInstance() to onGetDeviceList.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.BindDeviceListResult;
import cn.org.bjca.signet.component.core.factory.DeviceListFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class GetDeviceListCallBack extends SignetBaseCallBack {
    private String msspID;

    public GetDeviceListCallBack(Context ctx, String msspID) {
        super(ctx);
        this.msspID = msspID;
    }

    @Override
    public final Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_REQ_CODE", CoreConstsInterface.RequestCodeConsts.RESQ_GET_DEVICE_LIST);
        b.putString("BUNDLE_KEY_MSSP_ID", msspID);
        return b;
    }

    /**
     * This method is final, so a subclass sees the outcome only through onGetDeviceList.
     */
    @Override
    public final void onSignetResult() {
        this.onGetDeviceList(DeviceListFactory.getInstance().createDeviceListResult());
    }

    public abstract void onGetDeviceList(BindDeviceListResult result);

}
