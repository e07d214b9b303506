/*
 * Lists approval templates, each drawn as a blue circle holding the first character of its name,
 * next to the full name. Tapping a tile starts CreateFormActivity with the template's id and name.
 * Data arrives only through updateListView, which either replaces or appends the list and then
 * redraws all tiles. setIconText is public and static, and it works on any TextView.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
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
import com.evvalio.oa.activity.CreateFormActivity;
import com.evvalio.oa.model.HomeApprovalListResult;
import com.evvalio.oa.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批首页某个分类下的审批模板（四列网格），点击用该模板发起审批（CreateFormActivity，"id"/"name"）
 */
public class ApprovalSub1ChildAdapter extends RecyclerView.Adapter<ApprovalSub1ChildAdapter.UseGuideHolder> {
    private Context context;
    /**
     * This is null until the first update, and getItemCount reports that as zero items.
     */
    public List<HomeApprovalListResult.ApprovalsBean> dataBeanList;

    public ApprovalSub1ChildAdapter(Context context) {
        this.context = context;
    }

    public void updateListView(List<HomeApprovalListResult.ApprovalsBean> list, boolean isAdd) {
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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_sub1_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        // Example: a template named 请假 with id 7 shows 请 in its badge, and a tap sends id 7 and
        // name 请假 to the form screen.
        final HomeApprovalListResult.ApprovalsBean bean = dataBeanList.get(position);
        holder.tv_name.setText(bean.getName());
        setIconText(holder.tv_icon, bean.getName());
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The id is stored with putInt, so the receiving screen must read it with getInt
                // under the key "id".
                bundle.putInt("id", bean.getId());
                bundle.putString("name", bean.getName());
                UIUtils.intentActivity(CreateFormActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * 图标：蓝色圆底上显示名称的首字
     */
    public static void setIconText(TextView textView, String name) {
        // An empty or null name leaves the badge blank instead of letting substring throw.
        textView.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1));
        // A new drawable is built on every call, so each badge has its own instance and recoloring
        // one never changes another.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor("#4A8CFF"));
        textView.setBackground(drawable);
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
