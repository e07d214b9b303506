/*
 * Shows an editable reimbursement field as a stack of CreateReimbView rows under a label, with a
 * running total. setDate reads the field's config, shows the required marker and label, and
 * rebuilds the rows either from the JSON default value or as one blank row. The add button appends
 * a blank row. Each add, edit or delete collects the shared viewList through getFormValue and
 * getTotalMoney and passes the result to onSelect, so the callback should be set before setDate to
 * receive the initial values. reimbursementTypes is only assigned in setDate, so rows added before
 * it get a null type list.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.model.AddReimbBean;
import com.evvalio.oa.model.ReimbursementType;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.BigDecimalUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReimbursementFormView extends LinearLayout {

    private TextView tv_required;
    private TextView tv_label;
    private TextView tv_total;
    private LinearLayout ll_add;
    private LinearLayout llParent;
    private ShowDetailResult.FieldBean bean;
    private onChefClickCallBack onChefClickCallBack;
    /**
     * Holds the rows in the same order as their children in llParent; every add and delete updates
     * both, so the totals and getFormValue match what is shown.
     */
    private List<CreateReimbView> viewList = new ArrayList<>();
    private List<ReimbursementType> reimbursementTypes;

    public interface onChefClickCallBack {
        void onAddSub();

        /**
         * Receives every row's values and the summed amount as a string after a row is added,
         * edited or deleted, as long as at least one row remains.
         */
        void onSelect(List<AddReimbBean> open, String summary);
    }

    public ReimbursementFormView(Context context) {
        super(context);
        init(context);
    }

    public ReimbursementFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReimbursementFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_reimbursement_form, this);
        tv_required = findViewById(R.id.tv_required);
        tv_label = findViewById(R.id.tv_label);
        ll_add = findViewById(R.id.ll_add);
        llParent = findViewById(R.id.llParent);
        tv_total = findViewById(R.id.tv_total);

        // A tap first appends the row, which already fires onSelect, and only then tells the
        // listener through onAddSub.
        ll_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addSubView(null);
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onAddSub();
                }
            }
        });
    }


    /**
     * A null bean creates a blank row. setData runs before the row joins viewList, so its values
     * are in place when onSelect below reads getFormValue.
     */
    private void addSubView(AddReimbBean addReimbBean) {
        CreateReimbView subView = new CreateReimbView(getContext());
        subView.setOnGoodViewListener(new CreateReimbView.OnGoodViewListener() {
            @Override
            public void onDelIndex(CreateReimbView view) {
                // When the deleted row was the last one, no onSelect follows, so the listener
                // keeps the previous values.
                viewList.remove(view);
                llParent.removeView(view);
                showDel();
                shwoTotalMoney();
                if (viewList.size() > 0) {
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onSelect(getFormValue(), getTotalMoney());
                    }
                }
            }

            @Override
            public void onEdit(CreateReimbView view) {
                if (viewList.size() > 0) {
                    shwoTotalMoney();
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onSelect(getFormValue(), getTotalMoney());
                    }
                }
            }

        });
        subView.setData(addReimbBean, reimbursementTypes);
        viewList.add(subView);
        llParent.addView(subView);
        // The row count just changed, so the delete flag is recomputed for all rows.
        showDel();
        if (viewList.size() > 0) {
            if (onChefClickCallBack != null) {
                onChefClickCallBack.onSelect(getFormValue(), getTotalMoney());
            }
        }
    }

    /**
     * Sums each row's money, starting from "0", through BigDecimalUtils.add with 2 as its last
     * argument. A sum that parses to zero clears the text; any other sum is shown with 元 appended.
     */
    public void shwoTotalMoney() {
        String s = "0";
        for (int i = 0; i < viewList.size(); i++) {
            s = BigDecimalUtils.add(s, viewList.get(i).getSubViewValues().getMoney(), 2);
        }
        if (TextUtils.isEmpty(s) || Double.parseDouble(s) == 0) {
            tv_total.setText("");
        } else {
            tv_total.setText(s + "元");
        }
    }

    /**
     * Computes the same sum as shwoTotalMoney without formatting; with no rows it returns "0".
     */
    public String getTotalMoney() {
        String s = "0";
        for (int i = 0; i < viewList.size(); i++) {
            s = BigDecimalUtils.add(s, viewList.get(i).getSubViewValues().getMoney(), 2);
        }
        return s;
    }

    /**
     * With exactly one row, setHideDel(false) is called on it; with two or more rows,
     * setHideDel(true) is called on every row; an empty list is left untouched.
     */
    private void showDel() {
        if (viewList.size() == 0) {
            return;
        }
        if (viewList.size() == 1) {
            viewList.get(0).setHideDel(false);
        } else {
            for (CreateReimbView view : viewList) {
                view.setHideDel(true);
            }
        }
    }

    public void setDate(ShowDetailResult.FieldBean date, List<ReimbursementType> reimbursementTypes) {
        bean = date;
        this.reimbursementTypes = reimbursementTypes;
        // date and its config are read before the try, so a null field or config throws to the
        // caller.
        if (bean.get__config__().isRequired()) {
            tv_required.setVisibility(View.VISIBLE);
        } else {
            tv_required.setVisibility(View.INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());
        try {
            tv_label.setTextColor(Color.parseColor("#262626"));
            // Clearing first means a repeated setDate call replaces the rows instead of appending
            // to them.
            llParent.removeAllViews();
            viewList.clear();
            // An empty string, an empty JSON array or a JSON empty string all produce one blank
            // row.
            if (TextUtils.isEmpty(bean.get__config__().getDefaultValue())
                    || "[]".equals(bean.get__config__().getDefaultValue())
                    || "\"\"".equals(bean.get__config__().getDefaultValue())) {
                viewList.clear();
                llParent.removeAllViews();
                addSubView(null);
            } else {
                Type type = new TypeToken<List<AddReimbBean>>() {
                }.getType();
                // If parsing throws, the catch below ends the call with no rows, since they were
                // cleared above.
                List<AddReimbBean> beans = new Gson().fromJson(bean.get__config__().getDefaultValue(), type);
                for (int i = 0; i < beans.size(); i++) {
                    addSubView(beans.get(i));
                }
            }
            // addSubView already fired onSelect for each row; this repeats it once with the
            // complete list.
            if (viewList.size() > 0) {
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onSelect(getFormValue(), getTotalMoney());
                }
            }
            shwoTotalMoney();
        } catch (Exception e) {

        }
    }

    public List<AddReimbBean> getFormValue() {
        List<AddReimbBean> list = new ArrayList<>();
        for (int i = 0; i < viewList.size(); i++) {
            list.add(viewList.get(i).getSubViewValues());
        }
        return list;
    }

    public void setOnChefClickCallBack(ReimbursementFormView.onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }
}
