/*
 * Drives a screen for writing a log entry from a form template whose id and name arrive in the
 * launching intent. On create it asks the presenter for the template form and for the previous log
 * list; getFormViewResult fills FormViewListAdapter with either the saved draft or the published
 * config, and both responses check whether the previous log can be copied in, because either may
 * arrive first. Upload fields in the adapter call back here, which stores the field's vModel,
 * limit and current list before opening a picker. Picked files are uploaded and their URLs merged
 * as JSON into that field's default value. Saving serialises the adapter's field list and sends it
 * as a draft (0) or a release (1).
 */
package com.evvalio.oa.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.FormViewListAdapter;
import com.evvalio.oa.adapter.SenderAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.dialog.PermissionDialog;
import com.evvalio.oa.event.MessageEvent;
import com.evvalio.oa.http.Constant;
import com.evvalio.oa.http.OkHttp3Util;
import com.evvalio.oa.model.FileBean;
import com.evvalio.oa.model.FileUploadResult;
import com.evvalio.oa.model.LogDetailResult;
import com.evvalio.oa.model.LogListResult;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.model.TemplateDetailResult;
import com.evvalio.oa.popup.ImagePopWindow;
import com.evvalio.oa.popup.ImagePopWindow2;
import com.evvalio.oa.presenter.TempleteDetailPresenter;
import com.evvalio.oa.pview.TempleteDetailView;
import com.evvalio.oa.utils.FilesUtils;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.utils.TakePhotoUtil;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.widget.KeyboardStateObserver;
import com.evvalio.oa.widget.MyFlexboxLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view: TempleteDetailPresenter answers through getFormViewResult,
 * getLogListResult and creteApprovalResult, all defined below.
 */
