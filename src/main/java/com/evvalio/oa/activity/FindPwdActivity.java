/*
 * Runs a password-reset screen: the user enters an 11-character phone number, requests an SMS
 * code, then types a new password twice and submits all four values through the injected
 * LoginPresenter. Clicks from every bound control land in one onClick switch, which validates
 * input and shows a toast on the first failing check. The presenter answers through the LoginView
 * callbacks. An SMS result with code 1 starts a 60-second countdown on the code button, and a
 * reset result with code 1 closes the screen. Text watchers and focus listeners keep the clear and
 * show-password icons in step with which field has text and focus.
 */
package com.evvalio.oa.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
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

public class FindPwdActivity extends BaseActivity implements LoginView {
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.iv_phone_del)
    ImageView iv_phone_del;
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
    @BindView(R.id.code_time)
    TextView code_time;
    /**
     * Filled by injection in onCreate and null until inject(this) has run, so nothing may read it
     * earlier.
     */
    @Inject
    LoginPresenter loginPresenter;
    /**
     * The countdown running on the code button, or null when none is running; finishTimer and
     * onDestroy both check this before cancelling.
     */
    private TimeCountDown timeCountDown;
    /**
     * True while et_password shows plain text; only showPassword flips it.
     */
    private boolean isShowPassword = false;//默认隐藏密码
    /**
     * The same flag for et_password_confirm, flipped only by showPasswordConfirm.
     */
    private boolean isShowPasswordConfirm = false;//默认隐藏确认密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_find_pwd);
        // Injection must come before attachView, otherwise loginPresenter is still null on the
        // next line.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Registers this activity as the view, so the presenter can call back getSmsResult and
        // modifyPwdResult.
        loginPresenter.attachView(this);
        tv_page_name.setText("忘记密码");
        et_phone.addTextChangedListener(watcherPhone);
        et_password.addTextChangedListener(watcherPassword);
        et_password_confirm.addTextChangedListener(watcherPasswordConfirm);
        // Adds focus listeners on top of the text watchers, so icon visibility also follows which
        // field is focused.
        getFocusListener();
    }

    @OnClick({R.id.ll_return, R.id.tv_login, R.id.iv_phone_del, R.id.iv_password_del, R.id
            .iv_password_hide, R.id.iv_password_del_confirm, R.id
            .iv_password_hide_confirm, R.id.code_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_login://提交
                // The checks run in a fixed order and stop at the first failure. With an empty
                // code and mismatched passwords, only the code prompt appears.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastUtil.getInstance(this, "请输入手机号").show();
                    return;
                }
                // Only the length is checked: exactly 11 characters, so a 10- or 12-character
                // entry is rejected here.
                if (et_phone.getText().toString().length() != 11) {
                    ToastUtil.getInstance(this, "请输入正确的手机号").show();
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    ToastUtil.getInstance(this, "请输入验证码").show();
                    return;
                }
                if (TextUtils.isEmpty(et_password.getText().toString())) {
                    ToastUtil.getInstance(this, "请输入密码").show();
                    return;
                }
                if (TextUtils.isEmpty(et_password_confirm.getText().toString())) {
                    ToastUtil.getInstance(this, "请输入确认密码").show();
                    return;
                }
                // Compared as exact strings, so a trailing space in only one field counts as a
                // mismatch.
                if (!et_password.getText().toString().equals(et_password_confirm.getText
                        ().toString())) {
                    ToastUtil.getInstance(this, "两次密码不一致").show();
                    return;
                }
                // The argument order is password, confirmation, phone, code. Both passwords are
                // sent, though they are equal by this point.
                loginPresenter.modifyPwd(et_password.getText().toString(),
                        et_password_confirm.getText().toString(),
                        et_phone.getText().toString(), et_code.getText().toString());
                break;
            case R.id.iv_phone_del:
                // Clearing the text fires watcherPhone, which sees empty text and hides this same
                // delete icon again.
                et_phone.setText(null);
                break;
            case R.id.iv_password_hide:
                // Passes the current flag and showPassword flips it, so repeated taps alternate
                // between masked and plain text.
                showPassword(isShowPassword);
                break;
            case R.id.iv_password_hide_confirm:
                showPasswordConfirm(isShowPasswordConfirm);
                break;
            case R.id.iv_password_del:
                et_password.setText(null);
                break;
            case R.id.iv_password_del_confirm:
                et_password_confirm.setText(null);
                break;
            case R.id.code_time:
                // Repeats the submit-time phone checks, because a code can be requested before the
                // other fields are filled in.
                if (TextUtils.isEmpty(et_phone.getText())) {
                    ToastUtil.getInstance(this, "请输入手机号").show();
                    return;
                }
                if (et_phone.getText().toString().length() != 11) {
                    ToastUtil.getInstance(this, "请输入正确的手机号").show();
                    return;
                }
                // The button stays enabled here. It is disabled only once getSmsResult reports
                // code 1 and onClickCode starts the countdown.
                loginPresenter.getSMS(et_phone.getText().toString(), 3);
                break;
        }
    }

    //切换显示密码
    private void showPasswordConfirm(boolean mIsShowPassword) {
        // Taking focus first fires this field's focus listener, which hides the other fields'
        // delete icons and refreshes this field's icon.
        et_password_confirm.requestFocus();
        // The flag means the text is visible now, so this branch switches back to the masked
        // password input type.
        if (mIsShowPassword) {
            isShowPasswordConfirm = false;
            iv_password_hide_confirm.setImageResource(R.mipmap.ic_hide);
            et_password_confirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                    .TYPE_TEXT_VARIATION_PASSWORD);    //隐藏
        } else {
            isShowPasswordConfirm = true;
            iv_password_hide_confirm.setImageResource(R.mipmap.ic_look);
            et_password_confirm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);    //显示
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text;
        // for an 8-character password that is position 8.
        et_password_confirm.setSelection(et_password_confirm.getText().toString().length());
    }

    //切换显示密码
    private void showPassword(boolean mIsShowPassword) {
        et_password.requestFocus();
        // The same toggle as showPasswordConfirm, applied to et_password, its icon and
        // isShowPassword.
        if (mIsShowPassword) {
            isShowPassword = false;
            iv_password_hide.setImageResource(R.mipmap.ic_hide);
            et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                    .TYPE_TEXT_VARIATION_PASSWORD);    //隐藏
        } else {
            isShowPassword = true;
            iv_password_hide.setImageResource(R.mipmap.ic_look);
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);    //显示
        }
        et_password.setSelection(et_password.getText().toString().length());
    }

    /**
     * Only afterTextChanged does work. After each edit it shows iv_phone_del while the trimmed
     * phone text is non-empty.
     */
    TextWatcher watcherPhone = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            gePhonetViewState();
        }
    };

    /**
     * Drives the show-password icon, not the delete icon, from et_password's trimmed text.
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

    /**
     * Trims before measuring, so a field holding only spaces counts as empty and its icon is
     * hidden.
     */
    private void gePhonetViewState() {
        if (et_phone.getText().toString().trim().length() > 0) {
            iv_phone_del.setVisibility(View.VISIBLE);
        } else {
            iv_phone_del.setVisibility(View.GONE);
        }
    }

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

    /**
     * Each listener acts only when its field gains focus. It hides the delete icons of the other
     * two fields, then recomputes its own field's icon from that field's text.
     */
    private void getFocusListener() {
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_password_del.setVisibility(View.GONE);
                    iv_password_del_confirm.setVisibility(View.GONE);
                    gePhonetViewState();
                }
            }
        });

        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_phone_del.setVisibility(View.GONE);
                    iv_password_del_confirm.setVisibility(View.GONE);
                    gePasswordtViewState();
                }
            }
        });

        et_password_confirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_phone_del.setVisibility(View.GONE);
                    iv_password_del.setVisibility(View.GONE);
                    gePasswordConfirmtViewState();
                }
            }
        });
    }

    @Override
    public void getSmsResult(BaseResult result) {//获取验证码
        // Code 1 takes the success path; any other code only shows the returned message.
        if (result.getCode() == 1) {
            // The screen may already be closing when the reply arrives. Returning here skips the
            // toast and avoids starting a countdown on a finishing activity.
            if (isFinishing()) {
                return;
            }
            ToastUtil.getInstance(this, result.getMsg()).show();
            onClickCode();

        } else {
            ToastUtil.getInstance(this, result.getMsg()).show();
        }
    }

    public void onClickCode() {
        code_time.setVisibility(View.VISIBLE);
        code_time.setEnabled(false);
        // 60000 ms in 1000 ms steps gives roughly sixty onTick calls before onFinish resets the
        // button.
        timeCountDown = new TimeCountDown(60000, 1000);
        timeCountDown.start();
    }

    @Override
    public void modifyPwdResult(BaseResult result) {//修改密码
        // On code 1 the message is shown and the screen closes. Otherwise the message is shown and
        // the form stays open for another try.
        if (result.getCode() == 1) {
            if (isFinishing()) {
                return;
            }
            ToastUtil.getInstance(this, result.getMsg()).show();
            finish();
        } else {
            ToastUtil.getInstance(this, result.getMsg()).show();
        }
    }

    /**
     * Required by LoginView; does nothing on this screen.
     */
    @Override
    public void getUpdateResult(UpDataResult result) {

    }

    @Override
    public void login(LoginResult result) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls from writing to code_time after the activity is
        // destroyed.
        if (timeCountDown != null) {
            timeCountDown.cancel();
            timeCountDown = null;
        }
        super.onDestroy();
    }

    /**
     * An inner class, so its callbacks can reach code_time and finishTimer on the enclosing
     * activity.
     */
    private class TimeCountDown extends CountDownTimer {
        public TimeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms remaining shows "59s".
            code_time.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Hands off to finishTimer, which restores the button text and re-enables clicks.
            finishTimer();
        }
    }

    private void finishTimer() {
        // The null check lets the reset run once per countdown. After onDestroy or a finished
        // reset has nulled the field, a later call does nothing.
        if (timeCountDown != null) {
            timeCountDown.cancel();//时间到重置计时器
            timeCountDown = null;
            code_time.setText("获取验证码");//时间到修改按钮显示
            code_time.setEnabled(true);//恢复点击状态
        }
    }

}
