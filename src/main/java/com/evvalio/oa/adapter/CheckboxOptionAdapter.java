/*
 * Shows a list of selectable options, each with a label and a checked or unchecked icon. Tapping a
 * row flips the option's check flag in place, and the whole list is redrawn. The list state picks
 * the row type: null gives one blank row, empty gives one no-data row, and otherwise there is one
 * option row per entry. Callers read the options back through getDataBeanList to see which flags
 * are set.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;

import java.util.ArrayList;
import java.util.List;

public class CheckboxOptionAdapter extends RecyclerView.Adapter {
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = TYPE_CONTENT + 1;            // 空布局
    private static final int TYPE_NULL = TYPE_NOTHING + 1;            // 空行
    private Context context;

    /**
     * Returns the same list the rows modify, so check flags changed by taps are visible to the
     * caller through it.
     */
    public List<ShowDetailResult.OptionBean> getDataBeanList() {
        return dataBeanList;
    }

    /**
     * Replaces the list reference and redraws. Passing null shows the single blank row.
     */
    public void setDataBeanList(List<ShowDetailResult.OptionBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    private List<ShowDetailResult.OptionBean> dataBeanList;

    /**
     * With isAdd, the new options are appended to the current list, which is created if null; the
     * argument must then be non-null. Otherwise the list is replaced as in setDataBeanList.
     */
    public void updateListView(List<ShowDetailResult.OptionBean> dataBeanList, boolean isAdd) {
        if (isAdd) {
            if (this.dataBeanList == null) {
                this.dataBeanList = new ArrayList<>();
            }
            this.dataBeanList.addAll(dataBeanList);
        } else {
            this.dataBeanList = dataBeanList;
        }
        notifyDataSetChanged();
    }

    public CheckboxOptionAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkbox_option, parent, false);
                view.setLayoutParams(lp);
                return new MessageWorkHolder(view);
            case TYPE_NOTHING:
                // The placeholder rows fill the parent in both directions. Option rows only wrap
                // their content height.
                LinearLayout.LayoutParams lpNothing = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View viewNothing = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout1, parent, false);
                viewNothing.setLayoutParams(lpNothing);
                return new NothingHolder(viewNothing);
            case TYPE_NULL:
                LinearLayout.LayoutParams lpNull = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View viewNull = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                viewNull.setLayoutParams(lpNull);
                return new NullHolder(viewNull);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MessageWorkHolder) {
            MessageWorkHolder messageWorkHolder = (MessageWorkHolder) holder;
            // Only option rows reach here, which happens only with a non-empty list, so position
            // is a valid index at bind time.
            ShowDetailResult.OptionBean optionBean = dataBeanList.get(position);
            messageWorkHolder.tv_name.setText(optionBean.getLabel());
            // The icon always reflects the stored check flag, so recycled rows never show an
            // earlier option's state.
            if (optionBean.isCheck()) {
                messageWorkHolder.imgSel.setImageResource(R.mipmap.c);
            } else {
                messageWorkHolder.imgSel.setImageResource(R.mipmap.unc);
            }
            // The listener captures the bind-time position. After the flag is flipped,
            // notifyDataSetChanged rebinds every row, so the icon follows the new state.
            messageWorkHolder.ll_item_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dataBeanList.get(position).setCheck(!dataBeanList.get(position).isCheck());
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;
            nothingHolder.tv_nothing.setText("暂无数据");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            NullHolder nullHolder = (NullHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one row, for the placeholder.
        if (dataBeanList != null && dataBeanList.size() != 0) {
            return dataBeanList.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the list state, so all rows share one type at a time.
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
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

    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    class MessageWorkHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_parent)
        LinearLayout ll_item_parent;
        @BindView(R.id.rlItem)
        RelativeLayout rlItem;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.imgSel)
        ImageView imgSel;

        public MessageWorkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
