/*
 * Labelled input that shows a field's default value read-only. setDate sets the label and width
 * from the bean, then fills in the default value, unquoting it as a JSON string when Gson can and
 * disabling the field. Without a default, the field's text and enabled state are left as they
 * were. setContent also writes text and disables the field; clear empties the text.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;

public class InputView2 extends LinearLayout {
    private TextView tv_label;
    private EditText et_input;

    private ShowDetailResult.FieldBean bean;

    public InputView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public InputView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InputView2(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_input2, this);
        tv_label = findViewById(R.id.tv_label);
        et_input = findViewById(R.id.et_input);
    }

    public String getDefaultValue() {
        return et_input.getText().toString();
    }

    public void setDate(ShowDetailResult.FieldBean date) {
        this.bean = date;
        tv_label.setText(bean.get__config__().getLabel());
        if (!TextUtils.isEmpty(bean.getPlaceholder())) {
            et_input.setHint(bean.getPlaceholder());
        }
        // Only the width in ems comes from maxlength here; no LengthFilter is installed, and a
        // non-numeric value throws NumberFormatException.
        if (bean.getMaxlength() != null) {
            et_input.setMaxEms(Integer.parseInt(bean.getMaxlength()));
        }
        et_input.setHint("");
        if (!TextUtils.isEmpty(date.get__config__().getDefaultValue()) && !"\"\"".equals(date.get__config__().getDefaultValue())) {
            try {
                Type type = new TypeToken<String>() {
                }.getType();
                // A stored value "abc" (quotes included) shows abc; a value Gson rejects lands in
                // the catch and is shown raw, still disabled.
                String name = new Gson().fromJson(date.get__config__().getDefaultValue(), type);
                et_input.setText(name);
                et_input.setEnabled(false);
            } catch (Exception e) {
                et_input.setText(date.get__config__().getDefaultValue());
                et_input.setEnabled(false);
            }
        }
    }

    public void setContent(String content) {
        et_input.setText(content);
        et_input.setEnabled(false);
    }

    public void clear() {
        et_input.setText(null);
    }
}
