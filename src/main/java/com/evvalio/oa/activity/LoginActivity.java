/*
 * Drives the login screen: it validates the typed account and password, requires the agreement
 * checkbox to be ticked, and hands the credentials plus a stored push id to the injected
 * LoginPresenter, which answers through the LoginView callbacks. When the screen is created it
 * also logs out of the IM session and asks the presenter for version info. The update callback
 * compares the server's integer version with the local version code and shows an UpdateDialog.
 * Confirming that dialog may first ask for storage permission, then downloads the package with
 * OKHttpUpdateHttpService and opens the installer. A successful login stores the returned session
 * fields in SPUtils, opens MainActivity and finishes this screen.
 */
package com.evvalio.oa.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.dialog.ModifyPwdDialog;
import com.evvalio.oa.dialog.PermissionDialog;
import com.evvalio.oa.dialog.UpdateDialog;
import com.evvalio.oa.http.OKHttpUpdateHttpService;
import com.evvalio.oa.model.LoginResult;
import com.evvalio.oa.model.UpDataResult;
import com.evvalio.oa.presenter.LoginPresenter;
import com.evvalio.oa.pview.LoginView;
import com.evvalio.oa.tuim.MyImUtil;
import com.evvalio.oa.utils.ApkInstallUtil;
import com.evvalio.oa.utils.AppManager;
import com.evvalio.oa.utils.FileUtil;
import com.evvalio.oa.utils.KeyboardUtils;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.utils.StringUtils;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.utils.UIUtils;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;

import javax.inject.Inject;

/**
 * The view fields below are filled by LoginActivity_ViewBinding, which also sends clicks on the
 * six clickable views to onClick.
 */
