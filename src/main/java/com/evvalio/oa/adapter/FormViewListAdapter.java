/*
 * Renders a form described by a list of field beans as RecyclerView rows. getItemViewType maps
 * each field's config tag and type strings to a view-type constant, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills that row's widget and installs a listener. The
 * listener writes the user's value back into the field's config default value as JSON and then
 * notifies the host through the onChefClickCallBack interface. Host-side setters (setSignUrl,
 * setSelectEmployee, setTableViewState) store values in adapter fields and redraw, and the next
 * bind copies those values into the matching fields. A leave-type selection records a minimum unit
 * in adapter state, and later date and time range binds pass that unit on.
 */
package com.evvalio.oa.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.EmployeeApprovalDetailActivity;
import com.evvalio.oa.activity.SignActivity;
import com.evvalio.oa.model.AddReimbBean;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.model.FileBean;
import com.evvalio.oa.model.PayeeBean;
import com.evvalio.oa.model.SelEmployeeResult;
import com.evvalio.oa.model.SelectOptionBean;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.JsonHelper;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.widget.AmountView;
import com.evvalio.oa.widget.CheckboxView;
import com.evvalio.oa.widget.DateRangeView;
import com.evvalio.oa.widget.DateView;
import com.evvalio.oa.widget.DepictView;
import com.evvalio.oa.widget.InputView;
import com.evvalio.oa.widget.MyApprovalView;
import com.evvalio.oa.widget.NumberInputView;
import com.evvalio.oa.widget.PayeeView;
import com.evvalio.oa.widget.RadioView;
import com.evvalio.oa.widget.ReimbursementFormView;
import com.evvalio.oa.widget.SelectAttendanceView;
import com.evvalio.oa.widget.SelectEmpView;
import com.evvalio.oa.widget.SelectProjectView;
import com.evvalio.oa.widget.SelectView;
import com.evvalio.oa.widget.SignView;
import com.evvalio.oa.widget.SwitchView;
import com.evvalio.oa.widget.TableView;
import com.evvalio.oa.widget.TextareaView;
import com.evvalio.oa.widget.TimeRangeView;
import com.evvalio.oa.widget.TimeView;
import com.evvalio.oa.widget.UploadFileView;
import com.evvalio.oa.widget.UploadImgView;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 根据数据生成视图
 */
public class FormViewListAdapter extends RecyclerView.Adapter {

    /**
     * Used only in the sign row, where it is cast to Activity to launch SignActivity for a result,
     * so a form containing a sign field needs an Activity here rather than an application context.
     */
    private Context context;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; only
     * their distinctness matters. TYPE_NULL serves both as the placeholder for an empty list and
     * as the fallback for any field whose tag and type match no branch.
     */
    private static final int TYPE_NULL = 3;//空视图
    private static final int TYPE_INPUT = 1;//输入框
    private static final int TYPE_TEXTAREA = 2;//多行输入框
    private static final int TYPE_DATE = 4;//日期
    private static final int TYPE_DATE_RANGE = 5;//日期范围
    private static final int TYPE_TIME = 6;//时间
    private static final int TYPE_TIME_RANGE = 7;//时间范围
    private static final int TYPE_RADIO = 8;//单选
    private static final int TYPE_CHECKBOX = 9;//多选
    private static final int TYPE_SWITCH = 10;//开关
    private static final int TYPE_UPLOAD_IMG = 11;//图片上传
    private static final int TYPE_UPLOAD_FILE = 12;//文件上传
    private static final int TYPE_INPUT_NUMBER = 13;//数字输入框
    private static final int TYPE_PURCHASE = 14;//采购类型
    private static final int TYPE_LEAVE = 15;//请假类型
    private static final int TYPE_COMPANY = 16;//公司主体
    private static final int TYPE_SIGNET = 17;//印章类型
    private static final int TYPE_APTITUDE = 18;//资质类型
    private static final int TYPE_CAR = 19;//车辆
    private static final int TYPE_APPROVAL = 20;//审批人
    private static final int TYPE_EMPLOYEE = 21;//抄送人/交接人
    private static final int TYPE_SIGN = 22;//签名
    private static final int EDIT_TABLE = 23;//表格
    private static final int TYPE_DEPICT = 24;//描述
    private static final int TYPE_AMOUNT = 25;//金额
    private static final int TYPE_SELECT_ATTENDANCE = 26;//补卡时间
    private static final int TYPE_FINANCE_REIMBURSEMENT = 27;//报销组件
    private final static int TYPE_PAYEE_INFO = 28; //收款信息
    private final static int TYPE_PROJECT_NAME = 29; //项目名称

    /**
     * The adapter's source of truth: listeners mutate these beans in place (default value,
     * duration type, total money), so the host reads entered values back from this same list. In
     * replace mode updateListView swaps the reference, and the list may become null.
     */
    public List<ShowDetailResult.FieldBean> list = new ArrayList<>();
    /**
     * Supplies the prefilled profile values (title, id card, phone, department, entry date) and
     * the option lists for select, project, attendance and reimbursement rows; those binds
     * dereference it directly, so it must be set before such rows are drawn.
     */
    private ShowDetailResult.SpecialConfigDataBean special_config_data;
    /**
     * Minimum leave duration unit passed to date and time range widgets. It is updated when a
     * leave_type row binds with a saved choice or when the user picks a leave type. Range rows
     * bound before that happens show the earlier value until the next full redraw.
     */
    private int cur_min_unit = 0; //请假最小请假时长
    public onChefClickCallBack onChefClickCallBack;
    /**
     * Display text for the employee rows; when non-empty, every employee row shows it on bind and
     * stores selectEmployeeList as its value.
     */
    public String employees; //抄送人
    /**
     * Columns of the table row most recently edited through setTableViewState, used there both to
     * build the row map and to test rows for emptiness.
     */
    public List<ShowDetailResult.ColumnsBean> columnsBeans = new ArrayList<>();
    /**
     * JSON array of table rows, each an object from column prop to cell text. TableView's
     * onItemClick and setTableViewState both replace it, and the table field whose render key
     * equals renderKey receives it on bind.
     */
    private String tvDefaultValue;
    /**
     * Render key of the table field that should receive tvDefaultValue; while empty, no table
     * field is overwritten on bind.
     */
    public String renderKey;
    /**
     * Signature image location set by setSignUrl; while non-empty, each sign row stores and shows
     * it on every bind.
     */
    public String signUrl;
    public List<SelEmployeeResult.ListBean> selectEmployeeList = new ArrayList<>();
    public int formId;
    /**
     * Read only when an attendance row binds, where it is passed inverted to SelectAttendanceView.
     */
    public boolean isAttendEdit; //是否可编辑补卡类型
    TimeRangeView timeRangeView;


    /**
     * Only stores the flag and does not redraw, so it takes effect the next time an attendance row
     * is bound.
     */
    public void setAttendSelect(boolean isEdit) {
        this.isAttendEdit = isEdit;
    }

