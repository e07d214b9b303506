/*
 * Read-only people field: it shows a label and, from the config's JSON default, the names in a
 * LeaderBean list joined by commas. It has no marker, arrow or click handling; setDate fills it
 * once and getData returns the shown text.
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
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;
import java.util.List;

public class SelectEmpView2 extends LinearLayout {
    private ShowDetailResult.FieldBean bean;
    private TextView tv_label, tv_date;

    public SelectEmpView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SelectEmpView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectEmpView2(Context context) {
        super(context);
        init(context);

    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date2, this);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_date = (TextView) findViewById(R.id.tv_date);
    }

    /**
     * Needs a non-null field and config; the label is set outside the try, so it survives a parse
     * failure.
     */
    public void setDate(ShowDetailResult.FieldBean date) {
        bean = date;
        tv_label.setText(date.get__config__().getLabel());
        try {
            // Skips empty, [] and "" defaults; other values must be a JSON array.
            if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) &&
                    !"[]".equals(bean.get__config__().getDefaultValue()) &&
                    !"\"\"".equals(bean.get__config__().getDefaultValue())
            ) {
                Type type = new TypeToken<List<HomeOrganizationResult.LeaderBean>>() {
                }.getType();
                Gson gson = new Gson();
                List<HomeOrganizationResult.LeaderBean> beans = gson.fromJson(bean.get__config__().getDefaultValue(), type);
                if (beans != null && beans.size() > 0) {
                    String str = "";
                    // The first name starts the string and each later one is prefixed with a
                    // comma, e.g. A, B, C give A,B,C.
                    for (int i = 0; i < beans.size(); i++) {
                        if (i == 0) {
                            str = beans.get(i).getName();
                        } else {
                            str += "," + beans.get(i).getName();
                        }
                    }
                    tv_date.setText(str);
                    tv_date.setEnabled(false);
                }
            }
        } catch (Exception e) {

        }
    }

    public String getData() {
        return tv_date.getText().toString();
    }
}
