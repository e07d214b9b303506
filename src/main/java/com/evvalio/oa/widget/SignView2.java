/*
 * Read-only form row that shows a signature image taken from the field's configured default value.
 * setDate sets the label and shows either the image container or an empty placeholder; the URL it
 * stores, or one given later to setSignUrl, is what a tap on the image opens in SeeImageActivity.
 * getDefaultValue returns that same stored URL.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.os.Bundle;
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
import com.evvalio.oa.activity.SeeImageActivity;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SignView2 extends LinearLayout {
    private ShowDetailResult.FieldBean bean;
    private TextView tv_label;
    private ImageView iv_sign;
    /**
     * Set by setDate, by its parse-failure path, or by setSignUrl; the tap handler reads it at
     * click time.
     */
    private String signUrl;
    private RelativeLayout rl_sign;
    private View view_empty;

    public SignView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SignView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SignView2(Context context) {
        super(context);
        init(context);
    }

    public String getDefaultValue() {
        return signUrl;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sign2, this);
        tv_label = findViewById(R.id.tv_label);
        iv_sign = findViewById(R.id.iv_sign);
        view_empty = findViewById(R.id.view_empty);
        rl_sign = findViewById(R.id.rl_sign);
        iv_sign.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a URL is known.
                if (!TextUtils.isEmpty(signUrl)) {
                    Bundle bundle = new Bundle();
                    List<String> list = new ArrayList<>();
                    list.add(signUrl);
                    // The cast holds because the list was created as an ArrayList just above; the
                    // image viewer gets a single-item list opened at position 0.
                    bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                    bundle.putInt("position", 0);
                    bundle.putBoolean("sign_img", true);
                    UIUtils.intentActivity(SeeImageActivity.class, bundle);
                }
            }
        });
    }

    public void setSignUrl(String url) {
        signUrl = url;
        GlideDisplay.display(getContext(), iv_sign, url, -1);
        iv_sign.setVisibility(VISIBLE);
    }


    public void setDate(ShowDetailResult.FieldBean date) {
        bean = date;
        tv_label.setText(bean.get__config__().getLabel());
        try {
            // Empty and "" defaults show the placeholder and hide the image container.
            if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) && !"\"\"".equals(bean.get__config__().getDefaultValue())) {

                Type type1 = new TypeToken<String>() {
                }.getType();
                String str = new Gson().fromJson(date.get__config__().getDefaultValue(), type1);
                // Stored before loading so a tap can open the same URL.
                signUrl = str;
                GlideDisplay.display(getContext(), iv_sign, str, -1);
                view_empty.setVisibility(GONE);
                rl_sign.setVisibility(VISIBLE);
            } else {
                view_empty.setVisibility(VISIBLE);
                rl_sign.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When Gson cannot read the value as a JSON string, the raw default is used as the URL
            // and the container is still shown.
            signUrl = date.get__config__().getDefaultValue();
            GlideDisplay.display(getContext(), iv_sign, date.get__config__().getDefaultValue(), -1);
            view_empty.setVisibility(GONE);
            rl_sign.setVisibility(VISIBLE);
        }
    }
}
