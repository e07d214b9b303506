/*
 * Shows a form field's label above a multi-line editor prefilled from the field's default value.
 * init inflates the layout and finds the two views; setDate then sets the label and fills the
 * editor, and getDefaultValue returns the editor text untrimmed. setType hides the editor
 * entirely, leaving only a smaller grey label.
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

public class TextareaView2 extends LinearLayout{
    private TextView tv_label;

    private EditText et_input;
    private ShowDetailResult.FieldBean bean;


    public TextareaView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TextareaView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextareaView2(Context context) {
        super(context);
        init(context);
    }
    /**
     * Untrimmed, so the single space written by setDate for an empty default comes back as " ".
     */
    public String getDefaultValue(){
        return  et_input.getText().toString();
    }
    /**
     * Text size is in scaled pixels, so 8 follows the user's font scale setting.
     */
    public void setType(){
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(8);

        et_input.setVisibility(GONE);
        tv_label.setTypeface(null, Typeface.NORMAL);
        tv_label.invalidate();


    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_textarea2, this);
        tv_label = (TextView) findViewById(R.id.tv_label);
        et_input = (EditText) findViewById(R.id.et_input);


    }


    public void setDate(ShowDetailResult.FieldBean date) {
        bean=date;

        tv_label.setText(date.get__config__().getLabel());
        // An empty value and a JSON empty-string literal both count as no default; any other value
        // is decoded as a JSON string, so "abc" with quotes becomes abc, and the raw text is used
        // if decoding throws.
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
            // A single space rather than an empty string is written when there is no default, and
            // getDefaultValue returns it as is.
            et_input.setText(" ");
        }

    }
}
