/*
 * Lists selectable options in a RecyclerView and shows a check icon on each row when the adapter
 * is built in multi mode. The state of the list picks the row kind: getItemViewType maps a null
 * list to a blank row, an empty list to a no-data row and anything else to content rows, and
 * getItemCount gives a single row in the first two cases. Data comes through setDataBeanList or
 * updateListView, and only updateListView sets the type code that decides how each label and image
 * are drawn. Taps on content rows go to the listener set with setOnitemClickListener.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.SelectOptionBean;
import com.evvalio.oa.utils.GlideDisplay;

import java.util.ArrayList;
import java.util.List;

public class SelectOptionAdapter extends RecyclerView.Adapter {


    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    private Context context;
    /**
     * Null and empty are different states here: null shows the blank row and empty shows the
     * no-data row.
     */
    private List<SelectOptionBean> dataBeanList;
    private boolean multi;

    /**
     * Returns the stored list object itself, not a copy.
     */
    public List<SelectOptionBean> getDataBeanList() {
        return dataBeanList;
    }


    /**
     * Display code set only by updateListView: 6 shows code, brand and an image, 7 shows the name
     * with the company name, and any other value shows the name alone. It starts at 0.
     */
    private int type;

    public void setDataBeanList(List<SelectOptionBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * With isAdd the items are appended to the current list, which is created first if it is null;
     * otherwise the given list replaces it by reference. Either way every row is redrawn. Example:
     * 10 items followed by 5 more with isAdd true gives 15 rows.
     */
    public void updateListView(List<SelectOptionBean> list, boolean isAdd, int type) {
        this.type = type;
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

    public SelectOptionAdapter(Context context, boolean multi) {
        this.context = context;
        this.multi = multi;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type from getItemViewType has its own layout. Content rows take the full width and
        // wrap their height, while the two placeholder rows fill the parent. The trailing null is
        // reached only for other type values.
        View view;
        switch (viewType) {

            case TYPE_CONTENT:
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_option, parent, false);
                view.setLayoutParams(layoutParams);
                return new MessageWorkHolder(view);

            case TYPE_NOTHING:
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout1, parent, false);
                view.setLayoutParams(layoutParams2);
                return new NothingHolder(view);

            case TYPE_NULL:
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(layoutParams3);
                return new NullHolder(view);

        }
        return null;
    }


    /**
     * A hidden row gets 0 by 0 layout params as well as GONE, so it leaves no gap in the list. A
     * visible row gets match-parent width and wrap-content height back. Fresh params are set on
     * every call and replace the ones the row had.
     */
    public void setVisibility(boolean isVisible, View itemView) {
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (isVisible) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            param.height = 0;
            param.width = 0;
            itemView.setVisibility(View.GONE);
        }
        itemView.setLayoutParams(param);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MessageWorkHolder) {
            if (dataBeanList != null && dataBeanList.size() > 0) {
                MessageWorkHolder workHolder = (MessageWorkHolder) holder;
                SelectOptionBean dataBean = dataBeanList.get(position);
                // Both branches set visibility, so a recycled row that was hidden is shown again.
                if (dataBeanList.get(position).isHide()) {
                    setVisibility(false, workHolder.ll_item_parent);
                } else {
                    setVisibility(true, workHolder.ll_item_parent);
                }

                // Only type 6 shows the image card; every other type hides it, so a recycled row
                // does not keep an old image.
                if (type == 6) {
                    workHolder.tv_name.setText(dataBean.getCode() + "   " + dataBean.getBrand());
                    workHolder.img_item_card.setVisibility(View.VISIBLE);
                    GlideDisplay.display(context, workHolder.img_item_images, dataBean.image, R.mipmap.logo);
                } else {
                    if (type == 7) {
                        // Example: name X and company Y give X（Y）, with full-width parentheses.
                        workHolder.tv_name.setText(dataBean.getName()+"（"+dataBean.getCompany_name()+"）");
                    }else {
                        workHolder.tv_name.setText(dataBean.getName());
                    }

                    workHolder.img_item_card.setVisibility(View.GONE);
                }
                // The icon follows isCheck even when multi is false; in that case the icon is
                // simply hidden below.
                if (dataBean.isCheck()) {
                    workHolder.imgSel.setImageResource(R.mipmap.c);
                } else {
                    workHolder.imgSel.setImageResource(R.mipmap.unc);
                }

                if (multi) {
                    workHolder.imgSel.setVisibility(View.VISIBLE);
                } else {
                    workHolder.imgSel.setVisibility(View.GONE);
                }

                // The listener captures this bind's position and passes both the item at that
                // index and the index itself.
                workHolder.ll_item_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onitemClickListener != null) {
                            onitemClickListener.onItemClick(dataBeanList.get(position), position);
                        }
                    }
                });
            }


        } else if (holder instanceof NothingHolder) {
            // Placeholder for an empty list; its text and image are fixed.
            NothingHolder nothingHolder = (NothingHolder) holder;
            nothingHolder.tv_nothing.setText("暂无数据");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {

            // The blank row for a null list has no views to fill.
            NullHolder nullHolder = (NullHolder) holder;

        }

    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list, so the single placeholder row chosen by
        // getItemViewType is shown.
        if (dataBeanList != null && dataBeanList.size() != 0) {
            return dataBeanList.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }

    private OnitemClickListener onitemClickListener;

    public static interface OnitemClickListener {
        void onItemClick(SelectOptionBean dataBean, int position);
    }

    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    /**
     * Holder for the blank null_layout row; it has no bound views.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)
        protected ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        protected TextView tv_nothing;

        public NothingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Content-row holder; ll_item_parent is both the click target and the view collapsed when an
     * option is hidden.
     */
    class MessageWorkHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item_parent)
        protected LinearLayout ll_item_parent;
        @BindView(R.id.rlItem)
        protected RelativeLayout rlItem;
        @BindView(R.id.tv_name)
        protected TextView tv_name;//名字
        @BindView(R.id.imgSel)
        protected ImageView imgSel;
        @BindView(R.id.img_item_card)
        protected CardView img_item_card;
        @BindView(R.id.img_item_images)
        protected ImageView img_item_images;

        public MessageWorkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
