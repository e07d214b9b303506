/*
 * Shows a list of work-day rows, each with the day label and a status text chosen by the type
 * fixed at construction. Callers either replace the list or append to it through updateListView,
 * which then hands dataBeanList to setNewData so the shown rows follow it.
 */
package com.evvalio.oa.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.oa.R;
import com.evvalio.oa.model.AttendanceStatResult;
import com.evvalio.oa.utils.BigDecimalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤统计
 */
public class AttendanceStatSub2Adapter extends BaseQuickAdapter<AttendanceStatResult.WorkDaysBean, BaseViewHolder> {
    List<AttendanceStatResult.WorkDaysBean> dataBeanList;
    /**
     * Fixed for the adapter's life: 2 shows the rest label, 8 the approved label, and any other
     * value the day count with a day suffix.
     */
    int type;
    Context context;
    public AttendanceStatSub2Adapter(Context context, List<AttendanceStatResult.WorkDaysBean> dataBeanList,int type ) {
        super(R.layout.item_attendance_stat_sub2, dataBeanList);
        this.dataBeanList = dataBeanList;
        this.type = type;
        this.context = context;
    }
    public void updateListView(List<AttendanceStatResult.WorkDaysBean> list, boolean isLoadMore) {
        if(isLoadMore){
            // Appending keeps the current list object; if it is null, a new empty list is started
            // and receives only the new items.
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
        if(type==2){
            helper.setText(R.id.tv_status,"休息");
        }else if(type==8){
            helper.setText(R.id.tv_status,"已通过");
        }else{
            // Raw value with the suffix is the fallback. When BigDecimalUtils.add with "0" and 2
            // succeeds, its result replaces it; if the call throws, the raw text stays shown.
            String tv_title_text = item.getApproval_level_days()+"天";
            try{
                tv_title_text = BigDecimalUtils.add(item.getApproval_level_days(),"0",2)+"天";
            }catch (Exception e){
                e.printStackTrace();
            }

            helper.setText(R.id.tv_status,tv_title_text);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
