/*
 * Labelled on/off row whose state getData reports as the text "1" or "0". setDate only sets the
 * label and the required marker from the form item; the switch position is never set from the
 * item.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evvalio.oa.R;
import com.evvalio.oa.model.FormResult;

public class SwitchView extends LinearLayout {
    private FormResult.DataBean.FormProjectItemResListBean bean;
    private TextView tv_required, tv_label;
    private Switch swt;
    /**
     * Starts at 0 and changes only through the switch listener, so getData returns "0" until the
     * user turns the switch on.
     */
    private int value;
    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwitchView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_switch, this);
        tv_required = findViewById(R.id.tv_required);
        tv_label = findViewById(R.id.tv_label);
        swt = findViewById(R.id.swt);
        // Keeps value in step with the switch: on gives 1, off gives 0.
        swt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    value = 1;
                }else {
                    value = 0;
                }
            }
        });
    }

    public void setDate(FormResult.DataBean.FormProjectItemResListBean date) {
        bean = date;
        if (bean.isRequired()) {
            tv_required.setVisibility(VISIBLE);
        } else {
            tv_required.setVisibility(INVISIBLE);
        }
        tv_label.setText(bean.getLabel());
    }

    /**
     * Turns the int into text, for example 1 becomes "1".
     */
    public String getData(){
        return value+"";
    }
}
