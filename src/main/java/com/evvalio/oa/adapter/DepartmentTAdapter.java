/*
 * Adapts NameOptionAdapter to departments: it fixes the row layout to item_department_t, reads
 * each department's name, and builds its own holder subclass.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.view.View;

import com.evvalio.oa.R;
import com.evvalio.oa.model.HomeOrganizationResult;

/**
 * 转交时的部门列表（TurnOverView），点击一项即选中
 */
public class DepartmentTAdapter extends NameOptionAdapter<HomeOrganizationResult.ListBean> {

    public DepartmentTAdapter(Context context) {
        super(context, R.layout.item_department_t);
    }

    @Override
    CharSequence nameOf(HomeOrganizationResult.ListBean bean) {
        return bean.getName();
    }

    @Override
    Holder newHolder(View itemView) {
        return new UseGuideHolder(itemView);
    }

    /**
     * Saves the listener into the inherited field. OnitemClickListener only narrows
     * ItemClickListener to department beans, so callers can pass a department-typed listener.
     */
    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    public interface OnitemClickListener extends ItemClickListener<HomeOrganizationResult.ListBean> {
    }

    class UseGuideHolder extends Holder {
        public UseGuideHolder(View itemView) {
            super(itemView);
        }
    }
}