    public FormViewListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Always replaces the special config data, even in append mode.
     */
    public void updateListView(List<ShowDetailResult.FieldBean> list, ShowDetailResult.SpecialConfigDataBean special_config_data, boolean isAdd) {
        this.special_config_data = special_config_data;
        // Append mode treats a null incoming list or a null current list as empty; for example, 3
        // existing fields plus 2 new ones give 5 rows. Replace mode keeps the caller's list object
        // itself, so later edits in rows change that object.
        if (isAdd) {
            if (list == null) {
                list = new ArrayList<>();
            }
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            this.list.addAll(list);
        } else {
            this.list = list;
        }
        // A full redraw is needed because rows may be appended, replaced, or the list may switch
        // between empty and non-empty, which changes the placeholder row.
        notifyDataSetChanged();
    }

    public void setImageList(String id, List<LocalMedia> selectImagesCom) {
        // The arguments are not read; the redraw makes image rows rebind from the values already
        // stored in their field beans.
        notifyDataSetChanged();
    }

    public void setSignUrl(String url) {
        this.signUrl = url;
        // The redraw makes every sign row pick up the new location, store it as its value and
        // notify the host.
        notifyDataSetChanged();
    }

    /**
     * 更新表格数据（1 新增行，2 修改行，3 删除行），并移除多余的空行
     */
    public void setTableViewState(List<ShowDetailResult.ColumnsBean> bean, int type, String ref, int index) {
        // bean holds the edited row's columns, type chooses the edit (1 appends a row, 2 replaces
        // the row at index, 3 removes the row at index), and ref is the render key of the table
        // field whose value is rebuilt.
        this.columnsBeans = bean;
        this.renderKey = ref;
        // The table's current rows are parsed from tvDefaultValue, and the edits below act on that
        // parsed list.
        List<Object> list = JsonHelper.jsonToMapList(tvDefaultValue);
        // A LinkedHashMap keeps column order in the serialized row, and empty or null cell values
        // are normalized to an empty string; for example, columns a="1" and b=null give
        // {"a":"1","b":""}.
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        for (int i = 0; i < columnsBeans.size(); i++) {
            hashMap.put(columnsBeans.get(i).getProp(), TextUtils.isEmpty(columnsBeans.get(i).getValue()) ? "" : columnsBeans.get(i).getValue());
        }

        // For types 2 and 3, index must be a valid row position in the parsed list. These edits
        // sit outside the try block, so an out-of-range index throws to the caller. Any other type
        // value skips the edit but still runs the cleanup below.
        if (type == 1) {
            list.add(hashMap);
        } else if (type == 2) {
            list.set(index, hashMap);
        } else if (type == 3) {
            list.remove(index);
        }

        // The loop walks from the last row to the first so that a removal never shifts a row still
        // to be visited. A row is dropped only when every column is empty and more than one row
        // remains, so at least one row always survives. For example, [{a:"x"},{a:""},{a:""}]
        // becomes [{a:"x"}], and [{a:""},{a:""}] becomes [{a:""}].
        try {
            for (int j = list.size() - 1; j >= 0; j--) {
                // Each parsed row is cast to a LinkedHashMap. If a cast or lookup throws, the
                // catch ends the cleanup and keeps the removals done so far.
                LinkedHashMap<String, String> linkedHashMap = (LinkedHashMap<String, String>) list.get(j);
                // isEmp turns true as soon as any column of the row has a non-empty value, so true
                // marks a row that has content and is kept.
                boolean isEmp = false;
                for (int i = 0; i < columnsBeans.size(); i++) {
                    if (!TextUtils.isEmpty(linkedHashMap.get(columnsBeans.get(i).getProp()))) {
                        isEmp = true;
                        break;
                    }
                }
                if (!isEmp && list.size() > 1) {
                    list.remove(j);
                }
            }
        } catch (Exception e) {
        }
        // The edited rows are serialized back with fastjson. The redraw then lets the table row
        // whose render key equals ref copy this JSON into its field and notify the host.
        this.tvDefaultValue = JSON.toJSONString(list);
        notifyDataSetChanged();
    }

    /**
     * 设置已选的抄送人
     */
    public void setSelectEmployee(String employees, List<SelEmployeeResult.ListBean> selectEmployeeList) {
        // Both values are kept until replaced. After the redraw, every employee row shows the text
        // and stores selectEmployeeList, serialized with Gson, as its value.
        this.employees = employees;
        this.selectEmployeeList = selectEmployeeList;
        notifyDataSetChanged();
    }

