/*
 * Lists reissue times for the attendance dialog on top of NameOptionAdapter, with the
 * item_select_attend_option layout. It supplies only the label of each item, a formatted
 * base_time, and the holder type. Click handling goes through the inherited onitemClickListener,
 * which setOnitemClickListener fills.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.view.View;

import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.DateUtils;

/**
 * 补卡时间列表（SelectAttendDialog），点击一项即选中
 */
public class SelectAttendOptionAdapter extends NameOptionAdapter<ShowDetailResult.ReissueTimeBean> {

    public SelectAttendOptionAdapter(Context context) {
        super(context, R.layout.item_select_attend_option);
    }

    @Override
    CharSequence nameOf(ShowDetailResult.ReissueTimeBean bean) {
        // base_time is in seconds and is turned into milliseconds for DateUtils. The long literal
        // 1000l keeps the product in long arithmetic; for example, 1,700,000,000 × 1000 would
        // overflow int.
        return DateUtils.timeStamp2Date(bean.getBase_time() * 1000l, null);
    }

    @Override
    Holder newHolder(View itemView) {
        return new UseGuideHolder(itemView);
    }

    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        // Writes the listener field inherited from NameOptionAdapter.
        this.onitemClickListener = onitemClickListener;
    }

    /**
     * Fixes the parent's generic listener to ReissueTimeBean and adds no methods.
     */
    public interface OnitemClickListener extends ItemClickListener<ShowDetailResult.ReissueTimeBean> {
    }

    class UseGuideHolder extends Holder {
        public UseGuideHolder(View itemView) {
            super(itemView);
        }
    }
}
