/*
 * Callback base for finding back a user, in two modes chosen by the constructor. The two identity
 * constructors keep REQ_FINDBACK_CERT and record the name, card number, card type and, for one of
 * them, an organisation. The FindBackType constructor switches the code to REQ_FINDBAK_BY_SIGNET.
 * getBundle writes only the keys for the active mode, and onSignetResult forwards the
 * FindBackUserResult built through FindBackUserFactory.getInstance() to onFindBackResult.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.bean.results.FindBackUserResult;
import cn.org.bjca.signet.component.core.enums.FindBackType;
import cn.org.bjca.signet.component.core.enums.IdCardType;
import cn.org.bjca.signet.component.core.factory.FindBackUserFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

public abstract class FindBackUserCallBack extends SignetBaseCallBack {
    private String name;
    private String idCardNumber;
    /**
     * Defaults to SF, but the first constructor overwrites it with its argument, so passing null
     * there leads to a NullPointerException when getBundle calls toString.
     */
    private IdCardType idCardType = IdCardType.SF;
    private int requestCode = CoreConstsInterface.RequestCodeConsts.REQ_FINDBACK_CERT;
    /**
     * One Bundle serves the whole callback and every getBundle call reuses it, so entries put in
     * earlier stay in it.
     */
    private Bundle bundle = new Bundle();
    private String enterOrg;
    private FindBackType findBackType;

    public FindBackUserCallBack(Context context, String userName, String cardNumber, IdCardType type) {
        super(context);
        this.name = userName;
        this.idCardNumber = cardNumber;
        this.idCardType = type;
    }

    /**
     * This constructor fixes the card type to SF and is the only one that sets enterOrg, so the
     * other identity constructor sends enterOrg as null.
     */
    public FindBackUserCallBack(Context ctx, String userName, String cardNumber, String enterOrg) {
        super(ctx);
        this.name = userName;
        this.idCardNumber = cardNumber;
        this.idCardType = IdCardType.SF;
        this.enterOrg = enterOrg;
    }

    public FindBackUserCallBack(Context ctx, FindBackType type) {
        super(ctx);
        this.findBackType = type;
        this.requestCode = CoreConstsInterface.RequestCodeConsts.REQ_FINDBAK_BY_SIGNET;
    }

    @Override
    public final Bundle getBundle() {
        bundle.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
        if (requestCode == CoreConstsInterface.RequestCodeConsts.REQ_FINDBACK_CERT) {
            bundle.putString("BUNDLE_KEY_USER_NAME", name);
            bundle.putString("BUNDLE_KEY_USER_CARDNUMBER", idCardNumber);
            bundle.putString("BUNDLE_KEY_CARD_TYPE", idCardType.toString());
            bundle.putString("BUNDLE_KEY_ENTER_ORG", enterOrg);
        } else if (requestCode == CoreConstsInterface.RequestCodeConsts.REQ_FINDBAK_BY_SIGNET) {
            bundle.putString("BUNDLE_KEY_FINDBACK_BY_SIGNET", findBackType.toString());
        }
        return bundle;
    }

    @Override
    public final void onSignetResult() {
        this.onFindBackResult(FindBackUserFactory.getInstance().createFindBackUserResult());

    }

    public abstract void onFindBackResult(FindBackUserResult result);

}
