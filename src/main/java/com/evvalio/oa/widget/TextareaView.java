/*
 * Renders one form field as a labelled multi-line text entry, shown either as an editable box or
 * as read-only text. init inflates the layout, finds the four child views and installs a watcher
 * that passes each change of the editor's trimmed text to the registered callback. setDate binds a
 * field bean: it shows the required marker, the label and the hint, switches between the editor
 * and the plain content view, and fills both from the bean's default value. setType can then
 * shrink everything into a compact preview style.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class TextareaView extends LinearLayout {
    /**
     * Plain text view used in place of the editor in read-only mode; setDate and setType toggle
     * visibility between it and et_input so only one of the two shows.
     */
    private TextView tv_conent;
    private TextView tv_label;
    private TextView tv_required;

    private EditText et_input;
    /**
     * Field last passed to setDate; it is null until then, and setType checks for that before
     * reading the placeholder.
     */
    private ShowDetailResult.FieldBean bean;


    public TextareaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Receiver of text changes; it may stay null, in which case the watcher in init does nothing.
     */
    public onChefClickCallBack onChefClickCallBack;
    /**
     * Returns the editor's current text with surrounding whitespace trimmed, so input of only
     * spaces yields an empty string; this reflects the user's edits, not the bean's configured
     * default.
     */
    public String getDefaultValue(){
        return  et_input.getText().toString().trim();
    }
    /**
     * Switches to a compact preview look at 8sp with grey text: the editor is hidden and the
     * content view shows the bean's placeholder, or a fixed prompt when setDate was never called.
     */
    public void setType(){
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(8);
        tv_conent.setTextColor(Color.parseColor("#999999"));
        tv_conent.setTextSize(8);
        tv_conent.setTextColor(Color.parseColor("#999999"));
        tv_required.setTextSize(8);
        et_input.setVisibility(GONE);
        tv_conent.setVisibility(VISIBLE);
        tv_conent.setText(bean==null?"请输入":bean.getPlaceholder());
        tv_label.setTypeface(null, Typeface.NORMAL);
        tv_label.invalidate();

    }
    public TextareaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextareaView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_textarea, this);
        tv_required = (TextView) findViewById(R.id.tv_required);
        tv_label = (TextView) findViewById(R.id.tv_label);
        et_input = (EditText) findViewById(R.id.et_input);
        tv_conent = (TextView) findViewById(R.id.tv_conent);

        // Registered once per view, and it also fires on programmatic setText calls such as those
        // in setDate if a callback is already set.
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (onChefClickCallBack!=null){
                    onChefClickCallBack.onInput(et_input.getText().toString().trim());
                }

            }
        });
    }


    /**
     * date and its config must be non-null, since both are dereferenced without checks.
     */
    public void setDate(ShowDetailResult.FieldBean date, boolean isEdit) {
        bean=date;
        if (date.get__config__().isRequired()) {
            tv_required.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so labels line up whether or
            // not the field is required.
            tv_required.setVisibility(INVISIBLE);
        }

        tv_label.setText(bean.get__config__().getLabel());
        // Only a non-empty placeholder replaces the hint; otherwise the hint from the layout
        // stays.
        if (!TextUtils.isEmpty(bean.getPlaceholder())) {
            et_input.setHint(bean.getPlaceholder());
        }

        // Edit mode shows the enabled editor in dark text; read mode hides it behind the content
        // view, greys both label and value and makes the label bold.
        if (isEdit) {
            tv_conent.setVisibility(GONE);
            et_input.setVisibility(VISIBLE);
            et_input.setEnabled(true);
            et_input.setTextColor(Color.parseColor("#262626"));
            tv_label.setTextColor(Color.parseColor("#262626"));
        } else {
            tv_label.setTypeface(null, Typeface.BOLD);
            tv_conent.setVisibility(VISIBLE);
            et_input.setVisibility(GONE);
            et_input.setEnabled(false);
            et_input.setTextColor(Color.parseColor("#999999"));
            tv_label.setTextColor(Color.parseColor("#999999"));

        }

        if (!isEdit) {
            et_input.setEnabled(false);
            et_input.setHint("");
            // The default value is stored as JSON: a quoted value such as "abc" decodes to abc,
            // and the literal two-quote string is treated like an empty value.
            if (!TextUtils.isEmpty(date.get__config__().getDefaultValue())&&!"\"\"".equals(date.get__config__().getDefaultValue())) {
                try {
                    Type userListType = new TypeToken<String>() {}.getType();
                    String string = new Gson().fromJson(date.get__config__().getDefaultValue(), userListType);
                    et_input.setText(string);
                    tv_conent.setText(string);
                } catch (Exception e) {
                    et_input.setText(date.get__config__().getDefaultValue());
                    tv_conent.setText(date.get__config__().getDefaultValue());
                }

            } else {
                et_input.setText("");
                // Read mode with no default shows -- instead of a blank line.
                tv_conent.setText("--");
            }
        }else {
            et_input.setEnabled(true);
            // In edit mode an empty default leaves the editor's current text as it is rather than
            // clearing it.
            if (!TextUtils.isEmpty(date.get__config__().getDefaultValue())&&!"\"\"".equals(date.get__config__().getDefaultValue())) {
                try {
                    Type userListType = new TypeToken<String>() {}.getType();
                    String string = new Gson().fromJson(date.get__config__().getDefaultValue(), userListType);
                    et_input.setText(string);
                    tv_conent.setText(string);
                } catch (Exception e) {
                    et_input.setText(date.get__config__().getDefaultValue());
                    tv_conent.setText(date.get__config__().getDefaultValue());
                }

            }
        }

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public interface onChefClickCallBack{
        void onInput(String str);
    }
    public void setOnChefClickCallBack(TextareaView.onChefClickCallBack onChefClickCallBack1){
        onChefClickCallBack=onChefClickCallBack1;
    }
}
