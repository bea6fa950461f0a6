/*
 * Meant to decode v1 QR text into a QrContentBean; decodeV1 as shown returns null for any input.
 */
package cn.org.bjca.sdk.core.v3.util;

import cn.org.bjca.sdk.core.v3.bean.QrContentBean;

/**
 * v1版本二维码，不能识别时返回null
 */
class QrDecodeV1Util {

    static QrContentBean decodeV1(String text) {
        return null;
    }
}
