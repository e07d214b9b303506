/*
 * Shows the detail of one approval request and the actions the current user may take on it.
 * onCreate reads the intent extras and asks the injected presenter for the detail. getDetailResult
 * then stores the response in `result`, `cur_flow_info`, `curId`, `status` and `flowConfigBeans`,
 * and the click handlers later read those fields. The response also fills the form and flow lists
 * and chooses which bottom action bar is visible, based on whether the user created the request,
 * the request status and the user's place in the current flow step. Each action opens another
 * screen for a result. onActivityResult then reloads the detail, closes this screen, or opens a
 * new instance of this activity for the next request id and closes this one. Form fields that
 * depend on an option are refreshed in two passes: every option-bound field is hidden, then the
 * fields bound to selected options are shown again.
 */
package com.evvalio.oa.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.FlowDetailAdapter;
import com.evvalio.oa.adapter.FormViewListAdapter2;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.base.PrintExportResult;
import com.evvalio.oa.base.PrintLinkResult;
import com.evvalio.oa.dialog.TwoButtonNotTitleDialog;
import com.evvalio.oa.model.ApprovalDetailResult;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.model.OrderStatusBean;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.presenter.ApprovalDetailPresenter;
import com.evvalio.oa.pview.ApprovalDetailView;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Desc 审批详情
 */
