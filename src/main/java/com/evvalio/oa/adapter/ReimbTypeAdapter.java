/*
 * Lists ReimbursementType items by name with an optional tip line, and hands the whole tapped item
 * to OnitemClickListener. Data is set or extended through updateListView. Each bind reads the name
 * and tips from its item again.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.ReimbursementType;

import java.util.ArrayList;
import java.util.List;

/**
 * 报销类型列表（ReimbTypeDialog），显示类型名与填写提示，点击一项即选中
 */
public class ReimbTypeAdapter extends RecyclerView.Adapter<ReimbTypeAdapter.UseGuideHolder> {
    private Context context;
    /**
     * Null until updateListView first runs; getItemCount reports 0 until then.
     */
    public List<ReimbursementType> dataBeanList;
    private OnitemClickListener onitemClickListener;

    public ReimbTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isAdd, the new items go after the current ones, and list must be non-null. Without it,
     * the given list object replaces the data. Either way all rows are redrawn.
     */
    public void updateListView(List<ReimbursementType> list, boolean isAdd) {
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UseGuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reimb_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        final ReimbursementType bean = dataBeanList.get(position);
        holder.tv_name.setText(bean.getName());
        holder.tv_tips.setText(bean.getTips());
        // Visibility is set on every bind because holders are reused. Null or "" tips hide the
        // line, and any other text shows it. Without this, a row first bound with tips and then
        // reused for a type without tips would keep an empty visible line.
        holder.tv_tips.setVisibility(TextUtils.isEmpty(bean.getTips()) ? View.GONE : View.VISIBLE);
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onitemClickListener != null) {
                    // The listener field is read at tap time, so a listener set after binding
                    // still applies. A null listener ignores the tap.
                    onitemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    public interface OnitemClickListener {
        void onItemClick(ReimbursementType item);
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_tips)
        TextView tv_tips;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
