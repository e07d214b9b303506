/*
 * Lists employees as a multi-select filter of log senders, where each tap flips that employee's
 * check flag on the bean. The adapter has no callback. The page reads the choices afterwards
 * through getDataBeanList, which returns the live list and so reflects every toggle.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.LogListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志发送人筛选（多选），点击一行切换该员工的选中状态
 */
public class SenderFilterAdapter extends RecyclerView.Adapter<SenderFilterAdapter.UseGuideHolder> {
    private Context context;
    /**
     * Starts empty, so rows can be appended before any replace. Replacing with null makes the list
     * null, after which getItemCount gives zero and getDataBeanList returns null.
     */
    private List<LogListResult.EmployeeBean> dataBeanList = new ArrayList<>();

    public SenderFilterAdapter(Context context) {
        this.context = context;
    }

    public List<LogListResult.EmployeeBean> getDataBeanList() {
        return dataBeanList;
    }

    /**
     * Appending adds to the current list. Replacing keeps the caller's object, so toggles made
     * here change the caller's beans as well.
     */
    public void updateListView(List<LogListResult.EmployeeBean> list, boolean isAdd) {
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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sender_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        final LogListResult.EmployeeBean bean = dataBeanList.get(position);
        holder.tv_name.setText(bean.getName());
        holder.iv_check.setImageResource(bean.isCheck() ? R.mipmap.c : R.mipmap.unc);
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.setCheck(!bean.isCheck());
                // After the flip all rows are redrawn, which also shows the new mark on the tapped
                // row.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
