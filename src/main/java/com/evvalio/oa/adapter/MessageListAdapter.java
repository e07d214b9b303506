/*
 * Lists messages in a RecyclerView and shows a full-size placeholder when there is nothing to
 * list. The state of dataBeanList picks the mode: null gives one blank row, an empty list gives
 * one 'nothing' row with text and an image, and any entries give one content row each.
 * setDataBeanList and updateListView replace or extend that list and redraw every row.
 * getItemViewType, onCreateViewHolder and onBindViewHolder then read the list together.
 */
package com.evvalio.oa.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.MessageListResult;
import com.evvalio.oa.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter {

    //内容类型
    private static final int TYPE_CONTENT = 1;
    //无数据类型
    private static final int TYPE_NOTHING = 2;
    //空控件类型
    private static final int TYPE_NULL = 3;

    private Activity context;
    /**
     * Public and held by reference, so it is shared with whoever passed it in.
     */
    public List<MessageListResult.MeesageListBean> dataBeanList;


    /**
     * Replaces the list as given. Passing null shows the blank row, and passing an empty list
     * shows the 'nothing' placeholder.
     */
    public void setDataBeanList(List<MessageListResult.MeesageListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * With isNext true, a further page is appended, creating the list if it was null; with false,
     * the list is replaced. The appended content must be non-null because addAll is used.
     */
    public void updateListView(List<MessageListResult.MeesageListBean> content, boolean isNext) {
        if (isNext) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(content);
        } else {
            dataBeanList = content;
        }
        notifyDataSetChanged();
    }


    public MessageListAdapter(Activity context, int activityType) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        ViewGroup.LayoutParams params;
        View view = null;
        // Each type constant returned by getItemViewType has its own case, so the null default is
        // never returned.
        switch (viewType) {
            case TYPE_CONTENT:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_layout, parent, false);
                view.setLayoutParams(params);
                holder = new MessageWorkHolder(view);
                break;
            case TYPE_NOTHING:
                // Placeholder rows use MATCH_PARENT height so the single row can fill the list
                // area.
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view.setLayoutParams(params);
                holder = new NothingHolder(view);
                break;
            case TYPE_NULL:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(params);
                holder = new NullHolder(view);
                break;
        }
        return holder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Content rows show the employee name as title, the type name as comment and the create
        // time as date for the bean at this position.
        if (holder instanceof MessageWorkHolder) {
            if (dataBeanList != null && dataBeanList.size() > 0) {
                ((MessageWorkHolder) holder).tv_item_message_title.setText(dataBeanList.get(position).getEmployee_name());
                ((MessageWorkHolder) holder).tv_item_message_comment.setText(dataBeanList.get(position).getType_name());
                ((MessageWorkHolder) holder).tv_item_message_date.setText(dataBeanList.get(position).getCreate_time());
                ((MessageWorkHolder) holder).rl_item_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

        } else if (holder instanceof NothingHolder) {
            ((NothingHolder) holder).ll_root_nothing.setBackgroundColor(Color.parseColor("#ffffff"));
            ((NothingHolder) holder).tv_nothing.setText("暂时没有信息！");
            ((NothingHolder) holder).iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {

        }
    }

    @Override
    public int getItemCount() {
        // One row for a null or empty list so a placeholder appears, otherwise one per message.
        // For example, 3 messages give 3 rows.
        return dataBeanList == null || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null is checked before size, so an unset list gives the blank row without throwing. This
        // must stay consistent with getItemCount's single placeholder row.
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            // Every position of a non-empty list is a content row.
            return TYPE_CONTENT;
        }
    }


    /**
     * Blank row shown while the list is null; nothing is bound to it.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View view) {
            super(view);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind through MessageListAdapter$NothingHolder_ViewBinding.
     */
    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root_nothing)
        LinearLayout ll_root_nothing;
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Views are filled by ButterKnife.bind through
     * MessageListAdapter$MessageWorkHolder_ViewBinding when the holder is built.
     */
    class MessageWorkHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item_message)
        RelativeLayout rl_item_message;

        @BindView(R.id.civ_item_message_image)
        CircleImageView civ_item_message_image;

        @BindView(R.id.tv_item_message_title)
        TextView tv_item_message_title;

        @BindView(R.id.tv_item_message_date)
        TextView tv_item_message_date;

        @BindView(R.id.tv_message_system_unread)
        TextView tv_message_system_unread;

        @BindView(R.id.tv_item_message_comment)
        TextView tv_item_message_comment;
        public MessageWorkHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
