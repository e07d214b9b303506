/*
 * Shows one row per work day, with the day's show_day text as a title above a two-column grid of
 * its times. AttendanceStatNewAdapter builds one of these for rows of type 1. convert here in turn
 * creates a fresh AttendanceSub1ChildAdapter for each day's times on every bind.
 */
package com.evvalio.oa.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.oa.R;
import com.evvalio.oa.model.AttendanceStatResult;

import java.util.ArrayList;
import java.util.List;

public class AttendanceStatSub1Adapter extends BaseQuickAdapter<AttendanceStatResult.WorkDaysBean, BaseViewHolder> {
    /**
     * Shares the list given to super, so updateListView's append mode adds to the list the adapter
     * was created with.
     */
    List<AttendanceStatResult.WorkDaysBean> dataBeanList;
    Context context;

    public AttendanceStatSub1Adapter(Context context, List<AttendanceStatResult.WorkDaysBean> dataBeanList) {
        super(R.layout.item_attendance_stat_sub1, dataBeanList);
        this.dataBeanList = dataBeanList;
        this.context = context;
    }

    /**
     * isAdd appends and needs a non-null list. Otherwise the given list replaces the
     * shown one.
     */
    public void updateListView(List<AttendanceStatResult.WorkDaysBean> list, boolean isAdd) {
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
    protected void convert(BaseViewHolder holder, AttendanceStatResult.WorkDaysBean item) {
        holder.setText(R.id.tv_title, item.getShow_day());
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        RecyclerView rcv_child = holder.getView(R.id.rcv_child);
        rcv_child.setLayoutManager(layoutManager);
        // The times go to the child adapter's constructor and again through its updateListView
        // with false, so the child shows exactly this day's times even in a recycled row.
        AttendanceSub1ChildAdapter adapter = new AttendanceSub1ChildAdapter(context, item.getTimes());
        rcv_child.setAdapter(adapter);
        adapter.updateListView(item.getTimes(), false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

}
