/*
 * Shows a list of form field descriptions as rows in a RecyclerView, picking a widget for each
 * field from its config tag and its type. getItemViewType maps each field to a type code,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the field bean to
 * that row's widget. Fields that match no known kind, and an empty or missing list, are shown as a
 * placeholder row from null_layout. updateListView either appends to the held list or replaces it,
 * and then redraws everything.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.widget.DateView4;
import com.evvalio.oa.widget.InputView4;
import com.evvalio.oa.widget.TableView4;
import com.evvalio.oa.widget.TextareaView4;
import com.evvalio.oa.widget.UploadFileView3;

import java.util.ArrayList;
import java.util.List;

public class TempleteChildListAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * These codes only have to be distinct. Each is both returned by getItemViewType and switched
     * on in onCreateViewHolder.
     */
    private static final int TYPE_INPUT = 1;//输入框
    private static final int TYPE_TEXTAREA = 2;//输入多行文本框
    private static final int TYPE_NULL = 3;
    private static final int TYPE_DATE = 4; //日期
    private static final int TYPE_UPLOAD_FILE = 12;//文件上传
    private static final int EDIT_TABLE = 23;//表格

    /**
     * This may be null until updateListView first runs. getItemCount and getItemViewType treat
     * null the same as empty.
     */
    public List<ShowDetailResult.FieldBean> list;

    public TempleteChildListAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isAdd the new fields are appended, and a list is created first if none is held. Without
     * it the caller's list replaces the held one. For example, 3 held fields plus 2 new ones give
     * 5 rows when appending, but 2 rows when replacing.
     */
    public void updateListView(List<ShowDetailResult.FieldBean> data,boolean isAdd) {
        if(isAdd){
            if(list==null){
                list = new ArrayList<>();
            }
            list.addAll(data);
        }else{
            this.list = data;
        }
        notifyDataSetChanged();
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        LinearLayout.LayoutParams params;
        switch (viewType) {
            case TYPE_INPUT:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View contentView1 = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_input5, parent, false);
                contentView1.setLayoutParams(params);
                return new InputHolder(contentView1);
            case TYPE_TEXTAREA:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View contentView2 = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_textarea4, parent, false);
                contentView2.setLayoutParams(params);
                return new TextareaHolder(contentView2);
            case TYPE_DATE:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View contentView3 = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_date4, parent, false);
                contentView3.setLayoutParams(params);
                // Date holders are marked not recyclable, so RecyclerView does not return them to
                // its pool for reuse at another position, and each date row gets a holder of its
                // own.
                DateHolder holder =new DateHolder(contentView3);
                holder.setIsRecyclable(false);
                return holder;
            case TYPE_UPLOAD_FILE:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View contentView4 = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_upload_file3, parent, false);
                contentView4.setLayoutParams(params);
                return new UploadFileViewHolder(contentView4);
            case EDIT_TABLE:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View contentView5 = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_tableview4, parent, false);
                contentView5.setLayoutParams(params);
                return new TableViewHolder(contentView5);
            // The placeholder row has nothing bound into it. It is used both for unmatched fields
            // and for the single row shown when the list is empty.
            case TYPE_NULL:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View contentView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.null_layout, parent, false);
                contentView.setLayoutParams(params);
                return new NullHolder(contentView);
            // Only codes that getItemViewType can return reach this switch, so this null branch is
            // not reached by the current rows.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {


      // The widget is chosen by the holder's class rather than by position type. Each widget
      // receives the field bean at this position through setDate and is then given setType.
      if (holder instanceof InputHolder) {
          InputHolder holder1 =  ((InputHolder) holder);
          holder1.inputView.setDate(list.get(position),false);
          holder1.inputView.setType();
      }else if (holder instanceof TextareaHolder) {
          TextareaHolder holder1 =  ((TextareaHolder) holder);
          holder1.textareaView.setDate(list.get(position),false);
          holder1.textareaView.setType();
      }else if (holder instanceof TableViewHolder) {
          TableViewHolder holder1 =  ((TableViewHolder) holder);
          holder1.selectView.setDate(list.get(position));
          holder1.selectView.setType();

      }else  if (holder instanceof UploadFileViewHolder) {
          UploadFileViewHolder holder1 =  ((UploadFileViewHolder) holder);
          holder1.uploadView.setDate(list.get(position),false);
          holder1.uploadView.setType();
      }else if (holder instanceof DateHolder) {
          DateHolder holder1 =  ((DateHolder) holder);
          holder1.dateView.setDate(list.get(position),false);
          holder1.dateView.setType();
      }else if (holder instanceof NullHolder) {
          NullHolder   holder1 =  ((NullHolder) holder);
      }

    }

    @Override
    public int getItemCount() {
        // An empty or null list still reports one row, so the placeholder is shown.
        // getItemViewType returns TYPE_NULL for that row and binding does nothing.
        if (list == null || list.size() == 0) {
            return 1;
        }
        return list.size();
    }
    @Override
    public int getItemViewType(int position) {
        if(list == null || list.isEmpty()){
            return TYPE_NULL;
         }
        // Each tag check reads get__config__() on the field, so every field must carry a config.
        // An el-input field with a type other than textarea or input falls through to the later
        // checks and ends as TYPE_NULL.
        if("el-input".equals(list.get(position).get__config__().getTag())){
            if("textarea".equals(list.get(position).getType())) {
                return TYPE_TEXTAREA;
            }else  if("input".equals(list.get(position).getType())) {
                return TYPE_INPUT;
            }
        }
        if("el-upload".equals(list.get(position).get__config__().getTag())){
            // Any el-upload type except img becomes a file upload row. For example, type "file"
            // gives TYPE_UPLOAD_FILE, while type "img" falls through to TYPE_NULL.
            if(!"img".equals(list.get(position).getType())) {
                return TYPE_UPLOAD_FILE;
            }
         }

        if("el-date-picker".equals(list.get(position).get__config__().getTag())){
            // A date picker gets a date row only when its type is exactly "date". Other picker
            // types fall through to TYPE_NULL.
            if("date".equals(list.get(position).getType())) {
                return TYPE_DATE;
            }

        }

        // EditTable is matched on the tag alone, whatever the field's type.
        if("EditTable".equals(list.get(position).get__config__().getTag())){
                return EDIT_TABLE;
        }
        return TYPE_NULL;
    }

    class InputHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.inputView)
        InputView4 inputView;
        public InputHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    class TextareaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textareaView)
        TextareaView4 textareaView;
        public TextareaHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    class DateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        DateView4 dateView;

        public DateHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    class UploadFileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.uploadView)
        UploadFileView3 uploadView;

        public UploadFileViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The selectView field is bound from the dateView id, the same id the binding class looks up.
     */
    class TableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        TableView4 selectView;

        public TableViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * There are no view fields here, so unlike the other holders it does not call
     * ButterKnife.bind.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
