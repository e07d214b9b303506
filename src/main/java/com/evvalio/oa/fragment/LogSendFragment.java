/*
 * Shows the list of sent logs, with a horizontal row of template chips above a pull-to-refresh
 * list. Every reload path (resume, pull-down, retry, push event, chip tap, date range) sets page
 * to 1 and calls getLogList, which passes page, count, template_id and the time bounds to the
 * presenter, while load-more increments page instead. Results return through getLogListResult,
 * which fills the chip row once, replaces or appends list rows, and enables load-more while fewer
 * rows are shown than the server total. Dagger injection and EventBus registration happen in
 * onCreate, the presenter is attached in onActivityCreated before init binds the views, and both
 * are released in onDestroy.
 */
package com.evvalio.oa.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.ModifyLogActivity;
import com.evvalio.oa.adapter.LogSendAdapter;
import com.evvalio.oa.adapter.TempleteAdapter;
import com.evvalio.oa.base.BaseFragment;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.event.MessageEvent;
import com.evvalio.oa.model.LogListResult;
import com.evvalio.oa.popup.LogMoreWindow;
import com.evvalio.oa.presenter.LogListPresenter;
import com.evvalio.oa.pview.LogListView;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.widget.CenterLayoutManager;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogSendFragment extends BaseFragment implements LogListView {
    @BindView(R.id.rcv_top)
    RecyclerView rcv_top;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private TempleteAdapter templeteAdapter;

    /**
     * One-based page index sent to the presenter; getLogListResult reads it to choose between
     * replacing rows (page 1) and appending them.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private static final int count = 20;
    private LogSendAdapter mAdapter;
    /**
     * Position of the selected chip in templeteAdapter.dataBeanList, used to deselect it on the
     * next tap; starts at 0 to match the prepended all-templates chip.
     */
    private int lastLabelIndex;

    @Inject
    LogListPresenter mPresenter;
    /**
     * Starts at 0, the same id the prepended all-templates chip carries.
     */
    public int template_id = 0;
    public int clickId;
    public String clickName;
    /**
     * Null until refreshServiceData sets them; passed to the presenter unchanged.
     */
    private String send_time_min;
    private String send_time_max;
    protected LogMoreWindow imagePopWindow;
    /**
     * Fixed at "1" and handed to the adapter on every list update.
     */
    private String deal_type = "1";


    /**
     * Empty until a successful result arrives; while empty or null, each successful result
     * rebuilds the chip row, and after that the row is left as is.
     */
    private List<LogListResult.TemplatesBean> templatesBeans = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component must exist before inject runs, so mPresenter is set before
        // onActivityCreated uses it.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because the request it starts ends in view updates. Only the
     * "push_info" tag reloads, from page 1 with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callEvent(MessageEvent bean) {
        if (!TextUtils.isEmpty(bean.Tagname)) {
            if (bean.Tagname.equals("push_info")) {
                getNewData();
            }
        }
    }

    private void initTopRecyclerView() {
        CenterLayoutManager linearLayoutManager = new CenterLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_top.setLayoutManager(linearLayoutManager);
        templeteAdapter = new TempleteAdapter(getContext());
        rcv_top.setAdapter(templeteAdapter);
        templeteAdapter.setGoodsServiceCallBack(new TempleteAdapter.GoodsServiceCallBack() {
            @Override
            public void onItemClick(LogListResult.TemplatesBean listBean, int id, int position) {
                // Example: chip 0 selected, tap position 2: chip 0 is cleared, chip 2 is marked,
                // template_id takes chip 2's id and page 1 is requested. Tapping the selected chip
                // requests nothing.
                if (position != lastLabelIndex) {
                    templeteAdapter.dataBeanList.get(lastLabelIndex).setSelected(false);
                    // Rebinds only the two affected chips, using a payload instead of a full
                    // rebind.
                    templeteAdapter.notifyItemChanged(lastLabelIndex, 101);

                    linearLayoutManager.smoothScrollToPosition(rcv_top, new RecyclerView.State(), position);

                    listBean.setSelected(true);
                    templeteAdapter.notifyItemChanged(position, 101);
                    template_id = id;
                    page = 1;
                    getLogList();//点击查询日志列表
                }
                // Updated on every tap, including a repeat tap on the same chip.
                lastLabelIndex = position;
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attached before onResume sends the first request, so the result has a view to report to.
        mPresenter.attachView(this);
        init();
    }

    public void getLogList() {
        // Skips the request silently if injection has not run yet.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getSendList(page, count, template_id, send_time_min, send_time_max);
    }


    public void getNewData() {
        page = 1;
        getLogList();
    }

    /**
     * 显示更多操作弹窗
     */
    protected void showMoreWindow() {
        // Dismisses any earlier popup so that only one is ever showing.
        if (imagePopWindow != null) {
            imagePopWindow.dismiss();
            imagePopWindow = null;
        }
        imagePopWindow = new LogMoreWindow(getContext(), "修改", "删除");
        imagePopWindow.show();
        imagePopWindow.setOnViewClickListener(new LogMoreWindow.OnImgPoplistener() {
            @Override
            public void onDelete() {
            }

            @Override
            public void onChange() {
                // Passes the id and template name stored by onClickMore for the row whose more
                // button was tapped.
                Bundle bundle = new Bundle();
                bundle.putInt("id", clickId);
                bundle.putString("name", clickName);
                UIUtils.intentActivity(ModifyLogActivity.class, bundle);
            }
        });
    }

    protected void init() {
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getLogList();
        });
        // Load-more advances one page; the result is appended because page is then above 1.
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getLogList();
        });
        // The retry action of the error state reloads from page 1.
        setReloadInterface(() -> {
            page = 1;
            getLogList();
        });
        BezierCircleHeader bezierCircleHeader = new BezierCircleHeader(getContext());
        bezierCircleHeader.setPrimaryColors(Color.parseColor("#ffffff"), Color.parseColor("#0476fc"));
        srl.setRefreshHeader(bezierCircleHeader);
        initTopRecyclerView();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(mLayoutManager);
        // Adapter绑定View;
        mAdapter = new LogSendAdapter(getActivity());
        recyclerView_employee.setAdapter(mAdapter);
        // Stays in the loading state until getLogListResult switches to normal or error.
        setPageState(PageState.LOADING);
        mAdapter.setOnStoreCallBack(new LogSendAdapter.OnStoreCallBack() {
            @Override
            public void onClickMore(int id, int pos) {
                clickId = id;
                // pos must be a valid index into the adapter's current dataBeanList.
                clickName = mAdapter.dataBeanList.get(pos).getTemplate_name();
                showMoreWindow();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page, which also covers returning from ModifyLogActivity.
        page = 1;
        getLogList();
    }

    /**
     * Changing the date range restarts paging at page 1 with the new bounds.
     */
    public void refreshServiceData(String send_time_min, String send_time_max) {
        page = 1;
        this.send_time_min = send_time_min;
        this.send_time_max = send_time_max;
        getLogList();
    }

    /**
     * Resets the chip selection to the first chip and sets template_id, but sends no request
     * itself.
     */
    public void refreshTemplete(int id) {
        template_id = id;
        if (templeteAdapter != null) {
            if (templeteAdapter.dataBeanList != null) {
                // The size check guards get(0) on an empty list.
                if (templeteAdapter.dataBeanList.size() > 0) {
                    for (int j = 0; j < templeteAdapter.dataBeanList.size(); j++) {
                        templeteAdapter.dataBeanList.get(j).setSelected(false);
                    }
                    templeteAdapter.dataBeanList.get(0).setSelected(true);
                    lastLabelIndex = 0;
                    templeteAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getLogListResult(LogListResult listResult) {
        srl.finishRefresh();
        // Code 1 is handled as success; any other code shows the error state.
        if (listResult.getCode() == 1) {
            setPageState(PageState.NORMAL);
            if (templatesBeans == null || templatesBeans.size() == 0) {
                List<LogListResult.TemplatesBean> beans = listResult.getData().getTemplates();
                if (beans == null || beans.size() == 0) {
                    rcv_top.setVisibility(View.GONE);
                } else {
                    rcv_top.setVisibility(View.VISIBLE);
                    // Prepends an all-templates chip with id 0, already selected, into the list
                    // taken from the response.
                    LogListResult.TemplatesBean all = new LogListResult.TemplatesBean();
                    all.setId(0);
                    all.setName("全部");
                    all.setSelected(true);
                    beans.add(0, all);
                }
                templatesBeans = beans;
                templeteAdapter.updateListView(templatesBeans, false);
            }
            // Page 1 replaces the rows, later pages append them, and each branch ends its own
            // indicator.
            if (page == 1) {
                srl.finishRefresh();
                mAdapter.updateListView(listResult.getData().getList(), false, deal_type);
            } else {
                srl.finishLoadMore();
                mAdapter.updateListView(listResult.getData().getList(), true, deal_type);
            }
            // Example: total 45, page 1 shows 20 rows, so load-more stays on; after page 3, 45
            // rows are shown, so it turns off.
            if (mAdapter.dataBeanList != null && mAdapter.dataBeanList.size() < listResult.getData().getTotal()) {
                srl.setEnableLoadMore(true);
            } else {
                srl.setEnableLoadMore(false);
            }
        } else {
            setPageState(PageState.ERROR);
            // Ends whichever indicator the request started, based on the page that was sent.
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
            }
        }
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_log_send;
    }
}
