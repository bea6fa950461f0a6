/*
 * Keeps one shared instance that writes the stored Base64 stamp image to a file in the app's files
 * directory and exposes that file's path. load has to run before getPicPath returns anything but
 * an empty string. load resets the path first, so an empty stamp or a failed decode or write
 * leaves the path empty. init keeps the application context, so the singleton does not hold on to
 * the caller's activity.
 */
package cn.org.bjca.sdk.core.v3.logic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.org.bjca.sdk.core.inner.model.StampModel;
import cn.org.bjca.sdk.core.utils.Logs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 本地签章图片：将保存的Base64签章写入文件
 */
public class StampManager {

    private static StampManager instance;
    private Context context;
    private String picPath = "";

    private StampManager() {
    }

    public static synchronized StampManager getInstance() {
        if (instance == null) {
            instance = new StampManager();
        }
        return instance;
    }

    public static StampManager get() {
        return getInstance();
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void load(Context context) {
        init(context);
        picPath = "";
        String stampPic = StampModel.getInstance().getStampPic();
        if (TextUtils.isEmpty(stampPic)) {
            return;
        }
        // "data:image/png;base64,..."
        if (stampPic.contains(",")) {
            // Keeps only what follows the first comma, so "data:image/png;base64,AAAA" becomes
            // "AAAA"; plain Base64 has no comma and is used whole.
            stampPic = stampPic.substring(stampPic.indexOf(',') + 1);
        }
        // Each load overwrites the same file name, so only the latest stamp is on disk.
        File file = new File(this.context.getFilesDir(), "ywx_stamp.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(stampPic, Base64.DEFAULT));
            // The path is set only after the write succeeds, so a bad Base64 string or an IO error
            // leaves it empty.
            picPath = file.getAbsolutePath();
        } catch (IOException | IllegalArgumentException e) {
            Logs.e("load stamp", e);
        }
    }

    public String getPicPath() {
        return picPath;
    }
}
