/*
 * Shows the departments at the current level of a select-people list, each row labelled with its
 * name and head count. In multi-select mode each row also shows a check mark read from the bean.
 * The page supplies rows through updateListView and receives taps through OnitemClickListener. The
 * adapter never changes a bean's check flag itself, so the page must flip it and then redraw.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 按部门选人时的部门列表。点击“下级”（单选时点击整行）进入该部门；
 * 多选时点击勾选框整部门勾选/取消，由页面把状态传给下面所有员工
 */
public class SelectDepartmentAdapter extends RecyclerView.Adapter<SelectDepartmentAdapter.UseGuideHolder> {
    private Context context;
    private boolean multiple;
    public List<HomeOrganizationResult.ListBean> dataBeanList;
    private OnitemClickListener onitemClickListener;

    public SelectDepartmentAdapter(Context context, boolean multiple) {
        this.context = context;
        this.multiple = multiple;
    }

    /**
     * With isAdd true the rows are appended to the held list, which is created first if none
     * exists, so list must not be null. With isAdd false the caller's list object itself is kept,
     * so later changes the caller makes to it show at the next redraw.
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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_department, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, final int position) {
        final HomeOrganizationResult.ListBean bean = dataBeanList.get(position);
        // For a bean named Sales whose count is 5, the label reads "Sales（5人）", with full-width
        // brackets.
        holder.tv_name.setText(bean.getName() + "（" + DepartmentAdapter.getEmployeeNum(bean) + "人）");
        // In single-select mode the check mark still gets its image but stays hidden with GONE, so
        // it takes no space.
        holder.iv_check.setVisibility(multiple ? View.VISIBLE : View.GONE);
        holder.iv_check.setImageResource(bean.isCheck() ? R.mipmap.c : R.mipmap.unc);
        // The position passed to the listener is the one captured when this row was bound, handed
        // back unchanged.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onitemClickListener != null) {
                    onitemClickListener.onItemClick(bean, position);
                }
            }
        };
        holder.tv_next.setOnClickListener(open);
        // In multi-select mode a tap on the row asks the page to check or uncheck the whole
        // department, while tv_next still opens it. In single-select mode both the row and tv_next
        // open the department.
        if (multiple) {
            holder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onitemClickListener != null) {
                        onitemClickListener.onItemCheck(bean, position);
                    }
                }
            });
        } else {
            holder.ll_root.setOnClickListener(open);
        }
    }

    @Override
    public int getItemCount() {
        // A list never set, or replaced by null, gives zero rows instead of failing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface OnitemClickListener {
        void onItemClick(HomeOrganizationResult.ListBean listBean, int pos);

        void onItemCheck(HomeOrganizationResult.ListBean listBean, int pos);
    }

    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_next)
        TextView tv_next;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
