/*
 * Shows a form field's label and a multi-line editor holding the field's default value, using the
 * view_textarea3 layout. setDate writes the label and the decoded default, or a fixed placeholder
 * text when there is none; getDefaultValue then returns the editor text as is, including that
 * placeholder. setType turns the editor into a disabled, grey 9sp display with a fixed hint.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;

public class TextareaView3 extends LinearLayout{
    private TextView tv_label;

    private EditText et_input;
    private ShowDetailResult.FieldBean bean;


    public TextareaView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TextareaView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextareaView3(Context context) {
        super(context);
        init(context);
    }
    /**
     * Returns whatever the editor holds, so after setDate with no default this is the fallback
     * text rather than an empty string.
     */
    public String getDefaultValue(){
        return  et_input.getText().toString();
    }
    public void setType(){
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(9);

        et_input.setTextColor(Color.parseColor("#999999"));
        et_input.setTextSize(9);
        // Disabling stops input while the text stays visible, whereas hiding the view would remove
        // it.
        et_input.setEnabled(false);
        et_input.setHint("请输入");
        tv_label.setTypeface(null, Typeface.NORMAL);
        tv_label.invalidate();


    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_textarea3, this);
        tv_label = (TextView) findViewById(R.id.tv_label);
        et_input = (EditText) findViewById(R.id.et_input);


    }


    public void setDate(ShowDetailResult.FieldBean date, boolean isEdit) {
        bean=date;

        tv_label.setText(date.get__config__().getLabel());
        // A quoted value such as "abc" decodes to abc; the two-quote literal is treated as empty,
        // and text that Gson rejects is shown raw.
        if (!TextUtils.isEmpty(date.get__config__().getDefaultValue())&&!"\"\"".equals(date.get__config__().getDefaultValue())) {
            try {
                Type userListType = new TypeToken<String>() {
                }.getType();
                String string = new Gson().fromJson(date.get__config__().getDefaultValue(), userListType);
                et_input.setText(string);
            }catch (Exception e ){
                et_input.setText(date.get__config__().getDefaultValue());
            }
        } else {
            et_input.setText("暂无");
        }

    }
}
