/*
 * Draws the horizontal template tags above a log list and reports taps, without changing selection
 * itself. The page sets isSelected on the beans and can redraw one tag with a payload. A payload
 * bind takes a short path that only restyles, while a full bind also resets the text and click
 * listener. setSelected builds the rounded background for both states.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.LogListResult;
import com.evvalio.oa.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志列表顶部的模板筛选标签（横向），选中的标签高亮；选中状态由页面维护
 */
public class TempleteAdapter extends RecyclerView.Adapter<TempleteAdapter.UseGuideHolder> {
    private Context context;
    public List<LogListResult.TemplatesBean> dataBeanList;
    private GoodsServiceCallBack goodsServiceCallBack;

    public TempleteAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appending needs a non-null list. Replacing keeps the caller's list object, whose beans'
     * isSelected values the binds read.
     */
    public void updateListView(List<LogListResult.TemplatesBean> list, boolean isAdd) {
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UseGuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_templete, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, final int position) {
        final LogListResult.TemplatesBean bean = dataBeanList.get(position);
        holder.tv_name.setText(bean.getName());
        setSelected(holder.tv_name, bean.isSelected());
        // The tap passes the bean, its id and the position captured when the row was bound.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goodsServiceCallBack != null) {
                    goodsServiceCallBack.onItemClick(bean, bean.getId(), position);
                }
            }
        });
    }

    /**
     * 局部刷新（payload 101）只更新选中样式
     */
    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position, @NonNull List<Object> payloads) {
        // Any non-empty payload list takes the restyle path, whatever the payload value. The text
        // and click listener set by the earlier full bind stay in place.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            setSelected(holder.tv_name, dataBeanList.get(position).isSelected());
        }
    }

    private void setSelected(TextView textView, boolean selected) {
        // A new drawable is made on each call, so no two tags share one background object whose
        // colour change would show on both.
        GradientDrawable drawable = new GradientDrawable();
        // The radius is given in dp and passed through DensityUtils.dip2px before use.
        drawable.setCornerRadius(DensityUtils.dip2px(context, 15));
        drawable.setColor(Color.parseColor(selected ? "#007DF2" : "#F5F5F5"));
        textView.setBackground(drawable);
        textView.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#666666"));
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface GoodsServiceCallBack {
        void onItemClick(LogListResult.TemplatesBean listBean, int id, int position);
    }

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
