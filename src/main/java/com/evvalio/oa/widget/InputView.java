/*
 * Labelled single-line form input driven by a field description. setDate sets the required marker,
 * label, placeholder, length limit and default value, and picks editable or read-only styling by
 * isEdit. A TextWatcher registered in init checks every text change against the config's regex
 * rules, then passes the trimmed text to the optional onChefClickCallBack. The watcher reads bean,
 * so setDate must run before any text change; setContent, clear and setDate's own setText all fire
 * it.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputView extends LinearLayout {
    private TextView tv_label, tv_required;
    private EditText et_input;
    private ShowDetailResult.FieldBean bean;
    private onChefClickCallBack onChefClickCallBack;

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InputView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_input, this);
        tv_required = findViewById(R.id.tv_required);
        tv_label = findViewById(R.id.tv_label);
        et_input = findViewById(R.id.et_input);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rules are tried in order against the trimmed text, and matches() requires the
                // whole text to fit. The loop stops at the first failing rule, so at most one
                // message is toasted per change. Example: with rules ^\d+$ then ^.{6}$, input 12a
                // fails the first rule; its message is toasted and the second rule is never
                // tested.
                if (bean.get__config__() != null && bean.get__config__().getRegList() != null && bean.get__config__().getRegList().size() != 0) {
                    for (int i = 0; i < bean.get__config__().getRegList().size(); i++) {
                        String pattern = bean.get__config__().getRegList().get(i).getPattern();
                        Matcher matcher = Pattern.compile(pattern).matcher(et_input.getText().toString().trim());
                        if (matcher.matches()) {
                            continue;
                        } else {
                            ToastUtil.getInstance(context, bean.get__config__().getRegList().get(i).getMessage());
                            break;
                        }
                    }
                }
                // The callback runs whether or not validation passed, so listeners also receive
                // text that broke a rule.
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onInput(et_input.getText().toString().trim());
                }
            }
        });
    }

    public String getDefaultValue() {
        return et_input.getText().toString().trim();
    }

    public void setType() {
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(8.0f);
        tv_required.setTextSize(8.0f);
        et_input.setTextColor(Color.parseColor("#999999"));
        et_input.setTextSize(8.0f);
        et_input.setEnabled(false);
        // Uses the bean's placeholder once setDate has run, and a default prompt before that.
        et_input.setHint(bean == null ? "请输入" : bean.getPlaceholder());
        tv_label.setTypeface(null, Typeface.NORMAL);//设置字体变细（默认）
        tv_label.invalidate();
    }

    public void setDate(ShowDetailResult.FieldBean date, boolean isEdit) {
        // bean is assigned before any setText below, because setText fires the watcher, which
        // reads bean.
        this.bean = date;
        // INVISIBLE rather than GONE keeps the marker's space, so the label sits in the same place
        // whether or not the field is required.
        if (date.get__config__().isRequired()) {
            tv_required.setVisibility(VISIBLE);
        } else {
            tv_required.setVisibility(INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());
        if (!TextUtils.isEmpty(bean.getPlaceholder())) {
            et_input.setHint(bean.getPlaceholder());
        }
        // maxlength is a string parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException out of setDate. Example: "20" sets the width to 20 ems and caps
        // input at 20 characters. The LengthFilter replaces any filters already on the field.
        if (bean.getMaxlength() != null) {
            et_input.setMaxEms(Integer.parseInt(bean.getMaxlength()));
            et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(bean.getMaxlength()))});
        }
        // Read-only mode: the hint is cleared, the label is bold grey, and the field is disabled,
        // with a present default shown. Edit mode: the label is darker and the default is
        // prefilled editable.
        if (!isEdit) {
            et_input.setHint("");
            et_input.setEnabled(false);
            tv_label.setTypeface(null, Typeface.BOLD);//设置字体变粗
            tv_label.setTextColor(Color.parseColor("#999999"));
            if (!TextUtils.isEmpty(date.get__config__().getDefaultValue()) && !"\"\"".equals(date.get__config__().getDefaultValue())) {
                try {
                    Type type = new TypeToken<String>() {
                    }.getType();
                    // Gson reads the default as a JSON string, so a stored value "abc" (quotes
                    // included) shows abc; when Gson cannot parse it, the catch shows the raw
                    // text.
                    String name = new Gson().fromJson(date.get__config__().getDefaultValue(), type);
                    et_input.setText(name);
                    et_input.setEnabled(false);
                } catch (Exception e) {
                    et_input.setText(date.get__config__().getDefaultValue());
                    et_input.setEnabled(false);
                }
            }
        } else {
            tv_label.setTextColor(Color.parseColor("#262626"));
            if (!TextUtils.isEmpty(date.get__config__().getDefaultValue()) && !"\"\"".equals(date.get__config__().getDefaultValue())) {
                try {
                    Type type = new TypeToken<String>() {
                    }.getType();
                    // Same unquoting as in read-only mode, but the field is enabled so the
                    // prefilled value can be edited. With no default, the field keeps its current
                    // enabled state.
                    String name = new Gson().fromJson(date.get__config__().getDefaultValue(), type);
                    et_input.setText(name);
                    et_input.setEnabled(true);
                } catch (Exception e) {
                    et_input.setText(date.get__config__().getDefaultValue());
                    et_input.setEnabled(true);
                }
            }
        }
    }

    /**
     * Shows fixed text and locks the field; the text change still fires the watcher, running
     * validation and the callback.
     */
    public void setContent(String content) {
        et_input.setText(content);
        et_input.setEnabled(false);
    }

    /**
     * Null empties the field; the watcher then validates the empty string, which can toast a
     * rule's message.
     */
    public void clear() {
        et_input.setText(null);
    }
    public String getInputText() {
        return et_input.getText().toString().trim();
    }

    public void setOnChefClickCallBack(onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }

    /**
     * Receives the trimmed text after each change, whether it came from typing or from a setText
     * call.
     */
    public interface onChefClickCallBack {
        void onInput(String text);
    }
}
