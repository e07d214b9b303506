/*
 * Lists approval groups, each row showing the group's name above a four-column grid of its
 * approvals. convert builds a fresh ApprovalSub1ChildAdapter for the nested rcv_child on every
 * bind and fills it with that group's approvals. updateListView hands the outer list to
 * BaseQuickAdapter through setNewData.
 */
package com.evvalio.oa.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.oa.R;
import com.evvalio.oa.model.HomeApprovalListResult;

import java.util.ArrayList;
import java.util.List;

public class ApprovalSub1ListAdapter2 extends BaseQuickAdapter<HomeApprovalListResult.ApprovalListBean, BaseViewHolder> {
    List<HomeApprovalListResult.ApprovalListBean> dataBeanList;
    Context context;

    public ApprovalSub1ListAdapter2(Context context, List<HomeApprovalListResult.ApprovalListBean> dataBeanList) {
        super(R.layout.item_approval_sub1, dataBeanList);
        // Kept alongside the list given to super, so updateListView's append mode adds to that
        // same list object.
        this.dataBeanList = dataBeanList;
        this.context = context;
    }

    /**
     * isAdd appends and needs a non-null list. Otherwise the given list replaces the
     * shown one.
     */
    public void updateListView(List<HomeApprovalListResult.ApprovalListBean> list, boolean isAdd) {
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        setNewData(dataBeanList);
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeApprovalListResult.ApprovalListBean item) {

        holder.setText(R.id.tv_title,item.getName());
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        RecyclerView rcv_child = holder.getView(R.id.rcv_child);
        rcv_child.setLayoutManager(layoutManager);
        // A new grid layout manager and child adapter are set on every bind, so a recycled row
        // never shows the previous group's approvals.
        ApprovalSub1ChildAdapter adapter = new ApprovalSub1ChildAdapter(context);
        rcv_child.setAdapter(adapter);
        adapter.updateListView(item.getApprovals(), false);
        // Only the row at layout position 1 gets the shape_white_10_top background; every other
        // row, position 0 included, gets shape_white_10_top2.
        if (holder.getLayoutPosition() == 1) {
            holder.setBackgroundRes(R.id.ll_root, R.drawable.shape_white_10_top);
        } else {
            holder.setBackgroundRes(R.id.ll_root, R.drawable.shape_white_10_top2);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

}
