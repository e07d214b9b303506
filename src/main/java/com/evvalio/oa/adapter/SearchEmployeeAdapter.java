/*
 * Shows employees found by a search, with the keyword colored in each name. In selection mode
 * (isSel) a tap reports the employee's id, name and picture to the listener and the phone number
 * stays hidden. Otherwise a tap toggles a bottom bar with call and chat actions, except on the row
 * whose id equals the stored user_id. The static highlight method is shared with the other search
 * and selection adapters. updateListView also rereads role_type from SPUtils, so a role change
 * takes effect on the next update.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.tuim.MyImUtil;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索成员结果，姓名中的关键字高亮。选择模式下点击一行回传该员工；
 * 普通模式下和通讯录一样，点击展开打电话/发消息（自己那一行不展开）
 */
public class SearchEmployeeAdapter extends RecyclerView.Adapter<SearchEmployeeAdapter.UseGuideHolder> {
    private Context context;
    /**
     * Fixed at construction; chooses between reporting the tapped employee and toggling the
     * call/chat bar, and hides the phone when true.
     */
    private boolean isSel;
    private String keyword;
    /**
     * role_type 为 1 时显示手机号
     */
    private int type;
    public List<HomeOrganizationResult.LeaderBean> dataBeanList;
    private OnItemClickListener onItemClickListener;

    public SearchEmployeeAdapter(Context context, boolean isSel) {
        this.context = context;
        this.isSel = isSel;
    }

    /**
     * Append or replace works as in the other search adapters: isAdd appends and creates the list
     * if needed, otherwise the caller's list is used directly.
     */
    public void updateListView(List<HomeOrganizationResult.LeaderBean> list, boolean isAdd, String keyword) {
        this.keyword = keyword;
        // Read again on every update, with 0 when nothing is stored; any value other than 1 keeps
        // the phone hidden.
        type = (int) SPUtils.get("role_type", 0);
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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_employee, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final UseGuideHolder holder, int position) {
        final HomeOrganizationResult.LeaderBean bean = dataBeanList.get(position);
        holder.tv_name.setText(highlight(bean.getName(), keyword));
        holder.tv_phone.setText(bean.getPhone());
        // Phone is shown only for role_type 1 outside selection mode; for example, type 1 with
        // isSel true hides it.
        holder.tv_phone.setVisibility(type == 1 && !isSel ? View.VISIBLE : View.GONE);
        holder.tv_leader.setVisibility(View.GONE);
        // Holders are recycled, so each bind collapses the bar; without this, a bar opened on one
        // employee would appear on whichever employee reuses the holder. notifyDataSetChanged
        // therefore collapses all open bars.
        holder.ll_bottom.setVisibility(View.GONE);
        OrganizationEmployeeAdapter.showAvatar(context, holder.civ_ell_header_image, holder.civ_ell_header_text, bean.getPicture(), bean.getName());
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSel) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(bean.getId(), bean.getName(), bean.getPicture());
                    }
                } else if ((int) SPUtils.get("user_id", 0) != bean.getId()) {
                    // Each tap flips the bar: visible becomes gone and gone becomes visible.
                    holder.ll_bottom.setVisibility(holder.ll_bottom.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
        holder.ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getPhone()));
                context.startActivity(intent);
            }
        });
        holder.ll_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a chat with this employee's tencent_accid through MyImUtil.toChat.
                MyImUtil.toChat(false, bean.getTencent_accid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * 把 text 中出现的 keyword 标成蓝色
     */
    public static CharSequence highlight(String text, String keyword) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        if (!TextUtils.isEmpty(keyword)) {
            int index = text.indexOf(keyword);
            while (index >= 0) {
                // A new span object is needed for each match, because setting one span object
                // again on the same Spannable moves it rather than adding a second one.
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#007DF2")), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = text.indexOf(keyword, index + keyword.length());
            }
        }
        return span;
    }

    public interface OnItemClickListener {
        /**
         * Carries only id, name and picture, and is called only in selection mode.
         */
        void onItemClick(int id, String name, String picture);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_ell_header_image)
        CircleImageView civ_ell_header_image;
        @BindView(R.id.civ_ell_header_text)
        CharAvatarView civ_ell_header_text;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_leader)
        TextView tv_leader;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.ll_phone)
        LinearLayout ll_phone;
        @BindView(R.id.ll_chat)
        LinearLayout ll_chat;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
