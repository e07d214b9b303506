/*
 * Specialises NameOptionAdapter for ShowDetailResult.OptionBean. Rows use item_radio_option and
 * show each option's label, and a tap passes the option to the listener set here.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.view.View;

import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;

/**
 * 单选项列表（RadioDialog），点击一项即选中
 */
public class RadioOptionAdapter extends NameOptionAdapter<ShowDetailResult.OptionBean> {

    public RadioOptionAdapter(Context context) {
        super(context, R.layout.item_radio_option);
    }

    @Override
    CharSequence nameOf(ShowDetailResult.OptionBean bean) {
        return bean.getLabel();
    }

    @Override
    Holder newHolder(View itemView) {
        return new UseGuideHolder(itemView);
    }

    /**
     * OnitemClickListener only narrows ItemClickListener to OptionBean, so it is stored straight
     * in the base field. A null listener turns taps off.
     */
    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    public interface OnitemClickListener extends ItemClickListener<ShowDetailResult.OptionBean> {
    }

    class UseGuideHolder extends Holder {
        public UseGuideHolder(View itemView) {
            super(itemView);
        }
    }
}
