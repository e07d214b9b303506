package com.evvalio.oa.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.FlowAdapter;
import com.evvalio.oa.adapter.FormViewListAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.dialog.PermissionDialog;
import com.evvalio.oa.http.Constant;
import com.evvalio.oa.http.OkHttp3Util;
import com.evvalio.oa.model.AddReimbBean;
import com.evvalio.oa.model.ApprovalDetailResult;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.model.BranchFlowDetailResult;
import com.evvalio.oa.model.FileBean;
import com.evvalio.oa.model.FileUploadResult;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.model.PayeeBean;
import com.evvalio.oa.model.SelEmployeeResult;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.model.TimeDurationResult;
import com.evvalio.oa.popup.DraftWindow;
import com.evvalio.oa.popup.ImagePopWindow;
import com.evvalio.oa.popup.ImagePopWindow2;
import com.evvalio.oa.presenter.CreateFormPresenter;
import com.evvalio.oa.pview.CreateFormView;
import com.evvalio.oa.utils.BigDecimalUtils;
import com.evvalio.oa.utils.DateUtils;
import com.evvalio.oa.utils.FilesUtils;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.utils.TakePhotoUtil;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.widget.KeyboardStateObserver;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * Implements CreateFormView so the presenter can deliver the form, duration, branch-flow, submit
 * and draft results back into the callbacks below.
 */
