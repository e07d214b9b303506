/*
 * Shows the approval templates found by a search as a list, with the search keyword colored in
 * each name by SearchEmployeeAdapter.highlight and a text icon filled by
 * ApprovalSub1ChildAdapter.setIconText. The page feeds each result page through updateListView,
 * which either appends to or replaces the backing list and then redraws every row. A tap on a row
 * hands that row's bean to the listener set with setOnItemClickListener, and does nothing while no
 * listener is set.
 */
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
import com.evvalio.oa.model.HomeApprovalListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批模板搜索结果，名称中的关键字高亮，点击交给页面发起审批
 */
public class SearchApprovalAdapter extends RecyclerView.Adapter<SearchApprovalAdapter.UseGuideHolder> {
    private Context context;
    /**
     * Keyword from the latest updateListView call; it colors every row on its next bind, including
     * rows appended by earlier calls.
     */
    private String keyword;
    public List<HomeApprovalListResult.ApprovalsBean> dataBeanList;
    private OnItemClickListener onItemClickListener;

    public SearchApprovalAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isAdd the new page is appended, and the list is created on first use; otherwise the
     * caller's list becomes the backing list itself, so later appends also grow the caller's list.
     * A null list with isAdd false yields zero rows.
     */
    public void updateListView(List<HomeApprovalListResult.ApprovalsBean> list, boolean isAdd, String keyword) {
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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_approval, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        // Final so the click handler captures this row's bean; rebinding a recycled holder
        // replaces the handler with one for the new bean.
        final HomeApprovalListResult.ApprovalsBean bean = dataBeanList.get(position);
        holder.tv_name.setText(SearchEmployeeAdapter.highlight(bean.getName(), keyword));
        ApprovalSub1ChildAdapter.setIconText(holder.tv_icon, bean.getName());
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before the first update the list is null, which counts as zero rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(HomeApprovalListResult.ApprovalsBean listBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_icon)
        TextView tv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
