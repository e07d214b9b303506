/*
 * Read-only form row that shows a field's label and its configured default options as comma-joined
 * text. setDate must run first: it stores the option list that getDefaultValue filters by isCheck
 * and writes the text that getData returns. Option type 6 shows codes and falls back to names;
 * other types show names.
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

public class SelectView2 extends LinearLayout {
    /**
     * Set by setDate to the caller's list; getDefaultValue reads the isCheck flags from it.
     */
    public List<SelectOptionBean> list = new ArrayList<>();
    ShowDetailResult.FieldBean bean;
    private TextView tv_date, tv_label;

    public SelectView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SelectView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectView2(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date2, this);
        tv_label = findViewById(R.id.tv_label);
        tv_date = findViewById(R.id.tv_date);
    }


    /**
     * Returns a new list of the checked options in their original order; throws if setDate stored
     * null.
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
        // The hint is always cleared, since this view never takes input.
        tv_date.setHint("");

        try {
            // Empty, [] and "" defaults skip parsing and leave an empty text.
            if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) && !"[]".equals(bean.get__config__().getDefaultValue()) && !"\"\"".equals(bean.get__config__().getDefaultValue())) {
                Type type1 = new TypeToken<List<SelectOptionBean>>() {
                }.getType();
                // The default must be a JSON array of options; a malformed value throws inside the
                // try and is ignored, leaving the label set but the text as it was.
                List<SelectOptionBean> ids = new Gson().fromJson(bean.get__config__().getDefaultValue(), type1);
                String cDate = "";
                if (ids != null && ids.size() > 0) {
                    for (int i = 0; i < ids.size(); i++) {
                        if (i == 0) {
                            // For type 6, [{"code":"P1"},{"name":"B"}] gives "P1,B"; for other
                            // types only names are joined.
                            if (type == 6) {
                                if (!TextUtils.isEmpty(ids.get(i).getCode())) {
                                    cDate = ids.get(i).getCode();
                                } else {
                                    cDate = ids.get(i).getName();
                                }
                            } else {
                                cDate = ids.get(i).getName();
                            }
                        } else {
                            if (type == 6) {
                                if (!TextUtils.isEmpty(ids.get(i).getCode())) {
                                    cDate = cDate + "," + ids.get(i).getCode();
                                } else {
                                    cDate = cDate + "," + ids.get(i).getName();
                                }
                            } else {
                                cDate = cDate + "," + ids.get(i).getName();
                            }

                        }
                    }
                    tv_date.setText(cDate);
                    // The text is disabled only when at least one option was parsed.
                    tv_date.setEnabled(false);
                }
            } else {
                tv_date.setText("");
                tv_date.setHint("");
            }
        } catch (Exception e) {

        }
    }

    public String getData() {
        return tv_date.getText().toString();
    }
}
