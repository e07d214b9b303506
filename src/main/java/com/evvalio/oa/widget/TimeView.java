/*
 * Shows one labelled date-time value and, when editable, lets the user pick a new one through
 * SelDateWithTimeDialog. setDate stores the bean and the edit flag and fills the text from the
 * config's default value. A tap on the row opens the picker only while isEdit is true. Confirming
 * a pick notifies the callback and then shows the date.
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
import com.evvalio.oa.dialog.SelDateWithTimeDialog;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;

public class TimeView extends LinearLayout {
    private TextView tv_required;
    private TextView tv_label;
    private TextView tv_date;
    private RelativeLayout rl_parent;
    private ImageView iv_arrow;
    private ShowDetailResult.FieldBean bean;
    /**
     * Gate for the row click. Only setDate sets it, so before setDate the row is inert.
     */
    private boolean isEdit;

    public TimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        init(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init(context);
    }

    public TimeView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Same as getData: the displayed text, possibly empty.
     */
    public String getDefaultValue(){
        return tv_date.getText().toString();
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_date, this);
        tv_required = findViewById(R.id.tv_required);
        tv_label = findViewById(R.id.tv_label);
        tv_date = findViewById(R.id.tv_date);
        iv_arrow = findViewById(R.id.iv_arrow);
        rl_parent = findViewById(R.id.rl_parent);
        // The listener sits on the whole row, not just the text, so a tap anywhere on it opens the
        // picker.
        rl_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEdit){
                    showDateAndTimeDialog();
                }

            }
        });
    }

    public void showDateAndTimeDialog(){
        // Seeds the picker with the current text, an empty second value and sel_type 1, and titles
        // it with the placeholder.
        SelDateWithTimeDialog selTimeDialog = new SelDateWithTimeDialog(getContext(), tv_date.getText().toString(), "", 1);
        selTimeDialog.setTitle(bean.getPlaceholder());
        selTimeDialog.setOnSelTimeClickListener(new SelDateWithTimeDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String date) {
                // The callback fires before setText, so during onSelect getData still returns the
                // previous value.
                if (onChefClickCallBack !=null){
                    onChefClickCallBack.onSelect(date);
                }
                tv_date.setText(date);
            }
        });
    }

    /**
     * Sets the required marker, the label and the placeholder hint, then fills the value.
     * Read-only mode greys the label, disables the field and clears that hint again.
     */
    public void setDate(ShowDetailResult.FieldBean date, boolean isEdit){
        bean = date;
        this.isEdit = isEdit;
        if (date.get__config__().isRequired()){
            tv_required.setVisibility(View.VISIBLE);
        }else {
            tv_required.setVisibility(View.INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());


        if (!TextUtils.isEmpty(bean.getPlaceholder())){
            tv_date.setHint(bean.getPlaceholder());
        }
        if (!isEdit){
            tv_label.setTextColor(Color.parseColor("#999999"));
            tv_label.setTypeface(null, Typeface.BOLD);
            tv_date.setEnabled(false);
            tv_date.setHint("");
            iv_arrow.setVisibility(View.GONE);
            // A blank default (empty, "[]" or a JSON empty string) leaves an empty disabled field.
            if (TextUtils.isEmpty(date.get__config__().getDefaultValue()) || "[]".equals(date.get__config__().getDefaultValue()) || "\"\"".equals(date.get__config__().getDefaultValue())){


                tv_date.setText("");
                tv_date.setEnabled(false);
                iv_arrow.setVisibility(View.GONE);
                tv_date.setHint("");
            }else {
                try {
                    Type type = new TypeToken<String>(){}.getType();
                    // The default value is first read as a JSON string, so a quoted value loses
                    // its quotes. If Gson throws, the raw config text is shown unchanged.
                    String str = (String) new Gson().fromJson(date.get__config__().getDefaultValue(), type);
                    tv_date.setText(str);
                    tv_date.setEnabled(false);
                    iv_arrow.setVisibility(View.GONE);
                }catch (Exception e){
                    tv_date.setText(date.get__config__().getDefaultValue());
                    tv_date.setEnabled(false);
                    iv_arrow.setVisibility(View.GONE);
                }
            }
        }else {
            tv_label.setTextColor(Color.parseColor("#262626"));
            // In edit mode a blank default keeps the current text and the placeholder hint.
            if (TextUtils.isEmpty(date.get__config__().getDefaultValue()) || "[]".equals(date.get__config__().getDefaultValue()) || "\"\"".equals(date.get__config__().getDefaultValue())){

            }else {
                try {
                    Type type = new TypeToken<String>(){}.getType();
                    // Parsed the same way as in read-only mode. Either outcome enables the field
                    // and shows the arrow.
                    String str = (String) new Gson().fromJson(date.get__config__().getDefaultValue(), type);
                    tv_date.setText(str);
                    tv_date.setEnabled(true);
                    iv_arrow.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    tv_date.setText(date.get__config__().getDefaultValue());
                    tv_date.setEnabled(true);
                    iv_arrow.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public String getData(){
        return tv_date.getText().toString();
    }

    /**
     * Optional listener for confirmed picks. It may stay null.
     */
    private onChefClickCallBack onChefClickCallBack;

    public void setOnChefClickCallBack(onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }

    public interface onChefClickCallBack {
        void onSelect(String date);
    }
}
