/*
 * Binds a form field's label and default value to the same view_textarea3 layout that
 * TextareaView3 uses, but handles an empty default and the hint colour differently. setDate writes
 * the label and, when a default exists, its JSON-decoded text; getDefaultValue returns the
 * editor's raw text. setType restyles the label and editor to grey 9sp, disables editing and sets
 * a fixed hint.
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

public class TextareaView4 extends LinearLayout{
    private TextView tv_label;

    private EditText et_input;
    private ShowDetailResult.FieldBean bean;


    public TextareaView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TextareaView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextareaView4(Context context) {
        super(context);
        init(context);
    }
    public String getDefaultValue(){
        return  et_input.getText().toString();
    }
    public void setType(){
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(9);

        et_input.setTextColor(Color.parseColor("#999999"));
        // The hint is greyed as well, so the fixed hint set below matches the grey text.
        et_input.setHintTextColor(Color.parseColor("#999999"));
        et_input.setTextSize(9);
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
        // Decodes a quoted JSON value such as "abc" to abc and falls back to the raw text if Gson
        // throws; an empty or two-quote value writes nothing, so the editor keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(date.get__config__().getDefaultValue())&&!"\"\"".equals(date.get__config__().getDefaultValue())) {
            try {
                Type userListType = new TypeToken<String>() {
                }.getType();
                String string = new Gson().fromJson(date.get__config__().getDefaultValue(), userListType);
                et_input.setText(string);
            }catch (Exception e ){
                et_input.setText(date.get__config__().getDefaultValue());
            }
        }

    }
}
