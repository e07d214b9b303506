/*
 * Shows a form field's label beside a read-only value read from the field's config. Every
 * constructor inflates the layout first, so both text views exist before setDate fills them. After
 * that, getData and getDefaultValue both return whatever text the value view holds.
 */
package com.evvalio.oa.widget;

import android.content.Context;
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

public class TimeView2 extends LinearLayout {

    private ShowDetailResult.FieldBean bean;
    private TextView tv_label;
    private TextView tv_date;
    public TimeView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TimeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeView2(Context context) {
        super(context);
        init(context);
    }

    /**
     * Returns the same live text as getData. Before setDate runs, this is whatever the inflated
     * layout put in tv_date.
     */
    public String getDefaultValue() {
        return tv_date.getText().toString();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date2, this);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_date = (TextView) findViewById(R.id.tv_date);
    }


    /**
     * Keeps the bean and sets the label, then fills the value from the config's default. The value
     * view is disabled in every branch, so it can only be read.
     */
    public void setDate(ShowDetailResult.FieldBean dateDTO) {
        this.bean =dateDTO;
        tv_label.setText(bean.get__config__().getLabel());
        // An empty string, the text "[]" and an empty JSON string literal all count as no value,
        // so the view shows nothing and gets no hint.
        if (TextUtils.isEmpty(bean.get__config__().getDefaultValue())||"[]".equals(bean.get__config__().getDefaultValue())||"\"\"".equals(bean.get__config__().getDefaultValue())) {
            tv_date.setText("");
            tv_date.setEnabled(false);
            tv_date.setHint("");
        } else {
            try {
                Type type = new TypeToken<String>() {
                }.getType();
                Gson gson = new Gson();
                // Gson reads the default as a JSON string, so a quoted value such as "abc" with
                // its quotes shows as abc. Input that Gson cannot turn into a String throws, and
                // the catch below then shows the raw stored text.
                String msg = gson.fromJson(bean.get__config__().getDefaultValue(), type);
                tv_date.setText(msg);
                tv_date.setEnabled(false);
            } catch (Exception e) {
                tv_date.setText(bean.get__config__().getDefaultValue());
                tv_date.setEnabled(false);
            }

        }
    }

    public String getData() {
        return tv_date.getText().toString();
    }



}
