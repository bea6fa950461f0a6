/*
 * Opens three SDK screens directly from intents carrying their extras, with no SDK call or server,
 * and checks what each lays out. These are the enrolment screen's masked phone and disabled
 * submit, the stamp pad's pen views, and the certificate screen's labels.
 */
package cn.org.bjca.sdk.core.v3.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.org.bjca.sdk.core.inner.activity.CertActivity;
import cn.org.bjca.sdk.core.inner.bean.CertBean;
import cn.org.bjca.sdk.core.utils.ResUtil;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Builds the intent against the application with the given extras copied in, and setup() runs
     * the activity's lifecycle up to resumed.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static TextView text(Activity a, String name) {
        // The id name is the failure message, so a missing view names itself.
        TextView v = a.findViewById(ResUtil.getId(a, name));
        assertNotNull(name, v);
        return v;
    }

    @Test
    public void certDownShowsMaskedPhoneAndKeepsSubmitOffUntilFilled() {
        CertDownActivity a = open(CertDownActivity.class,
                new Intent().putExtra("phone", "13812345678").putExtra("clientId", "client-1"));
        // The eleven-digit phone keeps its first three and last four digits with four asterisks
        // between them, and the label must end with that.
        assertTrue(text(a, "ywx_id_cert_down_tv_phone").getText().toString().endsWith("138****5678"));
        for (String id : new String[] { "ywx_id_cert_down_et_pin", "ywx_id_cert_down_et_pin_again",
                "ywx_id_cert_down_et_verify_code", "ywx_id_cert_down_tv_verify_code_get" }) {
            text(a, id);
        }
        // Submit starts disabled while the PIN, repeat and code fields are empty.
        assertFalse(text(a, "ywx_id_cert_down_tv_submit").isEnabled());
    }

    @Test
    public void stampScreenHasItsPens() {
        StampActivity a = open(StampActivity.class, new Intent().putExtra("clientId", "client-1"));
        for (String id : new String[] { "ywx_id_stamp_layout", "ywx_id_stamp_iv_pen_large",
                "ywx_id_stamp_iv_pen_normal", "ywx_id_stamp_iv_pen_small", "ywx_id_stamp_ll_pen_small" }) {
            assertNotNull(id, a.findViewById(ResUtil.getId(a, id)));
        }
    }

    @Test
    public void certScreenAppendsEachValueToItsLabel() {
        // CertBean wraps an empty DataBean with only name and unit set, and each label must end
        // with its value.
        CertBean cert = new CertBean(new cn.org.bjca.sdk.core.inner.bean.DataBean());
        cert.setName("张三");
        cert.setUnit("北京医院");
        CertActivity a = open(CertActivity.class, new Intent().putExtra("certBean", cert));
        assertTrue(text(a, "mo_ywx_module_id_tv_name").getText().toString().endsWith("张三"));
        assertTrue(text(a, "mo_ywx_module_id_tv_unit").getText().toString().endsWith("北京医院"));
    }
}
