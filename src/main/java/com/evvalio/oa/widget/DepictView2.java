/*
 * Description block inflated from view_depict2: setDate copies the field's config label into the
 * et_input TextView, and getDefaultValue returns that displayed text.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;

public class DepictView2 extends LinearLayout {
    private TextView et_input;

    private ShowDetailResult.FieldBean bean;

    public DepictView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DepictView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DepictView2(Context context) {
        super(context);
        init(context);
    }

    public String getDefaultValue() {
        return et_input.getText().toString();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_depict2, this);
        et_input = findViewById(R.id.et_input);
    }

    /**
     * Takes no edit flag. The label is the only thing shown and is overwritten on each call, so
     * the last bean passed wins.
     */
    public void setDate(ShowDetailResult.FieldBean date) {
        this.bean = date;
        et_input.setText(date.get__config__().getLabel());
    }
}
