/*
 * Shows a single-choice form row, inflated from view_date, whose value is one option from the
 * field config. setDate must run first: it stores the field and the edit flag, sets the label and
 * required marker, and decodes a default option from JSON with Gson. In edit mode, a tap on the
 * row builds a RadioDialog from the field's options. Confirming in the dialog stores the chosen
 * option, shows its label and passes it to the callback. getDefaultValue returns the stored option
 * and getData returns the label on screen.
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
import com.evvalio.oa.dialog.RadioDialog;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;

public class RadioView extends LinearLayout {


    private onChefClickCallBack onChefClickCallBack;
    private TextView tv_required;
    private TextView tv_label;
    private RelativeLayout rl_parent;
    private ImageView iv_arrow;
    private TextView tv_date;
    private ShowDetailResult.FieldBean bean;
    /**
     * The chosen option, set either by the decoded default or by the dialog; it is null until one
     * of them sets it.
     */
    private ShowDetailResult.OptionBean selectbean;
    /**
     * Gates the row's click handler; only setDate sets it.
     */
    private boolean isEdit;


    public RadioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public RadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RadioView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Returns the option chosen in the dialog, or else the default parsed in setDate.
     */
    public ShowDetailResult.OptionBean getDefaultValue() {
        return selectbean;
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date, this);
        tv_required = findViewById(R.id.tv_required);
        tv_label = findViewById(R.id.tv_label);
        tv_date = findViewById(R.id.tv_date);
        rl_parent = findViewById(R.id.rl_parent);
        iv_arrow = findViewById(R.id.iv_arrow);


        rl_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read-only rows ignore taps entirely.
                if (isEdit) {
                    showDateDialog();
                }
            }
        });


    }


    public void showDateDialog() {
        // Reads bean, so calling this before setDate throws a NullPointerException.
        RadioDialog dialog = new RadioDialog(getContext(), bean.get__slot__().getOptions());

        dialog.setTitle(bean.get__config__().getLabel());
        dialog.setOnSelTimeClickListener(new RadioDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(ShowDetailResult.OptionBean bean) {
                // This parameter shadows the field bean: it is the chosen option, not the field
                // definition.
                selectbean = bean;
                tv_date.setText(bean.getLabel());
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onSelect(selectbean);
                }
            }
        });
    }


    public void setDate(ShowDetailResult.FieldBean date, boolean isEdit) {
        this.isEdit = isEdit;
        bean = date;
        if (bean.get__config__().isRequired()) {
            tv_required.setVisibility(VISIBLE);
        } else {
            tv_required.setVisibility(INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());
        if (!TextUtils.isEmpty(date.getPlaceholder())) {
            tv_date.setHint(date.getPlaceholder());
        }
        try {
            // Read-only mode gives a grey bold label and hides the arrow, and it clears the hint
            // set just above, so an empty value shows nothing.
            if (!isEdit) {
                tv_label.setTextColor(Color.parseColor("#999999"));
                tv_label.setTypeface(null, Typeface.BOLD);
                iv_arrow.setVisibility(GONE);
                tv_date.setHint("");
                // Uses the same filter as the other views: empty, "[]" and empty JSON string
                // defaults are not decoded.
                if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) && !"[]".equals(bean.get__config__().getDefaultValue()) && !"\"\"".equals(bean.get__config__().getDefaultValue())) {
                    Type tToken = new TypeToken<ShowDetailResult.OptionBean>() {
                    }.getType();
                    Gson gson = new Gson();
                    selectbean = gson.fromJson(bean.get__config__().getDefaultValue(), tToken);
                    tv_date.setText(selectbean.getLabel());
                    tv_date.setEnabled(false);
                    iv_arrow.setVisibility(GONE);
                }
            } else {
                tv_label.setTextColor(Color.parseColor("#262626"));
                // Unlike the read-only branch, this one does not exclude "[]"; Gson cannot map an
                // array onto OptionBean, so it throws and the catch leaves the row without a
                // value.
                if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) && !"\"\"".equals(bean.get__config__().getDefaultValue())) {
                    Type tToken = new TypeToken<ShowDetailResult.OptionBean>() {
                    }.getType();
                    Gson gson = new Gson();
                    selectbean = gson.fromJson(bean.get__config__().getDefaultValue(), tToken);
                    tv_date.setText(selectbean.getLabel());
                    tv_date.setEnabled(true);
                    iv_arrow.setVisibility(VISIBLE);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Returns the label text on screen, not the option; it is empty when nothing was chosen or
     * decoded, since a hint is not part of the text.
     */
    public String getData() {
        return tv_date.getText().toString();
    }

    public interface onChefClickCallBack {
        void onSelect(ShowDetailResult.OptionBean bean);
    }

    public void setOnChefClickCallBack(onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }
}
