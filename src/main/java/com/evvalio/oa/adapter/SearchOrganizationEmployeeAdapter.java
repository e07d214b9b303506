package com.evvalio.oa.adapter;

import android.content.Context;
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
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选人页面的成员搜索结果，姓名中的关键字高亮，点击一行回传该员工的 id、姓名和头像
 */
public class SearchOrganizationEmployeeAdapter extends RecyclerView.Adapter<SearchOrganizationEmployeeAdapter.UseGuideHolder> {
    private Context context;
    private String keyword;
    public List<HomeOrganizationResult.LeaderBean> dataBeanList;
    private OnItemClickListener onItemClickListener;

    public SearchOrganizationEmployeeAdapter(Context context) {
        this.context = context;
    }

    public void updateListView(List<HomeOrganizationResult.LeaderBean> list, boolean isAdd, String keyword) {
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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_organization_employee, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        final HomeOrganizationResult.LeaderBean bean = dataBeanList.get(position);
        holder.tv_name.setText(SearchEmployeeAdapter.highlight(bean.getName(), keyword));
        holder.tv_leader.setVisibility(View.GONE);
        OrganizationEmployeeAdapter.showAvatar(context, holder.civ_ell_header_image, holder.civ_ell_header_text, bean.getPicture(), bean.getName());
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean.getId(), bean.getName(), bean.getPicture());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int id, String name, String picture);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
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