public class EmployeeApprovalDetailActivity extends BaseActivity implements ApprovalDetailView {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.iv_export)
    ImageView iv_export;
    @BindView(R.id.civ_ell_header_image)
    CircleImageView civ_ell_header_image;
    @BindView(R.id.civ_ell_header_text)
    CharAvatarView civ_ell_header_text;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_time_create)
    TextView tv_time_create;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Shown only when the loaded detail has auto_pass equal to 1; hidden on every other response.
     */
    @BindView(R.id.tv_aouto_pass)
    TextView tv_aouto_pass;

    @BindView(R.id.iv_print)
    ImageView iv_print;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.rcv_form)
    RecyclerView rcv_form;
    @BindView(R.id.tv_resubmit)
    TextView tv_resubmit;
    @BindView(R.id.tv_appraisal)
    TextView tv_appraisal;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_reject)
    TextView tv_reject;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_agree)
    TextView tv_agree;

    @BindView(R.id.tv_turnover)
    TextView tv_turnover;
    /**
     * The copy of the turnover button inside the "more" popup, as opposed to the bottom-bar view
     * with the same id. It is reassigned each time showPopupWindow inflates a new popup and stays
     * null until the first popup opens.
     */
    private TextView tv_turnover_popup;

    /**
     * The bottom-bar send-back button; it is shown only for the person type 6 approver layout.
     */
    @BindView(R.id.tv_sendback)
    TextView tv_sendback;
    /**
     * The send-back button inside the "more" popup, reassigned on every popup; its click passes
     * more extras than the bottom-bar button does.
     */
    private TextView tv_sendback_popup;


    @BindView(R.id.tv_reminder)
    TextView tv_reminder;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rcv_flow)
    RecyclerView rcv_flow;
    /**
     * Visible when the viewer created the request, or when no creator is returned; hidden when
     * another person's name goes into the title.
     */
    @BindView(R.id.view_stub)
    View view_stub;

    /**
     * Of the three bottom sheets, sheet1 is used only by the creator of a pending request opened
     * with a type other than "2". Sheet2 holds the approver buttons and sheet3 holds comment and
     * resubmit.
     */
    @BindView(R.id.ll_bottom_sheet1)
    LinearLayout ll_bottom_sheet1;
    @BindView(R.id.ll_bottom_sheet2)
    LinearLayout ll_bottom_sheet2;
    @BindView(R.id.ll_bottom_sheet3)
    LinearLayout ll_bottom_sheet3;

    @BindView(R.id.tv_resubmit2)
    TextView tv_resubmit2;
    @BindView(R.id.tv_appraisal2)
    TextView tv_appraisal2;
    @BindView(R.id.tv_appraisal3)
    TextView tv_appraisal3;
    /**
     * Touched only for the creator's pending, revoked and rejected cases; setAppraiseView leaves
     * it as it was.
     */
    @BindView(R.id.ll_bottom_left)
    LinearLayout ll_bottom_left;

    /**
     * Created in onCreate. Its public `list` is read and mutated directly by hideBindFormView,
     * showBindFormView and the agree handler.
     */
    private FormViewListAdapter2 formAdapter;
    /**
     * Receives the flow steps, after the rejected flags are set, and the creator id on each
     * successful detail response.
     */
    private FlowDetailAdapter flowDetailAdapter;

    /**
     * Injected in onCreate. It is used only after attachView, and it answers through the
     * ApprovalDetailView callbacks implemented here.
     */
    @Inject
    ApprovalDetailPresenter mPresenter;
    /**
     * Id of the approval record from the "id" extra, 0 when absent. It is used for loading, print,
     * export, share, revoke and plain comments.
     */
    private int id;
    /**
     * Logged-in user id read in init. It is compared with the request's employee_id and with each
     * employee of the current flow step.
     */
    private int userId;
    /**
     * Last successful detail response, null before the first one arrives. Print falls back to a
     * fixed file name while it is null.
     */
    private ApprovalDetailResult result;
    /**
     * Only the value "2" matters. For the creator of a pending request it switches from the sheet1
     * bar to the approver bar.
     */
    private String type;
    /**
     * Id of the current flow step. It is set only when the request is pending and has a current
     * flow, and otherwise keeps its old value (0 at start). Reject, agree, submit, turnover and
     * send-back all send it as "id".
     */
    public int curId;
    /**
     * Current flow step of the last response, possibly null. The agree handler checks its
     * is_expense flag.
     */
    ApprovalDetailResult.FlowListBean cur_flow_info;
    /**
     * Updated near the end of getDetailResult, after the buttons are chosen, so the branches above
     * read getStatus() directly. It is forwarded as the "order_status" extra.
     */
    private int status = 0;//状态-全部：0     审批中：1    已撤销：2   审批通过:3    审批驳回:4
    /**
     * Never changed here, so every detail request asks for processed approvers to be included.
     */
    private int show_processed = 1;//是否显示出已审批人员  0:不显示    1:显示
    private String keyword;
    /**
     * Forwarded to turnover and send-back screens. When this screen moves on to the next request,
     * the value is reused as both "type" and "deal_type".
     */
    private String deal_type;
    private String approval_type;
    /**
     * "1" only when a previous instance of this screen opened this one after an approve, reject,
     * submit, send-back or turnover.
     */
    private String is_next;
    /**
     * Statuses of the linked approvals from getOrderStatus; stays empty until that response
     * arrives. Resubmit copies them into the form before leaving.
     */
    private List<OrderStatusBean.ListBean> statusList = new ArrayList<>();
    /**
     * Replaced by each successful detail response. It is passed to the send-back screen as a
     * Serializable extra.
     */
    private List<ApprovalDetailResult.FlowConfigBean> flowConfigBeans = new ArrayList<>();//审批退回数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the bound views are touched below.
        setContentView(R.layout.act_employee_approval_detail);
        // Injection has to come before attachView, because mPresenter is null until then.
        BaseApplication.getInstance().getActivityComponent().inject(this);

        // Print and share are always offered. Export stays hidden until a response grants it.
        iv_print.setVisibility(View.VISIBLE);
        iv_share.setVisibility(View.VISIBLE);
        iv_export.setVisibility(View.GONE);

        tv_page_name.setText("审批详情");
        // A missing id gives 0, and that 0 is sent to the presenter as it is.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getStringExtra("type");
        keyword = getIntent().getStringExtra("keyword");
        deal_type = getIntent().getStringExtra("deal_type");
        approval_type = getIntent().getStringExtra("approval_type");
        is_next = getIntent().getStringExtra("is_next");

        // Tells the user that this screen was opened automatically for the next item.
        if ("1".equals(is_next)) {
            showMessage("已自动进入下一个流程");
        }

        mPresenter.attachView(this);
        // The reload action repeats the first detail request with the same id and flag. It is
        // registered with the base activity for the error state.
        setReloadInterface(() -> mPresenter.getDetail(id, show_processed, EmployeeApprovalDetailActivity.this));
        // Must run before the detail request below, because getDetailResult compares against the
        // userId loaded here.
        init();
        // The page stays in the loading state until getDetailResult sets NORMAL on code 1 or ERROR
        // otherwise.
        setPageState(PageState.LOADING);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcv_form.setLayoutManager(layoutManager);
        // The form adapter is built here, not in initFormRecyclerView, which is empty.
        formAdapter = new FormViewListAdapter2(this);
        rcv_form.setAdapter(formAdapter);
        // On this read-only screen only onClickApproval acts; the image, file, approval and
        // employee picker callbacks do nothing.
        formAdapter.setOnChefClickCallBack(new FormViewListAdapter2.onChefClickCallBack() {
            @Override
            public void showBaseImagePopwindow(String title, int maxSize, List<LocalMedia> imgList) {

            }

            @Override
            public void showBaseFilePopwindow(String title, int maxSize, List<LocalMedia> fileList) {

            }

            @Override
            public void onSelectApproval() {

            }

            @Override
            public void onSelectEmp() {

            }

            // Opens a linked approval in a new instance of this screen with type "1". For a
            // creator's pending request that selects the sheet1 bar, not the approver bar.
            @Override
            public void onClickApproval(int id) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putString("type", "1");
                bundle.putString("approval_type", "" + approval_type);
                bundle.putString("order_status", "" + status);
                bundle.putString("keyword", keyword);
                UIUtils.intentActivity(EmployeeApprovalDetailActivity.class, bundle);
            }
        });
        // First load; the presenter replies through getDetailResult.
        mPresenter.getDetail(id, show_processed, this);
    }


    @Override
    public void onDestroy() {
        // Only defers to the base class.
        super.onDestroy();
    }


    /**
     * 更多选项popwindow
     */
    public void showPopupWindow(View view) {
        // A new popup view is inflated on every call, so the popup button fields below always
        // point at the latest popup.
        View contentView = View.inflate(this, R.layout.popup_more, null);
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setFocusable(true);

        // Measuring with 0, 0 (unspecified specs) gives the popup's natural height before it is
        // shown, which is needed to place it above the anchor.
        contentView.measure(0, 0);
        int height = contentView.getMeasuredHeight();
        // A background drawable plus outside touch lets a tap outside the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);


        int[] location = new int[2];
        view.getLocationOnScreen(location);
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
        // The popup is placed above the anchor with a 20px gap. Example: anchor top at y 1800 and
        // popup height 200 give y = 1800 - 200 - 20 = 1580.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - height - 20);


        tv_turnover_popup = contentView.findViewById(R.id.tv_turnover);
        tv_sendback_popup = contentView.findViewById(R.id.tv_sendback);

        // Turnover reports back under request code 20022, which onActivityResult handles
        // separately from the comment screens.
        tv_turnover_popup.setOnClickListener(new View.OnClickListener() {//转交
            @Override
            public void onClick(View view) {
                if (isDoubleCheck()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("id", curId);
                bundle.putString("deal_type", deal_type);
                bundle.putString("approval_type", "" + approval_type);
                bundle.putString("order_status", "" + status);
                bundle.putString("keyword", keyword);
                UIUtils.intentActivityForResult2(TurnOverActivity.class, bundle, 20022, EmployeeApprovalDetailActivity.this);
            }
        });

        // Send back opens the comment screen with type 5, the flow config list and the current
        // level. It reports under 20021 like the other comment actions.
        tv_sendback_popup.setOnClickListener(new View.OnClickListener() {//退回
            @Override
            public void onClick(View view) {
                if (isDoubleCheck()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("id", curId);
                bundle.putInt("type", 5);
                bundle.putString("deal_type", deal_type);
                bundle.putString("approval_type", "" + approval_type);
                bundle.putString("order_status", "" + status);
                bundle.putString("keyword", keyword);
                bundle.putSerializable("flow_config", (Serializable) flowConfigBeans);
                // cur_level is left out when the last response has no current flow step.
                if (result.getData() != null && result.getData().getCur_flow() != null) {
                    bundle.putInt("cur_level", result.getData().getCur_flow().getLevel());
                }
                UIUtils.intentActivityForResult2(CommentActivity.class, bundle, 20021, EmployeeApprovalDetailActivity.this);
            }
        });
    }

    public void init() {
        initFormRecyclerView();
        initFlowRecyclerView();
        // SPUtils returns an Object that is cast to int. With the default 0, no employee id
        // matches unless the server also uses 0.
        userId = (int) SPUtils.get("user_id", 0);
    }


    /**
     * Form list setup is done in onCreate instead.
     */
    private void initFormRecyclerView() {

    }

    private void initFlowRecyclerView() {
        // Without an item animator, replacing the flow data redraws rows without change
        // animations.
        rcv_flow.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcv_flow.setLayoutManager(layoutManager);
        flowDetailAdapter = new FlowDetailAdapter(this);
        rcv_flow.setAdapter(flowDetailAdapter);
    }


    @Override
    public void getDetailResult(ApprovalDetailResult detailResult) {
        // Export is hidden at the start of each response, so a reload without permission does not
        // keep an earlier grant.
        iv_export.setVisibility(View.GONE);
        if (detailResult.getCode() == 1) {
            setPageState(PageState.NORMAL);
            result = detailResult;

            // Linked-approval ids are collected first. extracted checks form_content for null
            // itself, so it is safe to call before the check below.
            extracted(detailResult);

            // The send-back config is replaced even when the form check below then closes the
            // screen.
            flowConfigBeans = detailResult.getData().getFlow_config();
            // A response without form content or fields is treated as bad data: a message is shown
            // and the screen closes.
            if (detailResult.getData().getForm_content() == null || detailResult.getData().getForm_content().getFields() == null) {
                showMessage("数据错误");
                finish();
                return;
            }

            int export_expense = detailResult.getData().getExport_expense();
            if (export_expense == 1) {//导出权限
                iv_export.setVisibility(View.VISIBLE);//1可导出，0无权限
            }


            if (detailResult.getData().getAuto_pass() == 1) {//自动审批
                tv_aouto_pass.setVisibility(View.VISIBLE);
            } else {
                tv_aouto_pass.setVisibility(View.GONE);
            }


            cur_flow_info = detailResult.getData().getCur_flow();

            // The adapter receives the form fields together with the special config data.
            // hideBindFormView and showBindFormView later walk the adapter's list.
            formAdapter.updateListView(detailResult.getData().getForm_content().getFields(), detailResult.getData().getSpecial_config_data(), false);

            // Avatar choice: a picture loads into the image view, else a name goes into the
            // character avatar, else the image view is shown with no load. The name text is set in
            // every case.
            if (detailResult.getData().getCreator() != null) {
                if (!TextUtils.isEmpty(detailResult.getData().getCreator().getPicture())) {
                    civ_ell_header_text.setVisibility(View.GONE);
                    civ_ell_header_image.setVisibility(View.VISIBLE);
                    GlideDisplay.display(this, civ_ell_header_image, detailResult.getData().getCreator().getPicture(), R.mipmap.default_user_header);
                } else if (!TextUtils.isEmpty(detailResult.getData().getCreator().getName())) {
                    civ_ell_header_text.setVisibility(View.VISIBLE);
                    civ_ell_header_image.setVisibility(View.GONE);
                    civ_ell_header_text.setText(detailResult.getData().getCreator().getName());
                } else {
                    civ_ell_header_text.setVisibility(View.GONE);
                    civ_ell_header_image.setVisibility(View.VISIBLE);
                }
                tv_name.setText(detailResult.getData().getCreator().getName());
            }
            // The label is reset on each response because status 3 changes it to a different text;
            // without the reset a reload would keep that text.
            tv_resubmit.setText("重新发起");
            tv_time_create.setText(detailResult.getData().getCreate_time());

            // The viewer created this request: the title names the approval, and the bottom area
            // is shown.
            if (userId == detailResult.getData().getEmployee_id()) {//我发起的
                tv_title.setText("您发起的" + detailResult.getData().getApproval_name());
                view_stub.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
                // A pending request opened with type "2" gets the approver logic, because the
                // creator can also be an approver of the current step.
                if (detailResult.getData().getStatus() == 1) {//审批中  处理人展示 去督办 + 去评论
                    if ("2".equals(type)) {
                        if (detailResult.getData().getStatus() == 1) {
                            ApprovalDetailResult.FlowListBean flow = detailResult.getData().getCur_flow();
                            if (flow == null) {
                                setAppraiseView();
                            } else {
                                curId = flow.getId();
                                List<ApprovalDetailResult.EmployeesBean> list = flow.getEmployees();
                                if (list == null || list.size() == 0) {
                                    setAppraiseView();
                                } else {
                                    // The loop does not break, so if the user appears more than
                                    // once, the last entry decides.
                                    ApprovalDetailResult.EmployeesBean bean = null;
                                    boolean isInEmployessList = false;
                                    for (int i = 0; i < list.size(); i++) {
                                        if (userId == list.get(i).getId()) {
                                            bean = list.get(i);
                                            isInEmployessList = true;
                                        }
                                    }
                                    if (isInEmployessList) {
                                        // An employee who has already processed the step gets only
                                        // the comment bar.
                                        if (bean.getIs_processed() == 1) {//已审批
                                            setAppraiseView();
                                        } else {
                                            // Person type 6 shows send back, turnover, submit and
                                            // comment, with no reject or agree. Other types show
                                            // more, reject, agree and comment; the "more" popup
                                            // then offers turnover and send back.
                                            if (flow.getPerson_type() == 6) {
                                                ll_bottom.setVisibility(View.VISIBLE);
                                                ll_bottom_sheet1.setVisibility(View.GONE);
                                                ll_bottom_sheet3.setVisibility(View.GONE);
                                                ll_bottom_sheet2.setVisibility(View.VISIBLE);
                                                tv_more.setVisibility(View.GONE);
                                                tv_sendback.setVisibility(View.VISIBLE);
                                                tv_turnover.setVisibility(View.VISIBLE);

                                                tv_appraisal2.setVisibility(View.VISIBLE);
                                                tv_reject.setVisibility(View.GONE);
                                                tv_agree.setVisibility(View.GONE);

                                                tv_submit.setVisibility(View.VISIBLE);
                                            } else {
                                                ll_bottom.setVisibility(View.VISIBLE);
                                                ll_bottom_sheet1.setVisibility(View.GONE);
                                                ll_bottom_sheet3.setVisibility(View.GONE);
                                                ll_bottom_sheet2.setVisibility(View.VISIBLE);
                                                tv_more.setVisibility(View.VISIBLE);
                                                tv_sendback.setVisibility(View.GONE);
                                                tv_turnover.setVisibility(View.GONE);

                                                tv_appraisal2.setVisibility(View.VISIBLE);
                                                tv_reject.setVisibility(View.VISIBLE);
                                                tv_agree.setVisibility(View.VISIBLE);

                                                tv_submit.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        setAppraiseView();
                                    }
                                }
                            }
                        } else if (detailResult.getData().getStatus() == 2) {
                            setAppraiseView();
                        } else if (detailResult.getData().getStatus() == 3) {
                            setAppraiseView();
                        } else if (detailResult.getData().getStatus() == 4) {
                            setAppraiseView();
                        }
                    } else {
                        // For a creator's pending request opened with any other type, only sheet1
                        // and the left panel are shown.
                        ll_bottom_sheet1.setVisibility(View.VISIBLE);
                        ll_bottom_left.setVisibility(View.VISIBLE);
                        ll_bottom_sheet2.setVisibility(View.GONE);
                        ll_bottom_sheet3.setVisibility(View.GONE);
                        tv_resubmit.setVisibility(View.GONE);
                    }
                } else if (detailResult.getData().getStatus() == 2) {//我发起的 已撤销  展示重新发起按钮
                    ll_bottom_sheet1.setVisibility(View.GONE);
                    ll_bottom_left.setVisibility(View.GONE);
                    ll_bottom_sheet2.setVisibility(View.GONE);
                    ll_bottom_sheet3.setVisibility(View.VISIBLE);
                    tv_appraisal3.setVisibility(View.GONE);
                    tv_resubmit.setVisibility(View.VISIBLE);
                } else if (detailResult.getData().getStatus() == 3) {//我发起的 已通过  展示再次发起按钮
                    setAppraiseView();
                    tv_resubmit.setVisibility(View.VISIBLE);
                    tv_resubmit.setText("再次发起");
                } else if (detailResult.getData().getStatus() == 4) {//我发起的 已驳回  展示重新发起按钮
                    ll_bottom_sheet1.setVisibility(View.GONE);
                    ll_bottom_left.setVisibility(View.GONE);
                    ll_bottom_sheet2.setVisibility(View.GONE);
                    ll_bottom_sheet3.setVisibility(View.VISIBLE);
                    tv_appraisal3.setVisibility(View.VISIBLE);
                    tv_resubmit.setVisibility(View.VISIBLE);
                }
            } else {
                // For other viewers the title names the creator, or only the approval name when no
                // creator is returned.
                if (detailResult.getData().getCreator() != null) {
                    tv_title.setText("【" + detailResult.getData().getCreator().getName() + "】提交" + detailResult.getData().getApproval_name());
                    view_stub.setVisibility(View.GONE);
                } else {
                    tv_title.setText(detailResult.getData().getApproval_name());
                    view_stub.setVisibility(View.VISIBLE);
                }

                // Same approver selection as the creator's type "2" case. A status outside 1–4
                // leaves the bottom bar as it was.
                if (detailResult.getData().getStatus() == 1) {//审批中  处理人展示 去督办 + 去评论   取当前处理流程的id
                    ApprovalDetailResult.FlowListBean flow = detailResult.getData().getCur_flow();
                    if (flow == null) {
                        setAppraiseView();
                    } else {
                        // curId is set before the employee check, so reject, agree and turnover
                        // use this step even when no buttons are shown for it.
                        curId = flow.getId();
                        List<ApprovalDetailResult.EmployeesBean> list = flow.getEmployees();
                        if (list == null || list.size() == 0) {
                            setAppraiseView();
                        } else {
                            ApprovalDetailResult.EmployeesBean bean = null;
                            boolean isInEmployessList = false;
                            for (int i = 0; i < list.size(); i++) {
                                if (userId == list.get(i).getId()) {
                                    bean = list.get(i);
                                    isInEmployessList = true;
                                }
                            }
                            if (isInEmployessList) {
                                if (bean.getIs_processed() == 1) {//已审批
                                    setAppraiseView();
                                } else {
                                    if (flow.getPerson_type() == 6) {
                                        ll_bottom.setVisibility(View.VISIBLE);
                                        ll_bottom_sheet1.setVisibility(View.GONE);
                                        ll_bottom_sheet3.setVisibility(View.GONE);
                                        ll_bottom_sheet2.setVisibility(View.VISIBLE);
                                        tv_more.setVisibility(View.GONE);
                                        tv_sendback.setVisibility(View.VISIBLE);
                                        tv_turnover.setVisibility(View.VISIBLE);

                                        tv_appraisal2.setVisibility(View.VISIBLE);
                                        tv_reject.setVisibility(View.GONE);
                                        tv_agree.setVisibility(View.GONE);

                                        tv_submit.setVisibility(View.VISIBLE);
                                    } else {
                                        ll_bottom.setVisibility(View.VISIBLE);
                                        ll_bottom_sheet1.setVisibility(View.GONE);
                                        ll_bottom_sheet3.setVisibility(View.GONE);
                                        ll_bottom_sheet2.setVisibility(View.VISIBLE);
                                        tv_more.setVisibility(View.VISIBLE);
                                        tv_sendback.setVisibility(View.GONE);
                                        tv_turnover.setVisibility(View.GONE);

                                        tv_appraisal2.setVisibility(View.VISIBLE);
                                        tv_reject.setVisibility(View.VISIBLE);
                                        tv_agree.setVisibility(View.VISIBLE);

                                        tv_submit.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                setAppraiseView();
                            }
                        }
                    }
                } else if (detailResult.getData().getStatus() == 2) {
                    setAppraiseView();
                } else if (detailResult.getData().getStatus() == 3) {
                    setAppraiseView();
                } else if (detailResult.getData().getStatus() == 4) {
                    setAppraiseView();
                }
            }

            List<ApprovalDetailResult.FlowListBean> list = detailResult.getData().getFlow_list();
            tv_time.setText("审批编号：" + detailResult.getData().getApproval_no());
            // Mapping as in the field comment: 1 pending, 2 revoked, 3 approved, 4 rejected. The
            // text and colour of the status label follow it.
            status = detailResult.getData().getStatus();//状态-全部：0     审批中：1    已撤销：2   审批通过:3    审批驳回:4
            if (status == 1) {
                tv_status.setText("审批中");
                tv_status.setTextColor(Color.parseColor("#FF9C00"));
                iv_status.setVisibility(View.GONE);
            } else if (status == 2) {
                tv_status.setText("已撤销");
                tv_status.setTextColor(Color.parseColor("#999999"));
                iv_status.setVisibility(View.GONE);
                // When the request is revoked, every flow step is flagged as rejected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setRejected(true);
                }
            } else if (status == 3) {
                tv_status.setText("审批通过");
                tv_status.setTextColor(Color.parseColor("#14B203"));
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.mipmap.approved);
            } else if (status == 4) {
                tv_status.setText("审批驳回");
                tv_status.setTextColor(Color.parseColor("#FF3C3C"));
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.mipmap.rejected);
                //取出被驳回流程id
                int rejected_flow_id = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getDeal_status() == 2) {
                        rejected_flow_id = i;
                        break;
                    }
                }
                // Only steps after the rejecting one are flagged. Example: with 5 steps and the
                // match at index 1, indices 2, 3 and 4 are flagged; a match at index 4 flags none.
                if (rejected_flow_id < list.size() - 1) {
                    for (int i = rejected_flow_id + 1; i < list.size(); i++) {
                        list.get(i).setRejected(true);
                    }
                }
            }

            flowDetailAdapter.setNewData(list);
            // The creator id is 0 when the response has no creator.
            flowDetailAdapter.setCreatorId(detailResult.getData().getCreator() != null ? detailResult.getData().getCreator().getId() : 0, detailResult.getData().getExtra_data());

            //筛选绑定的表单字段
            if (formAdapter != null && formAdapter.list != null && formAdapter.list.size() > 0) {
                for (int i = 0; i < formAdapter.list.size(); i++) {
                    hideBindFormView(formAdapter.list.get(i));
                }

                for (int i = 0; i < formAdapter.list.size(); i++) {
                    showBindFormView(formAdapter.list.get(i));
                }
                formAdapter.notifyDataSetChanged();
            }

        } else {
            // On a failure code the server message is shown, and the error state offers the reload
            // registered in onCreate.
            showMessage(detailResult.getMsg());
            setPageState(PageState.ERROR);
        }
    }

    /**
     * 展示表单绑定数据
     */
    public void showBindFormView(ShowDetailResult.FieldBean fieldBean) {//遍历data数据绑定
        // Any exception, such as a default value that is not valid JSON, stops this call and is
        // printed. Fields already changed by this call keep their changes.
        try {
            //radio  选择的数据对应的id
            if ("el-radio-group".equals(fieldBean.get__config__().getTag()) && !fieldBean.isHide()) {
                //数据解析
                if (fieldBean.get__slot__().getOptions() != null && fieldBean.get__slot__().getOptions().size() > 0) {
                    List<ShowDetailResult.OptionBean> list = fieldBean.get__slot__().getOptions();
                    // A default that is blank, "[]" or a quoted empty string counts as no
                    // selection, and nothing is shown.
                    if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"[]".equals(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                        ShowDetailResult.OptionBean show_default = null;
                        Type type = new TypeToken<ShowDetailResult.OptionBean>() {
                        }.getType();
                        Gson gson = new Gson();
                        // A radio default is one JSON object, not a list. Its value is compared
                        // with each option's value.
                        show_default = gson.fromJson(fieldBean.get__config__().getDefaultValue(), type);
                        for (int j = 0; j < list.size(); j++) {
                            if (show_default.getValue().equals(list.get(j).getValue())) {//对比数据选项
                                if (list.get(j).getBind() != null && list.get(j).getBind().size() > 0) {
                                    //使选项绑定的字段可显示
                                    for (int k = 0; k < list.get(j).getBind().size(); k++) {//遍历绑定id
                                        for (int h = 0; h < formAdapter.list.size(); h++) {
                                            if (list.get(j).getBind().get(k).equals(formAdapter.list.get(h).get__vModel__())) {
                                                if (formAdapter.list.get(h).isHide()) {
                                                    formAdapter.list.get(h).setHide(false);
                                                }
                                                // Recursing on the revealed field shows its own
                                                // selected bindings in turn. Example: radio A
                                                // selects an option bound to "f2"; f2 is unhidden,
                                                // and if f2 is a radio whose selection binds "f3",
                                                // f3 is unhidden too.
                                                showBindFormView(formAdapter.list.get(h));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            //checkbox  select
            if (("el-checkbox-group".equals(fieldBean.get__config__().getTag()) || "select".equals(fieldBean.getType())) && !fieldBean.isHide()) {
                //数据解析
                if (fieldBean.get__slot__().getOptions() != null && fieldBean.get__slot__().getOptions().size() > 0) {
                    List<ShowDetailResult.OptionBean> list = fieldBean.get__slot__().getOptions();
                    if (!TextUtils.isEmpty(fieldBean.get__config__().getDefaultValue()) && !"[]".equals(fieldBean.get__config__().getDefaultValue()) && !"\"\"".equals(fieldBean.get__config__().getDefaultValue())) {
                        List<ShowDetailResult.OptionBean> show_default = null;
                        Type type = new TypeToken<List<ShowDetailResult.OptionBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        // Checkbox and select defaults are JSON arrays. Every selected option that
                        // matches an option value reveals its bound fields.
                        show_default = gson.fromJson(fieldBean.get__config__().getDefaultValue(), type);
                        for (int i = 0; i < list.size(); i++) {
                            for (int j = 0; j < show_default.size(); j++) {
                                if (show_default.get(j).getValue().equals(list.get(i).getValue())) {//对比数据选项
                                    if (list.get(i).getBind() != null && list.get(i).getBind().size() > 0) {
                                        //使选项绑定的字段可显示
                                        for (int k = 0; k < list.get(i).getBind().size(); k++) {
                                            for (int h = 0; h < formAdapter.list.size(); h++) {
                                                if (list.get(i).getBind().get(k).equals(formAdapter.list.get(h).get__vModel__())) {
                                                    if (formAdapter.list.get(h).isHide()) {
                                                        formAdapter.list.get(h).setHide(false);
                                                    }
                                                    showBindFormView(formAdapter.list.get(h));
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏表单绑定数据
     */
    public void hideBindFormView(ShowDetailResult.FieldBean fieldBean) {
        // Hides all fields bound to any option, whatever is selected, and recurses so fields that
        // depend on those are hidden too. Errors are printed and stop the walk.
        try {
            //radio
            if ("el-radio-group".equals(fieldBean.get__config__().getTag())) {
                List<ShowDetailResult.OptionBean> optionBeans = fieldBean.get__slot__().getOptions();
                List<String> bind_list = new ArrayList<>();
                if (optionBeans == null || optionBeans.size() == 0) {
                    // A radio with no options returns here, so the checkbox/select block below is
                    // skipped for this field.
                    return;
                }
                //先遍历拿到本组件内部绑定的字段id
                for (int i = 0; i < optionBeans.size(); i++) {
                    if (optionBeans.get(i).getBind() != null && optionBeans.get(i).getBind().size() > 0) {
                        bind_list.addAll(optionBeans.get(i).getBind());
                    }
                }

                //根据绑定的id去表单总字段里循环对比，符合的id对应的字段要隐藏,递归到子组件
                for (int i = 0; i < bind_list.size(); i++) {
                    for (int j = 0; j < formAdapter.list.size(); j++) {
                        if (bind_list.get(i).equals(formAdapter.list.get(j).get__vModel__())) {
                            formAdapter.list.get(j).setHide(true);
                            hideBindFormView(formAdapter.list.get(j));
                        }
                    }
                }
            }

            //checkbox  select
            if ("el-checkbox-group".equals(fieldBean.get__config__().getTag()) || "select".equals(fieldBean.getType())) {
                List<ShowDetailResult.OptionBean> optionBeans = fieldBean.get__slot__().getOptions();
                List<String> bind_list = new ArrayList<>();
                if (optionBeans == null || optionBeans.size() == 0) {
                    return;
                }
                //先遍历拿到本组件内部绑定的字段id
                for (int i = 0; i < optionBeans.size(); i++) {
                    if (optionBeans.get(i).getBind() != null && optionBeans.get(i).getBind().size() > 0) {
                        bind_list.addAll(optionBeans.get(i).getBind());
                    }
                }
                //根据绑定的id去表单总字段里循环对比，符合的id对应的字段要隐藏,递归到子组件
                for (int i = 0; i < bind_list.size(); i++) {
                    for (int j = 0; j < formAdapter.list.size(); j++) {
                        if (bind_list.get(i).equals(formAdapter.list.get(j).get__vModel__())) {
                            formAdapter.list.get(j).setHide(true);
                            hideBindFormView(formAdapter.list.get(j));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getOrderStatus(OrderStatusBean detailResult) {
        // Stores the statuses for resubmit and passes them to the form adapter so linked approvals
        // can show them.
        if (detailResult.getCode() == 1 && flowDetailAdapter != null) {
            statusList = detailResult.getData().getList();
            formAdapter.updateOrderStatsus(detailResult.getData().getList());
        }
    }

    /**
     * Collects the ids of approvals linked in "approval" fields and asks for their order statuses.
     * Each default value is a JSON array; an empty one (blank, "[]", or "\"\"" as a hidden field
     * is sent) is skipped. Every "form_content" text in it is renamed to
     * "conent_default" before parsing, including text inside values. The ids are joined with
     * commas: 12, 34 and 56 give "12,34,56". No request is sent when no ids are found.
     */
    private void extracted(ApprovalDetailResult detailResult) {
        List<String> id_list = new ArrayList<>();
        if (detailResult.getData().getForm_content() != null &&
                detailResult.getData().getForm_content().getFields() != null &&
                detailResult.getData().getForm_content().getFields().size() > 0) {

            for (int i = 0; i < detailResult.getData().getForm_content().getFields().size(); i++) {
                if (detailResult.getData().getForm_content().getFields().get(i).get__config__() != null
                        && "approval".equals(detailResult.getData().getForm_content().getFields().get(i).getType())) {
                    String json = detailResult.getData().getForm_content().getFields().get(i).get__config__().getDefaultValue();
                    if (TextUtils.isEmpty(json) || "[]".equals(json) || "\"\"".equals(json)) {
                        continue;
                    }

                    String str = "";
                    str = json.replaceAll("form_content", "conent_default");//匹配字符串，进行替换
                    Type type = new TypeToken<List<ApprovalListResult.ListBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<ApprovalListResult.ListBean> list = gson.fromJson(str, type);
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            id_list.add(list.get(j).getId() + "");
                        }
                    }
                }
            }
        }
        String id_str = "";
        if (id_list.size() > 0) {
            for (int i = 0; i < id_list.size(); i++) {
                if (i == 0) {
                    id_str = id_list.get(0);
                } else {
                    id_str = id_str + "," + id_list.get(i);
                }
            }
            // The joined ids go to the presenter, which answers through getOrderStatus.
            mPresenter.getOrderStatus(id_str, this);
        }
    }

    /**
     * Comment-only bar: sheet3 with the comment button and resubmit hidden. Callers that need
     * resubmit, like the approved case, turn it back on after calling this.
     */
    public void setAppraiseView() {
        ll_bottom.setVisibility(View.VISIBLE);
        ll_bottom_sheet1.setVisibility(View.GONE);
        ll_bottom_sheet2.setVisibility(View.GONE);
        ll_bottom_sheet3.setVisibility(View.VISIBLE);
        tv_resubmit.setVisibility(View.GONE);
        tv_appraisal3.setVisibility(View.VISIBLE);
    }

    @Override
    public void getOperationResult(BaseResult result, int type) {
        // type 1 shows the revoke message and any other value the reminder message. After either
        // success the detail is reloaded to refresh the status and buttons.
        if (result.getCode() == 1) {
            if (type == 1) {
                showMessage("撤销成功");
            } else {
                showMessage("催办成功");
            }
            mPresenter.getDetail(id, show_processed, this);
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void shareResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("分享成功");
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getPrintLinkResult(PrintLinkResult printLinkResult) {
        // The preview file is named after the approval number once a detail is loaded, and gets a
        // fixed label before that.
        if (printLinkResult.getCode() == 1) {
            Bundle bundle = new Bundle();
            if (result != null) {
                bundle.putString("fileName", result.getData().getApproval_no());
            } else {
                bundle.putString("fileName", "预览");
            }
            bundle.putString("type", "1");
            bundle.putString("fileUrl", printLinkResult.getData().getPdf_link());
            UIUtils.intentActivity(PreviewActivity.class, bundle);
        } else {
            showMessage(printLinkResult.getMsg());
        }
    }

    @Override
    public void getExprotLinkResult(PrintExportResult result) {
        // Export preview takes its file name from the export response and sends no "type" extra,
        // unlike print.
        if (result.getCode() == 1) {
            Bundle bundle = new Bundle();
            if (result != null) {
                bundle.putString("fileName", result.getData().getName());
            }
            bundle.putString("fileUrl", result.getData().getAll_path_url());
            UIUtils.intentActivity(PreviewActivity.class, bundle);
        } else {
            showMessage(result.getMsg());
        }
    }

    @OnClick({R.id.iv_print, R.id.iv_share, R.id.tv_appraisal, R.id.iv_export,
            R.id.tv_more, R.id.tv_reject, R.id.tv_submit, R.id.tv_agree,
            R.id.tv_reminder, R.id.tv_cancel, R.id.tv_resubmit, R.id.tv_sendback, R.id.tv_turnover,
            R.id.tv_appraisal2, R.id.tv_appraisal3, R.id.tv_resubmit2
    })
    public void onClick(View v) {
        // The bundle is built before the double-click guard, which returns early when
        // isDoubleCheck reports true.
        Bundle bundle = new Bundle();
        if (isDoubleCheck()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_export:
                getExportlink();
                break;
            case R.id.iv_print:
                getPrintlink();
                break;
            case R.id.iv_share:
                // formType 1 is sent to the employee picker. Its result under request 1001 starts
                // the share.
                bundle.putInt("formType", 1);//表示转发呢权限
                UIUtils.intentActivityForResult(SelEmployeeActivity.class, bundle, 1001, EmployeeApprovalDetailActivity.this);
                break;
            case R.id.tv_appraisal:
            case R.id.tv_appraisal2:
            // All three comment buttons send the approval record id, not curId, with type 1, under
            // request 20021.
            case R.id.tv_appraisal3://去评价
                bundle.putInt("id", id);
                bundle.putInt("type", 1);//1 为评论
                UIUtils.intentActivityForResult2(CommentActivity.class, bundle, 20021, EmployeeApprovalDetailActivity.this);
                break;
            case R.id.tv_more://去审批-更多
                showPopupWindow(tv_more);
                break;
            case R.id.tv_reject://去审批-驳回
                // Reject (type 3) and submit (type 4) act on the current flow step id.
                bundle.putInt("id", curId);
                bundle.putInt("type", 3);
                UIUtils.intentActivityForResult2(CommentActivity.class, bundle, 20021, EmployeeApprovalDetailActivity.this);
                break;
            case R.id.tv_submit://去审批-提交
                bundle.putInt("id", curId);
                bundle.putInt("type", 4);
                UIUtils.intentActivityForResult2(CommentActivity.class, bundle, 20021, EmployeeApprovalDetailActivity.this);
                break;
            case R.id.tv_agree://去审批-通过
                //如果有筛查到费用字段，且账目列表不为null跳转确认账目页面
                if (cur_flow_info != null && cur_flow_info.getIs_expense() == 1) {
                    String feeBean = "";//账目信息
                    for (int i = 0; i < formAdapter.list.size(); i++) {
                        if ("fee".equals(formAdapter.list.get(i).getType()) && formAdapter.list.get(i).get__config__() != null) {
                            feeBean = formAdapter.list.get(i).get__config__().getDefaultValue();
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(feeBean) && !"[]".equals(feeBean) && !"\"\"".equals(feeBean)) {
                        bundle.putString("feeBean", feeBean);
                        bundle.putInt("id", curId);
                        bundle.putInt("type", 2);
                        UIUtils.intentActivityForResult(FinanceConfirmActivity.class, bundle, 20021, EmployeeApprovalDetailActivity.this);
                    } else {
                        bundle.putInt("id", curId);
                        bundle.putInt("type", 2);
                        UIUtils.intentActivityForResult2(CommentActivity.class, bundle, 20021, EmployeeApprovalDetailActivity.this);
                    }
                } else {
                    bundle.putInt("id", curId);
                    bundle.putInt("type", 2);
                    UIUtils.intentActivityForResult2(CommentActivity.class, bundle, 20021, EmployeeApprovalDetailActivity.this);
                }
                break;
            case R.id.tv_reminder://催办
                // Reminder asks for confirmation first. It uses the current flow id from the last
                // response rather than curId and shows an error when there is none.
                TwoButtonNotTitleDialog dialog1 = new TwoButtonNotTitleDialog(this);
                dialog1.setTitle("对方将会收到催办通知，确认催办吗");
                dialog1.setContent("");
                dialog1.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog1.hide();
                        if (result.getData() != null && result.getData().getCur_flow() != null) {
                            mPresenter.remind(result.getData().getCur_flow().getId(), EmployeeApprovalDetailActivity.this);
                        } else {
                            showMessage("当前流程信息错误");
                        }
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog1.hide();
                    }
                });
                break;
            case R.id.tv_cancel://撤销
                // Revoke asks for confirmation, then sends the approval record id;
                // getOperationResult reloads on success.
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(this);
                dialog.setTitle("撤回后审批流程失效，确认撤回吗");
                dialog.setContent("");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {//撤销
                    @Override
                    public void OnOkItemClick() {
                        dialog.hide();
                        mPresenter.rollback(id, EmployeeApprovalDetailActivity.this);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
                break;
            case R.id.tv_resubmit:
            case R.id.tv_resubmit2://重新发起
                // Resubmit passes the approval template id and name with the current form content
                // to the create screen, then closes this screen.
                bundle.putInt("id", result.getData().getApproval_id());//审批id
                bundle.putString("name", result.getData().getApproval_name());//审批名字
                // When linked-approval statuses are loaded, the first "approval" field gets each
                // linked entry's current status. Example: links 12 and 34 with statusList holding
                // 34 → 3 give entry 34 status 3 and leave 12 unchanged.
                if (statusList != null && statusList.size() > 0) {
                    if (result.getData().getForm_content() != null &&
                            result.getData().getForm_content().getFields() != null &&
                            result.getData().getForm_content().getFields().size() > 0) {
                        for (int i = 0; i < result.getData().getForm_content().getFields().size(); i++) {
                            if ("approval".equals(result.getData().getForm_content().getFields().get(i).getType())
                                    && result.getData().getForm_content().getFields().get(i).get__config__() != null) {
                                String json = result.getData().getForm_content().getFields().get(i).get__config__().getDefaultValue();
                                if (!TextUtils.isEmpty(json) && !"[]".equals(json) && !"\"\"".equals(json)) {
                                    String str = "";
                                    str = json.replaceAll("form_content", "conent_default");//匹配字符串，进行替换
                                    Type type = new TypeToken<List<ApprovalListResult.ListBean>>() {
                                    }.getType();
                                    Gson gson = new Gson();
                                    List<ApprovalListResult.ListBean> list = gson.fromJson(str, type);

                                    if (list != null && list.size() > 0) {
                                        for (int j = 0; j < list.size(); j++) {
                                            for (int k = 0; k < statusList.size(); k++) {
                                                if (list.get(j).getId() == statusList.get(k).getId()) {
                                                    list.get(j).setStatus(statusList.get(k).getStatus());
                                                    break;
                                                }
                                            }
                                        }
                                        // The updated list is written back into the loaded
                                        // result's form content, so the create screen receives the
                                        // statuses as JSON.
                                        result.getData().getForm_content().getFields().get(i).get__config__().setDefaultValue(new Gson().toJson(list));
                                    }
                                }
                                // The loop stops at the first "approval" field even when its
                                // default was empty.
                                break;
                            }
                        }
                    }
                }
                bundle.putSerializable("form_content", result.getData().getForm_content());
                UIUtils.intentActivity(CreateFormActivity.class, bundle);
                finish();
                break;
            case R.id.tv_turnover:
                // The bottom-bar turnover sends only the step id, while the popup version also
                // sends deal_type, approval_type, order_status and keyword.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("id", curId);
                UIUtils.intentActivityForResult2(TurnOverActivity.class, bundle1, 20022, EmployeeApprovalDetailActivity.this);
                break;
            case R.id.tv_sendback:
                // The bottom-bar send back sends the same step, flow config and level as the popup
                // version, without the list extras.
                bundle.putInt("id", curId);
                bundle.putInt("type", 5);
                bundle.putSerializable("flow_config", (Serializable) flowConfigBeans);
                if (result.getData() != null && result.getData().getCur_flow() != null) {
                    bundle.putInt("cur_level", result.getData().getCur_flow().getLevel());
                }
                UIUtils.intentActivityForResult2(CommentActivity.class, bundle, 20021, EmployeeApprovalDetailActivity.this);
                break;
            default:
                break;
        }
    }

    private void getPrintlink() {
        // The presenter answers through getPrintLinkResult.
        mPresenter.getPrintLink(id, this);
    }

    private void getExportlink() {
        // The presenter answers through getExprotLinkResult.
        mPresenter.getExportLink(id, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 10 is handled for the comment and finance screens. formType 2–5 are the
        // agree, reject, submit and send-back numbers this screen sends as "type". Any other
        // formType, or a missing one (0), reloads the detail.
        if (resultCode == 10 && requestCode == 20021) {
            int type = data.getIntExtra("formType", 0);
            if (type == 2 || type == 3 || type == 4 || type == 5) {//审批通过  驳回  退回 自动进入下一个流程
                String next_id = data.getStringExtra("next_id");
                // With a next id the next request opens in a new instance marked is_next "1", and
                // this one closes; without one this screen just closes. Example: next_id "57"
                // opens record 57.
                if (!TextUtils.isEmpty(next_id)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", Integer.parseInt(next_id));
                    bundle.putString("type", deal_type);
                    bundle.putString("deal_type", deal_type);
                    bundle.putString("approval_type", "" + approval_type);
                    bundle.putString("order_status", "" + status);
                    bundle.putString("keyword", keyword);
                    bundle.putString("is_next", "1");
                    UIUtils.intentActivity(EmployeeApprovalDetailActivity.class, bundle);
                    finish();
                } else {
                    finish();
                }
            } else {
                mPresenter.getDetail(id, show_processed, this);
            }
        }

        // Turnover also moves on to the next request, or closes, with no formType check.
        if (resultCode == 10 && requestCode == 20022) {//转交成功 自动进入下一个流程
            String next_id = data.getStringExtra("next_id");
            if (!TextUtils.isEmpty(next_id)) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(next_id));
                bundle.putString("type", deal_type);
                bundle.putString("deal_type", deal_type);
                bundle.putString("approval_type", "" + approval_type);
                bundle.putString("order_status", "" + status);
                bundle.putString("keyword", keyword);
                bundle.putString("is_next", "1");
                UIUtils.intentActivity(EmployeeApprovalDetailActivity.class, bundle);
                finish();
            } else {
                finish();
            }
        }

        // The picker returns the chosen employee id, 0 if absent, which is shared together with
        // this record.
        if (requestCode == 1001 && resultCode == RESULT_OK) {//选择转发人员
            shareApproval(data.getIntExtra("id", 0));
        }

    }

    /**
     * The parameter is the chosen employee; this.id is the approval record being shared.
     */
    private void shareApproval(int id) {
        mPresenter.share(this.id, id, this);
    }

}
