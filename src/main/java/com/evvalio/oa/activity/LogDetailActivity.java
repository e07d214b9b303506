/*
 * Shows one work log fetched by id and lets the viewer comment on it or reply to a comment.
 * onCreate injects the presenter and wires the form, sender and comment lists plus a keyboard
 * listener; onResume asks the presenter for the detail, and the presenter answers through
 * getDetailResult and commentResult. getDetailResult parses the form JSON into the form list,
 * compares the stored user id with the log's employee_id to pick an owner or viewer layout, and
 * fills the header, receiver row and comment list. The reply target lives in reply_comment_id: a
 * tap on a comment sets it, a hidden keyboard clears it, and each submitted comment carries it.
 */
package com.evvalio.oa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.LogDetailListAdapter;
import com.evvalio.oa.adapter.ReplyCommentAdapter;
import com.evvalio.oa.adapter.SenderAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.model.LogDetailResult;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.popup.LogMoreWindow;
import com.evvalio.oa.presenter.LogDetailPresenter;
import com.evvalio.oa.pview.LogDetailView;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.utils.KeyboardUtils;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;
import com.evvalio.oa.widget.KeyboardStateObserver;
import com.evvalio.oa.widget.MyFlexboxLayoutManager;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class LogDetailActivity extends BaseActivity implements LogDetailView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.civ_ell_header_image)
    CircleImageView civ_ell_header_image;
    @BindView(R.id.civ_ell_header_text)
    CharAvatarView civ_ell_header_text;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.tv_read)
    TextView tv_read;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.rcv_form)
    RecyclerView rcv_form;
    @BindView(R.id.rcv_recycler)
    RecyclerView rcv_recycler;
    @BindView(R.id.rcv_comment)
    RecyclerView rcv_comment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    @BindView(R.id.ll_find)
    LinearLayout ll_find;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_reply_name)
    TextView tv_reply_name;

    /**
     * Filled by the members injector through the activity component in onCreate; it stays null
     * until that inject call has run.
     */
    @Inject
    LogDetailPresenter mPresenter;
    /**
     * True when the log's employee_id equals the user id stored in SPUtils; recomputed on each
     * successful load and used only to choose between the owner and viewer layouts.
     */
    private boolean isMe;
    /**
     * Log id read from the intent extra "id", 0 when absent; the detail request, the comment
     * request and the edit screen all use it.
     */
    private int id;
    /**
     * Template name from the last successful load, handed to ModifyLogActivity; null until a load
     * succeeds.
     */
    private String templeteName;
    /**
     * Holds at most one popup, because showMoreWindow dismisses any earlier instance before it
     * builds a new one.
     */
    private LogMoreWindow imagePopWindow;

    private SenderAdapter mSenderAdapter;
    private LogDetailListAdapter formAdapter;
    private ReplyCommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_log_detail);
        // Injection has to come before attachView and before any getDetail call, since mPresenter
        // is null until then.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        id = getIntent().getIntExtra("id", 0);
        mPresenter.attachView(this);
        tv_page_name.setText("查看日志");
        ImmersionBar.with(this).keyboardEnable(true).init();
        ll_root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // The retry action on the error page reruns the same detail request for the current id.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                mPresenter.getDetail(id, LogDetailActivity.this);
            }
        });
        // init creates the sender and comment adapters that getDetailResult writes to, so it must
        // run before any result can arrive.
        init();
        // The page stays in the loading state until getDetailResult switches it to normal or
        // error.
        setPageState(PageState.LOADING);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_form.setLayoutManager(linearLayoutManager);
        // formAdapter is created here rather than in init; it still exists before the first
        // request, because onResume, which starts that request, runs after onCreate.
        formAdapter = new LogDetailListAdapter(this);
        rcv_form.setAdapter(formAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume makes the first load and also reloads the log when the user
        // comes back from ModifyLogActivity.
        mPresenter.getDetail(id, this);
    }

    public void init() {
        //发送人初始化列表
        initSenderRecyclerView();
        initReplyRecyclerView();
        // Hiding the keyboard also cancels a pending reply: the @name label is cleared,
        // reply_comment_id returns to null and the hint returns to the comment prompt, so text
        // sent afterwards goes out without a reply id.
        KeyboardStateObserver.getKeyboardStateObserver(this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        ll_find.setBackgroundResource(R.drawable.shape_main_all50_2);
                    }

                    @Override
                    public void onKeyboardHide() {
                        ll_find.setBackgroundResource(R.drawable.shape_search);
                        tv_reply_name.setText("");
                        reply_comment_id = null;
                        edt_search.setHint("输入评论...");
                    }
                });
    }

    private void initSenderRecyclerView() {
        MyFlexboxLayoutManager itemTouchableLayoutManager = new MyFlexboxLayoutManager(this);
        itemTouchableLayoutManager.setFlexDirection(FlexDirection.ROW);
        rcv_recycler.setLayoutManager(itemTouchableLayoutManager);
        mSenderAdapter = new SenderAdapter(this);
        rcv_recycler.setAdapter(mSenderAdapter);
    }

    /**
     * Id of the comment being replied to, kept as a string; null means the next submission has no
     * reply target. For a comment with id 57 it holds "57".
     */
    private String reply_comment_id;

    private void initReplyRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_comment.setLayoutManager(linearLayoutManager);
        commentAdapter = new ReplyCommentAdapter(this);
        rcv_comment.setAdapter(commentAdapter);
        // Tapping reply on a comment stores its id, shows "@" plus the author's name, switches the
        // hint to the reply prompt and forces focus and the soft keyboard onto the input.
        commentAdapter.setOnSelClickListener(new ReplyCommentAdapter.OnSelClickListener() {
            @Override
            public void onReplay(LogDetailResult.CommentsBean bean) {
                tv_reply_name.setText("@" + bean.getEmployee().getName());
                reply_comment_id = bean.getId() + "";
                edt_search.setHint("输入回复内容...");
                edt_search.setFocusable(true);
                edt_search.setFocusableInTouchMode(true);
                edt_search.requestFocus();
                KeyboardUtils.showSoftKeyboard(edt_search, LogDetailActivity.this);
            }
        });
        // Gaining focus gives the send button one background drawable and losing focus gives it
        // another.
        edt_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ll_find.setBackgroundResource(R.drawable.shape_search_0476fc);
                    tv_confirm.setBackgroundResource(R.drawable.shape_login_bg50);
                } else {
                    ll_find.setBackgroundResource(R.drawable.shape_search_0476fc);
                    tv_confirm.setBackgroundResource(R.drawable.shape_81bafd_all50);
                }
            }
        });
    }

    /**
     * Code 1 means success; any other code shows the server message and the error page. On success
     * the screen is filled in the order form, header, receivers, comments. An exception at any
     * step, for example Gson throwing on malformed form_content, drops into the catch, which shows
     * the message and the error page while leaving whatever was already set on screen.
     */
    @Override
    public void getDetailResult(LogDetailResult result) {
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            String form_content = result.getData().getForm_content();
            try {
                //获取JavaBean泛型的Type
                Type type = new TypeToken<ShowDetailResult.FormConfigBean>() {
                }.getType();
                // form_content is a JSON string nested in the response, so it is parsed on its own
                // into a FormConfigBean whose fields feed the form list.
                ShowDetailResult.FormConfigBean formConfig = new Gson().fromJson(form_content, type);
                formAdapter.updateListView(formConfig.getFields(), false);
                int employee_id = result.getData().getEmployee_id();
                // The stored user id defaults to 0, so with no saved id the viewer counts as owner
                // only when employee_id is also 0. For example, a stored 12 and an employee_id of
                // 12 give the owner layout.
                if ((int) SPUtils.get("user_id", 0) == employee_id) {
                    isMe = true;
                } else {
                    isMe = false;
                }
                templeteName = result.getData().getTemplate_name();
                // The owner sees the more button and no author header; any other viewer sees the
                // author header, a name-prefixed title and the bare time, with no more button. In
                // both cases tv_read stays hidden and tv_comment appears only when there are
                // comments, so a total of 3 reads "3条评论".
                if (isMe) {
                    ll_header.setVisibility(View.GONE);
                    iv_more.setVisibility(View.VISIBLE);
                    tv_read.setVisibility(View.GONE);
                    tv_comment.setVisibility(View.GONE);
                    tv_title.setText(result.getData().getTemplate_name());
                    tv_time.setText("您于 " + result.getData().getCreate_time() + " 提交");
                    if (result.getData().getComment_total() != 0) {
                        tv_comment.setVisibility(View.VISIBLE);
                        tv_comment.setText(result.getData().getComment_total() + "条评论");
                    }
                } else {
                    ll_header.setVisibility(View.VISIBLE);
                    iv_more.setVisibility(View.GONE);
                    tv_read.setVisibility(View.GONE);
                    tv_comment.setVisibility(View.GONE);
                    tv_title.setText(result.getData().getEmployee().getName() + " 的 " + result.getData().getTemplate_name());
                    tv_time.setText(result.getData().getCreate_time());
                    // Avatar choice: a non-empty picture URL is loaded through GlideDisplay
                    // together with the default header resource; otherwise a non-empty name goes
                    // to the character avatar; with neither, the image view is shown and nothing
                    // is loaded.
                    if (!TextUtils.isEmpty(result.getData().getEmployee().getPicture())) {
                        civ_ell_header_text.setVisibility(View.GONE);
                        civ_ell_header_image.setVisibility(View.VISIBLE);
                        GlideDisplay.display(this, civ_ell_header_image, result.getData().getEmployee().getPicture(), R.mipmap.default_user_header);
                    } else if (!TextUtils.isEmpty(result.getData().getEmployee().getName())) {
                        civ_ell_header_text.setVisibility(View.VISIBLE);
                        civ_ell_header_image.setVisibility(View.GONE);
                        civ_ell_header_text.setText(result.getData().getEmployee().getName());
                    } else {
                        civ_ell_header_text.setVisibility(View.GONE);
                        civ_ell_header_image.setVisibility(View.VISIBLE);
                    }
                    if (result.getData().getComment_total() != 0) {
                        tv_comment.setVisibility(View.VISIBLE);
                        tv_comment.setText(result.getData().getComment_total() + "条评论");
                    }
                }
                // rcv_recycler's flexbox row is filled with the log's receive_employees list.
                mSenderAdapter.updateListView(result.getData().getReceive_employees());
                commentAdapter.updateListView(result.getData().getComments());
                // The comment section title uses the same total, so 3 gives "共 3 条评论"; a total of
                // 0 hides the whole section even when the comment list has entries.
                if (result.getData().getComment_total() != 0) {
                    ll_comment.setVisibility(View.VISIBLE);
                    tv_comment_title.setText("共 " + result.getData().getComment_total() + " 条评论");
                } else {
                    ll_comment.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                showMessage(e.getMessage().toString());
                setPageState(PageState.ERROR);
            }
        } else {
            showMessage(result.getMsg());
            setPageState(PageState.ERROR);
        }
    }

    /**
     * After a successful comment the input is emptied and unfocused and the keyboard hidden, then
     * the detail is fetched again so the new comment and the updated totals appear; on failure the
     * typed text is kept.
     */
    @Override
    public void commentResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("评论成功");
            edt_search.setText("");
            edt_search.clearFocus();
            KeyboardUtils.hideSoftKeyboard(edt_search, LogDetailActivity.this);
            mPresenter.getDetail(id, this);
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Both clickable views route here, and a true isDoubleCheck() ends the click before either
     * action runs.
     */
    @OnClick({R.id.iv_more, R.id.tv_confirm})
    public void onClick(View view) {
        if (isDoubleCheck()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_more:
                showMoreWindow();
                break;
            case R.id.tv_confirm:
                // Input that is empty or only whitespace is refused; otherwise the trimmed text
                // goes to the presenter with the current reply_comment_id, which is null when no
                // reply is pending.
                if (TextUtils.isEmpty(edt_search.getText().toString().trim())) {
                    showMessage("请输入评论内容");
                    return;
                }
                mPresenter.comment(id, edt_search.getText().toString().trim(), reply_comment_id, this);
                break;
        }
    }

    //更多弹出框
    protected void showMoreWindow() {
        // The earlier popup is dismissed and dropped first so only one is held; the new one offers
        // edit and delete entries.
        if (imagePopWindow != null) {
            imagePopWindow.dismiss();
            imagePopWindow = null;
        }
        imagePopWindow = new LogMoreWindow(this, "修改", "删除");
        imagePopWindow.show();
        imagePopWindow.setOnViewClickListener(new LogMoreWindow.OnImgPoplistener() {
            @Override
            public void onChange() {
                // Opens ModifyLogActivity with this log's id and the template name from the last
                // successful load.
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putString("name", templeteName);
                UIUtils.intentActivity(ModifyLogActivity.class, bundle);
            }

            @Override
            public void onDelete() {

            }
        });
    }

    /**
     * Defers entirely to BaseActivity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
