package com.evvalio.oa.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.LogReceiveAdapter;
import com.evvalio.oa.adapter.TempleteAdapter;
import com.evvalio.oa.base.LazyLoadFragment;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.event.MessageEvent;
import com.evvalio.oa.model.LogListResult;
import com.evvalio.oa.model.MessageUnreadCallBack;
import com.evvalio.oa.presenter.LogListPresenter;
import com.evvalio.oa.pview.LogListView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日志
 */
public class LogReceiveFragment extends LazyLoadFragment implements LogListView {

    @BindView(R.id.rcv_top)
    RecyclerView rcv_top;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    /**
     * This is a 1-based page number. Refresh, resume, filter change and retry reset it to 1, and
     * only load-more advances it.
     */
    private int page = 1;
    private static final int count = 20;
    private LogReceiveAdapter mAdapter;

    @Inject
    LogListPresenter mPresenter;
    public int template_id = 0;//日志模板ID（0表示全部）
    private String deal_type = "2";
    private String send_time_min, send_time_max, employee_id;
    /**
     * This is passed to the presenter unchanged. It stays 0 until refreshServiceData sets it.
     */
    private int unread;
    private List<LogListResult.TemplatesBean> templatesBeans = new ArrayList<>();
    private TempleteAdapter templeteAdapter;
    private MessageUnreadCallBack messageUnreadCountCallBack;
    /**
     * The selected template chip starts at 0 because the "全部" entry inserted at position 0 is
     * created already selected.
     */
    private int lastLabelIndex = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        EventBus.getDefault().register(this);
    }

    public void getNewData() {
        page = 1;
        getLogList();
    }

    private void initTopRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_top.setLayoutManager(linearLayoutManager);
        templeteAdapter = new TempleteAdapter(getContext());
        rcv_top.setAdapter(templeteAdapter);
        templeteAdapter.setGoodsServiceCallBack(new TempleteAdapter.GoodsServiceCallBack() {
            @Override
            public void onItemClick(LogListResult.TemplatesBean listBean, int id, int position) {
                // Tapping the chip that is already selected neither reloads nor changes selection.
                if (position != lastLabelIndex) {
                    // 101 is the partial-update payload for the selection state
                    templeteAdapter.dataBeanList.get(lastLabelIndex).setSelected(false);
                    templeteAdapter.notifyItemChanged(lastLabelIndex, 101);
                    linearLayoutManager.smoothScrollToPosition(rcv_top, new RecyclerView.State(), position);
                    listBean.setSelected(true);
                    templeteAdapter.notifyItemChanged(position, 101);

                    template_id = id;
                    page = 1;
                    getLogList();

                }
                lastLabelIndex = position;
            }
        });

    }

    /**
     * The presenter is attached before init() and before any request, so results have a view to
     * reach.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.attachView(this);
        init();

    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_log_send;
    }

    @Override
    protected void lazyLoad() {
        getNewData();
    }


    /**
     * This does nothing if the presenter has not been injected yet.
     */
    public void getLogList() {
        if (mPresenter != null) {
            mPresenter.getReceiveList(page, count, template_id, send_time_min, send_time_max, employee_id, unread);
        }
    }


    protected void init() {
        srl.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getLogList();
        });
        srl.setOnLoadMoreListener(refreshlayout -> {
            page++;
            getLogList();
        });

        //网络异常重试继续加载时调用getLogList
        setReloadInterface(() -> {
            page = 1;
            getLogList();
        });


        initTopRecyclerView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(layoutManager);
        mAdapter = new LogReceiveAdapter(getActivity());
        recyclerView_employee.setAdapter(mAdapter);
        setPageState(PageState.LOADING);
        BezierCircleHeader bezierCircleHeader = new BezierCircleHeader(getContext());
        bezierCircleHeader.setPrimaryColors(Color.parseColor("#ffffff"), Color.parseColor("#0476fc"));
        srl.setRefreshHeader(bezierCircleHeader);

    }

    /**
     * Every resume reloads page 1, which replaces anything that load-more appended.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getLogList();
    }

    /**
     * Applies the new filters and restarts from page 1. The current template_id is kept.
     */
    public void refreshServiceData(int unreadState, String employeeId, String sendTimeMin, String sendTimeMax) {
        page = 1;
        unread = unreadState;
        employee_id = employeeId;
        send_time_min = sendTimeMin;
        send_time_max = sendTimeMax;
        getLogList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only code 1 counts as success. Any other code shows the error state and stops whichever
     * indicator matches the current page.
     */
    @Override
    public void getLogListResult(LogListResult result) {
        srl.finishRefresh();
        if (result.getCode() == 1) {
            if (messageUnreadCountCallBack != null) {
                messageUnreadCountCallBack.onGetUnreadCount(result.getData().getDealing_total(),
                        result.getData().getNo_read(), result.getData().getReceive_un_read());
            }
            setPageState(PageState.NORMAL);
            if (onSelClickListener != null) {
                onSelClickListener.getSender(result.getData().getEmployees());
            }
            // The template strip is built only while templatesBeans is empty. If the server sends
            // no templates, the strip is hidden and the list stays empty, so the next success
            // tries again.
            if (templatesBeans == null || templatesBeans.size() == 0) {
                List<LogListResult.TemplatesBean> order_states = result.getData().getTemplates();
                if (order_states == null || order_states.size() == 0) {
                    rcv_top.setVisibility(View.GONE);
                } else {
                    rcv_top.setVisibility(View.VISIBLE);
                    // The "全部" entry gets id 0, which matches template_id 0 meaning all templates.
                    LogListResult.TemplatesBean templatesBean = new LogListResult.TemplatesBean();
                    templatesBean.setId(0);
                    templatesBean.setName("全部");
                    templatesBean.setSelected(true);
                    order_states.add(0, templatesBean);
                }
                templatesBeans = order_states;
                templeteAdapter.updateListView(order_states, false);
            }
            for (int i = 0; i < result.getData().getList().size(); i++) {
                Set<Object> employeeIds = new HashSet<>();
                for (int j = 0; j < result.getData().getList().size(); j++) {
                    if (result.getData().getList().get(i).getSend_date().equals(result.getData().getList().get(j).getSend_date())) {
                        employeeIds.add(result.getData().getList().get(j).getEmployee_id());
                    }
                }
            }

            // Page 1 replaces the adapter list and later pages append to it.
            if (page == 1) {
                srl.finishRefresh();
                mAdapter.updateListView(result.getData().getList(), false, deal_type);
            } else {
                srl.finishLoadMore();
                mAdapter.updateListView(result.getData().getList(), true, deal_type);
            }

            // Load-more stays on only while fewer items are shown than the total. With total 45
            // and count 20 it stays on after 20 and 40, and turns off at 45.
            if (mAdapter.dataBeanList != null && mAdapter.dataBeanList.size() < result.getData().getTotal()) {
                srl.setEnableLoadMore(true);
            } else {
                srl.setEnableLoadMore(false);
            }
        } else {
            setPageState(PageState.ERROR);
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
            }

        }
    }

    /**
     * This receives the employee list from every successful result.
     */
    private OnSelClickListener onSelClickListener;

    public void setOnSelClickListener(OnSelClickListener onSelClickListener) {
        this.onSelClickListener = onSelClickListener;
    }

    public interface OnSelClickListener {
        void getSender(List<LogListResult.EmployeeBean> list);
    }

    public void setCallback(MessageUnreadCallBack messageUnreadCountCallBack) {
        this.messageUnreadCountCallBack = messageUnreadCountCallBack;
    }

    /**
     * The handler is empty, but it gives register() in onCreate a subscriber method. Events arrive
     * and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callEvent(MessageEvent e) {
    }

}
