/*
 * Shows one row per punch time of the day, each with its type, time and whether it has been
 * punched. The page loads rows through updateListView. The rows have no click handling.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.AttendanceResult;
import com.evvalio.oa.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡页今天的上下班时间（两列）：“上班 9:00”及是否已打卡
 */
public class ShiftAdapter extends RecyclerView.Adapter<ShiftAdapter.UseGuideHolder> {
    private Context context;
    public List<AttendanceResult.TimesBean> dataBeanList;

    public ShiftAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appending needs a non-null list. Replacing keeps the caller's list object, and a null
     * replacement gives zero rows.
     */
    public void updateListView(List<AttendanceResult.TimesBean> list, boolean isAdd) {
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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        AttendanceResult.TimesBean bean = dataBeanList.get(position);
        // Only the exact value "OnDuty" counts as clocking in. Any other value, including null, is
        // shown as clocking out.
        String type = "OnDuty".equals(bean.getCheck_type()) ? "上班" : "下班";
        // A null check_time leaves only the type and a trailing space, for example "上班 ".
        // Otherwise DateUtils.getHAndM formats the time after the space.
        holder.tv_type.setText(type + " " + (bean.getCheck_time() == null ? "" : DateUtils.getHAndM(bean.getCheck_time())));
        // Only status 0 counts as not punched. Every other value, not just 1, is shown as punched
        // in the second colour.
        if (bean.getStatus() == 0) {
            holder.tv_status.setText("未打卡");
            holder.tv_status.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.tv_status.setText("已打卡");
            holder.tv_status.setTextColor(Color.parseColor("#14B203"));
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_status)
        TextView tv_status;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
