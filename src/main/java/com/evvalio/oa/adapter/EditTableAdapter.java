/*
 * Edits one table row's columns in place: each column shows its label and an input, and every
 * change to the input is written straight into that column bean's value. Because edits go into the
 * beans themselves, the caller reads the results from the beans it passed to updateListView, not
 * from the views. Each bind swaps the input's text watcher, so every input has one watcher tied to
 * the column it currently shows.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格字段的一行：每列一个输入框，输入即写回该列的 value
 */
public class EditTableAdapter extends RecyclerView.Adapter<EditTableAdapter.UseGuideHolder> {
    private Context context;
    public List<ShowDetailResult.ColumnsBean> dataBeanList;

    public EditTableAdapter(Context context) {
        this.context = context;
    }

    public void updateListView(List<ShowDetailResult.ColumnsBean> list, boolean isAdd) {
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
        return new UseGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_table, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UseGuideHolder holder, int position) {
        final ShowDetailResult.ColumnsBean bean = dataBeanList.get(position);
        holder.tv_label.setText(bean.getLabel());
        // 先移除上一次绑定的监听，避免回收复用时写到别的列
        if (holder.et_value.getTag() instanceof TextWatcher) {
            holder.et_value.removeTextChangedListener((TextWatcher) holder.et_value.getTag());
        }
        // The text is set before the new watcher is attached, so loading this column's value into
        // a recycled input does not write into any bean.
        holder.et_value.setText(bean.getValue());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This writes on every keystroke. Clearing the field stores an empty string, not
                // null.
                bean.setValue(s.toString());
            }
        };
        holder.et_value.addTextChangedListener(watcher);
        // The watcher is kept in the tag so the next bind of this view can find and remove it. A
        // tag holding anything else fails the instanceof check and is simply overwritten.
        holder.et_value.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tv_label;
        @BindView(R.id.et_value)
        EditText et_value;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