public class WriteLogActivity extends BaseActivity implements TempleteDetailView {

    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.tv_before)
    TextView tv_before;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Request codes for runtime permission prompts; onRequestPermissionsResult routes on them to
     * the camera, the image gallery or the file picker.
     */
    public static final int CAMEAR_CODE = 1026;
    public static final int FILE_CODE = 1025;
    public static final int FILE_CODE2 = 1027;
    /**
     * Template id from the intent extra "id", 0 when absent; it is sent with getFormView,
     * getSendList and saveLog.
     */
    private int id;
    /**
     * Template name from the intent; shown as the title and compared with the previous log's
     * template name to decide whether that log can be reused.
     */
    private String name;
    protected ImagePopWindow imagePopWindow;
    /**
     * Set by the adapter's upload callbacks before a picker opens; uploadEditImg later uses it to
     * find which form field receives the uploaded files.
     */
    private String view_model;//控件model
    private int maxNum;//当前控件最多上传的图片数量
    /**
     * Replaced by the list the adapter passes in, then handed to the gallery and camera helpers
     * together with maxNum.
     */
    private List<LocalMedia> imgList = new ArrayList<>();//展示的图片列表
    /**
     * Request code for the system document picker launched by chooseFiles and matched in
     * onActivityResult.
     */
    public static int REQUEST_FILE = 11015;
    ImagePopWindow2 filePopWinow;
    @Inject
    TempleteDetailPresenter mPresenter;
    /**
     * Overwritten from the result that comes back with request code 200 and forwarded to the
     * adapter's table state.
     */
    public List<ShowDetailResult.ColumnsBean> columnsBeans = new ArrayList<>();//表格自定义属性
    /**
     * Holds the media accepted from the latest picker result; each result path clears it before
     * adding to it.
     */
    protected List<LocalMedia> selectTemp = new ArrayList<>();
    private FormViewListAdapter mAdapter;
    /**
     * Parsed form_content of the saved draft; used only when its fields line up with the published
     * config.
     */
    private ShowDetailResult.FormConfigBean draft;//草稿时被保存的表单内容集合
    /**
     * Raw JSON of the published form config; stays null until getFormViewResult succeeds, and both
     * previous-log checks wait on it being set.
     */
    private String formConfig;
    /**
     * Becomes true only when the previous log has the same template name and the same field
     * vModels in the same order as the current config; it enables tv_before.
     */
    private boolean isHaveBefore = false;
    /**
     * First entry of the log list response, kept only when its form_content is not empty.
     */
    private LogListResult.ListBean beforeLog;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcv_recycler)
    RecyclerView rcv_recycler;
    @BindView(R.id.ll_btm)
    LinearLayout ll_btm;
    /**
     * Comma-joined ids of the receiving employees, built in getFormViewResult and sent with
     * saveLog; for ids 3, 7 and 9 it holds "3,7,9".
     */
    private String receive_employee_ids;
    private SenderAdapter mSenderAdapter;

    /**
     * Injection must come before attachView because mPresenter is injected, and ButterKnife.bind
     * must come before init because init writes to tv_title and the recycler views.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_log);
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Hides the inherited layout_base_top view, since this screen has its own title bar.
        layout_base_top.setVisibility(View.GONE);
        mPresenter.attachView(this);
        ButterKnife.bind(this);
        //底部虚拟键盘变颜色需要导入此包，并设置
        ImmersionBar.with(this).fitsSystemWindows(false).keyboardEnable(true).init();
        // Lets the layout draw behind the status and navigation bars, in line with the
        // ImmersionBar setting above.
        ll_root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // An absent "id" extra gives 0, which is then sent in every presenter request.
        id = getIntent().getIntExtra("id", 0);
        name = getIntent().getStringExtra("name");
        init();
        // Hides the bottom button bar while the soft keyboard is shown and brings it back when the
        // keyboard closes.
        KeyboardStateObserver.getKeyboardStateObserver(WriteLogActivity.this).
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

        // Requests the previous log list for this template; the answer arrives in
        // getLogListResult.
        mPresenter.getSendList(1, 1, id, null, null);
    }

    /**
     * Sets up the recipient strip with a row flexbox layout so names wrap onto new lines;
     * getFormViewResult fills the adapter later.
     */
    private void initSenderRecyclerView() {
        MyFlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(this);
        //设置布局管理器
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        rcv_recycler.setLayoutManager(flexboxLayoutManager);
        mSenderAdapter = new SenderAdapter(this);
        rcv_recycler.setAdapter(mSenderAdapter);
    }

    /**
     * Puts the page into the loading state, which getFormViewResult later replaces with NORMAL or
     * ERROR. It then builds both adapters, requests the form and registers the adapter callbacks.
     */
    public void init() {

        setPageState(PageState.LOADING);
        tv_title.setText(name);

        initSenderRecyclerView();
        //公用适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new FormViewListAdapter(this);
        recyclerView.setAdapter(mAdapter);

        //按钮是否可点击刚进入时需要判断，因为草稿值默认文本框默认值等注册监听onLoadFinish不一定能走进去
        getFormView();

        // Only the three upload hooks and onClickableTest do work here; the remaining hooks are
        // deliberately left empty.
        mAdapter.setOnChefClickCallBack(new FormViewListAdapter.onChefClickCallBack() {
            @Override
            public void onclickLeaveType(int type) {
                //此处不需要实现
            }

            @Override
            public void onSelectEmp() {

            }

            @Override
            public void onShowDuration(String start, String end, String duration, boolean isShowDuration, String type) {
                //此处不需要实现

            }

            @Override
            public void onSelectApproval(String id, String name) {
                //此处不需要实现

            }

            @Override
            public void showHideView(String vmodel, List<ShowDetailResult.OptionBean> activeDate, List<String> source) {
                //此处不需要实现

            }

            @Override
            public void onLoadFinish() {
                //此处不需要实现

            }

            @Override
            public void onAddSub() {
                //此处不需要实现
            }

            @Override
            public void showBaseImagePopwindow(String vmodel, int maxNum, List<LocalMedia> img) {
                // The picker result comes back through onActivityResult without knowing which
                // field opened it, so the field's vModel, limit and list are stored in fields
                // first.
                view_model = vmodel;
                WriteLogActivity.this.maxNum = maxNum;
                imgList = img;
                WriteLogActivity.this.showBaseImagePopwindow();
            }

            @Override
            public void showBaseFilePopwindow(String vmodel, int maxNum, List<LocalMedia> img) {
                // Same bookkeeping as the image hook, but opens the three-choice pop window that
                // also offers device files.
                view_model = vmodel;
                WriteLogActivity.this.maxNum = maxNum;
                imgList = img;
                WriteLogActivity.this.showBaseFilePopwindow();
            }

            @Override
            public void showBaseFilePopwindow2(String vmodel, int maxNum, List<LocalMedia> img) {
                // Same bookkeeping, but skips the pop window and goes straight to the storage
                // permission and file picker.
                view_model = vmodel;
                WriteLogActivity.this.maxNum = maxNum;
                imgList = img;
                WriteLogActivity.this.showBaseFilePopwindow2();
            }

            // Runs when the adapter reports a change and re-evaluates whether the release button
            // may be pressed, switching its background to match.
            @Override
            public void onClickableTest() {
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
     * Walks the adapter fields in order and returns false at the first required el-input or
     * el-upload whose default value is empty or the two-character JSON empty string. Fields with
     * other tags are ignored, and an empty list returns true. Example: a required upload field
     * with default value "" gives false, while an optional one with the same value is skipped.
     */
    public boolean isClickAble() {

        //判断按钮是否可点击：必填的输入框和上传控件都需有值
        for (int i = 0; i < mAdapter.list.size(); i++) {
            if ("el-input".equals(mAdapter.list.get(i).get__config__().getTag())) {
                if (mAdapter.list.get(i).get__config__().isRequired()) {
                    if (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) ||
                            "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                        return false;
                    }
                }
            }
            if ("el-upload".equals(mAdapter.list.get(i).get__config__().getTag())) {
                if (mAdapter.list.get(i).get__config__().isRequired()) {
                    if (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) ||
                            "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                        return false;
                    }
                }
            }
        }
        return true;

    }

    /**
     * Asks the presenter for the template form; the result is delivered to getFormViewResult.
     */
    public void getFormView() {
        mPresenter.getFormView(id, this);
    }

    @OnClick({R.id.ll_finish, R.id.tv_release, R.id.tv_before})
    public void onClick(View view) {
        // Returns early when isDoubleCheck from the base class reports true, so a repeated tap
        // sends nothing.
        if (isDoubleCheck()) {
            return;
        }
        int i = 0;
        switch (view.getId()) {
            // Saves as a draft: status 0, with no required-field checks.
            case R.id.ll_finish:
                // Every field that has no __slot__, or whose append is empty, gets a __slot__
                // whose append is a single space before the list is serialised.
                for (i = 0; i < mAdapter.list.size(); i++) {
                    //__slot__为空或append为空时，补一个append为空格的__slot__
                    if (mAdapter.list.get(i).get__slot__() == null ||
                            (TextUtils.isEmpty(mAdapter.list.get(i).get__slot__().getAppend()))) {
                        ShowDetailResult.SlotBean slotBean = new ShowDetailResult.SlotBean();
                        slotBean.setAppend(" ");
                        mAdapter.list.get(i).set__slot__(slotBean);
                    }

                }
                ShowDetailResult.FormConfigBean formConfigBean = new ShowDetailResult.FormConfigBean();
                formConfigBean.setFields(mAdapter.list);
                // Sends the whole adapter list as a FormConfigBean JSON with status 0;
                // creteApprovalResult receives type 0.
                mPresenter.saveLog(id, new Gson().toJson(formConfigBean), receive_employee_ids, 0, this);
                break;
            // Releases the log after checking required fields in list order. It stops at the first
            // missing one and shows a message built from that field's label. Fields before it may
            // already have received the slot padding.
            case R.id.tv_release:
                //按钮可点击时，需要检测必填有没有填写
                for (i = 0; i < mAdapter.list.size(); i++) {
                    if ("el-input".equals(mAdapter.list.get(i).get__config__().getTag())) {
                        if (mAdapter.list.get(i).get__config__().isRequired()) {
                            if (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) ||
                                    "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                                showMessage("请输入" + mAdapter.list.get(i).get__config__().getLabel());
                                return;
                            }
                        }
                    }
                    if ("el-upload".equals(mAdapter.list.get(i).get__config__().getTag())) {
                        if (mAdapter.list.get(i).get__config__().isRequired()) {
                            if (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) ||
                                    "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                                showMessage("请上传" + mAdapter.list.get(i).get__config__().getLabel());
                                return;
                            }
                        }
                    }
                    //__slot__为空或append为空时，补一个append为空格的__slot__
                    if (mAdapter.list.get(i).get__slot__() == null ||
                            (TextUtils.isEmpty(mAdapter.list.get(i).get__slot__().getAppend()))) {
                        ShowDetailResult.SlotBean slotBean = new ShowDetailResult.SlotBean();
                        slotBean.setAppend(" ");
                        mAdapter.list.get(i).set__slot__(slotBean);
                    }

                }

                ShowDetailResult.FormConfigBean formConfigBean2 = new ShowDetailResult.FormConfigBean();
                formConfigBean2.setFields(mAdapter.list);
                // Status 1 marks a release; on success creteApprovalResult broadcasts a refresh
                // event before closing.
                mPresenter.saveLog(id, new Gson().toJson(formConfigBean2), receive_employee_ids, 1, this);
                break;
            // Copies the previous log into the form only when the config has loaded and
            // isHaveBefore is set. The release button is then re-checked, because the copied
            // values can fill or empty required fields.
            case R.id.tv_before:
                //更新控件内容
                if (!TextUtils.isEmpty(formConfig) && (isHaveBefore && beforeLog != null && !TextUtils.isEmpty(beforeLog.getForm_content()))) {
                    Type type1 = new TypeToken<ShowDetailResult.FormConfigBean>() {
                    }.getType();
                    ShowDetailResult.FormConfigBean beforeBean = new Gson().fromJson(beforeLog.getForm_content(), type1);
                    mAdapter.updateListView(beforeBean.getFields(), null, false);
                }

                if (isClickAble()) {
                    tv_release.setBackgroundResource(R.drawable.shape_login_bg50);
                    tv_release.setEnabled(true);
                } else {
                    tv_release.setBackgroundResource(R.drawable.shape_login_bg50_2);
                    tv_release.setEnabled(false);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }


    /**
     * A code of 1 means success; any other code shows the server message and puts the page into
     * the error state.
     */
    @Override
    public void getFormViewResult(TemplateDetailResult templeDetailResult) {
        if (templeDetailResult.getCode() == 1) {
            setPageState(PageState.NORMAL);
            mSenderAdapter.updateListView(templeDetailResult.getData().getEmployees());

            // Joins the recipient ids with commas and no trailing separator; an empty recipient
            // list leaves an empty string.
            List<LogDetailResult.ReceiveEmployeesBean> list = templeDetailResult.getData().getEmployees();
            receive_employee_ids = "";
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    receive_employee_ids = receive_employee_ids + list.get(i).getId();
                } else {
                    receive_employee_ids = receive_employee_ids + "," + list.get(i).getId();
                }
            }

            //如果有草稿，需要和服务器最新发布的控件对比，字段完全一致时使用草稿，否则使用最新发布的控件
            if (!TextUtils.isEmpty(templeDetailResult.getData().getForm_content())) {
                String formContent = templeDetailResult.getData().getForm_content();
                Type type = new TypeToken<ShowDetailResult.FormConfigBean>() {
                }.getType();
                draft = new Gson().fromJson(formContent, type);


                //审批发布后的字段值
                formConfig = templeDetailResult.getData().getForm_config();
                Type type1 = new TypeToken<ShowDetailResult.FormConfigBean>() {
                }.getType();
                ShowDetailResult.FormConfigBean t = new Gson().
                        fromJson(formConfig, type1);

                //对比草稿与最新发布控件的长度和字段
                if (draft.getFields() != null && draft.getFields().size() > 0 && templeDetailResult.getData().getForm_config() != null
                        && t.getFields() != null && t.getFields().size() > 0) {
                    boolean isSame = true;
                    if (draft.getFields().size() == t.getFields().size()) {
                        for (int i = 0; i < t.getFields().size(); i++) {
                            if (t.getFields().get(i).get__vModel__().equals(draft.getFields().get(i).get__vModel__())) {
                                continue;
                            } else {
                                isSame = false;
                                break;
                            }
                        }
                    } else {
                        isSame = false;
                    }
                    if (isSame) {
                        //如果长度和字段一致意味着没有新增
                        mAdapter.updateListView(draft.getFields(), null, false);
                    } else {
                        mAdapter.updateListView(t.getFields(), null, false);
                    }
                } else {//没有草稿，那就是用最新的
                    if (t.getFields() != null && t.getFields().size() > 0) {
                        mAdapter.updateListView(t.getFields(), null, false);
                    }
                }
            } else {//没有草稿，那就是用最新的
                //审批发布后的字段值
                formConfig = templeDetailResult.getData().getForm_config();
                Type type = new TypeToken<ShowDetailResult.FormConfigBean>() {
                }.getType();
                ShowDetailResult.FormConfigBean t = new Gson().
                        fromJson(formConfig, type);
                mAdapter.updateListView(t.getFields(), null, false);
            }

            //上次日志是否和本次是同一个模板
            if (formConfig != null && beforeLog != null) {
                String name = beforeLog.getTemplate_name();
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(this.name)) {
                    if (name.equals(this.name)) {
                        //isHaveBefore判断是否有上次内容
                        Type type = new TypeToken<ShowDetailResult.FormConfigBean>() {
                        }.getType();
                        ShowDetailResult.FormConfigBean formContent = new Gson()
                                .fromJson(beforeLog.getForm_content(), type);
                        Type t = new TypeToken<ShowDetailResult.FormConfigBean>() {
                        }.getType();
                        ShowDetailResult.FormConfigBean currentContent = new Gson()
                                .fromJson(formConfig, t);
                        // The previous log counts as reusable only when both field lists are
                        // non-empty, have the same length and match vModel by vModel in order.
                        if (formContent.getFields() != null && formContent.getFields()
                                .size() > 0 && currentContent != null && currentContent.getFields() != null
                                && currentContent.getFields().size() > 0 && currentContent.getFields().size() == formContent.getFields().size()) {
                            boolean isSame = true;
                            for (int i = 0; i < currentContent.getFields().size(); i++) {
                                if (currentContent.getFields().get(i).get__vModel__().equals(formContent.getFields().get(i).get__vModel__())) {
                                    continue;
                                } else {
                                    isSame = false;
                                    break;
                                }
                            }
                            if (isSame) {
                                isHaveBefore = true;
                            }
                        }
                    }
                }

                // Enables tv_before and changes its text colour when a reusable previous log
                // exists; otherwise it is greyed out and disabled.
                if (isHaveBefore) {
                    //按钮恢复点击
                    tv_before.setTextColor(Color.parseColor("#007DF2"));
                    tv_before.setEnabled(true);
                } else {
                    tv_before.setTextColor(Color.parseColor("#999999"));
                    tv_before.setEnabled(false);
                }
            }

            // Evaluated once after loading, because draft or default values may already fill the
            // required fields without the adapter firing onClickableTest.
            if (isClickAble()) {
                tv_release.setBackgroundResource(R.drawable.shape_login_bg50);
                tv_release.setEnabled(true);
            } else {
                tv_release.setBackgroundResource(R.drawable.shape_login_bg50_2);
                tv_release.setEnabled(false);
            }
        } else {
            setPageState(PageState.ERROR);
            showMessage(templeDetailResult.getMsg());
        }
    }

    @Override
    public void getDetailResult(LogDetailResult detailResult) {

    }

    /**
     * Type 0 is a draft and closes the screen whether or not the save succeeded. A successful
     * release posts a refresh_log event before finishing, and a failed release stays open and
     * shows the server message.
     */
    @Override
    public void creteApprovalResult(BaseResult baseResult, int type) {
        if (baseResult.getCode() == 1) {
            if (type != 0) {
                EventBus.getDefault().post(new MessageEvent("refresh_log", "refresh"));
            }
            finish();
        } else {
            if (type == 0) {
                finish();
            } else {
                showMessage(baseResult.getMsg());
            }
        }
    }


    @Override
    public void editLogResult(BaseResult baseResult) {

    }

    /**
     * Only the first log in the list is looked at; if its form_content is empty, beforeLog keeps
     * its previous value. The tv_before state is refreshed even when the response code is not 1.
     */
    @Override
    public void getLogListResult(LogListResult value) {
        if (value.getCode() == 1) {
            if (value.getData().getList() != null && value.getData().getList().size() > 0 && value.getData().getList().get(0) != null) {
                if (!TextUtils.isEmpty(value.getData().getList().get(0).getForm_content())) {
                    beforeLog = value.getData().getList().get(0);
                    if (formConfig != null && beforeLog != null) {
                        String name = beforeLog.getTemplate_name();
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(this.name)) {
                            if (name.equals(this.name)) {
                                //isHaveBefore判断是否有上次内容
                                Type type = new TypeToken<ShowDetailResult.FormConfigBean>() {
                                }.getType();
                                ShowDetailResult.FormConfigBean formContent = new Gson()
                                        .fromJson(beforeLog.getForm_content(), type);
                                Type t = new TypeToken<ShowDetailResult.FormConfigBean>() {
                                }.getType();
                                ShowDetailResult.FormConfigBean currentContent = new Gson()
                                        .fromJson(formConfig, t);
                                if (formContent.getFields() != null && formContent.getFields()
                                        .size() > 0 && currentContent != null && currentContent.getFields() != null
                                        && currentContent.getFields().size() > 0 && currentContent.getFields().size() == formContent.getFields().size()) {
                                    boolean isSame = true;
                                    for (int i = 0; i < currentContent.getFields().size(); i++) {
                                        if (currentContent.getFields().get(i).get__vModel__().equals(formContent.getFields().get(i).get__vModel__())) {
                                            continue;
                                        } else {
                                            isSame = false;
                                            break;
                                        }
                                    }
                                    if (isSame) {
                                        isHaveBefore = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (isHaveBefore) {
            //按钮恢复点击
            tv_before.setTextColor(Color.parseColor("#007DF2"));
            tv_before.setEnabled(true);
        } else {
            tv_before.setTextColor(Color.parseColor("#999999"));
            tv_before.setEnabled(false);
        }
    }

    /**
     * Closes any earlier pop window before creating a new one, so only one is shown. The gallery
     * choice needs storage permission first and the camera choice goes through clickSingCamera.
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
                // On API 23 and above, a dialog explains the request before the system prompt; the
                // grant is handled in onRequestPermissionsResult under FILE_CODE. Older versions
                // grant at install, so the gallery opens directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ActivityCompat.checkSelfPermission(WriteLogActivity.this, Manifest.
                            permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //请求权限
                        PermissionDialog dialog = new PermissionDialog(WriteLogActivity.this);
                        dialog.setTitle(getResources().getString(R.string.permisson_title_camer));
                        dialog.setContent(getResources().getString(R.string.permisson_content_camer));
                        dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                ActivityCompat.requestPermissions(WriteLogActivity.this, new String[]{Manifest.
                                        permission.READ_EXTERNAL_STORAGE}, FILE_CODE);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                ToastUtil.getInstance(WriteLogActivity.this, getResources()
                                        .getString(R.string.permisson_no_camer)).show();
                            }
                        });
                    } else {
                        //已拥有权限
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
     * Opens the document picker without a pop window, after the storage permission; a grant
     * requested here comes back under FILE_CODE2.
     */
    protected void showBaseFilePopwindow2() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(WriteLogActivity.this, Manifest.
                    permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                PermissionDialog dialog = new PermissionDialog(WriteLogActivity.this);
                dialog.setTitle(getResources().getString(R.string.permisson_title_camer2));
                dialog.setContent(getResources().getString(R.string.permisson_content_camer3));
                dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        ActivityCompat.requestPermissions(WriteLogActivity.this, new String[]{Manifest.
                                permission.READ_EXTERNAL_STORAGE}, FILE_CODE2);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        ToastUtil.getInstance(WriteLogActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                    }
                });
            } else {
                //已拥有权限
                chooseFiles();
            }
        } else {

            chooseFiles();

        }
    }

    /**
     * Three-choice variant: gallery and camera behave as in showBaseImagePopwindow, and the file
     * choice follows the same path as showBaseFilePopwindow2.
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
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ActivityCompat.checkSelfPermission(WriteLogActivity.this, Manifest.
                            permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //请求权限
                        PermissionDialog dialog = new PermissionDialog(WriteLogActivity.this);
                        dialog.setTitle(getResources().getString(R.string.permisson_title_camer));
                        dialog.setContent(getResources().getString(R.string.permisson_content_camer));
                        dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                ActivityCompat.requestPermissions(WriteLogActivity.this, new String[]{Manifest.
                                        permission.READ_EXTERNAL_STORAGE}, FILE_CODE);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                ToastUtil.getInstance(WriteLogActivity.this, getResources()
                                        .getString(R.string.permisson_no_camer)).show();
                            }
                        });
                    } else {
                        //已拥有权限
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
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ActivityCompat.checkSelfPermission(WriteLogActivity.this, Manifest.
                            permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //请求权限
                        PermissionDialog dialog = new PermissionDialog(WriteLogActivity.this);
                        dialog.setTitle(getResources().getString(R.string.permisson_title_camer2));
                        dialog.setContent(getResources().getString(R.string.permisson_content_camer3));
                        dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                ActivityCompat.requestPermissions(WriteLogActivity.this, new String[]{Manifest.
                                        permission.READ_EXTERNAL_STORAGE}, FILE_CODE2);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                ToastUtil.getInstance(WriteLogActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                            }
                        });
                    } else {
                        //已拥有权限
                        chooseFiles();
                    }
                } else {

                    chooseFiles();

                }
            }

        });
    }

    /**
     * Opens the gallery limited to maxNum items, with imgList passed as the current selection;
     * results return through onActivityResult.
     */
    protected void chooseImages() {
        TakePhotoUtil.openGallery(WriteLogActivity.this, maxNum, 2, false, imgList);
    }

    protected void chooseFiles() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        String[] mimeTypes =
                {"application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .docx
                        "application/pdf", // .pdf
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",//.pptx
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",//.xlsx
                        "video/*",//video
                        "audio/*" //audio
                };
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_FILE);
    }

    /**
     * Uses the same maxNum and imgList as the gallery, so both pickers work on the field that
     * started them.
     */
    protected void openCamera() {
        TakePhotoUtil.openCamera(WriteLogActivity.this, maxNum, false, imgList);
    }

    /**
     * Needs the camera permission from API 23 (M) onward; a grant requested here comes back under
     * CAMEAR_CODE and then opens the camera.
     */
    public void clickSingCamera() {
        //需要相机权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断权限
            if (ActivityCompat.checkSelfPermission(WriteLogActivity.this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                PermissionDialog dialog = new PermissionDialog(WriteLogActivity.this);
                dialog.setTitle(getResources().getString(R.string.permisson_title_camer_file));
                dialog.setContent(getResources().getString(R.string.permisson_content_camer_file2));
                dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        ActivityCompat.requestPermissions(WriteLogActivity.this, new String[]{Manifest.permission.CAMERA},
                                CAMEAR_CODE);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        ToastUtil.getInstance(WriteLogActivity.this, getResources().getString(R.string.permisson_no_camer_file)).show();
                    }
                });
            } else {
                //已拥有权限
                openCamera();
            }
        } else {
            openCamera();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grant array means the request was interrupted, so nothing happens. Only the
        // first result is read, because each request above asks for a single permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMEAR_CODE://拍照权限
                if (grantResults == null || grantResults.length == 0) return;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    ToastUtil.getInstance(this, getResources().getString(R.string.permisson_no_camer_file)).show();
                }
                break;
            case FILE_CODE://读取文件权限
                if (grantResults == null || grantResults.length == 0) return;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    chooseImages();
                } else {
                    ToastUtil.getInstance(this, getResources().getString(R.string.permisson_no_camer)).show();
                }
                break;
            case FILE_CODE2://读取文件权限
                if (grantResults == null || grantResults.length == 0) return;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    chooseFiles();
                } else {
                    ToastUtil.getInstance(this, getResources().getString(R.string.permisson_no_camer_file)).show();
                }
                break;
        }
    }

    /**
     * 拍照&选择回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The gallery, camera and file codes lead to an upload, and
        // code 200 carries table data back to the adapter.
        List<LocalMedia> selectList;
        //接收选中的动态数据
        if (resultCode == RESULT_OK) {
            if (requestCode == TakePhotoUtil.REQUEST_ADD || requestCode == TakePhotoUtil.REQUEST_EDIT || requestCode == REQUEST_FILE) {
                // Skips items without a compressed path and items whose paths start with "http",
                // since those are already remote. Only new local files are uploaded, and
                // selectTemp holds exactly those.
                if (requestCode == TakePhotoUtil.REQUEST_ADD) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        //展示选中数据
                        selectTemp.clear();

                        ArrayList<File> list = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            if (TextUtils.isEmpty(localMedia.getCompressPath()) || localMedia.getCompressPath().startsWith("http") ||
                                    localMedia.getPath().startsWith("http")) {
                                continue;
                            }
                            list.add(new File(localMedia.getCompressPath()));
                            selectTemp.add(localMedia);
                        }
                        uploadEditImg(list, 1);

                    }
                }
                // Only the first returned item is kept and uploaded.
                if (requestCode == TakePhotoUtil.REQUEST_EDIT) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        //展示选中数据
                        selectTemp.clear();
                        selectTemp.add(selectList.get(0));

                        ArrayList<File> list = new ArrayList<>();
                        list.add(new File(selectList.get(0).getCompressPath()));
                        uploadEditImg(list, 1);

                    }
                }
                // With several files picked, the URIs come in ClipData; with one, they come in
                // getData. Each URI is resolved to a file path and uploaded with type 3, while
                // images use type 1.
                if (requestCode == REQUEST_FILE) {
                    if (data == null) return;
                    //接收选中的文件数据
                    selectTemp.clear();
                    if (null != data.getClipData()) {
                        // 选择多个文件
                        final ClipData mClipData = data.getClipData();
                        for (int i = 0; i < mClipData.getItemCount(); i++) {
                            String filePath = FilesUtils.getFilePathForN(this, mClipData.getItemAt(i).getUri());
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setCompressPath(filePath);
                            selectTemp.add(localMedia);
                        }
                    } else {
                        //获取单个文件filePath
                        String filePath = FilesUtils.getFilePathForN(this, data.getData());
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressPath(filePath);
                        selectTemp.add(localMedia);
                    }

                    ArrayList<File> list = new ArrayList<>();
                    for (int i = 0; i < selectTemp.size(); i++) {
                        list.add(new File(selectTemp.get(i).getCompressPath()));
                    }
                    uploadEditImg(list, 3);
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == 200) {

            // Reads the edited table columns and position from the returned extras; "type"
            // defaults to 1 and "rowNum" to 0 when missing.
            columnsBeans = (List<ShowDetailResult.ColumnsBean>) data.getSerializableExtra("bean");
            int num = data.getIntExtra("type", 1);
            String renderKey = data.getStringExtra("renderKey");
            int rowNum = data.getIntExtra("rowNum", 0);

            if (mAdapter != null) {
                mAdapter.setTableViewState(columnsBeans, num, renderKey, rowNum);
            }
        }

    }

    /**
     * An empty list returns before the progress dialog is shown, so the dialog is never left open.
     * The type argument is passed through to OkHttp3Util.upLoadFiles unchanged.
     */
    private void uploadEditImg(ArrayList<File> imgList, int type) {
        if (imgList.size() == 0) {
            return;
        }

        RDZLog.i("上传路径：" + imgList);
        showProgressDialog();

        TreeMap<String, String> map = new TreeMap<>();
        map.put("", "");

        OkHttp3Util.upLoadFiles(type, Constant.BASEURL + "common/qiniu/uploadFilePatch"
                , map, "", imgList, new OkHttp3Util.MyCallback() {
                    @Override
                    public void onRequestComplete(String result, int HttpCode, String message) {
                        hideProgressDialog();
                        // Only HTTP 200 with a body code of 1 counts as success. Each returned
                        // picture becomes a FileBean holding its full URL and name.
                        if (HttpCode == 200) {
                            Gson gson = new Gson();
                            FileUploadResult bean = gson.fromJson(message, new TypeToken<FileUploadResult>() {
                            }.getType());
                            if (bean.getCode() == 1) {
                                List<FileUploadResult.PictureBean> arr = bean.getData();
                                List<FileBean> newList = new ArrayList<>();
                                for (int i = 0; i < arr.size(); i++) {
                                    FileUploadResult.PictureBean b = arr.get(i);
                                    FileBean c = new FileBean();
                                    c.setUrl(b.getAll_path_url());
                                    c.setName(b.getName());
                                    newList.add(c);
                                }
                                List<FileBean> list = new ArrayList<>();
                                // Only the first field whose vModel equals view_model is updated.
                                // Its existing JSON file list is kept and the new files are
                                // appended; for example, existing [A] plus uploaded [B, C] gives
                                // [A, B, C]. If the old JSON does not parse, only the new files
                                // remain.
                                for (int i = 0; i < mAdapter.list.size(); i++) {
                                    if (view_model.equals(mAdapter.list.get(i).get__vModel__())) {
                                        if (!TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {

                                            String json = mAdapter.list.get(i).get__config__().getDefaultValue();
                                            try {
                                                Type listType = new TypeToken<List<FileBean>>() {
                                                }.getType();
                                                List<FileBean> listFile = new Gson().fromJson(json, listType);
                                                if (listFile != null) {
                                                    list.addAll(listFile);
                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                        list.addAll(newList);
                                        mAdapter.list.get(i).get__config__().setDefaultValue(new Gson().toJson(list));
                                        //图片展示
                                        setImageList();
                                        break;
                                    }
                                }
                            } else {
                                ToastUtil.getInstance(WriteLogActivity.this, bean.getMsg()).show();
                            }

                        } else {
                            ToastUtil.getInstance(WriteLogActivity.this, "上传图片失败，请重试").show();
                        }
                    }
                });
    }

    /**
     * Refreshes the whole list so the upload field redraws with the new default value.
     */
    private void setImageList() {
        mAdapter.notifyDataSetChanged();
    }


}
