/*
 * Shows a list of AttendanceResult.OutsideApprovalsBean by name and forwards a tapped entry's id
 * and name to OnItemClickListener, leaving the action to the listener. Data enters only through
 * updateListView, which appends or replaces.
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
import com.evvalio.oa.model.AttendanceResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 外勤打卡可选的外出类审批列表（WqdkDialog），点击一项回传该审批的 id 与名称，用来发起审批
 */
public class OutSideApproAdapter extends RecyclerView.Adapter<OutSideApproAdapter.UseGuideHolder> {
    private Context context;
    /**
     * Null before the first updateListView. getItemCount returns 0 then, so onBindViewHolder is
     * not reached.
     */
    public List<AttendanceResult.OutsideApprovalsBean> dataBeanList;
    private OnItemClickListener onItemClickListener;

    public OutSideApproAdapter(Context context) {
        this.context = context;
    }

    /**
     * Example: with 2 items loaded, passing a list of 3 with isAdd true leaves 5 rows. With isAdd
     * false it leaves 3 rows, and the adapter now holds the passed list itself. list must be
     * non-null when isAdd is true.
     */
    public void updateListView(List<AttendanceResult.OutsideApprovalsBean> list, boolean isAdd) {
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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outside_appro, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        final AttendanceResult.OutsideApprovalsBean bean = dataBeanList.get(position);
        holder.tv_name.setText(bean.getName());
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The listener is read at tap time, so one set after binding still receives
                    // taps. Without a listener the tap is ignored.
                    onItemClickListener.onItemClick(bean.getId(), bean.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        // id of the chosen approval, as CreateFormActivity expects it
        void onItemClick(int id, String title);
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
