/*
 * Reuses OrganizationEmployeeAdapter for employee search results on the pick page, changing only
 * how a row's name is shown. updateListView stores the keyword and then hands the list to the
 * parent's two-argument updateListView. The showName override colors the keyword through
 * SearchEmployeeAdapter.highlight and always hides tv_leader. The nested listener and holder types
 * only subclass the parent's types.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evvalio.oa.R;
import com.evvalio.oa.model.HomeOrganizationResult;

import java.util.List;

/**
 * 选人页面的成员搜索结果，姓名中的关键字高亮，点击一行回传该员工的 id、姓名和头像
 */
public class SearchOrganizationEmployeeAdapter extends OrganizationEmployeeAdapter {
    private String keyword;

    public SearchOrganizationEmployeeAdapter(Context context) {
        super(context);
    }

    public void updateListView(List<HomeOrganizationResult.LeaderBean> list, boolean isAdd, String keyword) {
        this.keyword = keyword;
        // The keyword is stored first so that any redraw started by the parent's update already
        // colors the new keyword.
        updateListView(list, isAdd);
    }

    @NonNull
    @Override
    public OrganizationEmployeeAdapter.UseGuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_organization_employee, parent, false));
    }

    @Override
    void showName(OrganizationEmployeeAdapter.UseGuideHolder holder, HomeOrganizationResult.LeaderBean bean) {
        holder.tv_name.setText(SearchEmployeeAdapter.highlight(bean.getName(), keyword));
        holder.tv_leader.setVisibility(View.GONE);
    }

    /**
     * Adds no methods, so a listener of this type can be passed wherever the parent's listener
     * type is expected.
     */
    public interface OnItemClickListener extends OrganizationEmployeeAdapter.OnItemClickListener {
    }

    class UseGuideHolder extends OrganizationEmployeeAdapter.UseGuideHolder {
        public UseGuideHolder(View itemView) {
            super(itemView);
        }
    }
}
