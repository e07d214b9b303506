/*
 * Shows a read-only option value under a label, inflated from view_date2. setDate sets the label
 * from the field config and decodes the default value with Gson as an option, unless the default
 * is empty, "[]" or an empty JSON string. The decoded option's label is shown in a disabled view,
 * and getData returns that text.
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

public class RadioView2 extends LinearLayout {


    private TextView tv_label;
    private TextView tv_date;
    private ShowDetailResult.FieldBean bean;


    public RadioView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public RadioView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RadioView2(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date2, this);
        tv_label = findViewById(R.id.tv_label);
        tv_date = findViewById(R.id.tv_date);
    }


    public void setDate(ShowDetailResult.FieldBean date) {
        bean = date;
        tv_label.setText(bean.get__config__().getLabel());
        try {
            if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) && !"[]".equals(bean.get__config__().getDefaultValue()) && !"\"\"".equals(bean.get__config__().getDefaultValue())) {
                Type tToken = new TypeToken<ShowDetailResult.OptionBean>() {
                }.getType();
                Gson gson = new Gson();
                // The decoded option is kept only long enough to show its label; unlike RadioView,
                // nothing stores it.
                ShowDetailResult.OptionBean selectbean = gson.fromJson(bean.get__config__().getDefaultValue(), tToken);
                tv_date.setText(selectbean.getLabel());
                tv_date.setEnabled(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns an empty string when no default was shown.
     */
    public String getData() {
        return tv_date.getText().toString();
    }

}