public class LoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_pwd)
    LinearLayout ll_pwd;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.iv_login_look1)
    ImageView iv_login_look1;
    /**
     * True while the password is shown as plain text through HideReturnsTransformationMethod;
     * false while it is masked.
     */
    private boolean isShowPassword1 = false;
    /**
     * Both hold trimmed input captured when login is tapped; phone is read again in login() and
     * saved to SPUtils on success.
     */
    private String phone, pwd;

    @BindView(R.id.ll_test)
    LinearLayout ll_test;
    @BindView(R.id.tv_test)
    TextView tv_test;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    @Inject
    LoginPresenter loginPresenter;
    /**
     * getSmsResult and modifyPwdResult act on this only while it is non-null and the activity is
     * not finishing.
     */
    private ModifyPwdDialog dialog;
    @BindView(R.id.img_check)
    ImageView img_check;
    // 1 once the user agreement / privacy policy box is ticked
    private int checkIndex = 0;

    /**
     * Built once by getUpdateResult and reused by later checks; onDestroy sets it to null, and
     * every download callback checks it for null before touching it.
     */
    private UpdateDialog updateDialog;
    private OKHttpUpdateHttpService oKHttpUpdateHttpService;

    /**
     * Asked for before a download when write access is not yet granted; the request code lets
     * onRequestPermissionsResult recognise the answer.
     */
    private static final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private static final int BASIC_PERMISSION_REQUEST_CODE = 1750;
    /**
     * initUPdate overwrites this with a folder under the app's own external files directory before
     * each download, and onSuccess builds the package path from it.
     */
    private String path = Environment.getExternalStorageDirectory() + "/jsz_oa/";
    /**
     * Saved when the update is confirmed, so the permission result handler can resume the download
     * with the same address.
     */
    private String appUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection must run before attachView on the next line, because loginPresenter stays null
        // until the activity component fills it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        loginPresenter.attachView(this);
        ll_return.setVisibility(View.GONE);
        layout_base_top.setVisibility(View.GONE);
        // Makes the status bar transparent with dark icons; with fitsSystemWindows false the
        // layout is drawn underneath it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 1.0f)
                .init();
        ll_test.setVisibility(View.GONE);
        // Each field swaps its surrounding row between the blue and gray shapes as it gains or
        // loses focus.
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ll_phone.setBackgroundResource(R.drawable.shape_login_blue_10);
                } else {
                    ll_phone.setBackgroundResource(R.drawable.shape_login_gray_10);
                }
            }
        });
        et_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ll_pwd.setBackgroundResource(R.drawable.shape_login_blue_10);
                } else {
                    ll_pwd.setBackgroundResource(R.drawable.shape_login_gray_10);
                }
            }
        });
        // Each time this screen is created, the IM logged-in flag is cleared and the IM session is
        // logged out.
        MyImUtil.isLoginIm = false;
        MyImUtil.imLoginOut();
        // The answer arrives later in getUpdateResult, not as a return value.
        checkVersion(false);
    }

    public void checkVersion(boolean click) {
        // Asks the presenter for the latest version info, which comes back through
        // getUpdateResult.
        loginPresenter.getUpdate();
    }


    /**
     * Each button finishes this activity, sets BaseApplication.isFormalService, stores the same
     * choice under "is_release" in SPUtils and calls restartApp. The button that matches the
     * stored flag is then highlighted.
     */
    private void setTestView() {
        tv_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishActivityOne(LoginActivity.class);
                BaseApplication.isFormalService = false;
                SPUtils.putBoolean("is_release", false);
                restartApp();
            }
        });
        tv_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppManager.getInstance().finishActivityOne(LoginActivity.class);
                BaseApplication.isFormalService = true;
                SPUtils.putBoolean("is_release", true);
                restartApp();
            }
        });
        // The flag defaults to false, so the test button stays highlighted until release has been
        // chosen.
        if (SPUtils.getBoolean("is_release", false)) {
            tv_release.setTextColor(getResources().getColor(R.color.white));
            tv_release.setBackgroundColor(getResources().getColor(R.color.color_007df2));
            tv_test.setBackgroundColor(getResources().getColor(R.color.color_e5e5e5));
        } else {
            tv_test.setTextColor(getResources().getColor(R.color.white));
            tv_release.setBackgroundColor(getResources().getColor(R.color.color_e5e5e5));
            tv_test.setBackgroundColor(getResources().getColor(R.color.color_007df2));
        }
    }

    @OnClick({R.id.iv_login_look1, R.id.tv_login, R.id.tv_xieyi, R.id.tv_yinsi, R.id.img_check, R.id.tv_forget_pwd})
    public void onClick(View v) {
        // Returns at once, before any branch runs, whenever isDoubleCheck reports true.
        if (isDoubleCheck()) return;
        if (v.getId() == R.id.tv_login) {
            // Input is trimmed, so text made only of spaces counts as empty and shows a toast
            // instead of logging in.
            phone = et_phone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.getInstance(this, "请输入账号").show();
                return;
            }
            pwd = et_pwd.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.getInstance(this, "请输入密码").show();
                return;
            }
            // When the box is unticked only a toast appears and no request is sent; the soft
            // keyboard is hidden in both branches.
            if (checkIndex==0){
                KeyboardUtils.hideSoftKeyboard(et_phone, this);
                ToastUtil.getInstance(this,"请认真阅读并勾选《用户协议》和《隐私政策》后登录").show();
            }else {
                KeyboardUtils.hideSoftKeyboard(et_phone, this);
                // The stored push id may be null if none was saved; it is passed to getLogin
                // unchanged.
                String push_id = SPUtils.getString(this, "push_id", null);
                loginPresenter.getLogin(phone, pwd, push_id);
            }

        } else if (v.getId() == R.id.iv_login_look1) {
            if (isShowPassword1) {
                isShowPassword1 = false;
                iv_login_look1.setImageResource(R.mipmap.ic_pwd_close);
                et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                isShowPassword1 = true;
                iv_login_look1.setImageResource(R.mipmap.ic_pwd_open);
                et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Changing the transformation method can move the caret, so it is put back at the end
            // of any existing text.
            String content = et_pwd.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                et_pwd.setSelection(content.length());
            }
        } else if (v.getId() == R.id.tv_xieyi) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "http://static.example/terms/index.html");
            startActivity(intent);
        } else if (v.getId() == R.id.tv_yinsi) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "http://static.example/privacy/privacy.html");
            startActivity(intent);
        } else if (v.getId() == R.id.img_check) {
            // checkIndex flips between 0 and 1, and the icon is chosen from the new value.
            if (checkIndex==0){
                checkIndex=1;
            }else {
                checkIndex=0;
            }
            img_check.setImageResource(checkIndex==1 ?R.mipmap.ic_small_check_select:R.mipmap.uc);
        } else if (v.getId() == R.id.tv_forget_pwd) {
            UIUtils.intentActivity(FindPwdActivity.class, null);
        }
    }

    @Override
    public void login(LoginResult loginResult) {
        if (loginResult.getCode() == 1) {
            showMessage("登录成功");
            SPUtils.putString(this, "token", loginResult.getData().getToken());
            SPUtils.putString(this, "phone", phone);
            SPUtils.putString(this, "user_name", loginResult.getData().getName());
            SPUtils.put("company_id", loginResult.getData().getCompany_id());
            SPUtils.put("user_id", loginResult.getData().getId());
            SPUtils.put("wy_token", loginResult.getData().getTencent_token());
            SPUtils.put("wy_accid", loginResult.getData().getTencent_accid());
            SPUtils.put("is_special", loginResult.getData().getDepartment_module() == 2 ? 1 : 0);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isLoginFrom", true);
            UIUtils.intentActivity(MainActivity.class, bundle, this);
            finish();
        } else {
            ToastUtil.getInstance(this, loginResult.getMsg()).show();
        }
    }

    @Override
    public void getSmsResult(BaseResult result) {
        if (result.getCode() == 1) {
            if (!isFinishing() && dialog != null) {
                ToastUtil.getInstance(this, result.getMsg()).show();
                dialog.onClickCode();
            }
        } else {
            ToastUtil.getInstance(this, result.getMsg()).show();
        }
    }

    @Override
    public void modifyPwdResult(BaseResult result) {
        if (result.getCode() == 1) {
            if (!isFinishing() && dialog != null) {
                ToastUtil.getInstance(this, result.getMsg()).show();
                dialog.hide();
            }
        } else {
            ToastUtil.getInstance(this, result.getMsg()).show();
        }
    }

    @Override
    public void getUpdateResult(final UpDataResult upDataResult) {
        // The progress dialog is hidden first. Processing continues only when the result and its
        // data are non-null, the code is 1, and ver is non-empty with no dot. For example, ver
        // "42" against a local code of "40" shows the dialog, while "1.2.0" returns silently.
        hideProgressDialog();
        if (upDataResult != null) {
            if (upDataResult.getData() != null) {
                if (upDataResult.getCode() == 1) {
                    if (TextUtils.isEmpty(upDataResult.getData().getVer())) {
                        return;
                    }
                    if (upDataResult.getData().getVer().contains(".")) {
                        return;
                    }
                    if (Integer.valueOf(upDataResult.getData().getVer()) > Integer.valueOf(StringUtils.getVersionCode())) {
                        // An existing dialog is shown again if it is hidden. It is not rebuilt, so
                        // it keeps the content and listener from the first result.
                        if (updateDialog != null) {
                            if (!updateDialog.isShow()) {
                                updateDialog.show();
                            }
                        } else {
                            // No dialog is built once the activity is finishing.
                            if (isFinishing()) {
                                return;
                            }
                            final int is_force = upDataResult.getData().getIs_force();
                            updateDialog = new UpdateDialog(this);
                            updateDialog.setTitle("发现新版本");
                            updateDialog.setContent(upDataResult.getData().getContent());
                            // When is_force is 1 the cancel button is hidden, leaving only the
                            // update choice; any other value shows it.
                            if (is_force == 1) {
                                updateDialog.setCancelButtonVisble(false);
                            } else {
                                updateDialog.setCancelButtonVisble(true);
                            }
                            updateDialog.setOnItemClickListener(new UpdateDialog.OnItemClickListener() {
                                @Override
                                public void OnOkItemClick() {
                                    // Saved to the field before the permission check so
                                    // onRequestPermissionsResult can reuse it.
                                    appUrl = upDataResult.getData().getUrl();
                                    // Without write access an explanation dialog appears first.
                                    // Confirming it requests the permission; cancelling it still
                                    // downloads, into the app-specific folder that initUPdate uses
                                    // either way.
                                    if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        PermissionDialog dialog=new PermissionDialog(LoginActivity.this);
                                        dialog.setTitle(getResources().getString(R.string.permisson_title_file));
                                        dialog.setContent(getResources().getString(R.string.permisson_content_save_file));
                                        dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                                            @Override
                                            public void OnOkItemClick() {
                                                ActivityCompat.requestPermissions(LoginActivity.this, BASIC_PERMISSIONS, BASIC_PERMISSION_REQUEST_CODE);

                                            }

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
                                    // Cancelling only hides the dialog; it stays in updateDialog
                                    // for later checks.
                                    updateDialog.hide();
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates a jsz_oa folder under the app's external files directory and records it in path. It
     * rejects an empty address or one FileUtil.isUrl refuses, then downloads to oa.apk in that
     * folder while the callbacks drive the dialog and start the installer.
     */
    private void initUPdate(String appUrl) {
        File downloadDir = new File(getExternalFilesDir(null).getPath() + "/jsz_oa");
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        // path is set before the address checks, and onSuccess later reads it.
        path = downloadDir.getAbsolutePath();
        if (TextUtils.isEmpty(appUrl)) {
            ToastUtil.getInstance(this, "下载地址不能为空").show();
            return;
        }
        if (!FileUtil.isUrl(appUrl)) {
            ToastUtil.getInstance(this, "下载地址错误").show();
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
                    // The fraction is scaled to a whole percent by truncation; for example, 0.375
                    // becomes 37 and shows "37%".
                    updateDialog.setProgressText(((int) (progress * 100.0f)) + "%");
                    updateDialog.setProgress((int) (progress * 100.0f));
                }
            }

            @Override
            public void onSuccess(File file) {
                if (updateDialog != null) {
                    updateDialog.hide();
                }
                // The install path joins path with the same oa.apk name given to download.
                startActivity(ApkInstallUtil.getInstallApkIntent(LoginActivity.this, path + "/oa.apk"));
            }

            @Override
            public void onError(Throwable e) {
                if (updateDialog != null) {
                    updateDialog.hide();
                }
                ToastUtil.getInstance(LoginActivity.this, "下载失败").show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any answer for this request code, whether granted or denied, resumes the download with
        // the saved appUrl.
        if (requestCode == BASIC_PERMISSION_REQUEST_CODE) {
            initUPdate(appUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the reference makes later download callbacks skip all dialog work.
        updateDialog = null;
    }
}
