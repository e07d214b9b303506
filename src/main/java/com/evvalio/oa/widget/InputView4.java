/*
 * Shows a labelled, grey-styled form value decoded from a JSON-encoded default, the same way as
 * InputView3, except that an empty default leaves the input untouched instead of writing a
 * placeholder. setDate is the entry point. getDefaultValue reads back what is shown, setContent
 * overwrites it and disables editing, and clear empties it. setType restyles the text and hint to
 * a 9sp grey and locks the input.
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

public class InputView4 extends LinearLayout {


    private TextView tv_label;
    private EditText et_input;

    public InputView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private ShowDetailResult.FieldBean bean;


    public InputView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public String getDefaultValue() {
        return et_input.getText().toString();
    }

    public InputView4(Context context) {
        super(context);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_input4, this);
        tv_label = (TextView) findViewById(R.id.tv_label);
        et_input = (EditText) findViewById(R.id.et_input);


    }

    public void setType() {

        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(9f);
        et_input.setTextColor(Color.parseColor("#999999"));
        // Unlike InputView3, the hint also gets the grey, so an empty field reads in the same
        // shade as filled text.
        et_input.setHintTextColor(Color.parseColor("#999999"));
        et_input.setTextSize(9f);
        et_input.setEnabled(false);
        et_input.setHint("请输入");
        tv_label.setTypeface(null, 0);// 正常设置
        tv_label.invalidate();

    }

    public void setDate(ShowDetailResult.FieldBean date, boolean isEdit) {
        bean = date;
        tv_label.setText(date.get__config__().getLabel());
        // Only a non-empty default other than the JSON empty string "" is applied; otherwise the
        // text and the enabled state stay as they were.
        if (!TextUtils.isEmpty(date.get__config__().getDefaultValue()) && !"\"\"".equals(date.get__config__().getDefaultValue())) {
            try {
                Type type = new TypeToken<String>() {
                }.getType();
                // For example, the stored value "42" with its quotes decodes to 42, while input
                // Gson cannot read as a string lands in the catch, which shows it verbatim.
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

    /**
     * Empties the field, so getDefaultValue then returns an empty string.
     */
    public void clear() {
        et_input.setText(null);
    }
}
