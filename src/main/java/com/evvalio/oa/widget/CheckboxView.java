/*
 * A multi-select form row built on the view_date layout. setDate stores a field bean and an edit
 * flag, fills in the label, required marker and hint, and shows any saved selection found in the
 * JSON default value. In edit mode, tapping the value text or the arrow calls showDateDialog,
 * which prepares a CheckBoxDialog over the field's options. On confirm, the checked labels are
 * written back into the row and passed to the registered onChefClickCallBack.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.dialog.CheckBoxDialog;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CheckboxView extends LinearLayout {

    private TextView tv_required;
    private TextView tv_label;
    private TextView tv_date;
    private ImageView iv_arrow;
    private ShowDetailResult.FieldBean bean;
    /**
     * Stays false until setDate runs, so taps do nothing before a bean exists.
     */
    private boolean isEdit;
    /**
     * Holds the options from the field's slot, which go to the dialog; each setDate call replaces
     * it.
     */
    private List<ShowDetailResult.OptionBean> list = new ArrayList<>();

    public CheckboxView(Context context) {
        super(context);
        init(context);
    }

    public CheckboxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CheckboxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date, this);
        tv_required = (TextView) findViewById(R.id.tv_required);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_date = (TextView) findViewById(R.id.tv_date);
        iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
        tv_date.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEdit) {
                    showDateDialog();
                }
            }
        });
        iv_arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEdit) {
                    showDateDialog();
                }
            }
        });
    }

    /**
     * Builds the dialog from the option list, titles it with the field label and registers the
     * confirm handler. It reads bean, so setDate must have run.
     */
    public void showDateDialog() {
        CheckBoxDialog dialog = new CheckBoxDialog(getContext(), list);
        dialog.setTitle(bean.get__config__().getLabel());
        dialog.setOnSelTimeClickListener(new CheckBoxDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(List<ShowDetailResult.OptionBean> ids) {
                List<ShowDetailResult.OptionBean> selList = new ArrayList<>();
                String name = "";
                // Keeps only the checked options, in dialog order, and joins their labels with
                // commas, so checked A and C give "A,C". With nothing checked the text becomes
                // empty and the callback gets an empty list.
                for (int i = 0; i < ids.size(); i++) {
                    if (ids.get(i).isCheck) {
                        selList.add(ids.get(i));
                        if (TextUtils.isEmpty(name)) {
                            name = ids.get(i).getLabel();
                        } else {
                            name = name + "," + ids.get(i).getLabel();
                        }
                    }
                }
                tv_date.setText(name);
                // The callback is optional; without one, only the displayed text changes.
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onSelect(selList);
                }
            }
        });
    }

    public void setDate(ShowDetailResult.FieldBean date, boolean isEdit) {
        bean = date;
        this.isEdit = isEdit;
        list = bean.get__slot__().getOptions();

        // INVISIBLE keeps the marker's space in the layout, where GONE would remove it.
        if (bean.get__config__().isRequired()) {
            tv_required.setVisibility(VISIBLE);
        } else {
            tv_required.setVisibility(INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());
        if (!TextUtils.isEmpty(bean.getPlaceholder())) {
            tv_date.setHint(bean.getPlaceholder());
        }
        String name = "";
        // Read-only mode uses a grey bold label, no arrow and no hint, so a row with no saved
        // value shows blank.
        if (!isEdit) {
            tv_label.setTextColor(Color.parseColor("#999999"));
            tv_label.setTypeface(null, android.graphics.Typeface.BOLD);

            iv_arrow.setVisibility(GONE);
            tv_date.setHint("");
            // Empty text, an empty JSON array and a JSON empty string all count as no saved
            // selection.
            if ((!TextUtils.isEmpty(bean.get__config__().getDefaultValue())) && !"[]".equals(bean.get__config__().getDefaultValue())
                    && !"\"\"".equals(bean.get__config__().getDefaultValue())) {
                try {
                    Type type = new TypeToken<List<ShowDetailResult.OptionBean>>() {
                    }.getType();
                    // The default is a JSON array of option objects whose labels are joined with
                    // commas in order. The catch swallows malformed JSON, which leaves the row
                    // unchanged.
                    List<ShowDetailResult.OptionBean> beans = new Gson().fromJson(bean.get__config__().getDefaultValue(), type);
                    if (beans != null && beans.size() > 0) {
                        for (int i = 0; i < beans.size(); i++) {
                            if (i == 0) {
                                name = beans.get(i).getLabel();
                            } else {
                                name = name + "," + beans.get(i).getLabel();
                            }
                        }
                        tv_date.setText(name);
                        tv_date.setEnabled(false);
                        iv_arrow.setVisibility(GONE);

                    }
                } catch (Exception e) {

                }
            }
        } else {
            // Edit mode parses the same way, but when a saved selection exists the value stays
            // enabled and the arrow is shown.
            tv_label.setTextColor(Color.parseColor("#262626"));
            if ((!TextUtils.isEmpty(bean.get__config__().getDefaultValue())) && !"[]".equals(bean.get__config__().getDefaultValue())
                    && !"\"\"".equals(bean.get__config__().getDefaultValue())) {
                try {
                    Type type = new TypeToken<List<ShowDetailResult.OptionBean>>() {
                    }.getType();
                    List<ShowDetailResult.OptionBean> beans = new Gson().fromJson(bean.get__config__().getDefaultValue(), type);
                    if (beans != null && beans.size() > 0) {
                        for (int i = 0; i < beans.size(); i++) {
                            if (i == 0) {
                                name = beans.get(i).getLabel();
                            } else {
                                name = name + "," + beans.get(i).getLabel();
                            }
                        }
                        tv_date.setText(name);
                        tv_date.setEnabled(true);
                        iv_arrow.setVisibility(VISIBLE);

                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Returns the displayed label text, not option ids or values.
     */
    public String getData() {
        return tv_date.getText().toString();
    }

    /**
     * Optional listener that is told about each confirmed selection.
     */
    private onChefClickCallBack onChefClickCallBack;

    public void setOnChefClickCallBack(CheckboxView.onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }

    public interface onChefClickCallBack {
        void onSelect(List<ShowDetailResult.OptionBean> ids);
    }
}
