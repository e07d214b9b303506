package com.evvalio.oa.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseFragment;
import com.evvalio.oa.event.MessageEvent;
import com.evvalio.oa.tuim.MyImUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天 tab of the message page: the chat conversation list. The chat service here is a stand-in
 * with no conversations, so the page shows the chat login state and an empty list; it updates
 * when MyImUtil posts im_login_ok. Chats themselves open from the organization pages
 * (MyImUtil.toChat).
 */
public class ConversionFragment extends BaseFragment {

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_conversion;
    }

    @Override
    protected void initView() {
        showState();
    }

    private void showState() {
        if (tv_empty != null) {
            tv_empty.setText(MyImUtil.isLoginIm ? "暂无聊天消息" : "聊天服务连接中...");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callEvent(MessageEvent event) {
        if (!TextUtils.isEmpty(event.Tagname) && event.Tagname.equals("im_login_ok")) {
            showState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
