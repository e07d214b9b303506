package com.evvalio.oa.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseFragment;
import com.evvalio.oa.base.BaseFragmentPagerAdapter;
import com.evvalio.oa.model.MessageUnreadCallBack;
import com.evvalio.oa.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息 tab of the main screen: approval messages (MessageNewFragment) and chats
 * (ConversionFragment) under one tab strip, with 全部已读 for the approval messages. The host's
 * unread callback is handed on to MessageNewFragment, whose list responses carry the counts.
 */
public class HomeMsgIndexFragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.tv_read_all)
    TextView tv_read_all;

    private final List<String> mDataList = Arrays.asList("审批消息", "聊天");
    private MessageNewFragment messageNewFragment;
    private MessageUnreadCallBack messageUnreadCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_home_msg_index;
    }

    @Override
    protected void initView() {
        messageNewFragment = new MessageNewFragment();
        messageNewFragment.setCallback(messageUnreadCallBack);
        List<Fragment> list = new ArrayList<>();
        list.add(messageNewFragment);
        list.add(new ConversionFragment());
        customViewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), list));
        customViewPager.setOffscreenPageLimit(list.size());
        MainTabStrip.bind(getContext(), magicIndicator, customViewPager, mDataList, 17);
        // 全部已读: marks every approval message read; the list and the counts then reload.
        tv_read_all.setOnClickListener(v -> messageNewFragment.setMsgRead());
        customViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv_read_all.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * May come before the view exists; the callback is kept and given to MessageNewFragment when
     * it is built.
     */
    public void setCallback(MessageUnreadCallBack callback) {
        messageUnreadCallBack = callback;
        if (messageNewFragment != null) {
            messageNewFragment.setCallback(callback);
        }
    }
}
