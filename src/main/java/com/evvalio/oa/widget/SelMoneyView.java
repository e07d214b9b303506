/*
 * Shows one selected customer group's price quote: a title, a discount label or editable discount
 * fields, a price field and a read-only sell price field that is recomputed from the price.
 * setDate binds a SubListBean, applies the visibility rules, fills every field, then swaps in
 * fresh text watchers that write the user's edits back into that same bean. The isFrist flag keeps
 * those watchers quiet while setDate writes text itself. updateDate only reapplies visibility.
 * Confirming the delete dialog reports the bound bean's group id through OnSelListener.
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

public class SelMoneyView extends RelativeLayout {
    private ImageView iv_delete;
    private TextView tv_title,tv_rate;
    private LinearLayout ll_parent,ll_zkl;
    private EditText edtMoney1, edtMoney2,et_object,et_rate;
    /**
     * The bean bound by the most recent setDate; the watchers mutate it in place, getBean1 hands
     * it out, and the delete action reads its group id.
     */
    private SelGroupResult.SubListBean bean1;
    // true while setDate fills the fields, so the text watchers ignore those changes
    public boolean isFrist=true;
    /**
     * Chooses the visibility rule in setDate and updateDate, so it must be set before setDate is
     * called.
     */
    public boolean isEdit;
    private OnSelListener onSelListener;
    /**
     * Kept so each setDate can detach the previous watchers before adding new ones; otherwise
     * rebinding would stack listeners, and old closures would keep writing into the previously
     * bound bean.
     */
    private TextWatcher money1Watcher, objectWatcher, rateWatcher;

    public void setOnSelListener(OnSelListener onSelListener) {
        this.onSelListener = onSelListener;
    }

    public SelMoneyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SelMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelMoneyView(Context context) {
        super(context);
        init(context);
    }
    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
    private void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_set_money2, this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        tv_rate=(TextView)findViewById(R.id.tv_rate);
        ll_zkl=(LinearLayout)findViewById(R.id.ll_zkl);
        ll_parent=(LinearLayout)findViewById(R.id.ll_parent);
        et_object=(EditText)findViewById(R.id.et_object);
        et_rate=(EditText)findViewById(R.id.et_rate);
        edtMoney1 = (EditText) findViewById(R.id.edtMoney1);
        edtMoney2 = (EditText) findViewById(R.id.edtMoney2);
        // Only the price field gets this input filter; the sell price is never typed.
        CashierInputFilter filter = new CashierInputFilter();
        filter.setPOINTER_LENGTH(3);
        filter.setMAX_VALUE(1000000);
        InputFilter[] filters = {filter};
        edtMoney1.setFilters(filters);
        // The sell price cannot take focus, so only the watchers change it, and because it has no
        // watcher of its own, their setText calls on it cannot loop back.
        edtMoney2.setFocusable(false);
        edtMoney2.setFocusableInTouchMode(false);
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final TwoButtonNotTitleDialog dialog=new TwoButtonNotTitleDialog(context);
                dialog.setTitle("确认删除该客户报价吗？");
                dialog.setContent("");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog.hide();
                        if (onSelListener!=null){
                            // Relies on setDate having bound bean1 first; the listener receives
                            // the group id, not a position in a list.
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

    /**
     * Reapplies only the visibility rule, without touching the texts or watchers. In edit mode it
     * hides the block only when is_show is 0, so other is_show values stay visible here, whereas
     * setDate shows them only when is_show is 1.
     */
    public void updateDate(SelGroupResult.SubListBean subListBean) {
        if (subListBean.isSel()){
            ll_parent.setVisibility(VISIBLE);
            if (isEdit&&subListBean.getIs_show()==0){
                ll_parent.setVisibility(GONE);
            }
        }else {
            ll_parent.setVisibility(GONE);
        }
    }

    public void setDate(final SelGroupResult.SubListBean bean) {
        // Raised before any setText below, because the watchers from the previous binding are
        // still attached until they are removed further down, and they would otherwise react to
        // these programmatic changes.
        isFrist=true;
        // Outside edit mode only sel decides visibility. In edit mode the bean must also have
        // is_show equal to 1, so a selected bean with is_show 0 stays hidden.
        if (!isEdit){
            if (bean.isSel()){
                ll_parent.setVisibility(VISIBLE);
            }else{
                ll_parent.setVisibility(GONE);
            }
        }else {
            if (bean.isSel()&&bean.getIs_show()==1){
                ll_parent.setVisibility(VISIBLE);
            }else{
                ll_parent.setVisibility(GONE);
            }
        }
        this.bean1=bean;
        // Falls back to the group name when the bean has no name of its own.
        if (TextUtils.isEmpty(bean.getName())){
            tv_title.setText(bean.getGroup_name());
        }else{
            tv_title.setText(bean.getName());
        }
        // Discount type 2 shows the editable object and rate fields and hides the read-only label,
        // so the user supplies the rate.
        if (bean.getDiscount_type()==2){
            ll_zkl.setVisibility(VISIBLE);
            tv_rate.setVisibility(GONE);
            if (!TextUtils.isEmpty(bean.getObject())){
                et_object.setText(bean.getObject());
            }else{
                et_object.setText("");
            }
            if (! TextUtils.isEmpty(bean.getRate())){
                et_rate.setText(bean.getRate());
            }else{
                et_rate.setText("");
            }
            edtMoney1.setText(bean1.getPrice());
            edtMoney2.setText(bean1.getSell_price());
        }else if (bean.getDiscount_type()==1){
            // Discount type 1 takes the rate from the bean and shows it only as a label of the
            // form object(rate%).
            ll_zkl.setVisibility(GONE);
            tv_rate.setVisibility(VISIBLE);
            tv_rate.setTextColor(Color.parseColor("#FF7D44"));
            if (!TextUtils.isEmpty(bean.getObject())){
                if (!TextUtils.isEmpty(bean.getRate())){
                    if (bean.getRate().contains(".")){
                        // A rate whose fraction holds only zeros, up to four of them, is cut at
                        // the dot. For example, object "VIP" with rate "90.000" shows VIP(90%),
                        // while rate "90.5" shows VIP(90.5%) unchanged.
                        if (bean.getRate().endsWith(".0")||bean.getRate().endsWith(".00")||bean.getRate().endsWith(".000")
                                ||bean.getRate().endsWith(".0000")){
                            String []strs=bean.getRate().split("\\.");
                            tv_rate.setText(bean.getObject()+"("+strs[0]+"%)");
                        }else{
                            tv_rate.setText(bean.getObject()+"("+bean.getRate()+"%)");
                        }
                    }else {
                        tv_rate.setText(bean.getObject()+"("+bean.getRate()+"%)");
                    }
                }else {
                    tv_rate.setText(bean.getObject()+"("+bean.getRate()+"%)");
                }
            }else {
                // Without an object the label switches to a warning colour and a fixed message;
                // discount types other than 1 and 2 get the same treatment below.
                ll_zkl.setVisibility(GONE);
                tv_rate.setTextColor(Color.parseColor("#D80202"));
                tv_rate.setText("该客户未设置折扣体系");
            }
        }else{
            ll_zkl.setVisibility(GONE);
            tv_rate.setTextColor(Color.parseColor("#D80202"));
            tv_rate.setText("该客户未设置折扣体系");
        }
        // Runs for every discount type, so the price fields are filled even when no discount
        // system is set.
        edtMoney1.setText(bean.getPrice());
        edtMoney2.setText(bean.getSell_price());
        // Detaches the watcher added by the previous setDate before adding a new one that captures
        // the current bean.
        if (money1Watcher!=null){
            edtMoney1.removeTextChangedListener(money1Watcher);
        }
        edtMoney1.addTextChangedListener(money1Watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ignores the text that setDate writes itself; only user edits made after setDate
                // finishes reach the logic below.
                if (isFrist){
                    return;
                }
                // With type 2 the rate comes from the rate field. For price 200 and rate 80, mul3
                // receives 200, the quotient of 80 and 100, and the bean's point settings, and its
                // result becomes the sell price. The rate, price and sell price are then copied
                // into the bean.
                if (bean.getDiscount_type()==2){
                    if (!TextUtils.isEmpty(et_rate.getText().toString())&&!TextUtils.isEmpty(edtMoney1.getText().toString().trim())){
                        String str2= BigDecimalUtils.mul3(edtMoney1.getText().toString().trim(),
                                BigDecimalUtils.div(et_rate.getText().toString(),"100"),
                                bean.getPoint(),bean.getPoint_rule());
                        edtMoney2.setText(str2);
                        bean1.setRate(et_rate.getText().toString());
                        bean1.setPrice(edtMoney1.getText().toString().trim());
                        bean1.setSell_price(edtMoney2.getText().toString().trim());
                    }else{
                        // When the rate or the price is empty, the sell price is cleared, and the
                        // bean stores the price, an empty sell price and the rate text or an empty
                        // string.
                        edtMoney2.setText("");
                        bean1.setPrice(edtMoney1.getText().toString().trim());
                        bean1.setSell_price(edtMoney2.getText().toString().trim());
                        if (!TextUtils.isEmpty(et_rate.getText().toString())){
                            bean1.setRate(et_rate.getText().toString());
                        }else {
                            bean1.setRate("");
                        }

                    }

                } else {
                    // Every other type uses the bean's stored rate. A rate made only of zeros and
                    // at most one dot, such as "0", "0.00" or ".0", counts as no discount, so the
                    // sell price simply copies the untrimmed price text. The same happens when the
                    // price is empty.
                    if (!TextUtils.isEmpty(bean.getRate())&& !bean.getRate().matches("0*\\.?0*")&&!TextUtils.isEmpty(edtMoney1.getText().toString().trim())){
                        String str2= BigDecimalUtils.mul3(edtMoney1.getText().toString().trim(),
                                BigDecimalUtils.div(bean.getRate(),"100"),
                                bean.getPoint(),bean.getPoint_rule());
                        edtMoney2.setText(str2);
                    }else {
                        edtMoney2.setText(edtMoney1.getText().toString());
                    }

                    // Both prices are written back to the bean after either branch, so getBean1
                    // reflects the latest edit.
                    bean1.setPrice(edtMoney1.getText().toString().trim());
                    bean1.setSell_price(edtMoney2.getText().toString().trim());
                }


            }
        });
        // The object text is written back to the bean only for type 2, where the object field is
        // editable.
        if (objectWatcher!=null){
            et_object.removeTextChangedListener(objectWatcher);
        }
        et_object.addTextChangedListener(objectWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFrist){
                    return;
                }
                if (bean.getDiscount_type()==2){
                    bean1.setObject(et_object.getText().toString());
                }


            }
        });
        // The rate watcher repeats the price watcher's type 2 logic, so editing either the rate or
        // the price recomputes the sell price. Other discount types ignore rate edits because
        // their rate fields are hidden.
        if (rateWatcher!=null){
            et_rate.removeTextChangedListener(rateWatcher);
        }
        et_rate.addTextChangedListener(rateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFrist){
                    return;
                }
                if (bean.getDiscount_type()==2){
                    if (!TextUtils.isEmpty(et_rate.getText().toString())&&!TextUtils.isEmpty(edtMoney1.getText().toString().trim())){
                        String str2= BigDecimalUtils.mul3(edtMoney1.getText().toString().trim(),
                                BigDecimalUtils.div(et_rate.getText().toString(),"100"),
                                bean.getPoint(),bean.getPoint_rule());
                        edtMoney2.setText(str2);
                        bean1.setRate(et_rate.getText().toString());
                        bean1.setPrice(edtMoney1.getText().toString().trim());
                        bean1.setSell_price(edtMoney2.getText().toString().trim());
                    }else{
                        edtMoney2.setText("");
                        bean1.setPrice(edtMoney1.getText().toString().trim());
                        bean1.setSell_price(edtMoney2.getText().toString().trim());
                        if (!TextUtils.isEmpty(et_rate.getText().toString())){
                            bean1.setRate(et_rate.getText().toString());
                        }else {
                            bean1.setRate("");
                        }
                    }

                }


            }
        });

        // Lowered last, after all watchers are in place, so that from here on only user input
        // triggers the recalculation.
        isFrist=false;

    }

    /**
     * Returns the same bean instance that the watchers update, so its price, sell price, rate and
     * object reflect the latest edits.
     */
    public SelGroupResult.SubListBean getBean1() {
        return bean1;
    }
    /**
     * Returns the raw field text, untrimmed and possibly empty, unlike the trimmed values stored
     * in the bean.
     */
    public String getMoney1() {
        return edtMoney1.getText().toString();
    }

    public String getMoney2() {
        return edtMoney2.getText().toString();
    }
    public interface OnSelListener {
        void onSelIndex(int index);
    }
}
