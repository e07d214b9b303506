/*
 * Builds and immediately shows a password-change dialog with phone, verification code, password
 * and confirmation fields, and reports the user's actions through OnItemClickListener. The
 * constructor runs initView, which loads the layout, wires the click, focus and text listeners,
 * and caches the trimmed phone number in mobileNumber. The text watchers and focus listeners keep
 * that cache and the delete and eye icons in step with what is typed. Tapping the code field
 * checks the phone and calls onGetCode; the caller then uses onClickCode to start a 60 second
 * countdown, which TimeCountDown shows in code_time and finishTimer resets. The yes button checks
 * all four fields before handing them to OnOkItemClick.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.oa.R;
import com.evvalio.oa.utils.ToastUtil;

public class ModifyPwdDialog {
    private Context context;
    private AlertDialog dlg;
    private Window window;
    private TextView button_yes;// 确定按钮
    private TextView button_no;
    private EditText et_phone;
    private EditText et_code;
    private EditText et_password;
    private EditText et_password_confirm;
    private ImageView iv_phone_del;
    private ImageView iv_password_hide;
    private ImageView iv_password_del;

    private ImageView iv_password_hide_confirm;
    private ImageView iv_password_del_confirm;

    private TextView code_time;
    /**
     * Trimmed copy of the phone field, refreshed by the view-state methods; the 11-character
     * checks read this cache rather than the live text.
     */
    private String mobileNumber;
    private String password;
    private String passwordConfirm;

    private OnItemClickListener listener;

    /**
     * Non-null only while a countdown is running; finishTimer clears it.
     */
    private TimeCountDown timeCountDown;
    /**
     * True while the password is shown as plain text; it starts false, so the first tap on the eye
     * icon switches the field to visible.
     */
    private boolean isShowPassword = false;
    private boolean isShowPasswordConfirm = false;


    public ModifyPwdDialog(Context context) {
        this.context = context;
        initView();
    }

    public boolean isShow(){
        return dlg.isShowing();
    }
    public void initView() {
        // The dialog is created and shown before its content is set, so constructing this class is
        // enough to put it on screen.
        dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // The back key cancels the dialog, but touching outside it does not.
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_modify_pwd);
        button_yes = window.findViewById(R.id.send_news_yes_three);
        button_no = window.findViewById(R.id.send_news_no_three);

        et_phone = window.findViewById(R.id.et_phone);
        et_code = window.findViewById(R.id.et_code);
        et_password = window.findViewById(R.id.et_password);
        et_password_confirm = window.findViewById(R.id.et_password_confirm);
        iv_phone_del = window.findViewById(R.id.iv_phone_del);
        iv_password_del_confirm = window.findViewById(R.id.iv_password_del_confirm);
        iv_password_hide_confirm = window.findViewById(R.id.iv_password_hide_confirm);
        iv_password_del = window.findViewById(R.id.iv_password_del);
        iv_password_hide = window.findViewById(R.id.iv_password_hide);
        code_time = window.findViewById(R.id.code_time);

        // AlertDialog blocks the soft keyboard when its own content has no text field at creation;
        // clearing this flag lets the EditTexts in the custom layout bring the keyboard up.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭Dialog
                hide();
                // Cancel closes the dialog first, then notifies the listener only if one is set.
                if (listener != null) {
                    listener.OnCancelItemClick();
                }
            }
        });

        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is checked on the live field text, but the length rule uses the cached
                // trimmed mobileNumber, so an 11-digit number typed with a trailing space still
                // counts as 11 characters.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastUtil.getInstance(context, "请输入手机号").show();
                    return;
                } else if (mobileNumber.length() != 11) {
                    ToastUtil.getInstance(context, "请输入正确的手机号").show();
                    return;
                }

                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    ToastUtil.getInstance(context, "请输入验证码").show();
                    return;
                }
                if (TextUtils.isEmpty(et_password.getText().toString())) {
                    ToastUtil.getInstance(context, "请输入密码").show();
                    return;
                }
                if (TextUtils.isEmpty(et_password_confirm.getText().toString())) {
                    ToastUtil.getInstance(context, "请输入确认密码").show();
                    return;
                }
                // Only exact equality is checked, and the two passwords are compared untrimmed;
                // the raw texts, not the trimmed caches, are what reach OnOkItemClick.
                if (!et_password.getText().toString().equals(et_password_confirm.getText().toString())) {
                    ToastUtil.getInstance(context, "两次密码不一致").show();
                    return;
                }
                // 点击确定按钮
                listener.OnOkItemClick(et_password.getText().toString(), et_password_confirm.getText().toString(), et_phone.getText().toString(), et_code.getText().toString());
            }
        });

        // The watchers are field initializers, which run before the constructor body calls
        // initView, so they are already non-null here.
        et_phone.addTextChangedListener(watcherPhone);
        et_password.addTextChangedListener(watcherPassword);
        et_password_confirm.addTextChangedListener(watcherPasswordConfirm);
        // Seeds the caches from whatever text the layout already holds, because the watchers only
        // fire on later edits; without this, mobileNumber stays null until the first edit or focus
        // change.
        mobileNumber = et_phone.getText().toString().trim();
        password = et_password.getText().toString().trim();

        getFocusListener();

        // Tapping the code field requests a code instead of editing it; it applies the same phone
        // checks as the yes button and passes the trimmed number. The countdown is not started
        // here.
        et_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(et_phone.getText())){
                    ToastUtil.getInstance(context, "请输入手机号").show();
                    return;
                }else if (mobileNumber.length() != 11) {
                    ToastUtil.getInstance(context, "请输入正确的手机号").show();
                    return;
                }
                if (listener != null) {
                    listener.onGetCode(mobileNumber);
                }
            }
        });

        iv_phone_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires watcherPhone, which empties the cache and hides this
                // icon again.
                et_phone.setText(null);
            }
        });

        iv_password_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_password.setText(null);
            }
        });

        iv_password_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowPassword(isShowPassword);
            }
        });
        iv_password_hide_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowPasswordConfirm(isShowPasswordConfirm);
            }
        });
        iv_password_del_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_password_confirm.setText(null);
            }
        });
    }

    /**
     * Shows code_time disabled and starts a 60 s countdown that ticks once per second; onTick
     * updates the label and finishTimer re-enables it at the end.
     */
    public void onClickCode(){
        // 显示倒计时
        code_time.setVisibility(View.VISIBLE);
        code_time.setEnabled(false);
        // 开启计时器
        timeCountDown = new TimeCountDown(60 * 1000, 1000);
        timeCountDown.start();
    }


    /**
     * Toggles visibility from the current state: true switches to a masked password with the
     * ic_hide icon, false to visible text with ic_look, and the flag is flipped to match.
     */
    private void isShowPassword(boolean mIsShowPassword) {
        // Focusing first runs the focus listener, which hides the other fields' delete icons.
        et_password.requestFocus();
        if (mIsShowPassword) {
            isShowPassword = false;
            iv_password_hide.setImageResource(R.mipmap.ic_hide);
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            isShowPassword = true;
            iv_password_hide.setImageResource(R.mipmap.ic_look);
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Puts the cursor back at the end of the text after the input type change.
        et_password.setSelection(et_password.getText().toString().length());
    }

    /**
     * Same toggle as isShowPassword, applied to the confirmation field with its own flag and icon.
     */
    private void isShowPasswordConfirm(boolean mIsShowPassword) {
        et_password_confirm.requestFocus();
        if (mIsShowPassword) {
            isShowPasswordConfirm = false;
            iv_password_hide_confirm.setImageResource(R.mipmap.ic_hide);
            et_password_confirm.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            isShowPasswordConfirm = true;
            iv_password_hide_confirm.setImageResource(R.mipmap.ic_look);
            et_password_confirm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        et_password_confirm.setSelection(et_password_confirm.getText().toString().length());
    }

    /**
     * 控制控件可见性
     */
    private void getFocusListener() {
        // When a field gains focus, the delete icons of the other fields are hidden and the
        // focused field's icon state is recomputed; losing focus changes nothing.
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
                    gePasswordtViewState();
                }
            }
        });
    }

    /**
     * Only afterTextChanged does anything; each edit of the phone field refreshes the cache and
     * its delete icon.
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
     * Re-reads phone and password, trimmed, and shows the phone delete icon only when the trimmed
     * number is non-empty; a field holding only spaces trims to an empty string, so the icon is
     * hidden.
     */
    private void gePhonetViewState() {
        mobileNumber = et_phone.getText().toString().trim();
        password = et_password.getText().toString().trim();

        if (mobileNumber.length() > 0) {
            iv_phone_del.setVisibility(View.VISIBLE);
        } else {
            iv_phone_del.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the password eye icon only when the trimmed password is non-empty.
     */
    private void gePasswordtViewState() {
        mobileNumber = et_phone.getText().toString().trim();
        password = et_password.getText().toString().trim();

        if (password.length() > 0) {
            iv_password_hide.setVisibility(View.VISIBLE);
        } else {
            iv_password_hide.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule for the confirmation field, which keeps its own trimmed copy in passwordConfirm.
     */
    private void gePasswordConfirmtViewState() {
        mobileNumber = et_phone.getText().toString().trim();
        passwordConfirm = et_password_confirm.getText().toString().trim();

        if (passwordConfirm.length() > 0) {
            iv_password_hide_confirm.setVisibility(View.VISIBLE);
        } else {
            iv_password_hide_confirm.setVisibility(View.GONE);
        }
    }


    /**
     * The cancel and code handlers check for a null listener, but the yes handler calls it
     * directly, so the listener must be set before the user can confirm.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // 自定义定时器，继承与CountDownTimer，但是他是抽象类，所以必须重写两个它的两个方法
    private class TimeCountDown extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called. 改方法的作用是定时器的时长
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.  改方法的作用是定时器到什么时间了
         *                          会在onTick()回调
         */

        public TimeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * @param millisUntilFinished The amount of time until finished. 从现在开始到定时器完成的时间
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,500 ms left shows as "59s".
            String count = millisUntilFinished / 1000 + "s";
            code_time.setText(count);
        }

        @Override
        public void onFinish() {
            // Resets the label and re-enables code_time through finishTimer.
            finishTimer();
        }
    }

    /**
     * Does nothing when no timer is running; otherwise cancels it, drops the reference, restores
     * the prompt text and re-enables code_time.
     */
    private void finishTimer() {
        if (timeCountDown != null) {
            timeCountDown.cancel();
            timeCountDown = null;
            code_time.setText("获取验证码");
            code_time.setEnabled(true);
        }
    }


    /**
     * 关闭dialog
     */
    public void hide() {
        // Hides and then cancels the dialog; no listener is notified here, since the cancel button
        // does that itself.
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    public void setButton(String sure, String fail) {
        button_yes.setText(sure);
        button_no.setText(fail);
    }

    /**
     * rescolor is applied directly as a colour value, not resolved as a resource id.
     */
    public void setButtonSureColor(int rescolor) {
        button_yes.setTextColor(rescolor);
    }


    /**
     * 定义点击回调接口
     */
    public interface OnItemClickListener {
        /**
         * 确定按钮
         */
        void OnOkItemClick(String password, String passwordConfirm, String phone, String code);

        /**
         * 取消按钮
         */
        void OnCancelItemClick();

        /**
         * 取验证码
         */
        void onGetCode(String phone);
    }
}
