/*
 * Shows one labelled date field for a form and, in edit mode, opens a SelDateDialog3 picker when
 * its row is tapped. setDate stores the isEdit flag, which gates the row's click listener, and the
 * bean, which supplies the dialog title, so setDate must run before any tap. A confirmed pick is
 * reported to the callback and then written into the date text, which getData and getDefaultValue
 * both return.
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
import com.evvalio.oa.dialog.SelDateDialog3;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;

public class DateView extends LinearLayout {


    private TextView tv_required;
    private TextView tv_label;
    private TextView tv_date;
    private ImageView iv_arrow;
    private RelativeLayout rl_parent;

    private ShowDetailResult.FieldBean bean;
    /**
     * Public, and also settable through setOnChefClickCallBack; when null, picks are only shown
     * and not reported.
     */
    public onChefClickCallBack onChefClickCallBack;
    private boolean isEdit;

    public DateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Switches to a compact style: small text, a half-size arrow, a visible row and a hint. The
     * date text is disabled, but taps still reach the picker through rl_parent when isEdit is
     * true.
     */
    public void setType() {
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(8);
        tv_required.setTextSize(8);
        tv_label.setTypeface(null, Typeface.NORMAL);
        tv_label.invalidate();
        tv_date.setTextSize(8);
        tv_date.setVisibility(View.VISIBLE);
        rl_parent.setVisibility(VISIBLE);
        tv_date.setHint("请选择");
        iv_arrow.setScaleX(0.5f);
        iv_arrow.setScaleY(0.5f);
        iv_arrow.setVisibility(View.VISIBLE);
        tv_date.setEnabled(false);

    }

    public String getDefaultValue() {
        return tv_date.getText().toString();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date, this);
        tv_required = findViewById(R.id.tv_required);
        tv_label = findViewById(R.id.tv_label);
        tv_date = findViewById(R.id.tv_date);
        iv_arrow = findViewById(R.id.iv_arrow);
        rl_parent = findViewById(R.id.rl_parent);
        // The row, not the date text, takes the tap; in read-only mode the tap does nothing.
        rl_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEdit) {
                    showDateDialog();
                }
            }
        });
    }

    public void showDateDialog() {
        // Seeds the picker with the current text, an empty end and type 1, and titles it with the
        // field placeholder.
        SelDateDialog3 dialog = new SelDateDialog3(getContext(), tv_date.getText().toString(), "", 1);

        dialog.setTitle(bean.getPlaceholder());

        dialog.setOnSelTimeClickListener(new SelDateDialog3.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String data) {
                // The callback runs before the text changes, so during the callback the new date
                // is available only as its argument while getData still returns the old one.
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onSelect(data);
                }
                tv_date.setText(data);
            }
        });
    }

    public void setDate(ShowDetailResult.FieldBean date, boolean isEdit) {
        this.isEdit = isEdit;
        bean = date;

        if (date.get__config__().isRequired()) {
            tv_required.setVisibility(VISIBLE);
        } else {
            tv_required.setVisibility(INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());
        // The placeholder hint applies only when it is non-empty; read-only mode clears it again
        // below.
        if (!TextUtils.isEmpty(bean.getPlaceholder())) {
            tv_date.setHint(bean.getPlaceholder());
        }

        if (!isEdit) {
            iv_arrow.setVisibility(GONE);
            tv_date.setHint("");
            tv_label.setTypeface(null, Typeface.BOLD);
            tv_label.setTextColor(Color.parseColor("#999999"));
            // In read-only mode, empty text or a quoted empty string counts as no value.
            if (TextUtils.isEmpty(date.get__config__().getDefaultValue()) || "\"\"".equals(date.get__config__().getDefaultValue())) {
                tv_date.setEnabled(false);
                iv_arrow.setVisibility(View.GONE);
                tv_date.setHint("");
                tv_date.setText("");
            } else {
                try {
                    Gson gson = new Gson();
                    // The default is a JSON string; for example, "\"x\"" becomes x. If Gson
                    // throws, the raw config text is shown instead, and the field stays disabled.
                    Type listType = new TypeToken<String>() {
                    }.getType();
                    String time = gson.fromJson(date.get__config__().getDefaultValue(), listType);
                    tv_date.setText(time);
                    tv_date.setEnabled(false);
                    iv_arrow.setVisibility(View.GONE);
                } catch (Exception e) {
                    tv_date.setText(date.get__config__().getDefaultValue());
                    tv_date.setEnabled(false);
                    iv_arrow.setVisibility(View.GONE);
                }
            }
        } else {

            tv_label.setTextColor(Color.parseColor("#262626"));
            // Editable mode fills the field only when a default is present; otherwise the text,
            // enabled state and arrow stay as they were.
            if (!TextUtils.isEmpty(date.get__config__().getDefaultValue()) && !"\"\"".equals(date.get__config__().getDefaultValue())) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<String>() {
                    }.getType();
                    String time = gson.fromJson(date.get__config__().getDefaultValue(), listType);
                    tv_date.setText(time);
                    tv_date.setEnabled(true);
                    iv_arrow.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    tv_date.setText(date.get__config__().getDefaultValue());
                    tv_date.setEnabled(false);
                    iv_arrow.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns the same value as getDefaultValue.
     */
    public String getData() {
        return tv_date.getText().toString();
    }

    public interface onChefClickCallBack {
        void onSelect(String date);
    }

    public void setOnChefClickCallBack(onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }

}
