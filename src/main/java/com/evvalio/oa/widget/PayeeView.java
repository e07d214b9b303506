/*
 * Shows an editable payee form, inflated from view_payee, with a label, a required marker and
 * three fields for name, bank and account number. setDate fills the label and marker from a
 * field's config. When the config's default value holds JSON, setDate decodes it with Gson into a
 * PayeeBean and copies it into the three fields. A text watcher on each field rebuilds a PayeeBean
 * from all three current values on every edit and hands it to the registered callback, so the
 * callback receives a full snapshot rather than only the field that changed.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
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
import com.evvalio.oa.model.PayeeBean;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;

public class PayeeView extends LinearLayout {


    /**
     * Public, and checked for null on each edit; until it is set, edits produce no bean.
     */
    public onChefClickCallBack onChefClickCallBack;
    private TextView tv_required;
    private TextView tv_label;
    private EditText et_name;
    private EditText et_bank_no;
    private EditText et_bank;
    /**
     * Field definition from the last setDate call.
     */
    private ShowDetailResult.FieldBean bean;


    public PayeeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PayeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayeeView(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_payee, this);
        tv_required = findViewById(R.id.tv_required);
        tv_label = findViewById(R.id.tv_label);
        et_name = findViewById(R.id.et_name);
        et_bank_no = findViewById(R.id.et_bank_no);
        et_bank = findViewById(R.id.et_bank);

        // The three watchers are identical: whichever field changes, all three values are read,
        // trimmed and packed into a new bean.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onChefClickCallBack != null) {
                    PayeeBean bean = new PayeeBean();
                    bean.setBankDepositL(et_bank.getText().toString().trim());
                    bean.setPayeeName(et_name.getText().toString().trim());
                    bean.setPayeeAccount(et_bank_no.getText().toString().trim());

                    onChefClickCallBack.onSelect(bean);
                }

            }
        });
        et_bank_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onChefClickCallBack != null) {
                    PayeeBean bean = new PayeeBean();
                    bean.setBankDepositL(et_bank.getText().toString().trim());
                    bean.setPayeeName(et_name.getText().toString().trim());
                    bean.setPayeeAccount(et_bank_no.getText().toString().trim());
                    onChefClickCallBack.onSelect(bean);
                }

            }
        });
        et_bank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onChefClickCallBack != null) {
                    PayeeBean bean = new PayeeBean();
                    bean.setBankDepositL(et_bank.getText().toString().trim());
                    bean.setPayeeName(et_name.getText().toString().trim());
                    bean.setPayeeAccount(et_bank_no.getText().toString().trim());
                    onChefClickCallBack.onSelect(bean);
                }

            }
        });
    }


    public void setDate(ShowDetailResult.FieldBean date) {
        bean = date;
        // INVISIBLE rather than GONE keeps the marker's space, so the label stays in the same
        // position whether or not the field is required.
        if (bean.get__config__().isRequired()) {
            tv_required.setVisibility(VISIBLE);
        } else {
            tv_required.setVisibility(INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());
        try {
            tv_label.setTextColor(Color.parseColor("#262626"));
            // Skips decoding when the default is empty, an empty JSON array "[]" or an empty JSON
            // string literal; anything else is parsed as a PayeeBean object.
            if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) && !"[]".equals(bean.get__config__().getDefaultValue()) && !"\"\"".equals(bean.get__config__().getDefaultValue())) {
                Type tToken = new TypeToken<PayeeBean>() {
                }.getType();
                Gson gson = new Gson();
                // Malformed JSON makes Gson throw, and the empty catch below leaves the three
                // fields as they were.
                PayeeBean selectbean = gson.fromJson(bean.get__config__().getDefaultValue(), tToken);
                if (selectbean != null) {
                    // Each setText fires that field's watcher, so a callback registered before
                    // setDate receives three beans here, the first two holding partly filled
                    // values.
                    et_name.setText(selectbean.getPayeeName());
                    et_bank.setText(selectbean.getBankDepositL());
                    et_bank_no.setText(selectbean.getPayeeAccount());

                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Receives a newly built PayeeBean after every change in any of the three fields.
     */
    public interface onChefClickCallBack {
        void onSelect(PayeeBean bean);
    }

    /**
     * Replaces any earlier callback; passing null stops the watchers from building beans.
     */
    public void setOnChefClickCallBack(onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }
}
