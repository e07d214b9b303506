/*
 * Read-only form row that shows a project choice, taken from the field's configured default value,
 * as a name plus an optional company name. setDate must run first: it stores the option list that
 * getDefaultValue filters and writes the text that getData later returns. The default value is
 * JSON, read either as an array, of which only the first element is used, or as a single object.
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
import com.evvalio.oa.model.SelectOptionBean;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectProjectView2 extends LinearLayout {
    /**
     * Replaced wholesale by setDate with the caller's list, so the view and the caller share the
     * same option objects.
     */
    public List<SelectOptionBean> list = new ArrayList<>();
    ShowDetailResult.FieldBean bean;
    private TextView tv_date, tv_label;
    private LinearLayout ll_root2;
    private TextView tv_company_name;

    public SelectProjectView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SelectProjectView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectProjectView2(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date2, this);
        tv_label = findViewById(R.id.tv_label);
        tv_date = findViewById(R.id.tv_date);
        ll_root2 = findViewById(R.id.ll_root2);
        tv_company_name = findViewById(R.id.tv_company_name);
    }


    /**
     * Builds a new list of the options whose isCheck flag is set, keeping their order; the stored
     * list is not changed. If setDate stored null, the size call throws.
     */
    public List<SelectOptionBean> getDefaultValue() {
        List<SelectOptionBean> list = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i).isCheck) {
                list.add(this.list.get(i));
            }
        }
        return list;
    }

    public void setDate(ShowDetailResult.FieldBean date, List<SelectOptionBean> optionBeans, int type) {
        this.list = optionBeans;
        bean = date;
        tv_label.setText(date.get__config__().getLabel());
        tv_date.setHint("");
        // The company row starts hidden on every call and is shown again only when the parsed
        // option carries a company name.
        ll_root2.setVisibility(GONE);
        try {
            // Skips parsing for an empty value, the literal [] and the literal "" (a JSON empty
            // string), none of which hold an option; the text is then cleared.
            if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) && !"[]".equals(bean.get__config__().getDefaultValue()) && !"\"\"".equals(bean.get__config__().getDefaultValue())) {
                SelectOptionBean bean1 = null;
                // A bracket check picks the shape: [{"name":"A"},{"name":"B"}] is parsed as a list
                // and only A is shown, while {"name":"A"} is parsed as one object.
                if (bean.get__config__().getDefaultValue().contains("[") && bean.get__config__().getDefaultValue().contains("]")) {
                    Type type1 = new TypeToken<List<SelectOptionBean>>() {
                    }.getType();
                    List<SelectOptionBean> ids = new Gson().fromJson(bean.get__config__().getDefaultValue(), type1);
                    if (ids != null && ids.size() > 0) {
                        bean1 = ids.get(0);
                    }
                } else {
                    Type type1 = new TypeToken<SelectOptionBean>() {
                    }.getType();
                    bean1 = new Gson().fromJson(bean.get__config__().getDefaultValue(), type1);
                }
                if (bean1 != null) {
                    if (!TextUtils.isEmpty(bean1.getCompany_name())) {
                        tv_date.setText(bean1.getName());
                        ll_root2.setVisibility(VISIBLE);
                        tv_company_name.setText(bean1.getCompany_name());
                    } else {
                        tv_date.setText(bean1.getName());
                    }
                    // The display is disabled whenever a default was present, whether or not it
                    // produced an option.
                    tv_date.setEnabled(false);
                } else {
                    tv_date.setText("");
                    tv_date.setEnabled(false);
                }
            } else {
                tv_date.setText("");
                tv_date.setHint("");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns the shown name, not an option id or code.
     */
    public String getData() {
        return tv_date.getText().toString();
    }
}
