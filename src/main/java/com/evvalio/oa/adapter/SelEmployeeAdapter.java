/*
 * Lists all employees for picking, with the search keyword colored in each name and an avatar
 * drawn by OrganizationEmployeeAdapter.showAvatar. In multi mode every row shows a check icon
 * taken from the bean's own check flag. A tap flips that flag, redraws the row and then notifies
 * the listener. In single mode a tap only notifies the listener. Because selection lives on the
 * beans, it survives redraws and appended pages.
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
import com.evvalio.oa.model.SelEmployeeResult;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部员工列表（选择人员/分享给），姓名中的搜索关键字高亮。
 * 多选时点击一行先切换该员工的选中状态再通知页面；单选时直接通知页面
 */
public class SelEmployeeAdapter extends RecyclerView.Adapter<SelEmployeeAdapter.UseGuideHolder> {
    private Context context;
    /**
     * Fixed at construction; decides whether check icons are shown and whether a tap changes the
     * selection.
     */
    private boolean multi;
    private String keyword;
    public List<SelEmployeeResult.ListBean> dataBeanList;
    private OnItemClickListener onItemClickListener;

    public SelEmployeeAdapter(Context context, boolean multi) {
        this.context = context;
        this.multi = multi;
    }

    /**
     * isAdd appends to the current list and creates it if needed; otherwise the caller's list
     * becomes the backing list itself.
     */
    public void updateListView(List<SelEmployeeResult.ListBean> list, boolean isAdd, String keyword) {
        this.keyword = keyword;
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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_employee, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, final int position) {
        final SelEmployeeResult.ListBean bean = dataBeanList.get(position);
        holder.tv_name.setText(SearchEmployeeAdapter.highlight(bean.getName(), keyword));
        OrganizationEmployeeAdapter.showAvatar(context, holder.civ_ell_header_image, holder.civ_ell_header_text, bean.getPicture(), bean.getName());
        // The check icon is hidden in single mode, yet its image is still set from the bean below.
        holder.iv_check.setVisibility(multi ? View.VISIBLE : View.GONE);
        holder.iv_check.setImageResource(bean.isCheck() ? R.mipmap.c : R.mipmap.unc);
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flip is stored on the bean, so the listener sees the new state and the
                // selection holds after recycling.
                if (multi) {
                    bean.setCheck(!bean.isCheck());
                    // Redraws only this row, using the position captured when the row was bound.
                    notifyItemChanged(position);
                }
                // The listener is called in both modes; in single mode the bean's check flag is
                // left unchanged.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(SelEmployeeResult.ListBean unit);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.civ_ell_header_image)
        CircleImageView civ_ell_header_image;
        @BindView(R.id.civ_ell_header_text)
        CharAvatarView civ_ell_header_text;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
