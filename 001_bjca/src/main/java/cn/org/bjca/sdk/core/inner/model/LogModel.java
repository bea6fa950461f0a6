/*
 * Sends error messages to a server log endpoint as fire-and-forget HTTP posts. log joins status,
 * message and detail into one string and passes it to uploadError only while the static enabled
 * flag is true. uploadError adds the current time and the stored user ids through the two private
 * beans, turns them into JSON under the "jsonMap" form key, and posts them with HttpAsyncTask.
 * initContext must be called on getInstance() before any upload, because the upload URL is looked
 * up with the static context. A failed post is only written to the Android log.
 */
package cn.org.bjca.sdk.core.inner.model;

import android.content.Context;
import android.util.Log;

import cn.org.bjca.sdk.core.utils.CommUtils;
import cn.org.bjca.sdk.core.utils.JsonUtils;
import cn.org.bjca.sdk.core.utils.network.HttpAsyncTask;
import cn.org.bjca.sdk.core.utils.network.IHttpResult;
import cn.org.bjca.sdk.core.utils.network.entity.HttpResult;
import cn.org.bjca.sdk.core.values.DoctorUrl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogModel {

    private static LogModel instance;
    /**
     * Static, so every caller shares it. Set by initContext to the application context.
     */
    private static Context context;

    /**
     * Public switch that only log checks. Calling uploadError directly still uploads when this is
     * false.
     */
    public static boolean enabled = true;

    private LogModel() {
    }

    /**
     * Stores the application context that uploadError uses to look up the upload URL, and returns
     * the shared instance so calls can be chained.
     */
    public LogModel initContext(Context context) {
        LogModel.context = context.getApplicationContext();
        return instance;
    }

    /**
     * Double-checked creation under the class lock, so concurrent first callers get the same
     * instance.
     */
    public static LogModel getInstance() {
        if (instance == null) {
            synchronized (LogModel.class) {
                if (instance == null) {
                    instance = new LogModel();
                }
            }
        }
        return instance;
    }

    public void uploadError(String errorMsg) {
        String logUpload = DoctorUrl.getInstance(context).getLogUpload();
        Map<String, String> map = new HashMap<>();
        LogsBean logsBean = new LogsBean();
        // The openId is derived from the stored userId, so both ids sent come from the same local
        // value.
        String openId = UserModel.getOpenId();
        LogBean logBean = new LogBean();
        logBean.setErrorMsg(errorMsg);
        // Local time as text, from the four-digit year down to seconds.
        logBean.setErrorTime(CommUtils.getSysTime("yyyy-MM-dd HH:mm:ss"));
        logsBean.setOpenId(openId);
        logsBean.setUserId(UserModel.getUserId());
        List<LogBean> list = new ArrayList<>();
        list.add(logBean);
        logsBean.setErrorMsgList(list);
        // The whole payload goes as one JSON string in a single form field, not as separate
        // fields.
        map.put("jsonMap", JsonUtils.toJson(logsBean));
        // The success callback is empty. Only a failure leaves a trace, as a warning in the
        // Android log.
        new HttpAsyncTask(3, logUpload, map, new IHttpResult() {
            @Override
            public void onSuccess(HttpResult result) {
            }

            @Override
            public void onFailure(HttpResult result) {
                Log.w("TAG", "postError Failure");
            }
        }).execute();
    }

    /**
     * For example, log("E", "sign", "timeout") uploads "[E]sign:timeout".
     */
    public void log(String status, String message, String detail) {
        if (enabled) {
            uploadError("[" + status + "]" + message + ":" + detail);
        }
    }

    /**
     * Non-static inner bean turned into JSON by JsonUtils. Each upload puts exactly one LogBean in
     * errorMsgList.
     */
    private final class LogsBean implements Serializable {
        private String openId;
        private String userId;
        private List<LogBean> errorMsgList;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public List<LogBean> getErrorMsgList() {
            return errorMsgList;
        }

        public void setErrorMsgList(List<LogBean> errorMsgList) {
            this.errorMsgList = errorMsgList;
        }
    }

    private final class LogBean implements Serializable {
        private String errorTime;
        private String errorMsg;

        public String getErrorTime() {
            return errorTime;
        }

        public void setErrorTime(String errorTime) {
            this.errorTime = errorTime;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }
}