    /**
     * Inflates the layout for the view type and sets full-width, wrap-height params. Every value
     * getItemViewType can return has a case here. All holders except the empty one are marked
     * non-recyclable, so a widget keeps the row it was first bound to instead of being handed to
     * another field with a different widget state.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout.LayoutParams params;
        View v;
        switch (viewType) {
            case TYPE_INPUT:
                // These params last only until the first bind, because setVisibility replaces them
                // with fresh RecyclerView params on every bind of a non-empty list.
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input, parent, false);
                v.setLayoutParams(params);
                InputHolder inputHolder = new InputHolder(v);
                inputHolder.setIsRecyclable(false);
                return inputHolder;
            case TYPE_TEXTAREA:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textarea, parent, false);
                v.setLayoutParams(params);
                TextareaHolder textareaHolder = new TextareaHolder(v);
                textareaHolder.setIsRecyclable(false);
                return textareaHolder;
            // The placeholder holder stays recyclable. With an empty list, onBindViewHolder
            // returns before setVisibility, so these inflation params are the ones it keeps.
            case TYPE_NULL:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                v.setLayoutParams(params);
                NullHolder nullHolder = new NullHolder(v);
                return nullHolder;
            case TYPE_DATE:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false);
                v.setLayoutParams(params);
                DateHolder dateHolder = new DateHolder(v);
                dateHolder.setIsRecyclable(false);
                return dateHolder;
            case TYPE_DATE_RANGE:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_range, parent, false);
                v.setLayoutParams(params);
                DateRangeHolder dateRangeHolder = new DateRangeHolder(v);
                dateRangeHolder.setIsRecyclable(false);
                return dateRangeHolder;
            case TYPE_TIME:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time, parent, false);
                v.setLayoutParams(params);
                TimeHolder timeHolder = new TimeHolder(v);
                timeHolder.setIsRecyclable(false);
                return timeHolder;
            case TYPE_TIME_RANGE:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_range, parent, false);
                v.setLayoutParams(params);
                TimeRangeHolder timeRangeHolder = new TimeRangeHolder(v);
                timeRangeHolder.setIsRecyclable(false);
                return timeRangeHolder;
            case TYPE_RADIO:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio, parent, false);
                v.setLayoutParams(params);
                RadioHolder radioHolder = new RadioHolder(v);
                radioHolder.setIsRecyclable(false);
                return radioHolder;
            case TYPE_CHECKBOX:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkbox, parent, false);
                v.setLayoutParams(params);
                CheckboxHolder checkboxHolder = new CheckboxHolder(v);
                checkboxHolder.setIsRecyclable(false);
                return checkboxHolder;
            case TYPE_SWITCH:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switch, parent, false);
                v.setLayoutParams(params);
                SwitchHolder switchHolder = new SwitchHolder(v);
                switchHolder.setIsRecyclable(false);
                return switchHolder;
            case TYPE_UPLOAD_IMG:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_pic, parent, false);
                v.setLayoutParams(params);
                UploadImgViewHolder uploadImgViewHolder = new UploadImgViewHolder(v);
                uploadImgViewHolder.setIsRecyclable(false);
                return uploadImgViewHolder;
            case TYPE_UPLOAD_FILE:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_file, parent, false);
                v.setLayoutParams(params);
                UploadFileViewHolder uploadFileViewHolder = new UploadFileViewHolder(v);
                uploadFileViewHolder.setIsRecyclable(false);
                return uploadFileViewHolder;
            case TYPE_INPUT_NUMBER:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_number, parent, false);
                v.setLayoutParams(params);
                NumberInputHolder numberInputHolder = new NumberInputHolder(v);
                numberInputHolder.setIsRecyclable(false);
                return numberInputHolder;
            // Six select-style field types share one dropdown layout; onBindViewHolder later picks
            // the option list and a numeric type code from the field's type string.
            case TYPE_PURCHASE:
            case TYPE_LEAVE:
            case TYPE_COMPANY:
            case TYPE_SIGNET:
            case TYPE_APTITUDE:
            case TYPE_CAR:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select, parent, false);
                v.setLayoutParams(params);
                SelectHolder selectHolder = new SelectHolder(v);
                selectHolder.setIsRecyclable(false);
                return selectHolder;
            // Approver rows get their own layout and holder. At bind time they report to the host
            // immediately and forward select, delete and item clicks.
            case TYPE_APPROVAL:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_approv, parent, false);
                v.setLayoutParams(params);
                SapprovalHolder sapprovalHolder = new SapprovalHolder(v);
                sapprovalHolder.setIsRecyclable(false);
                return sapprovalHolder;
            case TYPE_EMPLOYEE:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zy, parent, false);
                v.setLayoutParams(params);
                SelectEmpHolder selectEmpHolder = new SelectEmpHolder(v);
                selectEmpHolder.setIsRecyclable(false);
                return selectEmpHolder;
            case TYPE_SIGN:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign, parent, false);
                v.setLayoutParams(params);
                SignHolder signHolder = new SignHolder(v);
                signHolder.setIsRecyclable(false);
                return signHolder;
            // Table rows use a dedicated layout whose widget reports edits back through
            // tvDefaultValue instead of writing to the field directly.
            case EDIT_TABLE:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tableview, parent, false);
                v.setLayoutParams(params);
                TableViewHolder holder = new TableViewHolder(v);
                holder.setIsRecyclable(false);
                return holder;
            case TYPE_DEPICT:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_depict, parent, false);
                v.setLayoutParams(params);
                DepictHolder depictHolder = new DepictHolder(v);
                depictHolder.setIsRecyclable(false);
                return depictHolder;
            case TYPE_AMOUNT:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_amount, parent, false);
                v.setLayoutParams(params);
                AmountHolder holder2 = new AmountHolder(v);
                holder2.setIsRecyclable(false);
                return holder2;
            case TYPE_SELECT_ATTENDANCE:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_attendance, parent, false);
                v.setLayoutParams(params);
                SelectAttendanceHolder holder3 = new SelectAttendanceHolder(v);
                holder3.setIsRecyclable(false);
                return holder3;
            case TYPE_FINANCE_REIMBURSEMENT:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finance_reimbursement, parent, false);
                v.setLayoutParams(params);
                FinanceReimbursementHolder holder4 = new FinanceReimbursementHolder(v);
                holder4.setIsRecyclable(false);
                return holder4;
            case TYPE_PAYEE_INFO: //收款信息
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payee, parent, false);
                v.setLayoutParams(params);
                PayeeHolder holder5 = new PayeeHolder(v);
                holder5.setIsRecyclable(false);
                return holder5;
            case TYPE_PROJECT_NAME: // 项目名称
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_project, parent, false);
                v.setLayoutParams(params);
                SelectProjectHolder holder6 = new SelectProjectHolder(v);
                holder6.setIsRecyclable(false);
                return holder6;
        }
        return null;
    }

    /**
     * The listeners created here call list.get(position) when they fire, not when they are
     * created, so they act on whichever field sits at that index at that moment. Most listeners
     * store the new value as JSON in the field's config default value and then call
     * onClickableTest when a callback is set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // An empty or null list yields a single placeholder row from getItemCount, and there is
        // nothing to bind for it.
        if (list == null || list.size() == 0) {
            return;
        }
        // Visibility is reset on every bind before any type branch runs, so a field that stops
        // being hidden is shown again after the next redraw.
        if (list.get(position).isHide()) {
            //设置布局不显示
            setVisibility(false, holder.itemView);
        } else {
            //设置布局显示
            setVisibility(true, holder.itemView);
        }
        if (holder instanceof InputHolder) {
            InputHolder inputHolder = (InputHolder) holder;
            // For the el-input branch in the listener, a Gson-serialized string keeps its quotes;
            // typing abc stores the five characters "abc", not the bare text.
            inputHolder.inputView.setDate(list.get(position), true);
            inputHolder.inputView.setOnChefClickCallBack(new InputView.onChefClickCallBack() {
                @Override
                public void onInput(String content) {
                    // input, textarea, number, remark and any other el-input type store the typed
                    // text. role, idcard, phone, department and entry_at store the matching
                    // special_config_data value instead, whatever the user typed.
                    if ("el-input".equals(list.get(position).get__config__().getTag())) {
                        if ("textarea".equals(list.get(position).getType())) {
                            list.get(position).get__config__().setDefaultValue(new Gson().toJson(content));
                        } else if ("input".equals(list.get(position).getType())) {
                            list.get(position).get__config__().setDefaultValue(new Gson().toJson(content));
                        } else if ("number".equals(list.get(position).getType())) {
                            list.get(position).get__config__().setDefaultValue(new Gson().toJson(content));
                        } else if ("role".equals(list.get(position).getType())) {
                            list.get(position).get__config__().setDefaultValue(new Gson().toJson(special_config_data.getTitle()));
                        } else if ("idcard".equals(list.get(position).getType())) {
                            list.get(position).get__config__().setDefaultValue(new Gson().toJson(special_config_data.getIdcard()));
                        } else if ("phone".equals(list.get(position).getType())) {
                            list.get(position).get__config__().setDefaultValue(new Gson().toJson(special_config_data.getPhone()));
                        } else if ("department".equals(list.get(position).getType())) {
                            list.get(position).get__config__().setDefaultValue(new Gson().toJson(special_config_data.getDepartment()));
                        } else if ("entry_at".equals(list.get(position).getType())) {
                            list.get(position).get__config__().setDefaultValue(new Gson().toJson(special_config_data.getEntry_at()));
                        } else if ("remark".equals(list.get(position).getType())) {
                            list.get(position).get__config__().setDefaultValue(new Gson().toJson(content));
                        } else {
                            list.get(position).get__config__().setDefaultValue(new Gson().toJson(content));
                        }
                    }
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onClickableTest();
                    }
                }
            });
            // The five profile types are filled from special_config_data on every bind, then
            // written to the field and reported. They therefore carry a value even if the user
            // never touches them, and each full redraw reports them again.
            if ("role".equals(list.get(position).getType())) {
                //岗位
                inputHolder.inputView.setContent(special_config_data.getTitle());
                list.get(position).get__config__().setDefaultValue(new Gson().toJson(special_config_data.getTitle()));
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onClickableTest();
                }
            } else if ("idcard".equals(list.get(position).getType())) {
                //身份号
                inputHolder.inputView.setContent(special_config_data.getIdcard());
                list.get(position).get__config__().setDefaultValue(new Gson().toJson(special_config_data.getIdcard()));
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onClickableTest();
                }
            } else if ("phone".equals(list.get(position).getType())) {
                //手机号
                inputHolder.inputView.setContent(special_config_data.getPhone());
                list.get(position).get__config__().setDefaultValue(new Gson().toJson(special_config_data.getPhone()));
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onClickableTest();
                }
            } else if ("department".equals(list.get(position).getType())) {
                //组织架构
                inputHolder.inputView.setContent(special_config_data.getDepartment());
                list.get(position).get__config__().setDefaultValue(new Gson().toJson(special_config_data.getDepartment()));
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onClickableTest();
                }
            } else if ("entry_at".equals(list.get(position).getType())) {
                //员工入职时间
                inputHolder.inputView.setContent(special_config_data.getEntry_at());
                list.get(position).get__config__().setDefaultValue(new Gson().toJson(special_config_data.getEntry_at()));
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onClickableTest();
                }
            }
        } else if (holder instanceof NumberInputHolder) {
            NumberInputHolder inputHolder = (NumberInputHolder) holder;
            // Number input rows store the typed text as a JSON string and notify the host on each
            // change.
            inputHolder.inputView.setDate(list.get(position), true);
            inputHolder.inputView.setOnChefClickCallBack(new NumberInputView.onChefClickCallBack() {
                @Override
                public void onInput(String content) {
                    list.get(position).get__config__().setDefaultValue(new Gson().toJson(content));
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onClickableTest();
                    }
                }
            });
        } else if (holder instanceof TextareaHolder) {
            TextareaHolder holder1 = (TextareaHolder) holder;
            // Both remark and other textarea types bind with the same call; the listener stores
            // the text as a JSON string.
            if ("remark".equals(list.get(position).getType())) {
                holder1.textareaView.setDate(list.get(position), true);
            } else {
                holder1.textareaView.setDate(list.get(position), true);
            }
            holder1.textareaView.setOnChefClickCallBack(new TextareaView.onChefClickCallBack() {
                @Override
                public void onInput(String content) {
                    list.get(position).get__config__().setDefaultValue(new Gson().toJson(content));
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onClickableTest();
                    }
                }
            });
        } else if (holder instanceof AmountHolder) {
            AmountHolder holder1 = (AmountHolder) holder;
            // Amount rows store whatever text the amount widget reports, serialized as a JSON
            // string, and then notify the host.
            holder1.amountView.setDate(list.get(position), true);
            holder1.amountView.setOnChefClickCallBack(new AmountView.onChefClickCallBack() {
                @Override
                public void onInput(String content) {
                    list.get(position).get__config__().setDefaultValue(new Gson().toJson(content));
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onClickableTest();
                    }
                }
            });
        } else if (holder instanceof DepictHolder) {
            DepictHolder holder1 = (DepictHolder) holder;
            // Description rows pass false where other rows pass true and install no listener, so
            // nothing is ever written back from them.
            holder1.textareaView.setDate(list.get(position), false);
        } else if (holder instanceof DateHolder) {
            DateHolder dateHolder = (DateHolder) holder;
            // The selected date is stored as a JSON string and reported through onClickableTest.
            dateHolder.dateView.setDate(list.get(position), true);
            dateHolder.dateView.setOnChefClickCallBack(new DateView.onChefClickCallBack() {
                @Override
                public void onSelect(String date) {
                    list.get(position).get__config__().setDefaultValue(new Gson().toJson(date));
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onClickableTest();
                    }
                }
            });
        } else if (holder instanceof DateRangeHolder) {
            DateRangeHolder dateRangeHolder = (DateRangeHolder) holder;
            // cur_min_unit is read at bind time, so the widget uses the unit that was current when
            // this row was last drawn.
            dateRangeHolder.dateView.setDate(list.get(position), cur_min_unit, true);
            dateRangeHolder.dateView.setOnChefClickCallBack(new DateRangeView.onChefClickCallBack() {
                @Override
                public void onSelect(String date1, String date2, String durationType, boolean isGetDuration) {
                    // The range is stored as a two-element JSON array [date1, date2], empty
                    // strings included, and the duration type is stored beside it in the config.
                    List<String> list1 = new ArrayList<>();
                    list1.add(date1);
                    list1.add(date2);
                    list.get(position).get__config__().setDefaultValue(new Gson().toJson(list1));
                    list.get(position).get__config__().setDuration_type(durationType);
                    // The full redraw rebinds every row, which reruns per-bind side effects such
                    // as profile prefills and onClickableTest calls from approval and upload rows.
                    notifyDataSetChanged();
                    if (onChefClickCallBack != null) {
                        // A duration request is forwarded with the field's vModel only when the
                        // widget asks for it and both ends are non-empty; otherwise, for example
                        // when only the start is chosen, the host just gets onClickableTest.
                        if (isGetDuration) {
                            if (!TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2)) {
                                onChefClickCallBack.onShowDuration(date1, date2, durationType, isGetDuration, list.get(position).get__vModel__());
                            } else {
                                onChefClickCallBack.onClickableTest();
                            }
                        } else {
                            onChefClickCallBack.onClickableTest();
                        }
                    }
                }
            });
        } else if (holder instanceof TimeHolder) {
            TimeHolder dateHolder = (TimeHolder) holder;
            // Single date-time and el-time-picker rows share this branch and store the chosen
            // value as a JSON string.
            dateHolder.dateView.setDate(list.get(position), true);
            dateHolder.dateView.setOnChefClickCallBack(new TimeView.onChefClickCallBack() {
                @Override
                public void onSelect(String date) {
                    list.get(position).get__config__().setDefaultValue(new Gson().toJson(date));
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onClickableTest();
                    }
                }
            });
        } else if (holder instanceof TimeRangeHolder) {
            TimeRangeHolder timeRangeHolder = (TimeRangeHolder) holder;
            // The time range follows the same rules as the date range above: a two-element JSON
            // array, the duration type, a full redraw, and a duration request only when both ends
            // are set.
            timeRangeHolder.dateView.setDate(list.get(position), cur_min_unit, true);
            timeRangeHolder.dateView.setOnChefClickCallBack(new TimeRangeView.onChefClickCallBack() {
                @Override
                public void onSelect(String date1, String date2, String durationType, boolean isGetDuration) {
                    List<String> list1 = new ArrayList<>();
                    list1.add(date1);
                    list1.add(date2);
                    list.get(position).get__config__().setDefaultValue(new Gson().toJson(list1));
                    list.get(position).get__config__().setDuration_type(durationType);
                    notifyDataSetChanged();
                    if (onChefClickCallBack != null) {
                        if (isGetDuration) {
                            if (!TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2)) {
                                onChefClickCallBack.onShowDuration(date1, date2, durationType, isGetDuration, list.get(position).get__vModel__());
                            } else {
                                onChefClickCallBack.onClickableTest();
                            }
                        } else {
                            onChefClickCallBack.onClickableTest();
                        }
                    }
                }
            });
        } else if (holder instanceof RadioHolder) {
            RadioHolder radioHolder = (RadioHolder) holder;
            // The chosen option is stored as a JSON object. Instead of onClickableTest, the host
            // gets showHideView with this field's vModel, all of its options and the chosen
            // option's bind list, so it can show or hide dependent fields.
            radioHolder.dateView.setDate(list.get(position), true);
            radioHolder.dateView.setOnChefClickCallBack(new RadioView.onChefClickCallBack() {
                @Override
                public void onSelect(ShowDetailResult.OptionBean date) {
                    list.get(position).get__config__().setDefaultValue(new Gson().toJson(date));
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.showHideView(list.get(position).get__vModel__(), list.get(position).get__slot__().getOptions(), date.getBind());
                    }
                }
            });
        } else if (holder instanceof SelectAttendanceHolder) {
            SelectAttendanceHolder radioHolder = (SelectAttendanceHolder) holder;
            // The editable flag is inverted, so setAttendSelect(true) passes false to the widget.
            // Selectable times come from the special config's reissue time list.
            radioHolder.dateView.setDate(list.get(position), isAttendEdit == true ? false : true, special_config_data.getReissue_time());
            radioHolder.dateView.setOnChefClickCallBack(new SelectAttendanceView.onChefClickCallBack() {
                @Override
                public void onSelect(ShowDetailResult.ReissueTimeBean date) {
                    list.get(position).get__config__().setDefaultValue(new Gson().toJson(date));
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onClickableTest();
                    }
                }
            });
        } else if (holder instanceof FinanceReimbursementHolder) {
            FinanceReimbursementHolder radioHolder = (FinanceReimbursementHolder) holder;
            // Expense categories come from the special config data.
            radioHolder.dateView.setDate(list.get(position), special_config_data.getCost_type());
            radioHolder.dateView.setOnChefClickCallBack(new ReimbursementFormView.onChefClickCallBack() {
                @Override
                public void onSelect(List<AddReimbBean> date, String total_money) {
                    // Each change stores the expense lines as a JSON array and keeps the widget's
                    // total separately in the config's total money.
                    list.get(position).get__config__().setDefaultValue(new Gson().toJson(date));
                    list.get(position).get__config__().setTotal_money(total_money);
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onClickableTest();
                    }
                }

                // Requests to add or remove a line are passed straight to the host; the adapter
                // keeps no line count itself.
                @Override
                public void onAddSub() {
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onAddSub();
                    }
                }
            });
        } else if (holder instanceof PayeeHolder) {
            PayeeHolder dateViewHolder = (PayeeHolder) holder;
            // Unlike most rows, payee rows are bound with the field alone and receive no extra
            // boolean argument.
            dateViewHolder.dateView.setDate(list.get(position));
            dateViewHolder.dateView.setOnChefClickCallBack(new PayeeView.onChefClickCallBack() {
                @Override
                public void onSelect(PayeeBean date) {
                    // 设置默认值,这里传入的date是一个PayeeBean对象，通过Gson库转化成Json字符串
                    list.get(position).get__config__().setDefaultValue(new Gson().toJson(date));

                    // 执行了另一个点击事件的回调
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onClickableTest();
                    }
                }
            });
        } else if (holder instanceof CheckboxHolder) {
            CheckboxHolder checkboxHolder = (CheckboxHolder) holder;
            // Rows of tag el-checkbox-group and el-select fields of type select both land here.
            checkboxHolder.dateView.setDate(list.get(position), true);
            checkboxHolder.dateView.setOnChefClickCallBack(new CheckboxView.onChefClickCallBack() {
                @Override
                public void onSelect(List<ShowDetailResult.OptionBean> date) {
                    list.get(position).get__config__().setDefaultValue(new Gson().toJson(date));
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onClickableTest();
                        // The bind lists of all checked options are merged in order; for example,
                        // A with [x] and B with [y, z] give [x, y, z]. Options whose bind list is
                        // null or empty add nothing, and an empty selection sends an empty list.
                        List<String> binds = new ArrayList<>();
                        for (int i = 0; i < date.size(); i++) {
                            if (date.get(i).getBind() != null && date.get(i).getBind().size() > 0) {
                                binds.addAll(date.get(i).getBind());
                            }
                        }
                        onChefClickCallBack.showHideView(list.get(position).get__vModel__(), list.get(position).get__slot__().getOptions(), binds);

                    }
                }
            });
        } else if (holder instanceof SelectHolder) {
            SelectHolder selectHolder = (SelectHolder) holder;
            // If the type string matches none of the six branches, the row keeps an empty option
            // list and type code 1.
            List<SelectOptionBean> selectOptionList = new ArrayList<>();
            int type = 1;
            if ("purchase_type".equals(list.get(position).getType())) {
                selectOptionList = special_config_data.getPurchase_type();
                type = 1;
            } else if ("leave_type".equals(list.get(position).getType())) {
                selectOptionList = special_config_data.getLeave_type();
                type = 2;
                try {
                    // A saved leave choice restores cur_min_unit from its first option. The stored
                    // values empty, [] and the two-quote string are all treated as no choice, and
                    // a parse failure leaves the previous unit in place.
                    if (!TextUtils.isEmpty(list.get(position).get__config__().getDefaultValue()) && !"[]".equals(list.get(position).get__config__().getDefaultValue()) && !"\"\"".equals(list.get(position).get__config__().getDefaultValue())) {
                        Type type1 = new TypeToken<List<SelectOptionBean>>() {
                        }.getType();
                        List<SelectOptionBean> optionBeanList = new Gson().fromJson(list.get(position).get__config__().getDefaultValue(), type1);
                        if (optionBeanList != null && optionBeanList.size() > 0) {
                            cur_min_unit = optionBeanList.get(0).getMin_unit();
                        }
                    }
                } catch (Exception e) {
                }
            } else if ("company".equals(list.get(position).getType())) {
                selectOptionList = special_config_data.getCompany();
                type = 3;
            } else if ("signet".equals(list.get(position).getType())) {
                selectOptionList = special_config_data.getSignet();
                type = 4;
            } else if ("aptitude".equals(list.get(position).getType())) {
                selectOptionList = special_config_data.getAptitude();
                type = 5;
            } else if ("car".equals(list.get(position).getType())) {
                selectOptionList = special_config_data.getCar();
                type = 6;
            }

            // This copy exists because the anonymous listener may only capture an effectively
            // final local variable.
            int finalType = type;
            selectHolder.selectView.setDate(list.get(position), selectOptionList, type, true);
            selectHolder.selectView.setOnChefClickCallBack(new SelectView.onChefClickCallBack() {
                @Override
                public void onSelect(List<SelectOptionBean> date) {
                    // For leave types, the first selected option's min unit becomes cur_min_unit
                    // and is reported through onclickLeaveType before the selection is stored;
                    // this step reads date.get(0), so the selection must not be empty.
                    if (finalType == 2) {
                        cur_min_unit = date.get(0).getMin_unit();
                        if (onChefClickCallBack != null) {
                            onChefClickCallBack.onclickLeaveType(cur_min_unit);
                        }
                    }
                    list.get(position).get__config__().setDefaultValue(new Gson().toJson(date));
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onClickableTest();
                    }
                }
            });

        } else if (holder instanceof SelectProjectHolder) {
            SelectProjectHolder selectHolder = (SelectProjectHolder) holder;
            List<SelectOptionBean> selectOptionList = new ArrayList<>();
            // Project rows always use type code 7 with options taken from the special config
            // project list. The single chosen option is stored as a JSON object.
            int type = 7;
            selectOptionList = special_config_data.getProject();
            selectHolder.selectView.setDate(list.get(position), selectOptionList, type, true);
            selectHolder.selectView.setOnChefClickCallBack(new SelectProjectView.onChefClickCallBack() {
                @Override
                public void onSelect(SelectOptionBean date) {
                    list.get(position).get__config__().setDefaultValue(new Gson().toJson(date));
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onClickableTest();
                    }
                }
            });
        } else if (holder instanceof SelectEmpHolder) {
            SelectEmpHolder selectEmpHolder = (SelectEmpHolder) holder;
            // While employees is non-empty, every bind overwrites this field with the serialized
            // selectEmployeeList and notifies the host, replacing any value loaded with the form.
            if (!TextUtils.isEmpty(employees)) {
                selectEmpHolder.selectView.setSelectText(employees);
                list.get(position).get__config__().setDefaultValue(new Gson().toJson(selectEmployeeList));
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onClickableTest();
                }
            }
            selectEmpHolder.selectView.setDate(list.get(position), true);
            // A click only asks the host to open employee selection; setSelectEmployee is the
            // adapter's entry point for the chosen employees.
            selectEmpHolder.selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onSelectEmp();
                    }
                }
            });
        } else if (holder instanceof SapprovalHolder) {
            SapprovalHolder sapprovalHolder = (SapprovalHolder) holder;
            sapprovalHolder.selectView.setDate(list.get(position), true);
            // The host is notified on every bind of an approver row, before its listener is
            // installed, even if nothing has changed.
            if (onChefClickCallBack != null) {
                onChefClickCallBack.onClickableTest();
            }
            sapprovalHolder.selectView.setOnChefClickCallBack(new MyApprovalView.onChefClickCallBack() {
                @Override
                public void onSelect() {
                    if (onChefClickCallBack != null) {
                        // The host receives the field's vModel and its raw stored JSON, so it can
                        // see which approvers are already chosen.
                        onChefClickCallBack.onSelectApproval(list.get(position).get__vModel__(), list.get(position).get__config__().getDefaultValue());
                    }
                }

                @Override
                public void onDelete(int entityId) {
                    try {
                        // Deletion is skipped when the stored value is empty, [] or the two-quote
                        // string. Every occurrence of form_content in the stored JSON is rewritten
                        // to conent_default before it is parsed into ApprovalListResult.ListBean.
                        if (!TextUtils.isEmpty(list.get(position).get__config__().getDefaultValue())
                                && !"[]".equals(list.get(position).get__config__().getDefaultValue())
                                && !"\"\"".equals(list.get(position).get__config__().getDefaultValue())) {
                            String data = list.get(position).get__config__().getDefaultValue().replaceAll("form_content", "conent_default");
                            Type listType = new TypeToken<List<ApprovalListResult.ListBean>>() {
                            }.getType();
                            List<ApprovalListResult.ListBean> mListData = new Gson().fromJson(data, listType);
                            if (mListData != null && mListData.size() > 0) {
                                for (int i = 0; i < mListData.size(); i++) {
                                    // Only the first entry whose id matches is removed, and the
                                    // remaining beans are serialized again as the new value. When
                                    // no id matches, the stored value stays as it was.
                                    if (entityId == mListData.get(i).getId()) {
                                        mListData.remove(i);
                                        list.get(position).get__config__().setDefaultValue(new Gson().toJson(mListData));
                                        if (onChefClickCallBack != null) {
                                            onChefClickCallBack.onClickableTest();
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A parse error is printed and leaves the stored value unchanged.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClickItem(int entityId) {
                    // A tapped approver opens EmployeeApprovalDetailActivity with the entry id and
                    // the fixed type string 1.
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", entityId);
                    bundle.putString("type", "1");
                    UIUtils.intentActivity(EmployeeApprovalDetailActivity.class, bundle);
                }
            });

        } else if (holder instanceof TableViewHolder) {
            TableViewHolder tableViewHolder = (TableViewHolder) holder;
            // The table value pushed by setTableViewState is copied only into the field whose
            // render key equals renderKey. Because renderKey is kept afterwards, every later bind
            // of that row writes the value and notifies the host again.
            if (!TextUtils.isEmpty(renderKey) && renderKey.equals(list.get(position).get__config__().getRenderKey())) {
                list.get(position).get__config__().setDefaultValue(tvDefaultValue);
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onClickableTest();
                }
            }
            tableViewHolder.selectView.setDate(list.get(position), true);
            tableViewHolder.selectView.setOnChefClickCallBack(new TableView.onChefClickCallBack() {
                @Override
                public void onItemClick(String tvDefaultValue) {
                    // Edits inside the table only replace the adapter's copy and do not redraw.
                    // They reach the field when setTableViewState next rebuilds the rows and
                    // redraws.
                    FormViewListAdapter.this.tvDefaultValue = tvDefaultValue;
                }
            });
        } else if (holder instanceof SignHolder) {  // 签名
            SignHolder signHolder = (SignHolder) holder;
            signHolder.dateView.setDate(list.get(position), true);
            // Once signUrl is set, each bind stores it as a JSON string, shows it in the widget
            // and notifies the host.
            if (!TextUtils.isEmpty(signUrl)) {
                list.get(position).get__config__().setDefaultValue(new Gson().toJson(signUrl));
                signHolder.dateView.setSignUrl(signUrl);
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onClickableTest();
                }
            }
            signHolder.dateView.setOnChefClickCallBack(new SignView.onChefClickCallBack() {
                @Override
                public void onToSign() {
                    // Request code 12100 identifies the returning signature result; the context
                    // cast fails unless the adapter was created with an Activity.
                    UIUtils.intentActivityForResult2(SignActivity.class, null,
                            12100, (Activity) context);
                }

                @Override
                public void onSelect(String date) {
                }
            });
        } else if (holder instanceof UploadImgViewHolder) {
            UploadImgViewHolder uploadImgViewHolder = (UploadImgViewHolder) holder;
            // The host is notified on every bind of an image row, even when nothing has changed.
            uploadImgViewHolder.uploadView.setDate(list.get(position), true);
            if (onChefClickCallBack != null) {
                onChefClickCallBack.onClickableTest();
            }
            uploadImgViewHolder.uploadView.setOnChefClickCallBack(new UploadImgView.onChefClickCallBack() {
                @Override
                public void showBaseImagePopwindow(String ref, int type, List<LocalMedia> imageList) {
                    if (onChefClickCallBack != null) {
                        // Picker requests are passed on unchanged, including the field ref, the
                        // type code and the current images.
                        onChefClickCallBack.showBaseImagePopwindow(ref, type, imageList);
                    }
                }

                @Override
                public void onDelete(String url) {
                    // With an empty value, [] or the two-quote string stored, there are no files
                    // to remove.
                    if (TextUtils.isEmpty(list.get(position).get__config__().getDefaultValue())
                            || "[]".equals(list.get(position).get__config__().getDefaultValue())
                            || "\"\"".equals(list.get(position).get__config__().getDefaultValue())) {
                        return;
                    }
                    try {
                        String data = list.get(position).get__config__().getDefaultValue();
                        Type listType = new TypeToken<List<FileBean>>() {
                        }.getType();
                        List<FileBean> mListData = new Gson().fromJson(data, listType);
                        // The first file whose url matches is removed. When none remain, the value
                        // becomes an empty string rather than [], which the empty checks above
                        // treat as no files. For example, [{url:u1},{url:u2}] becomes [{url:u2}]
                        // after deleting u1, then an empty string after deleting u2.
                        for (int i = 0; i < mListData.size(); i++) {
                            if (url.equals(mListData.get(i).getUrl())) {
                                mListData.remove(i);
                                if (mListData.size() == 0) {
                                    list.get(position).get__config__().setDefaultValue("");
                                } else {
                                    list.get(position).get__config__().setDefaultValue(new Gson().toJson(mListData));
                                }
                                if (onChefClickCallBack != null) {
                                    onChefClickCallBack.onClickableTest();
                                }
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else if (holder instanceof UploadFileViewHolder) {
            UploadFileViewHolder uploadFileViewHolder = (UploadFileViewHolder) holder;
            uploadFileViewHolder.uploadView.setDate(list.get(position), true);
            if (onChefClickCallBack != null) {
                onChefClickCallBack.onClickableTest();
            }
            uploadFileViewHolder.uploadView.setOnChefClickCallBack(new UploadFileView.onChefClickCallBack() {
                @Override
                public void showBaseImagePopwindow(String ref, int type, List<LocalMedia> imageList) {
                    // The field type chooses between the two file pickers: attach fields use
                    // showBaseFilePopwindow and all other upload types use showBaseFilePopwindow2.
                    if (onChefClickCallBack != null) {
                        if ("attach".equals(list.get(position).getType())) {
                            onChefClickCallBack.showBaseFilePopwindow(ref, type, imageList);
                        } else {
                            onChefClickCallBack.showBaseFilePopwindow2(ref, type, imageList);
                        }
                    }
                }

                @Override
                public void onDelete(String url) {
                    // Removing a file follows the image rule: the first url match is removed, and
                    // the value becomes an empty string once the list is empty.
                    if (TextUtils.isEmpty(list.get(position).get__config__().getDefaultValue())
                            || "[]".equals(list.get(position).get__config__().getDefaultValue())
                            || "\"\"".equals(list.get(position).get__config__().getDefaultValue())) {
                        return;
                    }
                    try {
                        String data = list.get(position).get__config__().getDefaultValue();
                        Type listType = new TypeToken<List<FileBean>>() {
                        }.getType();
                        List<FileBean> mListData = new Gson().fromJson(data, listType);
                        for (int i = 0; i < mListData.size(); i++) {
                            if (url.equals(mListData.get(i).getUrl())) {
                                mListData.remove(i);
                                if (mListData.size() == 0) {
                                    list.get(position).get__config__().setDefaultValue("");
                                } else {
                                    list.get(position).get__config__().setDefaultValue(new Gson().toJson(mListData));
                                }
                                if (onChefClickCallBack != null) {
                                    onChefClickCallBack.onClickableTest();
                                }
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else if (holder instanceof NullHolder) {
            // The placeholder and any unmatched field have no data to bind.
            NullHolder nullHolder = (NullHolder) holder;
        }
        // onLoadFinish fires each time the last row is bound, including after every full redraw,
        // and never for an empty list because of the early return.
        if (position == list.size() - 1) {
            if (onChefClickCallBack != null) {
                onChefClickCallBack.onLoadFinish();
            }
        }
    }

    /**
     * A null or empty list reports one item so that the placeholder row can be drawn.
     */
    @Override
    public int getItemCount() {
        if (list != null && list.size() != 0) {
            return list.size();
        }
        return 1;
    }

