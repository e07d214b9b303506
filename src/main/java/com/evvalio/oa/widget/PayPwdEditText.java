/*
 * Builds a PIN-style entry: a hidden EditText that actually receives the digits, with a row of
 * TextViews on top of it, one per digit, separated by thin divider Views. The constructors build
 * nothing, so initStyle must run first; it sets the length and creates both the EditText and the
 * row. Most other methods read those views without a null check, and only getPwdText guards
 * against their absence. Each text change goes from the EditText's watcher into initDatas, which
 * copies the characters into the boxes. Once the text reaches the set length, the finish listener
 * receives the trimmed string, and setFocus with showKeyBord brings up the soft keyboard on the
 * hidden field.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PayPwdEditText extends RelativeLayout {
    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept so child views can be built later in initStyle; the two shorter constructors chain
        // here.
        this.context = context;
    }

    public PayPwdEditText(Context context) {
        this(context, null);
    }


    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Context context;
    private TextView[] textViews;
    private EditText editText;
    /**
     * Digit count, defaulting to 6; the length filter, the finish check and the box loops all read
     * it, so it must match the number of boxes created.
     */
    private int pwdlength = 6;
    private LinearLayout linearLayout;
    private OnTextFinishListener onTextFinishListener;//输入完成监听事件


    public void initStyle(int Bgdrawable, //密码框组合背景
                          int pwdlength,//密码的长度
                          float splilinewidth,//EditText之间分割线的宽度
                          int splilinecolor,//分割线的背景色
                          int pwdcolor,//密码的颜色
                          int pwdsize) {
        // Stored before initEdit runs, because initEdit builds its LengthFilter from this field
        // rather than from the argument.
        this.pwdlength = pwdlength;

        // The EditText is added first and the box row second, so in this RelativeLayout the row is
        // drawn over the field.
        initEdit(Bgdrawable);
        initShowInput(Bgdrawable, pwdlength, splilinewidth, splilinecolor, pwdcolor, pwdsize);

    }

    private void initEdit(int bgcolor) {
        editText = new EditText(context);
        editText.setBackgroundResource(bgcolor);
        editText.setCursorVisible(false);
        editText.setTextSize(0);//textsize为0，光标不可见
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps input at pwdlength characters; with a length of 6, a seventh digit is dropped, so
        // the text never grows past the length the finish check compares against.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdlength)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {//文字改变之前
                Editable editable = editText.getText();
                // Moves the cursor to the end of the current text before each change.
                Selection.setSelection(editable, editable.length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Boxes are refreshed on every change, deletions included, before the finish
                // check, so the last digit is already on screen when the listener fires.
                initDatas(s);
                if (s.length() == pwdlength) {
                    //到达指定长度回调
                    if (onTextFinishListener != null)
                        onTextFinishListener.onFinish(s.toString().trim());
                }
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // -1 is RelativeLayout.TRUE, which pins the field to the parent's bottom.
        params.addRule(ALIGN_PARENT_BOTTOM, -1);
        addView(editText, params);
    }

    public void initShowInput(int Bgdrawable,  //密码框组合背景
                              int pwdlength,//密码的长度
                              float splilinewidth,//EditText之间分割线的宽度
                              int splilinecolor,//分割线的背景色
                              int pwdcolor,//密码的颜色
                              int pwdsize) {
        linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundResource(Bgdrawable);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout);
//      初始化textViews
        textViews = new TextView[pwdlength];
        // A zero width with weight 1 makes the boxes split equally the space left over after the
        // fixed-width dividers.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params1.weight = 1;
        params1.gravity = Gravity.CENTER;
        // Dividers get a fixed pixel width converted from dp; for example, 1 dp at density 2.0
        // gives 2 px.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(dip2px(context, splilinewidth), LayoutParams.MATCH_PARENT);
        for (int i = 0; i < textViews.length; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textViews[i] = textView;
            textViews[i].setTextSize(pwdsize);
            textViews[i].setTextColor(context.getResources().getColor(pwdcolor));
            textViews[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            linearLayout.addView(textView, params1);
//            添加分割线View
            if (i < textViews.length - 1) {
                View view = new View(context);
                view.setBackgroundColor(context.getResources().getColor(splilinecolor));
                linearLayout.addView(view, params2);
            }
        }
    }

    /**
     * 隐藏密码
     */
    public void setShowPwd(boolean isShow) {
        // Passing true applies PasswordTransformationMethod, which masks each digit as a dot;
        // passing false applies HideReturnsTransformationMethod, which shows the digits as typed.
        for (int i = 0, length = textViews.length; i < length; i++) {
            if (isShow) {
                //传值改变textView文字的显示方式
                textViews[i].setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                textViews[i].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        }
    }


    public void setInputType(int inputType) {
        for (int i = 0, length = textViews.length; i < length; i++) {
            textViews[i].setInputType(inputType);
        }
    }

    /**
     * 清除密码
     */
    public void clearText() {
        // Clearing the EditText also fires its watcher, which blanks the boxes through initDatas;
        // the loop below then blanks them directly as well.
        editText.setText("");
        for (int i = 0; i < pwdlength; i++) {
            textViews[i].setText("");
        }

    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    /**
     * 初始化数据源
     */
    public void initDatas(Editable s) {
        if (s.length() > 0) {
            // 获取输入长度
            int inputlength = s.length();
            // Boxes at positions below the input length receive characters and the rest are
            // emptied; with length 6 and input "12", boxes 0 and 1 show 1 and 2 while boxes 2 to 5
            // are blank.
            for (int i = 0; i < pwdlength; i++) {
                if (i < inputlength) {
                    // For each filled position this inner loop rewrites every typed character, so
                    // after the outer loop boxes 0 up to the input length minus one mirror the
                    // whole text.
                    for (int j = 0; j < inputlength; j++) {
                        char mchar = s.charAt(j);
                        textViews[j].setText(String.valueOf(mchar));
                    }
                } else {
                    textViews[i].setText("");
                }
            }
        } else {
            for (int i = 0; i < pwdlength; i++) {
                textViews[i].setText("");
            }
        }
    }

    //获取最终输入框密码的值
    public String getPwdText() {
        // Reads from the EditText rather than from the boxes, and returns an empty string when
        // initStyle has not run yet.
        return editText != null ? editText.getText().toString().trim() : "";
    }

    /**
     * dip转像素px
     */
    public static int dip2px(Context context, float dipValues) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 1 dp at density 1.5 is 1.5,
        // plus 0.5 is 2.0, which casts to 2.
        float scale = context.getResources().getDisplayMetrics().density;
//px = dp × (dpi / 160) 可以忽略屏幕密度的差别， 那么就有下面的关系： dp = dpi / 160；
        return (int) (dipValues * scale + 0.5f);
    }

    /**
     * 请求焦点
     */
    public void setFocus() {
        // Focus goes to the hidden EditText so that keyboard input reaches it; the keyboard is
        // then requested for that same view.
        editText.requestFocus();
        editText.setFocusable(true);
        showKeyBord(editText);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * 软键盘的显示
     */
    public void showKeyBord(View view) {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard to stay open until it is explicitly closed.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Receives the trimmed digits once the input length reaches pwdlength.
     */
    public interface OnTextFinishListener {
        void onFinish(String s);
    }
}
