/*
 * Shows a multi-select field's saved choices read-only, using the view_date2 layout. setDate sets
 * the label and turns the JSON default value into comma-joined option labels, and getData returns
 * that text.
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

public class CheckboxView2 extends LinearLayout {

    private TextView tv_label;
    private TextView tv_date;
    /**
     * Package-visible, unlike the other fields; it holds the last field passed to setDate.
     */
    ShowDetailResult.FieldBean bean;

    public CheckboxView2(Context context) {
        super(context);
        init(context);
    }

    public CheckboxView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CheckboxView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date2, this);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_date = (TextView) findViewById(R.id.tv_date);
    }

    public void setDate(ShowDetailResult.FieldBean date) {
        bean = date;
        tv_label.setText(date.get__config__().getLabel());
        // Empty text, "[]" and the JSON empty string all mean no selection and leave the value
        // text as the layout set it.
        if ((!TextUtils.isEmpty(bean.get__config__().getDefaultValue())) && !"[]".equals(bean.get__config__().getDefaultValue())
                && !"\"\"".equals(bean.get__config__().getDefaultValue())) {
            try {
                Type type = new TypeToken<List<ShowDetailResult.OptionBean>>() {
                }.getType();
                // Parses a JSON array of option objects and joins their labels with commas in list
                // order, so A and B give "A,B". A null or empty result leaves the text untouched,
                // and so does any parse exception, which the catch drops.
                List<ShowDetailResult.OptionBean> beans = new Gson().fromJson(date.get__config__().getDefaultValue(), type);
                if (beans != null && beans.size() > 0) {
                    String name = "";
                    for (int i = 0; i < beans.size(); i++) {
                        if (i == 0) {
                            name = beans.get(i).getLabel();
                        } else {
                            name = name + "," + beans.get(i).getLabel();
                        }
                    }
                    tv_date.setText(name);
                    tv_date.setEnabled(false);
                }
            } catch (Exception e) {

            }


        }
    }

    public String getData() {
        return tv_date.getText().toString();
    }
}
