/*
 * Form row for a signature image. Taps on the prompt text or on the edit icon ask the host through
 * onToSign; the host then passes the resulting image URL to setSignUrl, which stores it for
 * getDefaultValue and loads it with GlideDisplay. setDate sets the label, the required marker and
 * the read-only look, and preloads the field's configured default as the shown image.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.GlideDisplay;

import java.lang.reflect.Type;

public class SignView extends LinearLayout {
    private ShowDetailResult.FieldBean bean;
    private TextView tv_sign, tv_required, tv_label;
    private ImageView iv_sign, iv_edit;
    /**
     * Set only by setSignUrl, so the default loaded in setDate is not kept and getDefaultValue
     * returns null until setSignUrl runs.
     */
    private String signUrl;
    private onChefClickCallBack onChefClickCallBack;

    public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SignView(Context context) {
        super(context);
        init(context);
    }

    public String getDefaultValue() {
        return signUrl;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sign, this);
        tv_required = findViewById(R.id.tv_required);
        tv_label = findViewById(R.id.tv_label);
        tv_sign = findViewById(R.id.tv_sign);
        iv_sign = findViewById(R.id.iv_sign);
        iv_edit = findViewById(R.id.iv_edit);
        // Both tap targets call the same method; with no callback set they do nothing.
        tv_sign.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onToSign();
                }
            }
        });
        iv_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onToSign();
                }
            }
        });
    }

    /**
     * Shows the new image in place of the prompt text.
     */
    public void setSignUrl(String url) {
        signUrl = url;
        GlideDisplay.display(getContext(), iv_sign, url, -1);
        tv_sign.setVisibility(GONE);
        iv_sign.setVisibility(VISIBLE);
    }


    public void setDate(ShowDetailResult.FieldBean date, boolean isEdit) {
        bean = date;
        if (bean.get__config__().isRequired()) {
            tv_required.setVisibility(VISIBLE);
        } else {
            tv_required.setVisibility(INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());
        // The dark colour is applied first and replaced by grey only in read-only mode.
        tv_label.setTextColor(Color.parseColor("#262626"));
        // Read-only mode shows the image area even when no default exists and hides both ways into
        // signing.
        if (!isEdit) {
            tv_label.setTextColor(Color.parseColor("#999999"));
            iv_sign.setVisibility(VISIBLE);
            tv_sign.setVisibility(GONE);
            iv_edit.setVisibility(GONE);
        }
        try {
            // The default is read as a JSON string, so a quoted value yields its unquoted contents
            // as the image URL.
            if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) && !"\"\"".equals(bean.get__config__().getDefaultValue())) {
                Type type1 = new TypeToken<String>() {
                }.getType();
                String str = new Gson().fromJson(date.get__config__().getDefaultValue(), type1);
                GlideDisplay.display(getContext(), iv_sign, str, -1);
                iv_sign.setVisibility(View.VISIBLE);
                tv_sign.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // When Gson cannot read the value as a string, the raw default is passed to the image
            // loader instead and the image is still shown.
            e.printStackTrace();
            GlideDisplay.display(getContext(), iv_sign, date.get__config__().getDefaultValue(), -1);
            iv_sign.setVisibility(View.VISIBLE);
            tv_sign.setVisibility(View.GONE);
        }
    }

    public interface onChefClickCallBack {
        void onSelect(String url);

        void onToSign();
    }

    public void setOnChefClickCallBack(onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }
}
