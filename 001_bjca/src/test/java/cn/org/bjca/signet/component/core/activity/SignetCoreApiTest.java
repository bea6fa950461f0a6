/*
 * Runs two Robolectric tests of the core API. The first is a user-state check that goes from
 * SignetCoreApi.useCoreFunc through SignetCoreApiActivity and its request thread back to the
 * callback. The second has DeviceInfoUtil.getLocation read a simulated GPS fix. The state check
 * needs a fixed order: build the recorded activity, wait for the request thread, then drain the
 * main looper.
 */
package cn.org.bjca.signet.component.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.org.bjca.signet.component.core.bean.params.LocationInfo;
import cn.org.bjca.signet.component.core.bean.results.UserStateResult;
import cn.org.bjca.signet.component.core.callback.CheckStateCallBack;
import cn.org.bjca.signet.component.core.utils.DeviceInfoUtil;

@RunWith(RobolectricTestRunner.class)
public class SignetCoreApiTest {

    @Test
    public void checkStateOfUserWithNoLocalRecordAnswersNoLocalCert() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The one-element array lets the anonymous callback hand its result to the test; it stays
        // null if the callback never runs.
        final UserStateResult[] result = new UserStateResult[1];
        SignetCoreApi.useCoreFunc(new CheckStateCallBack(app, "NO_SUCH_USER") {
            @Override
            public void onCheckKeyStateResult(UserStateResult stateResult) {
                result[0] = stateResult;
            }
        });

        // useCoreFunc does not run the check itself; Robolectric only records the launch intent,
        // so the test builds the activity from it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SignetCoreApiActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<SignetCoreApiActivity> controller =
                Robolectric.buildActivity(SignetCoreApiActivity.class, started).setup();
        // Waits at most 10 seconds for the request thread; the idle call then runs what it posted
        // to the main looper, where the callback fires.
        SignetCoreApiActivity.signetReqThread.join(10000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("0x00000000", result[0].getErrCode());
        assertEquals("0x14300001", result[0].getUserStateCode());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void locationIsReadAndTheGpsListenerReleased() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        shadowOf(manager).simulateLocation(fix);

        LocationInfo info = DeviceInfoUtil.getLocation(app);

        assertEquals(39.9, info.getLatitude(), 0);
        // An empty listener list shows getLocation removed any update listener it registered
        // before returning.
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }
}
