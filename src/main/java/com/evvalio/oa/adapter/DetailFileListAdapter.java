/*
 * Lists file attachments by name, using one row layout for every position. Tapping a name opens
 * it: image, audio and video files open in WebViewActivity, and all other files open in
 * PreviewActivity. The name and URL are passed in a Bundle under keys specific to each activity. A
 * null or empty list still shows one row, with the layout's own text and no click action. The list
 * can be replaced, appended to, or shortened by index.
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
import com.evvalio.oa.model.ApprovalDetailResult;
import com.evvalio.oa.utils.FileUtils;
import com.evvalio.oa.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailFileListAdapter extends RecyclerView.Adapter {
    private Context context;

    public DetailFileListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Public backing list. Outside changes show up only after a notify call.
     */
    public List<ApprovalDetailResult.FileArrBean> dataBeanList;

    public void setDataBeanList(List<ApprovalDetailResult.FileArrBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Only an empty or null list is skipped. pos must still be a valid index, or remove throws.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd, the items are appended to the current list, which is created if null, so the
     * argument must be non-null. Otherwise the reference is replaced.
     */
    public void updateListView(List<ApprovalDetailResult.FileArrBean> dataBeanList, boolean isAdd) {
        if (isAdd) {
            if (this.dataBeanList == null) {
                this.dataBeanList = new ArrayList<>();
            }
            this.dataBeanList.addAll(dataBeanList);
        } else {
            this.dataBeanList = dataBeanList;
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position, including the placeholder row, uses this layout with full width and
        // content height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_file, parent, false);
        view.setLayoutParams(lp);
        return new UseGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
            // With a null or empty list, the single counted row shows the layout's own text and
            // has no click action.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                // Concatenating with "" turns a null name into the text "null" instead of failing.
                useGuideHolder.tv_file_name.setText("" + dataBeanList.get(position).getName());
                useGuideHolder.tv_file_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The name is read again when tapped, using the bind-time position, to
                        // decide how the file opens.
                        if (FileUtils.isFileAble(dataBeanList.get(position).getName())) {
                            // A playable type opens in WebViewActivity under the keys name and
                            // url. Other openable files fall to PreviewActivity under fileName and
                            // fileUrl.
                            if ("img".equals(FileUtils.getFileType(dataBeanList.get(position).getName())) || "audio".equals(FileUtils.getFileType(dataBeanList.get(position).getName())) || "video".equals(FileUtils.getFileType(dataBeanList.get(position).getName()))) {
                                Bundle bundle = new Bundle();
                                bundle.putString("name", dataBeanList.get(position).getName());
                                bundle.putString("url", dataBeanList.get(position).getFile());
                                UIUtils.intentActivity(WebViewActivity.class, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("fileName", dataBeanList.get(position).getName());
                                bundle.putString("fileUrl", dataBeanList.get(position).getFile());
                                UIUtils.intentActivity(PreviewActivity.class, bundle);
                            }
                        } else {
                            //跳转预览界面
                            Bundle bundle = new Bundle();
                            bundle.putString("fileName", dataBeanList.get(position).getName());
                            bundle.putString("fileUrl", dataBeanList.get(position).getFile());
                            UIUtils.intentActivity(PreviewActivity.class, bundle);
                        }

                    }
                });
            } else {
                // The restored text is the one captured when the holder was created. This undoes a
                // file name left by a recycled row.
                useGuideHolder.tv_file_name.setText(useGuideHolder.defaultText);
                useGuideHolder.tv_file_name.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, a list of 3 files gives 3 rows, while a null or empty list gives 1 row.
        return dataBeanList == null || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_file_name)
        TextView tv_file_name;
        /**
         * Text from the inflated layout, read right after binding, before any data is set.
         */
        CharSequence defaultText;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultText = tv_file_name.getText();
        }
    }

    /**
     * Callback that receives a row index.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
