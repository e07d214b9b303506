/*
 * Lists uploaded attachment files. A tap on a name opens the file through
 * SampleFileAdapter.openFile, and a tap on the delete icon removes that file here and passes its
 * path to the page. The page fills the list with updateListView and switches between editable and
 * read-only mode with isShow. isShow redraws every row to show or hide the delete icons.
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
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 附件字段已上传的文件：点击预览；可编辑时每行带删除，删除后回传被删文件的地址
 */
public class UploadFileAdapter extends RecyclerView.Adapter<UploadFileAdapter.UseGuideHolder> {
    private Context context;
    /**
     * Starts empty, and replacing with null also yields an empty list, so counting and deleting
     * never meet a null list.
     */
    public List<LocalMedia> dataBeanList = new ArrayList<>();
    //只读时不显示删除
    private boolean readOnly;
    private OnDeleteFileClickListener onDeleteFileClickListener;

    public UploadFileAdapter(Context context) {
        this.context = context;
    }

    public void updateListView(List<LocalMedia> list, boolean isAdd) {
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            // The caller's list object is kept, so a deletion here also removes the file from that
            // list.
            dataBeanList = list == null ? new ArrayList<LocalMedia>() : list;
        }
        notifyDataSetChanged();
    }

    /**
     * readOnly 为 true 时隐藏删除按钮
     */
    public void isShow(int size, boolean readOnly) {
        this.readOnly = readOnly;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UseGuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_upload, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        final LocalMedia bean = dataBeanList.get(position);
        holder.tv_file_name.setText(bean.getFileName());
        holder.iv_delete.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        holder.tv_file_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SampleFileAdapter.openFile(bean.getFileName(), bean.getPath());
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file is removed as an object, matched by equals, not by the bind-time
                // position. The right entry therefore goes even if earlier rows were deleted after
                // this row was bound. The full redraw then rebinds every row.
                dataBeanList.remove(bean);
                notifyDataSetChanged();
                if (onDeleteFileClickListener != null) {
                    // The listener gets the path after the file is already gone from the list.
                    onDeleteFileClickListener.onDeletePicClick(bean.getPath());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface OnDeleteFileClickListener {
        void onDeletePicClick(String key);
    }

    public void setOnDeleteFileClickListener(OnDeleteFileClickListener onDeleteFileClickListener) {
        this.onDeleteFileClickListener = onDeleteFileClickListener;
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_file_name)
        TextView tv_file_name;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
