/*
 * Labelled date row that shows a field's default value read-only. setDate writes the config label
 * and, only when a non-empty default exists, the value after trying to read it as a JSON string.
 * With no default the value text is not touched: it keeps the layout's text or whatever an earlier
 * setDate wrote, so a hint set by setType can show. setType applies grey 9sp styling and a lighter
 * hint colour, and makes the value and rl_parent visible.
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

public class DateView4 extends LinearLayout {
    private TextView tv_label;
    private TextView tv_date;
    private RelativeLayout rl_parent;
    private ShowDetailResult.FieldBean bean;

    public DateView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DateView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateView4(Context context) {
        super(context);
        init(context);
    }

    public void setType(){
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_date.setTextColor(Color.parseColor("#888888"));
        // The hint gets its own colour because here an empty default leaves the text blank, so the
        // hint is what appears.
        tv_date.setHintTextColor(Color.parseColor("#999999"));
        tv_label.setTextSize(9.0f);
        tv_label.setTypeface(null, Typeface.NORMAL);//设置字体变细（默认）
        tv_label.invalidate();
        tv_date.setTextSize(9.0f);
        tv_date.setVisibility(VISIBLE);
        rl_parent.setVisibility(VISIBLE);
        tv_date.setHint("请选择");
        tv_date.setEnabled(false);
    }

    public String getDefaultValue() {
        return tv_date.getText().toString();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date4, this);
        tv_label = findViewById(R.id.tv_label);
        tv_date = findViewById(R.id.tv_date);
        rl_parent = findViewById(R.id.rl_parent);
    }

    public void setDate(ShowDetailResult.FieldBean date,boolean isEdit) {
        this.bean = date;
        tv_label.setText(date.get__config__().getLabel());
        // The branch runs only for a value that is neither empty nor the two-character JSON empty
        // string; there is no else, so the empty case writes nothing.
        if (!TextUtils.isEmpty(date.get__config__().getDefaultValue()) && !"\"\"".equals(date.get__config__().getDefaultValue())) {
            try {
                Type type = new TypeToken<String>() {
                }.getType();
                String name = new Gson().fromJson(date.get__config__().getDefaultValue(), type);
                tv_date.setText(name);
                tv_date.setEnabled(false);
            } catch (Exception e) {
                // Reached when Gson cannot read the value as a single JSON string; the stored text
                // is shown as is and stays disabled.
                tv_date.setText(date.get__config__().getDefaultValue());
                tv_date.setEnabled(false);
            }
        }
    }

    public String getData() {
        return tv_date.getText().toString();
    }
}
