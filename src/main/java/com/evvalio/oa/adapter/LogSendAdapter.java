/*
 * Shows a list of log entries in a RecyclerView using three row kinds, picked from the state of
 * dataBeanList as a whole. A null list gives one blank placeholder row, an empty list gives one
 * "no data" row, and a filled list gives one content row per entry. Content rows carry a date
 * header when the date changes, read and comment counts, and a one-line summary. getItemData
 * builds that summary by decoding each entry's form JSON. Tapping a row opens LogDetailActivity
 * with the entry id, and the more icon reports the id and position through OnStoreCallBack.
 */
package com.evvalio.oa.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.LogDetailActivity;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.model.ItemResult;
import com.evvalio.oa.model.LogListResult;
import com.evvalio.oa.model.SelectOptionBean;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.AppManager;
import com.evvalio.oa.utils.UIUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LogSendAdapter extends RecyclerView.Adapter {

    private Activity context;
    /**
     * Held by reference, so appends and removals made here also change the caller's list. A null
     * value and an empty list mean different things: getItemViewType maps null to TYPE_NULL and
     * empty to TYPE_NOTHING.
     */
    public List<LogListResult.ListBean> dataBeanList;
    /**
     * getItemViewType returns one of these three values for every position, based only on the list
     * state.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    private OnStoreCallBack onStoreCallBack;
    private String deal_type;

    public void setOnStoreCallBack(OnStoreCallBack onStoreCallBack) {
        this.onStoreCallBack = onStoreCallBack;
    }

    /**
     * Replaces the list and redraws every row. Passing null leaves a single blank placeholder row.
     */
    public void setDataBeanList(List<LogListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index when the list is non-empty. A full refresh is used so that every
     * row is bound again, because the click listeners keep the position they were bound with.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd the entries are appended, creating the list first if there is none, so list must
     * then be non-null. For example, 10 existing entries plus 5 give 15 rows. Without isAdd the
     * reference is simply replaced, and null or empty input leads to the placeholder rows.
     */
    public void updateListView(List<LogListResult.ListBean> list, boolean isAdd, String deal_type) {
        this.deal_type = deal_type;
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

    public LogSendAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NULL:
                LinearLayout.LayoutParams layoutParams = null;
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                layoutView.setLayoutParams(layoutParams);
                holder = new NullHolder(layoutView);
                break;
            case TYPE_NOTHING:
                LinearLayout.LayoutParams layoutParams1 = null;
                layoutParams1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                View layoutView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                layoutView1.setLayoutParams(layoutParams1);
                holder = new NothingHolder(layoutView1);
                break;

            case TYPE_CONTENT:
                LinearLayout.LayoutParams layoutParams2 = null;
                layoutParams2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View layoutView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log_send, parent, false);
                layoutView2.setLayoutParams(layoutParams2);
                holder = new UseGuideHolder(layoutView2);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder contentViewHolder = (UseGuideHolder) holder;


            // The first row always shows its date header. A later row shows one only when its
            // send_date is non-empty and differs from the row before. For example, dates A, A, B
            // give headers on rows 0 and 2 only, so consecutive rows with the same date share one
            // header.
            if (position == 0) {
                contentViewHolder.tv_title_time.setVisibility(View.VISIBLE);
                contentViewHolder.tv_title_time.setText(dataBeanList.get(position).getSend_date());
            } else {
                if (!TextUtils.isEmpty(dataBeanList.get(position).getSend_date()) && !dataBeanList.get(position).getSend_date().equals(dataBeanList.get(position - 1).getSend_date())) {
                    contentViewHolder.tv_title_time.setVisibility(View.VISIBLE);
                    contentViewHolder.tv_title_time.setText(dataBeanList.get(position).getSend_date());
                } else {
                    contentViewHolder.tv_title_time.setVisibility(View.GONE);
                }
            }
            contentViewHolder.tv_time.setText(dataBeanList.get(position).getSend_time());
            contentViewHolder.tv_title.setText(dataBeanList.get(position).getTemplate_name());
            // The red dot shows for any nonzero unread-comment count.
            if (dataBeanList.get(position).getComment_unread() != 0) {
                contentViewHolder.tv_red_point.setVisibility(View.VISIBLE);
            } else {
                contentViewHolder.tv_red_point.setVisibility(View.GONE);
            }

            // Cleared before parsing because holders are recycled. Without this, a row whose
            // form_content fails to parse would keep the summary of whatever row last used this
            // holder.
            contentViewHolder.tv_content.setText("");
            try {
                String form_content = dataBeanList.get(position).getForm_content();
                Type formType = new TypeToken<ShowDetailResult.FormConfigBean>() {
                }.getType();
                ShowDetailResult.FormConfigBean formConfigBean = new Gson().fromJson(form_content, formType);
                // Only a parsed config fills the summary text. If form_content fails to parse,
                // the exception is caught and tv_content stays empty.
                if (formConfigBean != null) {
                    List<ItemResult> itemData = getItemData(formConfigBean);
                    String content = "";
                    if (itemData != null && itemData.size() > 0) {
                        for (int i = 0; i < itemData.size(); i++) {
                            // Each item becomes "name:value" followed by four spaces, with line
                            // breaks removed from the value so the summary stays on one line. For
                            // example, items (Title, "a\nb") and (Note, empty) give "Title:ab
                            // Note:    ".
                            content = content + itemData.get(i).getName() + ":" + (TextUtils.isEmpty(itemData.get(i).getValue()) ? "" : itemData.get(i).getValue().replaceAll("\\r?\\n|\\r", "")) + "    ";
                        }
                    }
                    contentViewHolder.tv_content.setText(content);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A zero read count shows a red unread label. Any other count shows in grey as the
            // number followed by a read-by suffix, for example "3人已读".
            if (dataBeanList.get(position).getRead_total() == 0) {
                contentViewHolder.tv_read.setText("未读");
                contentViewHolder.tv_read.setTextColor(Color.parseColor("#EB3F3F"));
            } else {
                contentViewHolder.tv_read.setTextColor(Color.parseColor("#999999"));
                contentViewHolder.tv_read.setText(dataBeanList.get(position).getRead_total() + "人已读");
            }
            // Zero comments leaves the label empty; otherwise it shows the count followed by a
            // comments suffix.
            if (dataBeanList.get(position).getComment_total() == 0) {
                contentViewHolder.tv_comment.setText("");
            } else {
                contentViewHolder.tv_comment.setText(dataBeanList.get(position).getComment_total() + "条评论");
            }
            // The listener keeps the position from this bind, which is why data changes trigger a
            // full refresh. The tap is ignored whenever AppManager's isDoubleCheck returns true.
            contentViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppManager.getInstance().isDoubleCheck()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", dataBeanList.get(position).getId());
                    UIUtils.intentActivity(LogDetailActivity.class, bundle);
                }
            });

            // If no callback is set, the tap does nothing. Otherwise it receives the entry id and
            // the bind-time position, which remvePos can take.
            contentViewHolder.iv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStoreCallBack != null) {
                        onStoreCallBack.onClickMore(dataBeanList.get(position).getId(), position);
                    }
                }
            });
        } else if (holder instanceof NothingHolder) {
            NothingHolder contentViewHolder = (NothingHolder) holder;
            // The text and image are set on every bind; the layout's own content is not relied on.
            contentViewHolder.tv_nothing.setText("暂无数据！");
            contentViewHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            // The blank placeholder has no views to fill.
            NullHolder contentViewHolder = (NullHolder) holder;
        }

    }

    /**
     * Walks the form fields in order, skips hidden ones, and turns each field's defaultValue JSON
     * into one display item (label, text), chosen by the config tag and the field type. The
     * date-range types can add a second duration item. Most branches skip empty values and the
     * JSON empty string, and swallow parse errors, so a bad field only drops that field. getFields
     * must be non-null, since its size is read directly.
     */
    public List<ItemResult> getItemData(ShowDetailResult.FormConfigBean formConfigBean) {
        List<ItemResult> list = new ArrayList<>();
        List<ShowDetailResult.FieldBean> fields = formConfigBean.getFields();
        for (int i = 0; i < fields.size(); i++) {
            if (!fields.get(i).isHide()) {
                ShowDetailResult.FieldBean fieldBean = fields.get(i);
                if ("el-input".equals(fieldBean.get__config__().getTag())) {
                    try {
                        // The literal "\"\"" is JSON for an empty string, so a field saved blank
                        // adds no item, just like an empty value.
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                            Type dataType = new TypeToken<String>() {
                            }.getType();
                            // Decoding as a JSON string strips the quotes and escapes, so
                            // "\"abc\"" becomes abc.
                            String data = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), dataType);
                            list.add(new ItemResult(fieldBean.get__config__().getLabel(), data));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if ("el-select".equals(fieldBean.get__config__().getTag())) {
                    // An employee field holds a JSON array of people; their names are joined with
                    // commas, for example [{name:A},{name:B}] gives "A,B". An empty array adds no
                    // item.
                    if ("employee".equals(fieldBean.getType())) {
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                            try {
                                Type ModelType = new TypeToken<List<HomeOrganizationResult.LeaderBean>>() {
                                }.getType();
                                List<HomeOrganizationResult.LeaderBean> data = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), ModelType);
                                String temp = "";
                                if (data != null && data.size() > 0) {
                                    for (int j = 0; j < data.size(); j++) {
                                        if (j == 0) {
                                            temp = data.get(j).getName();
                                        } else {
                                            temp = temp + "," + data.get(j).getName();
                                        }
                                    }
                                    list.add(new ItemResult(fieldBean.get__config__().getLabel(), temp));
                                }
                            } catch (Exception e) {

                            }
                        }
                    } else if ("approval".equals(fieldBean.getType())) {
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                            try {
                                Type ModelType = new TypeToken<List<ApprovalListResult.ListBean>>() {
                                }.getType();
                                List<ApprovalListResult.ListBean> data = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), ModelType);
                                String temp = "";
                                if (data != null && data.size() > 0) {
                                    for (int j = 0; j < data.size(); j++) {
                                        if (j == 0) {
                                            // Each approval becomes the submitter's name, a
                                            // "submitted" marker and the approval name, with
                                            // entries joined by commas. If an entry has no
                                            // employee, the exception is swallowed and the whole
                                            // field is dropped.
                                            temp = data.get(j).getEmployee().getName() + "提交的" + data.get(j).getApproval_name();
                                        } else {
                                            temp = temp + "," + data.get(j).getEmployee().getName() + "提交的" + data.get(j).getApproval_name();
                                        }
                                    }
                                    list.add(new ItemResult(fieldBean.get__config__().getLabel(), temp));
                                }
                            } catch (Exception e) {

                            }
                        }
                    } else if ("purchase_type".equals(fieldBean.getType()) || "leave_type".equals(fieldBean.getType()) || "company".equals(fieldBean.getType()) || "signet".equals(fieldBean.getType()) || "aptitude".equals(fieldBean.getType())) {
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                            try {
                                Type ModelType = new TypeToken<List<SelectOptionBean>>() {
                                }.getType();
                                List<SelectOptionBean> data = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), ModelType);
                                String temp = "";
                                if (data != null && data.size() > 0) {
                                    for (int j = 0; j < data.size(); j++) {
                                        if (j == 0) {
                                            temp = data.get(j).getName();
                                        } else {
                                            temp = temp + "," + data.get(j).getName();
                                        }
                                    }
                                    list.add(new ItemResult(fieldBean.get__config__().getLabel(), temp));
                                }
                            } catch (Exception e) {

                            }
                        }
                    } else if ("car".equals(fieldBean.getType())) {//车辆名称

                        // For car options each entry shows its code when the code is non-empty,
                        // and its name otherwise. For example, [{code:X,name:Y},{code:"",name:Z}]
                        // gives "X,Z".
                        try {
                            if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                                Type ModelType = new TypeToken<List<SelectOptionBean>>() {
                                }.getType();
                                List<SelectOptionBean> data = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), ModelType);
                                String temp = "";
                                if (data != null && data.size() > 0) {
                                    for (int j = 0; j < data.size(); j++) {
                                        if (j == 0) {
                                            if (!TextUtils.isEmpty(data.get(j).getCode()))
                                                temp = data.get(j).getCode();
                                            else
                                                temp = data.get(j).getName();
                                        } else {
                                            if (!TextUtils.isEmpty(data.get(j).getCode()))
                                                temp = temp + "," + data.get(j).getCode();
                                            else
                                                temp = temp + "," + data.get(j).getName();
                                        }
                                    }
                                    list.add(new ItemResult(fieldBean.get__config__().getLabel(), temp));
                                }
                            }
                        } catch (Exception e) {
                        }


                    } else if ("select".equals(fieldBean.getType())) {

                        // Generic select values are an array of options; their labels are joined
                        // with commas.
                        if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                            try {
                                Type ModelType = new TypeToken<List<ShowDetailResult.OptionBean>>() {
                                }.getType();
                                List<ShowDetailResult.OptionBean> data = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), ModelType);
                                String temp = "";
                                if (data != null && data.size() > 0) {
                                    for (int j = 0; j < data.size(); j++) {
                                        if (j == 0) {
                                            temp = data.get(j).getLabel();
                                        } else {
                                            temp = temp + "," + data.get(j).getLabel();
                                        }
                                    }
                                    list.add(new ItemResult(fieldBean.get__config__().getLabel(), temp));
                                }
                            } catch (Exception e) {

                            }
                        }


                    }
                }
                // A radio group stores a single option object rather than an array, so only its
                // label is shown.
                if ("el-radio-group".equals(fieldBean.get__config__().getTag())) {
                    if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                        try {
                            Type Type = new TypeToken<ShowDetailResult.OptionBean>() {
                            }.getType();
                            ShowDetailResult.OptionBean data = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), Type);
                            list.add(new ItemResult(fieldBean.get__config__().getLabel(), data.getLabel()));
                        } catch (Exception e) {

                        }
                    }
                }
                // A checkbox group stores an array of options; the checked labels are joined with
                // commas.
                if ("el-checkbox-group".equals(fieldBean.get__config__().getTag())) {
                    if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                        try {
                            Type ModelType = new TypeToken<List<ShowDetailResult.OptionBean>>() {
                            }.getType();
                            List<ShowDetailResult.OptionBean> data = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), ModelType);
                            String temp = "";
                            if (data != null && data.size() > 0) {
                                for (int j = 0; j < data.size(); j++) {
                                    if (j == 0) {
                                        temp = data.get(j).getLabel();
                                    } else {
                                        temp = temp + "," + data.get(j).getLabel();
                                    }
                                }
                                list.add(new ItemResult(fieldBean.get__config__().getLabel(), temp));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
                if ("el-date-picker".equals(fieldBean.get__config__().getTag())) {
                    // Unlike the other branches, date has no empty check and no try. A parse error
                    // here leaves getItemData and is caught in onBindViewHolder, so the whole row
                    // summary stays empty.
                    if ("date".equals(fieldBean.getType())) {
                        Type dataType = new TypeToken<String>() {
                        }.getType();
                        String data = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), dataType);
                        list.add(new ItemResult(fieldBean.get__config__().getLabel(), data));

                    }
                    // Only an array of exactly two strings is shown, as "start 至 end". When
                    // show_duration is set, a second duration item follows: duration_type "1"
                    // means hours and anything else days, so duration 3 with type "1" gives "3小时".
                    if ("daterange".equals(fieldBean.getType())) {
                        try {
                            if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                                Type ModelType = new TypeToken<List<String>>() {
                                }.getType();
                                List<String> data = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), ModelType);
                                if (data != null && data.size() == 2) {
                                    list.add(new ItemResult(fieldBean.get__config__().getLabel(), data.get(0) + " 至 " + data.get(1)));
                                    if (fieldBean.get__config__().getShow_duration()) {
                                        list.add(new ItemResult("时长", fieldBean.get__config__().getDuration() + ("1".equals(fieldBean.get__config__().getDuration_type()) ? "小时" : "天")));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // Same handling as daterange, applied to date-time ranges.
                    if ("datetimerange".equals(fieldBean.getType())) {
                        try {
                            if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                                Type ModelType = new TypeToken<List<String>>() {
                                }.getType();
                                List<String> data = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), ModelType);
                                if (data != null && data.size() == 2) {
                                    list.add(new ItemResult(fieldBean.get__config__().getLabel(), data.get(0) + " 至 " + data.get(1)));
                                    if (fieldBean.get__config__().getShow_duration()) {
                                        list.add(new ItemResult("时长", fieldBean.get__config__().getDuration() + ("1".equals(fieldBean.get__config__().getDuration_type()) ? "小时" : "天")));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // A single date-time string, guarded against empty values, with parse errors
                    // swallowed.
                    if ("datetime".equals(fieldBean.getType())) {
                        try {
                            if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                                Type dataType = new TypeToken<String>() {
                                }.getType();
                                String data = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), dataType);
                                list.add(new ItemResult(fieldBean.get__config__().getLabel(), data));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                }
                // Like date, time has no empty check and no try of its own, so failures fall to
                // the catch in onBindViewHolder.
                if ("el-time-picker".equals(fieldBean.get__config__().getTag())) {
                    if ("time".equals(fieldBean.getType())) {
                        Type dataType = new TypeToken<String>() {
                        }.getType();
                        String data = new Gson().fromJson(fieldBean.get__config__().getDefaultValue(), dataType);
                        list.add(new ItemResult(fieldBean.get__config__().getLabel(), data));

                    }
                }


                if ("el-upload".equals(fieldBean.get__config__().getTag())) {
                    if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                        try {
                            // rename the JSON keys so the files map onto LocalMedia's path / fileName fields
                            String temData = fieldBean.get__config__().getDefaultValue().replace("url", "path");
                            // These are plain text replacements over the whole JSON string, so any
                            // matching text inside values changes too.
                            String jsonArrayStr = temData.replace("name", "fileName");
                            Type ModelType = new TypeToken<List<LocalMedia>>() {
                            }.getType();
                            List<LocalMedia> data = new Gson().fromJson(jsonArrayStr, ModelType);
                            // The parsed files are not shown. A non-empty list only adds an
                            // attachment marker.
                            if (data != null && data.size() > 0) {
                                list.add(new ItemResult(fieldBean.get__config__().getLabel(), "【附件】"));
                            }
                        } catch (Exception e) {

                        }
                    }
                }

                // A table field always adds a table marker, whatever its value.
                if ("EditTable".equals(fieldBean.get__config__().getTag())) {
                    list.add(new ItemResult(fieldBean.get__config__().getLabel(), "【表格】"));
                }
            }
        }
        return list;
    }

    @Override
    public int getItemCount() {
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;
        } else {
            return dataBeanList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * Content row views, filled by ButterKnife when the holder is built.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_time)
        TextView tv_title_time;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_red_point)
        TextView tv_red_point;
        @BindView(R.id.tv_read)
        TextView tv_read;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.iv_more)
        ImageView iv_more;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Its two views are filled by the generated LogSendAdapter$NothingHolder_ViewBinding.
     */
    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Has no bound views, since the blank layout is only displayed.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * position is the adapter position at the time the row was last bound.
     */
    public interface OnStoreCallBack {
        void onClickMore(int id, int position);
    }
}
