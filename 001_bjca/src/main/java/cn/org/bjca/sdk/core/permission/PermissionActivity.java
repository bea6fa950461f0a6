/*
 * Helper activity that asks for runtime permissions and reports back through a result code. start
 * puts the permission list in the Intent and waits for the result. onCreate finishes at once with
 * 0 when there is nothing to ask for or every permission is already held. Otherwise it requests
 * them, and onRequestPermissionsResult returns 1 with a toast if any is denied, or 0 when all are
 * granted.
 */
package cn.org.bjca.sdk.core.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import cn.org.bjca.sdk.core.inner.values.ErrorHint;

/**
 * 权限申请页面：全部授权时返回0，拒绝时返回1
 */
public class PermissionActivity extends Activity {

    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int PERMISSION_REQUEST_CODE = 0;

    private String[] permissions;

    public static void start(Activity activity, int requestCode, String[] permissions) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        // The caller's onActivityResult receives this requestCode, with resultCode 0 or 1.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || !new PermissionChecker(this).lacksPermissions(permissions)) {
            // 0 is the value of Activity.RESULT_CANCELED, not RESULT_OK, so callers must compare
            // against 0 and 1 rather than the platform constants.
            setResult(0);
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array skips the loop and reports 0.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, ErrorHint.PERMISSION_REFUSE, Toast.LENGTH_LONG).show();
                setResult(1);
                finish();
                return;
            }
        }
        setResult(0);
        finish();
    }
}
