/*
 * Feeds a list of image URLs into a grid. Each cell inflates item_grid_img once and then reuses
 * it, and getView loads that cell's URL into iv_img through GlideDisplay, with default_image as
 * the placeholder. An optional listener is told each position as its cell is bound, while taps are
 * left to the grid's own item-click handling.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evvalio.oa.R;
import com.evvalio.oa.utils.GlideDisplay;

import java.util.List;

/**
 * 审批流程节点里的图片网格（MyGridView），点击由网格自己的 OnItemClickListener 处理
 */
public class GridImgAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    /**
     * May be null. When it is set, onPosition fires on every getView call, so it can fire many
     * times for the same position as the grid lays out again.
     */
    private GridAdapterListener listener;

    public GridImgAdapter(Context context, List<String> list, GridAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks for no views and getItem is never reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_img, parent, false);
        }
        GlideDisplay.display(context, (ImageView) convertView.findViewById(R.id.iv_img), list.get(position), R.mipmap.default_image);
        if (listener != null) {
            listener.onPosition(position);
        }
        return convertView;
    }

    public interface GridAdapterListener {
        void onPosition(int position);
    }
}
