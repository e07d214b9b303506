package com.evvalio.oa.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.MessageAdapter;
import com.evvalio.oa.base.BaseFragment;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.LazyLoadFragment;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.event.MessageEvent;
import com.evvalio.oa.model.MessageListResult;
import com.evvalio.oa.model.MessageUnreadCallBack;
import com.evvalio.oa.model.MessageUnreadCountCallBack;
import com.evvalio.oa.presenter.MessageListPresenter;
import com.evvalio.oa.pview.MessageListView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged message list. lazyLoad does nothing; loading is driven by onResume, pushes, refresh and
 * the mark-read result.
 */
public class MessageNewFragment extends LazyLoadFragment implements MessageListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MessageAdapter messageListAdapter;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * The page number starts at 1 and each request asks for count rows.
     */
    private int page = 1;
    private int count = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede onActivityCreated, which calls attachView.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        EventBus.getDefault().register(this);
    }

    /**
     * A "push_info" event reloads from page 1, but only once the presenter is injected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callEvent(MessageEvent bean) {
        if (!TextUtils.isEmpty(bean.Tagname)) {
            if (bean.Tagname.equals("push_info")) {
                if (messageListPresenter != null) {
                    page = 1;
                    messageListPresenter.getMessageList(page, count);
                }
            }
        }
    }

    @Inject
    MessageListPresenter messageListPresenter;
    private MessageUnreadCountCallBack messageUnreadCountCallBack;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        messageListPresenter.attachView(this);
        setPageState(PageState.LOADING);
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                page = 1;
                messageListPresenter.getMessageList(page, count);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // Every resume restarts from page 1.
        messageListPresenter.getMessageList(1, count);
    }

    /**
     * Both setCallback overloads are optional and null-checked before use. This one receives only
     * no_read.
     */
    public void setCallback(MessageUnreadCountCallBack callback) {
        messageUnreadCountCallBack = callback;
    }

    public void getNewData() {
        page = 1;
        messageListPresenter.getMessageList(1, count);
    }

    private MessageUnreadCallBack messageUnreadCallBack;

    /**
     * This overload receives three counts: dealing total, no_read and receive_un_read.
     */
    public void setCallback(MessageUnreadCallBack callback) {
        messageUnreadCallBack = callback;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.fragment_message_operation;
    }

    /**
     * 初始化
     */
    @Override
    public void initView() {
        srl.setEnableLoadMore(true);
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            messageListPresenter.getMessageList(page, count);
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            messageListPresenter.getMessageList(page, count);
        });
        setReloadInterface(() -> {
            page = 1;
            messageListPresenter.getMessageList(page, count);
        });
        BezierCircleHeader bezierCircleHeader = new BezierCircleHeader(getContext());
        bezierCircleHeader.setPrimaryColors(Color.parseColor("#ffffff"), Color.parseColor("#0476fc"));
        srl.setRefreshHeader(bezierCircleHeader);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // Adapter绑定View;
        messageListAdapter = new MessageAdapter(getActivity());
        recyclerView.setAdapter(messageListAdapter);

    }

    @Override
    public void getMessageList(MessageListResult messageListResult) {
        srl.finishRefresh();
        if (messageListResult.getCode() == 1) {
            setPageState(PageState.NORMAL);
            if (messageUnreadCallBack != null) {
                messageUnreadCallBack.onGetUnreadCount(messageListResult.getData().getDealing_total(), messageListResult.getData().getNo_read(), messageListResult.getData().getReceive_un_read());
            }
            // Page 1 replaces the list; later pages append (true).
            if (page == 1) {
                srl.finishRefresh();
                messageListAdapter.updateListView(messageListResult.getData().getList(), false);
            } else {
                srl.finishLoadMore();
                messageListAdapter.updateListView(messageListResult.getData().getList(), true);
            }
            if (messageUnreadCountCallBack != null) {
                messageUnreadCountCallBack.onGetUnreadCount(messageListResult.getData().getNo_read());
            }
            // Load-more stays on while fewer rows are held than the total. For example, with total
            // 25, 20 loaded keeps it on and 25 loaded turns it off.
            if (messageListAdapter.dataBeanList.size() < messageListResult.getData().getTotal()) {
                srl.setEnableLoadMore(true);
            } else {
                srl.setEnableLoadMore(false);
            }
        } else {
            // On failure the server message is shown and only the matching spinner is stopped.
            setPageState(PageState.ERROR);
            showMessage(messageListResult.getMsg());
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
            }
        }
    }

    @Override
    public void getIsReadResult(BaseResult baseResult) {
        hideProgressDialog();
        // After a successful mark-read, reloading from page 1 refreshes the read states and the
        // unread counts.
        if (baseResult.getCode() == 1) {
            page = 1;
            messageListPresenter.getMessageList(page, count);
        }
    }

    /**
     * The result arrives in getIsReadResult. The null check covers calls made before injection.
     */
    public void setMsgRead() {
        if (messageListPresenter != null) {
            messageListPresenter.getIsRead();
        }
    }

    @Override
    public void onDestroy() {
        messageListPresenter.detachView();
        super.onDestroy();
    }
}
