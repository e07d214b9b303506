package com.evvalio.oa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.LogFilterActivity;
import com.evvalio.oa.activity.SelTempleteActivity;
import com.evvalio.oa.base.BaseFragment;
import com.evvalio.oa.base.BaseFragmentPagerAdapter;
import com.evvalio.oa.model.MessageUnreadCallBack;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 日志 tab of the main screen: sent logs (LogSendFragment, tab 0) and received logs
 * (LogReceiveFragment, tab 1). ll_write starts a new log (SelTempleteActivity); iv_filter opens
 * LogFilterActivity for the current tab and applies what it returns; ll_noread, shown on the
 * received tab, switches "unread only" on and off. The received list's unread counts go to the
 * host through setCallback.
 */
public class EmployeeLogFragment extends BaseFragment {

    @BindView(R.id.ll_write)
    LinearLayout ll_write;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.ll_noread)
    LinearLayout ll_noread;
    @BindView(R.id.iv_read)
    ImageView iv_read;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.tv_read)
    TextView tv_read;
    @BindView(R.id.tv_logout)
    TextView tv_logout;

    public static final int REQUEST_FILTER = 10030;

    private final List<String> mDataList = Arrays.asList("我发出的", "我收到的");
    private LogSendFragment logSendFragment;
    private LogReceiveFragment logReceiveFragment;
    private MessageUnreadCallBack messageUnreadCallBack;

    /**
     * Filters per tab; template 0, null dates and "" senders mean no filter.
     */
    private int sendTemplateId;
    private String sendTimeMin, sendTimeMax;
    private int receiveTemplateId;
    private String receiveTimeMin, receiveTimeMax;
    private String employeeId = "";
    /**
     * 1 while only unread received logs are listed.
     */
    private int unread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_employee_log;
    }

    @Override
    protected void initView() {
        tv_logout.setText("日志");
        logSendFragment = new LogSendFragment();
        logReceiveFragment = new LogReceiveFragment();
        logReceiveFragment.setCallback(new MessageUnreadCallBack() {
            @Override
            public void onGetUnreadCount(int errorCount, int readCount, int unreadCount) {
                tv_read.setText(unreadCount > 0 ? "只看未读(" + unreadCount + ")" : "只看未读");
                if (messageUnreadCallBack != null) {
                    messageUnreadCallBack.onGetUnreadCount(errorCount, readCount, unreadCount);
                }
            }
        });
        List<Fragment> list = new ArrayList<>();
        list.add(logSendFragment);
        list.add(logReceiveFragment);
        customViewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), list));
        customViewPager.setOffscreenPageLimit(list.size());
        customViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ll_noread.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        });
        ll_noread.setVisibility(View.GONE);
        showUnreadState();
        MainTabStrip.bind(getContext(), magicIndicator, customViewPager, mDataList, 16);
    }

    public void setCallback(MessageUnreadCallBack callback) {
        messageUnreadCallBack = callback;
    }

    private void showUnreadState() {
        iv_read.setImageResource(unread == 1 ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }

    @OnClick({R.id.ll_write, R.id.ll_noread, R.id.iv_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_write:
                UIUtils.intentActivity(SelTempleteActivity.class, null, getActivity());
                break;
            case R.id.ll_noread:
                unread = unread == 1 ? 0 : 1;
                showUnreadState();
                logReceiveFragment.refreshServiceData(unread, employeeId, receiveTimeMin, receiveTimeMax);
                break;
            case R.id.iv_filter:
                boolean receive = customViewPager.getCurrentItem() == 1;
                Bundle bundle = new Bundle();
                bundle.putInt("type", receive ? 1 : 0);
                bundle.putInt("template_id", receive ? receiveTemplateId : sendTemplateId);
                bundle.putString("send_time_min", receive ? receiveTimeMin : sendTimeMin);
                bundle.putString("send_time_max", receive ? receiveTimeMax : sendTimeMax);
                bundle.putString("employee_id", employeeId);
                UIUtils.intentActivityForResult(LogFilterActivity.class, bundle, REQUEST_FILTER, getActivity());
                break;
        }
    }

    /**
     * The filter result reaches this fragment through the host's BaseFragmentActivity. It applies
     * to the tab that was showing when the filter opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FILTER || resultCode != 1 || data == null) {
            return;
        }
        if (customViewPager.getCurrentItem() == 1) {
            receiveTemplateId = data.getIntExtra("template_id", 0);
            receiveTimeMin = data.getStringExtra("send_time_min");
            receiveTimeMax = data.getStringExtra("send_time_max");
            employeeId = data.getStringExtra("employee_id");
            logReceiveFragment.template_id = receiveTemplateId;
            logReceiveFragment.refreshServiceData(unread, employeeId, receiveTimeMin, receiveTimeMax);
        } else {
            sendTemplateId = data.getIntExtra("template_id", 0);
            sendTimeMin = data.getStringExtra("send_time_min");
            sendTimeMax = data.getStringExtra("send_time_max");
            logSendFragment.refreshTemplete(sendTemplateId);
            logSendFragment.refreshServiceData(sendTimeMin, sendTimeMax);
        }
    }
}
