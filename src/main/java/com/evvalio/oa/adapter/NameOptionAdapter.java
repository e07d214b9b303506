/*
 * Base class for one-line option lists. A subclass supplies the row layout, the label through
 * nameOf and its own holder through newHolder. This class keeps the data, inflates rows, sets
 * labels and passes a tapped row's bean to onitemClickListener.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 一行一个名称（ll_root + tv_name）的选项列表，点击一项即选中；各选项适配器共用
 */
public abstract class NameOptionAdapter<T> extends RecyclerView.Adapter<NameOptionAdapter.Holder> {
    private Context context;
    public List<T> dataBeanList;
    private final int layoutId;
    /**
     * Package-visible so subclasses can set it with their own listener type. It is read at tap
     * time, and when it is null taps are ignored.
     */
    ItemClickListener<T> onitemClickListener;

    NameOptionAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /** 该项显示的名称 */
    abstract CharSequence nameOf(T bean);

    /** 各适配器自己的 UseGuideHolder（ButterKnife 按它的类名找绑定） */
    abstract Holder newHolder(View itemView);

    /**
     * isAdd appends to the current data, creating it if null, and needs a non-null list. Otherwise
     * the given list object replaces the data. Example: 3 rows plus 2 appended gives 5 rows.
     */
    public void updateListView(List<T> list, boolean isAdd) {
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
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Each bind sets a new listener that captures this bean, so a recycled row never reports
        // its previous item.
        final T bean = dataBeanList.get(position);
        holder.tv_name.setText(nameOf(bean));
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onitemClickListener != null) {
                    onitemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty list.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface ItemClickListener<T> {
        void onItemClick(T item);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_name)
        TextView tv_name;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
