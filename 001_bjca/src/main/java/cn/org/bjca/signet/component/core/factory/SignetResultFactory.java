/*
 * Holds the signing component's shared result state in static fields: string keys, plus three maps
 * that any caller can read and write without an instance. createBaseResult builds a
 * SignetBaseResult from the error entries in resultMap. clearData resets that shared state: it
 * drops the activity's callback and request thread, empties two of the maps and closes the
 * keyboard and tip window.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.activity.SignetCoreApiActivity;
import cn.org.bjca.signet.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.component.core.utils.DialogUtil;

import java.util.HashMap;
import java.util.Map;

public class SignetResultFactory {

    /**
     * Keys for request, error and basic user entries; ERR_CODE and ERR_MSG are the two that
     * createBaseResult reads back from resultMap.
     */
    public static final String REQ_CODE = "REQ_CODE";
    public static final String ERR_CODE = "ERR_CODE";
    public static final String ERR_MSG = "ERR_MSG";
    public static final String USER_MSSPID = "USER_MSSPID";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_MOBILE = "USER_MOBILE";
    public static final String USER_ID_CARD_NUMBER = "USER_ID_CARD_NUMBER";
    public static final String USER_ID_CARD_TYPE = "USER_ID_CARD_TYPE";
    public static final String USER_SIGN_IMAGE = "USER_SIGN_IMAGE";

    /**
     * Keys for fields read from an identity card, including Base64 images of the head and both
     * card sides.
     */
    public static final String USER_SEX = "USER_SEX";
    public static final String USER_FOLK = "USER_FOLK";
    public static final String USER_BIRTHDAY = "USER_BIRTHDAY";
    public static final String USER_ADDRESS = "USER_ADDRESS";
    public static final String USER_ID_CARD_ISSUE = "USER_ID_CARD_ISSUE";
    public static final String USER_ID_CARD_PERIOD = "USER_ID_CARD_PERIOD";
    public static final String USER_ID_CARD_HEAD_IMGBASE64 = "USER_ID_CARD_HEAD_IMGBASE64";
    public static final String USER_ID_CARD_INFOSIDE_IMGBASE64 = "USER_ID_CARD_INFOSIDE_IMGBASE64";
    public static final String USER_ID_CARD_FLAGSIDE_IMGBASE64 = "USER_ID_CARD_FLAGSIDE_IMGBASE64";

    /**
     * Keys with a TEMP prefix, for values that hold intermediate steps of a flow.
     */
    public static final String TEMP_PRECHECK_RESULT = "TEMP_PRECHECK_RESULT";
    public static final String TEMP_SIGNINIT_RESULT = "TEMP_SIGNINIT_RESULT";
    public static final String TEMP_ADD_SIGN_RESULT = "TEMP_ADD_SIGN_RESULT";
    public static final String TEMP_SIGNDOC_INIT_RESULT = "TEMP_SIGNDOC_INIT_RESULT";
    public static final String TEMP_DOCU_ID = "TEMP_DOCU_ID";
    public static final String TEMP_BESTFACE_PATH = "TEMP_BESTFACE_PATH";
    public static final String TEMP_OCR_CONFIG = "TEMP_OCR_CONFIG";
    public static final String TEMP_OCR_CURRENT_TIME = "TEMP_OCR_CURRENT_TIME";
    public static final String TEMP_ID_POSPIC_FIELD = "TEMP_ID_POSPIC_FIELD";
    public static final String TEMP_ID_NEGPIC_FIELD = "TEMP_ID_NEGPIC_FIELD";

    /**
     * Unlike the other constants, these are file names that begin with a slash.
     */
    public static final String IDCARD_INFOSIDE_IMG_PATH = "/TEMP_USER_IDCARD_INFOSIDE.jpg";
    public static final String IDCARD_FLAGSIDE_IMG_PATH = "/TEMP_USER_IDCARD_FLAGSIDE.jpg";

    /**
     * Keys for certificate, signing, enterprise seal, document, device and PIN entries.
     */
    public static final String USER_CERT = "USER_CERT";
    public static final String SIGN_DATA_LIST = "SIGN_DATA_LIST";
    public static final String SIGN_DATA_JOB_ID = "SIGN_DATA_JOB_ID";
    public static final String OFFLINE_CERT = "OFFLINE_CERT";
    public static final String OFFLINE_SIGNATURE = "OFFLINE_SIGNATURE";
    public static final String ENTERPRISE_SEAL_IMAGE = "ENTERPRISE_SEAL_IMAGE";
    public static final String ENTERPRISE_NAME = "ENTERPRISE_NAME";
    public static final String ENTERPRISE_SEAL_LIST = "ENTERPRISE_SEAL_LIST";
    public static final String ENTERPRISE_SEAL_TOTAL = "ENTERPRISE_SEAL_TOTAL";
    public static final String DOCU_STATUS = "DOCU_STATUS";
    public static final String DOCU_URL = "DOCU_URL";
    public static final String SEAL_LOCATION = "SEAL_LOCATIONA";
    public static final String DOCU_SEAL_IMAGE = "DOCU_SEAL_IMAGE";
    public static final String LIVECHECK_BEST_FACE_IMAGE = "LIVECHECK_BEST_FACE_IMAGE";
    public static final String DEVICE_LIST = "DEVICE_LIST";
    public static final String USER_PIN = "USER_PIN";
    public static final String USER_STATE_CODE = "USER_STATE_CODE";

    /**
     * Each map is static, so all callers share its contents until clearData runs.
     */
    public static Map<String, String> tmpResult = new HashMap<String, String>();
    public static Map<String, Object> resultMap = new HashMap<String, Object>();
    public static Map<String, String> ocrInfoMap = new HashMap<String, String>();


    /**
     * Reads only ERR_CODE and ERR_MSG from resultMap, so the result shows whatever error the last
     * writer stored there.
     */
    public static final SignetBaseResult createBaseResult() {
        SignetBaseResult result = new SignetBaseResult();
        // String.valueOf(Object) turns a missing key into the text "null", so the setters never
        // receive a null reference.
        result.setErrCode(String.valueOf(resultMap.get(ERR_CODE)));
        result.setErrMsg(String.valueOf(resultMap.get(ERR_MSG)));
        return result;
    }

    /**
     * Resets the shared state between operations; ocrInfoMap is not emptied here, so its entries
     * carry over.
     */
    public static final void clearData() {

        // Nulling the static callback and thread stops a later call from reaching the previous
        // operation's listener or worker.
        SignetCoreApiActivity.baseCallBack = null;
        SignetCoreApiActivity.signetReqThread = null;
        
        tmpResult.clear();
        resultMap.clear();

        // Closes the keyboard and tip window as the last step of the reset.
        DialogUtil.closeKeyBoard();
        DialogUtil.closeTipWindow();
    }


}
