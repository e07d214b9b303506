/*
 * Read-only labelled date row: setDate shows the config label and the default value, JSON-unquoted
 * when possible, in a disabled text view. An empty default is written as the text 暂无 rather than
 * as a hint, so getData and getDefaultValue return that text too. setType switches both label and
 * value to grey 9sp and forces the value and its rl_parent container visible.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;

public class DateView3 extends LinearLayout {
    private TextView tv_label;
    private TextView tv_date;
    private RelativeLayout rl_parent;
    private ShowDetailResult.FieldBean bean;

    public DateView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DateView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateView3(Context context) {
        super(context);
        init(context);
    }

    public void setType(){
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_date.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(9.0f);
        tv_label.setTypeface(null, Typeface.NORMAL);//设置字体变细（默认）
        tv_label.invalidate();
        tv_date.setTextSize(9.0f);
        tv_date.setVisibility(VISIBLE);
        // setType is the only place this class sets rl_parent's visibility, so the container keeps
        // its layout visibility until this runs.
        rl_parent.setVisibility(VISIBLE);
        tv_date.setHint("请选择");
        tv_date.setEnabled(false);
    }

    public String getDefaultValue() {
        return tv_date.getText().toString();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date3, this);
        tv_label = findViewById(R.id.tv_label);
        tv_date = findViewById(R.id.tv_date);
        rl_parent = findViewById(R.id.rl_parent);
    }

    public void setDate(ShowDetailResult.FieldBean date,boolean isEdit) {
        this.bean = date;
        tv_label.setText(date.get__config__().getLabel());
        // The literal two-quote string, a JSON empty string, is treated the same as no value and
        // takes the placeholder branch.
        if (TextUtils.isEmpty(date.get__config__().getDefaultValue()) || "\"\"".equals(date.get__config__().getDefaultValue())) {
            tv_date.setEnabled(false);
            tv_date.setText("暂无");
        } else {
            try {
                Type type = new TypeToken<String>() {
                }.getType();
                // A stored value "abc" (quotes included) shows abc; a value that Gson cannot read
                // as a single JSON string throws, and the catch shows the raw text instead.
                String name = new Gson().fromJson(date.get__config__().getDefaultValue(), type);
                tv_date.setText(name);
                tv_date.setEnabled(false);
            } catch (Exception e) {
                tv_date.setText(date.get__config__().getDefaultValue());
                tv_date.setEnabled(false);
            }
        }
    }

    public String getData() {
        return tv_date.getText().toString();
    }
}
