/*
 * Draws a path of organization levels with one name per item. Every entry except the last is blue
 * with a trailing arrow, and the last is dark grey without one. The caller supplies the whole path
 * through updateListView and gets taps through the listener, with the tapped level and its index,
 * so the caller decides how to trim the path.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.evvalio.oa.model.HomeOrganizationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 选人页面顶部的部门路径（通讯录 > 部门 > 子部门），点击某一级回到那一级；最后一级是当前位置
 */
public class AdapterTitleAdapter extends RecyclerView.Adapter<AdapterTitleAdapter.UseGuideHolder> {
    private Context context;
    /**
     * This is null until the first update, and getItemCount treats null as empty. A list passed
     * with isAdd false is kept by reference.
     */
    public List<HomeOrganizationResult.ListBean> dataBeanList;
    private OnItemClickListener onItemClickListener;

    public AdapterTitleAdapter(Context context) {
        this.context = context;
    }

    public void updateListView(List<HomeOrganizationResult.ListBean> list, boolean isAdd) {
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        // Every row is redrawn because adding or removing a level changes which row is styled as
        // the current one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UseGuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, final int position) {
        final HomeOrganizationResult.ListBean bean = dataBeanList.get(position);
        // Example: with levels [Contacts, Sales, East], only East (position 2 = size 3 - 1) gets
        // #333333 and no arrow; the other two are #007DF2 with an arrow.
        boolean last = position == dataBeanList.size() - 1;
        holder.tv_name.setText(bean.getName());
        holder.tv_name.setTextColor(Color.parseColor(last ? "#333333" : "#007DF2"));
        holder.tv_arrow.setVisibility(last ? View.GONE : View.VISIBLE);
        // A new listener is set on every bind, and it captures the position from bind time.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(HomeOrganizationResult.ListBean listBean, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_arrow)
        TextView tv_arrow;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
