/*
 * Shows a certificate's details on a portrait-only screen. onCreate sets the layout, builds the
 * action bar through the base class, then initView binds six TextViews and initDataView appends
 * the fields of the CertBean passed in the intent to their existing text. Leaving through the home
 * item or goBack only finishes the activity.
 */
package cn.org.bjca.sdk.core.inner.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.LayoutInflaterCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.org.bjca.sdk.core.inner.bean.CertBean;
import cn.org.bjca.sdk.core.utils.ResUtil;

public class CertActivity extends BaseActivity {

    private Activity mActivity;
    private String mClientId;
    private String mUserId;

    private TextView mTvName;
    private TextView mTvSex;
    private TextView mTvType;
    private TextView mTvUnit;
    private TextView mTvTimeStart;
    private TextView mTvTimeEnd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mActivity = this;
        // The layout and ids are resolved by resource name through ResUtil. The order below
        // matters, because initView needs the content view and initDataView needs the fields that
        // initView binds.
        setContentView(ResUtil.getLayoutId(this, "mo_ywx_module_activity_cert"));
        initActionbar();
        initView();
        initDataView();
    }

    @Override
    protected int getActionBarViewId() {
        return ResUtil.getLayoutId(this, "mo_ywx_module_actionbar_cert_default");
    }

    @Override
    protected int getTitleViewId() {
        return ResUtil.getId(CertActivity.this, "mo_ywx_module_id_actionbar_title");
    }

    @Override
    protected int getActionBarBackViewId() {
        return ResUtil.getId(CertActivity.this, "mo_ywx_module_id_actionbar_icon_back");
    }

    @Override
    protected int getCustomActionViewId() {
        // A nonzero id here makes initActionbar use this layout and skip the default one along
        // with its ActionbarBean styling.
        return ResUtil.getLayoutId(CertActivity.this, "mo_ywx_module_actionbar_cert");
    }

    /**
     * 初始化布局页面
     */
    private void initView() {

        mTvName = (TextView) findViewById(ResUtil.getId(this, "mo_ywx_module_id_tv_name"));
        mTvSex = (TextView) findViewById(ResUtil.getId(this, "mo_ywx_module_id_tv_sex"));
        mTvType = (TextView) findViewById(ResUtil.getId(this, "mo_ywx_module_id_tv_type"));
        mTvUnit = (TextView) findViewById(ResUtil.getId(this, "mo_ywx_module_id_tv_unit"));
        mTvTimeStart = (TextView) findViewById(ResUtil.getId(this, "mo_ywx_module_id_tv_time_start"));
        mTvTimeEnd = (TextView) findViewById(ResUtil.getId(this, "mo_ywx_module_id_tv_time_end"));

    }

    /**
     * Installs a LayoutInflater.Factory2 whose methods both return null, so the inflater creates
     * every view itself; the four-argument form just drops the parent.
     */
    void replaceActionView() {
        LayoutInflaterCompat.setFactory2(LayoutInflater.from(this), new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View view, String name, Context context, AttributeSet attributeSet) {
                return onCreateView(name, context, attributeSet);
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attributeSet) {
                return null;
            }
        });
    }

    private void initDataView() {

        Intent intent = getIntent();
        // Precondition: the intent carries a Serializable CertBean under the key "certBean".
        CertBean certBean = (CertBean) intent.getSerializableExtra("certBean");
        // Each value is appended to the label already in the layout, so a label "Name:" with name
        // "ABC" gives "Name:ABC"; running this twice would append the values again.
        mTvName.setText(mTvName.getText() + certBean.getName());
        mTvSex.setText(mTvSex.getText() + certBean.getSex());
        mTvType.setText(mTvType.getText() + certBean.getIdTypeDes());
        mTvUnit.setText(mTvUnit.getText() + certBean.getUnit());
        mTvTimeStart.setText(mTvTimeStart.getText() + certBean.getStartTime());
        mTvTimeEnd.setText(mTvTimeEnd.getText() + certBean.getEndTime());

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item closes the screen, and every item, handled or not, is reported as
            // consumed by returning true.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * Public, with a single View parameter, which is the signature an android:onClick handler
     * needs.
     */
    public void goBack(View view) {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
