/*
 * Lists ShareBean label and value pairs in a RecyclerView, with a divider under each row except
 * the last when showLine was set at construction. updateListView appends to or replaces
 * dataBeanList and redraws all rows. onBindViewHolder reads the bean at the position and decides
 * the divider from the position and the current list size.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.ShareBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天里审批分享卡片的表单摘要：每行“名称：值”；showLine 时行间加分隔线
 */
public class ItemShareAdapter extends RecyclerView.Adapter<ItemShareAdapter.UseGuideHolder> {
    private Context context;
    /**
     * Fixed for the adapter's lifetime. When false, every divider is hidden.
     */
    private boolean showLine;
    public List<ShareBean> dataBeanList;

    public ItemShareAdapter(Context context, boolean showLine) {
        this.context = context;
        this.showLine = showLine;
    }

    /**
     * Appending needs a non-null list and creates the backing list on first use. Replacing keeps
     * the caller's list object, and null shows no rows.
     */
    public void updateListView(List<ShareBean> list, boolean isAdd) {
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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        ShareBean bean = dataBeanList.get(position);
        holder.tv_label.setText(bean.getLabel() + "：");
        holder.tv_value.setText(bean.getValue());
        // Example with three rows and showLine true: positions 0 and 1 show the line and position
        // 2 hides it. Each update is followed by a full redraw, so after an append the row that
        // was previously last gets its line back.
        holder.view_line.setVisibility(showLine && position < dataBeanList.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tv_label;
        @BindView(R.id.tv_value)
        TextView tv_value;
        @BindView(R.id.view_line)
        View view_line;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
