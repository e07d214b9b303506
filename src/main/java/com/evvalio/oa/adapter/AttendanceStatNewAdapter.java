/*
 * Shows attendance statistics as collapsible rows, each with a name, a count of its entries with a
 * unit, and a nested rcv_child list of those entries. convert picks the count colour, the unit
 * text and the child adapter from the row's type (1 to 14). The expanded state lives in the item's
 * own isExpend flag. Tapping a row that has entries flips that flag and rebinds every row through
 * notifyDataSetChanged. For types 3 to 6, clicks inside the child list are passed on to the
 * OnChefClickListener if one is set.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.oa.R;
import com.evvalio.oa.model.AttendanceListResult;

import java.util.ArrayList;
import java.util.List;

public class AttendanceStatNewAdapter extends BaseQuickAdapter<AttendanceListResult, BaseViewHolder> {
    /**
     * Held beside BaseQuickAdapter's own data, so updateListView's append mode grows the list the
     * adapter was built with.
     */
    List<AttendanceListResult> dataBeanList;
    Context context;

    public AttendanceStatNewAdapter(Context context, List<AttendanceListResult> dataBeanList) {
        super(R.layout.item_attendance_stat, dataBeanList);
        this.dataBeanList = dataBeanList;
        this.context = context;
    }

    /**
     * isAdd appends and needs a non-null list. Otherwise the given list replaces the
     * shown one.
     */
    public void updateListView(List<AttendanceListResult> list, boolean isAdd) {
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        setNewData(dataBeanList);
    }


    @Override
    protected void convert(BaseViewHolder holder, final AttendanceListResult item) {
        holder.setText(R.id.tv_name, item.getName());
        // The count is the number of entries in item.getList(), or "0" for a null list; for
        // example, three entries show "3".
        holder.setText(R.id.tv_count, item.getList() == null ? "0" : item.getList().size() + "");
        int type = item.getType();

        // The expand arrow, divider and child list appear only when there are entries. With none,
        // all three are hidden (setGone with false means GONE) whatever isExpend says.
        if (item.getList() != null && item.getList().size() > 0) {
            ImageView iv_empend = (ImageView) holder.getView(R.id.iv_empend);
            iv_empend.setVisibility(View.VISIBLE);
            // Expanded rows turn the arrow to 270 degrees and show the divider and child list.
            // Collapsed rows reset the rotation to 0 and hide both, so a recycled view never keeps
            // the other state.
            if (item.isExpend()) {
                iv_empend.setRotation(270);
                holder.setVisible(R.id.view_hori, true);
                holder.setVisible(R.id.rcv_child, true);
            } else {
                iv_empend.setRotation(0);
                holder.setGone(R.id.view_hori, false);
                holder.setGone(R.id.rcv_child, false);
            }
        } else {
            holder.setGone(R.id.iv_empend, false);
            holder.setGone(R.id.view_hori, false);
            holder.setGone(R.id.rcv_child, false);
        }

        // Each branch sets the count colour and unit and builds a new vertical LinearLayoutManager
        // and child adapter on rcv_child, even when the row is collapsed and the list hidden.
        // Types 3, 4 and 8 colour the count #FF9600, type 6 uses #FF3131 and all others #010F28.
        // Types 3, 4, 5 and 8 use the unit "次", the rest "天". A type outside 1 to 14 matches no
        // branch and leaves colour, unit and child list as the layout or an earlier bind left
        // them.
        if (type == 1) {
            holder.setTextColor(R.id.tv_count, Color.parseColor("#010F28"));
            holder.setText(R.id.tv_unit, "天");
            RecyclerView rcv_child1 = (RecyclerView) holder.getView(R.id.rcv_child);
            // Type 1 alone uses AttendanceStatSub1Adapter, which shows each entry as a day title
            // above a two-column grid of times.
            AttendanceStatSub1Adapter adapter = new AttendanceStatSub1Adapter(context, item.getList());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rcv_child1.setLayoutManager(layoutManager);
            rcv_child1.setAdapter(adapter);
            // The list already given to the constructor goes in again through updateListView with
            // false, which stores the same reference and calls setNewData.
            adapter.updateListView(item.getList(), false);
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            holder.setTextColor(R.id.tv_count, Color.parseColor("#010F28"));
            holder.setText(R.id.tv_unit, "天");
            RecyclerView rcv_child2 = (RecyclerView) holder.getView(R.id.rcv_child);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
            layoutManager2.setOrientation(RecyclerView.VERTICAL);
            rcv_child2.setLayoutManager(layoutManager2);
            // AttendanceStatSub2Adapter serves types 2 and 7 to 14 and, unlike the other child
            // adapters, also receives the row's type.
            AttendanceStatSub2Adapter adapter2 = new AttendanceStatSub2Adapter(context, item.getList(), type);
            rcv_child2.setAdapter(adapter2);
            adapter2.updateListView(item.getList(), false);
            adapter2.notifyDataSetChanged();

        } else if (type == 3) {
            holder.setTextColor(R.id.tv_count, Color.parseColor("#FF9600"));
            holder.setText(R.id.tv_unit, "次");
            RecyclerView rcv_child3 = (RecyclerView) holder.getView(R.id.rcv_child);
            LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);
            layoutManager3.setOrientation(RecyclerView.VERTICAL);
            rcv_child3.setLayoutManager(layoutManager3);
            // AttendanceStatSub3Adapter serves types 3 to 6, and its item clicks carry an
            // attendance_id.
            AttendanceStatSub3Adapter adapter3 = new AttendanceStatSub3Adapter(context, item.getList());
            rcv_child3.setAdapter(adapter3);
            adapter3.updateListView(item.getList(), false);
            adapter3.notifyDataSetChanged();

            adapter3.setOnItemClickListener(new AttendanceStatSub3Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(int attendance_id) {
                    // onChefClickListener is read when the click happens, not when the row is
                    // bound, so a listener set after binding still receives it; with none set, the
                    // click is dropped.
                    if (onChefClickListener != null) {
                        onChefClickListener.onItemClick(attendance_id);
                    }
                }
            });
        } else if (type == 4) {
            holder.setTextColor(R.id.tv_count, Color.parseColor("#FF9600"));
            holder.setText(R.id.tv_unit, "次");
            RecyclerView rcv_child4 = (RecyclerView) holder.getView(R.id.rcv_child);
            LinearLayoutManager layoutManager4 = new LinearLayoutManager(context);
            layoutManager4.setOrientation(RecyclerView.VERTICAL);
            rcv_child4.setLayoutManager(layoutManager4);
            AttendanceStatSub3Adapter adapter4 = new AttendanceStatSub3Adapter(context, item.getList());
            rcv_child4.setAdapter(adapter4);
            adapter4.updateListView(item.getList(), false);
            adapter4.notifyDataSetChanged();
            adapter4.setOnItemClickListener(new AttendanceStatSub3Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(int attendance_id) {
                    if (onChefClickListener != null) {
                        onChefClickListener.onItemClick(attendance_id);
                    }
                }
            });
        } else if (type == 5) {
            holder.setTextColor(R.id.tv_count, Color.parseColor("#010F28"));
            holder.setText(R.id.tv_unit, "次");
            RecyclerView rcv_child5 = (RecyclerView) holder.getView(R.id.rcv_child);
            LinearLayoutManager layoutManager5 = new LinearLayoutManager(context);
            layoutManager5.setOrientation(RecyclerView.VERTICAL);
            rcv_child5.setLayoutManager(layoutManager5);
            AttendanceStatSub3Adapter adapter5 = new AttendanceStatSub3Adapter(context, item.getList());
            rcv_child5.setAdapter(adapter5);
            adapter5.updateListView(item.getList(), false);
            adapter5.notifyDataSetChanged();
            adapter5.setOnItemClickListener(new AttendanceStatSub3Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(int attendance_id) {
                    if (onChefClickListener != null) {
                        onChefClickListener.onItemClick(attendance_id);
                    }
                }
            });
        } else if (type == 6) {
            holder.setTextColor(R.id.tv_count, Color.parseColor("#FF3131"));
            holder.setText(R.id.tv_unit, "天");
            RecyclerView rcv_child6 = (RecyclerView) holder.getView(R.id.rcv_child);
            LinearLayoutManager layoutManager6 = new LinearLayoutManager(context);
            layoutManager6.setOrientation(RecyclerView.VERTICAL);
            rcv_child6.setLayoutManager(layoutManager6);
            AttendanceStatSub3Adapter adapter6 = new AttendanceStatSub3Adapter(context, item.getList());
            rcv_child6.setAdapter(adapter6);
            adapter6.updateListView(item.getList(), false);
            adapter6.notifyDataSetChanged();
            adapter6.setOnItemClickListener(new AttendanceStatSub3Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(int attendance_id) {
                    if (onChefClickListener != null) {
                        onChefClickListener.onItemClick(attendance_id);
                    }
                }
            });
        } else if (type == 7) {
            holder.setTextColor(R.id.tv_count, Color.parseColor("#010F28"));
            holder.setText(R.id.tv_unit, "天");
            RecyclerView rcv_child7 = (RecyclerView) holder.getView(R.id.rcv_child);
            LinearLayoutManager layoutManager7 = new LinearLayoutManager(context);
            layoutManager7.setOrientation(RecyclerView.VERTICAL);
            rcv_child7.setLayoutManager(layoutManager7);
            AttendanceStatSub2Adapter adapter7 = new AttendanceStatSub2Adapter(context, item.getList(), type);
            rcv_child7.setAdapter(adapter7);
            adapter7.updateListView(item.getList(), false);
            adapter7.notifyDataSetChanged();

        } else if (type == 8) {
            holder.setTextColor(R.id.tv_count, Color.parseColor("#FF9600"));
            holder.setText(R.id.tv_unit, "次");
            RecyclerView rcv_child8 = (RecyclerView) holder.getView(R.id.rcv_child);
            LinearLayoutManager layoutManager8 = new LinearLayoutManager(context);
            layoutManager8.setOrientation(RecyclerView.VERTICAL);
            rcv_child8.setLayoutManager(layoutManager8);
            AttendanceStatSub2Adapter adapter8 = new AttendanceStatSub2Adapter(context, item.getList(), type);
            rcv_child8.setAdapter(adapter8);
            adapter8.updateListView(item.getList(), false);
            adapter8.notifyDataSetChanged();
        } else if (type == 9) {
            holder.setTextColor(R.id.tv_count, Color.parseColor("#010F28"));
            holder.setText(R.id.tv_unit, "天");
            RecyclerView rcv_child9 = (RecyclerView) holder.getView(R.id.rcv_child);
            LinearLayoutManager layoutManager9 = new LinearLayoutManager(context);
            layoutManager9.setOrientation(RecyclerView.VERTICAL);
            rcv_child9.setLayoutManager(layoutManager9);
            AttendanceStatSub2Adapter adapter9 = new AttendanceStatSub2Adapter(context, item.getList(), type);
            rcv_child9.setAdapter(adapter9);
            adapter9.updateListView(item.getList(), false);
            adapter9.notifyDataSetChanged();

        } else if (type == 10) {
            holder.setTextColor(R.id.tv_count, Color.parseColor("#010F28"));
            holder.setText(R.id.tv_unit, "天");
            RecyclerView rcv_child10 = (RecyclerView) holder.getView(R.id.rcv_child);
            LinearLayoutManager layoutManager10 = new LinearLayoutManager(context);
            layoutManager10.setOrientation(RecyclerView.VERTICAL);
            rcv_child10.setLayoutManager(layoutManager10);
            AttendanceStatSub2Adapter adapter10 = new AttendanceStatSub2Adapter(context, item.getList(), type);
            rcv_child10.setAdapter(adapter10);
            adapter10.updateListView(item.getList(), false);
            adapter10.notifyDataSetChanged();

        } else if (type == 11) {
            holder.setTextColor(R.id.tv_count, Color.parseColor("#010F28"));
            holder.setText(R.id.tv_unit, "天");
            RecyclerView rcv_child11 = (RecyclerView) holder.getView(R.id.rcv_child);
            LinearLayoutManager layoutManager11 = new LinearLayoutManager(context);
            layoutManager11.setOrientation(RecyclerView.VERTICAL);
            rcv_child11.setLayoutManager(layoutManager11);
            AttendanceStatSub2Adapter adapter11 = new AttendanceStatSub2Adapter(context, item.getList(), type);
            rcv_child11.setAdapter(adapter11);
            adapter11.updateListView(item.getList(), false);
            adapter11.notifyDataSetChanged();

        } else if (type == 12) {
            holder.setTextColor(R.id.tv_count, Color.parseColor("#010F28"));
            holder.setText(R.id.tv_unit, "天");
            RecyclerView rcv_child12 = (RecyclerView) holder.getView(R.id.rcv_child);
            LinearLayoutManager layoutManager12 = new LinearLayoutManager(context);
            layoutManager12.setOrientation(RecyclerView.VERTICAL);
            rcv_child12.setLayoutManager(layoutManager12);
            AttendanceStatSub2Adapter adapter12 = new AttendanceStatSub2Adapter(context, item.getList(), type);
            rcv_child12.setAdapter(adapter12);
            adapter12.updateListView(item.getList(), false);
            adapter12.notifyDataSetChanged();

        } else if (type == 13) {
            holder.setTextColor(R.id.tv_count, Color.parseColor("#010F28"));
            holder.setText(R.id.tv_unit, "天");
            RecyclerView rcv_child13 = (RecyclerView) holder.getView(R.id.rcv_child);
            LinearLayoutManager layoutManager13 = new LinearLayoutManager(context);
            layoutManager13.setOrientation(RecyclerView.VERTICAL);
            rcv_child13.setLayoutManager(layoutManager13);
            AttendanceStatSub2Adapter adapter13 = new AttendanceStatSub2Adapter(context, item.getList(), type);
            rcv_child13.setAdapter(adapter13);
            adapter13.updateListView(item.getList(), false);
            adapter13.notifyDataSetChanged();

        } else if (type == 14) {
            holder.setTextColor(R.id.tv_count, Color.parseColor("#010F28"));
            holder.setText(R.id.tv_unit, "天");
            RecyclerView rcv_child14 = (RecyclerView) holder.getView(R.id.rcv_child);
            LinearLayoutManager layoutManager14 = new LinearLayoutManager(context);
            layoutManager14.setOrientation(RecyclerView.VERTICAL);
            rcv_child14.setLayoutManager(layoutManager14);
            AttendanceStatSub2Adapter adapter14 = new AttendanceStatSub2Adapter(context, item.getList(), type);
            rcv_child14.setAdapter(adapter14);
            adapter14.updateListView(item.getList(), false);
            adapter14.notifyDataSetChanged();
        }

        // The click is bound on ll_root at every bind, replacing the recycled view's previous
        // listener, and acts on the item captured for this bind.
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows without entries ignore taps, matching the hidden arrow above.
                if (item.getList() != null && item.getList().size() > 0) {
                    // The flag is stored on the model object, so the expanded state follows the
                    // item rather than the recycled view. For example, tapping a collapsed row
                    // with two entries sets isExpend to true, and the rebind shows its child list.
                    item.setExpend(!item.isExpend());
                    // notifyDataSetChanged rebinds every row, which also rebuilds every row's
                    // child adapter, not just the tapped row's.
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Delegates unchanged to BaseQuickAdapter; every data row uses the one layout given to the
     * constructor.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Null until setOnChefClickListener is called; the forwarding code in the type 3 to 6 branches
     * checks for null.
     */
    public OnChefClickListener onChefClickListener;

    public void setOnChefClickListener(OnChefClickListener onChefClickListener) {
        this.onChefClickListener = onChefClickListener;
    }

    /**
     * Receives the attendance_id reported by a type 3 to 6 child list.
     */
    public interface OnChefClickListener {
        void onItemClick(int attendance_id);
    }


}