    /**
     * The el-input tag is checked first. After it, the type strings depict, reissue_time, fee and
     * payInfo win over any tag, and the remaining tags are checked in order. An el-select or
     * el-date-picker field with an unlisted type, or any unlisted tag, falls through to TYPE_NULL.
     * For example, tag el-select with type select gives TYPE_CHECKBOX, and tag el-upload with any
     * type other than img gives TYPE_UPLOAD_FILE.
     */
    @Override
    public int getItemViewType(int position) {
        if (list == null || list.size() == 0) {
            return TYPE_NULL;
        } else if ("el-input".equals(list.get(position).get__config__().getTag())) {
            if ("textarea".equals(list.get(position).getType())) {
                return TYPE_TEXTAREA;
            } else if ("input".equals(list.get(position).getType())) {
                return TYPE_INPUT;
            } else if ("number".equals(list.get(position).getType())) {
                return TYPE_INPUT_NUMBER;
            } else if ("role".equals(list.get(position).getType())) {
                return TYPE_INPUT;
            } else if ("idcard".equals(list.get(position).getType())) {
                return TYPE_INPUT;
            } else if ("phone".equals(list.get(position).getType())) {
                return TYPE_INPUT;
            } else if ("department".equals(list.get(position).getType())) {
                return TYPE_INPUT;
            } else if ("entry_at".equals(list.get(position).getType())) {
                return TYPE_INPUT;
            } else if ("remark".equals(list.get(position).getType())) {
                return TYPE_TEXTAREA;
            } else if ("amount".equals(list.get(position).getType())) {
                return TYPE_AMOUNT;
            }
            // An el-input field of any unlisted type becomes a plain single-line input.
            return TYPE_INPUT;
        } else if ("depict".equals(list.get(position).getType())) {
            return TYPE_DEPICT;
        } else if ("reissue_time".equals(list.get(position).getType())) {
            return TYPE_SELECT_ATTENDANCE;
        } else if ("fee".equals(list.get(position).getType())) {
            return TYPE_FINANCE_REIMBURSEMENT;
        } else if ("payInfo".equals(list.get(position).getType())) {
            return TYPE_PAYEE_INFO;
        } else if ("el-select".equals(list.get(position).get__config__().getTag())) {
            if ("employee".equals(list.get(position).getType())) {
                return TYPE_EMPLOYEE;
            } else if ("approval".equals(list.get(position).getType())) {
                return TYPE_APPROVAL;
            } else if ("purchase_type".equals(list.get(position).getType())) {
                return TYPE_PURCHASE;
            } else if ("leave_type".equals(list.get(position).getType())) {
                return TYPE_LEAVE;
            } else if ("company".equals(list.get(position).getType())) {
                return TYPE_COMPANY;
            } else if ("signet".equals(list.get(position).getType())) {
                return TYPE_SIGNET;
            } else if ("aptitude".equals(list.get(position).getType())) {
                return TYPE_APTITUDE;
            } else if ("car".equals(list.get(position).getType())) {
                return TYPE_CAR;
            } else if ("select".equals(list.get(position).getType())) {
                return TYPE_CHECKBOX;
            } else if ("projectName".equals(list.get(position).getType())) {
                return TYPE_PROJECT_NAME;
            }
        } else if ("el-radio-group".equals(list.get(position).get__config__().getTag())) {
            return TYPE_RADIO;
        } else if ("el-checkbox-group".equals(list.get(position).get__config__().getTag())) {
            return TYPE_CHECKBOX;
        } else if ("el-date-picker".equals(list.get(position).get__config__().getTag())) {
            if ("date".equals(list.get(position).getType())) {
                return TYPE_DATE;
            } else if ("daterange".equals(list.get(position).getType())) {
                return TYPE_DATE_RANGE;
            } else if ("datetimerange".equals(list.get(position).getType())) {
                return TYPE_TIME_RANGE;
            } else if ("datetime".equals(list.get(position).getType())) {
                return TYPE_TIME;
            }
        } else if ("el-upload".equals(list.get(position).get__config__().getTag())) {
            if ("img".equals(list.get(position).getType())) {
                return TYPE_UPLOAD_IMG;
            }
            return TYPE_UPLOAD_FILE;
        } else if ("el-time-picker".equals(list.get(position).get__config__().getTag())) {
            return TYPE_TIME;
        } else if ("sign-pad".equals(list.get(position).get__config__().getTag())) {
            return TYPE_SIGN;
        } else if ("EditTable".equals(list.get(position).get__config__().getTag())) {
            return EDIT_TABLE;
        }
        return TYPE_NULL;
    }

