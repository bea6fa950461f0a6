/*
 * Checks permissions against the wrapped Activity; PERMISSIONS holds the default set, which here
 * is only READ_PHONE_STATE.
 */
package cn.org.bjca.sdk.core.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检测
 */
public class PermissionChecker {

    public static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE};

    private final Activity mActivity;

    public PermissionChecker(Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns true as soon as one permission is not granted, so READ_PHONE_STATE denied gives
     * true. An empty argument list returns false.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
