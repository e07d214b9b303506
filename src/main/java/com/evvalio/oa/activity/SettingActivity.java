/*
 * Settings screen that wires the injected presenter to its rows: change password, privacy page,
 * version check, account cancellation, logout and a notification switch. On creation it silently
 * asks the presenter for update info, and the presenter answers through getUpdateResult. That
 * callback either reveals a "new version" marker or, when the check came from a tap, opens an
 * update dialog. Confirming the dialog may pass through a storage permission prompt, and each
 * route ends in initUPdate, which downloads the package and launches its installer. The isClick
 * field carries the tap-or-silent choice from checkVersion to the callback, and the switch image
 * is re-read from the system setting on every resume.
 */
package com.evvalio.oa.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.dialog.OneButtonDialog;
import com.evvalio.oa.dialog.PermissionDialog;
import com.evvalio.oa.dialog.TwoButtonNotTitleDialog;
import com.evvalio.oa.dialog.UpdateDialog;
import com.evvalio.oa.http.OKHttpUpdateHttpService;
import com.evvalio.oa.model.UpDataResult;
import com.evvalio.oa.presenter.MainPresenter;
import com.evvalio.oa.pview.MainView;
import com.evvalio.oa.tuim.MyImUtil;
import com.evvalio.oa.utils.ApkInstallUtil;
import com.evvalio.oa.utils.FileUtil;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.utils.StringUtils;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.utils.UIUtils;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity implements MainView {
    @Inject
    MainPresenter mainPresenter;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.layout_pwd)
    RelativeLayout layout_pwd;
    @BindView(R.id.tv_beianhao)
    TextView tv_beianhao;
    @BindView(R.id.llVersion)
    LinearLayout llVersion;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_version_msg)
    TextView tv_version_msg;
    @BindView(R.id.layout_yinsi)
    RelativeLayout layout_yinsi;
    @BindView(R.id.layout_unregister)
    RelativeLayout layout_unregister;
    @BindView(R.id.tv_login_out)
    TextView tv_login_out;
    /**
     * Written by checkVersion and read in getUpdateResult: true means the user tapped the version
     * row, so the result is reported with a dialog or toast rather than only the marker.
     */
    private boolean isClick = false;
    private UpdateDialog updateDialog;
    /**
     * Overwritten in initUPdate with an app-specific external files folder before any download
     * starts, so this initial value is not the one the download uses.
     */
    private String path = Environment.getExternalStorageDirectory() + "/jsz_oa/";
    private static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    private static final String[] BASIC_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Matched in onRequestPermissionsResult to pick out the storage request made from the update
     * dialog.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 1750;
    /**
     * Stored when the update dialog is confirmed, so the download can still start after the
     * permission prompt returns through onRequestPermissionsResult.
     */
    private String appUrl;
    private OKHttpUpdateHttpService oKHttpUpdateHttpService;
    @BindView(R.id.switch_settting)
    ImageView switch_settting;
    /**
     * Cached notification state that picks the switch image and the wording of the confirm dialog;
     * refreshed in onCreate and onResume.
     */
    private boolean isEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        // Injection has to come before attachView, because mainPresenter stays null until the
        // component fills it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mainPresenter.attachView(this);
        tv_page_name.setText("设置");
        tv_version.setText("V" + StringUtils.getVersion());
        TextView tv_attribute = layout_pwd.findViewById(R.id.attribute);
        tv_attribute.setText("修改密码");
        TextView tv_attribute_yinsi = layout_yinsi.findViewById(R.id.attribute);
        tv_attribute_yinsi.setText("隐私政策");
        TextView tv_attribute_unregister = layout_unregister.findViewById(R.id.attribute);
        tv_attribute_unregister.setText("注销账号");
        tv_beianhao.setText("赣ICP备2022002402号-27A");
        // Silent check: no progress dialog is shown, and a newer version only reveals
        // tv_version_msg.
        checkVersion(false);
        isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (isEnabled) {
            switch_settting.setImageResource(R.mipmap.on_switch);
        } else {
            switch_settting.setImageResource(R.mipmap.off_switch);
        }
        // The confirm button opens the system app-details settings page in place of changing
        // notifications directly; onResume then picks up whatever the user changed there.
        switch_settting.setOnClickListener(view -> {
            new OneButtonDialog.Builder(this).setBtnNo(true, "取消", R.color.color_6).setBtnYes("确定", R.color.main_color).setContent(isEnabled ? "关闭后您的手机将不再收到推送通知，您确定关闭吗" : "进入设置—>通知—>允许通知？", R.color.color_3).setTitle(true, "提示", R.color.color_1f).setListener(() -> {
                if (android.os.Build.VERSION.SDK_INT >= 19) {
                    startActivity(new Intent().setAction(SETTINGS_ACTION).setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null)));
                } else if (android.os.Build.VERSION.SDK_INT >= 21) {
                    startActivity(new Intent().setAction(SETTINGS_ACTION).setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null)));
                }
            }).build();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read here because the user may have changed the setting in the system screen opened
        // from the switch.
        isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (isEnabled) {
            switch_settting.setImageResource(R.mipmap.on_switch);
        } else {
            switch_settting.setImageResource(R.mipmap.off_switch);
        }
    }

    /**
     * Records whether the check was user-initiated before calling the presenter, because
     * getUpdateResult reads isClick to decide how to report. A tap also shows a progress dialog,
     * which getUpdateResult hides first thing.
     */
    public void checkVersion(boolean click) {
        isClick = click;
        if (click) {
            showProgressDialog();
        }
        mainPresenter.getUpdate();
    }

    @OnClick({R.id.layout_pwd, R.id.llVersion, R.id.tv_login_out, R.id.layout_yinsi, R.id.layout_unregister})
    public void onClick(View view) {
        // Ignores rapid repeat taps, so a double tap does not open two screens or two dialogs.
        if (isDoubleCheck()) return;
        switch (view.getId()) {
            case R.id.layout_pwd:
                UIUtils.intentActivity(ModifyPwdActivity.class, null);
                break;
            case R.id.layout_yinsi:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "http://static.app-host.example/docs/privacy.html");
                startActivity(intent);
                break;
            case R.id.llVersion:
                checkVersion(true);
                break;
            case R.id.layout_unregister:
                TwoButtonNotTitleDialog unregisterDialog = new TwoButtonNotTitleDialog(SettingActivity.this);
                unregisterDialog.setTitle("确认注销账号吗？");
                unregisterDialog.setContent("");
                unregisterDialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        unregisterDialog.hide();
                        // Cancellation goes through the server; local cleanup happens only when
                        // the presenter reports success in signOut(BaseResult).
                        mainPresenter.signOut();
                    }

                    @Override
                    public void OnCancelItemClick() {
                        unregisterDialog.hide();
                    }
                });
                break;
            case R.id.tv_login_out:
                TwoButtonNotTitleDialog loginOutDialog = new TwoButtonNotTitleDialog(SettingActivity.this);
                loginOutDialog.setTitle("确认退出登录吗？");
                loginOutDialog.setContent("");
                loginOutDialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        // Logout is purely local: it clears the IM flag and session, blanks the
                        // token and restores the home-button flag. It then starts login with
                        // NEW_TASK and CLEAR_TASK, which drops the back stack so Back cannot
                        // return to this screen.
                        loginOutDialog.hide();
                        MyImUtil.isLoginIm = false;
                        MyImUtil.imLoginOut();
                        SPUtils.put("token", "");
                        SPUtils.putBoolean("is_show_home_btm", true);
                        Intent intent2 = new Intent(SettingActivity.this, LoginActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent2);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        loginOutDialog.hide();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission directly instead of reading grantResults; if it is still denied, a
        // toast is shown and no download starts.
        if (requestCode == BASIC_PERMISSION_REQUEST_CODE) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.getInstance(this, getResources().getString(R.string.permisson_no_camer)).show();
            } else {
                initUPdate(appUrl);
            }
        }
    }

    /**
     * Returns without action on a null result, null data, a code other than 1, an empty version,
     * or a version containing a dot. For example, server "25" against installed code 24 counts as
     * newer, while "2.5" is ignored. A newer number shows the marker on a silent check or the
     * update dialog on a tap; otherwise the marker is hidden and a tap gets a toast.
     */
    @Override
    public void getUpdateResult(final UpDataResult upDataResult) {
        // Runs before the early returns, so the progress dialog from a tap is dismissed even when
        // the response is unusable.
        hideProgressDialog();
        if (upDataResult == null || upDataResult.getData() == null || upDataResult.getCode() != 1)
            return;
        if (TextUtils.isEmpty(upDataResult.getData().getVer())) return;
        if (upDataResult.getData().getVer().contains(".")) return;
        // The server version is a plain build number, compared with the installed version code
        if (Integer.valueOf(upDataResult.getData().getVer()) > Integer.valueOf(StringUtils.getVersionCode())) {
            if (!isClick) {
                tv_version_msg.setVisibility(View.VISIBLE);
            } else {
                // The dialog is built once and reused, so a later tap only re-shows it and keeps
                // its first content and force flag.
                if (updateDialog != null) {
                    if (!updateDialog.isShow()) {
                        updateDialog.show();
                    }
                } else {
                    int is_force = upDataResult.getData().getIs_force();
                    updateDialog = new UpdateDialog(this);
                    updateDialog.setTitle("发现新版本");
                    updateDialog.setContent(upDataResult.getData().getContent());
                    // With is_force equal to 1 the cancel button is hidden, leaving no button that
                    // dismisses the dialog without updating.
                    if (is_force == 1) {
                        updateDialog.setCancelButtonVisble(false);
                    } else {
                        updateDialog.setCancelButtonVisble(true);
                    }
                    updateDialog.setOnItemClickListener(new UpdateDialog.OnItemClickListener() {
                        @Override
                        public void OnOkItemClick() {
                            appUrl = upDataResult.getData().getUrl();
                            if (ActivityCompat.checkSelfPermission(SettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                PermissionDialog dialog = new PermissionDialog(SettingActivity.this);
                                dialog.setTitle(getResources().getString(R.string.permisson_title_file));
                                dialog.setContent(getResources().getString(R.string.permisson_content_save_file));
                                dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                                    @Override
                                    public void OnOkItemClick() {

                                        ActivityCompat.requestPermissions(SettingActivity.this,
                                                BASIC_PERMISSIONS, BASIC_PERMISSION_REQUEST_CODE);
                                    }

                                    // Declining the explanation dialog still starts the download
                                    // in initUPdate, without requesting the permission.
                                    @Override
                                    public void OnCancelItemClick() {
                                        initUPdate(appUrl);
                                    }
                                });
                            } else {
                                initUPdate(appUrl);
                            }
                        }

                        @Override
                        public void OnCancelItemClick() {
                            updateDialog.hide();
                        }
                    });
                }
            }
        } else {
            tv_version_msg.setVisibility(View.GONE);
            if (isClick) {
                showMessage("已是最新版");
            }
        }
    }


    @Override
    public void signOut(BaseResult result) {
        if (result.getCode() == 1) {
            SPUtils.remove("token");
            UIUtils.intentActivity(LoginActivity.class, null, this);
            MyImUtil.isLoginIm = false;
            MyImUtil.imLoginOut();
            SPUtils.putBoolean("is_show_home_btm", true);
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Creates the jsz_oa folder under getExternalFilesDir if it is missing and stores its path in
     * the path field. An empty or malformed URL is rejected with a toast. Otherwise the package is
     * downloaded as oa.apk into that folder, the update dialog's progress is driven along the way,
     * and the installer intent is launched on success.
     */
    private void initUPdate(String appUrl) {
        File file = new File(getExternalFilesDir(null).getPath() + "/jsz_oa");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Must be set before the download, because onSuccess rebuilds the package location from
        // this field instead of from its file argument.
        path = file.getAbsolutePath();
        if (TextUtils.isEmpty(appUrl)) {
            ToastUtil.getInstance(SettingActivity.this, "下载地址不能为空").show();
            return;
        }
        if (!FileUtil.isUrl(appUrl)) {
            ToastUtil.getInstance(SettingActivity.this, "下载地址错误").show();
            return;
        }
        oKHttpUpdateHttpService = new OKHttpUpdateHttpService();
        oKHttpUpdateHttpService.download(appUrl, path, "oa.apk", new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                if (updateDialog != null) {
                    updateDialog.showDownloadProgress();
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                if (updateDialog != null) {
                    // progress is a fraction: 0.427f becomes 42 after the int cast and is shown as
                    // "42%".
                    updateDialog.setProgressText((int) (progress * 100) + "%");
                    updateDialog.setProgress((int) (progress * 100));
                }
            }

            @Override
            public void onSuccess(File file) {
                if (updateDialog != null) {
                    updateDialog.hide();
                }
                startActivity(ApkInstallUtil.getInstallApkIntent(SettingActivity.this, path + "/oa.apk"));
            }

            @Override
            public void onError(Throwable throwable) {
                updateDialog.hide();
                showMessage("下载失败");
            }
        });
    }
}
