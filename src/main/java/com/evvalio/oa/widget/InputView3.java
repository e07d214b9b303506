/*
 * Shows a labelled, read-only text value for a form field whose default arrives as a JSON-encoded
 * string. setDate fills the label and decodes the config default into the EditText. If decoding
 * fails it shows the raw text instead, and if the default is empty it shows a fixed placeholder.
 * setType restyles the view in a smaller grey form, and getDefaultValue, setContent and clear read
 * or replace the shown text afterwards. Every constructor runs init first, and all other methods
 * use the two views it looks up.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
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

public class InputView3 extends LinearLayout {


    private TextView tv_label;
    private EditText et_input;

    public InputView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private ShowDetailResult.FieldBean bean;


    public InputView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    /**
     * Returns the text now shown, not the config default, and does not trim it, so after an empty
     * default it returns the placeholder written by setDate.
     */
    public String getDefaultValue() {
        return et_input.getText().toString();
    }

    public InputView3(Context context) {
        super(context);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_input3, this);
        tv_label = (TextView) findViewById(R.id.tv_label);
        et_input = (EditText) findViewById(R.id.et_input);


    }

    /**
     * setTextSize(float) works in sp, so both views drop to 9sp; disabling the input stops editing
     * of whatever setDate or setContent put there.
     */
    public void setType() {

        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(9f);
        et_input.setTextColor(Color.parseColor("#999999"));
        et_input.setTextSize(9f);
        et_input.setEnabled(false);
        et_input.setHint("请输入");
        tv_label.setTypeface(null, 0);// 正常设置
        tv_label.invalidate();

    }

    public void setDate(ShowDetailResult.FieldBean date, boolean isEdit) {
        bean = date;
        tv_label.setText(date.get__config__().getLabel());
        // Treats both an empty default and the two-character JSON empty string "" as no value,
        // since decoding "" would only yield an empty string.
        if (TextUtils.isEmpty(date.get__config__().getDefaultValue()) || "\"\"".equals(date.get__config__().getDefaultValue())) {
            et_input.setText("暂无");
        } else {
            try {
                Type type = new TypeToken<String>() {
                }.getType();
                // A stored JSON string literal such as "abc", quotes included, decodes to abc. A
                // value Gson cannot read as a string, such as a JSON object, throws, and the catch
                // shows the raw text instead.
                String s1 = new Gson().fromJson(date.get__config__().getDefaultValue(), type);
                et_input.setText(s1);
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
