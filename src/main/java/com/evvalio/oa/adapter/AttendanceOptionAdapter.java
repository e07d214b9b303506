/*
 * Adapts NameOptionAdapter to attendance approval options: it fixes the row layout, reads each
 * option's name from its bean, and builds its own holder type.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.view.View;

import com.evvalio.oa.R;
import com.evvalio.oa.model.AttendanceStatResult;

/**
 * 考勤异常处理方式（补卡、请假等审批）列表，点击一项即选中
 */
public class AttendanceOptionAdapter extends NameOptionAdapter<AttendanceStatResult.AttendanceApprovalsBean> {

    public AttendanceOptionAdapter(Context context) {
        super(context, R.layout.item_attendance_option);
    }

    @Override
    CharSequence nameOf(AttendanceStatResult.AttendanceApprovalsBean bean) {
        return bean.getName();
    }

    @Override
    Holder newHolder(View itemView) {
        return new UseGuideHolder(itemView);
    }

    /**
     * Stores the listener in the field it inherits from NameOptionAdapter. The typed
     * OnitemClickListener lets callers avoid writing out the generic ItemClickListener type.
     */
    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    public interface OnitemClickListener extends ItemClickListener<AttendanceStatResult.AttendanceApprovalsBean> {
    }

    class UseGuideHolder extends Holder {
        public UseGuideHolder(View itemView) {
            super(itemView);
        }
    }
}
