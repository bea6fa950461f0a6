/*
 * Callback base for the self-registration OCR flow. The constructor maps OcrOperType.GET_INFO to
 * REQ_SELF_REG_GET_OCR and any other value to REQ_SELF_REG, and getBundle sends only that code.
 * onSignetResult copies ERR_CODE, ERR_MSG, USER_MSSPID and USER_MOBILE from the shared
 * SignetResultFactory.resultMap into a map and passes it to onOcrResult.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.component.core.enums.OcrOperType;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

import java.util.HashMap;
import java.util.Map;

public abstract class OcrCallBack extends SignetBaseCallBack {
    private int requestCode;

    public OcrCallBack(Context ctx, OcrOperType ocrOperType) {
        super(ctx);
        // A single equality test against GET_INFO decides the code, so any other value, null
        // included, takes the REQ_SELF_REG branch.
        this.requestCode = ocrOperType == OcrOperType.GET_INFO ? CoreConstsInterface.RequestCodeConsts.REQ_SELF_REG_GET_OCR : CoreConstsInterface.RequestCodeConsts.REQ_SELF_REG;
    }

    @Override
    public final Bundle getBundle() {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
        return b;
    }

    @Override
    public final void onSignetResult() {
        if (requestCode == CoreConstsInterface.RequestCodeConsts.REQ_SELF_REG_GET_OCR) {
            // This branch writes into the static SignetResultFactory.ocrInfoMap, so the four
            // entries stay there after this call, and any other entries already in that map are
            // handed to onOcrResult as well.
            SignetResultFactory.ocrInfoMap.put("ERR_CODE", String.valueOf(SignetResultFactory.resultMap.get("ERR_CODE")));
            SignetResultFactory.ocrInfoMap.put("ERR_MSG", String.valueOf(SignetResultFactory.resultMap.get("ERR_MSG")));
            SignetResultFactory.ocrInfoMap.put("USER_MSSPID", String.valueOf(SignetResultFactory.resultMap.get("USER_MSSPID")));
            SignetResultFactory.ocrInfoMap.put("USER_MOBILE", String.valueOf(SignetResultFactory.resultMap.get("USER_MOBILE")));

            onOcrResult(SignetResultFactory.ocrInfoMap);
        } else if (requestCode == CoreConstsInterface.RequestCodeConsts.REQ_SELF_REG) {

            // This branch builds a new map and leaves ocrInfoMap untouched; String.valueOf turns a
            // missing entry into the text "null".
            Map resultMap = new HashMap();
            resultMap.put("ERR_CODE", String.valueOf(SignetResultFactory.resultMap.get("ERR_CODE")));
            resultMap.put("ERR_MSG", String.valueOf(SignetResultFactory.resultMap.get("ERR_MSG")));
            resultMap.put("USER_MSSPID", String.valueOf(SignetResultFactory.resultMap.get("USER_MSSPID")));
            resultMap.put("USER_MOBILE", String.valueOf(SignetResultFactory.resultMap.get("USER_MOBILE")));

            onOcrResult(resultMap);
        }
    }

    public abstract void onOcrResult(Map<String, String> mapResult);

}