    /**
     * 设置布局是否显示
     */
    public void setVisibility(boolean show, View itemView) {
        // Fresh RecyclerView params replace those set at inflation on every call. Hidden rows get
        // zero width and height as well as GONE, so they take up no space in the list; shown rows
        // get full width and wrap height back.
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        if (show) {
            param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            param.width = LinearLayout.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);

        } else {
            param.height = 0;
            param.width = 0;
            itemView.setVisibility(View.GONE);
        }
        itemView.setLayoutParams(param);
    }


    /**
     * 输入框
     */
    class InputHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife fills this field by id inside the constructor's bind call, so the inflated
         * layout must contain a view with this id of this type.
         */
        @BindView(R.id.inputView)
        InputView inputView;

        public InputHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 多行框
     */
    class TextareaHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textareaView)
        TextareaView textareaView;

        public TextareaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 金额
     */
    class AmountHolder extends RecyclerView.ViewHolder {

        /**
         * Amount rows reuse the textareaView id, so item_amount must give its AmountView that id
         * for the bind to succeed.
         */
        @BindView(R.id.textareaView)
        AmountView amountView;

        public AmountHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 描述
     */
    class DepictHolder extends RecyclerView.ViewHolder {

        /**
         * Description rows also reuse the textareaView id, with a DepictView behind it in
         * item_depict.
         */
        @BindView(R.id.textareaView)
        DepictView textareaView;

        public DepictHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 日期
     */
    class DateHolder extends RecyclerView.ViewHolder {

        /**
         * Most holders below look up their widget under the shared dateView id, whatever the
         * widget type, so each layout must put its widget under that id.
         */
        @BindView(R.id.dateView)
        DateView dateView;

        public DateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 日期范围
     */
    class DateRangeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateView)
        DateRangeView dateView;

        public DateRangeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 时间
     */
    class TimeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateView)
        TimeView dateView;

        public TimeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 时间范围
     */
    class TimeRangeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateView)
        TimeRangeView dateView;

        public TimeRangeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 单选
     */
    class RadioHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateView)
        RadioView dateView;

        public RadioHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 补卡时间
     */
    class SelectAttendanceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateView)
        SelectAttendanceView dateView;

        public SelectAttendanceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 报销组件
     */
    class FinanceReimbursementHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateView)
        ReimbursementFormView dateView;

        public FinanceReimbursementHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 收款信息
     */
    class PayeeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateView)
        PayeeView dateView;

        public PayeeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 多选
     */
    class CheckboxHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateView)
        CheckboxView dateView;

        public CheckboxHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 开关
     */
    class SwitchHolder extends RecyclerView.ViewHolder {

        /**
         * This holder is created for TYPE_SWITCH and bound like the others; onBindViewHolder has
         * no branch for it, so it only gets the visibility reset.
         */
        @BindView(R.id.dateView)
        SwitchView dateView;

        public SwitchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 图片上传
     */
    class UploadImgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.uploadView)
        UploadImgView uploadView;

        public UploadImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 附件上传
     */
    class UploadFileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.uploadView)
        UploadFileView uploadView;

        public UploadFileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 数字输入框
     */
    class NumberInputHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.inputView)
        NumberInputView inputView;

        public NumberInputHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 下拉选择
     */
    class SelectHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateView)
        SelectView selectView;

        public SelectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 项目名称
     */
    class SelectProjectHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateView)
        SelectProjectView selectView;

        public SelectProjectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 抄送人/交接人
     */
    class SelectEmpHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateView)
        SelectEmpView selectView;

        public SelectEmpHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 签名
     */
    class SignHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateView)
        SignView dateView;

        public SignHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 审批人
     */
    class SapprovalHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateView)
        MyApprovalView selectView;

        public SapprovalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 表格
     */
    class TableViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateView)
        TableView selectView;

        public TableViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 空布局
     */
    class NullHolder extends RecyclerView.ViewHolder {

        /**
         * There are no bound views, so ButterKnife is not called.
         */
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Replaces any earlier listener. Every call site in the adapter checks for null, so passing
     * null turns host notifications off.
     */
    public void setOnChefClickCallBack(onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }

    /**
     * Host-side hooks. Most are notifications after the adapter has already stored a value, while
     * onSelectEmp and onSelectApproval only ask the host to open a picker.
     */
    public interface onChefClickCallBack {

        /**
         * Called after most value writes, and also on binds of approval, upload, profile,
         * employee, table and sign rows, so it can fire without any user input.
         */
        void onClickableTest(); //表单内容变化时回调

        /**
         * Fired only by a click on an employee row; the adapter itself stores nothing at that
         * point.
         */
        void onSelectEmp(); //选择抄送人

        //选择审批人
        void onSelectApproval(String vModel, String content);

        //报销组件回调
        void onAddSub();

        //显示时长统计
        void onShowDuration(String date1, String date2, String durationType, boolean isGetDuration, String vModel);


        //显示隐藏布局
        void showHideView(String vModel, List<ShowDetailResult.OptionBean> options, List<String> bind);

        //选中请假类型
        void onclickLeaveType(int min_unit);

        // 显示基础图片选择框
        void showBaseImagePopwindow(String ref, int type, List<LocalMedia> imageList);

        // 类型为 attach 时选择文件
        void showBaseFilePopwindow(String ref, int type, List<LocalMedia> imageList);

        // 其他类型选择文件
        void showBaseFilePopwindow2(String ref, int type, List<LocalMedia> imageList);

        /**
         * 加载完成
         */
        void onLoadFinish();

    }
}
