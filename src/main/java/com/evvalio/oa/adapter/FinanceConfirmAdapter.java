/*
 * Lists reimbursement lines as cards with a numbered heading, fee type, date, amount and summary,
 * each with an editable field for the confirmed amount. Edits are written straight into the
 * AddReimbBean held in dataBeanList, and then onItemChange on the registered listener lets the
 * page recompute totals from that same list. Each bound EditText keeps its current TextWatcher in
 * its tag, so a recycled row can drop the old watcher before it is bound to another bean.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.AddReimbBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 财务确认：每条报销明细显示费用类型、日期、报销金额和事由，可修改可报销金额，修改后通知页面重算合计
 */
public class FinanceConfirmAdapter extends RecyclerView.Adapter<FinanceConfirmAdapter.UseGuideHolder> {
    private Context context;
    /**
     * Public and changed in place by the amount watchers, so callers read the confirmed amounts
     * back from it.
     */
    public List<AddReimbBean> dataBeanList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public FinanceConfirmAdapter(Context context) {
        this.context = context;
    }

    public void updateListView(List<AddReimbBean> list, boolean isAdd) {
        // Appending keeps the existing rows; otherwise the given list replaces the current one by
        // reference, and null becomes empty.
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list == null ? new ArrayList<AddReimbBean>() : list;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UseGuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finance_confirm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        final AddReimbBean bean = dataBeanList.get(position);
        // The heading counts from 1, so position 0 reads 报销明细（1）.
        holder.tv_title.setText("报销明细（" + (position + 1) + "）");
        holder.tv_fee_name.setText("费用类型：" + (bean.getFeeName() == null ? "" : bean.getFeeName()));
        holder.tv_happen_date.setText("发生日期：" + (bean.getHappenDate() == null ? "" : bean.getHappenDate()));
        holder.tv_money.setText("报销金额（元）：" + (bean.getMoney() == null ? "" : bean.getMoney()));
        holder.tv_summary.setText("费用说明：" + (bean.getSummary() == null ? "" : bean.getSummary()));
        // The previous watcher must go first: a recycled holder would otherwise keep writing into
        // the bean of the row it showed before, and the setText below would fire it and overwrite
        // that bean's amount.
        if (holder.et_amount.getTag() instanceof TextWatcher) {
            holder.et_amount.removeTextChangedListener((TextWatcher) holder.et_amount.getTag());
        }
        // Setting the text before attaching the new watcher keeps the rebind from counting as a
        // user edit.
        holder.et_amount.setText(bean.getAmount());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 只有 "." 这样还不是数字的输入按未填处理，合计时不会出错
                String amount = s.toString().trim();
                try {
                    // Used only as a parse check: for example " 12.50 " is stored trimmed as
                    // "12.50", while "" or "abc" throw and are stored as "".
                    new BigDecimal(amount);
                } catch (NumberFormatException e) {
                    amount = "";
                }
                bean.setAmount(amount);
                if (onItemClickListener != null) {
                    // Fires on every change, including changes that were stored as empty.
                    onItemClickListener.onItemChange();
                }
            }
        };
        holder.et_amount.addTextChangedListener(watcher);
        // The tag is how the next bind of this holder finds this watcher to remove it.
        holder.et_amount.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface OnItemClickListener {
        void onItemChange();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_fee_name)
        TextView tv_fee_name;
        @BindView(R.id.tv_happen_date)
        TextView tv_happen_date;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_summary)
        TextView tv_summary;
        @BindView(R.id.et_amount)
        EditText et_amount;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
