/*
 * Renders an option field that allows one or several choices, with a name line and a company-name
 * row below it. setDate stores the option list, a type code, the edit flag and whether multiple
 * choices are allowed, then shows the first option decoded from the config's JSON default. In edit
 * mode a tap opens a SelectOptionDialog over the stored list. On confirm the returned list
 * replaces the stored one, the first checked option's name and company name are displayed, and
 * that option goes to the callback. getDefaultValue filters the current list for checked entries.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.dialog.SelectOptionDialog;
import com.evvalio.oa.model.SelectOptionBean;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectProjectView extends LinearLayout {
    private ShowDetailResult.FieldBean bean;
    private TextView tv_required, tv_label, tv_date, tv_company_name;
    private ImageView iv_arrow;
    private RelativeLayout rl_parent;
    /**
     * Holds the selections: replaced by setDate and again by each dialog confirmation, and scanned
     * by getDefaultValue for isCheck.
     */
    private List<SelectOptionBean> list = new ArrayList<>();
    private boolean isEdit;
    /**
     * Passed through to SelectOptionDialog; a value of 7 also forces single choice in setDate.
     */
    private int type;
    private boolean multi;
    /**
     * Row holding tv_company_name; setDate hides it, and it is shown once an option is displayed
     * in edit mode or confirmed in the dialog.
     */
    private LinearLayout ll_root2;
    public onChefClickCallBack onChefClickCallBack;

    public SelectProjectView(Context context) {
        super(context);
        init(context);
    }

    public SelectProjectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectProjectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date, this);
        tv_required = (TextView) findViewById(R.id.tv_required);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_date = (TextView) findViewById(R.id.tv_date);
        iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
        rl_parent = (RelativeLayout) findViewById(R.id.rl_parent);
        tv_company_name = (TextView) findViewById(R.id.tv_company_name);
        ll_root2 = (LinearLayout) findViewById(R.id.ll_root2);
        rl_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only edit mode opens the dialog; isEdit is false until setDate runs.
                if (isEdit) {
                    showDateDialog();
                }
            }
        });

    }

    /**
     * Returns a new list of the entries whose isCheck is set, in list order; it is empty when
     * nothing is checked or setDate has not run.
     */
    public List<SelectOptionBean> getDefaultValue() {
        List<SelectOptionBean> listS = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck) {
                listS.add(list.get(i));
            }
        }
        return listS;
    }

    /**
     * Precondition: setDate must have run, because the title comes from bean's config.
     */
    public void showDateDialog() {

        SelectOptionDialog dialog = new SelectOptionDialog(getContext(), list, multi, type);
        dialog.setTitle(bean.get__config__().getLabel());
        dialog.setOnSelTimeClickListener(new SelectOptionDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(List<SelectOptionBean> list) {
                // Adopts the dialog's list, so later getDefaultValue calls and dialogs see the new
                // checks.
                SelectProjectView.this.list = list;
                String str = "";
                String company_name = "";
                SelectOptionBean option = null;
                // only the first checked option is shown
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck) {
                        option = list.get(i);
                        str = list.get(i).getName();
                        company_name = list.get(i).getCompany_name();
                        break;
                    }
                }
                // With no checked entry the text and company name become empty, the row is still
                // shown, and the callback receives null.
                tv_date.setText(str);
                ll_root2.setVisibility(VISIBLE);
                tv_company_name.setText(company_name);
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onSelect(option);
                }
            }

        });

    }

    /**
     * Binds the field; the list is kept by reference rather than copied.
     */
    public void setDate(ShowDetailResult.FieldBean date, List<SelectOptionBean> mList, int mType, boolean isEdit) {
        this.type = mType;
        this.isEdit = isEdit;
        this.list = mList;
        bean = date;
        multi = bean.isMultiple();
        // Type 7 overrides the field's multiple flag and forces single choice.
        if (mType == 7) {
            multi = false;
        }
        // Reset on every bind; only the edit branch or a dialog confirmation shows it again.
        ll_root2.setVisibility(GONE);

        if (bean.get__config__().isRequired()) {
            tv_required.setVisibility(VISIBLE);
        } else {
            tv_required.setVisibility(INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());
        if (!TextUtils.isEmpty(bean.getPlaceholder())) {
            tv_date.setHint(bean.getPlaceholder());
        }

        SelectOptionBean optionBeans = null;
        if (!isEdit) {
            tv_label.setTextColor(Color.parseColor("#999999"));
            tv_date.setHint("");
            iv_arrow.setVisibility(GONE);
            tv_label.setTypeface(null, Typeface.BOLD);
            try {
                // [] is not excluded here: it parses to an empty list, leaves optionBeans null and
                // blanks the text.
                if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) &&
                        !"\"\"".equals(bean.get__config__().getDefaultValue())
                ) {
                    // A default containing both brackets is read as a JSON array and only its
                    // first element is used; otherwise it must be a single object. For an array of
                    // two objects, only the first object's name is shown.
                    if (bean.get__config__().getDefaultValue().contains("[") && bean.get__config__().getDefaultValue().contains("]")) {

                        Type type = new TypeToken<List<SelectOptionBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<SelectOptionBean> beans = gson.fromJson(bean.get__config__().getDefaultValue(), type);
                        if (beans != null && beans.size() > 0) {
                            optionBeans = beans.get(0);
                        }
                    } else {

                        Type type = new TypeToken<SelectOptionBean>() {
                        }.getType();
                        Gson gson = new Gson();
                        optionBeans = gson.fromJson(bean.get__config__().getDefaultValue(), type);

                    }


                    // Read-only mode shows the name only; the company row stays hidden.
                    if (optionBeans != null) {

                        tv_date.setText(optionBeans.getName());
                        tv_date.setEnabled(false);
                    } else {
                        tv_date.setText("");
                        tv_date.setEnabled(false);
                    }
                } else {

                    // An empty or "" default clears both text and hint, so the read-only field
                    // shows nothing.
                    tv_date.setText("");
                    tv_date.setEnabled(false);
                    iv_arrow.setVisibility(GONE);
                    tv_date.setHint("");
                }
            } catch (Exception e) {

            }
        } else {
            // Edit mode decodes the default the same way and also fills and shows the company row.
            tv_label.setTextColor(Color.parseColor("#262626"));
            try {
                if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) &&
                        !"\"\"".equals(bean.get__config__().getDefaultValue())
                ) {
                    if (bean.get__config__().getDefaultValue().contains("[") && bean.get__config__().getDefaultValue().contains("]")) {

                        Type type = new TypeToken<List<SelectOptionBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<SelectOptionBean> beans = gson.fromJson(bean.get__config__().getDefaultValue(), type);
                        if (beans != null && beans.size() > 0) {
                            optionBeans = beans.get(0);
                        }
                    } else {

                        Type type = new TypeToken<SelectOptionBean>() {
                        }.getType();
                        Gson gson = new Gson();
                        optionBeans = gson.fromJson(bean.get__config__().getDefaultValue(), type);

                    }


                    if (optionBeans != null) {
                        ll_root2.setVisibility(VISIBLE);
                        tv_date.setText(optionBeans.getName());
                        tv_company_name.setText(optionBeans.getCompany_name());
                        tv_date.setEnabled(true);
                    } else {
                        tv_date.setText("");
                        tv_date.setEnabled(true);
                    }
                }
            } catch (Exception e) {

            }
            // Runs after the try, so the arrow is shown in edit mode even when decoding fails or
            // there is no default.
            iv_arrow.setVisibility(VISIBLE);
        }
    }

    public String getData() {
        return tv_date.getText().toString();
    }

    /**
     * Registers the receiver of the option chosen in the dialog; when it is null, confirmations
     * only update the view.
     */
    public void setOnChefClickCallBack(SelectProjectView.onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }

    public interface onChefClickCallBack {
        void onSelect(SelectOptionBean beans);
    }
}
