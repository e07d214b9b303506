/*
 * Shows a date range for a form field for display only. setDate sets the label from config, shows
 * the duration with an hours or days suffix when enabled, and fills the two date texts from the
 * JSON default. No picker or click handling is attached, so the texts change only through setDate.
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
import java.util.List;

public class DateRangeView2 extends LinearLayout {


    private TextView tv_date1;
    private TextView tv_date2;
    private TextView tv_label;
    private LinearLayout ll_duration;
    private TextView tv_duration;

    private ShowDetailResult.FieldBean bean;


    /**
     * Joins both texts with a comma, so two empty fields give ",".
     */
    public String getDefaultValue() {
        return tv_date1.getText().toString() + "," + tv_date2.getText().toString();
    }

    public DateRangeView2(Context context) {
        super(context);
        init(context);
    }

    public DateRangeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateRangeView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date_range2, this);
        tv_date1 = findViewById(R.id.tv_date1);
        tv_date2 = findViewById(R.id.tv_date2);
        tv_label = findViewById(R.id.tv_label);
        ll_duration = findViewById(R.id.ll_duration);
        tv_duration = findViewById(R.id.tv_duration);
    }

    public void setDate(ShowDetailResult.FieldBean date) {
        bean = date;

        tv_label.setText(bean.get__config__().getLabel());
        // The suffix is appended without checking the duration for emptiness: duration_type "1"
        // adds hours and any other type adds days.
        if (bean.get__config__().getShow_duration()) {
            ll_duration.setVisibility(VISIBLE);
            if ("1".equals(bean.get__config__().getDuration_type())) {
                tv_duration.setText(bean.get__config__().getDuration() + " 小时");
            } else {
                tv_duration.setText(bean.get__config__().getDuration() + " 天");
            }
        } else {
            ll_duration.setVisibility(GONE);
        }
        try {
            // Empty text, "[]" or a quoted empty string blanks both fields, disables them and
            // clears their hints.
            if (TextUtils.isEmpty(date.get__config__().getDefaultValue()) || "[]".equals(date.get__config__().getDefaultValue()) || "\"\"".equals(date.get__config__().getDefaultValue())) {
                tv_date1.setText("");
                tv_date1.setEnabled(false);
                tv_date1.setHint("");
                tv_date2.setText("");
                tv_date2.setEnabled(false);
                tv_date2.setHint("");
            } else {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                // Expects a JSON array of exactly two strings. Another length returns early, and a
                // parse error is swallowed; in both cases the texts and enabled state stay
                // unchanged.
                List<String> list = gson.fromJson(bean.get__config__().getDefaultValue(), listType);
                if (list == null || list.size() != 2) {
                    return;
                }
                tv_date1.setText(list.get(0));
                tv_date2.setText(list.get(1));
                tv_date1.setEnabled(false);
                tv_date2.setEnabled(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns only the start text.
     */
    public String getData() {
        return tv_date1.getText().toString();
    }

}
