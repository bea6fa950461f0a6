/*
 * Turns a scanned QR string into a QrContentBean. decodeV2Json parses the text with Gson into the
 * nested QrJsonBean, then picks a filler by the numeric tag: 1 goes to fillSelfSign, 2 goes to
 * fillAuthSign, and any other tag yields null. Both fillers read the content field as an
 * ampersand-separated key=value string through parseParams. They copy the keys they recognise onto
 * the bean and stamp the scene. Each failure returns null rather than throwing.
 */
package cn.org.bjca.sdk.core.v3.util;

import android.text.TextUtils;

import cn.org.bjca.sdk.core.v3.bean.QrContentBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class QrDecodeV2JsonUtil {

    static QrContentBean decodeV2Json(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // These substring checks only pre-filter the text, and any string containing both words
        // still reaches Gson. A JSON without a tag field parses with tag 0 and ends in the default
        // branch.
        if (!text.contains("tag")) {
            return null;
        }
        if (!text.contains("content")) {
            return null;
        }
        QrContentBean qrContentBean = new QrContentBean();
        Gson gson = new Gson();
        QrJsonBean qrJsonBean = null;
        // Malformed JSON is logged and leaves qrJsonBean null, which the next check turns into a
        // null result.
        try {
            qrJsonBean = gson.fromJson(text, QrJsonBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (qrJsonBean == null) {
            return null;
        }

        int tag = qrJsonBean.getTag();
        String content = qrJsonBean.getContent();
        if (content == null) {
            return null;
        }
        switch (tag) {
            case 1:
                qrContentBean = fillSelfSign(qrContentBean, content);
                break;
            case 2:
                qrContentBean = fillAuthSign(qrContentBean, content);
                break;
            default:
                qrContentBean = null;
        }

        return qrContentBean;
    }

    /**
     * Gson target for the outer JSON: tag selects the scene and content carries the parameter
     * string.
     */
    private class QrJsonBean implements Serializable {
        private int tag;
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }


    private static QrContentBean fillSelfSign(QrContentBean qrContentBean, String content) {
        HashMap<String, String> map = parseParams(content);
        // An empty map, as for content "abc" with no '=', makes the whole decode return null.
        // Unknown keys are ignored, so "clientId=c1&userId=42&x=1" sets only clientId and userId
        // before the scene is marked.
        if (map.size() == 0) {
            return null;
        }
        Iterator<String> keySet = map.keySet().iterator();
        while (keySet.hasNext()) {
            String key = keySet.next();
            String value = map.get(key);
            if (TextUtils.equals(key, "clientId")) {
                qrContentBean.setClientId(value);
            } else if (TextUtils.equals(key, "clientName")) {
                qrContentBean.setClientName(value);
            } else if (TextUtils.equals(key, "userId")) {
                qrContentBean.setUserId(value);
            } else if (TextUtils.equals(key, "sysTag")) {
                qrContentBean.setSysTag(value);
            }
        }
        qrContentBean.setScene("SELF_SIGN");
        return qrContentBean;
    }

    private static QrContentBean fillAuthSign(QrContentBean qrContentBean, String content) {
        HashMap<String, String> map = parseParams(content);
        if (map.size() == 0) {
            return null;
        }
        Iterator<String> keySet = map.keySet().iterator();
        while (keySet.hasNext()) {
            String key = keySet.next();
            String value = map.get(key);
            // Unlike the self-sign filler, empty values are skipped here, so "timestamp==5" (value
            // "") leaves the timestamp unset.
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            if (TextUtils.equals(key, "clientId")) {
                qrContentBean.setClientId(value);
            } else if (TextUtils.equals(key, "timestamp")) {
                assert value != null;
                qrContentBean.setTimestamp(value);
            } else if (TextUtils.equals(key, "uniqueId")) {
                qrContentBean.setUniqueId(value);
            }
        }
        qrContentBean.setScene("AUTH_SIGN");
        return qrContentBean;
    }

    /**
     * 解析参数
     *
     * @param content 参数串
     * @return 参数map
     */
    private static HashMap<String, String> parseParams(String content) {
        HashMap<String, String> map = new HashMap<>();
        // A pair must split into at least two parts, so "a=" and "a" are dropped. "a=b=c" keeps
        // only "b", and a repeated key keeps its last value.
        String[] splits1 = content.split("&");
        for (int i = 0; i < splits1.length; i++) {
            String[] splits2 = splits1[i].split("=");
            if (splits2.length >= 2) {
                map.put(splits2[0], splits2[1]);
            }
        }
        return map;
    }
}
