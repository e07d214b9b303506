/*
 * Shows a field whose value is a list of people, with a required marker, a label and an arrow,
 * inflated from the same layout as the attendance picker. setDate reads the field config and, when
 * its JSON default decodes to a non-empty LeaderBean list, shows their names joined with commas.
 * The view has no click handling of its own; callers push new text in with setSelectText, and
 * getData reads back whatever text is shown.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;
import java.util.List;

public class SelectEmpView extends LinearLayout {
    private ShowDetailResult.FieldBean bean;
    private TextView tv_required, tv_label, tv_date;
    private ImageView iv_arrow;

    public SelectEmpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    public SelectEmpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectEmpView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date, this);
        tv_required = (TextView) findViewById(R.id.tv_required);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_date = (TextView) findViewById(R.id.tv_date);
        iv_arrow = (ImageView) findViewById(R.id.iv_arrow);

    }

    /**
     * Binds the field in one of two modes; both decode the same JSON and differ only in label
     * styling, arrow visibility and whether the value view is enabled.
     */
    public void setDate(ShowDetailResult.FieldBean date, boolean isEdit) {
        bean = date;
        if (bean.get__config__().isRequired()) {
            tv_required.setVisibility(VISIBLE);
        } else {
            tv_required.setVisibility(INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());
        if (!TextUtils.isEmpty(bean.getPlaceholder())) {
            tv_date.setHint(bean.getPlaceholder());
        }
        // Read-only: grey bold label, no arrow, and the placeholder cleared.
        if (!isEdit) {
            tv_label.setTextColor(Color.parseColor("#999999"));
            iv_arrow.setVisibility(GONE);
            tv_date.setHint("");
            tv_label.setTypeface(null, Typeface.BOLD);
            // Parse errors are swallowed; the label and hint settings above still apply.
            try {
                // The default must be a JSON array of people; an empty string, [] or "" is skipped
                // and the text stays empty.
                if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) &&
                        !"[]".equals(bean.get__config__().getDefaultValue()) &&
                        !"\"\"".equals(bean.get__config__().getDefaultValue())
                ) {
                    Type type = new TypeToken<List<HomeOrganizationResult.LeaderBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<HomeOrganizationResult.LeaderBean> beans = gson.fromJson(bean.get__config__().getDefaultValue(), type);
                    // A null or empty parse result leaves the text untouched.
                    if (beans != null && beans.size() > 0) {
                        String str = "";
                        // Joins names with commas and no spaces: A, B and C become A,B,C.
                        for (int i = 0; i < beans.size(); i++) {
                            if (i == 0) {
                                str = beans.get(i).getName();
                            } else {
                                str += "," + beans.get(i).getName();
                            }
                        }
                        tv_date.setText(str);
                        tv_date.setEnabled(false);
                        iv_arrow.setVisibility(GONE);
                    }
                }
            } catch (Exception e) {

            }
        } else {
            // Edit mode keeps the placeholder and normal typeface; the arrow is only made visible
            // here once a default list has been decoded.
            tv_label.setTextColor(Color.parseColor("#262626"));
            try {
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
                        for (int i = 0; i < beans.size(); i++) {
                            if (i == 0) {
                                str = beans.get(i).getName();
                            } else {
                                str += "," + beans.get(i).getName();
                            }
                        }
                        tv_date.setText(str);
                        tv_date.setEnabled(true);
                        iv_arrow.setVisibility(VISIBLE);
                    }
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * Replaces the displayed value directly and overrides any default shown by setDate; getData
     * then returns this text.
     */
    public void setSelectText(String text){
        tv_date.setText(text);
    }

    public String getData() {
        return tv_date.getText().toString();
    }

}
