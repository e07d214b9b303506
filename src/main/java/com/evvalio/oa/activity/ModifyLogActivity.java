/*
 * Lets the user edit an existing log entry: it loads the entry's form by id, shows its fields in
 * an editable list, lets upload fields take images, camera shots or documents, and submits the
 * edited fields back as JSON. onCreate injects the presenter and reads the log id and title from
 * the intent. init then builds both lists and asks the presenter for the detail, which
 * getDetailResult parses into the field list. Adapter callbacks record the active field
 * (view_model, maxNum, imgList) before any picker opens. Permission and picker results return
 * through onRequestPermissionsResult and onActivityResult, and uploadEditImg merges the uploaded
 * file URLs into that field's defaultValue as a JSON array. The release button checks required
 * fields, then serializes the adapter's list and calls editLog.
 */
package com.evvalio.oa.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.evvalio.oa.widget.MyFlexboxLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * Implements TempleteDetailView so the presenter can deliver results here; only the detail, edit
 * and approval callbacks do any work in this screen.
 */
public class ModifyLogActivity extends BaseActivity implements TempleteDetailView {

    /**
     * Filled by the activity component in onCreate; it must be injected before attachView is
     * called on it.
     */
    @Inject
    TempleteDetailPresenter mPresenter;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.rcv_recycler)
    RecyclerView rcv_recycler;
    /**
     * Its public list is the working copy of the form: isClickAble and the release click read it,
     * uploads write into its defaultValue entries, and the release click serializes it.
     */
    private FormViewListAdapter mAdapter;
    /**
     * Shows the receive_employees list taken from the loaded log detail.
     */
    private SenderAdapter mSenderAdapter;//收件人
    /**
     * Log id from the intent, or 0 when the extra is missing; the same id is used both to load and
     * to save the entry.
     */
    private int id;
    private String name;
    /**
     * Parsed form definition of the loaded log; only its fields are handed to the adapter.
     */
    private ShowDetailResult.FormConfigBean form_content;

    /**
     * Upper limit on picked media for the field whose picker is open, copied in from the adapter
     * callback.
     */
    private int maxNum;
    /**
     * vModel of the field that started the current pick; uploadEditImg matches on it, so it must
     * be set before an upload result arrives.
     */
    private String view_model;
    /**
     * Media already attached to the active field, passed to the gallery and camera helpers along
     * with maxNum.
     */
    private List<LocalMedia> imgList = new ArrayList<>();//图片等列表
    /**
     * Table column data returned by the screen answering request code 200, then passed on to the
     * adapter.
     */
    public List<ShowDetailResult.ColumnsBean> columnsBeans = new ArrayList<>();


    /**
     * Order matters: the content view must exist before ButterKnife binds views, and the presenter
     * must be injected before attachView; init runs last because it uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_log);
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this);//绑定该控制器
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
        // Lets the layout draw behind the status and navigation bars; ImmersionBar above keeps
        // content shifted up when the keyboard opens.
        ll_root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        id = getIntent().getIntExtra("id", 0);
        name = getIntent().getStringExtra("name");
        init();

    }


    /**
     * Recipients are laid out in a horizontal flex row so the name chips fill across the width.
     */
    private void initSenderRecyclerView() {
        MyFlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//主轴方向
        rcv_recycler.setLayoutManager(flexboxLayoutManager);
        mSenderAdapter = new SenderAdapter(this);
        rcv_recycler.setAdapter(mSenderAdapter);

    }

    /**
     * The page stays in the LOADING state until getDetailResult switches it to NORMAL or ERROR;
     * both adapters are created before getFormView so the result always has somewhere to go.
     */
    public void init() {
        setPageState(PageState.LOADING);
        tv_page_name.setText(name);
        initSenderRecyclerView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new FormViewListAdapter(ModifyLogActivity.this);
        recyclerView.setAdapter(mAdapter);
        getFormView();
        // Only the clickability check and the three upload popup callbacks act here; the other
        // callbacks are left as no-ops for this edit screen.
        mAdapter.setOnChefClickCallBack(new FormViewListAdapter.onChefClickCallBack() {
            @Override
            public void onSelectEmp() {

            }

            @Override
            public void onLoadFinish() {

            }

            @Override
            public void onSelectApproval(String view_model, String value) {

            }

            @Override
            public void onShowDuration(String startTime, String endTime, String duration, boolean is_show, String viewModel) {

            }

            @Override
            public void onclickLeaveType(int type) {

            }

            @Override
            public void showHideView(String view_model, List<ShowDetailResult.OptionBean> ops, List<String> str) {

            }

            @Override
            public void onClickableTest() {
                // Re-evaluated whenever the adapter reports an edit, so the release button is
                // enabled only while every required input and upload field has a value.
                if (isClickAble()) {
                    tv_release.setBackgroundResource(R.drawable.shape_login_bg50);
                    tv_release.setEnabled(true);
                } else {
                    tv_release.setBackgroundResource(R.drawable.shape_login_bg50_2);
                    tv_release.setEnabled(false);
                }
            }

            @Override
            public void showBaseImagePopwindow(String view_model, int maxNum, List<LocalMedia> imgList) {
                // The picker result arrives later in onActivityResult, so the target field and its
                // limits are saved on the activity first; each of the three popup callbacks
                // repeats this step.
                ModifyLogActivity.this.view_model = view_model;
                ModifyLogActivity.this.maxNum = maxNum;
                ModifyLogActivity.this.imgList = imgList;
                ModifyLogActivity.this.showBaseImagePopwindow();
            }

            @Override
            public void showBaseFilePopwindow(String view_model, int maxNum, List<LocalMedia> imgList) {
                ModifyLogActivity.this.view_model = view_model;
                ModifyLogActivity.this.maxNum = maxNum;
                ModifyLogActivity.this.imgList = imgList;
                ModifyLogActivity.this.showBaseFilePopwindow();
            }

            // Skips the chooser popup and goes straight to the storage permission check and the
            // document picker.
            @Override
            public void showBaseFilePopwindow2(String view_model, int maxNum, List<LocalMedia> imgList) {
                ModifyLogActivity.this.view_model = view_model;
                ModifyLogActivity.this.maxNum = maxNum;
                ModifyLogActivity.this.imgList = imgList;
                ModifyLogActivity.this.showBaseFilePopwindow2();
            }

            @Override
            public void onAddSub() {

            }
        });

    }

    /**
     * Walks every field and returns false at the first required el-input or el-upload whose
     * defaultValue is empty or is the two-character literal of two double quotes; other tags are
     * never checked. An empty list returns true. Example: a required el-upload with defaultValue
     * set to two quote characters makes this return false.
     */
    public boolean isClickAble() {
        for (int i = 0; i < mAdapter.list.size(); i++) {
            if ("el-input".equals(mAdapter.list.get(i).get__config__().getTag())) {
                if (mAdapter.list.get(i).get__config__().isRequired()) {
                    if (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                        return false;
                    }
                }
            }
            if ("el-upload".equals(mAdapter.list.get(i).get__config__().getTag())) {
                if (mAdapter.list.get(i).get__config__().isRequired()) {
                    if (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                        return false;
                    }
                }
            }

        }
        return true;
    }



    public void getFormView() {
        mPresenter.getDetail(id, this);
    }

    /**
     * Taps are ignored whenever isDoubleCheck returns true, which stops the release from being
     * sent twice by repeated taps.
     */
    @OnClick({R.id.ll_return, R.id.tv_release})
    public void onClick(View view) {
        if (isDoubleCheck()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_release:
                // Same rules as isClickAble, but it stops at the first failing field in list order
                // and shows a prompt built from that field's label, so the user is told which
                // field to fill.
                for (int i = 0; i < mAdapter.list.size(); i++) {
                    if ("el-input".equals(mAdapter.list.get(i).get__config__().getTag())) {
                        if (mAdapter.list.get(i).get__config__().isRequired()) {
                            if (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                                showMessage("请输入" + mAdapter.list.get(i).get__config__().getLabel());
                                return;
                            }
                        }

                    }
                    if ("el-upload".equals(mAdapter.list.get(i).get__config__().getTag())) {
                        if (mAdapter.list.get(i).get__config__().isRequired()) {
                            if (TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) || "\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                                showMessage("请上传" + mAdapter.list.get(i).get__config__().getLabel());
                                return;
                            }
                        }
                    }
                    // Gives every field without a slot, or with an empty append, a slot whose
                    // append is one space; this changes the adapter's list in place before it is
                    // serialized.
                    if (mAdapter.list.get(i).get__slot__() == null || TextUtils.isEmpty(mAdapter.list.get(i).get__slot__().getAppend())) {
                        ShowDetailResult.SlotBean slotBean = new ShowDetailResult.SlotBean();
                        slotBean.setAppend(" ");
                        mAdapter.list.get(i).set__slot__(slotBean);
                    }

                }
                // A new FormConfigBean is built, so only fields is set from the edited list; the
                // other properties of the loaded form_content are not copied into the submitted
                // JSON.
                ShowDetailResult.FormConfigBean bean = new ShowDetailResult.FormConfigBean();
                bean.setFields(mAdapter.list);
                String fields = new Gson().toJson(bean);
                // Sends the log id with the JSON form; the outcome is handled in editLogResult.
                mPresenter.editLog(id, fields, this);
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view so later presenter results are not delivered to a destroyed activity.
        mPresenter.detachView();
    }

    @Override
    public void getFormViewResult(TemplateDetailResult result) {

    }

    /**
     * Code 1 means success and closes the screen; the success message is shown only when is_draft
     * is not 0, so a draft save closes without a message.
     */
    @Override
    public void creteApprovalResult(BaseResult result, int is_draft) {
        if (result.getCode() == 1) {
            if (is_draft != 0) {
                showMessage("提交成功");
            }
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getDetailResult(LogDetailResult logDetailResult) {
        // On code 1 the page leaves the loading state, recipients are shown, and the form JSON
        // string is parsed with Gson into FormConfigBean; when form_content is null the field list
        // stays empty.
        if (logDetailResult.getCode() == 1) {
            setPageState(PageState.NORMAL);
            mSenderAdapter.updateListView(logDetailResult.getData().getReceive_employees());
            if (logDetailResult.getData().getForm_content() != null) {
                String form_content = logDetailResult.getData().getForm_content();
                Type type = new TypeToken<ShowDetailResult.FormConfigBean>() {
                }.getType();
                this.form_content = new Gson().fromJson(form_content, type);
                mAdapter.updateListView(this.form_content.getFields(), null, true);
            }
        } else {
            // Any other code shows the error page and the server message, and the form is left
            // empty.
            setPageState(PageState.ERROR);
            showMessage(logDetailResult.getMsg());
        }
    }
    @Override
    public void editLogResult(BaseResult result) {
        // The screen closes only when the save returns code 1; otherwise it stays open with the
        // user's edits and shows the server message.
        if (result.getCode() == 1) {
            showMessage("修改成功");
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getLogListResult(LogListResult logListResult) {

    }



    protected ImagePopWindow imagePopWindow;//上传选择弹窗
    /**
     * Permission request codes that onRequestPermissionsResult uses to resume the right action:
     * FILE_CODE opens the gallery, CAMEAR_CODE the camera, FILE_CODE2 the document picker.
     */
    public static final int FILE_CODE = 1025;
    public static final int CAMEAR_CODE = 1026;
    public static final int FILE_CODE2 = 1027;

    /**
     * Dismisses any previous popup first so that only one chooser is ever on screen and the old
     * reference is released.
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
                // Below Android M storage permission is granted at install time, so the gallery
                // opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without storage read permission, an explanation dialog appears first; its OK
                    // button asks the system with FILE_CODE, and the answer continues in
                    // onRequestPermissionsResult.
                    if (ActivityCompat.checkSelfPermission(ModifyLogActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog permissionDialog = new PermissionDialog(ModifyLogActivity.this);
                        permissionDialog.setTitle(getResources().getString(R.string.permisson_title_camer));
                        permissionDialog.setContent(getResources().getString(R.string.permisson_content_camer));
                        permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                ActivityCompat.requestPermissions(ModifyLogActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, FILE_CODE);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                ToastUtil.getInstance(ModifyLogActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                            }
                        });
                    } else {
                        chooseImages();
                    }
                } else {
                    chooseImages();
                }
            }

            // The camera option goes through clickSingCamera, which does its own camera permission
            // check.
            @Override
            public void onImg() {
                clickSingCamera();
            }
        });
    }

    protected void showBaseFilePopwindow2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PermissionDialog permissionDialog = new PermissionDialog(this);
                permissionDialog.setTitle(getResources().getString(R.string.permisson_title_camer2));
                permissionDialog.setContent(getResources().getString(R.string.permisson_content_camer3));
                permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        ActivityCompat.requestPermissions(ModifyLogActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, FILE_CODE2);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        ToastUtil.getInstance(ModifyLogActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                    }
                });
            } else {
                chooseFiles();
            }
        } else {
            chooseFiles();
        }
    }

    ImagePopWindow2 filePopWinow;//上传选择弹窗

    /**
     * Same pattern as showBaseImagePopwindow, with a third option for phone documents that follows
     * the FILE_CODE2 permission path.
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
                    if (ActivityCompat.checkSelfPermission(ModifyLogActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog permissionDialog = new PermissionDialog(ModifyLogActivity.this);
                        permissionDialog.setTitle(getResources().getString(R.string.permisson_title_camer));
                        permissionDialog.setContent(getResources().getString(R.string.permisson_content_camer));
                        permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                ActivityCompat.requestPermissions(ModifyLogActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, FILE_CODE);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                ToastUtil.getInstance(ModifyLogActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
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

            // Document picking also needs storage read permission; after a grant the request is
            // resumed with FILE_CODE2.
            @Override
            public void onFile() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(ModifyLogActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog permissionDialog = new PermissionDialog(ModifyLogActivity.this);
                        permissionDialog.setTitle(getResources().getString(R.string.permisson_title_camer2));
                        permissionDialog.setContent(getResources().getString(R.string.permisson_content_camer3));
                        permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                ActivityCompat.requestPermissions(ModifyLogActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, FILE_CODE2);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                ToastUtil.getInstance(ModifyLogActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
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
     * Uses the maxNum and imgList saved by the last adapter callback, so the gallery applies the
     * active field's limit and current selection.
     */
    protected void chooseImages() {
        TakePhotoUtil.openGallery(this, maxNum, 2, false, imgList);
    }

    /**
     * Request code for the document picker; onActivityResult checks it to parse file URIs instead
     * of picker media.
     */
    public static int REQUEST_FILE = 11015;//文件

    /**
     * The type is set to match everything, and EXTRA_MIME_TYPES then narrows the choice to Word,
     * PDF, PowerPoint, Excel, video and audio; CATEGORY_OPENABLE keeps to openable content, and
     * multiple selection means the result may arrive as ClipData.
     */
    protected void chooseFiles() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/vnd.openxmlformats-officedocument.wordprocessingml.document",//文档
                "application/pdf",//pdf
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",//ppt
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",//excel
                "video/*",
                "audio/*"//音频
        });
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_FILE);
    }

    public static final int VIDEO_CODE = 1124;

    protected void openCamera() {
        TakePhotoUtil.openCamera(this, maxNum, false, imgList);
    }

    /**
     * Same permission pattern as the gallery, but for CAMERA with CAMEAR_CODE; a denial in the
     * dialog shows a toast and opens nothing.
     */
    public void clickSingCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PermissionDialog permissionDialog = new PermissionDialog(this);
                permissionDialog.setTitle(getResources().getString(R.string.permisson_title_camer_file));
                permissionDialog.setContent(getResources().getString(R.string.permisson_content_camer_file2));
                permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        ActivityCompat.requestPermissions(ModifyLogActivity.this, new String[]{Manifest.permission.CAMERA}, CAMEAR_CODE);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        ToastUtil.getInstance(ModifyLogActivity.this, getResources().getString(R.string.permisson_no_camer_file)).show();
                    }
                });
            } else {
                openCamera();
            }
        } else {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first result is checked because each request asks for a single permission; an
        // empty grantResults array, as when the request is interrupted, does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case FILE_CODE:
                if (grantResults != null && grantResults.length != 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        chooseImages();
                    } else {
                        ToastUtil.getInstance(ModifyLogActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                    }
                }
                break;
            case CAMEAR_CODE:
                if (grantResults != null && grantResults.length != 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        ToastUtil.getInstance(ModifyLogActivity.this, getResources().getString(R.string.permisson_no_camer_file)).show();
                    }
                }
                break;
            case FILE_CODE2:
                if (grantResults != null && grantResults.length != 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        chooseFiles();
                    } else {
                        ToastUtil.getInstance(ModifyLogActivity.this, getResources().getString(R.string.permisson_no_camer_file)).show();
                    }
                }
                break;
        }
    }

    /**
     * Reset on each picker result; holds the local media whose files are about to be uploaded.
     */
    protected List<LocalMedia> selectTemp = new ArrayList<>();//选择过后的图片或视频

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the gallery add, gallery edit and document request codes are
        // handled by this block.
        if (resultCode == RESULT_OK && (requestCode == TakePhotoUtil.REQUEST_ADD || requestCode == TakePhotoUtil.REQUEST_EDIT || requestCode == REQUEST_FILE)) {
            if (requestCode == TakePhotoUtil.REQUEST_ADD) {
                List<LocalMedia> selectListTemp = PictureSelector.obtainMultipleResult(data);
                if (selectListTemp != null && selectListTemp.size() > 0) {
                    selectTemp.clear();
                    ArrayList<File> files = new ArrayList<>();
                    for (LocalMedia localMedia : selectListTemp) {
                        // Keeps only entries with a local compressed path where neither path
                        // starts with http, so media that is already remote is not uploaded again.
                        // If every entry is filtered out, the file list is empty and uploadEditImg
                        // returns at once.
                        if (!TextUtils.isEmpty(localMedia.getCompressPath()) && !localMedia.getCompressPath().startsWith("http") && !localMedia.getPath().startsWith("http")) {
                            files.add(new File(localMedia.getCompressPath()));
                            selectTemp.add(localMedia);
                        }
                    }
                    uploadEditImg(files, true, 1);
                }
            }
            // An edit result replaces a single item, so only the first selected media is uploaded.
            if (requestCode == TakePhotoUtil.REQUEST_EDIT) {
                List<LocalMedia> selectListTemp = PictureSelector.obtainMultipleResult(data);
                if (selectListTemp != null && selectListTemp.size() > 0) {
                    selectTemp.clear();
                    selectTemp.add(selectListTemp.get(0));
                    ArrayList<File> files = new ArrayList<>();
                    files.add(new File(selectListTemp.get(0).getCompressPath()));
                    uploadEditImg(files, true, 1);
                }
            }
            if (requestCode == REQUEST_FILE) {
                // A null Intent means nothing was picked, so the previous selection is kept.
                if (data == null) return;
                selectTemp.clear();
                // Multiple selection returns the URIs in ClipData; a single pick comes back
                // through getData.
                ClipData mClipData = data.getClipData();
                if (mClipData != null) {
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        ClipData.Item item = mClipData.getItemAt(i);
                        Uri uri = item.getUri();
                        // Each content URI is turned into a file path and stored as the compress
                        // path, so the loop below builds Files the same way for both branches.
                        String fileString = FilesUtils.getFilePathForN(this, uri);
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressPath(fileString);
                        selectTemp.add(localMedia);
                    }
                } else {
                    Uri fileUri = data.getData();
                    String fileString = FilesUtils.getFilePathForN(this, fileUri);
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(fileString);
                    selectTemp.add(localMedia);
                }
                ArrayList<File> files = new ArrayList<>();
                for (int i = 0; i < selectTemp.size(); i++) {
                    files.add(new File(selectTemp.get(i).getCompressPath()));
                }
                // Documents are uploaded with 3 as the first argument, where the gallery branches
                // pass 1.
                uploadEditImg(files, true, 3);
            }
        }
        // Request code 200 returns a table row's edited columns plus type, renderKey and rowNum,
        // which the adapter uses to update the matching table field; data must not be null here.
        if (resultCode == RESULT_OK && requestCode == 200) {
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
     * Does nothing for an empty list, so no progress dialog appears. Otherwise it uploads all
     * files in a single request and, on success, adds the returned URLs to the field named by
     * view_model.
     */
    private void uploadEditImg(final ArrayList<File> upFiles, boolean isSel, int t) {
        if (upFiles.size() == 0) {
            return;
        }
        RDZLog.i("上传路径：" + upFiles);
        showProgressDialog();
        final Map<String, String> map = new TreeMap<>();
        map.put("", "");
        OkHttp3Util.upLoadFiles(t,Constant.BASEURL + "common/qiniu/uploadFilePatch", map, "", upFiles, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int stateCode, String result) {
                // The progress dialog is hidden first so that it closes on both success and
                // failure.
                hideProgressDialog();
                // Two checks apply: the HTTP status must be 200 and the JSON body code must be 1;
                // a failed body shows the server message, and a failed status shows a generic
                // retry toast.
                if (stateCode == 200) {
                    FileUploadResult fileUploadResult = new Gson().fromJson(result, new TypeToken<FileUploadResult>() {
                    }.getType());
                    if (fileUploadResult.getCode() == 1) {
                        List<FileUploadResult.PictureBean> data1 = fileUploadResult.getData();
                        List<FileBean> list = new ArrayList<>();
                        // Each returned item becomes a FileBean holding the full URL and the file
                        // name, kept in server order.
                        for (int i = 0; i < data1.size(); i++) {
                            FileUploadResult.PictureBean bean = data1.get(i);
                            FileBean fileBean = new FileBean();
                            fileBean.setUrl(bean.getAll_path_url());
                            fileBean.setName(bean.getName());
                            list.add(fileBean);
                        }
                        // append the uploaded files to the field's existing file list
                        List<FileBean> list2 = new ArrayList<>();
                        // Only the first field whose vModel equals view_model is updated, and the
                        // loop stops after it.
                        for (int i = 0; i < mAdapter.list.size(); i++) {
                            if (view_model.equals(mAdapter.list.get(i).get__vModel__())) {
                                // The existing value is read as a JSON array of FileBean and put
                                // first, so new uploads are appended. Example: an existing value
                                // with file A plus an upload returning B gives an array with A
                                // then B. If parsing fails, the old files are dropped and only the
                                // new ones are stored.
                                if (!TextUtils.isEmpty(mAdapter.list.get(i).get__config__().getDefaultValue()) && !"\"\"".equals(mAdapter.list.get(i).get__config__().getDefaultValue())) {
                                    try {
                                        List<FileBean> fileBeans = new Gson().fromJson(
                                                mAdapter.list.get(i).get__config__().getDefaultValue(), new TypeToken<List<FileBean>>() {
                                                }.getType());
                                        if (fileBeans != null) {
                                            list2.addAll(fileBeans);
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                                list2.addAll(list);
                                // The merged list is written back as JSON into defaultValue; this
                                // is also the value that isClickAble and the release check test.
                                mAdapter.list.get(i).get__config__().setDefaultValue(new Gson().toJson(list2));
                                setImageList();
                                break;
                            }
                        }
                    } else {
                        ToastUtil.getInstance(ModifyLogActivity.this, fileUploadResult.getMsg()).show();
                    }
                } else {
                    ToastUtil.getInstance(ModifyLogActivity.this, "上传图片失败，请重试").show();

                }
            }
        });
    }

    /**
     * Redraws the whole field list so the changed upload field shows its new files.
     */
    private void setImageList() {
        mAdapter.notifyDataSetChanged();
    }
}
