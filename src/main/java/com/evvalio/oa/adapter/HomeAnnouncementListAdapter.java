/*
 * Shows announcement rows in a RecyclerView. updateListView either appends to or replaces
 * dataBeanList and then redraws every row. onBindViewHolder fills the title, publisher, time and
 * unread badge from one HomeIndexResult.ListBean, and a row tap passes that same bean on in a
 * Bundle.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.activity.MessageInfoActivity;
import com.evvalio.oa.model.HomeIndexResult;
import com.evvalio.oa.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知公告列表（工作台与公告列表页共用）：标题、发布人、时间，未读的标“未读”；
 * 点击打开公告详情 MessageInfoActivity（extra "listBean"）
 */
public class HomeAnnouncementListAdapter extends RecyclerView.Adapter<HomeAnnouncementListAdapter.UseGuideHolder> {
    private Context context;
    /**
     * Null until the first update. After a replace it is the caller's own list object, so a later
     * append adds into that same list.
     */
    public List<HomeIndexResult.ListBean> dataBeanList;

    public HomeAnnouncementListAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isAdd true, list is appended, the backing list is created if needed, and list must not
     * be null. With isAdd false, list is swapped in and may be null to show no rows.
     */
    public void updateListView(List<HomeIndexResult.ListBean> list, boolean isAdd) {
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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_announcement, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        final HomeIndexResult.ListBean bean = dataBeanList.get(position);
        holder.tv_title.setText(bean.getTitle());
        // Example: a creator name of Admin shows as 【Admin】发布.
        holder.tv_creator.setText("【" + bean.getCreator_name() + "】发布");
        holder.tv_time.setText(bean.getCreate_time());
        // Only unread == 1 shows the badge. The GONE branch matters because a recycled holder may
        // still show the badge from an earlier row.
        holder.tv_unread.setVisibility(bean.getUnread() == 1 ? View.VISIBLE : View.GONE);
        // The listener captures the bean, not the position, so a tap opens the item bound here.
        // putSerializable requires ListBean to be Serializable.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("listBean", bean);
                UIUtils.intentActivity(MessageInfoActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_unread)
        TextView tv_unread;
        @BindView(R.id.tv_creator)
        TextView tv_creator;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
