/*
 * Shows a list of approval records in a RecyclerView, with a full-size placeholder row when the
 * list is null or empty. Callers hand in records through updateListView or setDataBeanList, and
 * every change refreshes the whole list. onBindViewHolder fills each row's title, time and status
 * text. It then calls setItemData, which turns the JSON default values of the record's form fields
 * into label/value pairs and shows the first few in a nested ItemChildAdapter. deal_type, set by
 * updateListView, decides how titles are built and is passed on when a row opens the detail
 * screen. digitUppercase writes the total of fee fields as an amount in Chinese capital numerals.
 */
package com.evvalio.oa.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.EmployeeApprovalDetailActivity;
import com.evvalio.oa.model.AddReimbBean;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.model.ItemResult;
import com.evvalio.oa.model.PayeeBean;
import com.evvalio.oa.model.SelectOptionBean;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.AppManager;
import com.evvalio.oa.utils.BigDecimalUtils;
import com.evvalio.oa.utils.DateUtils;
import com.evvalio.oa.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Exactly one kind of row is shown at a time: either one row per record, or a single placeholder
 * row. Which one depends only on whether dataBeanList is null, empty or filled.
 */
public class ShareApprovalAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType: content when the list has items, nothing when
     * it is empty, null when the list itself is null.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;

    /**
     * May be null; null and empty are told apart and get different placeholder layouts. Public, so
     * outside code can read or change it without any notify call.
     */
    public List<ApprovalListResult.ListBean> dataBeanList;
    private Activity context;
    /**
     * Set only by updateListView. The value "1" makes titles show the approval name alone. It is
     * also sent to the detail screen under the key "type".
     */
    private String deal_type;

    /**
     * Stores the given list reference as it is and refreshes the whole list. deal_type is left
     * unchanged, so titles keep the format from the last updateListView call.
     */
    public void setDataBeanList(List<ApprovalListResult.ListBean> data) {
        this.dataBeanList = data;
        notifyDataSetChanged();
    }

    /**
     * The position must be within 0..size-1, or List.remove throws IndexOutOfBoundsException. A
     * null or empty list is ignored. Removing the last record leaves an empty list, so the
     * "nothing" placeholder appears.
     */
    public void remvePos(int position) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd true the records are appended, creating the list first if it is null, as when
     * loading a further page. With isAdd false the adapter keeps the caller's list reference. That
     * means a later append writes into that same list object, and passing null switches to the
     * null placeholder.
     */
    public void updateListView(List<ApprovalListResult.ListBean> dataBeanList, boolean isAdd, String deal_type) {
        this.deal_type = deal_type;
        if (isAdd) {
            if (this.dataBeanList == null) this.dataBeanList = new ArrayList<>();
            this.dataBeanList.addAll(dataBeanList);
        } else {
            this.dataBeanList = dataBeanList;
        }
        notifyDataSetChanged();
    }

    /**
     * The Activity is used later for the nested lists' layout managers and child adapters. Data
     * starts out null, so the list first shows the null placeholder row.
     */
    public ShareApprovalAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_CONTENT:
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        -1, -2);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_approval, parent, false);
                view.setLayoutParams(param);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        -1, -1);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view.setLayoutParams(params);
                return new NothingHolder(view);
            case TYPE_NULL:
                LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(
                        -1, -1);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(param1);
                return new NullHolder(view);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ShareApprovalAdapter.UseGuideHolder) {

            final UseGuideHolder listHolder = (UseGuideHolder) holder;

            // In mode "1" only the approval name is shown and view_stub is visible. In other modes
            // a record with a submitting employee gets that name in brackets before the approval
            // name, and the stub is hidden. Without an employee the row looks as it does in mode
            // "1".
            if ("1".equals(deal_type)) {
                listHolder.tv_approval_name.setText(dataBeanList.get(position).getApproval_name());
                listHolder.view_stub.setVisibility(View.VISIBLE);
            } else {
                if (dataBeanList.get(position).getEmployee() != null) {
                    listHolder.tv_approval_name.setText("【" + dataBeanList.get(position).getEmployee().getName() + "】提交" + dataBeanList.get(position).getApproval_name());
                    listHolder.view_stub.setVisibility(View.GONE);
                } else {
                    listHolder.tv_approval_name.setText(dataBeanList.get(position).getApproval_name());
                    listHolder.view_stub.setVisibility(View.VISIBLE);
                }
            }

            // create_time is passed as stored on the record; DateUtils.getSpecialTime2 decides its
            // display form.
            listHolder.tv_time.setText(DateUtils.getSpecialTime2(dataBeanList.get(position).getCreate_time()));

            int status = dataBeanList.get(position).getStatus();

            // Reset on every bind because status 2 greys the title. Without this reset, a reused
            // holder would keep the grey colour for a record with another status.
            listHolder.tv_approval_name.setTextColor(Color.parseColor("#262626"));

            // The text names only the first dealing employee. One person gives "【A】审批中". Three
            // people give "【A】等3人审批中", where the number is the list size. With no dealing
            // employees only the bare status word is shown. tv_status and tv_status2 always get
            // the same text, but only tv_status gets the colour.
            if (status == 1) {//审批中
                listHolder.tv_status.setTextColor(Color.parseColor("#FF9C00"));
                if (dataBeanList.get(position).getDealing_employees() != null && dataBeanList.get(position).getDealing_employees().size() > 0) {
                    String name = dataBeanList.get(position).getDealing_employees().get(0).getName();
                    if (dataBeanList.get(position).getDealing_employees().size() == 1) {
                        listHolder.tv_status.setText("【" + name + "】" + "审批中");
                        listHolder.tv_status2.setText("【" + name + "】" + "审批中");
                    } else {
                        listHolder.tv_status.setText("【" + name + "】等" + dataBeanList.get(position).getDealing_employees().size() + "人审批中");
                        listHolder.tv_status2.setText("【" + name + "】等" + dataBeanList.get(position).getDealing_employees().size() + "人审批中");
                    }
                } else {
                    listHolder.tv_status.setText("审批中");
                    listHolder.tv_status2.setText("审批中");
                }
            } else if (status == 2) {//已撤回
                listHolder.tv_approval_name.setTextColor(Color.parseColor("#999999"));
                listHolder.tv_status.setTextColor(Color.parseColor("#999999"));
                listHolder.tv_status.setText("已撤回");
                listHolder.tv_status2.setText("已撤回");
            } else if (status == 3) {//已通过
                listHolder.tv_status.setTextColor(Color.parseColor("#14B203"));
                listHolder.tv_status.setText("审批通过");
                listHolder.tv_status2.setText("审批通过");
            } else if (status == 4) {//已驳回
                listHolder.tv_status.setTextColor(Color.parseColor("#FF3C3C"));
                listHolder.tv_status.setText("审批驳回");
                listHolder.tv_status2.setText("审批驳回");
            }

            // The child adapter is cleared first so a reused row whose record has no form_content
            // shows no child rows left from an earlier record.
            ShowDetailResult.FormConfigBean form_content = dataBeanList.get(position).getForm_content();
            listHolder.rcv_child.setAdapter(null);

            if (form_content != null) {
                setItemData(form_content, listHolder.rcv_child);
            }


            // position is the final parameter captured at bind time. remvePos and the update
            // methods call notifyDataSetChanged, which rebinds rows, so the captured value matches
            // the list after those calls. The tap is ignored while AppManager.isDoubleCheck()
            // returns true. Otherwise the record id and deal_type are sent to
            // EmployeeApprovalDetailActivity.
            listHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppManager.getInstance().isDoubleCheck()) return;
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", dataBeanList.get(position).getId());
                    bundle.putString("type", deal_type);
                    UIUtils.intentActivity(EmployeeApprovalDetailActivity.class, bundle);
                }
            });

            // The nested RecyclerView receives touches that fall on its child rows. On ACTION_UP
            // this forwards them as a click on the whole row. Returning false lets the child list
            // still handle the event itself.
            listHolder.rcv_child.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        listHolder.ll_root.performClick();
                    }
                    return false;
                }
            });
        } else if (holder instanceof ShareApprovalAdapter.NothingHolder) {
            // The empty-list row gets its text and image here rather than from the layout.
            NothingHolder nothingHolder = (NothingHolder) holder;
            nothingHolder.tv_nothing.setText("暂无数据！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof ShareApprovalAdapter.NullHolder) {
            // The null-list layout needs no data; the cast has no effect.
            NullHolder nullHolder = (NullHolder) holder;
        }
    }

    /**
     * Each field's default value is a JSON string, and its tag and type pick the shape Gson parses
     * it into. A value that is empty, or that is exactly the JSON empty string (two quote
     * characters), gives no row. The checks are separate ifs, not else-ifs, so one field can add
     * rows from several blocks. A parse error inside a try drops only that field's row. Fields
     * that match no block add nothing.
     */
    public void setItemData(ShowDetailResult.FormConfigBean form_content, RecyclerView rcv_child) {
        List<ShowDetailResult.FieldBean> fields = form_content.getFields();

        // Base limit of shown rows. Each duration row added below raises it by one, so the extra
        // "时长" row does not push a field row out. For example, a daterange with duration plus
        // three text fields gives 5 rows, and count 4 shows the first 4.
        int count = 3;

        List<ItemResult> datas = new ArrayList<>();

        // With no fields the method returns without touching rcv_child, which stays cleared by
        // onBindViewHolder.
        if (fields != null && fields.size() != 0) {
            for (int i = 0; i < fields.size(); i++) {

                // The value is a JSON object. A non-zero base_time is treated as seconds and
                // multiplied by 1000 for timeStamp2Date; a zero base_time falls back to the stored
                // show_time text. Any parse failure is caught and the field is skipped.
                if ("reissue_time".equals(fields.get(i).getType())) {
                    if (!TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                        try {
                            Type type = new TypeToken<ShowDetailResult.ReissueTimeBean>() {
                            }.getType();
                            ShowDetailResult.ReissueTimeBean defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                            String show_time;
                            if (defaultValue.getBase_time() != 0) {
                                show_time = DateUtils.timeStamp2Date(defaultValue.getBase_time() * 1000, null);
                            } else {
                                show_time = defaultValue.getShow_time();
                            }
                            String value = show_time;
                            String label = fields.get(i).get__config__().getLabel();
                            datas.add(new ItemResult(label, value));
                        } catch (Exception e) {
                        }
                    }
                }

                // The default value is a JSON-encoded string, so the text "\"abc\"" becomes abc.
                // Plain unquoted words may be accepted by Gson's lenient parsing, but a malformed
                // value is caught and only logged.
                if ("el-input".equals(fields.get(i).get__config__().getTag())) {//文本
                    try {
                        if (!TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                            Type type = new TypeToken<String>() {
                            }.getType();
                            String defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                            String value = defaultValue;
                            String label = fields.get(i).get__config__().getLabel();
                            datas.add(new ItemResult(label, value));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if ("el-select".equals(fields.get(i).get__config__().getTag())) {
                    // The value is a JSON array of people, and their names are joined with commas
                    // and no spaces, so [{"name":"A"},{"name":"B"}] becomes "A,B". An empty array,
                    // or one that parses to null, adds no row.
                    if ("employee".equals(fields.get(i).getType())) {//选人
                        if (!TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                            try {
                                Type type = new TypeToken<List<HomeOrganizationResult.LeaderBean>>() {
                                }.getType();
                                List<HomeOrganizationResult.LeaderBean> defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                                if (defaultValue != null && defaultValue.size() > 0) {
                                    String value = "";

                                    for (int j = 0; j < defaultValue.size(); j++) {
                                        if (j == 0) {
                                            value = defaultValue.get(j).getName();
                                        } else {
                                            value += ("," + defaultValue.get(j).getName());
                                        }
                                    }
                                    String label = fields.get(i).get__config__().getLabel();
                                    datas.add(new ItemResult(label, value));
                                }
                            } catch (Exception e) {
                            }
                        }
                    } else if ("approval".equals(fields.get(i).getType())) {//选择审批
                        if (!TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                            try {
                                Type type = new TypeToken<List<ApprovalListResult.ListBean>>() {
                                }.getType();
                                List<ApprovalListResult.ListBean> defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                                if (defaultValue != null && defaultValue.size() > 0) {
                                    String value = "";

                                    for (int j = 0; j < defaultValue.size(); j++) {
                                        if (j == 0) {
                                            value = defaultValue.get(j).getEmployee().getName() + "提交的" + defaultValue.get(j).getApproval_name();
                                        } else {
                                            value += ("," + defaultValue.get(j).getEmployee().getName() + "提交的" + defaultValue.get(j).getApproval_name());
                                        }
                                    }
                                    String label = fields.get(i).get__config__().getLabel();
                                    datas.add(new ItemResult(label, value));
                                }
                            } catch (Exception e) {
                            }
                        }
                    } else if ("purchase_type".equals(fields.get(i).getType()) || "leave_type".equals(fields.get(i).getType()) || "company".equals(fields.get(i).getType()) || "signet".equals(fields.get(i).getType()) || "aptitude".equals(fields.get(i).getType())) {//选择类型

                        if (!TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                            try {
                                Type type = new TypeToken<List<SelectOptionBean>>() {
                                }.getType();
                                List<SelectOptionBean> defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                                if (defaultValue != null && defaultValue.size() > 0) {
                                    String value = "";

                                    for (int j = 0; j < defaultValue.size(); j++) {
                                        if (j == 0) {
                                            value = defaultValue.get(j).getName();
                                        } else {
                                            value += ("," + defaultValue.get(j).getName());
                                        }
                                    }
                                    String label = fields.get(i).get__config__().getLabel();
                                    datas.add(new ItemResult(label, value));
                                }
                            } catch (Exception e) {
                            }
                        }

                    } else if ("projectName".equals(fields.get(i).getType())) {//选择项目

                        // Accepts both an array and a single object. The choice is made by whether
                        // the text contains both "[" and "]", and only the first element of an
                        // array is used. A non-empty company_name adds a second row, "所属单位", right
                        // after the project row.
                        if (!TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                            try {
                                SelectOptionBean option = null;
                                if (fields.get(i).get__config__().getDefaultValue().contains("[") && fields.get(i).get__config__().getDefaultValue().contains("]")) {
                                    Type type = new TypeToken<List<SelectOptionBean>>() {
                                    }.getType();
                                    List<SelectOptionBean> defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                                    if (defaultValue != null && defaultValue.size() > 0) {
                                        option = defaultValue.get(0);
                                    }
                                } else {
                                    Type type = new TypeToken<SelectOptionBean>() {
                                    }.getType();
                                    option = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                                }
                                if (option != null) {
                                    String label = fields.get(i).get__config__().getLabel();
                                    String value = option.getName();
                                    datas.add(new ItemResult(label, value));
                                    if (!TextUtils.isEmpty(option.getCompany_name())) {
                                        String value1 = option.getCompany_name();
                                        datas.add(new ItemResult("所属单位", value1));
                                    }
                                }

                            } catch (Exception e) {
                            }
                        }
                    } else if ("car".equals(fields.get(i).getType())) {
                        try {
                            if (!TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                                Type type = new TypeToken<List<SelectOptionBean>>() {
                                }.getType();
                                List<SelectOptionBean> defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                                if (defaultValue != null && defaultValue.size() > 0) {
                                    String value = "";
                                    for (int j = 0; j < defaultValue.size(); j++) {
                                        if (j == 0) {
                                            if (!TextUtils.isEmpty(defaultValue.get(j).getCode())) {
                                                value = defaultValue.get(j).getCode();
                                            } else {
                                                value = defaultValue.get(j).getName();
                                            }
                                        } else {
                                            if (!TextUtils.isEmpty(defaultValue.get(j).getCode())) {
                                                value += ("," + defaultValue.get(j).getCode());
                                            } else {
                                                value += ("," + defaultValue.get(j).getName());
                                            }
                                        }
                                    }
                                    String label = fields.get(i).get__config__().getLabel();
                                    datas.add(new ItemResult(label, value));
                                }
                            }
                        } catch (Exception e) {
                        }
                    } else if ("select".equals(fields.get(i).getType())) {//选择下拉

                        if (!TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                            try {
                                Type type = new TypeToken<List<ShowDetailResult.OptionBean>>() {
                                }.getType();
                                List<ShowDetailResult.OptionBean> defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                                if (defaultValue != null && defaultValue.size() > 0) {
                                    String value = "";

                                    for (int j = 0; j < defaultValue.size(); j++) {
                                        if (j == 0) {
                                            value = defaultValue.get(j).getLabel();
                                        } else {
                                            value += ("," + defaultValue.get(j).getLabel());
                                        }
                                    }
                                    String label = fields.get(i).get__config__().getLabel();
                                    datas.add(new ItemResult(label, value));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                // A radio group holds one selected option, stored as a single JSON object, and its
                // label becomes the value. A value that parses to null throws on getLabel and is
                // skipped.
                if ("el-radio-group".equals(fields.get(i).get__config__().getTag()) && !TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                    try {
                        Type type = new TypeToken<ShowDetailResult.OptionBean>() {
                        }.getType();
                        ShowDetailResult.OptionBean defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                        String label = fields.get(i).get__config__().getLabel();
                        String value = defaultValue.getLabel();
                        datas.add(new ItemResult(label, value));
                    } catch (Exception e) {
                    }
                }
                // Checkbox groups store a JSON array of selected options, and their labels are
                // joined with commas.
                if ("el-checkbox-group".equals(fields.get(i).get__config__().getTag()) && !TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                    try {
                        Type type = new TypeToken<List<ShowDetailResult.OptionBean>>() {
                        }.getType();
                        List<ShowDetailResult.OptionBean> defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                        if (defaultValue != null && defaultValue.size() > 0) {
                            String value = "";
                            for (int j = 0; j < defaultValue.size(); j++) {
                                if (j == 0) {
                                    value = defaultValue.get(j).getLabel();
                                } else {
                                    value += ("," + defaultValue.get(j).getLabel());
                                }
                            }
                            String label = fields.get(i).get__config__().getLabel();
                            datas.add(new ItemResult(label, value));
                        }
                    } catch (Exception e) {
                    }
                }
                if ("el-date-picker".equals(fields.get(i).get__config__().getTag())) {
                    // date and datetime values are JSON strings shown as stored, without
                    // reformatting.
                    if ("date".equals(fields.get(i).getType())) {//日期
                        try {
                            if (!TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                                Type type = new TypeToken<String>() {
                                }.getType();
                                String defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                                String label = fields.get(i).get__config__().getLabel();
                                String value = defaultValue;
                                datas.add(new ItemResult(label, value));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Needs an array of exactly two strings, joined as "<start> 至 <end>"; any
                    // other length adds no row. When show_duration is set, a "时长" row is added. It
                    // uses duration_type "1" for hours and any other value for days, so duration
                    // 2.5 with type "1" reads "2.5小时". count also rises so that row does not push
                    // out another.
                    if ("daterange".equals(fields.get(i).getType())) {//时间区域
                        try {
                            if (!TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                                Type type = new TypeToken<List<String>>() {
                                }.getType();
                                List<String> defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                                if (defaultValue != null && defaultValue.size() == 2) {
                                    String label = fields.get(i).get__config__().getLabel();
                                    String value = defaultValue.get(0) + " 至 " + defaultValue.get(1);
                                    datas.add(new ItemResult(label, value));

                                    if (fields.get(i).get__config__().getShow_duration()) {
                                        String duration = fields.get(i).get__config__().getDuration() + ("1".equals(fields.get(i).get__config__().getDuration_type()) ? "小时" : "天");
                                        datas.add(new ItemResult("时长", duration));
                                        count++;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Same handling as daterange, for ranges that include a time of day.
                    if ("datetimerange".equals(fields.get(i).getType())) {//时间区域
                        try {
                            if (!TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                                Type type = new TypeToken<List<String>>() {
                                }.getType();
                                List<String> defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                                if (defaultValue != null && defaultValue.size() == 2) {
                                    String label = fields.get(i).get__config__().getLabel();
                                    String value = defaultValue.get(0) + " 至 " + defaultValue.get(1);
                                    datas.add(new ItemResult(label, value));
                                    if (fields.get(i).get__config__().getShow_duration()) {
                                        String duration = fields.get(i).get__config__().getDuration() + ("1".equals(fields.get(i).get__config__().getDuration_type()) ? "小时" : "天");
                                        datas.add(new ItemResult("时长", duration));
                                        count++;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if ("datetime".equals(fields.get(i).getType())) {//时间与日期
                        try {
                            if (!TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                                Type type = new TypeToken<String>() {
                                }.getType();
                                String defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                                String label = fields.get(i).get__config__().getLabel();
                                String value = defaultValue;
                                datas.add(new ItemResult(label, value));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if ("el-time-picker".equals(fields.get(i).get__config__().getTag())) {
                    // Only the "time" type is shown for time pickers; other types under this tag
                    // add nothing.
                    if ("time".equals(fields.get(i).getType())) {//时间
                        try {
                            if (!TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                                Type type = new TypeToken<String>() {
                                }.getType();
                                String defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                                String label = fields.get(i).get__config__().getLabel();
                                String value = defaultValue;
                                datas.add(new ItemResult(label, value));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Table fields are never parsed; they always show a fixed marker, even when the
                // default value is empty.
                if ("EditTable".equals(fields.get(i).get__config__().getTag())) {
                    String label = fields.get(i).get__config__().getLabel();
                    String value = "【表格】";
                    datas.add(new ItemResult(label, value));
                }

                // Besides the usual empty checks, an empty JSON array "[]" is skipped too. The
                // row's label is fixed rather than taken from the field config, and its value is
                // the summed amount from getTotalMoney.
                if ("fee".equals(fields.get(i).getType())) {//费用
                    if (!TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"[]".equals(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                        try {
                            Type type = new TypeToken<List<AddReimbBean>>() {
                            }.getType();
                            List<AddReimbBean> defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                            if (defaultValue != null && defaultValue.size() > 0) {
                                String reimb_all_price = getTotalMoney(defaultValue);
                                String label = "总金额";
                                String value = reimb_all_price;
                                datas.add(new ItemResult(label, value));
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                // The value is a single payee object. A row is added only when the payee name is
                // non-empty, and its label is fixed.
                if ("payInfo".equals(fields.get(i).getType())) {//请款
                    if (!TextUtils.isEmpty(fields.get(i).get__config__().getDefaultValue()) && !"[]".equals(fields.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(fields.get(i).get__config__().getDefaultValue())) {
                        try {
                            Type type = new TypeToken<PayeeBean>() {
                            }.getType();
                            PayeeBean defaultValue = new Gson().fromJson(fields.get(i).get__config__().getDefaultValue(), type);
                            if (defaultValue != null && !TextUtils.isEmpty(defaultValue.getPayeeName())) {
                                String label = "收款人";
                                String value = defaultValue.getPayeeName();
                                datas.add(new ItemResult(label, value));
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }

            // A new layout manager and child adapter are created on every bind. This replaces
            // whatever the reused holder had.
            rcv_child.setLayoutManager(new LinearLayoutManager(context));
            ItemChildAdapter itemChildAdapter = new ItemChildAdapter(context);
            rcv_child.setAdapter(itemChildAdapter);


            // Both branches amount to taking the first min(size, count) rows. subList returns a
            // view of the local datas list, which is not changed afterwards.
            if (datas.size() < count) {
                itemChildAdapter.updateListView(datas.subList(0, datas.size()), false);
            } else {
                itemChildAdapter.updateListView(datas.subList(0, count), false);
            }
            itemChildAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts from "0" and adds each entry's money through BigDecimalUtils.add, passing 2 as the
     * third argument. The result is "<sum>元（<capitals>）"; a sum of "20.00" gives "20.00元（贰拾元整）". A
     * money value BigDecimalUtils cannot handle raises an exception, and setItemData's catch turns
     * that into a missing fee row.
     */
    public String getTotalMoney(List<AddReimbBean> datas) {
        String reimb_all_price = "0";
        for (int j = 0; j < datas.size(); j++) {
            reimb_all_price = BigDecimalUtils.add(reimb_all_price, datas.get(j).getMoney(), 2);
        }
        return reimb_all_price + "元（" + digitUppercase(reimb_all_price) + "）";
    }

    //金额转中文大写
    public String digitUppercase(String money) {
        // money must be a plain decimal number. An empty string returns "". Any value equal to
        // zero, such as "0.00", returns "零元整". Double.parseDouble throws NumberFormatException for
        // non-numeric text.
        int len = money.length();
        String tailString = "";
        if (len == 0) {
            return "";
        }
        if (Double.parseDouble(money) == 0.0) {
            return "零元整";
        }
        String fraction[] = {"角", "分"};
        String digit[] = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
        String unit1[][] = {
                {"元", "万", "亿"},
                {"", "拾", "佰", "仟"}
        };
        // parts[1] holds the digits after the point, if any; only the first two are used below.
        String[] parts = money.split("\\.");
        //整数部分按每四位一节转换
        int headnum = (int) Math.floor(Double.parseDouble(money));

        String resultString = "";
        for (int i = 0; i < unit1[0].length && headnum > 0; i++) {
            String headTempString;
            // A section past the first whose four digits are all zero adds only a 零 marker. The
            // final replacements later remove any extra markers, so 100000000 ends as "壹亿元整".
            if (headnum % 10000 == 0 && i != 0) {
                headnum /= 10000;
                headTempString = "零" + resultString;
            } else {
                String zheng = "";
                for (int j = 0; j < unit1[1].length && headnum > 0; j++) {
                    // Digits are built from the lowest place up, each followed by its place unit.
                    // 105 becomes "壹佰零拾伍" before clean-up.
                    zheng = digit[headnum % 10] + unit1[1][j] + zheng;
                    headnum /= 10;
                }
                // "(零.)+" turns a zero and its place unit into a single 零, so "壹佰零拾伍" becomes
                // "壹佰零伍". "^$" turns an empty section into 零, and "(零零)+" merges doubled zeros.
                headTempString = zheng.replaceAll("(零.)+", "零").replaceAll("^$", "零").replaceAll("(零零)+", "零") + unit1[0][i] + resultString;
            }
            // Moves a 零 that sits just before a section unit to just after it. "贰拾零元" becomes
            // "贰拾元零", so a trailing zero is not read before 元.
            resultString = headTempString.replace("零" + unit1[0][i], unit1[0][i] + "零");

            if (i > 0) {
                // Repeats the same move for the previous section's unit. This is needed because
                // prepending a new section can leave a 零 in front of that unit again.
                resultString = resultString.replace("零" + unit1[0][i - 1], unit1[0][i - 1] + "零");
            }
        }
        // At most two fraction digits, jiao then fen, are read. Later digits are ignored rather
        // than rounded, so "1.239" uses only 2 and 3. Zero digits add nothing.
        if (parts.length > 1) {
            String tail = parts[1];
            int tailLen;
            if (tail.length() < 2) {
                tailLen = tail.length();
            } else {
                tailLen = 2;
            }
            for (int i = 0; i < tailLen; i++) {
                int currentNum = Integer.parseInt(tail.substring(i, i + 1));
                if (currentNum != 0) {
                    // A 零 is inserted only before fen when jiao was zero and there is a whole
                    // part. So "8.05" gives "捌元零伍分", while "105.30" gives "壹佰零伍元叁角".
                    if (resultString.length() > 0 && tailString.length() == 0 && i > 0) {
                        tailString = "零";
                    }
                    tailString = tailString + digit[currentNum] + fraction[i];
                }
            }
        }
        // 整 is added only when there are no jiao or fen. The next two steps merge repeated zeros
        // and drop a 零 just before 整, so "贰拾元零整" becomes "贰拾元整".
        resultString = resultString + (tailString.length() == 0 ? "整" : tailString);
        resultString = resultString.replaceAll("(零零)+", "零");
        resultString = resultString.replace("零整", "整");
        return resultString;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one item, so the single placeholder row is shown.
        return (dataBeanList == null || dataBeanList.size() == 0) ? 1 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the list's state, not on position, so every position shares the
        // same type.
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }


    /**
     * Holds one record row. ButterKnife binds its fields from the inflated layout, so each
     * annotated id must exist in item_my_approval. rcv_child is bound to the id rcv_chid as
     * written.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_approval_name)
        TextView tv_approval_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.rcv_chid)
        RecyclerView rcv_child;
        @BindView(R.id.ll_root)
        RelativeLayout ll_root;
        @BindView(R.id.tv_status2)
        TextView tv_status2;
        @BindView(R.id.view_stub)
        View view_stub;


        public UseGuideHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Placeholder row for an empty list. Its text and image are set in onBindViewHolder.
     */
    class NothingHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;

        public NothingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Placeholder row for a null list. It has no bound views, and its layout is shown as inflated.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View view) {
            super(view);
        }
    }

}
