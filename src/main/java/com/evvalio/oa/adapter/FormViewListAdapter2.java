/*
 * Renders a form as a RecyclerView in which each ShowDetailResult.FieldBean in list becomes one
 * row; getItemViewType derives the row type from the field's config tag and type string.
 * onCreateViewHolder inflates the matching layout and holder for that type. onBindViewHolder shows
 * or hides the row by the field's isHide flag and hands the field to the holder's widget through
 * setDate. A null or empty list still yields one TYPE_NULL placeholder row. Approval rows also
 * receive statusList and forward item clicks to the callback given through setOnChefClickCallBack,
 * which must be set before such a click happens.
 */
package com.evvalio.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.R;
import com.evvalio.oa.model.OrderStatusBean;
import com.evvalio.oa.model.SelectOptionBean;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.widget.AmountView2;
import com.evvalio.oa.widget.CheckboxView2;
import com.evvalio.oa.widget.DateRangeView2;
import com.evvalio.oa.widget.DateView2;
import com.evvalio.oa.widget.DepictView2;
import com.evvalio.oa.widget.InputView2;
import com.evvalio.oa.widget.MyApprovalView2;
import com.evvalio.oa.widget.NumberInputView2;
import com.evvalio.oa.widget.PayeeView2;
import com.evvalio.oa.widget.RadioView2;
import com.evvalio.oa.widget.ReimbursementFormView2;
import com.evvalio.oa.widget.SelectAttendanceView2;
import com.evvalio.oa.widget.SelectEmpView2;
import com.evvalio.oa.widget.SelectProjectView2;
import com.evvalio.oa.widget.SelectView2;
import com.evvalio.oa.widget.SignView2;
import com.evvalio.oa.widget.SwitchView;
import com.evvalio.oa.widget.TableView2;
import com.evvalio.oa.widget.TextareaView2;
import com.evvalio.oa.widget.TimeRangeView2;
import com.evvalio.oa.widget.TimeView2;
import com.evvalio.oa.widget.UploadFileView2;
import com.evvalio.oa.widget.UploadImgView2;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FormViewListAdapter2 extends RecyclerView.Adapter {
    /**
     * Rows to show, one per field; it stays null until updateListView runs. A replace stores the
     * caller's list object itself, so changes the caller makes to it later show up at the next
     * rebind.
     */
    public List<ShowDetailResult.FieldBean> list;

    /**
     * Placeholder type. It is used for the single row shown when list is null or empty, and for
     * any field that no rule in getItemViewType matches; it inflates null_layout and binds
     * nothing.
     */
    private static final int TYPE_NULL = 3;

    private static final int TYPE_INPUT = 1;    //输入框

    private static final int TYPE_TEXTAREA = 2; //多行文本输入

    private static final int TYPE_DATE = 4;     //日期，年月日

    private static final int TYPE_DATE_RANGE = 5;//时间区间，年月日

    private static final int TYPE_TIME = 6;  //时间点，时分秒

    private static final int TYPE_TIME_RANGE = 7;   //时间点区间

    private static final int TYPE_RADIO = 8;    //单选框

    private static final int TYPE_CHECKBOX = 9;  //多选框

    private static final int TYPE_SWITCH = 10; //开关

    private static final int TYPE_UPLOAD_IMG = 11;//上传图片

    private static final int TYPE_UPLOAD_FILE = 12; //上传文档

    private static final int TYPE_INPUT_NUMBER = 13;//数字输入框

    /**
     * TYPE_PURCHASE to TYPE_CAR (14 to 19) all inflate item_select2 into a SelectHolder.
     * onBindViewHolder tells them apart again by the field's type string and numbers them 1 to 6
     * for SelectView2.
     */
    private static final int TYPE_PURCHASE = 14;//采购类型

    private static final int TYPE_LEAVE = 15;//请假类型

    private static final int TYPE_COMPANY = 16;//工商信息

    private static final int TYPE_SIGNET = 17;//印章信息

    private static final int TYPE_APTITUDE = 18;//证照信息

    private static final int TYPE_CAR = 19;//车辆信息

    /**
     * Rows of this type also receive statusList and forward their clicks to onChefClickCallBack.
     */
    private static final int TYPE_APPROVAL = 20;   //审批人；

    private static final int TYPE_EMPLOYEE = 21;    //选择员工

    private static final int TYPE_SIGN = 22; //签名

    /**
     * Returned when the config tag is EditTable; these rows are bound through TableViewHolder.
     */
    private static final int EDIT_TABLE = 23; //表格

    /**
     * This type, TYPE_AMOUNT, TYPE_FINANCE_REIMBURSEMENT and TYPE_PAYEE_INFO create holders that
     * onCreateViewHolder marks as not recyclable.
     */
    private static final int TYPE_DEPICT = 24;//事由、说明、描述

    private static final int TYPE_AMOUNT = 25;//金额、元、文本输入框

    private static final int TYPE_SELECT_ATTENDANCE = 26;//考勤异常
    private static final int TYPE_FINANCE_REIMBURSEMENT = 27;//财务报销

    /**
     * Returned for fields whose type is payInfo, once no tag rule has returned first.
     */
    private static final int TYPE_PAYEE_INFO = 28;
    /**
     * Returned for an el-select field of type projectName; its SelectProjectView2 is bound with
     * select type 7.
     */
    private static final int TYPE_PROJECT_NAME = 29;

    /**
     * Approval status entries. The list starts empty, is replaced whole by updateOrderStatsus, and
     * is passed to approval rows only when it is non-null and non-empty.
     */
    public List<OrderStatusBean.ListBean> statusList = new ArrayList<>();
    private Context context;

    public FormViewListAdapter2(Context context) {
        this.context = context;
    }

    public String id;


    /**
     * Replaces statusList by reference and redraws every row, so approval rows pick up the new
     * statuses when they are rebound. A null list is accepted, since binding checks for it.
     */
    public void updateOrderStatsus(List<OrderStatusBean.ListBean> list) {
        this.statusList = list;
        notifyDataSetChanged();
    }

    /**
     * With isAdd true the fields are appended to the current list, which is created first if none
     * exists; otherwise the given list replaces it. Either way every row is rebound. Example: two
     * calls with isAdd true and 3 and then 2 fields give 5 rows. Appending after a replace adds
     * into the caller's own list object.
     */
    public void updateListView(List<ShowDetailResult.FieldBean> lists, ShowDetailResult.SpecialConfigDataBean special_config_data, boolean isAdd) {
        if (isAdd) {
            // The backing list is created on demand so that an append works even as the first call
            // after construction.
            if (list == null) {
                list = new ArrayList<>();
            }
            list.addAll(lists);
        } else {
            this.list = lists;
        }
        notifyDataSetChanged();
    }

    /**
     * Builds the holder for a view type. Each case inflates its layout against parent without
     * attaching it, because RecyclerView adds the view itself, and sets full-width, wrap-content
     * params. Every value that getItemViewType can return has a case here; a type without one
     * leaves holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        LinearLayout.LayoutParams params = null;
        switch (viewType) {
            case TYPE_INPUT:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input2, parent, false);
                view.setLayoutParams(params);
                holder = new InputHolder(view);
                break;
            case TYPE_TEXTAREA:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textarea2, parent, false);
                view.setLayoutParams(params);
                holder = new TextareaHolder(view);
                break;
            // Placeholder row. NullHolder has no bound fields, so no ButterKnife lookup runs for
            // it.
            case TYPE_NULL:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(params);
                holder = new NullHolder(view);
                break;
            case TYPE_DATE:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date2, parent, false);
                view.setLayoutParams(params);
                holder = new DateHolder(view);
                break;
            case TYPE_DATE_RANGE:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_range2, parent, false);
                view.setLayoutParams(params);
                holder = new DateRangeHolder(view);
                break;
            case TYPE_TIME:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time2, parent, false);
                view.setLayoutParams(params);
                holder = new TimeHolder(view);
                break;
            case TYPE_TIME_RANGE:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_range2, parent, false);
                view.setLayoutParams(params);
                holder = new TimeRangeHolder(view);
                break;
            case TYPE_RADIO:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio2, parent, false);
                view.setLayoutParams(params);
                holder = new RadioHolder(view);
                break;
            case TYPE_CHECKBOX:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkbox2, parent, false);
                view.setLayoutParams(params);
                holder = new CheckboxHolder(view);
                break;
            case TYPE_SWITCH:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switch, parent, false);
                view.setLayoutParams(params);
                holder = new SwitchHolder(view);
                break;
            case TYPE_UPLOAD_IMG:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_pic2, parent, false);
                view.setLayoutParams(params);
                holder = new UploadImgViewHolder(view);
                break;
            case TYPE_UPLOAD_FILE:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_file2, parent, false);
                view.setLayoutParams(params);
                holder = new UploadFileViewHolder(view);
                break;
            case TYPE_INPUT_NUMBER:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_number2, parent, false);
                view.setLayoutParams(params);
                holder = new NumberInputHolder(view);
                break;
            // Six select-style types share one layout and holder; onBindViewHolder recovers which
            // one applies from the field.
            case TYPE_PURCHASE:
            case TYPE_LEAVE:
            case TYPE_COMPANY:
            case TYPE_SIGNET:
            case TYPE_APTITUDE:
            case TYPE_CAR:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select2, parent, false);
                view.setLayoutParams(params);
                holder = new SelectHolder(view);
                break;
            // Approval rows use their own layout with a MyApprovalView2 under id dateView.
            case TYPE_APPROVAL:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_approv2, parent, false);
                view.setLayoutParams(params);
                holder = new SapprovalHolder(view);
                break;
            case TYPE_EMPLOYEE:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zy2, parent, false);
                view.setLayoutParams(params);
                holder = new SelectEmpHolder(view);
                break;
            case TYPE_SIGN:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign2, parent, false);
                view.setLayoutParams(params);
                holder = new SignHolder(view);
                break;
            case EDIT_TABLE:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tableview2, parent, false);
                view.setLayoutParams(params);
                holder = new TableViewHolder(view);
                break;
            case TYPE_DEPICT:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_depict2, parent, false);
                view.setLayoutParams(params);
                holder = new DepictHolder(view);
                // RecyclerView does not return this holder to its recycled pool, so a view built
                // for one of these fields is not handed to another row.
                holder.setIsRecyclable(false);
                break;
            case TYPE_AMOUNT:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_amount2, parent, false);
                view.setLayoutParams(params);
                holder = new AmountHolder(view);
                // Also kept out of the recycled pool, as for TYPE_DEPICT.
                holder.setIsRecyclable(false);
                break;
            case TYPE_SELECT_ATTENDANCE:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_attendance2, parent, false);
                view.setLayoutParams(params);
                holder = new SelectAttendacneHolder(view);
                break;
            case TYPE_FINANCE_REIMBURSEMENT:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finance_reimbursement2, parent, false);
                view.setLayoutParams(params);
                holder = new FinanceReimbursementHolder(view);
                // Also kept out of the recycled pool.
                holder.setIsRecyclable(false);
                break;
            case TYPE_PAYEE_INFO:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payee2, parent, false);
                view.setLayoutParams(params);
                holder = new PayeeHolder(view);
                // Also kept out of the recycled pool.
                holder.setIsRecyclable(false);
                break;
            case TYPE_PROJECT_NAME:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_project2, parent, false);
                view.setLayoutParams(params);
                holder = new SelectProjectHolder(view);
                break;

        }

        return holder;
    }

    /**
     * Binds the field at position to its holder. Visibility is reset on every bind because holders
     * are reused: a row hidden for one field would otherwise stay hidden when it is reused for a
     * visible one. The holder's class, fixed by the type from getItemViewType, decides which
     * widget receives the field.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Matches the placeholder row from getItemCount. With no fields the single TYPE_NULL row
        // has nothing to bind, and list.get(0) would fail.
        if (null == list || list.size() == 0) {
            return;
        }
        // isHide is read on every bind, so a field switched back to shown is restored on its next
        // bind.
        boolean isHide = list.get(position).isHide();
        if (isHide) {
            setVisibility(false, holder.itemView);
        } else {
            setVisibility(true, holder.itemView);
        }
        if (holder instanceof InputHolder) {
            ((InputHolder) holder).inputView.setDate(list.get(position));
        } else if (holder instanceof NumberInputHolder) {
            ((NumberInputHolder) holder).inputView.setDate(list.get(position));
        } else if (holder instanceof TextareaHolder) {
            ((TextareaHolder) holder).textareaView.setDate(list.get(position));
        } else if (holder instanceof DepictHolder) {
            ((DepictHolder) holder).textareaView.setDate(list.get(position));
        } else if (holder instanceof AmountHolder) {
            ((AmountHolder) holder).amountView.setDate(list.get(position));
        } else if (holder instanceof DateHolder) {
            ((DateHolder) holder).dateView.setDate(list.get(position));
        } else if (holder instanceof DateRangeHolder) {
            ((DateRangeHolder) holder).dateView.setDate(list.get(position));
        } else if (holder instanceof TimeHolder) {
            ((TimeHolder) holder).dateView.setDate(list.get(position));
        } else if (holder instanceof TimeRangeHolder) {
            ((TimeRangeHolder) holder).dateView.setDate(list.get(position), 1);
        } else if (holder instanceof RadioHolder) {
            ((RadioHolder) holder).dateView.setDate(list.get(position));
        } else if (holder instanceof SelectAttendacneHolder) {
            ((SelectAttendacneHolder) holder).dateView.setDate(list.get(position));
        } else if (holder instanceof CheckboxHolder) {
            ((CheckboxHolder) holder).dateView.setDate(list.get(position));
        } else if (holder instanceof SelectHolder) {
            // Fields of six select types share this holder, and their type string is mapped to a
            // number for SelectView2: purchase_type 1, leave_type 2, company 3, signet 4, aptitude
            // 5, car 6; the default 1 applies otherwise. Example: a signet field gets TYPE_SIGNET
            // (17), lands here and is bound with type 4. A new empty option list is passed on each
            // bind.
            SelectHolder selectHolder = ((SelectHolder) holder);
            ArrayList<SelectOptionBean> options = new ArrayList<>();
            int type = 1;
            // TextUtils.equals treats null as unequal to any text, so a null type keeps the
            // default 1.
            if (TextUtils.equals("purchase_type", list.get(position).getType())) {
                type = 1;
            } else if (TextUtils.equals("leave_type", list.get(position).getType())) {
                type = 2;
            } else if (TextUtils.equals("company", list.get(position).getType())) {
                type = 3;
            } else if (TextUtils.equals("signet", list.get(position).getType())) {
                type = 4;
            } else if (TextUtils.equals("aptitude", list.get(position).getType())) {
                type = 5;
            } else if (TextUtils.equals("car", list.get(position).getType())) {
                type = 6;
            }
            selectHolder.selectView.setDate(list.get(position), options, type);
        } else if (holder instanceof SelectProjectHolder){
            // Project rows use the same setDate signature with an empty option list and the fixed
            // select type 7, following the 1 to 6 used above.
            SelectProjectHolder selectHolder = ((SelectProjectHolder) holder);
            ArrayList<SelectOptionBean> options = new ArrayList<>();
            selectHolder.selectView.setDate(list.get(position), options, 7);
        }else if (holder instanceof SelectEmpHolder) {
            ((SelectEmpHolder) holder).selectView.setDate(list.get(position));
        } else if (holder instanceof SapprovalHolder) {
            // Approval rows: setDate with false first, then the statuses only when some exist,
            // then a new listener object created on every bind.
            SapprovalHolder selectHolder = ((SapprovalHolder) holder);
            selectHolder.selectView.setDate(list.get(position), false);
            if (statusList != null && statusList.size() > 0) {
                selectHolder.selectView.updateOrderStatus(statusList);
            }
            selectHolder.selectView.setOnChefClickCallBack(new MyApprovalView2.onChefClickCallBack() {
                @Override
                public void onClickItem(int id) {
                    // The adapter's callback is read at click time, not at bind time.
                    // setOnChefClickCallBack may therefore be called after binding but must be
                    // called before the first click; the clicked id is passed through unchanged.
                    FormViewListAdapter2.this.onChefClickCallBack.onClickApproval(id);
                }

                @Override
                public void onSelect() {

                }
            });
        } else if (holder instanceof TableViewHolder) {
            ((TableViewHolder) holder).selectView.setDate(list.get(position));
        } else if (holder instanceof SignHolder) {
            ((SignHolder) holder).dateView.setDate(list.get(position));
        } else if (holder instanceof UploadImgViewHolder) {
            ((UploadImgViewHolder) holder).uploadView.setDate(list.get(position));
        } else if (holder instanceof UploadFileViewHolder) {
            ((UploadFileViewHolder) holder).uploadView.setDate(list.get(position));
        } else if (holder instanceof FinanceReimbursementHolder) {
            ((FinanceReimbursementHolder) holder).dateView.setDate(list.get(position));
        } else if (holder instanceof PayeeHolder) {
            ((PayeeHolder) holder).dateView.setDate(list.get(position));
        } else if (holder instanceof NullHolder) {
            NullHolder h = ((NullHolder) holder);
        }
    }

    /**
     * Never returns 0: with no fields it reports one row, so the TYPE_NULL placeholder appears.
     * Example: a null or empty list gives 1, and a list of 4 fields gives 4.
     */
    @Override
    public int getItemCount() {
        if (null == list || list.size() == 0) {
            return 1;
        } else {
            return list.size();
        }
    }

    /**
     * Maps a field to a row type by checking rules in a fixed order; the first match wins. Config
     * tag el-input is tested first and always returns, so its type strings never reach the later
     * rules. Next come the type-only rules for depict and reissue_time, then the other tags, and
     * last the type-only rules for fee and payInfo. A field that matches nothing gets TYPE_NULL.
     */
    @Override
    public int getItemViewType(int position) {
        if (null == list || list.size() == 0) {
            return TYPE_NULL;
        }
        // Example: tag el-input with type remark gives TYPE_TEXTAREA (2), type amount gives
        // TYPE_AMOUNT (25), and an unlisted type such as email falls to TYPE_INPUT.
        if ("el-input".equals(list.get(position).get__config__().getTag())) {
            if ("textarea".equals(list.get(position).getType())) {
                return TYPE_TEXTAREA;
            } else if ("input".equals(list.get(position).getType())) {
                return TYPE_INPUT;
            } else if ("number".equals(list.get(position).getType())) {
                return TYPE_INPUT_NUMBER;
            } else if ("role".equals(list.get(position).getType())) {  //岗位
                return TYPE_INPUT;
            } else if ("idcard".equals(list.get(position).getType())) {//身份证
                return TYPE_INPUT;
            } else if ("phone".equals(list.get(position).getType())) { //电话手机号
                return TYPE_INPUT;
            } else if ("department".equals(list.get(position).getType())) {  //部门
                return TYPE_INPUT;
            } else if ("entry_at".equals(list.get(position).getType())) {  //入职日期
                return TYPE_INPUT;
            } else if ("duration".equals(list.get(position).getType())) {
                return TYPE_INPUT;
            } else if ("remark".equals(list.get(position).getType())) { //备注
                return TYPE_TEXTAREA;
            } else if ("amount".equals(list.get(position).getType())) { //金额
                return TYPE_AMOUNT;
            } else {
                return TYPE_INPUT;
            }
        }
        // Checked by type alone and after el-input, so a depict field with any other tag still
        // becomes TYPE_DEPICT.
        if ("depict".equals(list.get(position).getType())) {   //事由
            return TYPE_DEPICT;
        }
        if ("reissue_time".equals(list.get(position).getType())) {
            return TYPE_SELECT_ATTENDANCE;
        }
        // Type select maps to TYPE_CHECKBOX, the same as an el-checkbox-group. el-select types not
        // listed here do not return; they fall through the later tag checks and end as TYPE_NULL,
        // unless the type is fee or payInfo.
        if ("el-select".equals(list.get(position).get__config__().getTag())) {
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
                //下拉单选
                return TYPE_CHECKBOX;
            } else if ("projectName".equals(list.get(position).getType())) {
                //项目名称
                return TYPE_PROJECT_NAME;
            }
        }
        // Radio and checkbox groups map by tag alone, whatever their type string.
        if ("el-radio-group".equals(list.get(position).get__config__().getTag())) {
            return TYPE_RADIO;
        }
        if ("el-checkbox-group".equals(list.get(position).get__config__().getTag())) {
            return TYPE_CHECKBOX;
        }
        // Example: type datetime gives TYPE_TIME (6), the same as any el-time-picker field. An
        // unlisted type falls through, as with el-select.
        if ("el-date-picker".equals(list.get(position).get__config__().getTag())) {
            if ("date".equals(list.get(position).getType())) {
                return TYPE_DATE;
            } else if ("daterange".equals(list.get(position).getType())) {
                return TYPE_DATE_RANGE;
            } else if ("datetimerange".equals(list.get(position).getType())) {
                return TYPE_TIME_RANGE;
            } else if ("datetime".equals(list.get(position).getType())) {
                return TYPE_TIME;
            }
        }
        // Any upload type other than img, including null, is treated as a file upload.
        if ("el-upload".equals(list.get(position).get__config__().getTag())) {
            if ("img".equals(list.get(position).getType())) {
                return TYPE_UPLOAD_IMG;
            } else {
                return TYPE_UPLOAD_FILE;
            }
        }
        if ("el-time-picker".equals(list.get(position).get__config__().getTag())) {
            return TYPE_TIME;
        }
        if ("sign-pad".equals(list.get(position).get__config__().getTag())) {
            return TYPE_SIGN;
        }
        if ("EditTable".equals(list.get(position).get__config__().getTag())) {
            return EDIT_TABLE;
        }
        // These two type-only rules run after all tag rules, so they apply only when no earlier
        // tag rule has returned.
        if ("fee".equals(list.get(position).getType())) {
            return TYPE_FINANCE_REIMBURSEMENT;
        }
        if ("payInfo".equals(list.get(position).getType())) {
            return TYPE_PAYEE_INFO;
        }

        // Unmatched fields render as the empty placeholder row.
        return TYPE_NULL;
    }

    //设置高度
    public void setVisibility(boolean show, View itemView) {
        // Builds fresh RecyclerView.LayoutParams on every call, replacing the LinearLayout params
        // set in onCreateViewHolder. Hidden rows get 0 by 0 plus GONE, so they take no space in
        // the list; shown rows get full width and wrap-content height back.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (true == show) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            params.height = 0;
            params.width = 0;
            itemView.setVisibility(View.GONE);
        }
        itemView.setLayoutParams(params);
    }


    /**
     * Each holder below fills its annotated widget field through ButterKnife in its constructor,
     * so the layout inflated for it must contain that id with that view class.
     */
    class InputHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.inputView)
        InputView2 inputView;

        public InputHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TextareaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textareaView)
        TextareaView2 textareaView;

        public TextareaHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses the same id as TextareaHolder, but the widget there is looked up as a DepictView2.
     */
    class DepictHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textareaView)
        DepictView2 textareaView;

        public DepictHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Also binds id textareaView, but as an AmountView2; the field's declared type decides which
     * widget class is expected.
     */
    class AmountHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textareaView)
        AmountView2 amountView;

        public AmountHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class DateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        DateView2 dateView;

        public DateHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class DateRangeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        DateRangeView2 dateView;

        public DateRangeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for el-date-picker fields of type datetime and for every el-time-picker field.
     */
    class TimeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        TimeView2 dateView;

        public TimeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onBindViewHolder passes an extra argument 1 to this holder's setDate.
     */
    class TimeRangeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        TimeRangeView2 dateView;

        public TimeRangeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for every el-radio-group field.
     */
    class RadioHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        RadioView2 dateView;

        public RadioHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SelectAttendacneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        SelectAttendanceView2 dateView;

        public SelectAttendacneHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for el-checkbox-group fields and for el-select fields of type select.
     */
    class CheckboxHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        CheckboxView2 dateView;

        public CheckboxHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SwitchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        SwitchView dateView;

        public SwitchHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used only for el-upload fields of type img.
     */
    class UploadImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.uploadView)
        UploadImgView2 uploadView;

        public UploadImgViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for every el-upload field whose type is not img.
     */
    class UploadFileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.uploadView)
        UploadFileView2 uploadView;

        public UploadFileViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NumberInputHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.inputView)
        NumberInputView2 inputView;

        public NumberInputHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared by rows of types TYPE_PURCHASE to TYPE_CAR.
     */
    class SelectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        SelectView2 selectView;

        public SelectHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SelectProjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        SelectProjectView2 selectView;

        public SelectProjectHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SelectEmpHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        SelectEmpView2 selectView;

        public SelectEmpHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SignHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        SignView2 dateView;

        public SignHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for TYPE_APPROVAL rows. Its MyApprovalView2 also receives statusList and the click
     * forwarding set in onBindViewHolder.
     */
    class SapprovalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        MyApprovalView2 selectView;

        public SapprovalHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        TableView2 selectView;

        public TableViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FinanceReimbursementHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        ReimbursementFormView2 dateView;

        public FinanceReimbursementHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class PayeeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateView)
        PayeeView2 dateView;

        public PayeeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for placeholder rows. It has no bound widget, so onBindViewHolder does nothing with
     * it.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * Stores the listener that approval rows forward clicks to. Setting it again replaces it, and
     * rows already bound use the new one on their next click, because they read it at click time.
     */
    public void setOnChefClickCallBack(onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }

    private onChefClickCallBack onChefClickCallBack;

    /**
     * Listener supplied by the host; within this adapter only onClickApproval is invoked, with the
     * id that an approval row reports.
     */
    public interface onChefClickCallBack {
        void onSelectEmp();

        void onSelectApproval();

        void onClickApproval(int id);

        //图片
        void showBaseImagePopwindow(String title, int max, List<LocalMedia> selectList);

        //资料
        void showBaseFilePopwindow(String title, int max, List<LocalMedia> selectList);
    }
}
