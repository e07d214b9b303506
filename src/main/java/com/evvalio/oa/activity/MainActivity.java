package com.evvalio.oa.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.MainTabAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.event.MessageEvent;
import com.evvalio.oa.fragment.EmployeeLogFragment;
import com.evvalio.oa.fragment.HomeApprovalFragment;
import com.evvalio.oa.fragment.HomeMsgIndexFragment;
import com.evvalio.oa.fragment.HomeWorkBenchFragment;
import com.evvalio.oa.fragment.OrganizationlFragment;
import com.evvalio.oa.model.MessageUnreadCallBack;
import com.evvalio.oa.model.UpDataResult;
import com.evvalio.oa.presenter.MainPresenter;
import com.evvalio.oa.pview.MainView;
import com.evvalio.oa.tuim.MyImUtil;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen after login (from SplashActivity with a saved token, or LoginActivity with
 * "isLoginFrom"). Five tabs: 工作台, 审批, 消息, 日志, 通讯录. The tab fragments report unread counts
 * (approvals to deal with, unread messages, unread received logs) through MessageUnreadCallBack;
 * they show as badges on 审批, 消息 and 日志. It also signs in to chat with the account saved at
 * login, and, being registered on EventBus for its lifetime, receives restart_app through
 * BaseActivity.
 */
public class MainActivity extends BaseActivity implements MainView {

    @BindView(R.id.vp_main)
    CustomViewPager vp_main;

    @Inject
    MainPresenter mainPresenter;

    private static final int TAB_WORK = 0, TAB_APPROVAL = 1, TAB_MSG = 2, TAB_LOG = 3, TAB_ORG = 4;
    private static final int[] TAB_IDS = {R.id.rl_tab_work, R.id.rl_tab_approval, R.id.rl_tab_msg, R.id.rl_tab_log, R.id.rl_tab_org};
    private static final int[] ICON_IDS = {R.id.iv_tab_work, R.id.iv_tab_approval, R.id.iv_tab_msg, R.id.iv_tab_log, R.id.iv_tab_org};
    private static final int[] TITLE_IDS = {R.id.tv_tab_work, R.id.tv_tab_approval, R.id.tv_tab_msg, R.id.tv_tab_log, R.id.tv_tab_org};
    private static final int[] BADGE_IDS = {R.id.tv_badge_work, R.id.tv_badge_approval, R.id.tv_badge_msg, R.id.tv_badge_log, R.id.tv_badge_org};

    private final List<Fragment> mFragments = new ArrayList<>();
    private int currentTab = -1;

    /**
     * Shared by every tab that reports counts; the latest report wins.
     */
    private final MessageUnreadCallBack unreadCallBack = new MessageUnreadCallBack() {
        @Override
        public void onGetUnreadCount(int errorCount, int readCount, int unreadCount) {
            setBadge(TAB_APPROVAL, errorCount);
            setBadge(TAB_MSG, readCount);
            setBadge(TAB_LOG, unreadCount);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mainPresenter.attachView(this);
        layout_base_top.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
        initTabs();
        MyImUtil.loginIm(this, SPUtils.getString(this, "wy_accid", ""), SPUtils.getString(this, "wy_token", ""));
    }

    private void initTabs() {
        HomeWorkBenchFragment workBenchFragment = new HomeWorkBenchFragment();
        workBenchFragment.setCallback(unreadCallBack);
        HomeApprovalFragment approvalFragment = new HomeApprovalFragment();
        approvalFragment.setCallback(unreadCallBack);
        HomeMsgIndexFragment msgIndexFragment = new HomeMsgIndexFragment();
        msgIndexFragment.setCallback(unreadCallBack);
        EmployeeLogFragment logFragment = new EmployeeLogFragment();
        logFragment.setCallback(unreadCallBack);
        mFragments.add(workBenchFragment);
        mFragments.add(approvalFragment);
        mFragments.add(msgIndexFragment);
        mFragments.add(logFragment);
        mFragments.add(new OrganizationlFragment());

        vp_main.setAdapter(new MainTabAdapter(mFragments, getSupportFragmentManager()));
        // All tabs stay alive, so their lists and counts keep updating while another tab shows.
        vp_main.setOffscreenPageLimit(mFragments.size());
        vp_main.setScanScroll(false);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> selectTab(index));
        }
        selectTab(TAB_WORK);
    }

    private void selectTab(int index) {
        if (index < 0 || index >= TAB_IDS.length || index == currentTab) {
            return;
        }
        currentTab = index;
        vp_main.setCurrentItem(index);
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TITLE_IDS[i])).setTextColor(Color.parseColor(i == index ? "#0476FC" : "#999999"));
            ((ImageView) findViewById(ICON_IDS[i])).setAlpha(i == index ? 1f : 0.45f);
        }
    }

    /**
     * Hidden at 0, "99+" above 99.
     */
    private void setBadge(int tab, int count) {
        TextView badge = findViewById(BADGE_IDS[tab]);
        if (badge == null) {
            return;
        }
        if (count > 0) {
            badge.setVisibility(View.VISIBLE);
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    /**
     * HomeApprovalFragment also posts its waiting count as red_num.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MessageEvent event) {
        if (!TextUtils.isEmpty(event.Tagname) && event.Tagname.equals("red_num") && !TextUtils.isEmpty(event.job)) {
            try {
                setBadge(TAB_APPROVAL, Integer.parseInt(event.job));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sign-out and the update check run from SettingActivity and LoginActivity; this screen only
     * holds the presenter.
     */
    @Override
    public void signOut(BaseResult result) {
    }

    @Override
    public void getUpdateResult(UpDataResult result) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }
}
