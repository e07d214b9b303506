/*
 * Binds one numeric form field: a label, a required marker, and an EditText whose length, hint and
 * default come from the field config. setDate must run before any text change by the user or by
 * code, because the text watcher set up in init reads the bean's config on every change. Each
 * change is first reported to onChefClickCallBack.onInput. It is then checked against the config's
 * regex list, and a toast shows for the first pattern that fails.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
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

/**
 * 单行输入框
 */

public class NumberInputView extends LinearLayout {


    private TextView tv_label;
    private EditText et_input;
    private TextView tv_required;
    private ShowDetailResult.FieldBean bean;

    public NumberInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Receives the trimmed text after every edit, including the text set by setDate itself.
     */
    private onChefClickCallBack onChefClickCallBack;

    public NumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    /**
     * Returns the current trimmed text, so leading or trailing spaces never reach the caller;
     * getInputText returns the same.
     */
    public String getDefaultValue() {
        return et_input.getText().toString().trim();
    }

    public NumberInputView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_input_number, this);
        tv_required = (TextView) findViewById(R.id.tv_required);

        tv_label = (TextView) findViewById(R.id.tv_label);
        et_input = (EditText) findViewById(R.id.et_input);

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The callback goes out before validation, so the host also sees text that fails a
                // pattern.
                if (onChefClickCallBack != null) {

                    onChefClickCallBack.onInput(et_input.getText().toString().trim());
                }
                // Patterns are checked in list order, and matches() requires the whole text to
                // match. With patterns A then B, text that fails A toasts A's message and B is
                // never tried. Empty text is checked too, so clearing the field can also toast.
                if (bean.get__config__() != null && bean.get__config__().getRegList() != null && bean.get__config__().getRegList().size()!=0) {
                    for (int i = 0; i < bean.get__config__().getRegList().size(); i++) {
                        // Each pattern is compiled anew on every change, and an invalid pattern
                        // throws PatternSyntaxException out of the watcher.
                        Pattern r = Pattern.compile(bean.get__config__().getRegList().get(i).getPattern());
                        Matcher m = r.matcher(et_input.getText().toString().trim());

                        if (!m.matches()) {
                            ToastUtil.getInstance(getContext(), bean.get__config__().getRegList().get(i).getMessage());
                            return;
                        }

                    }


                }

            }
        });
    }

    public void setDate(ShowDetailResult.FieldBean date, boolean isEdit) {
        this.bean = date;
        if (date.get__config__().isRequired()) {
            tv_required.setVisibility(VISIBLE);
        } else {
            tv_required.setVisibility(INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());

        if (!TextUtils.isEmpty(bean.getPlaceholder())) {
            et_input.setHint(bean.getPlaceholder());
        }
        // maxlength arrives as text and must parse as an int, or parseInt throws. For "10" the
        // width is capped at 10 ems and the filter rejects input past 10 characters; setFilters
        // replaces every filter the EditText had.
        if (bean.getMaxlength() != null) {
            et_input.setMaxEms(Integer.parseInt(bean.getMaxlength()));
            et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(bean.getMaxlength()))});
        }
        // In read-only mode the hint is cleared so an empty field shows nothing, and the input is
        // disabled whether or not a default exists.
        if (!isEdit) {
            tv_label.setTextColor(Color.parseColor("#999999"));

            tv_label.setTypeface(null, 1);//设置字体加粗
            et_input.setHint("");
            if (!TextUtils.isEmpty(date.get__config__().getDefaultValue()) && !"\"\"".equals(date.get__config__().getDefaultValue())) {
                Type type = new TypeToken<String>() {
                }.getType();
                // Nothing catches this: a default that Gson cannot read as a string, such as a
                // JSON object, throws out of setDate. An empty default leaves the text untouched.
                String s1 = new Gson().fromJson(date.get__config__().getDefaultValue(), type);
                et_input.setText(s1);
            }
            et_input.setEnabled(false);

        } else {
            tv_label.setTextColor(Color.parseColor("#262626"));
            // In edit mode the input is enabled only when a default was applied; otherwise its
            // enabled state stays as it was before.
            if (!TextUtils.isEmpty(date.get__config__().getDefaultValue()) && !"\"\"".equals(date.get__config__().getDefaultValue())) {
                Type type = new TypeToken<String>() {
                }.getType();
                String s1 = new Gson().fromJson(date.get__config__().getDefaultValue(), type);
                // setText fires the watcher from init, so the host's onInput sees the default, and
                // a default that fails a pattern toasts at once.
                et_input.setText(s1);
                et_input.setEnabled(true);
            }
        }
    }

    public String getInputText() {
        return et_input.getText().toString().trim();
    }


    public void setOnChefClickCallBack(onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }


    /**
     * Implemented by the host to mirror the field's trimmed value as it changes.
     */
    public interface onChefClickCallBack {
        void onInput(String input);

    }
}
