/*
 * Lists work days that can be acted on, each with a status button whose text, colour, background
 * and click action depend on whether the day already has an approval in progress. A day counts as
 * in progress when its employee approval id is nonzero and its approval status is neither 2 nor 4.
 * Tapping such a day opens EmployeeApprovalDetailActivity with that id and type "1". Otherwise the
 * tap goes to the OnItemClickListener given to setOnItemClickListener, with the day's id.
 * updateListView replaces or appends to the list and pushes it to setNewData.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.EmployeeApprovalDetailActivity;
import com.evvalio.oa.model.AttendanceStatResult;
import com.evvalio.oa.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤统计
 */
public class AttendanceStatSub3Adapter extends BaseQuickAdapter<AttendanceStatResult.WorkDaysBean, BaseViewHolder> {
    /**
     * Null until setOnItemClickListener runs; while it is null, taps on days without an approval
     * in progress do nothing.
     */
    private OnItemClickListener onItemClickListener;
    public List<AttendanceStatResult.WorkDaysBean> dataBeanList;
    private Context context;
    public AttendanceStatSub3Adapter(Context context, List<AttendanceStatResult.WorkDaysBean> dataBeanList ) {
        super(R.layout.item_attendance_stat_sub3, dataBeanList);
        this.dataBeanList = dataBeanList;
        this.context = context;
    }
    /**
     * Appending reuses the held list, creating an empty one first when it is null; without append
     * the caller's list becomes the held list.
     */
    public void updateListView(List<AttendanceStatResult.WorkDaysBean> list, boolean isLoadMore) {
        if(isLoadMore){
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        }else{
            dataBeanList = list;
        }
        setNewData(dataBeanList);
    }
    @Override
    protected void convert(BaseViewHolder helper, AttendanceStatResult.WorkDaysBean item) {
        helper.setText(R.id.tv_title,item.getShow_day());
        // Same test as in the click handler below; both must stay in step so the label matches
        // what a tap does.
        if(item.getEmployee_approval_id()!=0&&item.getEmployee_approval_status()!=2&&item.getEmployee_approval_status()!=4){
            helper.setText(R.id.tv_status,"处理中");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#999999"));
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_bfbfbf_all50);
        }else{
            helper.setText(R.id.tv_status,"处理");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#007DF2"));
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_main_all50);
        }
      // A fresh listener is attached on every bind, so a recycled row always acts on the item it
      // currently shows.
      helper.setOnClickListener(R.id.tv_status, new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              if(item.getEmployee_approval_id()!=0&&item.getEmployee_approval_status()!=2&&item.getEmployee_approval_status()!=4){
                  Bundle bundle = new Bundle();
                  // The detail screen receives the approval id, not the day id.
                  bundle.putInt("id", item.getEmployee_approval_id());
                  bundle.putString("type", "1");
                  UIUtils.intentActivity(EmployeeApprovalDetailActivity.class, bundle);
              }else{
                  if (onItemClickListener !=null){
                      onItemClickListener.onItemClick(item.getId());
                  }

              }

          }
      });

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    /**
     * Item点击回调事件
     *
     */
    public interface OnItemClickListener {
        /**
         * Receives the WorkDaysBean id, not the adapter position.
         */
        void onItemClick(int id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
