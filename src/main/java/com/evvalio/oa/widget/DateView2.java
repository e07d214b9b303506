/*
 * Read-only labelled date row: setDate fills the label from the field's config and shows its
 * default value, read as a JSON string when Gson can parse it and shown as raw text otherwise.
 * Every path leaves the date text disabled. getData and getDefaultValue both read back whatever
 * text is on screen, including the placeholder. setType restyles the row into a compact grey form
 * at 8sp.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;

public class DateView2 extends LinearLayout {
    private TextView tv_label;
    private TextView tv_date;

    private ShowDetailResult.FieldBean bean;

    public DateView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DateView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateView2(Context context) {
        super(context);
        init(context);
    }

    /**
     * Only restyles and sets a hint; the displayed text is untouched, so this can run before or
     * after setDate.
     */
    public void setType(){
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(8.0f);
        tv_label.setTypeface(null, Typeface.NORMAL);//设置字体变细（默认）
        tv_label.invalidate();
        tv_date.setTextSize(8.0f);
        tv_date.setVisibility(VISIBLE);
        tv_date.setHint("请选择");
        tv_date.setEnabled(false);
    }

    public String getDefaultValue() {
        return tv_date.getText().toString();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date2, this);
        tv_label = findViewById(R.id.tv_label);
        tv_date = findViewById(R.id.tv_date);
    }

    public void setDate(ShowDetailResult.FieldBean date) {
        this.bean = date;
        tv_label.setText(date.get__config__().getLabel());
        // An empty default, or the two-character JSON empty string, writes "--" as real text as
        // well as hint, so getData returns "--" rather than an empty string in that case.
        if (TextUtils.isEmpty(date.get__config__().getDefaultValue()) || "\"\"".equals(date.get__config__().getDefaultValue())) {
            tv_date.setEnabled(false);
            tv_date.setHint("--");
            tv_date.setText("--");
        } else {
            try {
                Type type = new TypeToken<String>() {
                }.getType();
                // Gson reads the value as a JSON string, so a stored value "abc" (quotes included)
                // displays abc; a value Gson rejects throws, and the catch shows the stored text
                // unchanged.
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
