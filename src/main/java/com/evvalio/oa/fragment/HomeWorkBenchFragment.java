/*
 * Shows the home workbench page: the user's profile, approval and copy-to-me counters, weekly
 * attendance totals, a manager panel and a notice list, all filled from a single home-index
 * response. Each refresh path (resume, pull-to-refresh, reload button, a "push_info" event,
 * getNewData) calls the presenter's getHomeIndexInfo, which reports back through
 * getHomeIndexInfoResult. The presenter is injected in onCreate, attached in onActivityCreated and
 * detached in onDestroy, so calls are only safe between those points. Avatar changes go from the
 * inherited image chooser, through onActivityResult and selImgUrl, to the presenter, and the
 * result returns in upUserImg.
 */
package com.evvalio.oa.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.AnnouncementListActivity;
import com.evvalio.oa.activity.ApprovalOrderListActivity;
import com.evvalio.oa.activity.AttendanceActivity;
import com.evvalio.oa.activity.LoginActivity;
import com.evvalio.oa.activity.ModifyPwdActivity;
import com.evvalio.oa.activity.ScanMarkActivity;
import com.evvalio.oa.activity.SettingActivity;
import com.evvalio.oa.adapter.HomeAnnouncementListAdapter;
import com.evvalio.oa.base.BaseChooseImgFragment;
import com.evvalio.oa.base.BaseFragment;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.dialog.ModifyPwdTipDialog;
import com.evvalio.oa.dialog.PermissionDialog;
import com.evvalio.oa.event.MessageEvent;
import com.evvalio.oa.model.AddReimbBean;
import com.evvalio.oa.model.CommonConstResult;
import com.evvalio.oa.model.ExpenseReq;
import com.evvalio.oa.model.HomeIndexResult;
import com.evvalio.oa.model.MessageUnreadCallBack;
import com.evvalio.oa.presenter.HomeWorkbenchPresenter;
import com.evvalio.oa.pview.HomeWorkbenchView;
import com.evvalio.oa.tuim.MyImUtil;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.utils.TakePhotoUtil;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleBarView;
import com.evvalio.oa.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeWorkBenchFragment extends BaseChooseImgFragment implements HomeWorkbenchView {
    /**
     * Request code sent by toScan's permission dialog and matched in onRequestPermissionsResult to
     * open the scanner once the camera permission is granted.
     */
    private static final int PERMISSION_CODE_TO_SECOND = 18;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_zw)
    TextView tv_zw;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Filled in onCreate by the injector; it is null before then, which is why getNewData and
     * callEvent check it.
     */
    @Inject
    HomeWorkbenchPresenter mPresenter;
    @BindView(R.id.civ_ell_header_text)
    CharAvatarView civ_ell_header_text;
    @BindView(R.id.civ_ell_header_image)
    CircleImageView civ_ell_header_image;

    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_msg_more)
    TextView tv_msg_more;
    @BindView(R.id.tv_my_finish)
    TextView tv_my_finish;//(我发起的)已完成流程
    @BindView(R.id.tv_agree_num)
    TextView tv_agree_num;//(我发起的)已通过流程
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;//（我审批的）审批总数
    @BindView(R.id.ll_attendance_all)
    LinearLayout ll_attendance_all;
    @BindView(R.id.ll_manager)
    LinearLayout ll_manager;
    @BindView(R.id.ll_attendance)
    LinearLayout ll_attendance;
    @BindView(R.id.tv_doing_num)
    TextView tv_doing_num;//（我审批的）待办数量
    @BindView(R.id.tv_done_num)
    TextView tv_done_num;//（我审批的）已完成数量
    @BindView(R.id.tv_doing_num_me)
    TextView tv_doing_num_me;//（我发起的）待办数量
    @BindView(R.id.tv_clock_total)
    TextView tv_clock_total;//（本周考勤）已打数量
    @BindView(R.id.tv_lock_total)
    TextView tv_lock_total;//（本周考勤）未打卡数量
    @BindView(R.id.tv_rest_total)
    TextView tv_rest_total;//（本周考勤）休息数量
    @BindView(R.id.cbv_progress)
    CircleBarView cbv_progress;
    @BindView(R.id.iv_admin)
    ImageView iv_admin;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.imgScan)
    ImageView imgScan;
    @BindView(R.id.tv_send_total)
    TextView tv_send_total;
    @BindView(R.id.show_me_dealing)
    TextView show_me_dealing;
    @BindView(R.id.show_me_done)
    TextView show_me_done;
    @BindView(R.id.show_me_total)
    TextView show_me_total;

    private HomeAnnouncementListAdapter mAdapter;
    /**
     * Set by the host through setCallback; while it is null, unread counts from the home-index
     * response are not forwarded.
     */
    private MessageUnreadCallBack messageUnreadCountCallBack;

    private int approval_manager_access;//是否有扫码权限 0无1有
    /**
     * Re-read from SPUtils on every onResume; an empty value makes an avatar tap open the login
     * screen instead of the image picker.
     */
    private String token;
    /**
     * Built only while null, so one fragment instance creates the password tip dialog at most
     * once, however many refreshes report a password that has not been reset.
     */
    private ModifyPwdTipDialog dialog;
    /**
     * Copied from the response's type (also stored as "role_type"); 1 shows the manager panel and
     * admin icon, any other value hides them.
     */
    private int type;

    /**
     * Injection has to happen here, before onActivityCreated uses mPresenter; registering with
     * EventBus here pairs with the unregister in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        EventBus.getDefault().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callEvent(MessageEvent event) {
        if (!TextUtils.isEmpty(event.Tagname)) {
            if(event.Tagname.equals("push_info")){
                if (mPresenter != null) {
                    mPresenter.getHomeIndexInfo();
                }
            }
        }
    }

    /**
     * Public entry for a host to force a reload; it does nothing if called before injection.
     */
    public void getNewData() {

        if (mPresenter == null) {
            return;
        }
        mPresenter.getHomeIndexInfo();
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_home_workbench;
    }


    private void initRecyclerView() {
        // Vertical scrolling is disabled and nested scrolling is turned off so the notice list
        // lays out at full height and scrolls with the enclosing page instead of on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new HomeAnnouncementListAdapter(getContext());
        recyclerview.setAdapter(mAdapter);
        // Pulling down reloads the whole home index, not just notices; the spinner is stopped in
        // getHomeIndexInfoResult.
        srl.setOnRefreshListener(refreshLayout -> getAnnouncementList());
        srl.setEnableLoadMore(false);
        BezierCircleHeader header = new BezierCircleHeader(getContext());
        header.setPrimaryColors(Color.parseColor("#D6e9fe"));
        srl.setRefreshHeader(header);
    }

    private void test(){
        ExpenseReq req = new ExpenseReq();
        req.setPayAmount("100");
        List<AddReimbBean> list = new ArrayList<>();
        for(int i = 0;i < 2;i++){
            AddReimbBean addReimbBean = new AddReimbBean();
            addReimbBean.setAmount("100" + i);
            addReimbBean.setMoney("101" + i);
            addReimbBean.setFeeName("住宿费");
            addReimbBean.setSummary(null);
            list.add(addReimbBean);

        }
        req.setExpenseList(list);

        RDZLog.d("test value:" + new Gson().toJson(req));

    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageState(PageState.LOADING);
        mPresenter.attachView(this);
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                mPresenter.getHomeIndexInfo();
            }
        });
        initRecyclerView();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Despite its purpose here, it fetches the full home index, so every section refreshes
     * together.
     */
    private void getAnnouncementList() {
        mPresenter.getHomeIndexInfo();

    }

    @Override
    public void onResume() {
        super.onResume();
        token = (String) SPUtils.get("token", "");
        mPresenter.getHomeIndexInfo();
    }

    /**
     * 扫一扫
     */
    private void toScan() {
        // A granted camera permission opens the scanner directly; otherwise an explanation dialog
        // is set up whose OK button requests the permission with PERMISSION_CODE_TO_SECOND.
        int cameraPermission = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            UIUtils.intentActivity(ScanMarkActivity.class,null,getActivity());
        } else if (cameraPermission == PackageManager.PERMISSION_DENIED) {
            PermissionDialog dialog=new PermissionDialog(getContext());
            dialog.setTitle(getContext().getResources().getString(R.string.permisson_title_camer_file));
            dialog.setContent("用于扫码二维码。为实现上述功能，将收集您在上述场景中的图片。若您拒绝，将影响上述功能的使用，但不会影响基本功能使用。");
            dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                @Override
                public void OnOkItemClick() {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSION_CODE_TO_SECOND);
                }

                @Override
                public void OnCancelItemClick() {
                    showMessage(getResources().getString(R.string.permisson_no_camer_file));
                }
            });
        }else{
            showMessage("请手动打开相机权限~！");
        }
    }

    @OnClick({R.id.iv_setting, R.id.imgScan, R.id.ll_avatar, R.id.rl_my_done,R.id.rl_my_dealing,R.id.rl_edit_done,R.id.rl_edit_dealing,R.id.tv_msg_more, R.id.ll_clock_total, R.id.ll_lock_total, R.id.ll_reset_total, R.id.ll_attendance})
    public void onClick(View view) {
        Bundle data = new Bundle();
        switch (view.getId()) {
            case R.id.imgScan:
                toScan();
                break;
            case R.id.iv_setting:
                UIUtils.intentActivity(SettingActivity.class, null);
                break;
            case R.id.rl_my_done://我发起的-已完成
            case R.id.rl_my_dealing: //我发起的待办流程
                // Both "initiated by me" cells open the same list with type 0, while the approval
                // cells below use 2 for done and 1 for pending.
                data.putInt("type", 0);
                UIUtils.intentActivity(ApprovalOrderListActivity.class,  data);
                break;
            case R.id.rl_edit_done://我审批的-已完成
                data.putInt("type", 2);
                UIUtils.intentActivity(ApprovalOrderListActivity.class, data);
                break;
            case R.id.rl_edit_dealing: //我审批的待办流程
                data.putInt("type", 1);
                UIUtils.intentActivity(ApprovalOrderListActivity.class,  data);
                break;
            case R.id.tv_msg_more:
                UIUtils.intentActivity(AnnouncementListActivity.class, null);
                break;
            case R.id.ll_clock_total://已打卡
                // All three attendance total cells open the attendance screen with currentPos 1,
                // and type tells which tally: 1 clocked, 3 not clocked, 2 rest.
                data.putInt("currentPos", 1);
                data.putInt("type", 1);
                UIUtils.intentActivity(AttendanceActivity.class, data);
                break;
            case R.id.ll_lock_total://未打卡
                data.putInt("currentPos", 1);
                data.putInt("type",3);
                UIUtils.intentActivity(AttendanceActivity.class, data);
                break;
            case R.id.ll_reset_total://休息
                data.putInt("currentPos", 1);
                data.putInt("type",2);
                UIUtils.intentActivity(AttendanceActivity.class, data);
                break;
            case R.id.ll_attendance://考勤
                UIUtils.intentActivity(AttendanceActivity.class, null);

                break;
            case R.id.ll_avatar:

                // Without a stored token the user is sent to log in first, because uploading an
                // avatar needs a session.
                if (TextUtils.isEmpty(token)) {
                    UIUtils.intentActivity(LoginActivity.class, null, getActivity());
                } else {
                    showImagePopwindow();
                }
                break;
        }
    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == TakePhotoUtil.REQUEST_ADD) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Only the first selection is used, and its compressed copy rather than the raw
                // file is uploaded.
                String imagePath = selectList.get(0).getCompressPath();
                upateUserHeader(imagePath);
            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (data == null) {
                return;
            }
            // A missing Intent or missing output Uri ends the crop branch quietly with no avatar
            // change.
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri == null) {
                return;
            }
            String imagePath = resultUri.getPath();
            upateUserHeader(imagePath);
        }
    }

    @Override
    protected void chooseImages() {
        TakePhotoUtil.openGallery(getActivity(), 1, 1, false, null);
    }

    @Override
    protected void openCamera() {
        TakePhotoUtil.openCamera(getActivity(), 1, false, null);
    }

    @Override
    protected void selImgUrl() {
        mPresenter.upUserImg(newHeadUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CODE_TO_SECOND&&grantResults!=null&&grantResults.length!=0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UIUtils.intentActivity(ScanMarkActivity.class,null,getActivity());
            } else {
                showMessage("没有相机权限");
            }
        }
    }

    /**
     * 获取首页数据
     */
    @Override
    public void getHomeIndexInfoResult(HomeIndexResult result) {
        // Called before the code check so the pull-to-refresh spinner stops on failure too.
        srl.finishRefresh();
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            if (messageUnreadCountCallBack != null) {
                // Passes pending approvals, unread count and unread received count, in that order,
                // to the host.
                messageUnreadCountCallBack.onGetUnreadCount(result.getData().getDealing_total(), result.getData().getNo_read(),result.getData().getReceive_un_read());
            }
            tv_name.setText(result.getData().getName());
            approval_manager_access = result.getData().getApproval_manager_access();//（1有扫码权限,0是没有）
            // Saved so other screens can tell a manager from an employee without asking the server
            // again.
            SPUtils.put("role_type",result.getData().getType() );//判断是管理者还是员工
            type = result.getData().getType();
            if(approval_manager_access==1){//有
                imgScan.setVisibility(View.VISIBLE);
            }else{
                imgScan.setVisibility(View.GONE);
            }
            tv_zw.setText(result.getData().getDepartment() + "  |  " + result.getData().getTitle());
            tv_phone.setText(result.getData().getPhone());
            SPUtils.put("user_name", result.getData().getName());
            SPUtils.put("avatar", result.getData().getPicture());
            MyImUtil.setImUserMsg(getContext());
            // A missing attendance block hides the whole weekly attendance area instead of showing
            // stale numbers.
            if(result.getData().getAttendance_stat()!=null){
                ll_attendance_all.setVisibility(View.VISIBLE);
                tv_clock_total.setText(result.getData().getAttendance_stat().getClock_total()+"");
                tv_rest_total.setText(result.getData().getAttendance_stat().getRest_total()+"");
                tv_lock_total.setText(result.getData().getAttendance_stat().getLock_total()+"");
            }else{
                ll_attendance_all.setVisibility(View.GONE);
            }
            // Avatar fallback order: a picture URL is loaded into the image view; otherwise the
            // name is drawn as a character avatar; with neither, the empty image view stays
            // visible.
            if (!TextUtils.isEmpty(result.getData().getPicture())) {
                civ_ell_header_text.setVisibility(View.GONE);
                civ_ell_header_image.setVisibility(View.VISIBLE);
                SPUtils.putString(getContext(),"picture",result.getData().getPicture());
                GlideDisplay.display(getContext(), civ_ell_header_image, result.getData().getPicture(), R.mipmap.default_user_header);
            } else {
                if (!TextUtils.isEmpty(result.getData().getName())) {
                    civ_ell_header_text.setVisibility(View.VISIBLE);
                    civ_ell_header_image.setVisibility(View.GONE);
                    civ_ell_header_text.setText(result.getData().getName());
                } else {
                    civ_ell_header_text.setVisibility(View.GONE);
                    civ_ell_header_image.setVisibility(View.VISIBLE);
                }

            }
            // Manager figures are filled only when both approval and its all block exist;
            // otherwise the panel shows whatever it held before.
            if(type==1){
                ll_manager.setVisibility(View.VISIBLE);
                iv_admin.setVisibility(View.VISIBLE);
                if(result.getData().getApproval()!=null
                        &&result.getData().getApproval().getAll()!=null) {
                    tv_total_num.setText(result.getData().getApproval().getAll().getTotal() + "");//历史审批总数
                    tv_done_num.setText(result.getData().getApproval().getAll().getFinish_total() + "");//历史审批已完成数
                    tv_doing_num.setText(result.getData().getApproval().getAll().getDealing_total() + "");//历史待审批数
                   // The ring shows the pending share as a whole percentage over a 500 duration;
                   // for example 3 pending of 8 total gives 300 / 8 = 37 after integer division,
                   // and a total of 0 sets 0 to avoid dividing by zero.
                   if(result.getData().getApproval().getAll().getTotal()!=0) {
                       cbv_progress.setProgress(100 * result.getData().getApproval().getAll().getDealing_total() / result.getData().getApproval().getAll().getTotal(), 500);
                   }else{
                       cbv_progress.setProgress(0, 500);
                   }
                }
            }else{//非管理者
                ll_manager.setVisibility(View.GONE);
                iv_admin.setVisibility(View.GONE);
            }
            //我的审批相关
            if(result.getData().getApproval()!=null
            &&result.getData().getApproval().getMy()!=null){
                tv_send_total.setText(result.getData().getApproval().getMy().getTotal()+"");
                tv_doing_num_me.setText(result.getData().getApproval().getMy().getDealing_total()+"");
                tv_my_finish.setText(result.getData().getApproval().getMy().getFinish_total()+"");
                tv_agree_num.setText(result.getData().getApproval().getMy().getPass_total()+"");

            }
            //抄送相关
            if(result.getData().getApproval()!=null
                    &&result.getData().getApproval().getShow_me()!=null){
                show_me_total.setText(result.getData().getApproval().getShow_me().getTotal()+"");
                show_me_dealing.setText(result.getData().getApproval().getShow_me().getDealing_total()+"");
                show_me_done.setText(result.getData().getApproval().getShow_me().getFinish_total()+"");
            }
            //公告
            mAdapter.updateListView(result.getData().getNotices().getList(), false);
            // An is_reset_password of 0 triggers the password tip dialog; both of its buttons hide
            // it, and OK also opens the change-password screen.
            if(result.getData().getIs_reset_password()==0&&dialog==null){
                dialog = new ModifyPwdTipDialog(getContext());
                dialog.setOnItemClickListener(new ModifyPwdTipDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog.hide();
                        UIUtils.intentActivity(ModifyPwdActivity.class,null);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
            }
        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getCommonConstResult(CommonConstResult result) {
        if(result.getCode()==1){
            SPUtils.put("show_pre_log",result.getData().getShow_pre_log());
        }
    }

    /**
     * 修改用户头像
     */
    @Override
    public void upUserImg(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {

            showMessage("修改成功");
            civ_ell_header_text.setVisibility(View.GONE);
            civ_ell_header_image.setVisibility(View.VISIBLE);
            SPUtils.putString(getContext(),"picture",newHeadUrl);
            GlideDisplay.display(getActivity(), civ_ell_header_image, newHeadUrl, R.mipmap.default_me_head);

        } else {
            showMessage(result.getMsg());
        }

    }

    /**
     * 设置未读消息条数回调
     */
    public void setCallback(MessageUnreadCallBack callback) {
        this.messageUnreadCountCallBack = callback;

    }

}
