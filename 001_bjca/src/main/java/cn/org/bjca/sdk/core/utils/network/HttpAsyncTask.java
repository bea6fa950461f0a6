/*
 * Runs one HTTP request off the main thread and reports back on it. doInBackground picks the
 * NetUtils call by type and sends the shared headers with it. onPostExecute then routes the
 * HttpResult to the callback by its status.
 */
package cn.org.bjca.sdk.core.utils.network;

import android.os.AsyncTask;

import cn.org.bjca.sdk.core.utils.network.entity.HttpResult;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * 后台发送Http请求，结果在主线程回调。type: NetUtils.GET_TYPE / POST_TYPE / POST_JSON_TYPE
 */
public class HttpAsyncTask extends AsyncTask<Void, Void, HttpResult> {

    private final int type;
    private final String url;
    private final Map<String, String> params;
    private final IHttpResult callback;

    public HttpAsyncTask(int type, String url, Map<String, String> params, IHttpResult callback) {
        this.type = type;
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    @Override
    protected HttpResult doInBackground(Void... voids) {
        // The headers are a copy taken when the task runs, so later header changes do not reach a
        // request already in flight.
        Map<String, String> headers = NetHeaderManager.getStance().getHeaders();
        try {
            switch (type) {
                case NetUtils.POST_TYPE:
                    return NetUtils.post(url, params, headers);
                case NetUtils.POST_JSON_TYPE:
                    return NetUtils.postJson(url, params, headers);
                // Any type other than the two POST kinds, including GET_TYPE, falls through to
                // GET.
                default:
                    return NetUtils.get(url, params, headers);
            }
        } catch (Exception e) {
            NetLogUtls.e(url, e);
            // A failed request yields a fresh HttpResult whose status stays -1, so onPostExecute
            // hands it to onFailure.
            return new HttpResult();
        }
    }

    @Override
    protected void onPostExecute(HttpResult result) {
        if (callback == null) {
            return;
        }
        // Only 200 counts as success; other 2xx codes such as 201 also go to onFailure.
        if (result.getStatus() == HttpURLConnection.HTTP_OK) {
            callback.onSuccess(result);
        } else {
            callback.onFailure(result);
        }
    }
}
