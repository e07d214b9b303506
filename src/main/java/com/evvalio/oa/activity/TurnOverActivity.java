/*
 * Builds the transfer sheet in onCreate, then drives it through picker round trips. Each tap
 * starts an activity for result, and onActivityResult stores the transferee, inserts @-mentions,
 * or uploads the picked pictures or documents. Uploads go through OkHttp3Util, and the returned
 * links collect in two lists that are pushed back into the picture or file widget. uploadType, set
 * by whichever widget opened a picker, picks both the endpoint and the widget. submit() serializes
 * the widgets and mentions and passes them to the injected presenter, whose reply arrives in
 * approvalReslult.
 */
package com.evvalio.oa.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseChooseImgPermissionActivity;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.http.Constant;
import com.evvalio.oa.http.OkHttp3Util;
import com.evvalio.oa.model.ApprovalTypeResult;
import com.evvalio.oa.model.AtEmployeeReq;
import com.evvalio.oa.model.CommentResult;
import com.evvalio.oa.model.FileBean;
import com.evvalio.oa.model.FileUploadResult;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.popup.ImagePopWindow2;
import com.evvalio.oa.presenter.CommentPresenter;
import com.evvalio.oa.pview.CommentView;
import com.evvalio.oa.utils.FilesUtils;
import com.evvalio.oa.utils.TakePhotoUtil;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.utils.aitEditText.AitEditText;
import com.evvalio.oa.utils.aitEditText.InsertData;
import com.evvalio.oa.widget.UploadFileView;
import com.evvalio.oa.widget.UploadImgView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 转交: hands the current approval step to a colleague (user/approval/turnOver), with an optional
 * comment, @-mentions, pictures and files, in the same bottom sheet as CommentActivity. Extras:
 * "id" (the step), "keyword" and "approval_type" (list context, echoed to the server). On success
 * it finishes with result code 10 and "next_id", the next pending record to open, if any.
 */
