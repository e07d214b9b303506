/*
 * Shows a form where the user comments on, agrees to, rejects, handles or sends back an approval,
 * picked by the integer "type" extra from 1 to 5. onCreate reads the approval id and flow settings
 * from the Intent, sets the title and which panels show, and wires the confirm button. That button
 * gathers the text, the uploaded image and file URLs and the @-mentions, and hands them to the
 * injected CommentPresenter. Images and files come from pop-up menus, runtime permission checks
 * and a picker or document chooser, and uploadEditImg uploads them at once, adding the returned
 * URLs to two lists that feed the upload views. The presenter reports back through
 * approvalCommentReslult or approvalReslult, which set result code 10 and close the screen.
 */
package com.evvalio.oa.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.google.android.flexbox.FlexDirection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.RepayAdapter;
import com.evvalio.oa.adapter.SendBackAdapter;
import com.evvalio.oa.base.BaseChooseImgPermissionActivity;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.dialog.PermissionDialog;
import com.evvalio.oa.http.Constant;
import com.evvalio.oa.http.OkHttp3Util;
import com.evvalio.oa.model.ApprovalDetailResult;
import com.evvalio.oa.model.ApprovalTypeResult;
import com.evvalio.oa.model.AtEmployeeReq;
import com.evvalio.oa.model.CommentResult;
import com.evvalio.oa.model.FileBean;
import com.evvalio.oa.model.FileUploadResult;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.popup.ImagePopWindow;
import com.evvalio.oa.popup.ImagePopWindow2;
import com.evvalio.oa.presenter.CommentPresenter;
import com.evvalio.oa.pview.CommentView;
import com.evvalio.oa.utils.FilesUtils;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.utils.TakePhotoUtil;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.utils.aitEditText.AitEditText;
import com.evvalio.oa.utils.aitEditText.InsertData;
import com.evvalio.oa.widget.MyFlexboxLayoutManager;
import com.evvalio.oa.widget.UploadFileView;
import com.evvalio.oa.widget.UploadImgView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * Implements CommentView so the presenter, attached in onCreate, can call back with the server
 * result of a comment, agree, reject, handle or send-back request.
 */
