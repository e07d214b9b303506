/*
 * Binds each detail item of a home order into the item_sub_home_img_list row. Each row loads the
 * item's picture, shows a tag when the item's lack count is nonzero, and shows or hides its cancel
 * area. The cancel area follows one adapter-wide flag set through setShowCancel.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.oa.R;
import com.evvalio.oa.model.OrderHomeListResult;
import com.evvalio.oa.utils.GlideDisplay;

public class HomeImgAdapter extends BaseQuickAdapter<OrderHomeListResult.DetailBean, BaseViewHolder>{

    private boolean isShowCancel = false;

    /**
     * Redraws all rows because the flag affects every bound item, not a single position.
     */
    public void setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
        notifyDataSetChanged();
    }

    public HomeImgAdapter(Context context) {
        super(R.layout.item_sub_home_img_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderHomeListResult.DetailBean item) {

        GlideDisplay.display(mContext, (ImageView) helper.getView(R.id.img_logo), item.getGood_picture(), R.mipmap.default_image);

        if(item.getLack_num()!=0){
            helper.setText(R.id.tvTag,"缺货");
            helper.setGone(R.id.tvTag,true);
        }else{
            helper.setGone(R.id.tvTag,false);
        }

        if(isShowCancel){
            helper.setGone(R.id.rlCancel,true);
        }else{
            helper.setGone(R.id.rlCancel,false);
        }
    }
}
