/*
 * Shows a list of attendance class entries in a RecyclerView. Each row shows the class name, its
 * check times as start-end pairs, and an optional rest period. The list state picks a single row
 * type for the whole adapter: null gives one blank row, empty gives one no-data row, and a
 * non-empty list gives one content row per entry. updateListView either replaces the list or
 * appends to it, then refreshes every row.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.AttendanceResult;
import com.evvalio.oa.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw, untyped Adapter lets one adapter return three different holder classes, which
 * onBindViewHolder tells apart with instanceof.
 */
public class CheckRuleAdapter extends RecyclerView.Adapter {
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = TYPE_CONTENT + 1;            // 空布局
    private static final int TYPE_NULL = TYPE_NOTHING + 1;            // 空行
    private Context context;

    /**
     * Backing list. It is also public, so changes made from outside show up only after the next
     * notifyDataSetChanged.
     */
    public List<AttendanceResult.ClassesBean> list;

    /**
     * With isAdd, the new items are appended to the current list, which is created first if it is
     * null, so list must then be non-null. Without isAdd, the reference is swapped, and passing
     * null switches the view to the single blank row.
     */
    public void updateListView(List<AttendanceResult.ClassesBean> list, boolean isAdd) {
        if (isAdd) {
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            this.list.addAll(list);
        } else {
            this.list = list;
        }
        notifyDataSetChanged();
    }

    public CheckRuleAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns these three constants, so the default branch is not reached
        // through this adapter's own types.
        switch (viewType) {
            case TYPE_CONTENT:
                // The inflated row's layout params are replaced with full width and content
                // height.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View viewlm = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_rule, parent, false);
                viewlm.setLayoutParams(lp);
                return new ListHolder(viewlm);
            case TYPE_NOTHING:
                LinearLayout.LayoutParams lpNothing = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View viewNothing = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                viewNothing.setLayoutParams(lpNothing);
                return new NothingHolder(viewNothing);
            case TYPE_NULL:
                LinearLayout.LayoutParams lpNull = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View viewNull = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                viewNull.setLayoutParams(lpNull);
                return new NullHolder(viewNull);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ListHolder) {
            // A ListHolder only exists when the list is non-empty. The check still keeps position
            // from indexing into a null or empty list.
            if (list != null && list.size() > 0) {
                ListHolder listHolder = (ListHolder) holder;
                // The full-width colon is appended after the class name.
                listHolder.tv_class_name.setText(list.get(position).getName() + "：");

                String on_work_time = "";
                // The text is cleared first so that a recycled row with no times does not keep
                // times from an earlier entry.
                listHolder.tv_work_time.setText("");

                if (list.get(position).getSections() != null && list.get(position).getSections().size() > 0) {
                    // The times of all sections are flattened in section order, so the pairing
                    // below runs across section boundaries.
                    List<AttendanceResult.TimesBean> timesBeanList = new ArrayList<>();
                    for (int i = 0; i < list.get(position).getSections().size(); i++) {
                        timesBeanList.addAll(list.get(position).getSections().get(i).getTimes());
                    }

                    if (timesBeanList.size() > 0) {
                        for (int i = 0; i < timesBeanList.size(); i++) {
                            // Even indexes start a pair and odd indexes end it. Each ended pair
                            // gets a trailing comma, except when it is the last element. Times A,
                            // B, C, D give "A - B,C - D". Times A, B, C give "A - B,C".
                            if (i % 2 == 0) {
                                //偶数
                                on_work_time = on_work_time + DateUtils.getHAndM(timesBeanList.get(i).getCheck_time());
                            } else {
                                //奇数
                                if (i == timesBeanList.size() - 1) {
                                    on_work_time = on_work_time + " - " + DateUtils.getHAndM(timesBeanList.get(i).getCheck_time());
                                } else {
                                    on_work_time = on_work_time + " - " + DateUtils.getHAndM(timesBeanList.get(i).getCheck_time()) + ",";
                                }
                            }
                        }

                        listHolder.tv_work_time.setText(on_work_time);
                    }
                }

                // The rest row is shown only when the setting and both its begin and end times are
                // present. Otherwise it is hidden, so recycled rows do not keep an old rest
                // period.
                if (list.get(position).getSetting() != null && list.get(position).getSetting().getRest_begin_time() != null && list.get(position).getSetting().getRest_end_time() != null) {
                    listHolder.ll_reset.setVisibility(View.VISIBLE);
                    listHolder.tv_reset_time.setText(DateUtils.getHAndM(list.get(position).getSetting().getRest_begin_time().getCheck_time()) + " - " + DateUtils.getHAndM(list.get(position).getSetting().getRest_end_time().getCheck_time()));
                } else {
                    listHolder.ll_reset.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;
            // Both views are made visible again, because the layout may have hidden them.
            nothingHolder.tv_nothing.setVisibility(View.VISIBLE);
            nothingHolder.iv_nothing.setVisibility(View.VISIBLE);

            nothingHolder.tv_nothing.setText("暂时没有数据！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            NullHolder nullHolder = (NullHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list still counts as one row, so the placeholder chosen by
        // getItemViewType appears.
        if (list != null && list.size() != 0) {
            return list.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row type depends only on the list state, not on position: null gives TYPE_NULL,
        // empty gives TYPE_NOTHING, and otherwise TYPE_CONTENT.
        if (list == null) {
            return TYPE_NULL;
        } else if (list.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }

    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root_nothing)
        LinearLayout ll_root_nothing;
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the blank row. It binds no views and onBindViewHolder does nothing for it.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    class ListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_reset)
        LinearLayout ll_reset;
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_work_time)
        TextView tv_work_time;
        @BindView(R.id.tv_reset_time)
        TextView tv_reset_time;

        public ListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
