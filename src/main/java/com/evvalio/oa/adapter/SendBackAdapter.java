/*
 * Lists the earlier approval nodes an approval can be sent back to and keeps one choice. The
 * choice is stored as the chosen node's level, not as a row position. A row is checked when its
 * bean's level equals that stored level. setLevel lets the page preselect, and a tap updates the
 * stored level and reports it through OnItemClickListener.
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
import com.evvalio.oa.model.ApprovalDetailResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 退回审批：可退回到的前面各级审批节点，单选，选中的节点按 level 标记
 */
public class SendBackAdapter extends RecyclerView.Adapter<SendBackAdapter.UseGuideHolder> {
    private Context context;
    public List<ApprovalDetailResult.FlowConfigBean> dataBeanList;
    //当前选中的审批级别
    private int level;
    private OnItemClickListener onItemClickListener;

    public SendBackAdapter(Context context) {
        this.context = context;
    }

    public void updateListView(List<ApprovalDetailResult.FlowConfigBean> list, boolean isAdd) {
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

    /**
     * The stored level starts at 0, so until this or a tap runs, only a node whose level is 0
     * would show checked. The full redraw refreshes every check mark at once.
     */
    public void setLevel(int level) {
        this.level = level;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UseGuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_back, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        final ApprovalDetailResult.FlowConfigBean bean = dataBeanList.get(position);
        holder.tv_name.setText(getNodeName(bean));
        // Nodes that share a level are all shown checked together, since the match is by level
        // value, not by position.
        holder.iv_check.setImageResource(bean.getLevel() == level ? R.mipmap.c : R.mipmap.unc);
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole list is redrawn rather than just this row, because the previously
                // checked row must be cleared too. The listener then receives the level just
                // stored.
                level = bean.getLevel();
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(level);
                }
            }
        });
    }

    /**
     * 节点名称：第N级审批
     */
    private String getNodeName(ApprovalDetailResult.FlowConfigBean bean) {
        // For example, a node with level 2 is labelled "第2级审批".
        return "第" + bean.getLevel() + "级审批";
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int level);
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