public class CommentActivity extends BaseChooseImgPermissionActivity implements CommentView {
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_comment)
    AitEditText et_comment;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.rcv_sendback)
    RecyclerView rcv_sendback;
    @BindView(R.id.ll_sendback)
    LinearLayout ll_sendback;
    @BindView(R.id.uploadFileView)
    UploadFileView uploadFileView;
    @BindView(R.id.uploadImgView)
    UploadImgView uploadImgView;
    @BindView(R.id.tv_at)
    TextView tv_at;
    @BindView(R.id.ll_reply)
    LinearLayout ll_reply;
    @BindView(R.id.rcv_reply)
    RecyclerView rcv_reply;

    /**
     * Request code for the CAMERA permission request; onRequestPermissionsResult opens the camera
     * when this code comes back granted.
     */
    public static final int CAMEAR_CODE = 1026;

    /**
     * Injected by the activity component in onCreate; it stays null until inject runs, so nothing
     * may call it earlier.
     */
    @Inject
    CommentPresenter homeListPresenter;
    /**
     * Created only for the send-back form (type 5) in initRecyclerView.
     */
    private SendBackAdapter adapter;
    /**
     * Approval id from the "id" extra, 0 when absent; it is sent to the presenter as a decimal
     * string.
     */
    private int id;
    /**
     * Flow level the approval is sent back to; initRecyclerView sets it to the first candidate and
     * each adapter item click overwrites it, and sendBack sends it as a string.
     */
    public int level;
    /**
     * 1 while the image view is the upload target, 2 while the file view is; set by the widget
     * callbacks before the pop-up opens, it picks the upload endpoint and which result list grows
     * in uploadEditImg.
     */
    private int uploadType = 0;
    /**
     * Level of the current approver; in the send-back form every flow entry at or above it is
     * dropped from the candidates.
     */
    public int cur_level;
    public int formType;//审批类型  1评论 2同意 3拒绝 4处理 5退回
    /**
     * Flow configuration from the "flow_config" extra; for type 5 it is reversed and filtered in
     * place into the send-back candidates.
     */
    public List<ApprovalDetailResult.FlowConfigBean> list = new ArrayList<>();
    /**
     * Handed to the gallery and camera as the current selection; each widget callback replaces it
     * with that widget's own list.
     */
    private List<LocalMedia> imgList = new ArrayList<>();//控制添加图片功能

    private int maxNum;//控制添加图片功能 最多图片数量
    /**
     * keyword, approval_type and expense are read from the extras and passed through to the
     * presenter unchanged; expense goes only to approvalAgree.
     */
    private String keyword;
    private String approval_type;
    private String expense;

    /**
     * Three-choice menu (gallery, camera, phone file) for the file widget; a new one replaces the
     * old on each open.
     */
    public ImagePopWindow2 filePopWinow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before inject and the view lookups below, since the bound views
        // and base layout fields are used right after.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_comment);
        BaseApplication.getInstance().getActivityComponent().inject(this);

        // Attaching the view lets the presenter deliver approvalCommentReslult or approvalReslult
        // back to this activity.
        homeListPresenter.attachView(this);
        id = getIntent().getIntExtra("id", 0);
        cur_level = getIntent().getIntExtra("cur_level", 0);
        // The "type" extra selects the form: 1 comment, 2 agree, 3 reject, 4 handle, 5 send back;
        // any other value leaves the title unset and the confirm button sends nothing.
        formType = getIntent().getIntExtra("type", 0);
        list = (List<ApprovalDetailResult.FlowConfigBean>) getIntent()
                .getSerializableExtra("flow_config");
        keyword = getIntent().getStringExtra("keyword");
        approval_type = getIntent().getStringExtra("approval_type");
        expense = getIntent().getStringExtra("expense");
        // Send-back candidates are built from the flow: reverse it, then drop type 7 entries and
        // every level at or above the current one.
        if (formType == 5) {
            if (list == null) {
                list = new ArrayList<>();
            }
            if (list != null && list.size() > 0) {
                Collections.reverse(list);
            }
            // Walking from the end lets remove(i) run without shifting entries not yet visited.
            // Example: levels [1,2,3] with cur_level 3 reverse to [3,2,1], the loop removes 3, and
            // [2,1] remains with level 2 first.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getType() == 7 || list.get(i).getLevel() >= cur_level) {
                    list.remove(i);
                }
            }
            // With no earlier approver there is nowhere to send back to, so the user is told and
            // the screen closes.
            if (list.size() == 0) {
                showMessage("在您之前没有审批人，不能退回");
                finish();
            }
        }

        // The base layout's top bar is hidden and its root made fully transparent (alpha 00), so
        // only this form's own layout shows.
        layout_base_top.setVisibility(View.GONE);
        if (ll_root_base_view != null)
            ll_root_base_view.setBackgroundColor(Color.parseColor("#00000000"));

        // The send-back list is hidden by default and shown only for type 5 below.
        ll_sendback.setVisibility(View.GONE);

        // Types 2 to 4 show the quick-reply panel here, but getReplyData later hides it again when
        // no saved replies exist.
        if (formType == 1) {
            tv_title.setText("评论审批");
        } else if (formType == 2) {
            tv_title.setText("同意审批");
            ll_reply.setVisibility(View.VISIBLE);
        } else if (formType == 3) {
            tv_title.setText("拒绝审批");
            ll_reply.setVisibility(View.VISIBLE);
        } else if (formType == 4) {
            tv_title.setText("处理审批");
            ll_reply.setVisibility(View.VISIBLE);
        } else if (formType == 5) {
            tv_title.setText("退回审批");
            ll_sendback.setVisibility(View.VISIBLE);
        }
        // When isDoubleCheck returns true the click is ignored; otherwise the screen closes with
        // the animation set in finish.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleCheck()) {
                    return;
                }
                finish();
            }
        });
        // Transparent status bar with light text, and the layout is not padded for the system
        // bars.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).fitsSystemWindows(false).statusBarDarkFont(false, 1.0f)
                .init();

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleCheck()) {
                    return;
                }

                // Only a comment needs text; agree, reject, handle and send back may be sent with
                // an empty message.
                if (formType == 1 && TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                    showMessage("请输入评论内容");
                    return;
                }
                // Empty string when nothing was uploaded, otherwise the image widget's list
                // serialized as a JSON array.
                String images = "";
                if (uploadImgView.getImgs() != null && uploadImgView.getImgs().size() > 0) {
                    images = JSONArray.toJSONString(uploadImgView.getImgs());
                }
                String files = "";
                // Each file entry becomes a FileBean holding its path and display name; the paths
                // come from the upload results that setImageList hands to the widget.
                List<FileBean> fileBeans = new ArrayList<>();
                if (uploadFileView.getImgs() != null && uploadFileView.getImgs().size() > 0) {
                    for (int i = 0; i < uploadFileView.getImgs().size(); i++) {
                        FileBean bean = new FileBean();
                        bean.setFile(uploadFileView.getImgs().get(i).getPath());
                        bean.setName(uploadFileView.getImgs().get(i).getFileName());
                        fileBeans.add(bean);
                    }
                    files = JSONArray.toJSONString(fileBeans);
                }
                // For agree, reject and handle, a short reply (1 to 4 characters after trimming)
                // is saved as a quick reply for later forms.
                if (formType == 2 || formType == 3 || formType == 4) {//同意 拒绝 处理
                    String reply = et_comment.getText().toString().trim();
                    if (!TextUtils.isEmpty(reply) && reply.length() <= 4) {
                        String replyString = SPUtils.getString(CommentActivity.this, "replay", null);
                        // The history under key "replay" is a JSON list of strings, newest first,
                        // with no duplicates and at most 6 entries.
                        if (!TextUtils.isEmpty(replyString)) {//有数据，就取出来，然后把他覆盖，然后重新存储

                            try {
                                Type type = new TypeToken<List<String>>() {
                                }.getType();
                                // On a parse failure the exception is printed and the stored
                                // history is left untouched.
                                List<String> listDate = new Gson().fromJson(replyString, type);
                                boolean isSame = false;
                                for (int i = 0; i < listDate.size(); i++) {
                                    if (reply.equals(listDate.get(i))) {//判断一下  是不是之前有重复的数据了
                                        isSame = true;
                                        break;
                                    }
                                }
                                // A new reply goes to the front; a repeated one is neither added
                                // nor moved. Example: ["好","可以"] plus "同意" gives ["同意","好","可以"],
                                // while "好" again leaves the list as it was.
                                if (!isSame) {
                                    listDate.add(0, reply);
                                }

                                // Keeps the 6 newest entries, dropping the oldest ones at the end.
                                if (listDate.size() > 6) {
                                    listDate = listDate.subList(0, 6);
                                }
                                SPUtils.put("replay", new Gson().toJson(listDate));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {//没有数据，就存起来
                            // First saved reply: the history starts as a one-element list.
                            List<String> listDate = new ArrayList<>();
                            listDate.add(reply);

                            SPUtils.put("replay", new Gson().toJson(listDate));
                        }


                    }
                }
                String selInsertDatas = null;
                // This local list shadows the flow-config field inside the listener and holds the
                // @-mention records from the edit text.
                List<AtEmployeeReq> list = et_comment.getUploadFormatText();
                // selInsertDatas stays null when nobody was mentioned, otherwise it is the mention
                // list as JSON.
                if (list != null && list.size() > 0) {
                    Gson gson = new Gson();
                    selInsertDatas = gson.toJson(list);
                }

                // Dispatch by form type: 1 goes to approvalComment; 2 and 4 call approvalAgree
                // with "1" and 3 with "2"; 5 calls sendBack with the chosen level.
                if (formType == 1) {
                    homeListPresenter.approvalComment(id + "", et_comment.getText().toString().trim(), images, files, selInsertDatas, CommentActivity.this);
                } else if (formType == 2) {
                    homeListPresenter.approvalAgree(id + "", et_comment.getText().toString().trim(), images, files, "1", selInsertDatas, CommentActivity.this, keyword, approval_type, expense);
                } else if (formType == 3) {
                    homeListPresenter.approvalAgree(id + "", et_comment.getText().toString().trim(), images, files, "2", selInsertDatas, CommentActivity.this, keyword, approval_type, expense);
                } else if (formType == 4) {
                    homeListPresenter.approvalAgree(id + "", et_comment.getText().toString().trim(), images, files, "1", selInsertDatas, CommentActivity.this, keyword, approval_type, expense);
                } else if (formType == 5) {
                    homeListPresenter.sendBack(id + "", et_comment.getText().toString().trim(), images, files, level + "", selInsertDatas, CommentActivity.this, keyword, approval_type);
                }
            }
        });

        // Only the send-back form needs the candidate list.
        if (formType == 5) {
            initRecyclerView();
        }

        // The reply adapter must exist before getReplyData, which fills it.
        if (formType == 2 || formType == 3 || formType == 4) {
            initReplyRecyclerView();
            getReplyData();
        }
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Passes the range about to be replaced and the net length change to whenDelText,
                // so mentions inside it can be handled. Example: deleting 3 characters at 5 gives
                // start 5, count 3, after 0, so range 5 to 8 and change -3.
                if (start < et_comment.getText().length()) {
                    et_comment.whenDelText(start, start + count, after - count);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts only to single-character insertions, so pastes and deletions (count 0) do
                // not open the picker.
                if (count == 1 && !TextUtils.isEmpty(s)) {//说明发生了变化
                    char lastChar = s.toString().charAt(start);
                    int mSelectionStart = et_comment.getSelectionStart();
                    // A typed '@' opens the multi-select employee picker, excluding the current
                    // user, with request code 10010.
                    if (lastChar == '@') {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("multi", true);
                        bundle.putBoolean("filterSelf", true);
                        UIUtils.intentActivityForResult(
                                SelEmployeeActivity.class, bundle, 10010, CommentActivity.this);
                        //把@字符删除掉，
                        et_comment.getText().delete(mSelectionStart - 1, mSelectionStart);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opens the same employee picker as typing '@', with nothing to delete from the text.
        tv_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("multi", true);
                bundle.putBoolean("filterSelf", true);
                UIUtils.intentActivityForResult(
                        SelEmployeeActivity.class, bundle, 10010, CommentActivity.this);
            }
        });

    }

    /**
     * Fills the quick-reply chips from the saved "replay" history, hiding the panel when there is
     * none or it cannot be parsed.
     */
    private void getReplyData() {
        String replyString = SPUtils.getString(this, "replay", "");
        if (!TextUtils.isEmpty(replyString)) {

            try {
                Type type = new TypeToken<List<String>>() {
                }.getType();
                List<String> listDate = new Gson().fromJson(replyString, type);
                if (listDate != null && listDate.size() > 0) {
                    // Blank entries are removed back to front so the indices still to visit stay
                    // valid.
                    for (int i = listDate.size() - 1; i >= 0; i--) {
                        if (TextUtils.isEmpty(listDate.get(i).trim())) {
                            listDate.remove(i);
                        }
                    }

                    ll_reply.setVisibility(View.VISIBLE);
                    replyAdapter.setNewData(listDate);
                } else {
                    ll_reply.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ll_reply.setVisibility(View.GONE);
            }
        } else {
            ll_reply.setVisibility(View.GONE);
        }


    }

    /**
     * Created only for types 2 to 4 in initReplyRecyclerView; getReplyData uses it.
     */
    private RepayAdapter replyAdapter;

    /**
     * Vertical list of send-back candidates; the first candidate is preselected both in level and
     * in the adapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutmanager0 = new LinearLayoutManager(this);
        layoutmanager0.setOrientation(LinearLayoutManager.VERTICAL);

        rcv_sendback.setLayoutManager(layoutmanager0);
        adapter = new SendBackAdapter(this);
        rcv_sendback.setAdapter(adapter);

        // With an empty list level stays 0; onCreate has already started finishing in that case.
        if (list != null && list.size() > 0) {
            level = list.get(0).getLevel();//默认第一个
        }
        adapter.updateListView(list, false);
        adapter.setLevel(level);
        // Each item click replaces the level that the confirm button will send back to.
        adapter.setOnItemClickListener(new SendBackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int level) {
                CommentActivity.this.level = level;
            }
        });
    }

    /**
     * Quick replies are laid out as wrapping chips in rows.
     */
    private void initReplyRecyclerView() {
        MyFlexboxLayoutManager fblayoutManager = new MyFlexboxLayoutManager(this);
        fblayoutManager.setFlexDirection(FlexDirection.ROW);
        rcv_reply.setLayoutManager(fblayoutManager);
        replyAdapter = new RepayAdapter(this);
        rcv_reply.setAdapter(replyAdapter);
        replyAdapter.setOnItemListener(new RepayAdapter.OnItemListener() {
            // The callback's argument is the reply text; it replaces the whole comment, including
            // any mentions typed so far.
            @Override
            public void onItemClick(String level) {
                et_comment.setText(level);
            }
        });
    }

    /**
     * Every close, whether through the close button, a result or the send-back check, plays the
     * top-enter and bottom-exit animation pair.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_enter_from_top, R.anim.anim_exit_from_bottom);
    }

    /**
     * Sets up both upload widgets with locally built field settings and records which widget asked
     * for a pick before showing its menu.
     */
    @Override
    protected void initView() {
        uploadFileView.setOnChefClickCallBack(new UploadFileView.onChefClickCallBack() {
            @Override
            public void showBaseImagePopwindow(String fieldId, int max_num, List<LocalMedia> imgList) {
                maxNum = max_num;
                uploadType = 2;
                CommentActivity.this.imgList = imgList;
                showBaseFilePopwindow();
            }

            @Override
            public void onDelete(String url) {

            }
        });
        // The file field is optional, labelled for attachments, and has no file-size setting.
        ShowDetailResult.FieldBean fieldBean = new ShowDetailResult.FieldBean();
        fieldBean.setId("id_file");
        ShowDetailResult.ConfigBean configBean = new ShowDetailResult.ConfigBean();
        configBean.setRequired(false);
        configBean.setLabel("上传附件");
        configBean.setFileSize(null);
        fieldBean.set__config__(configBean);
        uploadFileView.setDate(fieldBean, true);

        // The image field is optional and is given the file-size setting "6".
        ShowDetailResult.FieldBean fieldBean2 = new ShowDetailResult.FieldBean();
        fieldBean2.setId("id_picture");
        ShowDetailResult.ConfigBean configBean2 = new ShowDetailResult.ConfigBean();
        configBean2.setRequired(false);
        configBean2.setLabel("上传图片");
        configBean2.setFileSize("6");
        fieldBean2.set__config__(configBean2);
        uploadImgView.setDate(fieldBean2, true);

        uploadImgView.setOnChefClickCallBack(new UploadImgView.onChefClickCallBack() {
            @Override
            public void showBaseImagePopwindow(String fieldId, int max_num, List<LocalMedia> imgList) {
                maxNum = max_num;
                uploadType = 1;
                CommentActivity.this.imgList = imgList;
                CommentActivity.this.showBaseImagePopwindow();
            }

            @Override
            public void onDelete(String url) {
            }
        });
    }


    /**
     * Code 1 means success: show a message for the form type, return result code 10 with
     * "formType" to the caller, and close; any other code shows the server message and leaves the
     * form open to retry.
     */
    @Override
    public void approvalCommentReslult(BaseResult baseResult) {
        if (baseResult.getCode() == 1) {
            if (formType == 1) {
                showMessage("评论成功");
            } else if (formType == 2) {
                showMessage("审核通过");
            } else if (formType == 3) {
                showMessage("审核驳回");
            } else if (formType == 4) {
                showMessage("处理成功");
            } else if (formType == 5) {
                showMessage("退回成功");
            }
            Intent intent = new Intent();
            intent.putExtra("formType", formType);
            setResult(10, intent);
            finish();
        } else {
            showMessage(baseResult.getMsg());
        }
    }

    /**
     * Same success handling as approvalCommentReslult but also returns next_id, approval_type and
     * keyword from the result data, which therefore must be present when the code is 1.
     */
    @Override
    public void approvalReslult(CommentResult commentResult) {
        if (commentResult.getCode() == 1) {
            if (formType == 1) {
                showMessage("评论成功");
            } else if (formType == 2) {
                showMessage("审核通过");
            } else if (formType == 3) {
                showMessage("审核驳回");
            } else if (formType == 4) {
                showMessage("处理成功");
            } else if (formType == 5) {
                showMessage("退回成功");
            }
            Intent intent = new Intent();
            intent.putExtra("formType", formType);
            intent.putExtra("next_id", commentResult.getData().getNext_id());
            intent.putExtra("approval_type", commentResult.getData().getApproval_type());
            intent.putExtra("keyword", commentResult.getData().getKeyword());
            setResult(10, intent);
            finish();
        } else {
            showMessage(commentResult.getMsg());
        }
    }

    /**
     * Empty because CommentView requires it and this screen never loads statuses.
     */
    @Override
    public void getStatusResult(List<ApprovalTypeResult.ListBean> list) {

    }

    /**
     * Image-widget menu; the previous instance is dismissed before a new one is shown, so menus do
     * not stack.
     */
    protected ImagePopWindow imagePopWindow;

    /**
     * onPhone opens the gallery after the storage permission check and onImg opens the camera
     * through clickSingCamera.
     */
    @Override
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
                // Below Android 6.0 permissions are granted at install time, so the gallery opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int check = ActivityCompat.checkSelfPermission(CommentActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    // Without storage access an explanation dialog comes first; OK asks the system
                    // with FILE_CODE, whose grant opens the gallery in onRequestPermissionsResult.
                    if (check != PackageManager.PERMISSION_GRANTED) {//申请权限
                        final PermissionDialog dialog = new PermissionDialog(CommentActivity.this);
                        dialog.setTitle(getResources().getString(R.string.permisson_title_camer));
                        dialog.setContent(getResources().getString(R.string.permisson_content_camer));
                        dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                //请求权限
                                ActivityCompat.requestPermissions(CommentActivity.this,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                        FILE_CODE);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                ToastUtil.getInstance(CommentActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                            }
                        });
                    } else {
                        CommentActivity.this.chooseImages();
                    }
                } else {
                    CommentActivity.this.chooseImages();
                }
            }

            @Override
            public void onImg() {
                clickSingCamera();
            }
        });
    }

    /**
     * FILE_CODE leads to the gallery and FILE_CODE2 to the document chooser once the permission is
     * granted.
     */
    public final static int FILE_CODE = 1025;
    public final static int FILE_CODE2 = 1027;
    /**
     * Three-choice menu for the file widget: gallery and camera work as in the image menu, and the
     * file choice opens the document chooser.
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
                    int check = ActivityCompat.checkSelfPermission(CommentActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (check != PackageManager.PERMISSION_GRANTED) {//申请权限
                        final PermissionDialog dialog = new PermissionDialog(CommentActivity.this);
                        dialog.setTitle(getResources().getString(R.string.permisson_title_camer));
                        dialog.setContent(getResources().getString(R.string.permisson_content_camer));
                        dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                //请求权限
                                ActivityCompat.requestPermissions(CommentActivity.this,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                        FILE_CODE);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                ToastUtil.getInstance(CommentActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                            }
                        });
                    } else {
                        CommentActivity.this.chooseImages();
                    }
                } else {
                    CommentActivity.this.chooseImages();
                }
            }

            @Override
            public void onImg() {
                clickSingCamera();
            }

            @Override
            public void onFile() {
                // Same storage check as the gallery, but it requests with FILE_CODE2 so a grant
                // opens chooseFiles instead of chooseImages.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int check = ActivityCompat.checkSelfPermission(CommentActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (check != PackageManager.PERMISSION_GRANTED) {//申请权限
                        final PermissionDialog dialog = new PermissionDialog(CommentActivity.this);
                        dialog.setTitle(getResources().getString(R.string.permisson_title_camer2));
                        dialog.setContent(getResources().getString(R.string.permisson_content_camer3));
                        dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                //请求权限
                                ActivityCompat.requestPermissions(CommentActivity.this,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                        FILE_CODE2);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                ToastUtil.getInstance(CommentActivity.this, getResources().getString(R.string.permisson_no_camer)).show();
                            }
                        });
                    } else {
                        CommentActivity.this.chooseFiles();
                    }
                } else {
                    CommentActivity.this.chooseFiles();
                }
            }
        });
    }

    @Override
    protected void chooseImages() {
        // Opens the gallery limited to maxNum, preselecting imgList from the widget that opened
        // the menu.
        TakePhotoUtil.openGallery(this, maxNum, 2, false, imgList);
    }
    /**
     * Request code matched in onActivityResult to route document-chooser results.
     */
    public static int REQUEST_FILE = 11015;
    protected void chooseFiles() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        String[] mimetypes = {
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/pdf",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "video/*",
                "audio/*"
        };
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        intent.setType("*/*");
        // CATEGORY_OPENABLE asks only for items that can be opened as streams; multiple selection
        // means results may come as ClipData.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_FILE);
    }

    @Override
    protected void openCamera() {
        // Camera capture uses the same limit and current selection as the gallery.
        TakePhotoUtil.openCamera(this, maxNum, false, imgList);
    }

    /**
     * Checks CAMERA before opening the camera; when missing, an explanation dialog's OK requests
     * it with CAMEAR_CODE, and a grant opens the camera in onRequestPermissionsResult.
     */
    @Override
    public void clickSingCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int check = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (check != PackageManager.PERMISSION_GRANTED) {//申请权限
                final PermissionDialog dialog = new PermissionDialog(this);
                dialog.setTitle(getResources().getString(R.string.permisson_title_camer_file));
                dialog.setContent(getResources().getString(R.string.permisson_content_camer_file2));
                dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        //请求权限
                        ActivityCompat.requestPermissions(CommentActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                CAMEAR_CODE);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        ToastUtil.getInstance(CommentActivity.this, getResources().getString(R.string.permisson_no_camer_file)).show();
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMEAR_CODE:
                // An empty result means the request was interrupted, so nothing happens; otherwise
                // only the first entry is checked because each request asks for one permission.
                if (grantResults == null || grantResults.length == 0) {
                    //操作被取消
                } else {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        //用户拒绝
                        ToastUtil.getInstance(this, getResources().getString(R.string.permisson_no_camer_file)).show();
                    }
                }
                break;
            case FILE_CODE:
                if (grantResults == null || grantResults.length == 0) {
                    //操作被取消
                } else {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        chooseImages();
                    } else {
                        //用户拒绝
                        ToastUtil.getInstance(this, getResources().getString(R.string.permisson_no_camer)).show();
                    }
                }
                break;
            case FILE_CODE2:
                if (grantResults == null || grantResults.length == 0) {
                    //操作被取消
                } else {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        chooseFiles();
                    } else {
                        //用户拒绝
                        ToastUtil.getInstance(this, getResources().getString(R.string.permisson_no_camer_file)).show();
                    }
                }
                break;
        }
    }

    /**
     * selectTemp holds the latest pick; selectImagesCom and selectImagesCom2 collect every
     * uploaded image and file result for the image and file widgets.
     */
    protected List<LocalMedia> selectTemp = new ArrayList<>();
    protected List<LocalMedia> selectImagesCom = new ArrayList<>();
    protected List<LocalMedia> selectImagesCom2 = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as from a cancelled picker, ends the handling before any branch.
        if (data == null) {
            return;
        }
        // Picker and chooser results count only with RESULT_OK; the mention result below is
        // checked separately.
        if (resultCode == RESULT_OK && (requestCode == TakePhotoUtil.REQUEST_ADD || requestCode == TakePhotoUtil.REQUEST_EDIT || requestCode == REQUEST_FILE)) {
            //选择图片
            if (requestCode == TakePhotoUtil.REQUEST_ADD) {
                List<LocalMedia> selectImages = PictureSelector.obtainMultipleResult(data);
                if (selectImages != null && selectImages.size() > 0) {
                    selectTemp.clear();
                    ArrayList<File> upFiles = new ArrayList<>();
                    for (LocalMedia localMedia : selectImages) {
                        // Only new local picks are uploaded: entries whose compressed path is
                        // empty, or whose compressed or original path starts with "http", are
                        // skipped.
                        if (!TextUtils.isEmpty(localMedia.getCompressPath()) && !localMedia.getCompressPath().startsWith("http") && !localMedia.getPath().startsWith("http")) {
                            upFiles.add(new File(localMedia.getCompressPath()));
                            selectTemp.add(localMedia);
                        }
                    }
                    uploadEditImg(upFiles, true, 1);
                }
            }
            if (requestCode == TakePhotoUtil.REQUEST_EDIT) {
                List<LocalMedia> selectImages = PictureSelector.obtainMultipleResult(data);
                if (selectImages != null && selectImages.size() > 0) {
                    selectTemp.clear();
                    // An edited picture comes back alone, so only the first entry is uploaded.
                    selectTemp.add(selectImages.get(0));
                    ArrayList<File> upFiles = new ArrayList<>();
                    upFiles.add(new File(selectImages.get(0).getCompressPath()));
                    uploadEditImg(upFiles, true, 1);
                }
            }
            if (requestCode == REQUEST_FILE) {
                ArrayList<File> upFiles = new ArrayList<>();
                if (data == null) {
                    return;
                }
                selectTemp.clear();
                // With multiple selection the chooser returns ClipData; a single pick arrives as
                // the Intent's data URI.
                ClipData clipData = data.getClipData();
                // 获取文件真实路径
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        // Each content URI is turned into a file path by FilesUtils and wrapped in
                        // a LocalMedia so the loop below can build the upload files.
                        String s = FilesUtils.getFilePathForN(this, clipData.getItemAt(i).getUri());
                        LocalMedia t = new LocalMedia();
                        t.setCompressPath(s);
                        selectTemp.add(t);
                    }
                } else {
                    String s = FilesUtils.getFilePathForN(this, data.getData());
                    LocalMedia t = new LocalMedia();
                    t.setCompressPath(s);
                    selectTemp.add(t);
                }
                for (int i = 0; i < selectTemp.size(); i++) {
                    upFiles.add(new File(selectTemp.get(i).getCompressPath()));
                }

                // Files are uploaded with type 3, images with type 1; the endpoint still follows
                // uploadType.
                uploadEditImg(upFiles, true, 3);
            }
        }
        // Mention results are not gated on RESULT_OK; every selected person is inserted in order
        // into the comment text.
        if (requestCode == 10010) {
            List<InsertData> listUsers = (List<InsertData>) data.getSerializableExtra("list");
            for (int i = 0; i < listUsers.size(); i++) {
                et_comment.insertText(listUsers.get(i));
            }

        }

    }

    /**
     * Uploads the picked files in one request and adds the returned URLs to the current widget's
     * list; an empty file list makes no request.
     */
    private void uploadEditImg(final ArrayList<File> upFiles, boolean isDeleteSourceWhenFaile, int type) {
        if (upFiles.size() == 0) {
            return;
        }
        RDZLog.i("上传路径：" + upFiles);
        showProgressDialog();
        TreeMap<String, String> params = new TreeMap<>();
        // The parameter map carries a single empty key and value.
        params.put("", "");
        // uploadType 1 uploads to upload_multiple, any other value to uploadFilePatch.
        OkHttp3Util.upLoadFiles(type, uploadType == 1 ? Constant.BASEURL + "common/qiniu/upload_multiple" : Constant.BASEURL + "common/qiniu/uploadFilePatch", params, "", upFiles, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int code, String result) {
                hideProgressDialog();
                // HTTP 200 with body code 1 appends each returned item as a LocalMedia holding its
                // full URL and name; code other than 1 shows the server message, and any other
                // HTTP code shows a generic failure toast.
                if (code == 200) {
                    Gson gson = new Gson();
                    FileUploadResult fileUploadResult = gson.fromJson(result, new TypeToken<FileUploadResult>() {
                    }.getType());
                    if (fileUploadResult.getCode() == 1) {
                        List<FileUploadResult.PictureBean> list = fileUploadResult.getData();
                        for (int i = 0; i < list.size(); i++) {
                            FileUploadResult.PictureBean bean = list.get(i);
                            LocalMedia local = new LocalMedia();
                            local.setPath(bean.getAll_path_url());
                            local.setFileName(bean.getName());
                            if (uploadType == 1) {
                                selectImagesCom.add(local);
                            } else {
                                selectImagesCom2.add(local);
                            }
                        }

                        // Pushes the accumulated list, so the widget shows earlier uploads plus
                        // the new ones.
                        setImageList();

                    } else {
                        ToastUtil.getInstance(CommentActivity.this, fileUploadResult.getMsg()).show();
                    }
                } else {
                    ToastUtil.getInstance(CommentActivity.this, "上传图片失败，请重试").show();
                }
            }
        });
    }

    /**
     * uploadType decides whether the image or the file widget receives its whole accumulated list.
     */
    private void setImageList() {
        if (uploadType == 1) {
            uploadImgView.setImageList(selectImagesCom);
        } else {
            uploadFileView.setImageList(selectImagesCom2);
        }
    }
}
