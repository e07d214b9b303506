/*
 * Lists departments with a head count, which is computed on each bind by walking the department
 * and all of its nested children and counting distinct employee ids. A tap passes the name, that
 * count as a string, and the whole department bean to DepartmentSubActivity. Data comes only
 * through updateListView, which either keeps a replacement list by reference or appends to the
 * current list, then redraws.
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
import com.evvalio.oa.activity.DepartmentSubActivity;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 通讯录部门列表：每行显示部门名和人数，点击进入该部门（DepartmentSubActivity），
 * 那里再列出它的子部门和员工
 */
public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.UseGuideHolder> {
    private Context context;
    public List<HomeOrganizationResult.ListBean> dataBeanList;

    public DepartmentAdapter(Context context) {
        this.context = context;
    }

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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        final HomeOrganizationResult.ListBean bean = dataBeanList.get(position);
        // The count is computed once per bind, so the shown text and the value sent on tap always
        // match. The whole subtree is walked every time a row is bound.
        final int num = getEmployeeNum(bean);
        holder.tv_name.setText(bean.getName());
        holder.tv_num.setText(num + "人");
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", bean.getName());
                // The count is sent as a String, so the next screen must read it with getString
                // under the key "total".
                bundle.putString("total", num + "");
                // The bean is stored with putSerializable, so it and every nested child and
                // employee must be serializable.
                bundle.putSerializable("bean", bean);
                UIUtils.intentActivity(DepartmentSubActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * 部门及其全部下级部门的人数；同一员工在多个部门只算一次
     */
    public static int getEmployeeNum(HomeOrganizationResult.ListBean bean) {
        // A set is used instead of a counter, so an employee listed in a department and again in a
        // subdepartment is counted once. Example: a parent with employees {1,2} and a child with
        // {2,3} give {1,2,3}, so the count is 3.
        Set<Integer> ids = new HashSet<>();
        addEmployeeIds(bean, ids);
        return ids.size();
    }

    private static void addEmployeeIds(HomeOrganizationResult.ListBean bean, Set<Integer> ids) {
        // Null employee or child lists are skipped, so a department tree with no staff gives a
        // count of 0.
        if (bean.getEmployees() != null) {
            for (HomeOrganizationResult.LeaderBean employee : bean.getEmployees()) {
                ids.add(employee.getId());
            }
        }
        if (bean.getChild() != null) {
            for (HomeOrganizationResult.ListBean child : bean.getChild()) {
                // The walk is depth-first, and the recursion depth matches how deeply departments
                // are nested.
                addEmployeeIds(child, ids);
            }
        }
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
