/*
 * Lets the user change their password through three fields (old password, new password and its
 * confirmation), each with a show/hide toggle and a clear button. Text watchers and focus
 * listeners keep each toggle visible only while its field holds non-blank text, and three boolean
 * flags remember which fields show their text in clear. A tap on the submit view runs the checks
 * in onClick and passes the passwords to the injected LoginPresenter. The outcome is handled in
 * modifyPwdResult, one of the LoginView callbacks this class implements.
 */
package com.evvalio.oa.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.model.LoginResult;
import com.evvalio.oa.model.UpDataResult;
import com.evvalio.oa.presenter.LoginPresenter;
import com.evvalio.oa.pview.LoginView;
import com.evvalio.oa.utils.ToastUtil;

import javax.inject.Inject;

public class ModifyPwdActivity extends BaseActivity implements LoginView {
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.et_password_old)
    EditText et_password_old;
    @BindView(R.id.iv_old_password_del)
    ImageView iv_old_password_del;
    @BindView(R.id.iv_old_password_hide)
    ImageView iv_old_password_hide;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_password_del)
    ImageView iv_password_del;
    @BindView(R.id.iv_password_hide)
    ImageView iv_password_hide;
    @BindView(R.id.iv_password_hide_confirm)
    ImageView iv_password_hide_confirm;
    @BindView(R.id.iv_password_del_confirm)
    ImageView iv_password_del_confirm;
    @BindView(R.id.et_password_confirm)
    EditText et_password_confirm;
    /**
     * Each flag is true while its field shows its text in clear. Its show method reads the flag to
     * pick a branch and then flips it, so each tap on a toggle switches between masked and
     * visible.
     */
    private boolean isShowPassword = false;
    private boolean isShowPasswordOld = false;
    private boolean isShowPasswordConfirm = false;
    /**
     * Filled by the injection call in onCreate and null until then, so attachView and changePwd
     * only work after that call.
     */
    @Inject
    LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modify_pwd);
        // Injection has to come before attachView on the next line, which would otherwise run on a
        // null presenter.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        loginPresenter.attachView(this);
        tv_page_name.setText("设置密码");
        et_password_old.addTextChangedListener(watcherPasswordOld);
        et_password.addTextChangedListener(watcherPassword);
        et_password_confirm.addTextChangedListener(watcherPasswordConfirm);
        getFocusListener();
    }

    /**
     * Each toggle passes its current flag to its show method. Each clear button empties its field,
     * which fires that field's watcher and hides its toggle.
     */
    @OnClick({R.id.iv_old_password_del, R.id.iv_old_password_hide, R.id.iv_password_del, R.id.iv_password_hide, R.id.iv_password_hide_confirm, R.id.iv_password_del_confirm, R.id.tv_login, R.id.ll_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.iv_old_password_del:
                et_password_old.setText(null);
                break;
            case R.id.iv_old_password_hide:
                showPasswordOld(isShowPasswordOld);
                break;
            case R.id.iv_password_del:
                et_password.setText(null);
                break;
            case R.id.iv_password_hide:
                showPassword(isShowPassword);
                break;
            case R.id.iv_password_hide_confirm:
                showPasswordConfirm(isShowPasswordConfirm);
                break;
            case R.id.iv_password_del_confirm:
                et_password_confirm.setText(null);
                break;
            // The checks run in a fixed order: old password, new password, confirmation, then
            // equality. The first one that fails shows a message and returns without sending a
            // request. For example, old "a", new "abc" and confirm "abd" pass the three empty
            // checks and stop at the mismatch. The empty checks use untrimmed text, so a field
            // holding only spaces passes them.
            case R.id.tv_login:
                if (TextUtils.isEmpty(et_password_old.getText().toString())) {
                    ToastUtil.getInstance(ModifyPwdActivity.this,"请输入原密码").show();
                    return;
                }
                if (TextUtils.isEmpty(et_password.getText().toString())) {
                    ToastUtil.getInstance(ModifyPwdActivity.this,"请输入密码").show();
                    return;
                }

                if (TextUtils.isEmpty(et_password_confirm.getText().toString())) {
                    ToastUtil.getInstance(ModifyPwdActivity.this,"请输入确认密码").show();
                    return;
                }
                if (!et_password.getText().toString().equals(et_password_confirm.getText().toString())) {
                    ToastUtil.getInstance(ModifyPwdActivity.this,"两次密码不一致").show();
                    return;
                }
                // Reached only when both new fields are equal, so the two arguments carry the same
                // string.
                loginPresenter.changePwd(et_password.getText().toString(), et_password_confirm.getText().toString());
                break;
        }
    }

    /*
     设置密码是否显示
     */
    private void showPasswordConfirm(boolean mIsShowPassword) {
        // If focus moves here, this field's listener from getFocusListener runs and hides the
        // other fields' clear buttons.
        et_password_confirm.requestFocus();
        // A true argument means the text is visible now, so this branch masks it again: the
        // variation combined with TYPE_CLASS_TEXT is a password input type. The else branch sets
        // the visible-password variation, so the text shows in clear.
        if (mIsShowPassword) {
            isShowPasswordConfirm = false;
            iv_password_hide_confirm.setImageResource(R.mipmap.ic_hide);
            et_password_confirm.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            isShowPasswordConfirm = true;
            iv_password_hide_confirm.setImageResource(R.mipmap.ic_look);
            et_password_confirm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // After the input type changes, this puts the cursor after the last character; for a
        // six-character password the selection is set to index 6.
        et_password_confirm.setSelection(et_password_confirm.getText().toString().length());
    }

    /*
    设置密码是否显示
     */
    private void showPassword(boolean mIsShowPassword) {
        et_password.requestFocus();
        // Same scheme as showPasswordConfirm, applied to the new-password field and
        // isShowPassword: true masks the text and clears the flag, false reveals it and sets the
        // flag.
        if (mIsShowPassword) {
            isShowPassword = false;
            iv_password_hide.setImageResource(R.mipmap.ic_hide);
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            isShowPassword = true;
            iv_password_hide.setImageResource(R.mipmap.ic_look);
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        et_password.setSelection(et_password.getText().toString().length());
    }

    /*
    设置密码是否显示
     */
    private void showPasswordOld(boolean mIsShowPassword) {
        et_password_old.requestFocus();
        // Same scheme again, for the old-password field and isShowPasswordOld.
        if (mIsShowPassword) {
            isShowPasswordOld = false;
            iv_old_password_hide.setImageResource(R.mipmap.ic_hide);
            et_password_old.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            isShowPasswordOld = true;
            iv_old_password_hide.setImageResource(R.mipmap.ic_look);
            et_password_old.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        et_password_old.setSelection(et_password_old.getText().toString().length());
    }


    /**
     * There is one watcher per field, and each acts only in afterTextChanged, refreshing the
     * visibility of that field's show/hide toggle.
     */
    TextWatcher watcherPassword = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            gePasswordtViewState();
        }
    };
    TextWatcher watcherPasswordConfirm = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            gePasswordConfirmtViewState();
        }
    };
    TextWatcher watcherPasswordOld = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            gePasswordOldViewState();
        }
    };

    /**
     * Shows the toggle only when the text is non-blank after trimming, so "  " hides it while " a"
     * shows it. The two methods below apply the same rule to their own fields.
     */
    private void gePasswordtViewState() {
        if (et_password.getText().toString().trim().length() > 0) {
            iv_password_hide.setVisibility(View.VISIBLE);
        } else {
            iv_password_hide.setVisibility(View.GONE);
        }
    }

    private void gePasswordConfirmtViewState() {
        if (et_password_confirm.getText().toString().trim().length() > 0) {
            iv_password_hide_confirm.setVisibility(View.VISIBLE);
        } else {
            iv_password_hide_confirm.setVisibility(View.GONE);
        }
    }

    private void gePasswordOldViewState() {
        if (et_password_old.getText().toString().trim().length() > 0) {
            iv_old_password_hide.setVisibility(View.VISIBLE);
        } else {
            iv_old_password_hide.setVisibility(View.GONE);
        }
    }

    /**
     * When a field gains focus, its listener hides the clear buttons of the other two fields and
     * refreshes the focused field's toggle. Losing focus changes nothing.
     */
    private void getFocusListener() {
        this.et_password_old.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ModifyPwdActivity.this.iv_password_del.setVisibility(View.GONE);
                    ModifyPwdActivity.this.iv_password_del_confirm.setVisibility(View.GONE);
                    gePasswordOldViewState();
                }
            }
        });
        this.et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ModifyPwdActivity.this.iv_old_password_del.setVisibility(View.GONE);
                    ModifyPwdActivity.this.iv_password_del_confirm.setVisibility(View.GONE);
                    gePasswordtViewState();
                }
            }
        });
        this.et_password_confirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ModifyPwdActivity.this.iv_old_password_del.setVisibility(View.GONE);
                    ModifyPwdActivity.this.iv_password_del.setVisibility(View.GONE);
                    gePasswordConfirmtViewState();
                }
            }
        });
    }

    @Override
    public void modifyPwdResult(BaseResult baseResult) {
        // A code of 1 counts as success, and the isFinishing check keeps the toast and finish from
        // running on a screen that is already closing. Any other code shows the message carried in
        // the result.
        if (baseResult.getCode() == 1) {
            if (!isFinishing()) {
                ToastUtil.getInstance(ModifyPwdActivity.this,"操作成功").show();
                finish();
            }
        } else {
            ToastUtil.getInstance(ModifyPwdActivity.this,baseResult.getMsg()).show();
        }
    }

    /**
     * The remaining LoginView callbacks are left empty on this screen.
     */
    @Override
    public void getSmsResult(BaseResult baseResult) {

    }

    @Override
    public void login(LoginResult loginResult) {

    }

    @Override
    public void getUpdateResult(UpDataResult upDataResult) {

    }
}
