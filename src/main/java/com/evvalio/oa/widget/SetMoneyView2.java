/*
 * Shows one customer's quote for a group and keeps its bean in step with what the user types.
 * setDate fills the title, a discount area chosen by discount type, the price field edtMoney1 and
 * the computed sell price edtMoney2. It then attaches text watchers that recompute the sell price
 * from the price and a rate, and write price, sell price, rate and reference name back into bean1.
 * setDate must run before a delete is confirmed, because the id sent to OnSelListener comes from
 * bean1. updateDate only toggles visibility and leaves the fields and watchers as they are.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvalio.oa.R;
import com.evvalio.oa.dialog.TwoButtonNotTitleDialog;
import com.evvalio.oa.model.SelGroupResult;
import com.evvalio.oa.utils.BigDecimalUtils;
import com.evvalio.oa.utils.CashierInputFilter;

import java.math.BigDecimal;

public class SetMoneyView2 extends RelativeLayout {

    private TextView tv_title, tv_rate;
    private EditText et_object, et_rate, edtMoney1, edtMoney2;
    private ImageView iv_delete;
    private LinearLayout ll_zkl, ll_parent;
    /**
     * Bean from the last setDate call; the watchers edit it in place, so getBean1 returns the
     * user's current values.
     */
    private SelGroupResult.SubListBean bean1;
    /**
     * Kept so the next setDate can detach these watchers before it refills the fields.
     */
    private TextWatcher moneyWatcher, objectWatcher, rateWatcher;

    private OnSelListener onSelListener;

    public void setOnSelListener(OnSelListener onSelListener) {
        this.onSelListener = onSelListener;
    }

    public SetMoneyView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SetMoneyView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SetMoneyView2(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_set_money2, this);

        tv_title = findViewById(R.id.tv_title);
        iv_delete = findViewById(R.id.iv_delete);
        tv_rate = findViewById(R.id.tv_rate);
        ll_zkl = findViewById(R.id.ll_zkl);
        ll_parent = findViewById(R.id.ll_parent);
        et_object = findViewById(R.id.et_object);
        et_rate = findViewById(R.id.et_rate);
        edtMoney1 = findViewById(R.id.edtMoney1);
        edtMoney2 = findViewById(R.id.edtMoney2);


        // Only edtMoney1 gets this input filter; et_rate and et_object accept input as typed.
        CashierInputFilter filter = new CashierInputFilter();
        filter.setPOINTER_LENGTH(3);
        filter.setMAX_VALUE(1000000);
        InputFilter[] filters = {filter};

        edtMoney1.setFilters(filters);

        // The sell price is calculated, not typed in
        edtMoney2.setFocusable(false);
        edtMoney2.setFocusableInTouchMode(false);


        // Builds a confirmation dialog; on OK it hides the dialog and passes the group id of bean1
        // to the listener.
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(context);
                dialog.setTitle("确认删除该客户报价吗？");
                dialog.setContent("");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog.hide();

                        if (onSelListener != null) {
                            onSelListener.onSelIndex(bean1.getGroup_id());
                        }
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
            }
        });

    }

    public void updateDate(SelGroupResult.SubListBean bean) {
        // The card is shown only when the bean is selected and is_show equals 1; any other
        // combination hides the whole card.
        if (bean.isSel() && bean.getIs_show() == 1) {
            ll_parent.setVisibility(VISIBLE);
        } else {
            ll_parent.setVisibility(GONE);
        }
    }

    /**
     * Old watchers are removed first; otherwise the setText calls below would fire them, and they
     * would write into bean1 using the previous bean's discount type. New watchers are added only
     * after the fields are filled, so loading shows the stored sell price without recomputing it.
     */
    public void setDate(SelGroupResult.SubListBean bean) {
        if (bean.isSel() && bean.getIs_show() == 1) {
            ll_parent.setVisibility(VISIBLE);
        } else {
            ll_parent.setVisibility(GONE);
        }

        edtMoney1.removeTextChangedListener(moneyWatcher);
        et_object.removeTextChangedListener(objectWatcher);
        et_rate.removeTextChangedListener(rateWatcher);

        bean1 = bean;

        tv_title.setText(bean.getGroup_name());
        // Discount type 2 shows the editable reference name and rate fields, type 1 shows a
        // read-only label, and any other value shows the no-discount notice.
        if (bean.getDiscount_type() == 2) {
            ll_zkl.setVisibility(VISIBLE);
            tv_rate.setVisibility(GONE);

            // Empty values clear the fields.
            if (!TextUtils.isEmpty(bean.getRefer_name())) {
                et_object.setText(bean.getRefer_name());
            } else {
                et_object.setText("");
            }
            if (!TextUtils.isEmpty(bean.getRate())) {
                et_rate.setText(bean.getRate());
            } else {
                et_rate.setText("");
            }

        } else if (bean.getDiscount_type() == 1) {
            ll_zkl.setVisibility(GONE);
            tv_rate.setVisibility(VISIBLE);
            tv_rate.setTextColor(Color.parseColor("#FF7D44"));
            if (!TextUtils.isEmpty(bean.getRefer_name())) {

                if (!TextUtils.isEmpty(bean.getRate())) {
                    if (bean.getRate().contains(".")) {
                        // Drop a fractional part made only of zeros
                        if (bean.getRate().endsWith(".0") || bean.getRate().endsWith(".00") || bean.getRate().endsWith(".000") || bean.getRate().endsWith(".0000")) {
                            String rate_ss = bean.getRate().split("\\.")[0];
                            tv_rate.setText(bean.getRefer_name() + "(" + rate_ss + "%)");
                        } else {
                            tv_rate.setText(bean.getRefer_name() + "(" + bean.getRate() + "%)");
                        }
                    } else {
                        tv_rate.setText(bean.getRefer_name() + "(" + bean.getRate() + "%)");
                    }
                } else {
                    // An empty-string rate still shows the name, with empty parentheses: name(%).
                    tv_rate.setText(bean.getRefer_name() + "(" + bean.getRate() + "%)");
                }
            } else {
                // Type 1 with no reference name is treated like an unknown type and shows the same
                // notice.
                ll_zkl.setVisibility(GONE);
                tv_rate.setTextColor(Color.parseColor("#D80202"));
                tv_rate.setText("该客户未设置折扣体系");
            }

        } else {
            ll_zkl.setVisibility(GONE);
            tv_rate.setTextColor(Color.parseColor("#D80202"));
            tv_rate.setText("该客户未设置折扣体系");
        }

        // No watcher is attached while these two fields are filled, so these calls do not change
        // the bean.
        edtMoney1.setText(bean.getPrice());

        edtMoney2.setText(bean.getSell_price());

        // Each call to setDate replaces the previous set of watchers. Each set reads discount type and
        // rate from that call's bean, but writes through the bean1 field.
        edtMoney1.addTextChangedListener(moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Discount type 2 uses the rate typed into et_rate. Here bean is the setDate
                // parameter captured by this watcher, while bean1 is the field.
                if (bean.getDiscount_type() == 2) {

                    // If either the rate or the price is empty, the sell price is cleared and
                    // stored as empty, and the rate is stored as typed, or as an empty string.
                    if (TextUtils.isEmpty(et_rate.getText().toString()) || TextUtils.isEmpty(edtMoney1.getText().toString().trim())) {
                        edtMoney2.setText("");

                        bean1.setPrice(edtMoney1.getText().toString().trim());
                        bean1.setSell_price(edtMoney2.getText().toString().trim());

                        if (!TextUtils.isEmpty(et_rate.getText().toString())) {
                            bean1.setRate(et_rate.getText().toString());
                        } else {
                            bean1.setRate("");
                        }
                    } else {
                        // Passes the rate and "100" to BigDecimalUtils.div, then passes the price,
                        // that result and the bean's point and point_rule to mul3, and uses the
                        // result as the sell price. Setting edtMoney2 here cannot trigger another
                        // watcher, since edtMoney2 has none.
                        String xs = BigDecimalUtils.div(et_rate.getText().toString(), "100");
                        String value = BigDecimalUtils.mul3(edtMoney1.getText().toString().trim(), xs, bean.getPoint(), bean.getPoint_rule());
                        edtMoney2.setText(value);

                        bean1.setRate(et_rate.getText().toString());
                        bean1.setPrice(edtMoney1.getText().toString().trim());
                        bean1.setSell_price(edtMoney2.getText().toString().trim());
                    }


                } else {

                    // Here the rate comes from the bean, not from et_rate. An empty rate or
                    // a zero rate means no discount, so the sell price equals the price.
                    if (!TextUtils.isEmpty(bean.getRate()) && !isZero(bean.getRate()) && !TextUtils.isEmpty(edtMoney1.getText().toString().trim())) {
                        String xs = BigDecimalUtils.div(bean.getRate(), "100");
                        String value = BigDecimalUtils.mul3(edtMoney1.getText().toString().trim(), xs, bean.getPoint(), bean.getPoint_rule());
                        edtMoney2.setText(value);
                    } else {
                        // Copies the price text as typed; the bean then stores both values
                        // trimmed.
                        edtMoney2.setText(edtMoney1.getText().toString());

                    }

                    // Unlike the type 2 branch, the rate is not written back here, because in this
                    // branch it is read from the bean rather than edited.
                    bean1.setPrice(edtMoney1.getText().toString().trim());
                    bean1.setSell_price(edtMoney2.getText().toString().trim());

                }
            }
        });

        et_object.addTextChangedListener(objectWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only discount type 2 has an editable reference name; for other types, edits here
                // do not reach the bean.
                if (bean.getDiscount_type() == 2) {
                    bean1.setRefer_name(et_object.getText().toString());
                }
            }
        });

        et_rate.addTextChangedListener(rateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same computation as the type 2 branch of the price watcher, so a change to
                // either the rate or the price refreshes the sell price and the bean. Other
                // discount types ignore rate edits here.
                if (bean.getDiscount_type() == 2) {

                    if (TextUtils.isEmpty(et_rate.getText().toString()) || TextUtils.isEmpty(edtMoney1.getText().toString().trim())) {
                        edtMoney2.setText("");

                        bean1.setPrice(edtMoney1.getText().toString().trim());
                        bean1.setSell_price(edtMoney2.getText().toString().trim());

                        if (!TextUtils.isEmpty(et_rate.getText().toString())) {
                            bean1.setRate(et_rate.getText().toString());
                        } else {
                            bean1.setRate("");
                        }
                    } else {
                        String xs = BigDecimalUtils.div(et_rate.getText().toString(), "100");
                        String value = BigDecimalUtils.mul3(edtMoney1.getText().toString().trim(), xs, bean.getPoint(), bean.getPoint_rule());
                        edtMoney2.setText(value);

                        bean1.setRate(et_rate.getText().toString());
                        bean1.setPrice(edtMoney1.getText().toString().trim());
                        bean1.setSell_price(edtMoney2.getText().toString().trim());
                    }


                }
            }
        });


    }

    /**
     * Returns the live bean the watchers write into, or null before the first setDate call.
     */
    public SelGroupResult.SubListBean getBean1() {
        return bean1;
    }

    /**
     * Example: "0.00" has signum 0, so this returns true; a non-numeric rate such as "abc" throws,
     * so this returns false, and the price watcher treats it as a real rate and passes it to div.
     */
    private static boolean isZero(String rate) {
        try {
            return new BigDecimal(rate).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Raw, untrimmed text of the price field.
     */
    public String getMoney1() {
        return edtMoney1.getText().toString();
    }

    /**
     * Sell price as last computed or loaded; empty after a type 2 edit that left the rate or the
     * price empty.
     */
    public String getMoney2() {
        return edtMoney2.getText().toString();
    }

    /**
     * Receives the group id of the quote whose deletion was confirmed.
     */
    public interface OnSelListener {
        void onSelIndex(int i);
    }
}
