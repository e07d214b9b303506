/*
 * Shows the fields of one log detail as a list of form rows, one row per FieldBean.
 * getItemViewType maps each bean's config tag and type to a view-type constant. onCreateViewHolder
 * inflates the matching row layout and holder, and onBindViewHolder hands the bean to that row's
 * custom widget. The list field is the shared state read by all three and by getItemCount, and a
 * null or empty list shows a single blank row. Callers supply data through updateListView, which
 * redraws every row.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.widget.DateView3;
import com.evvalio.oa.widget.InputView3;
import com.evvalio.oa.widget.TableView3;
import com.evvalio.oa.widget.TextareaView3;
import com.evvalio.oa.widget.UploadFileView3;

import java.util.ArrayList;
import java.util.List;

public class LogDetailListAdapter extends RecyclerView.Adapter {

    private Context context;
    private static final int TYPE_INPUT = 1;

    private static final int TYPE_TEXTAREA = 2;

    private static final int TYPE_NULL = 3;

    private static final int TYPE_DATE = 4;

    private static final int TYPE_UPLOAD_FILE = 12;

    private static final int EDIT_TABLE = 23;

    /**
     * Public and assigned by reference, so the adapter and the caller share one list. Changes made
     * to it from outside are not shown until the adapter is notified.
     */
    public List<ShowDetailResult.FieldBean> list;

    public LogDetailListAdapter(Context context) {
        this.context = context;
    }


    /**
     * With isNext true, the page is appended to the existing list, which is created first if null.
     * Otherwise content replaces the list outright, and null or empty content yields the single
     * placeholder row. Appending uses addAll, so content must not be null then.
     */
    public void updateListView(List<ShowDetailResult.FieldBean> content, boolean isNext) {
        if (isNext) {
            if (list == null) {
                list = new ArrayList<>();
            }
            // If list is still the caller's list from an earlier replace, this append also grows
            // the caller's list.
            list.addAll(content);
        } else {
            list = content;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        ViewGroup.LayoutParams params;
        View view = null;
        // viewType is always one of the six constants getItemViewType returns, so every case
        // builds a holder and the null default is not reached.
        switch (viewType) {
            case TYPE_INPUT:
                // Each row fills the parent's width and wraps its height. The params are set after
                // inflating with attachToRoot false.
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input4, parent, false);
                view.setLayoutParams(params);
                holder = new InputHolder(view);
                break;
            case TYPE_TEXTAREA:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textarea3, parent, false);
                view.setLayoutParams(params);
                holder = new TextareaHolder(view);
                break;
            case TYPE_NULL:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(params);
                holder = new NullHolder(view);
                break;
            case TYPE_DATE:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date3, parent, false);
                view.setLayoutParams(params);
                holder = new DateHolder(view);
                // Date rows are kept out of the recycle pool, so a date holder is not reused for
                // another bean.
                holder.setIsRecyclable(false);
                break;
            case TYPE_UPLOAD_FILE:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_file3, parent, false);
                view.setLayoutParams(params);
                holder = new UploadFileViewHolder(view);
                break;
            case EDIT_TABLE:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tableview3, parent, false);
                view.setLayoutParams(params);
                holder = new TableViewHolder(view);
                break;

        }
        return holder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // With no data the only row is the placeholder, which has nothing to bind.
        if (list == null || list.size() == 0) {

        } else {
            // Dispatches by holder class. Each widget receives the whole bean for this position
            // and renders it itself.
            if (holder instanceof InputHolder) {
                ((InputHolder) holder).inputView.setDate(list.get(position), false);
            } else if (holder instanceof TextareaHolder) {
                ((TextareaHolder) holder).textareaView.setDate(list.get(position), false);

            } else if (holder instanceof TableViewHolder) {
                ((TableViewHolder) holder).selectView.setDate(list.get(position));
            } else if (holder instanceof UploadFileViewHolder) {
                ((UploadFileViewHolder) holder).uploadView.setDate(list.get(position), false);
            } else if (holder instanceof DateHolder) {
                ((DateHolder) holder).dateView.setDate(list.get(position), false);
            } else if (holder instanceof NullHolder) {

            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports one row when there is no data so the placeholder appears. For example, a null or
        // size-0 list gives 1 and a size-5 list gives 5.
        return list == null || list.size() == 0 ? 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount: the single row of an empty or null list is the
        // placeholder.
        if (list == null || list.size() == 0) {
            return TYPE_NULL;
        }

        // Checks run in order and the first match wins. For example, tag 'el-input' with type
        // 'textarea' gives TYPE_TEXTAREA, while type 'password' matches neither branch and falls
        // through to TYPE_NULL.
        if ("el-input".equals(list.get(position).get__config__().getTag())) {
            if ("textarea".equals(list.get(position).getType())) {
                return TYPE_TEXTAREA;
            } else if ("input".equals(list.get(position).getType())) {
                return TYPE_INPUT;
            }
        }
        if ("el-upload".equals(list.get(position).get__config__().getTag())) {
            // Upload fields of type 'img' get no row of their own and fall to TYPE_NULL. Any other
            // type, including null, gives TYPE_UPLOAD_FILE.
            if (!"img".equals(list.get(position).getType())) {
                return TYPE_UPLOAD_FILE;
            }
        }
        // EditTable is matched on its tag alone, whatever its type.
        if ("EditTable".equals(list.get(position).get__config__().getTag())) {
            return EDIT_TABLE;
        }

        if ("el-date-picker".equals(list.get(position).get__config__().getTag())) {
            if ("date".equals(list.get(position).getType())) {
                return TYPE_DATE;
            }
        }
        // Any unrecognised tag or tag/type pair renders as the blank null_layout row, so row
        // positions still line up with list indexes.
        return TYPE_NULL;
    }


    /**
     * Holder for the blank row; it binds no views.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View view) {
            super(view);
        }
    }

    class InputHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.inputView)
        InputView3 inputView;

        /**
         * ButterKnife.bind fills inputView through LogDetailListAdapter$InputHolder_ViewBinding
         * and throws if the layout lacks it.
         */
        public InputHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class TextareaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textareaView)
        TextareaView3 textareaView;

        public TextareaHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class DateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        DateView3 dateView;

        public DateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    class UploadFileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.uploadView)
        UploadFileView3 uploadView;

        public UploadFileViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class TableViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound to the view with id dateView inside item_tableview3.
         */
        @BindView(R.id.dateView)
        TableView3 selectView;

        public TableViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
