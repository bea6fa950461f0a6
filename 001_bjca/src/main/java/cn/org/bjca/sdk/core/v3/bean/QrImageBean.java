/*
 * Parses a scanned QR text into flags and fields. The public constructor seeds the shared static
 * scene list, then calls parseQrText. parseQrText sets qrCenter only when the text is non-empty,
 * contains the expected center host and has a query part, and while doing so it extracts the scene
 * and id values. qrYwx then records whether that scene is in the supported list, so text that
 * fails parsing leaves scene null and qrYwx false.
 */
package cn.org.bjca.sdk.core.v3.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class QrImageBean implements Serializable {

    // 支持的二维码 scene 列表
    private static final ArrayList<String> sceneList = new ArrayList<>();

    // 是否是中心地址的链接
    private boolean qrCenter;
    // scene 是否在支持列表中
    private boolean qrYwx;
    // 是否是老版本二维码
    private boolean qrYwxOldVersion;

    private String qrText;
    private String scene;
    private String id;

    /**
     * The static list is filled when the first instance is built; later instances find it
     * non-empty and skip the adds.
     */
    private QrImageBean() {
        if (sceneList.isEmpty()) {
            sceneList.add("GRANT_SIGN");
            sceneList.add("SELF_SIGN");
            sceneList.add("AUTH_SIGN");
            sceneList.add("OAUTH");
            sceneList.add("PC_QRCODE");
        }
    }

    public QrImageBean(String qrText) {
        this();
        this.qrText = qrText;
        this.qrCenter = parseQrText();
        this.qrYwx = sceneList.contains(scene);
    }

    private boolean parseQrText() {
        if (TextUtils.isEmpty(qrText)) {
            return false;
        }
        if (!qrText.contains("sign-center.example")) {
            return false;
        }
        // Only the segment after the first '?' is read. Example: a query of scene=OAUTH&id=7 gives
        // scene OAUTH and id 7. A pair such as scene= splits into one part and is skipped, and in
        // a=b=c only b is kept as the value.
        String[] urlParts = qrText.split("\\?");
        if (urlParts.length < 2) {
            return false;
        }
        String query = urlParts[1];
        String[] params = query.split("&");
        for (int i = 0; i < params.length; ++i) {
            String[] pair = params[i].split("=");
            if (pair.length >= 2) {
                if (TextUtils.equals("scene", pair[0])) {
                    scene = pair[1];
                } else if (TextUtils.equals("id", pair[0])) {
                    id = pair[1];
                }
            }
        }
        // Returns true once the host and query checks pass, even if neither scene nor id was
        // found.
        return true;
    }

    public boolean isQrCenter() {
        return qrCenter;
    }

    public void setQrCenter(boolean qrCenter) {
        this.qrCenter = qrCenter;
    }

    public boolean isQrYwx() {
        return qrYwx;
    }

    public void setQrYwx(boolean qrYwx) {
        this.qrYwx = qrYwx;
    }

    public String getQrText() {
        return qrText;
    }

    public void setQrText(String qrText) {
        this.qrText = qrText;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
