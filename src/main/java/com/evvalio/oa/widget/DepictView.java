/*
 * Static description block: setDate writes the field's config label into the et_input TextView,
 * and getDefaultValue reads that same text back.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;

public class DepictView extends LinearLayout {
    private TextView et_input;

    private ShowDetailResult.FieldBean bean;

    public DepictView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DepictView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DepictView(Context context) {
        super(context);
        init(context);
    }

    public String getDefaultValue() {
        return et_input.getText().toString();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_depict, this);
        et_input = findViewById(R.id.et_input);
    }

    /**
     * The config label is the displayed content; nothing else from the bean is shown. The block
     * looks the same whether isEdit is true or false, and each call overwrites the previous text.
     */
    public void setDate(ShowDetailResult.FieldBean date,boolean isEdit) {
        this.bean = date;
        et_input.setText(date.get__config__().getLabel());
    }
}
