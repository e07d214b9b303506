/*
 * Shows one row per department with its name and head count. Tapping a row opens a sub-page for
 * that department, and tapping the leader row reports the leader to OnItemClickListener.
 * updateListView feeds the data. onBindViewHolder sets both click paths anew on every bind, so
 * recycled rows act on their current department.
 */
package com.evvalio.oa.adapter;

import android.app.Activity;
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
import com.evvalio.oa.activity.OrganizationDepartmentSubActivity;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选人用的部门列表：点击部门以请求码 10000 打开 OrganizationDepartmentSubActivity 继续往下选，
 * 选中的人由该页面回传；部门负责人不在员工列表里时单独显示在部门下，点击即选中他
 */
public class OrganizationDepartmentAdapter extends RecyclerView.Adapter<OrganizationDepartmentAdapter.UseGuideHolder> {
    /**
     * Cast to Activity when a row is tapped, so this must be an Activity instance.
     */
    private Context context;
    public List<HomeOrganizationResult.ListBean> dataBeanList;
    private OnItemClickListener onItemClickListener;

    public OrganizationDepartmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * isAdd appends list to the current data, which is created if null, and list must be non-null.
     * Otherwise list itself replaces the data. All rows are redrawn either way.
     */
    public void updateListView(List<HomeOrganizationResult.ListBean> list, boolean isAdd) {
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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_organization_department, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        final HomeOrganizationResult.ListBean bean = dataBeanList.get(position);
        // Read once and used twice: a count of 12 shows as "12人" and goes to the sub-page as the
        // text "12" under "total".
        final int num = DepartmentAdapter.getEmployeeNum(bean);
        holder.tv_name.setText(bean.getName());
        holder.tv_num.setText(num + "人");
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", bean.getName());
                bundle.putString("total", num + "");
                bundle.putSerializable("bean", bean);
                // A Context that is not an Activity fails here with a ClassCastException at tap
                // time.
                UIUtils.intentActivityForResult(OrganizationDepartmentSubActivity.class, bundle, 10000, (Activity) context);
            }
        });
        final HomeOrganizationResult.LeaderBean leader = bean.getLeader();
        // A leader id of 0 counts as no leader. Visibility is set in both branches because holders
        // are recycled. Without the GONE branch, a row reused from a department with a leader
        // would keep showing the old name.
        if (leader != null && leader.getId() != 0) {
            holder.ll_leader.setVisibility(View.VISIBLE);
            holder.tv_leader.setText(leader.getName());
            holder.ll_leader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Passes the same id, name and picture triple that
                        // OrganizationEmployeeAdapter reports for an employee. Without a listener
                        // the tap does nothing.
                        onItemClickListener.onItemClick(leader.getId(), leader.getName(), leader.getPicture());
                    }
                }
            });
        } else {
            holder.ll_leader.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int id, String name, String pic);
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.ll_leader)
        LinearLayout ll_leader;
        @BindView(R.id.tv_leader)
        TextView tv_leader;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
