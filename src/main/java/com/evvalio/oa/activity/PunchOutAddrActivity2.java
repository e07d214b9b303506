/*
 * Opens the camera as soon as it starts, passes the captured photo's path to PunchOutAddrActivity
 * and then closes itself. onCreate injects the AttendancePresenter, copies the launch extras into
 * public fields and calls openCamera. onActivityResult rebuilds a Bundle from those fields plus
 * the file path. It accepts two results: a PictureSelector pick under TakePhotoUtil.REQUEST_ADD,
 * which uses the first item's compressed path, and a UCrop result, which uses the output Uri's
 * path. The AttendanceView callbacks are empty, so nothing the presenter reports changes this
 * screen.
 */
package com.evvalio.oa.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.model.AttendanceResult;
import com.evvalio.oa.model.AttendanceStatResult;
import com.evvalio.oa.presenter.AttendancePresenter;
import com.evvalio.oa.pview.AttendanceView;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.utils.TakePhotoUtil;
import com.evvalio.oa.utils.UIUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 外出打卡拍照
 */
public class PunchOutAddrActivity2 extends BaseActivity implements AttendanceView {

    @Inject
    AttendancePresenter mPresenter;
    public String mark;
    public String wifi_ssid;
    /**
     * Both default to 0 when the launching intent lacks them, and they are forwarded unchanged.
     */
    public int clickType;
    public int clockType;
    public String cur_wifi_name;
    /**
     * Null when the extra is absent; it is forwarded as is.
     */
    public List<String> wifi_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_out2);
        // The component must exist before inject, and inject must run before attachView, or
        // mPresenter is still null.
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        mark = getIntent().getStringExtra("mark");
        cur_wifi_name = getIntent().getStringExtra("wifi_name");
        wifi_ssid = getIntent().getStringExtra("wifi_ssid");
        clickType = getIntent().getIntExtra("clickType",0);
        clockType = getIntent().getIntExtra("clockType",0);
        wifi_list = getIntent().getStringArrayListExtra("wifi_list");
        // Called straight from onCreate, so the only way forward is the result delivered to
        // onActivityResult.
        openCamera();
    }

    protected void openCamera() {
        TakePhotoUtil.openCamera(this, 1, false, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result continues; a cancelled capture leaves this activity open with
        // nothing more to do.
        if (resultCode == RESULT_OK && requestCode == TakePhotoUtil.REQUEST_ADD) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // A null or empty selection falls through without finishing; if several items come
            // back, only the first is used.
            if (selectList != null && selectList.size() > 0) {
                //图片或视频选择成功回调
                RDZLog.d("file_url1", selectList.get(0).getCompressPath());
                Bundle bundle = new Bundle();
                bundle.putString("mark", mark);
                bundle.putString("file_url", selectList.get(0).getCompressPath());
                bundle.putInt("clickType",clickType);
                bundle.putString("wifi_name",cur_wifi_name);
                bundle.putString("wifi_ssid",cur_wifi_name);
                bundle.putInt("clockType",clockType);
                // The cast holds because the list came from getStringArrayListExtra, which returns
                // an ArrayList.
                bundle.putStringArrayList("wifi_list", (ArrayList<String>) wifi_list);

                UIUtils.intentActivity(PunchOutAddrActivity.class, bundle);
                finish();
            }
        }
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // A missing intent or output Uri returns early and leaves the activity open.
            if (data == null) {
                return;
            }
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("mark", mark);
            bundle.putString("file_url", resultUri.getPath());

            bundle.putInt("clickType",clickType);
            bundle.putString("wifi_name",cur_wifi_name);
            bundle.putString("wifi_ssid",cur_wifi_name);
            bundle.putInt("clockType",clockType);
            bundle.putStringArrayList("wifi_list", (ArrayList<String>) wifi_list);
            UIUtils.intentActivity(PunchOutAddrActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void getAttendanceStatResult(AttendanceStatResult result) {

    }

    @Override
    public void getAttendanceInfoResult(AttendanceResult result) {

    }

    @Override
    public void attendanceClockResult(BaseResult result) {

    }
}
