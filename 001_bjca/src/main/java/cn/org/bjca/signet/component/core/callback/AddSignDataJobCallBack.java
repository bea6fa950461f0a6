/*
 * Callback for creating a signing job on the client and signing it. getBundle, which
 * SignetCoreApi.useCoreFunc calls, packs the MSSP ID, algorithm policy, data type, sign type and
 * memo under REQ_ADD_SIGN, and puts the data list into the static SignetResultFactory.resultMap
 * rather than into the Bundle. onSignetResult builds a SignDataResult through
 * SignDataResultFactory and passes it to the subclass's onSignDataResult.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.component.core.enums.DataType;
import cn.org.bjca.signet.component.core.factory.SignDataResultFactory;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

import java.util.List;

public abstract class AddSignDataJobCallBack extends SignetBaseCallBack {

    private String msspID;

    private String algoPolicy;

    private DataType dataType;

    private String signType;

    private String memo;

    private List<SignDataInfos> signDataInfos;

    // 客户端创建签名任务并签名
    public AddSignDataJobCallBack(Context context, String msspID, String algoPolicy, DataType dataType, String signType,
                                  String memo, List<SignDataInfos> signDataInfos) {
        super(context);
        this.msspID = msspID;
        this.algoPolicy = algoPolicy;
        this.dataType = dataType;
        this.signType = signType;
        this.memo = memo;
        this.signDataInfos = signDataInfos;
    }

    @Override
    public final Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_REQ_CODE", CoreConstsInterface.RequestCodeConsts.REQ_ADD_SIGN);
        b.putString("BUNDLE_KEY_MSSP_ID", msspID);
        b.putString("BUNDLE_KEY_ADD_SIGN_ALGO", algoPolicy);
        // dataType must not be null, since toString is called on it.
        b.putString("BUNDLE_KEY_ADD_SIGN_DATATYPE", dataType.toString());
        b.putString("BUNDLE_KEY_ADD_SIGN_TYPE", signType);
        b.putString("BUNDLE_KEY_ADD_MEMO", memo);
        // useCoreFunc calls getBundle after clearData, so this entry is put in after the shared
        // data is cleared and is still there for the activity.
        SignetResultFactory.resultMap.put("SIGN_DATA_LIST", signDataInfos);
        return b;
    }

    @Override
    public final void onSignetResult() {
        this.onSignDataResult(SignDataResultFactory.getInstance().createSignDataResult());
    }

    public abstract void onSignDataResult(SignDataResult result);
}
