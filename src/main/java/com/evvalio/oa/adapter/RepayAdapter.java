/*
 * Shows a list of reply strings as chips, highlighting every item equal to keyword. A click stores
 * that string as the new keyword and redraws every row so the old highlight clears. It then
 * reports the string to the listener if one is set.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.oa.R;

public class RepayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String keyword;

    private OnItemListener onItemClickListener;

    public RepayAdapter(Context context) {
        super(R.layout.item_reply);
        mContext = context;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        // equals is called on item, so items must be non-null. A null keyword leaves every row
        // unhighlighted.
        if (!item.equals(this.keyword)) {
            helper.setBackgroundRes(R.id.ll_root,R.drawable.shape_white_e5_all5);
            helper.setTextColor(R.id.tv_conent, Color.parseColor("#666666"));
        } else {
            helper.setBackgroundRes(R.id.ll_root,R.drawable.shape_white_maincolor_all5);
            helper.setTextColor(R.id.tv_conent, Color.parseColor("#ffffff"));
        }
        helper.setText(R.id.tv_conent, item);
        // The listener is set again on every bind, so it always captures the current item for this
        // row.
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is updated before the listener runs, so the listener sees the new
                // selection already recorded and a redraw requested.
                keyword = item;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });
    }


    public void setOnItemListener(OnItemListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemListener {
        void onItemClick(String item);
    }
}
