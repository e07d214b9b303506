/*
 * Shows the file names of a list of LocalMedia and opens a file when its row is tapped. The static
 * openFile picks the viewer screen from the file type it derives from the name. updateListView
 * sets the whole list at once.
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
import com.evvalio.oa.activity.PreviewActivity;
import com.evvalio.oa.activity.WebViewActivity;
import com.evvalio.oa.utils.FileUtils;
import com.evvalio.oa.utils.UIUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 附件字段的示例文件列表（只读），点击预览
 */
public class SampleFileAdapter extends RecyclerView.Adapter<SampleFileAdapter.UseGuideHolder> {
    private Context context;
    /**
     * Kept by reference from updateListView; null gives zero rows.
     */
    public List<LocalMedia> dataBeanList;
    //附件字段是否可编辑
    private boolean isEdit;

    public SampleFileAdapter(Context context) {
        this.context = context;
    }

    /**
     * Unlike the other adapters here, the second argument is not an append flag, and list always
     * replaces the previous data.
     */
    public void updateListView(List<LocalMedia> list, boolean isEdit) {
        this.isEdit = isEdit;
        this.dataBeanList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UseGuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sample_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        final LocalMedia bean = dataBeanList.get(position);
        holder.tv_file_name.setText(bean.getFileName());
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the media's file name for type detection and its path as the address to
                // open.
                openFile(bean.getFileName(), bean.getPath());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * 图片、音频、视频在 WebViewActivity 打开（"name"/"url"），其他文件在 PreviewActivity 预览（"fileName"/"fileUrl"）
     */
    public static void openFile(String name, String url) {
        Bundle bundle = new Bundle();
        // A name that FileUtils.isFileAble rejects gets the type "", which matches none of the
        // three checks and goes to PreviewActivity. Example: a type of "img" opens
        // WebViewActivity, while any other type string opens PreviewActivity. Putting the
        // constants first in the equals calls keeps a null type from throwing.
        String type = FileUtils.isFileAble(name) ? FileUtils.getFileType(name) : "";
        if ("img".equals(type) || "audio".equals(type) || "video".equals(type)) {
            bundle.putString("name", name);
            bundle.putString("url", url);
            UIUtils.intentActivity(WebViewActivity.class, bundle);
        } else {
            bundle.putString("fileName", name);
            bundle.putString("fileUrl", url);
            UIUtils.intentActivity(PreviewActivity.class, bundle);
        }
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
