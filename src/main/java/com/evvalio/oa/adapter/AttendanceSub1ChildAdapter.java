/*
 * Renders a day's punch records as rows showing whether each is a start or an end punch and the
 * punch result. convert picks the punch label from clock_type and hands the time view to
 * setStatusView, which maps the status code to text and colour. updateListView replaces or appends
 * to the list before calling setNewData.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.oa.R;
import com.evvalio.oa.model.AttendanceStatResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤统计
 */
public class AttendanceSub1ChildAdapter extends BaseQuickAdapter<AttendanceStatResult.TimesBean, BaseViewHolder> {
    public List<AttendanceStatResult.TimesBean> dataBeanList;
    private Context context;
    public AttendanceSub1ChildAdapter(Context context, List<AttendanceStatResult.TimesBean> dataBeanList ) {
        super(R.layout.item_attendance_stat_sub1_child, dataBeanList);
        this.dataBeanList = dataBeanList;
        this.context = context;
    }
    /**
     * Appending adds to the held list, creating it when null; otherwise the given list is used as
     * is, then setNewData refreshes the rows.
     */
    public void updateListView(List<AttendanceStatResult.TimesBean> list, boolean isLoadMore) {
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
    protected void convert(BaseViewHolder helper, AttendanceStatResult.TimesBean item) {
        // Even adapter positions hide tv_view and odd ones show it, so positions 0, 1, 2 give
        // gone, shown, gone. Both branches set it because a recycled view keeps its last state.
        if(helper.getAdapterPosition()%2==0){
            helper.setGone(R.id.tv_view,false);
        }else {
            helper.setVisible(R.id.tv_view,true);

        }

        // Only clock_type 1 gets the start-of-work label; every other value, 0 included, gets the
        // end-of-work label.
        if(item.getClock_type()==1){
            helper.setText(R.id.tv_type2,"上班");
        }else{
            helper.setText(R.id.tv_type2,"下班");
        }
        TextView TextView = helper.getView(R.id.tv_time2);
        setStatusView(item.getStatus(),item.getShow_clock_time(),TextView);

    }
    /**
     * Status 1 shows the time alone; 2, 3 and 7 append a suffix to the time; 0, 4, 5, 6 and 8 show
     * fixed text without it. Codes 2, 3, 4 and 8 use the orange colour, the rest dark grey. Any
     * other code sets neither text nor colour, so the view keeps what it showed before.
     */
    public void setStatusView(int status, String show_clock_time, TextView TextView) {
        if(status==0){
            TextView.setText("未打卡");
            TextView.setTextColor(Color.parseColor("#333333"));
        }else if(status==1){
            TextView.setText(show_clock_time);
            TextView.setTextColor(Color.parseColor("#333333"));
        }else if(status==2){
            TextView.setText(show_clock_time+"（早退）");
            TextView.setTextColor(Color.parseColor("#FF712B"));
        }else if(status==3){
            TextView.setText(show_clock_time+"（迟到）");
            TextView.setTextColor(Color.parseColor("#FF712B"));
        }else if(status==4){
            TextView.setText("--（缺卡）");
            TextView.setTextColor(Color.parseColor("#FF712B"));
        }else if(status==5){
            TextView.setText("请假");
            TextView.setTextColor(Color.parseColor("#333333"));
        }else if(status==6){
            TextView.setText("休息");
            TextView.setTextColor(Color.parseColor("#333333"));
        }else if(status==7){
            TextView.setText(show_clock_time+"（外勤）");
            TextView.setTextColor(Color.parseColor("#333333"));
        }else if(status==8){
            TextView.setText("--（旷工）");
            TextView.setTextColor(Color.parseColor("#FF712B"));
        }
    }
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
