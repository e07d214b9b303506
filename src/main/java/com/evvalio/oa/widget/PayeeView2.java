/*
 * Shows a payee's name, bank and account number from view_payee2, with no label, required marker
 * or change callback. setDate decodes the field config's default value as a PayeeBean with Gson
 * and copies its three values into the views, which no other code here writes.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.model.PayeeBean;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;

public class PayeeView2 extends LinearLayout {


    private ShowDetailResult.FieldBean bean;
    /**
     * Name and account are plain TextViews here; only the bank field is an EditText.
     */
    private TextView et_name;
    private TextView et_bank_no;
    private EditText et_bank;


    public PayeeView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PayeeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayeeView2(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_payee2, this);
        et_name = findViewById(R.id.et_name);
        et_bank_no = findViewById(R.id.et_bank_no);
        et_bank = findViewById(R.id.et_bank);

    }


    public void setDate(ShowDetailResult.FieldBean date) {
        bean = date;

        try {
            // Empty values, "[]" and an empty JSON string literal are not decoded, and a parse
            // failure or any other exception is swallowed by the catch, leaving the views
            // unchanged.
            if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) && !"[]".equals(bean.get__config__().getDefaultValue()) && !"\"\"".equals(bean.get__config__().getDefaultValue())) {
                Type tToken = new TypeToken<PayeeBean>() {
                }.getType();
                Gson gson = new Gson();
                PayeeBean selectbean = gson.fromJson(bean.get__config__().getDefaultValue(), tToken);
                if (selectbean != null) {
                    et_name.setText(selectbean.getPayeeName());
                    et_bank.setText(selectbean.getBankDepositL());
                    et_bank_no.setText(selectbean.getPayeeAccount());
                }
            }


        } catch (Exception e) {
        }
    }

}
