/*
 * Shows the approvals already linked in a form's related-approval field, with name, creation time
 * and colored status. The page fills the list through updateListView and can overwrite statuses
 * later through updateOrderStatus. isShow switches the delete icons off for read-only forms.
 * Deleting removes the row locally and then reports the id, while tapping a row reports its id for
 * viewing. Both callbacks go to one listener of type OnDeleteFileClickListener.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.model.OrderStatusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单里“关联审批”字段已选的审批单：名称、时间和状态；可编辑时可删除，点击查看该审批
 */
public class SelectApprAdapter extends RecyclerView.Adapter<SelectApprAdapter.UseGuideHolder> {
    private Context context;
    /**
     * Starts empty so that counting, status updates and deletes work before the first update. A
     * replace with null also resets it to an empty list.
     */
    public List<ApprovalListResult.ListBean> dataBeanList = new ArrayList<>();
    //只读时不显示删除
    private boolean readOnly;
    private OnDeleteFileClickListener onDeleteFileClickListener;

    public SelectApprAdapter(Context context) {
        this.context = context;
    }

    /**
     * isAdd appends to the current list; otherwise the caller's list, or a new empty list for
     * null, becomes the backing list.
     */
    public void updateListView(List<ApprovalListResult.ListBean> list, boolean isAdd) {
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list == null ? new ArrayList<ApprovalListResult.ListBean>() : list;
        }
        notifyDataSetChanged();
    }

    /**
     * readOnly 为 true 时隐藏删除按钮
     */
    public void isShow(int size, boolean readOnly) {
        // Every row is redrawn so that each delete icon follows the new flag.
        this.readOnly = readOnly;
        notifyDataSetChanged();
    }

    /**
     * 用审批单的最新状态（commonStatus 接口）替换列表里保存的状态
     */
    public void updateOrderStatus(List<OrderStatusBean.ListBean> list) {
        // A null status list changes nothing and skips the redraw.
        if (list == null || dataBeanList == null) {
            return;
        }
        // For each row the first status with the same id wins; rows with no match keep their old
        // status. Example: rows with ids 5 and 7 and statuses {7→3} leave row 5 as it was and set
        // row 7 to 3, which shows 审批通过. The beans are changed in place.
        for (ApprovalListResult.ListBean bean : dataBeanList) {
            for (OrderStatusBean.ListBean status : list) {
                if (bean.getId() == status.getId()) {
                    bean.setStatus(status.getStatus());
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UseGuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_appr, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        final ApprovalListResult.ListBean bean = dataBeanList.get(position);
        // With a submitter the name reads "【Li】提交Leave" for employee Li and approval Leave;
        // without one only the approval name is shown.
        if (bean.getEmployee() != null) {
            holder.tv_name.setText("【" + bean.getEmployee().getName() + "】提交" + bean.getApproval_name());
        } else {
            holder.tv_name.setText(bean.getApproval_name());
        }
        holder.tv_time.setText(bean.getCreate_time());
        //1审批中  2已撤回  3 审批通过 4 审批驳回
        switch (bean.getStatus()) {
            case 1:
                holder.tv_status.setText("审批中");
                holder.tv_status.setTextColor(Color.parseColor("#FF9C00"));
                break;
            case 2:
                holder.tv_status.setText("已撤回");
                holder.tv_status.setTextColor(Color.parseColor("#999999"));
                break;
            case 3:
                holder.tv_status.setText("审批通过");
                holder.tv_status.setTextColor(Color.parseColor("#14B203"));
                break;
            case 4:
                holder.tv_status.setText("审批驳回");
                holder.tv_status.setTextColor(Color.parseColor("#FF3C3C"));
                break;
            // Any status outside 1 to 4 shows empty text.
            default:
                holder.tv_status.setText("");
                break;
        }
        // Delete is visible unless isShow last set readOnly.
        holder.iv_delete.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is removed from the list before the callback, so the listener already
                // sees the shortened list. Every row is redrawn because the positions after it
                // shift.
                dataBeanList.remove(bean);
                notifyDataSetChanged();
                if (onDeleteFileClickListener != null) {
                    onDeleteFileClickListener.onDeletePicClick(bean.getId());
                }
            }
        });
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDeleteFileClickListener != null) {
                    // Viewing only reports the id; the list is unchanged.
                    onDeleteFileClickListener.onClickApproval(bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, possible only through an append on a null list, counts as zero rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface OnDeleteFileClickListener {
        void onDeletePicClick(int id);

        void onClickApproval(int id);
    }

    public void setOnDeleteFileClickListener(OnDeleteFileClickListener onDeleteFileClickListener) {
        this.onDeleteFileClickListener = onDeleteFileClickListener;
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
