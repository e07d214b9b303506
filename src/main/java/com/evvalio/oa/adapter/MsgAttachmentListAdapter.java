/*
 * Lists FileBean attachments by name and reports taps by position. updateListView appends to or
 * replaces dataBeanList and redraws. onBindViewHolder sets the file name and attaches a click
 * handler to the row root, and that handler forwards the position to the listener installed with
 * setOnItemClickListener. What a tap does is decided entirely by that listener.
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
import com.evvalio.oa.model.FileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告附件列表：显示文件名，点击由页面决定预览或下载
 */
public class MsgAttachmentListAdapter extends RecyclerView.Adapter<MsgAttachmentListAdapter.UseGuideHolder> {
    private Context context;
    public List<FileBean> dataBeanList;
    /**
     * Optional, and when none is set, taps do nothing. It is read at tap time, so setting it after
     * binding still takes effect.
     */
    private OnItemClickListener onItemClickListener;

    public MsgAttachmentListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appending needs a non-null list and creates the backing list on first use. Replacing keeps
     * the caller's list object, and null is accepted.
     */
    public void updateListView(List<FileBean> list, boolean isAdd) {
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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_attachment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, final int position) {
        holder.tv_file_name.setText(dataBeanList.get(position).getName());
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The listener receives the position captured at bind time, not the FileBean,
                    // so it has to look the file up in dataBeanList itself.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_file_name)
        TextView tv_file_name;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
