/*
 * Shows log templates to choose from when writing a log. Each cell shows the template's name and a
 * text icon drawn from that name by ApprovalSub1ChildAdapter.setIconText. updateListView only
 * replaces the list; there is no append mode. A tap reports the template's id and name through
 * onReplay to the listener set with setOnSelClickListener.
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
import com.evvalio.oa.model.TempleteResult;

import java.util.List;

/**
 * 写日志时选择日志模板（两列网格），点击一个模板由页面打开写日志
 */
public class SelTempleteAdapter extends RecyclerView.Adapter<SelTempleteAdapter.UseGuideHolder> {
    private Context context;
    /**
     * Only replaced as a whole, never appended to, so it always holds the caller's latest list.
     */
    public List<TempleteResult.DataBean> dataBeanList;
    private OnSelClickListener onSelClickListener;

    public SelTempleteAdapter(Context context) {
        this.context = context;
    }

    /**
     * The caller's list becomes the backing list without copying; passing null shows zero items.
     */
    public void updateListView(List<TempleteResult.DataBean> list) {
        dataBeanList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UseGuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_templete, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        final TempleteResult.DataBean bean = dataBeanList.get(position);
        holder.tv_name.setText(bean.getName());
        // Uses the same icon helper as the approval search, so a template and an approval with the
        // same name get the same icon text.
        ApprovalSub1ChildAdapter.setIconText(holder.tv_icon, bean.getName());
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelClickListener != null) {
                    // Only id and name leave the adapter; the rest of the bean stays behind.
                    onSelClickListener.onReplay(bean.getId(), bean.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty before the first update.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface OnSelClickListener {
        void onReplay(int id, String name);
    }

    public void setOnSelClickListener(OnSelClickListener onSelClickListener) {
        this.onSelClickListener = onSelClickListener;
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
