/*
 * Lists ItemResult entries as label and value rows. updateListView appends to or replaces
 * dataBeanList and redraws, and each bound row shows the entry's name followed by a full-width
 * colon, then its value. Rows have no click handling.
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
import com.evvalio.oa.model.ItemResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表项里的表单摘要：每行“名称：值”
 */
public class ItemChildAdapter extends RecyclerView.Adapter<ItemChildAdapter.UseGuideHolder> {
    private Context context;
    /**
     * Public, and null until the first update. After a replace it is the caller's own list object.
     */
    public List<ItemResult> dataBeanList;

    public ItemChildAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appending creates the backing list on first use and needs a non-null list. Replacing accepts
     * null, which gives zero rows.
     */
    public void updateListView(List<ItemResult> list, boolean isAdd) {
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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        ItemResult bean = dataBeanList.get(position);
        // Example: a name of Amount with a value of 100 renders as "Amount：" beside "100".
        holder.tv_label.setText(bean.getName() + "：");
        holder.tv_value.setText(bean.getValue());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of throwing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tv_label;
        @BindView(R.id.tv_value)
        TextView tv_value;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
