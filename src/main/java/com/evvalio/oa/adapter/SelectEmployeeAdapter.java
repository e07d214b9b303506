/*
 * Lists the employees of the department being browsed in a select-people list, showing name,
 * avatar, a leader tag and, in multi-select mode, a check mark. The check flag lives on each
 * LeaderBean, so the adapter reads and writes the same objects the page holds. The page learns of
 * each tap through OnitemClickListener and can read the flags back to recount. updateListView
 * loads rows, either by appending or by swapping in the caller's list.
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
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 按部门选人时当前部门的员工。多选时点击一行切换该员工的选中状态（状态存在部门树的员工对象上），
 * 再通知页面重新统计；单选时直接通知页面
 */
public class SelectEmployeeAdapter extends RecyclerView.Adapter<SelectEmployeeAdapter.UseGuideHolder> {
    private Context context;
    private boolean multiple;
    public List<HomeOrganizationResult.LeaderBean> dataBeanList;
    private OnitemClickListener onitemClickListener;

    public SelectEmployeeAdapter(Context context, boolean multiple) {
        this.context = context;
        this.multiple = multiple;
    }

    /**
     * Appending needs a non-null list. Replacing keeps the caller's list object, so both sides
     * share the same beans and their check flags.
     */
    public void updateListView(List<HomeOrganizationResult.LeaderBean> list, boolean isAdd) {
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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_employee, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, final int position) {
        final HomeOrganizationResult.LeaderBean bean = dataBeanList.get(position);
        holder.tv_name.setText(bean.getName());
        // The leader tag shows only when isLeader is true and is otherwise hidden with GONE, so it
        // takes no space.
        holder.tv_leader.setVisibility(bean.isLeader() ? View.VISIBLE : View.GONE);
        OrganizationEmployeeAdapter.showAvatar(context, holder.civ_ell_header_image, holder.civ_ell_header_text, bean.getPicture(), bean.getName());
        // In single-select mode the check image is still set but kept hidden.
        holder.iv_check.setVisibility(multiple ? View.VISIBLE : View.GONE);
        holder.iv_check.setImageResource(bean.isCheck() ? R.mipmap.c : R.mipmap.unc);
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped and this row redrawn before the page is told, so the
                // listener already sees the new state. For example, an unchecked bean is already
                // checked when onItemClick runs. In single-select mode nothing changes here, and
                // only the page reacts.
                if (multiple) {
                    bean.setCheck(!bean.isCheck());
                    notifyItemChanged(position);
                }
                if (onitemClickListener != null) {
                    onitemClickListener.onItemClick(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // No list, or a null replacement, gives zero rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface OnitemClickListener {
        void onItemClick(HomeOrganizationResult.LeaderBean listBean, int pos);
    }

    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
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
        @BindView(R.id.tv_leader)
        TextView tv_leader;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
