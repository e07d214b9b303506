/*
 * Shows the comments on a log entry as RecyclerView rows, each with the author's name, the time,
 * an avatar and the comment text, plus the quoted comment when the row is a reply. setDataBeanList
 * and updateListView replace the list and redraw every row, and onBindViewHolder reads each row's
 * CommentsBean by position. The user id is read once in the constructor and hides the reply button
 * on the user's own comments. A tap on that button passes the row's comment to the listener given
 * to setOnSelClickListener, if one is set.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.evvalio.oa.model.LogDetailResult;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ReplyCommentAdapter extends RecyclerView.Adapter {

    private static final int TYPE_CONTENT = 1;
    private Context context;
    /**
     * Public and stored by reference, so a caller may hold the same list the adapter reads;
     * getItemCount treats null the same as empty.
     */
    public List<LogDetailResult.CommentsBean> dataBeanList = new ArrayList<>();
    /**
     * Current user's id, read from preferences once at construction with 0 when absent; a later
     * change is not seen by this adapter.
     */
    private int user_id;

    public void setDataBeanList(List<LogDetailResult.CommentsBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Removes the item at pos and redraws all rows. A null or empty list makes this do nothing;
     * otherwise pos must be a valid index of the list.
     */
    public void remvePos(int pos){
        if(dataBeanList!=null&&dataBeanList.size()>0){
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * Same effect as setDataBeanList: keeps the given list reference and redraws all rows.
     */
    public void updateListView(List<LogDetailResult.CommentsBean> list) {
        dataBeanList = list;
        notifyDataSetChanged();
    }

    public ReplyCommentAdapter(Context context) {
        this.context = context;
        user_id= (int) SPUtils.get("user_id",0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the inflated view's layout params with wrap-content in both directions, so the
        // row is only as wide as its content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply_coment, parent, false);
        view.setLayoutParams(layoutParams);
        RecyclerView.ViewHolder holder = new UseGuideHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderaa, final int position) {

        if (holderaa instanceof UseGuideHolder) {
            UseGuideHolder holder = (UseGuideHolder) holderaa;
            if (dataBeanList != null && dataBeanList.size() > 0) {

                holder.tv_title.setText(dataBeanList.get(position).getEmployee().getName());
                holder.tv_time.setText(dataBeanList.get(position).getCreate_time());
                // The reply button is hidden on the current user's own comments. Example: user_id
                // 12 with employee_id 12 gives GONE, and any other id gives VISIBLE; with no
                // stored id, only comments with employee_id 0 are hidden.
                if (user_id == dataBeanList.get(position).getEmployee_id()) {
                    holder.ll_reply.setVisibility(View.GONE);
                } else {
                    holder.ll_reply.setVisibility(View.VISIBLE);
                }

                // Avatar order is the picture if one is set, else a text avatar built from the
                // name, else the default header. Every branch sets both views, since a recycled
                // holder may show either one.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getEmployee().getPicture())) {
                    holder.civ_ell_header_text.setVisibility(View.GONE);
                    holder.civ_ell_header_image.setVisibility(View.VISIBLE);
                    GlideDisplay.display(context, holder.civ_ell_header_image, dataBeanList.get(position).getEmployee().getPicture(), R.mipmap.default_user_header);
                } else if (!TextUtils.isEmpty(dataBeanList.get(position).getEmployee().getName())) {
                    holder.civ_ell_header_text.setVisibility(View.VISIBLE);
                    holder.civ_ell_header_image.setVisibility(View.GONE);
                    holder.civ_ell_header_text.setText(dataBeanList.get(position).getEmployee().getName());
                } else {
                    holder.civ_ell_header_text.setVisibility(View.GONE);
                    holder.civ_ell_header_image.setVisibility(View.VISIBLE);
                    holder.civ_ell_header_image.setImageResource(R.mipmap.default_user_header);
                }
                // The quote block appears only when the replied-to author's name and the
                // replied-to comment text are both non-empty. The content then gets a prefix:
                // author A with comment ok reads 回复 @A ok, and the quoted text goes below it.
                // Otherwise the block is hidden, which also resets a recycled row.
                if (dataBeanList.get(position).getReply_employee() != null && !TextUtils.isEmpty(dataBeanList.get(position).getReply_employee().getName())
                        && dataBeanList.get(position).getReply_comment() != null && !TextUtils.isEmpty(dataBeanList.get(position).getReply_comment().getComment())
                ) {
                    holder.ll_reference.setVisibility(View.VISIBLE);
                    holder.tv_content.setText("回复 @" + dataBeanList.get(position).getReply_employee().getName()+" "+dataBeanList.get(position).getComment());
                    holder.tv_reference.setText(dataBeanList.get(position).getReply_comment().getComment());
                }else {
                    holder.ll_reference.setVisibility(View.GONE);
                    holder.tv_content.setText(dataBeanList.get(position).getComment());
                }
                // A new listener is set on every bind and captures that bind's position, so a tap
                // reads the list item at that index.
                holder.ll_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(onSelClickListener!=null){
                            onSelClickListener.onReplay(dataBeanList.get(position));
                        }
                    }
                });

            }
        }
    }


    @Override
    public int getItemCount() {

        // Null and empty lists both give zero rows, so this adapter shows no placeholder row.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 0;
        } else {
            return dataBeanList.size();
        }
    }

    /**
     * Callback for the reply button; it receives the comment of the tapped row.
     */
    public static interface OnSelClickListener {

         void onReplay(LogDetailResult.CommentsBean dataBean);
    }

    private OnSelClickListener onSelClickListener;

    public void setOnSelClickListener(OnSelClickListener onSelClickListener) {
        this.onSelClickListener = onSelClickListener;
    }


    /**
     * Every row has the same type, which matches the single holder kind made in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_CONTENT;
    }

    /**
     * Row holder whose view fields are filled by ButterKnife.bind in the constructor, through the
     * matching _ViewBinding class.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_ell_header_image)
        protected CircleImageView civ_ell_header_image;//头像
        @BindView(R.id.civ_ell_header_text)
        protected CharAvatarView civ_ell_header_text;//头像
        @BindView(R.id.tv_title)
        protected TextView tv_title;//名字
        @BindView(R.id.tv_content)
        protected TextView tv_content;//内容
        @BindView(R.id.tv_time)
        protected TextView tv_time;//时间
        @BindView(R.id.tv_reply)
        protected TextView tv_reply;//回复按钮
        @BindView(R.id.tv_reference)
        protected TextView tv_reference;//引用的内容
        @BindView(R.id.ll_reference)
        protected LinearLayout ll_reference;//引用的内容
        @BindView(R.id.ll_reply)
        protected LinearLayout ll_reply;//回复按钮


        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