public class TurnOverActivity extends BaseChooseImgPermissionActivity implements CommentView {
    @BindView(R.id.et_comment)
    AitEditText et_comment;
    @BindView(R.id.uploadImgView)
    UploadImgView uploadImgView;
    @BindView(R.id.uploadFileView)
    UploadFileView uploadFileView;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.rl_turnover)
    RelativeLayout rl_turnover;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_turnover)
    TextView tv_turnover;
    @BindView(R.id.tv_at)
    TextView tv_at;

    /**
     * Attached in onCreate and detached in onDestroy; its transfer reply comes back through
     * approvalReslult.
     */
    @Inject
    CommentPresenter homeListPresenter;

    /**
     * Request codes: the transferee picker, the @-mention picker (as in CommentActivity) and the
     * device file picker.
     */
    private static final int REQUEST_TURNOVER = 10023;
    private static final int REQUEST_AT = 10010;
    private static final int REQUEST_FILE = 11015;

    /**
     * Step id, default 0 when the extra is missing; sent to the server as a string.
     */
    private int id;
    private String keyword;
    private String approval_type;
    /**
     * Chosen transferee; 0 until one is picked.
     */
    private int employeeId;
    /**
     * 1 while the picture widget is being filled, 2 for the file widget.
     */
    private int uploadType = 0;
    /**
     * Limit reported by the widget that last opened a picker; chooseImages and openCamera pass it
     * on.
     */
    private int maxNum;
    /**
     * The requesting widget's own list, handed to the gallery and camera helpers.
     */
    private List<LocalMedia> imgList = new ArrayList<>();
    /**
     * Every picture link returned by uploads so far; it only grows, and the whole list is pushed
     * back into uploadImgView.
     */
    private final List<LocalMedia> selectImagesCom = new ArrayList<>();
    /**
     * Every document link returned by uploads so far, fed back into uploadFileView in the same
     * way.
     */
    private final List<LocalMedia> selectImagesCom2 = new ArrayList<>();
    /**
     * Kept so that opening the popup again can dismiss the previous one first.
     */
    private ImagePopWindow2 filePopWinow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_turn_over);
        // Injection must come before attachView, because homeListPresenter is null until inject
        // runs.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        homeListPresenter.attachView(this);
        id = getIntent().getIntExtra("id", 0);
        keyword = getIntent().getStringExtra("keyword");
        approval_type = getIntent().getStringExtra("approval_type");

        // Drawn as a sheet over the detail screen, like CommentActivity.
        layout_base_top.setVisibility(View.GONE);
        if (ll_root_base_view != null)
            ll_root_base_view.setBackgroundColor(Color.parseColor("#00000000"));
        // The status bar becomes transparent and the layout does not fit system windows, so the
        // sheet draws up to the top edge.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).fitsSystemWindows(false).statusBarDarkFont(false, 1.0f)
                .init();

        iv_close.setOnClickListener(v -> finish());
        rl_turnover.setOnClickListener(v -> {
            // isDoubleCheck() from the base class decides whether this tap is dropped before a
            // second picker can open.
            if (isDoubleCheck()) return;
            Bundle bundle = new Bundle();
            bundle.putBoolean("filterSelf", true);
            bundle.putString("activityType", "preview");
            // The picker's answer comes back under REQUEST_TURNOVER, where onActivityResult reads
            // its "id" and "name".
            UIUtils.intentActivityForResult(SelEmployeeActivity.class, bundle, REQUEST_TURNOVER, TurnOverActivity.this);
        });
        tv_at.setOnClickListener(v -> openAtPicker());
        // Submission goes through the same double-tap check as the transferee row.
        tv_confirm.setOnClickListener(v -> {
            if (isDoubleCheck()) return;
            submit();
        });
        // Keeps @-mentions in step with edits; a typed '@' opens the picker instead of staying in
        // the text.
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The range the edit is about to replace and its net length change are passed on.
                // For example, deleting two characters at 5 gives whenDelText(5, 7, -2).
                if (start < et_comment.getText().length()) {
                    et_comment.whenDelText(start, start + count, after - count);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 with '@' at start means a single '@' was just typed. For example,
                // after typing "hi @", start is 3 and the cursor is at 4, so delete(3, 4) removes
                // the '@' while the picker opens.
                if (count == 1 && !TextUtils.isEmpty(s) && s.toString().charAt(start) == '@') {
                    int selection = et_comment.getSelectionStart();
                    openAtPicker();
                    et_comment.getText().delete(selection - 1, selection);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Asks for multiple selection without the current user; the reply is read under REQUEST_AT as
     * a serialized list of InsertData.
     */
    private void openAtPicker() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("multi", true);
        bundle.putBoolean("filterSelf", true);
        UIUtils.intentActivityForResult(SelEmployeeActivity.class, bundle, REQUEST_AT, this);
    }

    /**
     * Sets up the two upload widgets as CommentActivity does: pictures (up to 6) and files.
     */
    @Override
    protected void initView() {
        // The file widget's field is built in code. Its fileSize is null, while the picture field
        // below gets "6".
        ShowDetailResult.FieldBean fileField = new ShowDetailResult.FieldBean();
        fileField.setId("id_file");
        ShowDetailResult.ConfigBean fileConfig = new ShowDetailResult.ConfigBean();
        fileConfig.setRequired(false);
        fileConfig.setLabel("上传附件");
        fileConfig.setFileSize(null);
        fileField.set__config__(fileConfig);
        uploadFileView.setDate(fileField, true);
        uploadFileView.setOnChefClickCallBack(new UploadFileView.onChefClickCallBack() {
            @Override
            public void showBaseImagePopwindow(String key, int max_num, List<LocalMedia> list) {
                // The limit, the widget's list and uploadType = 2 are recorded first, so the
                // upload that follows goes to the document endpoint and its links land in
                // uploadFileView.
                maxNum = max_num;
                uploadType = 2;
                imgList = list;
                showBaseFilePopwindow();
            }

            @Override
            public void onDelete(String key) {
            }
        });

        ShowDetailResult.FieldBean picField = new ShowDetailResult.FieldBean();
        picField.setId("id_picture");
        ShowDetailResult.ConfigBean picConfig = new ShowDetailResult.ConfigBean();
        picConfig.setRequired(false);
        picConfig.setLabel("上传图片");
        picConfig.setFileSize("6");
        picField.set__config__(picConfig);
        uploadImgView.setDate(picField, true);
        uploadImgView.setOnChefClickCallBack(new UploadImgView.onChefClickCallBack() {
            @Override
            public void showBaseImagePopwindow(String fieldId, int max_num, List<LocalMedia> list) {
                // uploadType = 1 routes the coming upload to the picture endpoint and its results
                // into uploadImgView.
                maxNum = max_num;
                uploadType = 1;
                imgList = list;
                // Qualified with TurnOverActivity.this because the anonymous callback declares a
                // method of the same name and would otherwise call itself.
                TurnOverActivity.this.showBaseImagePopwindow();
            }

            @Override
            public void onDelete(String url) {
            }
        });
    }

    private void submit() {
        // No transferee yet, so nothing is sent and a prompt is shown instead.
        if (employeeId == 0) {
            showMessage("请选择转交人");
            return;
        }
        // An empty string, not null, is sent when there are no pictures; files follow the same
        // rule.
        String images = "";
        if (uploadImgView.getImgs() != null && uploadImgView.getImgs().size() > 0) {
            images = JSONArray.toJSONString(uploadImgView.getImgs());
        }
        String files = "";
        if (uploadFileView.getImgs() != null && uploadFileView.getImgs().size() > 0) {
            List<FileBean> fileBeans = new ArrayList<>();
            // Each file widget entry becomes a FileBean holding its path, which after upload is
            // the server link, and its file name.
            for (LocalMedia media : uploadFileView.getImgs()) {
                FileBean bean = new FileBean();
                bean.setFile(media.getPath());
                bean.setName(media.getFileName());
                fileBeans.add(bean);
            }
            files = JSONArray.toJSONString(fileBeans);
        }
        // Unlike pictures and files, stays null when nobody is mentioned.
        String atEmployees = null;
        List<AtEmployeeReq> atList = et_comment.getUploadFormatText();
        if (atList != null && atList.size() > 0) {
            atEmployees = new Gson().toJson(atList);
        }
        // The step id and the transferee id go as strings, and the list context is echoed back.
        // The reply arrives in approvalReslult.
        homeListPresenter.trunover(id + "", et_comment.getText().toString().trim(), images, files,
                employeeId + "", atEmployees, this, keyword, approval_type);
    }

    /**
     * File popup: gallery, camera or device files.
     */
    protected void showBaseFilePopwindow() {
        if (filePopWinow != null) {
            filePopWinow.dismiss();
        }
        filePopWinow = new ImagePopWindow2(this, "上传图片", "拍照", "手机文件");
        filePopWinow.show();
        filePopWinow.setOnViewClickListener(new ImagePopWindow2.OnImgPoplistener() {
            @Override
            public void onPhone() {
                // Without storage access the base class's FILE_CODE result opens the gallery.
                if (ActivityCompat.checkSelfPermission(TurnOverActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The permission result comes back under the base class's FILE_CODE.
                    ActivityCompat.requestPermissions(TurnOverActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, FILE_CODE);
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
                // ACTION_GET_CONTENT with EXTRA_MIME_TYPES limits the choice to Word, PDF,
                // PowerPoint and Excel documents plus any video or audio.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/pdf",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                        "video/*", "audio/*"});
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // With multiple selection the picks may come back in ClipData rather than getData,
                // and both cases are handled in onActivityResult.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(intent, REQUEST_FILE);
            }
        });
    }

    @Override
    protected void chooseImages() {
        // Depends on maxNum and imgList having been set by a widget callback before the popup
        // opened.
        TakePhotoUtil.openGallery(this, maxNum, 2, false, imgList);
    }

    @Override
    protected void openCamera() {
        TakePhotoUtil.openCamera(this, maxNum, false, imgList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pickers that return no Intent, such as a cancelled one, stop here before any branch
        // runs.
        if (data == null) {
            return;
        }
        // Only a confirmed pick replaces the transferee; a missing "id" becomes 0, which keeps
        // submit() blocked.
        if (requestCode == REQUEST_TURNOVER && resultCode == RESULT_OK) {
            employeeId = data.getIntExtra("id", 0);
            tv_turnover.setText(data.getStringExtra("name"));
        } else if (requestCode == REQUEST_AT) {
            List<InsertData> users = (List<InsertData>) data.getSerializableExtra("list");
            if (users != null) {
                for (InsertData user : users) {
                    et_comment.insertText(user);
                }
            }
        } else if (resultCode == RESULT_OK && (requestCode == TakePhotoUtil.REQUEST_ADD || requestCode == TakePhotoUtil.REQUEST_EDIT)) {
            // Additions and edits are handled alike: the full selection is read back and then
            // filtered.
            List<LocalMedia> selectImages = PictureSelector.obtainMultipleResult(data);
            ArrayList<File> upFiles = new ArrayList<>();
            if (selectImages != null) {
                for (LocalMedia media : selectImages) {
                    // Only local compressed files go up; remote ones are already uploaded.
                    if (!TextUtils.isEmpty(media.getCompressPath()) && !media.getCompressPath().startsWith("http")
                            && (media.getPath() == null || !media.getPath().startsWith("http"))) {
                        upFiles.add(new File(media.getCompressPath()));
                    }
                }
            }
            // Type 1 marks a picture batch; an empty list is passed through and uploadFiles
            // returns at once.
            uploadFiles(upFiles, 1);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_FILE) {
            ArrayList<File> upFiles = new ArrayList<>();
            // Several picked files arrive as ClipData items, while a single pick may arrive only
            // in getData().
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    upFiles.add(new File(FilesUtils.getFilePathForN(this, clipData.getItemAt(i).getUri())));
                }
            } else if (data.getData() != null) {
                upFiles.add(new File(FilesUtils.getFilePathForN(this, data.getData())));
            }
            // Type 3 marks a document batch, converted from content URIs to file paths first.
            uploadFiles(upFiles, 3);
        }
    }

    /**
     * Uploads one batch (type 1 pictures, 3 documents) and appends the returned links to the
     * widget that asked for them.
     */
    private void uploadFiles(ArrayList<File> upFiles, int type) {
        // An empty batch shows no dialog and sends no request.
        if (upFiles.size() == 0) {
            return;
        }
        showProgressDialog();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("", "");
        // The endpoint follows uploadType, meaning the widget that opened the picker, while the
        // batch type is passed on separately.
        OkHttp3Util.upLoadFiles(type, uploadType == 1 ? Constant.BASEURL + "common/qiniu/upload_multiple" : Constant.BASEURL + "common/qiniu/uploadFilePatch", params, "", upFiles, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int code, String result) {
                hideProgressDialog();
                // On an HTTP failure the widgets are left unchanged and the user gets a retry
                // message.
                if (code != 200) {
                    ToastUtil.getInstance(TurnOverActivity.this, "上传图片失败，请重试").show();
                    return;
                }
                FileUploadResult fileUploadResult = new Gson().fromJson(result, new TypeToken<FileUploadResult>() {
                }.getType());
                // A body code other than 1 is a server-side rejection, and its message is shown as
                // returned.
                if (fileUploadResult.getCode() != 1) {
                    ToastUtil.getInstance(TurnOverActivity.this, fileUploadResult.getMsg()).show();
                    return;
                }
                // Each returned item becomes a LocalMedia whose path is the full link and whose
                // compress path is empty. The local-only filter in onActivityResult therefore
                // never uploads it again.
                for (FileUploadResult.PictureBean bean : fileUploadResult.getData()) {
                    LocalMedia local = new LocalMedia();
                    local.setPath(bean.getAll_path_url());
                    local.setFileName(bean.getName());
                    (uploadType == 1 ? selectImagesCom : selectImagesCom2).add(local);
                }
                // The whole accumulated list is handed over each time, so the widget shows every
                // upload so far and not just this batch.
                if (uploadType == 1) {
                    uploadImgView.setImageList(selectImagesCom);
                } else {
                    uploadFileView.setImageList(selectImagesCom2);
                }
            }
        });
    }

    @Override
    public void approvalReslult(CommentResult result) {
        // Code 1 means the transfer went through; any other code only shows the server's message
        // and keeps the sheet open.
        if (result.getCode() == 1) {
            showMessage("转交成功");
            Intent intent = new Intent();
            intent.putExtra("next_id", result.getData().getNext_id());
            intent.putExtra("approval_type", result.getData().getApproval_type());
            intent.putExtra("keyword", result.getData().getKeyword());
            // Result code 10 together with next_id, approval_type and keyword lets the caller move
            // on to the next pending record.
            setResult(10, intent);
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Left empty; this screen acts only on approvalReslult.
     */
    @Override
    public void approvalCommentReslult(BaseResult result) {
    }

    @Override
    public void getStatusResult(List<ApprovalTypeResult.ListBean> result) {
    }

    @Override
    public void finish() {
        super.finish();
        // Each way out, whether the close icon or a successful transfer, plays the same exit
        // animation.
        overridePendingTransition(R.anim.anim_enter_from_top, R.anim.anim_exit_from_bottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate, so the presenter stops holding the destroyed screen.
        homeListPresenter.detachView();
    }
}