public class CreateFormActivity extends BaseActivity implements CreateFormView {
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.ll_btm)
    LinearLayout ll_btm;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.rcv_flow)
    RecyclerView rcv_flow;
    @BindView(R.id.ll_flow_fail)
    LinearLayout ll_flow_fail;
    @BindView(R.id.tv_aouto_pass)
    TextView tv_aouto_pass;
    @BindView(R.id.tv_flow_tips)
    TextView tv_flow_tips;
    /**
     * Filled by the component injection in onCreate; it is null until then, so attachView and
     * every request must come after injection.
     */
    @Inject
    CreateFormPresenter mPresenter;
    /**
     * Adapter whose public list holds the live field models; validation, serialization and binding
     * logic all read and mutate this list directly.
     */
    private FormViewListAdapter mAdapter;
    /**
     * Kept so a second tap can dismiss the previous popup before a new one is created, leaving at
     * most one referenced by this field.
     */
    protected ImagePopWindow imagePopWindow;
    ImagePopWindow2 filePopWinow;
    /**
     * Permission request codes; onRequestPermissionsResult matches them to resume the action that
     * asked: CAMEAR_CODE resumes the camera, FILE_CODE the gallery, FILE_CODE2 the document
     * chooser.
     */
    public static final int CAMEAR_CODE = 1026;
    public static final int FILE_CODE = 1025;
    public static final int FILE_CODE2 = 1027;
    public static final int VIDEO_CODE = 1124;

    /**
     * Upper selection count handed to the gallery and camera helpers; set by the adapter callback
     * that opened the picker.
     */
    private int maxNum;
    /**
     * Media already attached to the target field; passed to the picker helpers alongside maxNum
     * and replaced by each picker callback.
     */
    private List<LocalMedia> imgList = new ArrayList<>();
    private String name;
    /**
     * Form id read from the intent with a default of 0; used to fetch the form and to pick the
     * duration rules in Constant.
     */
    private int id;
    /**
     * Result of Constant.isNormal(id, name); when true, date-range durations are computed by the
     * server instead of locally in onShowDuration.
     */
    private boolean isNormal;
    /**
     * Set from the form result and sent with draft saves, submissions and branch-flow requests.
     */
    private int approval_id;//审批流程ID
    /**
     * vModel key of the field that a pending upload, approval pick or duration result belongs to;
     * each picker callback overwrites it, so only the most recent target is remembered.
     */
    private String view_model;//哪个控件id
    /**
     * Forced to 1 for overtime forms and for the two leave names checked in onShowDuration,
     * otherwise reset to 0 before each server duration request.
     */
    private int calculate_rest=0;//出差请假计算是否包含休息日，默认不包含，0 是不包含，1是包含
    /**
     * Employees chosen in SelEmployeeActivity; passed back into the picker so it opens with the
     * current selection.
     */
    private List<SelEmployeeResult.ListBean> selectEmps = new ArrayList<>();
    /**
     * Read from the intent and forwarded to the form request.
     */
    private String employee_attendance_id;//补卡传递的id
    /**
     * Field content supplied by the caller for reuse; when present, getFormViewResult copies its
     * configs onto the fetched fields instead of looking at a draft.
     */
    private ShowDetailResult.FormConfigBean form_content;
    /**
     * True only when the server's branch_fields list is exactly the single entry "5"; then every
     * field change asks for the branch flow without checking that branch fields are filled.
     */
    private boolean isBranchFieldContain5 = false;
    /**
     * Approval flow nodes shown in rcv_flow and sent with drafts and submissions; set to null
     * after a failed branch-flow request, which makes isClickAble return false.
     */
    private List<ApprovalDetailResult.FlowListBean> flowListBean = new ArrayList<>();
    /**
     * vModel keys of branch-condition fields, with the "5" entry removed; these fields are forced
     * required and decide when the flow can be fetched.
     */
    private List<String> branch_fileds = new ArrayList<>();
    /**
     * Signature image URL, either returned from the signing screen or taken from the server's
     * history so the sign-pad can be pre-filled.
     */
    private String signUrl;//签字控件，子表单特殊数据有签字的历史地址赋值此参数
    /**
     * Table rows returned by the sub-form editor (request code 200) and handed to the adapter.
     */
    private List<ShowDetailResult.ColumnsBean> columnsBeans = new ArrayList<>();
    /**
     * Adapter for the approval flow list; its delete listener clears employees of the first flow
     * node.
     */
    private FlowAdapter flowAdapter;

    /**
     * Replaces the stored intent before initDat so the new extras (id, name, form_content) are
     * read, then rebuilds the adapters and refetches the form.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initDat();
    }

    /**
     * Order matters here: injection must precede attachView because mPresenter is null until then,
     * and ButterKnife.bind must precede initDat because initDat touches the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_form);
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this);
        ImmersionBar.with(this).keyboardEnable(true).init();
        // Lets the content draw under the status and navigation bars; ImmersionBar with
        // keyboardEnable adjusts the layout when the soft keyboard appears.
        ll_root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        initDat();
    }

    /**
     * Reads the intent extras into fields before init uses them: name becomes the page title and
     * id drives Constant lookups and the form request.
     */
    private void initDat() {
        id = getIntent().getIntExtra("id", 0);
        name = getIntent().getStringExtra("name");
        employee_attendance_id = getIntent().getStringExtra("employee_attendance_id");
        form_content = (ShowDetailResult.FormConfigBean) getIntent().getSerializableExtra("form_content");
        initFlowRecyclerView();
        init();

        // An enabled callback intercepts system back so leaving the form first offers to save a
        // draft.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showDraft();
            }
        });

        // Hides the bottom release bar while the soft keyboard is visible and restores it when the
        // keyboard closes, so the bar does not ride above the keyboard.
        KeyboardStateObserver.getKeyboardStateObserver(this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                ll_btm.setVisibility(View.GONE);

            }

            @Override
            public void onKeyboardHide() {
                ll_btm.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Item animations are turned off so the frequent setNewData refreshes of the flow list redraw
     * without animating.
     */
    private void initFlowRecyclerView() {
        rcv_flow.setItemAnimator(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcv_flow.setLayoutManager(manager);
        flowAdapter = new FlowAdapter(this);
        rcv_flow.setAdapter(flowAdapter);
        flowAdapter.setOnItemDelListener(new FlowAdapter.OnItemDelListener() {
            @Override
            public void onDel() {
                // Guarded because flowListBean becomes null after a failed branch-flow request;
                // only the first node's employee list is cleared, matching the slot that request
                // code 10022 fills.
                if (flowListBean != null && flowListBean.size() > 0) {
                    flowListBean.get(0).getEmployees().clear();
                    flowAdapter.setNewData(flowListBean);
                }
            }
        });
    }

    /**
     * Puts the page into the loading state, then issues the form request; the result arrives
     * through getFormViewResult, which switches the state to normal or error.
     */
    public void init() {
        setPageState(PageState.LOADING);
        tv_page_name.setText(name);
        isNormal = Constant.isNormal(id, name);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new FormViewListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        getFormView();
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }
        });
        // Every callback below is fired by the adapter after user interaction; most end by
        // re-evaluating the flow and the release button so both stay in step with field values.
        mAdapter.setOnChefClickCallBack(new FormViewListAdapter.onChefClickCallBack() {
            @Override
            public void onAddSub() {
                // Scrolls the outer NestedScrollView down by 600 pixels so a freshly added sub-row
                // comes into view.
                nsv.smoothScrollBy(0, 600);
            }

            // Records the target field, limit and current media before opening the popup; the
            // upload that follows writes its URLs into the field named by view_model.
            @Override
            public void showBaseImagePopwindow(String id, int max, List<LocalMedia> ml) {
                view_model = id;
                maxNum = max;
                imgList = ml;
                CreateFormActivity.this.showBaseImagePopwindow();
            }

            @Override
            public void showBaseFilePopwindow(String id, int max, List<LocalMedia> ml) {
                view_model = id;
                maxNum = max;
                imgList = ml;
                CreateFormActivity.this.showBaseFilePopwindow();
            }

            @Override
            public void showBaseFilePopwindow2(String id, int max, List<LocalMedia> ml) {
                view_model = id;
                maxNum = max;
                imgList = ml;
                CreateFormActivity.this.showBaseFilePopwindow2();
            }

            // Runs after a field value changes. With only the "5" marker the flow is requested
            // directly (getBranchFlowDetail skips the call when nothing relevant changed); with
            // branch fields it is requested once isBranchShow2 finds them all satisfied, otherwise
            // a tip replaces the flow list.
            @Override
            public void onClickableTest() {
                RDZLog.d("onclickableTest");
                if (isBranchFieldContain5) {
                    getBranchFlowDetail();
                } else {
                    if (branch_fileds != null && branch_fileds.size() > 0) {
                        if (isBranchShow2()) {
                            getBranchFlowDetail();
                        } else {
                            tv_flow_tips.setVisibility(View.VISIBLE);
                            ll_flow_fail.setVisibility(View.GONE);
                            rcv_flow.setVisibility(View.GONE);
                        }
                    }
                }

                // The drawable and enabled state are switched together so the button looks
                // disabled whenever isClickAble fails.
                if (isClickAble()) {
                    tv_release.setBackgroundResource(R.drawable.shape_login_bg50);
                    tv_release.setEnabled(true);
                } else {
                    tv_release.setBackgroundResource(R.drawable.shape_login_bg50_2);
                    tv_release.setEnabled(false);
                }
            }

            // Changing the leave type invalidates any earlier range, so the first datetimerange or
            // daterange field loses its value and duration; the loop stops at that first match.
            @Override
            public void onclickLeaveType(int position) {
                for (int i = 0; i < mAdapter.list.size(); i++) {
                    if ("datetimerange".equals(mAdapter.list.get(i).getType())) {
                        mAdapter.list.get(i).get__config__().setDefaultValue(null);
                        mAdapter.list.get(i).get__config__().setDuration("");
                        break;
                    }
                    if ("daterange".equals(mAdapter.list.get(i).getType())) {
                        mAdapter.list.get(i).get__config__().setDefaultValue(null);
                        mAdapter.list.get(i).get__config__().setDuration("");
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            // The view_model parameter shadows the field of the same name, so durations here land
            // on the field the adapter reported, not on the last picker target.
            @Override
            public void onShowDuration(String startTime, String endTime, String type, boolean showDur, String view_model) {
                //考勤相关审批计算时长
                boolean isLeave = false;
                for (int i = 0; i < mAdapter.list.size(); i++) {
                    if ("leave_type".equals(mAdapter.list.get(i).getType())) {
                        isLeave = true;
                        break;
                    }
                }

                // Server calculation is used for forms Constant marks normal or any form with a
                // leave_type field. Example: an overtime form sends calculate_rest 1 through
                // getTimeDurationWithOverTime; a leave form with an ordinary leave type sends 0.
                if (isNormal || isLeave) {
                    if (Constant.isOverTime(id, name)) {
                        calculate_rest = 1;
                        mPresenter.getTimeDurationWithOverTime(type, startTime, endTime, CreateFormActivity.this, view_model,
                                calculate_rest, 1);
                    } else {
                        calculate_rest = 0;
                        // Only the first leave_type field is inspected; if its value contains
                        // either of the two listed leave names, rest days are included by sending
                        // 1.
                        for (int i = 0; i < mAdapter.list.size(); i++) {
                            if ("leave_type".equals(mAdapter.list.get(i).getType())) {
                                if (!TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                                    if (mAdapter.list.get(i).get__config__().getDefaultValue().contains("产假") || mAdapter.list.get(i).get__config__().getDefaultValue().contains("陪产假")) {
                                        calculate_rest = 1;
                                    }
                                }
                                break;
                            }
                        }
                        mPresenter.getTimeDuration(type, startTime, endTime, CreateFormActivity.this, view_model, calculate_rest);
                    }
                } else {
                    // Other forms compute the duration locally with DateUtils and store it with
                    // its type on the matching field, then refresh flow and button here because no
                    // server callback follows.
                    String res = DateUtils.getDuration(startTime, endTime);
                    for (int i = 0; i < mAdapter.list.size(); i++) {
                        if (view_model.equals(mAdapter.list.get(i).get__vModel__())) {
                            mAdapter.list.get(i).get__config__().setDuration(res);
                            mAdapter.list.get(i).get__config__().setDuration_type(type);
                            break;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    if (isBranchFieldContain5) {
                        getBranchFlowDetail();
                    } else {
                        if (branch_fileds != null && branch_fileds.size() > 0) {
                            if (isBranchShow2()) {
                                getBranchFlowDetail();
                            } else {
                                tv_flow_tips.setVisibility(View.VISIBLE);
                                ll_flow_fail.setVisibility(View.GONE);
                                rcv_flow.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (isClickAble()) {
                        tv_release.setBackgroundResource(R.drawable.shape_login_bg50);
                        tv_release.setEnabled(true);
                    } else {
                        tv_release.setBackgroundResource(R.drawable.shape_login_bg50_2);
                        tv_release.setEnabled(false);
                    }
                }
            }

            @Override
            public void onLoadFinish() {
                RDZLog.d("onclickableTest3");
            }

            // Opens the multi-select employee picker with request code 10010; the current
            // selection is passed only when it is non-empty, and the result comes back in
            // onActivityResult.
            @Override
            public void onSelectEmp() {
                if (selectEmps != null && selectEmps.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) selectEmps);
                    bundle.putBoolean("multi", true);
                    UIUtils.intentActivityForResult(SelEmployeeActivity.class, bundle, 10010, CreateFormActivity.this);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("multi", true);
                    UIUtils.intentActivityForResult(SelEmployeeActivity.class, bundle, 10010, CreateFormActivity.this);
                }
            }

            // Remembers the approval field so the pick result (request code 30010) is written to
            // it.
            @Override
            public void onSelectApproval(String viewModel, String defalutValue) {
                view_model = viewModel;
                Bundle bundle = new Bundle();
                // Values that are empty, "[]" or an empty JSON string skip preselection; otherwise
                // every form_content occurrence is rewritten to conent_default before Gson parses
                // the list of ApprovalListResult.ListBean.
                if (!TextUtils.isEmpty(defalutValue) && !"[]".equals(defalutValue) && !"\"\"".equals(defalutValue)) {
                    String json = defalutValue.replaceAll("form_content", "conent_default");
                    Type type = new TypeToken<List<ApprovalListResult.ListBean>>() {
                    }.getType();
                    List<ApprovalListResult.ListBean> selectBeans = new Gson().fromJson(json, type);
                    if (selectBeans != null && selectBeans.size() > 0) {
                        bundle.putSerializable("bean", (Serializable) selectBeans);
                    }
                }

                UIUtils.intentActivityForResult(SelectApprovalListActivity.class, bundle, 30010, CreateFormActivity.this);
            }

            // Visibility is rebuilt from scratch: every bound field is hidden first, then fields
            // bound to currently selected options are shown again, so deselecting an option leaves
            // its dependants hidden.
            @Override
            public void showHideView(String selectName, List<ShowDetailResult.OptionBean> bindShows, List<String> bindHides) {
                if (mAdapter != null && mAdapter.list != null && mAdapter.list.size() > 0) {
                    for (int i = 0; i < mAdapter.list.size(); i++) {
                        hideBindFormView(mAdapter.list.get(i));
                    }
                    for (int i = 0; i < mAdapter.list.size(); i++) {
                        showBindFormView(mAdapter.list.get(i));
                    }
                }
                mAdapter.notifyDataSetChanged();

                if (isBranchFieldContain5) {
                    // Clearing lastForm forces the next getBranchFlowDetail to send a request even
                    // if isChange would see no difference.
                    lastForm = null;
                    getBranchFlowDetail();
                } else {
                    if (branch_fileds != null && branch_fileds.size() > 0) {
                        if (isBranchShow2()) {
                            lastForm = null;
                            getBranchFlowDetail();
                        } else {
                            tv_flow_tips.setVisibility(View.VISIBLE);
                            ll_flow_fail.setVisibility(View.GONE);
                            rcv_flow.setVisibility(View.GONE);
                        }
                    }
                }
                if (isClickAble()) {
                    tv_release.setBackgroundResource(R.drawable.shape_login_bg50);
                    tv_release.setEnabled(true);
                } else {
                    tv_release.setBackgroundResource(R.drawable.shape_login_bg50_2);
                    tv_release.setEnabled(false);
                }
            }
        });
    }

    /**
     * Treats null or "", an empty JSON string ("\"\"") and an empty JSON array ("[]") as empty.
     * Date ranges that display a duration are judged by the duration instead, so a range with
     * dates but no duration counts as empty.
     */
    public boolean isValueEmpty(ShowDetailResult.FieldBean filedBean) {
        if ("datetimerange".equals(filedBean.getType()) || "daterange".equals(filedBean.getType())) {
            if (filedBean.get__config__().getShow_duration()) {
                return TextUtils.isEmpty(filedBean.get__config__().getDuration());
            } else {
                if (TextUtils.isEmpty(filedBean.get__config__().getDefaultValue()) ||
                        "\"\"".equals(filedBean.get__config__().getDefaultValue())
                        || "[]".equals(filedBean.get__config__().getDefaultValue())) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        if (TextUtils.isEmpty(filedBean.get__config__().getDefaultValue())
                || "\"\"".equals(filedBean.get__config__().getDefaultValue()) ||
                "[]".equals(filedBean.get__config__().getDefaultValue())) {
            return true;
        } else {
            return false;

        }
    }

    /**
     * Collects the bind keys of every option in order; duplicates are kept. The caller must ensure
     * the options list is non-null, as the loop reads its size directly.
     */
    public List<String> getBinds(ShowDetailResult.SlotBean slotBean) {
        List<String> bindFields = new ArrayList<>();
        for (int i = 0; i < slotBean.getOptions().size(); i++) {
            if (slotBean.getOptions().get(i).getBind() != null && slotBean.getOptions().get(i).getBind().size() > 0) {
                bindFields.addAll(slotBean.getOptions().get(i).getBind());
            }
        }
        return bindFields;
    }

    /**
     * Returns true when every branch key is satisfied: a visible field needs a non-empty value,
     * and a hidden field passes only if isBranchShow3 says its controlling field is filled. Keys
     * with no matching field are ignored.
     */
    public boolean isBranchShow2() {
        for (int i = 0; i < branch_fileds.size(); i++) {
            for (int j = 0; j < mAdapter.list.size(); j++) {
                if (branch_fileds.get(i).equals(mAdapter.list.get(j).get__vModel__())) {
                    if (!mAdapter.list.get(j).isHide()) {
                        if (isValueEmpty(mAdapter.list.get(j))) {
                            return false;
                        }
                    } else {
                        if (!isBranchShow3(mAdapter.list.get(j))) {
                            return false;
                        }

                    }
                }
            }
        }
        return true;
    }

    /**
     * Finds the first field whose options bind the given field. If that controller is visible the
     * answer is whether it holds a value; if hidden, the check moves up to the controller's own
     * controller. A field bound by nobody passes. Example: C hidden, bound by hidden B, bound by
     * visible A with a value, returns true.
     */
    public boolean isBranchShow3(ShowDetailResult.FieldBean filedBean) {
        for (int i = 0; i < mAdapter.list.size(); i++) {
            if (mAdapter.list.get(i).get__slot__() != null && mAdapter.list.get(i).get__slot__().getOptions() != null && mAdapter.list.get(i).get__slot__().getOptions().size() > 0) {
                List<String> binds = getBinds(mAdapter.list.get(i).get__slot__());
                if (binds != null && binds.size() > 0) {
                    if (binds.contains(filedBean.get__vModel__())) {
                        if (!mAdapter.list.get(i).isHide()) {
                            if (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) ||
                                    "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())
                                    || "[]".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                                return false;
                            } else {
                                return true;
                            }
                        } else {
                            if (isBranchShow3(mAdapter.list.get(i))) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Decides whether the release button may be enabled. It returns false when there is no flow,
     * then recomputes the first fee field's total and checks each visible field's required value;
     * hidden fields are skipped entirely.
     */
    public boolean isClickAble() {
        if (flowListBean != null && flowListBean.size() != 0) {
            // The total is rebuilt from the fee rows: starting from "0", each row's money is
            // passed with the running total to BigDecimalUtils.add with scale argument 2. An empty
            // value or a parse failure stores "0"; only the first fee field is handled.
            for (int i = 0; i < mAdapter.list.size(); i++) {
                if ("fee".equals(mAdapter.list.get(i).getType())) {
                    if (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue())
                            || "[]".equals(mAdapter.list.get(i).get__config__().getDefaultValue())
                            || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                        mAdapter.list.get(i).get__config__().setTotal_money("0");
                    } else {
                        try {
                            String total_money = "0";
                            Type type = new TypeToken<List<AddReimbBean>>() {
                            }.getType();
                            List<AddReimbBean> list = new Gson().fromJson(mAdapter.list.get(i).get__config__().getDefaultValue(), type);
                            if (list != null && list.size() > 0) {
                                for (int j = 0; j < list.size(); j++) {
                                    total_money = BigDecimalUtils.add(total_money, list.get(j).getMoney(), 2);
                                }
                            }
                            mAdapter.list.get(i).get__config__().setTotal_money(total_money);
                        } catch (Exception e) {
                            mAdapter.list.get(i).get__config__().setTotal_money("0");
                        }
                    }
                    break;
                }
            }
            // Tag-based checks cover the standard input controls; fee, payInfo and reissue_time
            // are matched by type because their tag is not what identifies them.
            for (int j = 0; j < mAdapter.list.size(); j++) {
                if (!mAdapter.list.get(j).isHide()) {
                    if ("el-input".equals(mAdapter.list.get(j).get__config__().getTag())) {
                        if (mAdapter.list.get(j).get__config__().isRequired() &&
                                (TextUtils.isEmpty(mAdapter.list.get(j).get__config__().getDefaultValue()) ||
                                        "[]".equals(mAdapter.list.get(j).get__config__().getDefaultValue())
                                        || "\"\"".equals(mAdapter.list.get(j).get__config__().getDefaultValue()))
                        ) {
                            return false;
                        }
                    }

                    if ("el-select".equals(mAdapter.list.get(j).get__config__().getTag())) {
                        if (mAdapter.list.get(j).get__config__().isRequired() &&
                                (TextUtils.isEmpty(mAdapter.list.get(j).get__config__().getDefaultValue()) ||
                                        "[]".equals(mAdapter.list.get(j).get__config__().getDefaultValue())
                                        || "\"\"".equals(mAdapter.list.get(j).get__config__().getDefaultValue()))
                        ) {
                            return false;
                        }
                    }

                    if ("el-radio-group".equals(mAdapter.list.get(j).get__config__().getTag())) {
                        if (mAdapter.list.get(j).get__config__().isRequired() &&
                                (TextUtils.isEmpty(mAdapter.list.get(j).get__config__().getDefaultValue()) ||
                                        "[]".equals(mAdapter.list.get(j).get__config__().getDefaultValue())
                                        || "\"\"".equals(mAdapter.list.get(j).get__config__().getDefaultValue()))
                        ) {
                            return false;
                        }
                    }
                    if ("el-checkbox-group".equals(mAdapter.list.get(j).get__config__().getTag())) {
                        if (mAdapter.list.get(j).get__config__().isRequired() &&
                                (TextUtils.isEmpty(mAdapter.list.get(j).get__config__().getDefaultValue()) ||
                                        "[]".equals(mAdapter.list.get(j).get__config__().getDefaultValue())
                                        || "\"\"".equals(mAdapter.list.get(j).get__config__().getDefaultValue()))
                        ) {
                            return false;
                        }
                    }

                    if ("el-date-picker".equals(mAdapter.list.get(j).get__config__().getTag())) {
                        if (mAdapter.list.get(j).get__config__().isRequired()) {

                            if (TextUtils.isEmpty(mAdapter.list.get(j).get__config__().getDefaultValue()) ||
                                    "[]".equals(mAdapter.list.get(j).get__config__().getDefaultValue())
                                    || "\"\"".equals(mAdapter.list.get(j).get__config__().getDefaultValue())) {
                                return false;
                            }

                            // Ranges must parse as a JSON list of exactly two non-empty dates, and
                            // when a duration is shown it must not be empty, "\"\"" or "0".
                            // Example: ["2", ""] fails on the empty end; an unparsable value fails
                            // through the catch.
                            if ("datetimerange".equals(mAdapter.list.get(j).getType()) || "daterange".equals(mAdapter.list.get(j).getType())) {
                                try {
                                    Type type = new TypeToken<List<String>>() {

                                    }.getType();
                                    List<String> dates = new Gson().fromJson(mAdapter.list.get(j).get__config__().getDefaultValue(), type);
                                    if (mAdapter.list.get(j).get__config__().getShow_duration()) {
                                        if (TextUtils.isEmpty(mAdapter.list.get(j).get__config__().getDuration()) ||
                                                "\"\"".equals(mAdapter.list.get(j).get__config__().getDuration())
                                                || "0".equals(mAdapter.list.get(j).get__config__().getDuration())) {
                                            return false;
                                        }
                                    }
                                    if (dates == null || dates.size() != 2) {
                                        return false;
                                    } else {
                                        for (int k = 0; k < dates.size(); k++) {
                                            if (TextUtils.isEmpty(dates.get(k))) {
                                                return false;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    return false;
                                }
                            }
                        }
                    }

                    if ("el-date-picker".equals(mAdapter.list.get(j).get__config__().getTag())) {
                        if (mAdapter.list.get(j).get__config__().isRequired()
                                && (TextUtils.isEmpty(mAdapter.list.get(j).get__config__().getDefaultValue()) ||
                                "[]".equals(mAdapter.list.get(j).get__config__().getDefaultValue())
                                || "\"\"".equals(mAdapter.list.get(j).get__config__().getDefaultValue()))) {
                            return false;
                        }
                    }


                    if ("el-time-picker".equals(mAdapter.list.get(j).get__config__().getTag())) {
                        if (mAdapter.list.get(j).get__config__().isRequired()
                                && (TextUtils.isEmpty(mAdapter.list.get(j).get__config__().getDefaultValue()) ||
                                "[]".equals(mAdapter.list.get(j).get__config__().getDefaultValue())
                                || "\"\"".equals(mAdapter.list.get(j).get__config__().getDefaultValue()))) {
                            return false;
                        }
                    }

                    if ("el-upload".equals(mAdapter.list.get(j).get__config__().getTag())) {
                        if (mAdapter.list.get(j).get__config__().isRequired()
                                && (TextUtils.isEmpty(mAdapter.list.get(j).get__config__().getDefaultValue()) ||
                                "[]".equals(mAdapter.list.get(j).get__config__().getDefaultValue())
                                || "\"\"".equals(mAdapter.list.get(j).get__config__().getDefaultValue()))) {
                            return false;
                        }
                    }

                    if ("sign-pad".equals(mAdapter.list.get(j).get__config__().getTag())) {
                        if (mAdapter.list.get(j).get__config__().isRequired()
                                && (TextUtils.isEmpty(mAdapter.list.get(j).get__config__().getDefaultValue()) ||
                                "[]".equals(mAdapter.list.get(j).get__config__().getDefaultValue())
                                || "\"\"".equals(mAdapter.list.get(j).get__config__().getDefaultValue()))) {
                            return false;
                        }
                    }

                    if ("reissue_time".equals(mAdapter.list.get(j).getType())) {
                        if (mAdapter.list.get(j).get__config__().isRequired()
                                && (TextUtils.isEmpty(mAdapter.list.get(j).get__config__().getDefaultValue()) ||
                                "[]".equals(mAdapter.list.get(j).get__config__().getDefaultValue())
                                || "\"\"".equals(mAdapter.list.get(j).get__config__().getDefaultValue()))) {
                            return false;
                        }
                    }

                    // Each fee row needs happen date, fee name, non-zero money, non-zero person
                    // count, reissue reason and summary; a money text that Double.parseDouble
                    // cannot read throws and the catch returns false.
                    if ("fee".equals(mAdapter.list.get(j).getType())) {
                        if (mAdapter.list.get(j).get__config__().isRequired()) {
                            if (TextUtils.isEmpty(mAdapter.list.get(j).get__config__().getDefaultValue()) ||
                                    "[]".equals(mAdapter.list.get(j).get__config__().getDefaultValue())
                                    || "\"\"".equals(mAdapter.list.get(j).get__config__().getDefaultValue())) {
                                return false;
                            }
                            try {
                                Type type = new TypeToken<List<AddReimbBean>>() {
                                }.getType();
                                List<AddReimbBean> list = new Gson().fromJson(mAdapter.list.get(j).get__config__().getDefaultValue(), type);
                                if (list != null && list.size() != 0) {
                                    for (int k = 0; k < list.size(); k++) {
                                        if (TextUtils.isEmpty(list.get(k).getHappenDate()) || TextUtils.isEmpty(list.get(k).getFeeName()) ||
                                                TextUtils.isEmpty(list.get(k).getMoney()) || Double.parseDouble(list.get(k).getMoney()) == 0
                                                || TextUtils.isEmpty(list.get(k).getPersonNum()) || Double.parseDouble(list.get(k).getPersonNum()) == 0
                                                || TextUtils.isEmpty(list.get(k).getReissueReason())
                                                || TextUtils.isEmpty(list.get(k).getSummary())) {
                                            return false;
                                        }
                                    }
                                } else {
                                    return false;
                                }
                            } catch (Exception e) {
                                return false;
                            }
                        }
                    }

                    // A payee value must parse as PayeeBean with account, name and bank deposit
                    // all non-empty.
                    if ("payInfo".equals(mAdapter.list.get(j).getType())) {
                        if (mAdapter.list.get(j).get__config__().isRequired()) {
                            if (TextUtils.isEmpty(mAdapter.list.get(j).get__config__().getDefaultValue()) ||
                                    "[]".equals(mAdapter.list.get(j).get__config__().getDefaultValue())
                                    || "\"\"".equals(mAdapter.list.get(j).get__config__().getDefaultValue())) {
                                return false;
                            }
                            try {
                                Type type = new TypeToken<PayeeBean>() {
                                }.getType();
                                PayeeBean payeeBean = new Gson().fromJson(mAdapter.list.get(j).get__config__().getDefaultValue(), type);
                                if (payeeBean == null) {
                                    return false;
                                } else {
                                    if (TextUtils.isEmpty(payeeBean.getPayeeAccount()) ||
                                            TextUtils.isEmpty(payeeBean.getPayeeName()) || TextUtils.isEmpty(payeeBean.getBankDepositL())) {
                                        return false;
                                    }
                                }

                            } catch (Exception e) {
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any open draft window is dismissed before a new one is built. Choice type 1 saves the draft;
     * any other choice just finishes. After saving, saveDraftResult finishes the activity on both
     * success and failure.
     */
    protected void showDraft() {
        if (draftWindow != null) {
            draftWindow.dismiss();
            draftWindow = null;
        }
        draftWindow = new DraftWindow(this, "保存草稿并退出", "不保存");

        draftWindow.show();
        draftWindow.setOnViewClickListener(new DraftWindow.OnImgPoplistener() {
            @Override
            public void save(int type) {
                if (type == 1) {
                    // Hidden fields are stored as an empty JSON string so their stale values are
                    // not saved, and each field gets a slot with a non-empty append (a space)
                    // while keeping its options.
                    for (int i = 0; i < mAdapter.list.size(); i++) {
                        if (mAdapter.list.get(i).isHide()) {
                            mAdapter.list.get(i).get__config__().setDefaultValue("\"\"");
                        }
                        if (mAdapter.list.get(i).get__slot__() == null || TextUtils.isEmpty(mAdapter.list.get(i).get__slot__().getAppend())) {
                            ShowDetailResult.SlotBean slotBean = new ShowDetailResult.SlotBean();
                            if (mAdapter.list.get(i).get__slot__() != null && mAdapter.list.get(i).get__slot__().getOptions() != null) {
                                slotBean.setOptions(mAdapter.list.get(i).get__slot__().getOptions());
                            }
                            slotBean.setAppend(" ");
                            mAdapter.list.get(i).set__slot__(slotBean);
                        }


                    }

                    // The first fee field's total is recomputed the same way isClickAble does
                    // before the fields are serialized, so the saved draft carries a current
                    // total_money.
                    for (int i = 0; i < mAdapter.list.size(); i++) {
                        if ("fee".equals(mAdapter.list.get(i).getType())) {
                            if (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue())
                                    || "[]".equals(mAdapter.list.get(i).get__config__().getDefaultValue())
                                    || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                                mAdapter.list.get(i).get__config__().setTotal_money("0");
                            } else {
                                try {
                                    String total_money = "0";
                                    Type type1 = new TypeToken<List<AddReimbBean>>() {
                                    }.getType();
                                    List<AddReimbBean> list = new Gson().fromJson(mAdapter.list.get(i).get__config__().getDefaultValue(), type1);
                                    if (list != null && list.size() > 0) {
                                        for (int j = 0; j < list.size(); j++) {
                                            total_money = BigDecimalUtils.add(total_money, list.get(j).getMoney(), 2);
                                        }
                                    }
                                    mAdapter.list.get(i).get__config__().setTotal_money(total_money);
                                } catch (Exception e) {
                                    mAdapter.list.get(i).get__config__().setTotal_money("0");
                                }
                            }
                            break;
                        }
                    }
                    // The draft is the field list wrapped in a FormConfigBean plus the flow list,
                    // both as JSON; getFormViewResult later restores it only if field count and
                    // vModel order still match.
                    ShowDetailResult.FormConfigBean formConfigBean = new ShowDetailResult.FormConfigBean();
                    formConfigBean.setFields(mAdapter.list);
                    //保存草稿
                    mPresenter.saveDraft(approval_id,
                            new Gson().toJson(formConfigBean), new Gson().toJson(flowListBean),
                            CreateFormActivity.this);

                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Requests the form definition for id and the attendance record; the answer arrives in
     * getFormViewResult.
     */
    public void getFormView() {
        mPresenter.getFormView(id, employee_attendance_id, 0, CreateFormActivity.this);
    }

    /**
     * Clicks are ignored when isDoubleCheck reports true. Return offers the draft window, release
     * validates and submits, and the failed-flow area retries the branch-flow request.
     */
    @OnClick({R.id.ll_return, R.id.tv_release, R.id.ll_flow_fail})
    public void onClick(View view) {
        if (isDoubleCheck()) return;
        switch (view.getId()) {
            case R.id.ll_return:
                //主动保存草稿
                showDraft();
                break;
            case R.id.tv_release:
                // One pass both blanks hidden fields (value "\"\"") and validates visible ones,
                // stopping at the first failure with a message built from the field label. Hidden
                // fields visited before that failure stay blanked.
                for (int i = 0; i < mAdapter.list.size(); i++) {
                    if (mAdapter.list.get(i).isHide()) {
                        mAdapter.list.get(i).get__config__().setDefaultValue("\"\"");
                    } else {
                        if ("el-input".equals(mAdapter.list.get(i).get__config__().getTag())) {
                            if (mAdapter.list.get(i).get__config__().isRequired() &&
                                    (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) ||
                                            "[]".equals(mAdapter.list.get(i).get__config__().getDefaultValue())
                                            || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue()))
                            ) {
                                showMessage("请输入" + mAdapter.list.get(i).get__config__().getLabel());
                                return;
                            }
                        }

                        if ("el-select".equals(mAdapter.list.get(i).get__config__().getTag())) {
                            if (mAdapter.list.get(i).get__config__().isRequired() &&
                                    (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) ||
                                            "[]".equals(mAdapter.list.get(i).get__config__().getDefaultValue())
                                            || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue()))
                            ) {
                                showMessage("请选择" + mAdapter.list.get(i).get__config__().getLabel());
                                return;
                            }
                        }
                        // A picked approval whose status is 2 blocks submission; parsing errors
                        // here are printed and do not block.
                        if ("approval".equals(mAdapter.list.get(i).getType())) {
                            try {
                                if (!TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) &&
                                        !"[]".equals(mAdapter.list.get(i).get__config__().getDefaultValue())
                                        && !"\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                                    String json = mAdapter.list.get(i).get__config__().getDefaultValue().replaceAll("form_content", "conent_default");
                                    Type type = new TypeToken<List<ApprovalListResult.ListBean>>() {
                                    }.getType();
                                    List<ApprovalListResult.ListBean> selectBeans = new Gson().fromJson(json, type);
                                    if (selectBeans != null && selectBeans.size() > 0) {
                                        for (int k = 0; k < selectBeans.size(); k++) {
                                            if (selectBeans.get(k).getStatus() == 2) {
                                                showMessage("不支持关联已撤回的审批单，请重新选择");
                                                return;
                                            }
                                        }


                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        if ("el-radio-group".equals(mAdapter.list.get(i).get__config__().getTag())) {
                            if (mAdapter.list.get(i).get__config__().isRequired() &&
                                    (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) ||
                                            "[]".equals(mAdapter.list.get(i).get__config__().getDefaultValue())
                                            || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue()))
                            ) {
                                showMessage("请选择" + mAdapter.list.get(i).get__config__().getLabel());
                                return;
                            }
                        }
                        if ("el-checkbox-group".equals(mAdapter.list.get(i).get__config__().getTag())) {
                            if (mAdapter.list.get(i).get__config__().isRequired() &&
                                    (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) ||
                                            "[]".equals(mAdapter.list.get(i).get__config__().getDefaultValue())
                                            || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue()))
                            ) {
                                showMessage("请选择" + mAdapter.list.get(i).get__config__().getLabel());
                                return;
                            }
                        }

                        if ("el-date-picker".equals(mAdapter.list.get(i).get__config__().getTag())) {
                            if (mAdapter.list.get(i).get__config__().isRequired()
                                    && (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) ||
                                    "[]".equals(mAdapter.list.get(i).get__config__().getDefaultValue())
                                    || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue()))) {
                                showMessage("请选择" + mAdapter.list.get(i).get__config__().getLabel());

                                return;
                            }
                        }
                        if ("el-time-picker".equals(mAdapter.list.get(i).get__config__().getTag())) {
                            if (mAdapter.list.get(i).get__config__().isRequired()
                                    && (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) ||
                                    "[]".equals(mAdapter.list.get(i).get__config__().getDefaultValue())
                                    || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue()))) {
                                showMessage("请选择" + mAdapter.list.get(i).get__config__().getLabel());

                                return;
                            }
                        }

                        if ("el-upload".equals(mAdapter.list.get(i).get__config__().getTag())) {
                            if (mAdapter.list.get(i).get__config__().isRequired()
                                    && (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) ||
                                    "[]".equals(mAdapter.list.get(i).get__config__().getDefaultValue())
                                    || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue()))) {
                                showMessage("请上传" + mAdapter.list.get(i).get__config__().getLabel());

                                return;
                            }
                        }

                        if ("sign-pad".equals(mAdapter.list.get(i).get__config__().getTag())) {
                            if (mAdapter.list.get(i).get__config__().isRequired()
                                    && (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) ||
                                    "[]".equals(mAdapter.list.get(i).get__config__().getDefaultValue())
                                    || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue()))) {
                                showMessage("请" + mAdapter.list.get(i).get__config__().getLabel());
                                return;
                            }
                        }

                        // Visible fields get a slot with a non-empty append while keeping their
                        // options, as the draft path does; here hidden fields are not normalised.
                        if (mAdapter.list.get(i).get__slot__() == null || TextUtils.isEmpty(mAdapter.list.get(i).get__slot__().getAppend())) {
                            ShowDetailResult.SlotBean slotBean = new ShowDetailResult.SlotBean();
                            if (mAdapter.list.get(i).get__slot__() != null && mAdapter.list.get(i).get__slot__().getOptions() != null) {
                                slotBean.setOptions(mAdapter.list.get(i).get__slot__().getOptions());
                            }
                            slotBean.setAppend(" ");
                            mAdapter.list.get(i).set__slot__(slotBean);
                        }

                        // The same row rules as isClickAble, but a parse failure here is swallowed
                        // and does not stop submission; the two-date and duration rules exist only
                        // in isClickAble, which already governs whether this button is enabled.
                        if ("fee".equals(mAdapter.list.get(i).getType())) {
                            if (mAdapter.list.get(i).get__config__().isRequired()) {
                                if (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) ||
                                        "[]".equals(mAdapter.list.get(i).get__config__().getDefaultValue())
                                        || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                                    showMessage("请填写" + mAdapter.list.get(i).get__config__().getLabel());
                                    return;
                                }
                                try {
                                    Type type = new TypeToken<List<AddReimbBean>>() {
                                    }.getType();
                                    List<AddReimbBean> list = new Gson().fromJson(mAdapter.list.get(i).get__config__().getDefaultValue(), type);
                                    if (list != null && list.size() != 0) {
                                        for (int k = 0; k < list.size(); k++) {
                                            if (TextUtils.isEmpty(list.get(k).getHappenDate()) || TextUtils.isEmpty(list.get(k).getFeeName()) ||
                                                    TextUtils.isEmpty(list.get(k).getMoney()) || Double.parseDouble(list.get(k).getMoney()) == 0
                                                    || TextUtils.isEmpty(list.get(k).getPersonNum()) || Double.parseDouble(list.get(k).getPersonNum()) == 0
                                                    || TextUtils.isEmpty(list.get(k).getReissueReason())
                                                    || TextUtils.isEmpty(list.get(k).getSummary())) {
                                                showMessage("请填写" + mAdapter.list.get(i).get__config__().getLabel());
                                                return;
                                            }
                                        }
                                    } else {
                                        showMessage("请填写" + mAdapter.list.get(i).get__config__().getLabel());
                                        return;
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }

                        if ("payInfo".equals(mAdapter.list.get(i).getType())) {
                            if (mAdapter.list.get(i).get__config__().isRequired()) {
                                if (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) ||
                                        "[]".equals(mAdapter.list.get(i).get__config__().getDefaultValue())
                                        || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                                    showMessage("请填写" + mAdapter.list.get(i).get__config__().getLabel());
                                    return;
                                }
                                try {
                                    Type type = new TypeToken<PayeeBean>() {
                                    }.getType();
                                    PayeeBean payeeBean = new Gson().fromJson(mAdapter.list.get(i).get__config__().getDefaultValue(), type);
                                    if (payeeBean == null) {
                                        showMessage("请填写" + mAdapter.list.get(i).get__config__().getLabel());
                                        return;
                                    } else {
                                        if (TextUtils.isEmpty(payeeBean.getBankDepositL()) || TextUtils.isEmpty(payeeBean.getPayeeAccount()) ||
                                                TextUtils.isEmpty(payeeBean.getPayeeName())) {
                                            showMessage("请填写" + mAdapter.list.get(i).get__config__().getLabel());
                                            return;
                                        }
                                    }


                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
                // Refreshes the first fee field's total_money from its rows so the submitted JSON
                // carries the current sum, falling back to "0".
                for (int i = 0; i < mAdapter.list.size(); i++) {
                    if ("fee".equals(mAdapter.list.get(i).getType())) {
                        if (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue())
                                || "[]".equals(mAdapter.list.get(i).get__config__().getDefaultValue())
                                || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                            mAdapter.list.get(i).get__config__().setTotal_money("0");
                        } else {
                            try {
                                String total_money = "0";
                                Type type = new TypeToken<List<AddReimbBean>>() {
                                }.getType();
                                List<AddReimbBean> list = new Gson().fromJson(mAdapter.list.get(i).get__config__().getDefaultValue(), type);
                                if (list != null && list.size() > 0) {
                                    for (int j = 0; j < list.size(); j++) {
                                        total_money = BigDecimalUtils.add(total_money, list.get(j).getMoney(), 2);
                                    }
                                }
                                mAdapter.list.get(i).get__config__().setTotal_money(total_money);
                            } catch (Exception e) {
                                mAdapter.list.get(i).get__config__().setTotal_money("0");
                            }
                        }
                        break;
                    }
                }

                // Submits the fields and the current flow list; the progress dialog is closed in
                // creteApprovalResult.
                ShowDetailResult.FormConfigBean formConfigBean = new ShowDetailResult.FormConfigBean();
                formConfigBean.setFields(mAdapter.list);
                showProgressDialog();
                mPresenter.createApproval(approval_id,
                        new Gson().toJson(formConfigBean), new Gson().toJson(flowListBean),
                        CreateFormActivity.this);
                break;
            case R.id.ll_flow_fail:
                // refreshFlow sends the request without the lastForm change check, so a retry
                // always goes out.
                showProgressDialog();
                refreshFlow();
                break;
        }

    }

    /**
     * Shows the draft window after the default back handling; showDraft dismisses any window it
     * opened earlier before creating a new one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showDraft();
    }

    /**
     * Releases the view attached in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * JSON snapshot of the fields sent with the last branch-flow request; null means the next
     * getBranchFlowDetail call sends unconditionally. getFormViewResult and showHideView reset it.
     */
    private String lastForm;

    /**
     * Success replaces the flow list and shows it; failure nulls flowListBean, shows the server
     * message and reveals the retry area, which keeps the release button disabled until a retry
     * succeeds.
     */
    @Override
    public void getBranchFlowDetail(BranchFlowDetailResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            flowListBean = result.getData().getFlows();
            tv_flow_tips.setVisibility(View.GONE);
            ll_flow_fail.setVisibility(View.GONE);
            rcv_flow.setVisibility(View.VISIBLE);
            flowAdapter.setNewData(flowListBean);
        } else {
            flowListBean = null;
            showMessage(result.getMsg());
            tv_flow_tips.setVisibility(View.GONE);
            ll_flow_fail.setVisibility(View.VISIBLE);
            rcv_flow.setVisibility(View.GONE);
        }
        if (isClickAble()) {
            tv_release.setBackgroundResource(R.drawable.shape_login_bg50);
            tv_release.setEnabled(true);
        } else {
            tv_release.setBackgroundResource(R.drawable.shape_login_bg50_2);
            tv_release.setEnabled(false);
        }
    }

    /**
     * Builds the field list from the form result. Reused content, a matching draft, or fresh
     * server defaults are merged, then bindings are applied, the flow is loaded or requested, a
     * history signature may be filled, and the release button is evaluated for both success and
     * error results.
     */
    @Override
    public void getFormViewResult(ShowDetailResult result) {
        if (result.getCode() == 1) {
            flowListBean = result.getData().getFlows();
            approval_id = result.getData().getId();
            // Branch state is reset on every result so a reloaded form does not inherit keys, the
            // "5" flag or the snapshot from a previous one.
            branch_fileds = new ArrayList<>();
            isBranchFieldContain5 = false;
            lastForm = null;
            // The "5" entry is dropped from branch_fileds and sets the flag only when it is the
            // sole entry. Example: ["5","amount"] gives branch_fileds ["amount"] and flag false;
            // ["5"] gives an empty list and flag true.
            if (result.getData().getBranch_fields() != null) {
                for (int i = 0; i < result.getData().getBranch_fields().size(); i++) {
                    if (!"5".equals(result.getData().getBranch_fields().get(i))) {
                        branch_fileds.add(result.getData().getBranch_fields().get(i));
                    } else {
                        if (result.getData().getBranch_fields().size() == 1) {
                            isBranchFieldContain5 = true;//条件分支只有5
                        }
                    }
                }
            }
            setPageState(PageState.NORMAL);
            if (result.getData().getAuto_pass() == 1) {
                tv_aouto_pass.setVisibility(View.VISIBLE);
            } else {
                tv_aouto_pass.setVisibility(View.GONE);
            }
            // Reuse requires the same field count and the same vModel at each position; otherwise
            // the user is told the form changed and the activity finishes. On a match each fetched
            // field takes the config of the reused field with the same vModel.
            if (form_content != null) {
                if (form_content.getFields() != null && form_content.getFields().size() > 0) {
                    if (result.getData().getForm_config().getFields() != null && result.getData().getForm_config().getFields().size() > 0) {
                        if (form_content.getFields().size() != result.getData().getForm_config().getFields().size()) {
                            showMessage("该表单已更新，不支持复用请重新创建");
                            finish();
                            return;
                        } else {
                            boolean isRequest = true;
                            for (int i = 0; i < form_content.getFields().size(); i++) {
                                if (!form_content.getFields().get(i).get__vModel__().equals(result.getData().getForm_config().getFields().get(i).get__vModel__())) {
                                    isRequest = false;
                                    break;
                                }
                            }
                            if (!isRequest) {
                                showMessage("该表单已更新，不支持复用请重新创建");
                                finish();
                                return;
                            }
                        }

                        for (int i = 0; i < result.getData().getForm_config().getFields().size(); i++) {
                            for (int j = 0; j < form_content.getFields().size(); j++) {
                                if (result.getData().getForm_config().getFields().get(i).get__vModel__().equals(form_content.getFields().get(j).get__vModel__())) {
                                    result.getData().getForm_config().getFields().get(i).set__config__(form_content.getFields().get(j).get__config__());
                                    break;
                                }
                            }
                        }
                    }
                }
                //条件分支必填
                if (branch_fileds != null && branch_fileds.size() > 0) {
                    for (int i = 0; i < branch_fileds.size(); i++) {
                        for (int j = 0; j < result.getData().getForm_config().getFields().size(); j++) {
                            if (branch_fileds.get(i).equals(result.getData().getForm_config().getFields().get(j).get__vModel__())) {
                                result.getData().getForm_config().getFields().get(j).get__config__().setRequired(true);
                                break;
                            }
                        }
                    }

                }
                mAdapter.updateListView(result.getData().getForm_config().getFields(), result.getData().getSpecial_config_data(), false);
            } else {
                // A server draft is used only if it parses and has the same field count and vModel
                // order as the current form. Any exception in this block falls to the catch, which
                // renders the server fields with branch fields marked required.
                try {
                    boolean isDraft = false;
                    if (!TextUtils.isEmpty(result.getData().getDraft())) {
                        Type type = new TypeToken<ShowDetailResult.FormConfigBean>() {
                        }.getType();
                        ShowDetailResult.FormConfigBean configBean = new Gson().fromJson(result.getData().getDraft(), type);

                        if (configBean.getFields() != null && configBean.getFields().size() > 0) {
                            if (result.getData().getForm_config() != null && result.getData().getForm_config().getFields() != null && result.getData().getForm_config().getFields().size() > 0 &&
                                    result.getData().getForm_config().getFields().size() == configBean.getFields().size()) {
                                isDraft = true;
                                for (int i = 0; i < result.getData().getForm_config().getFields().size(); i++) {
                                    if (!result.getData().getForm_config().getFields().get(i).get__vModel__().equals(configBean.getFields().get(i).get__vModel__())) {
                                        isDraft = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (isDraft) {
                        Type type = new TypeToken<ShowDetailResult.FormConfigBean>() {
                        }.getType();
                        ShowDetailResult.FormConfigBean configBean = new Gson().fromJson(result.getData().getDraft(), type);


                        if (configBean.getFields() != null && configBean.getFields().size() > 0) {
                            if (result.getData().getForm_config() != null && result.getData().getForm_config().getFields() != null && result.getData().getForm_config().getFields().size() > 0 &&
                                    result.getData().getForm_config().getFields().size() == configBean.getFields().size()) {

                                for (int i = 0; i < result.getData().getForm_config().getFields().size(); i++) {
                                    for (int j = 0; j < configBean.getFields().size(); j++) {
                                        if (result.getData().getForm_config().getFields().get(i).get__vModel__().equals(configBean.getFields().get(j).get__vModel__())) {
                                            result.getData().getForm_config().getFields().get(i).set__config__(configBean.getFields().get(j).get__config__());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        //条件分支必填
                        if (branch_fileds != null && branch_fileds.size() > 0) {
                            for (int i = 0; i < branch_fileds.size(); i++) {
                                for (int j = 0; j < result.getData().getForm_config().getFields().size(); j++) {
                                    if (branch_fileds.get(i).equals(result.getData().getForm_config().getFields().get(j).get__vModel__())) {
                                        result.getData().getForm_config().getFields().get(j).get__config__().setRequired(true);
                                        break;
                                    }
                                }
                            }

                        }
                        mAdapter.updateListView(result.getData().getForm_config().getFields(), result.getData().getSpecial_config_data(), false);

                    } else {
                        // Fresh forms: when the special config lists reissue times, the form is
                        // treated as attendance, and the first record with is_selected 1 is
                        // serialized into the first reissue_time field as its value.
                        boolean isAttend = false;//是否是考勤类审批
                        ShowDetailResult.ReissueTimeBean reissueTimeBean = null;//补卡时间选择的记录
                        if (result.getData().getSpecial_config_data() != null && result.getData().getSpecial_config_data().getReissue_time() != null && result.getData().getSpecial_config_data().getReissue_time().size() > 0) {
                            isAttend = true;
                            for (int i = 0; i < result.getData().getSpecial_config_data().getReissue_time().size(); i++) {
                                if (result.getData().getSpecial_config_data().getReissue_time().get(i).getIs_selected() == 1) {
                                    reissueTimeBean = result.getData().getSpecial_config_data().getReissue_time().get(i);
                                    break;
                                }
                            }
                            if (reissueTimeBean != null) {
                                for (int i = 0; i < result.getData().getForm_config().getFields().size(); i++) {
                                    if ("reissue_time".equals(result.getData().getForm_config().getFields().get(i).getType())) {
                                        try {
                                            result.getData().getForm_config().getFields().get(i).get__config__().setDefaultValue(new Gson().toJson(reissueTimeBean));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    }
                                }
                            }
                        }

                        //文本域的默认值改作提示文字，并清空默认值
                        for (int i = 0; i < result.getData().getForm_config().getFields().size(); i++) {
                            if ("textarea".equals(result.getData().getForm_config().getFields().get(i).getType())) {
                                if (!TextUtils.isEmpty(result.getData().getForm_config().getFields().get(i).get__config__().getDefaultValue()) && !"[]".equals(result.getData().getForm_config().getFields().get(i).get__config__().getDefaultValue())
                                        && !"\"\"".equals(result.getData().getForm_config().getFields().get(i).get__config__().getDefaultValue())) {
                                    try {
                                        Type type = new TypeToken<String>() {
                                        }.getType();
                                        String description = new Gson().fromJson(result.getData().getForm_config().getFields().get(i).get__config__().getDefaultValue(), type);
                                        result.getData().getForm_config().getFields().get(i).setPlaceholder(description);
                                    } catch (Exception e) {
                                    }

                                    result.getData().getForm_config().getFields().get(i).get__config__().setDefaultValue(null);
                                }
                            }
                        }
                        // The adapter gets attendance selection mode only when the form is
                        // attendance-related and a selected reissue record was found.
                        if (isAttend) {
                            if (reissueTimeBean != null) {
                                mAdapter.setAttendSelect(true);
                            } else {
                                mAdapter.setAttendSelect(false);
                            }
                        } else {
                            mAdapter.setAttendSelect(false);
                        }
                        //条件分支必填
                        if (branch_fileds != null && branch_fileds.size() > 0) {
                            for (int i = 0; i < branch_fileds.size(); i++) {
                                for (int j = 0; j < result.getData().getForm_config().getFields().size(); j++) {
                                    if (branch_fileds.get(i).equals(result.getData().getForm_config().getFields().get(j).get__vModel__())) {
                                        result.getData().getForm_config().getFields().get(j).get__config__().setRequired(true);
                                        break;
                                    }
                                }
                            }

                        }
                        mAdapter.updateListView(result.getData().getForm_config().getFields(), result.getData().getSpecial_config_data(), false);
                    }
                } catch (Exception e) {
                    //条件分支必填
                    if (branch_fileds != null && branch_fileds.size() > 0) {
                        for (int i = 0; i < branch_fileds.size(); i++) {
                            for (int j = 0; j < result.getData().getForm_config().getFields().size(); j++) {
                                if (branch_fileds.get(i).equals(result.getData().getForm_config().getFields().get(j).get__vModel__())) {
                                    result.getData().getForm_config().getFields().get(j).get__config__().setRequired(true);
                                    break;
                                }
                            }
                        }

                    }
                    mAdapter.updateListView(result.getData().getForm_config().getFields(), result.getData().getSpecial_config_data(), false);
                }


            }
            // Same hide-all-then-show-selected pass as showHideView, run after the adapter holds
            // the new list so visibility reflects the restored or default values.
            if (mAdapter != null && mAdapter.list != null && mAdapter.list.size() > 0) {
                for (int i = 0; i < mAdapter.list.size(); i++) {
                    hideBindFormView(mAdapter.list.get(i));
                }
                for (int i = 0; i < mAdapter.list.size(); i++) {
                    showBindFormView(mAdapter.list.get(i));
                }
                mAdapter.notifyDataSetChanged();
            }

            // Without branch fields the flow is fixed. A single node of person_type 1 with no
            // employees, or no flows at all, shows the missing-approver toast and finishes;
            // otherwise the flow is shown and the button evaluated.
            if (result.getData().getBranch_fields() == null || result.getData().getBranch_fields().size() == 0) {
                if (result.getData().getFlows() != null && result.getData().getFlows().size() > 0) {
                    if (result.getData().getFlows().size() == 1
                            && result.getData().getFlows().get(0).getPerson_type() == 1
                            && (result.getData().getFlows().get(0).getEmployees() == null
                            || result.getData().getFlows().get(0).getEmployees().size() == 0)) {
                        ToastUtil.getInstance(this, "未设置审批人员，请联系管理员").show();
                        finish();
                        return;
                    } else {
                        flowListBean = result.getData().getFlows();
                        tv_flow_tips.setVisibility(View.GONE);
                        ll_flow_fail.setVisibility(View.GONE);
                        rcv_flow.setVisibility(View.VISIBLE);
                        flowAdapter.setNewData(flowListBean);
                        if (isClickAble()) {
                            tv_release.setBackgroundResource(R.drawable.shape_login_bg50);
                            tv_release.setEnabled(true);
                        } else {
                            tv_release.setBackgroundResource(R.drawable.shape_login_bg50_2);
                            tv_release.setEnabled(false);
                        }
                    }
                } else {
                    ToastUtil.getInstance(this, "未设置审批人员，请联系管理员").show();
                    finish();
                }

            } else {
                // Branch forms follow the same decision as the field callbacks: request the flow
                // for the "5" case or once branch fields are satisfied, else show the tip. A
                // failed isClickAble here also hides the flow list behind the tip.
                if (isBranchFieldContain5) {
                    getBranchFlowDetail();
                } else {
                    if (branch_fileds != null && branch_fileds.size() > 0) {
                        if (isBranchShow2()) {
                            getBranchFlowDetail();
                        } else {
                            tv_flow_tips.setVisibility(View.VISIBLE);
                            ll_flow_fail.setVisibility(View.GONE);
                            rcv_flow.setVisibility(View.GONE);
                        }
                    }
                }
                if (isClickAble()) {
                    tv_release.setBackgroundResource(R.drawable.shape_login_bg50);
                    tv_release.setEnabled(true);
                } else {
                    tv_release.setBackgroundResource(R.drawable.shape_login_bg50_2);
                    tv_release.setEnabled(false);
                    tv_flow_tips.setVisibility(View.VISIBLE);
                    rcv_flow.setVisibility(View.GONE);

                }
            }

            //签名控件为空时使用历史签名
            if (mAdapter != null && mAdapter.list != null) {
                if (TextUtils.isEmpty(signUrl)) {
                    if (result.getData().getSpecial_config_data() != null && !TextUtils.isEmpty(result.getData().getSpecial_config_data().getSign())) {
                        for (int i = 0; i < mAdapter.list.size(); i++) {
                            if ("sign-pad".equals(mAdapter.list.get(i).get__config__().getTag())) {
                                if (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) ||
                                        "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                                    signUrl = result.getData().getSpecial_config_data().getSign();
                                    mAdapter.setSignUrl(signUrl);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // On failure the page shows its error state; the button check below still runs and
            // leaves release disabled when no flow is loaded.
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
        if (isClickAble()) {
            tv_release.setBackgroundResource(R.drawable.shape_login_bg50);
            tv_release.setEnabled(true);
        } else {
            tv_release.setBackgroundResource(R.drawable.shape_login_bg50_2);
            tv_release.setEnabled(false);
        }

        RDZLog.d("onclickableTest2");

    }

    /**
     * On success the server total and the duration type go to the field named by the view_model
     * argument, then flow and button are refreshed. On failure that field's value and duration are
     * cleared so the range has to be picked again.
     */
    @Override
    public void getTimeDurationResult(TimeDurationResult result, String view_model, String type) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            for (int i = 0; i < mAdapter.list.size(); i++) {
                if (view_model.equals(mAdapter.list.get(i).get__vModel__())) {
                    mAdapter.list.get(i).get__config__().setDuration(result.getData().getTotal_duration());
                    mAdapter.list.get(i).get__config__().setDuration_type(type);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
            if (isBranchFieldContain5) {
                getBranchFlowDetail();
            } else {
                if (branch_fileds != null && branch_fileds.size() > 0) {
                    if (isBranchShow2()) {
                        getBranchFlowDetail();
                    } else {
                        tv_flow_tips.setVisibility(View.VISIBLE);
                        ll_flow_fail.setVisibility(View.GONE);
                        rcv_flow.setVisibility(View.GONE);
                    }
                }
            }
            if (isClickAble()) {
                tv_release.setBackgroundResource(R.drawable.shape_login_bg50);
                tv_release.setEnabled(true);
            } else {
                tv_release.setBackgroundResource(R.drawable.shape_login_bg50_2);
                tv_release.setEnabled(false);
            }
        } else {
            showMessage(result.getMsg());
            for (int i = 0; i < mAdapter.list.size(); i++) {
                if (view_model.equals(mAdapter.list.get(i).get__vModel__())) {
                    mAdapter.list.get(i).get__config__().setDefaultValue(null);
                    mAdapter.list.get(i).get__config__().setDuration(null);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes a fresh snapshot into lastForm and requests the branch flow without comparing, used by
     * the retry area.
     */
    public void refreshFlow() {
        ShowDetailResult.FormConfigBean formConfigBean = new ShowDetailResult.FormConfigBean();
        formConfigBean.setFields(mAdapter.list);
        lastForm = new Gson().toJson(formConfigBean);
        mPresenter.getBranchFlowDetail(approval_id, 0, new Gson().toJson(formConfigBean), CreateFormActivity.this);
    }

    /**
     * Sends the branch-flow request only when no snapshot exists or isChange finds a difference in
     * a branch field, which avoids repeat requests on unrelated edits.
     */
    private void getBranchFlowDetail() {
        if (lastForm == null) {
            ShowDetailResult.FormConfigBean formConfigBean = new ShowDetailResult.FormConfigBean();
            formConfigBean.setFields(mAdapter.list);
            lastForm = new Gson().toJson(formConfigBean);
            mPresenter.getBranchFlowDetail(approval_id, 0, new Gson().toJson(formConfigBean), CreateFormActivity.this);
        } else {
            if (isChange()) {
                ShowDetailResult.FormConfigBean formConfigBean = new ShowDetailResult.FormConfigBean();
                formConfigBean.setFields(mAdapter.list);
                lastForm = new Gson().toJson(formConfigBean);
                mPresenter.getBranchFlowDetail(approval_id, 0, new Gson().toJson(formConfigBean), CreateFormActivity.this);
            }
        }
    }

    /**
     * Compares each branch field with the snapshot at the same list index, so it relies on the
     * snapshot having been taken from the same list order. Empty forms ("" , "[]", "\"\"") count
     * as equal; value, hidden flag, duration type and duration are compared. Example: snapshot
     * "[]" and current null with the same hidden flag is not a value change.
     */
    public boolean isChange() {
        Type type = new TypeToken<ShowDetailResult.FormConfigBean>() {
        }.getType();
        ShowDetailResult.FormConfigBean formConfigBean = new Gson().fromJson(lastForm, type);
        for (int i = 0; i < branch_fileds.size(); i++) {
            for (int j = 0; j < mAdapter.list.size(); j++) {
                if (branch_fileds.get(i).equals(mAdapter.list.get(j).get__vModel__())) {
                    if (!TextUtils.isEmpty(mAdapter.list.get(j).get__config__().getDefaultValue()) &&
                            !"[]".equals(mAdapter.list.get(j).get__config__().getDefaultValue())
                            && !"\"\"".equals(mAdapter.list.get(j).get__config__().getDefaultValue())) {
                        if (!mAdapter.list.get(j).get__config__().getDefaultValue().equals(formConfigBean.getFields().get(j).get__config__().getDefaultValue())
                                || mAdapter.list.get(j).isHide() != formConfigBean.getFields().get(j).isHide()) {
                            return true;
                        }
                    } else {
                        if (!TextUtils.isEmpty(formConfigBean.getFields().get(j).get__config__().getDefaultValue())
                                && !"[]".equals(formConfigBean.getFields().get(j).get__config__().getDefaultValue())
                                && !"\"\"".equals(formConfigBean.getFields().get(j).get__config__().getDefaultValue())) {
                            return true;
                        }
                        if (mAdapter.list.get(j).isHide() != formConfigBean.getFields().get(j).isHide()) {
                            return true;
                        }
                    }
                    if (!TextUtils.isEmpty(mAdapter.list.get(j).get__config__().getDuration_type())) {
                        if (!mAdapter.list.get(j).get__config__().getDuration_type().equals(formConfigBean.getFields().get(j).get__config__().getDuration_type())) {
                            return true;
                        }
                    } else {
                        if (!TextUtils.isEmpty(formConfigBean.getFields().get(j).get__config__().getDuration_type())) {
                            return true;
                        }
                    }

                    if (!TextUtils.isEmpty(mAdapter.list.get(j).get__config__().getDuration())) {
                        if (!mAdapter.list.get(j).get__config__().getDuration().equals(formConfigBean.getFields().get(j).get__config__().getDuration())) {
                            return true;
                        }
                    } else {
                        if (!TextUtils.isEmpty(formConfigBean.getFields().get(j).get__config__().getDuration())) {
                            return true;
                        }
                    }

                    break;
                }
            }
        }
        return false;
    }

    /**
     * A visible radio group's value is parsed as one option and a visible checkbox group or
     * select's value as a list; fields bound to matching options are unhidden and processed
     * recursively, so their own selections can reveal further fields. Exceptions such as a missing
     * slot or a value of another JSON shape are logged and leave earlier changes in place.
     */
    public void showBindFormView(ShowDetailResult.FieldBean filedBean) {
        try {
            if ("el-radio-group".equals(filedBean.get__config__().getTag())) {
                if (!filedBean.isHide()) {
                    if (filedBean.get__slot__().getOptions() != null && filedBean.get__slot__().getOptions().size() > 0) {
                        List<ShowDetailResult.OptionBean> optionBeans = filedBean.get__slot__().getOptions();
                        if (!TextUtils.isEmpty(filedBean.get__config__().getDefaultValue()) &&
                                !"[]".equals(filedBean.get__config__().getDefaultValue())
                                && !"\"\"".equals(filedBean.get__config__().getDefaultValue())) {
                            Type type = new TypeToken<ShowDetailResult.OptionBean>() {
                            }.getType();
                            ShowDetailResult.OptionBean bean = new Gson().fromJson(filedBean.get__config__().getDefaultValue(), type);
                            for (int i = 0; i < optionBeans.size(); i++) {
                                if (bean.getValue().equals(optionBeans.get(i).getValue())) {
                                    if (optionBeans.get(i).getBind() != null && optionBeans.get(i).getBind().size() > 0) {
                                        for (int j = 0; j < optionBeans.get(i).getBind().size(); j++) {
                                            for (int k = 0; k < mAdapter.list.size(); k++) {
                                                if (optionBeans.get(i).getBind().get(j).equals(mAdapter.list.get(k).get__vModel__())) {
                                                    if (mAdapter.list.get(k).isHide()) {
                                                        mAdapter.list.get(k).setHide(false);
                                                    }
                                                    showBindFormView(mAdapter.list.get(k));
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

            if ("el-checkbox-group".equals(filedBean.get__config__().getTag()) || "select".equals(filedBean.getType())) {
                if (!filedBean.isHide()) {
                    if (filedBean.get__slot__().getOptions() != null && filedBean.get__slot__().getOptions().size() > 0) {
                        List<ShowDetailResult.OptionBean> optionBeans = filedBean.get__slot__().getOptions();
                        if (!TextUtils.isEmpty(filedBean.get__config__().getDefaultValue()) &&
                                !"[]".equals(filedBean.get__config__().getDefaultValue())
                                && !"\"\"".equals(filedBean.get__config__().getDefaultValue())) {
                            Type type = new TypeToken<List<ShowDetailResult.OptionBean>>() {
                            }.getType();
                            List<ShowDetailResult.OptionBean> list = new Gson().fromJson(filedBean.get__config__().getDefaultValue(), type);
                            for (int i = 0; i < optionBeans.size(); i++) {
                                for (int x = 0; x < list.size(); x++) {
                                    if (list.get(x).getValue().equals(optionBeans.get(i).getValue())) {
                                        if (optionBeans.get(i).getBind() != null && optionBeans.get(i).getBind().size() > 0) {
                                            for (int j = 0; j < optionBeans.get(i).getBind().size(); j++) {
                                                for (int k = 0; k < mAdapter.list.size(); k++) {
                                                    if (optionBeans.get(i).getBind().get(j).equals(mAdapter.list.get(k).get__vModel__())) {
                                                        if (mAdapter.list.get(k).isHide()) {
                                                            mAdapter.list.get(k).setHide(false);
                                                        }
                                                        showBindFormView(mAdapter.list.get(k));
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
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Hides every field bound by any option of this field, collected without duplicates, and
     * recurses so dependants of dependants are hidden too. Its counterpart showBindFormView then
     * re-reveals only what current selections bind. A field with no options returns early.
     */
    public void hideBindFormView(ShowDetailResult.FieldBean filedBean) {
        try {
            if ("el-radio-group".equals(filedBean.get__config__().getTag())) {
                List<ShowDetailResult.OptionBean> optionBeans = filedBean.get__slot__().getOptions();
                List<String> binds = new ArrayList<>();
                if (optionBeans == null || optionBeans.size() == 0) {
                    return;
                }
                for (int i = 0; i < optionBeans.size(); i++) {
                    if (optionBeans.get(i).getBind() != null && optionBeans.get(i).getBind().size() > 0) {
                        for (int j = 0; j < optionBeans.get(i).getBind().size(); j++) {
                            if (!binds.contains(optionBeans.get(i).getBind().get(j))) {
                                binds.add(optionBeans.get(i).getBind().get(j));
                            }
                        }
                    }
                }

                for (int i = 0; i < binds.size(); i++) {
                    for (int j = 0; j < mAdapter.list.size(); j++) {
                        if (binds.get(i).equals(mAdapter.list.get(j).get__vModel__())) {
                            mAdapter.list.get(j).setHide(true);
                            hideBindFormView(mAdapter.list.get(j));

                        }
                    }
                }
            }

            if ("el-checkbox-group".equals(filedBean.get__config__().getTag()) || "select".equals(filedBean.getType())) {

                List<ShowDetailResult.OptionBean> optionBeans = filedBean.get__slot__().getOptions();
                List<String> binds = new ArrayList<>();
                if (optionBeans == null || optionBeans.size() == 0) {
                    return;
                }
                for (int i = 0; i < optionBeans.size(); i++) {
                    if (optionBeans.get(i).getBind() != null && optionBeans.get(i).getBind().size() > 0) {
                        for (int j = 0; j < optionBeans.get(i).getBind().size(); j++) {
                            if (!binds.contains(optionBeans.get(i).getBind().get(j))) {
                                binds.add(optionBeans.get(i).getBind().get(j));
                            }
                        }
                    }
                }

                for (int i = 0; i < binds.size(); i++) {
                    for (int j = 0; j < mAdapter.list.size(); j++) {
                        if (binds.get(i).equals(mAdapter.list.get(j).get__vModel__())) {
                            mAdapter.list.get(j).setHide(true);
                            hideBindFormView(mAdapter.list.get(j));

                        }

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success opens the approval order list with type 0 and finishes this screen; failure shows
     * the server message and keeps the form for correction.
     */
    @Override
    public void creteApprovalResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("提交成功");
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            UIUtils.intentActivity(ApprovalOrderListActivity.class, bundle);
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getOrganInfoResult(HomeOrganizationResult result) {

    }

    /**
     * Draft popup held so showDraft can dismiss the previous one before creating another.
     */
    private DraftWindow draftWindow;

    /**
     * Finishes on both outcomes; only the message differs.
     */
    @Override
    public void saveDraftResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("草稿保存成功");
            finish();
        } else {
            showMessage(result.getMsg());
            finish();
        }
    }


    /**
     * Offers gallery or camera. The gallery needs read-storage permission on Android M and above;
     * when missing, an explanation dialog asks for it with FILE_CODE, and
     * onRequestPermissionsResult resumes chooseImages once granted.
     */
    protected void showBaseImagePopwindow() {
        if (imagePopWindow != null) {
            imagePopWindow.dismiss();
            imagePopWindow = null;
        }
        imagePopWindow = new ImagePopWindow(this, "上传图片", "拍照");

        imagePopWindow.show();
        imagePopWindow.setOnViewClickListener(new ImagePopWindow.OnImgPoplistener() {
            @Override
            public void onPhone() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(CreateFormActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog permissionDialog = new PermissionDialog(CreateFormActivity.this);
                        permissionDialog.setTitle(getResources().getString(R.string.permisson_title_camer));
                        permissionDialog.setContent(getResources().getString(R.string.permisson_content_camer));
                        permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                ActivityCompat.requestPermissions(CreateFormActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                        FILE_CODE);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                ToastUtil.getInstance(CreateFormActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                            }
                        });
                    } else {
                        chooseImages();
                    }
                } else {
                    chooseImages();
                }
            }

            @Override
            public void onImg() {
                clickSingCamera();
            }


        });
    }

    /**
     * Goes straight to the document chooser, asking for read-storage permission with FILE_CODE2
     * first when needed.
     */
    protected void showBaseFilePopwindow2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(CreateFormActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PermissionDialog permissionDialog = new PermissionDialog(CreateFormActivity.this);
                permissionDialog.setTitle(getResources().getString(R.string.permisson_title_camer2));
                permissionDialog.setContent(getResources().getString(R.string.permisson_content_camer3));
                permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        ActivityCompat.requestPermissions(CreateFormActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                FILE_CODE2);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        ToastUtil.getInstance(CreateFormActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                    }
                });
            } else {
                chooseFiles();
            }
        } else {
            chooseFiles();
        }
    }


    /**
     * Three-choice popup: gallery and camera as in showBaseImagePopwindow, plus the document
     * chooser guarded by FILE_CODE2.
     */
    protected void showBaseFilePopwindow() {
        if (filePopWinow != null) {
            filePopWinow.dismiss();
            filePopWinow = null;
        }
        filePopWinow = new ImagePopWindow2(this, "上传图片", "拍照", "手机文件");

        filePopWinow.show();
        filePopWinow.setOnViewClickListener(new ImagePopWindow2.OnImgPoplistener() {
            @Override
            public void onPhone() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(CreateFormActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog permissionDialog = new PermissionDialog(CreateFormActivity.this);
                        permissionDialog.setTitle(getResources().getString(R.string.permisson_title_camer));
                        permissionDialog.setContent(getResources().getString(R.string.permisson_content_camer));
                        permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                ActivityCompat.requestPermissions(CreateFormActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                        FILE_CODE);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                ToastUtil.getInstance(CreateFormActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                            }
                        });
                    } else {
                        chooseImages();
                    }
                } else {
                    chooseImages();
                }


            }

            @Override
            public void onImg() {
                clickSingCamera();
            }

            @Override
            public void onFile() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(CreateFormActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog permissionDialog = new PermissionDialog(CreateFormActivity.this);
                        permissionDialog.setTitle(getResources().getString(R.string.permisson_title_camer2));
                        permissionDialog.setContent(getResources().getString(R.string.permisson_content_camer3));
                        permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                ActivityCompat.requestPermissions(CreateFormActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                        FILE_CODE2);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                ToastUtil.getInstance(CreateFormActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                            }
                        });
                    } else {
                        chooseFiles();
                    }
                } else {
                    chooseFiles();
                }
            }

        });
    }


    /**
     * Opens the gallery limited to maxNum with the already attached media; the result comes back
     * to onActivityResult.
     */
    protected void chooseImages() {
        TakePhotoUtil.openGallery(this, maxNum, 2, false, imgList);
    }

    /**
     * Request code of the document chooser, matched in onActivityResult.
     */
    public static int REQUEST_FILE = 11015;

    /**
     * Although setType accepts any type, EXTRA_MIME_TYPES narrows the choice to the listed Word,
     * PDF, PowerPoint, Excel, video and audio types, and CATEGORY_OPENABLE limits it to content
     * that can be opened as a stream.
     */
    protected void chooseFiles() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{

                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/pdf",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.ms-excel",
                "application/x-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "video/*",
                "audio/*"
        });
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true); // 允许多个文件的选项
        startActivityForResult(intent, REQUEST_FILE);
    }

    /**
     * Launches capture through TakePhotoUtil with the same limit and current media as the gallery.
     */
    protected void openCamera() {
        TakePhotoUtil.openCamera(this, maxNum, false, imgList);
    }

    /**
     * Checks the camera permission on Android M and above; when missing, the dialog requests it
     * with CAMEAR_CODE, otherwise the camera opens at once.
     */
    public void clickSingCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(CreateFormActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PermissionDialog permissionDialog = new PermissionDialog(CreateFormActivity.this);
                permissionDialog.setTitle(getResources().getString(R.string.permisson_title_camer_file));
                permissionDialog.setContent(getResources().getString(R.string.permisson_content_camer_file2));
                permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        ActivityCompat.requestPermissions(CreateFormActivity.this, new String[]{Manifest.permission.CAMERA},
                                CAMEAR_CODE);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        ToastUtil.getInstance(CreateFormActivity.this, getResources().getString(R.string.permisson_no_camer_file)).show();
                    }
                });


            } else {
                openCamera();
            }
        } else {
            openCamera();
        }
    }

    /**
     * An empty grantResults array, as when the request is interrupted, does nothing; each request
     * asks for one permission, so only the first result is read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case FILE_CODE:
                if (grantResults == null || grantResults.length == 0) {
                    break;
                }
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.getInstance(CreateFormActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                } else {
                    chooseImages();
                }
                break;
            case CAMEAR_CODE:
                if (grantResults == null || grantResults.length == 0) {
                    break;
                }
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.getInstance(CreateFormActivity.this, getResources().getString(R.string.permisson_no_camer_file)).show();
                } else {
                    openCamera();
                }
                break;
            case FILE_CODE2:
                if (grantResults == null || grantResults.length == 0) {
                    break;
                }
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.getInstance(CreateFormActivity.this, getResources().getString(R.string.permisson_no_camer_file)).show();
                } else {
                    chooseFiles();
                }
        }
    }

    /**
     * Media of the batch currently being uploaded; cleared at the start of each batch.
     */
    protected List<LocalMedia> selectTemp = new ArrayList<>();

    /**
     * Each request code is handled by its own independent block, and all of them require
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK
                && (requestCode == TakePhotoUtil.REQUEST_ADD || requestCode == TakePhotoUtil.REQUEST_EDIT ||
                requestCode == REQUEST_FILE)) {
            // Gallery picks are filtered to local items: a compress path must exist and neither it
            // nor the original path may start with http, so already uploaded images are not sent
            // again. The upload uses request type 1.
            if (requestCode == TakePhotoUtil.REQUEST_ADD) {
                List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                if (select != null && select.size() > 0) {
                    selectTemp.clear();
                    ArrayList<File> upFiles = new ArrayList<>();
                    for (LocalMedia temp : select) {
                        if (!TextUtils.isEmpty(temp.getCompressPath()) && !temp.getCompressPath().startsWith("http") && !temp.getPath().startsWith("http")) {
                            upFiles.add(new File(temp.getCompressPath()));
                            selectTemp.add(temp);
                        }
                    }
                    uploadEditImg(upFiles, true, 1);
                }
            }
            // Edit results carry one replacement image; only the first selected item is uploaded.
            if (requestCode == TakePhotoUtil.REQUEST_EDIT) {
                List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                if (select != null && select.size() > 0) {
                    selectTemp.clear();
                    selectTemp.add(select.get(0));
                    ArrayList<File> upFiles = new ArrayList<>();
                    upFiles.add(new File(select.get(0).getCompressPath()));
                    uploadEditImg(upFiles, true, 1);
                }
            }
            //选择完文件之后处理逻辑
            if (requestCode == REQUEST_FILE) {
                // A missing intent ends the whole method here, so later blocks are skipped.
                if (data == null) {
                    return;
                }
                selectTemp.clear();

                ClipData clipData = data.getClipData(); //多选时文件管理器返回的ClipData
                String path;
                // Multiple picks arrive as ClipData; a single pick comes through getData. Each URI
                // is turned into a file path by FilesUtils.getFilePathForN and uploaded with
                // request type 3.
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        path = FilesUtils.getFilePathForN(this, uri);
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressPath(path);

                        selectTemp.add(localMedia);

                    }
                } else {
                    Uri uri = data.getData();
                    path = FilesUtils.getFilePathForN(this, uri);
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(path);

                    selectTemp.add(localMedia);
                }
                ArrayList<File> upFiles = new ArrayList<>();
                for (int i = 0; i < selectTemp.size(); i++) {
                    upFiles.add(new File(selectTemp.get(i).getCompressPath()));
                }
                uploadEditImg(upFiles, true, 3);

            }

        }

        // Builds the adapter label from the picked names. Example: five names A to E give
        // "A、B、C等5人"; two give "A、B"; a null or empty list gives an empty label.
        if (resultCode == Activity.RESULT_OK && requestCode == 10010) {
            List<SelEmployeeResult.ListBean> list = (List<SelEmployeeResult.ListBean>) data.getSerializableExtra("list");
            selectEmps = list;
            String emps = "";
            if (selectEmps != null && selectEmps.size() != 0) {
                if (selectEmps.size() > 3) {
                    emps = selectEmps.get(0).getName() + "、" + selectEmps.get(1).getName() + "、" + selectEmps.get(2).getName() + "等" + selectEmps.size() + "人";
                } else {
                    for (int i = 0; i < selectEmps.size(); i++) {
                        if (i == 0) {
                            emps = selectEmps.get(0).getName();
                        } else {
                            emps += "、" + selectEmps.get(i).getName();
                        }
                    }
                }
                mAdapter.setSelectEmployee(emps, selectEmps);
            } else {
                mAdapter.setSelectEmployee("", selectEmps);

            }
        }

        // A picked leader becomes an added employee of the first flow node; nothing happens when
        // no flow is loaded or no employee was returned.
        if (resultCode == Activity.RESULT_OK && requestCode == 10022) {
            HomeOrganizationResult.LeaderBean leaderBean = (HomeOrganizationResult.LeaderBean) data.getSerializableExtra("employee");
            if (flowListBean != null && flowListBean.size() > 0) {
                if (leaderBean != null) {
                    ApprovalDetailResult.EmployeesBean bean = new ApprovalDetailResult.EmployeesBean();
                    bean.setAdd(true);
                    bean.setName(leaderBean.getName());
                    bean.setPicture(leaderBean.getPicture());
                    bean.setId(leaderBean.getId());
                    // Replaces the first employee of the first flow node, or adds it when that
                    // node holds no employee.
                    if (flowListBean.get(0).getEmployees().size() > 0) {
                        flowListBean.get(0).getEmployees().set(0, bean);
                    } else {
                        flowListBean.get(0).getEmployees().add(bean);
                    }
                    flowAdapter.setNewData(flowListBean);
                }
            }
        }

        // Writes the picked approvals as JSON into the field stored in view_model; a missing
        // selection is stored as an empty list "[]".
        if (resultCode == Activity.RESULT_OK && requestCode == 30010) {
            List<ApprovalListResult.ListBean> selectBean = (List<ApprovalListResult.ListBean>) data.getSerializableExtra("selectBean");
            for (int i = 0; i < mAdapter.list.size(); i++) {
                if (view_model.equals(mAdapter.list.get(i).get__vModel__())) {
                    List<ApprovalListResult.ListBean> temp = new ArrayList<>();
                    if (selectBean == null) {
                        selectBean = temp;
                    }
                    mAdapter.list.get(i).get__config__().setDefaultValue(new Gson().toJson(selectBean));
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }

        // The signing screen returns an image URL that is kept and handed to the adapter.
        if (resultCode == Activity.RESULT_OK && requestCode == 12100) {
            signUrl = data.getStringExtra("signUrl");
            mAdapter.setSignUrl(signUrl);
        }

        // The sub-form editor returns its columns, a type (default 1), a render key and a row
        // number (default 0), which the adapter applies to the matching table.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            columnsBeans = (List<ShowDetailResult.ColumnsBean>) data.getSerializableExtra("bean");
            int type = data.getIntExtra("type", 1);
            String renderKey = data.getStringExtra("renderKey");
            int rowNum = data.getIntExtra("rowNum", 0);
            if (mAdapter != null) {
                mAdapter.setTableViewState(columnsBeans, type, renderKey, rowNum);
            }

        }

    }

    /**
     * Reads the _data column of the first row for the URI. Returns null when the cursor is empty
     * or the column is missing; that IllegalArgumentException is logged, and the cursor is closed
     * in finally.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } catch (IllegalArgumentException e) {
            Log.i("FileUtils", String.format(Locale.getDefault(), "getDataColumn: _data - [%s]", e.getMessage()));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * A URI with no scheme or a file scheme yields its path directly; a content URI is looked up
     * in the MediaStore DATA column, falling back to getFilePathForNonMediaUri when that is empty.
     * Other schemes return "".
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        String path = "";
        String scheme = uri.getScheme();

        if (scheme == null) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        path = cursor.getString(index);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }

            if (TextUtils.isEmpty(path)) {
                path = getFilePathForNonMediaUri(context, uri);
            }
        }
        return path;
    }

    /**
     * Queries every column and reads DATA from the first row; if the provider has no such column
     * the exception is printed and "" is returned.
     */
    private static String getFilePathForNonMediaUri(Context context, Uri uri) {
        String path = "";
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                    path = cursor.getString(index);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return path;
    }


    /**
     * An empty list returns before the progress dialog opens. On HTTP 200 and result code 1, each
     * returned picture becomes a FileBean with its full URL and name, appended after the files
     * already in the target field; an existing value that fails to parse is dropped. The response
     * JSON is read from the message argument.
     */
    private void uploadEditImg(final ArrayList<File> upFiles, boolean show, int requestType) {
        if (upFiles.size() == 0) {
            return;
        }

        RDZLog.i("上传路径：" + upFiles);
        showProgressDialog();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("", "");

        OkHttp3Util.upLoadFiles(requestType, Constant.BASEURL + "common/qiniu/uploadFilePatch", map, "",
                upFiles, new OkHttp3Util.MyCallback() {
                    @Override
                    public void onRequestComplete(String result, int code, String message) {
                        hideProgressDialog();
                        if (code == 200) {
                            Type type = new TypeToken<FileUploadResult>() {
                            }.getType();
                            FileUploadResult rspResult = new Gson().fromJson(message, type);
                            if (rspResult.getCode() == 1) {
                                List<FileUploadResult.PictureBean> picturelist = rspResult.getData();
                                List<FileBean> urls = new ArrayList<>();
                                for (int i = 0; i < picturelist.size(); i++) {
                                    FileUploadResult.PictureBean bean = picturelist.get(i);
                                    FileBean fileBean = new FileBean();
                                    fileBean.setUrl(bean.getAll_path_url());
                                    fileBean.setName(bean.getName());
                                    urls.add(fileBean);

                                }
                                for (int i = 0; i < mAdapter.list.size(); i++) {
                                    // The target is read from view_model when the response
                                    // arrives, so the files go to whichever field the most recent
                                    // picker callback named.
                                    if (view_model.equals(mAdapter.list.get(i).get__vModel__())) {
                                        List<FileBean> temp = new ArrayList<>();
                                        if (!TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) &&
                                                !"[]".equals(mAdapter.list.get(i).get__config__().getDefaultValue())
                                                && !"\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                                            try {
                                                String filesJson = mAdapter.list.get(i).get__config__().getDefaultValue();
                                                Type type1 = new TypeToken<List<FileBean>>() {
                                                }.getType();
                                                List<FileBean> oldFiles = new Gson().fromJson(filesJson, type1);
                                                if (oldFiles != null) {
                                                    temp.addAll(oldFiles);
                                                }
                                            } catch (Exception e) {

                                            }
                                        }
                                        temp.addAll(urls);
                                        mAdapter.list.get(i).get__config__().setDefaultValue(new Gson().toJson(temp));
                                        setImageList();
                                        break;
                                    }
                                }
                            } else {
                                ToastUtil.getInstance(CreateFormActivity.this, rspResult.getMsg()).show();
                            }
                        } else {
                            ToastUtil.getInstance(CreateFormActivity.this, "上传图片失败，请重试").show();
                        }
                    }
                });
    }

    /**
     * Redraws the whole field list so the target field shows its newly appended files.
     */
    private void setImageList() {
        mAdapter.notifyDataSetChanged();

    }

}
