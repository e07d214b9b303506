/*
 * Shows approval types as tappable tags in a RecyclerView, or a single placeholder row when there
 * is nothing to show. dataBeanList drives both getItemCount and getItemViewType: null gives one
 * NullHolder row, an empty list gives one NothingHolder row, and otherwise there is one
 * UseGuideHolder row per entry. setDataBeanList, updateListView and remvePos change that list and
 * then call notifyDataSetChanged so every row is rebound. A tap on a tag is reported through
 * OnItemAtionClick with the entry's id and position.
 */
package com.evvalio.oa.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.ApprovalListResult;

import java.util.ArrayList;
import java.util.List;

public class ApprovalFilterAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference: setDataBeanList and updateListView(list, false) store the caller's list
     * object, so later appends and removals here change that same list.
     */
    public List<ApprovalListResult.ApprovalTypeBean> dataBeanList;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    Activity context;
    private OnItemAtionClick onItemAtionClick;

    public void setOnItemAtionClick(OnItemAtionClick onItemAtionClick) {
        this.onItemAtionClick = onItemAtionClick;
    }

    public void setDataBeanList(List<ApprovalListResult.ApprovalTypeBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Does nothing on a null or empty list; otherwise pos must be a valid index or List.remove
     * throws. Removing the last entry leaves an empty list, which then shows the NothingHolder
     * row.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd the entries go onto the current list (created if null), so list must not be null
     * for addAll. Without isAdd the reference is swapped, and passing null switches to the
     * NullHolder row.
     */
    public void updateListView(List<ApprovalListResult.ApprovalTypeBean> list, boolean isAdd) {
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

    public ApprovalFilterAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        // i comes from getItemViewType, which returns only these three types.
        switch (i) {
            case TYPE_CONTENT:
                // Content rows take full width and wrap their height, while the two placeholder
                // rows match the parent so they fill the list.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_approval_filter, viewGroup, false);
                v.setLayoutParams(params);
                holder = new UseGuideHolder(v);
                break;
            case TYPE_NOTHING:
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View v2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nothing_layout, viewGroup, false);
                v2.setLayoutParams(params2);
                holder = new NothingHolder(v2);
                break;
            case TYPE_NULL:
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View v3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.null_layout, viewGroup, false);
                v3.setLayoutParams(params3);
                holder = new NullHolder(v3);
                break;
            default:
                holder = null;
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {

        if (viewHolder instanceof UseGuideHolder) {
            // The click handler uses the position captured at bind time; every data change here
            // calls notifyDataSetChanged, which rebinds the rows and so refreshes the captured
            // value.
            final int position = pos;
            UseGuideHolder holder = ((UseGuideHolder) viewHolder);
            // Both branches set background and text colour, so a recycled view never keeps the
            // other selection state.
            if (dataBeanList.get(position).isSel()) {
                holder.tv_tag.setBackgroundResource(R.drawable.shape_blue_all5);
                holder.tv_tag.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.tv_tag.setBackgroundResource(R.drawable.shape_white_bf_all5);
                holder.tv_tag.setTextColor(Color.parseColor("#595959"));
            }
            holder.tv_tag.setText(dataBeanList.get(position).getName());
            holder.tv_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onItemAtionClick is called without a null check, so setOnItemAtionClick must
                    // be called before any tag can be tapped.
                    onItemAtionClick.onItemClick(dataBeanList.get(position).getId(), position);
                }
            });

        } else if (viewHolder instanceof NothingHolder) {
            NothingHolder holder = ((NothingHolder) viewHolder);
            holder.tv_nothing.setText("");
            holder.iv_nothing.setImageResource(R.mipmap.default_not_employee);

        } else if (viewHolder instanceof NullHolder) {
            NullHolder holder = ((NullHolder) viewHolder);
        }
    }

    @Override
    public int getItemCount() {
        // Always at least 1: for example, a null or empty list gives 1 placeholder row, and three
        // entries give 3.
        return dataBeanList == null || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Depends only on the list, not on position, because a null or empty list yields exactly
        // one row.
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }
        return TYPE_CONTENT;
    }


    public interface OnItemAtionClick {
        void onItemClick(int id, int index);
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tv_tag;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the null_layout row; it has no bound views, and onBindViewHolder sets nothing on it.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
