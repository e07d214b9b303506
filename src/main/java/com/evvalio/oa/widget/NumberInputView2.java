/*
 * Displays a numeric form field's label and its JSON-encoded default as fixed text in the
 * view_input_number2 layout. setDate decodes a non-empty default with Gson and locks the input
 * once it is filled, and getDefaultValue reads the shown text back untrimmed.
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

/**
 * 单行输入框
 */

public class NumberInputView2 extends LinearLayout {


    private TextView tv_label;
    private EditText et_input;

    public NumberInputView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private ShowDetailResult.FieldBean bean;


    public NumberInputView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public String getDefaultValue() {
        return et_input.getText().toString();
    }

    public NumberInputView2(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_input_number2, this);
        tv_label = (TextView) findViewById(R.id.tv_label);
        et_input = (EditText) findViewById(R.id.et_input);
    }

    /**
     * Unlike NumberInputView, this has no edit mode and no catch. A default Gson cannot read as a
     * string, such as a JSON object, throws to the caller, and an empty default or "" leaves the
     * text and enabled state unchanged.
     */
    public void setDate(ShowDetailResult.FieldBean date) {
        this.bean = date;
        tv_label.setText(bean.get__config__().getLabel());

        if (!TextUtils.isEmpty(date.get__config__().getDefaultValue()) && !"\"\"".equals(date.get__config__().getDefaultValue())) {
            Type type = new TypeToken<String>() {
            }.getType();
            String s1 = new Gson().fromJson(date.get__config__().getDefaultValue(), type);
            et_input.setText(s1);
            et_input.setEnabled(false);
        }
    }
}
