/*
 * Shows a paged, searchable list of approval orders for the deal type given in the "type"
 * argument. Pages of 20 are requested through the injected presenter, and replies are handled in
 * getApprovalListResult. A fresh load sets page to 1 and calls getUserApprovalList; this happens
 * on pull-to-refresh, the reload interface, a "push_info" EventBus event, an accepted filter
 * result, a user edit of the search box and onResume. Load-more increments page instead. The
 * fields page, status, approval_type and deal_type, plus the search text, make up the query, and
 * an optional callback reports the overall total and the search keyword to the host.
 */
package com.evvalio.oa.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.ApprovalFilterActivity;
import com.evvalio.oa.activity.EmployeeApprovalDetailActivity;
import com.evvalio.oa.adapter.MyApprovalAdapter;
import com.evvalio.oa.base.BaseFragment;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.event.MessageEvent;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.presenter.ApprovalListPresenter;
import com.evvalio.oa.pview.ApprovalListView;
import com.evvalio.oa.utils.UIUtils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApprovalOrderFragment extends BaseFragment implements ApprovalListView {
    /**
     * Page size sent with every request.
     */
    private static final int count = 20;
    private MyApprovalAdapter mAdapter;
    /**
     * One-based page counter. getApprovalListResult reads it when a reply arrives, to choose
     * between replacing the list (page 1) and appending to it (any later page).
     */
    private int page = 1;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @Inject
    ApprovalListPresenter mPresenter;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.edt_search)
    EditText edt_search;

    /**
     * A value of 0 means no filter: getUserApprovalList sends "" for 0 and the decimal text
     * otherwise, so approval_type 3 is sent as "3". Both are set from the filter screen's result.
     */
    private int status, approval_type;//筛选的类型
    /**
     * Comes from the "type" argument and is sent with every query. It is also passed to the
     * adapter and the detail screen, and the value "1" selects the shorter search hint.
     */
    private String deal_type;
    /**
     * Approval types from the latest successful reply, handed to the filter screen.
     */
    private List<ApprovalListResult.ApprovalTypeBean> typeBeans = new ArrayList<>();
    /**
     * One-shot flag set by refreshServiceDataByKey. It makes the next afterTextChanged skip its
     * own reload and onFilter call, because that method already starts autoRefresh; the first text
     * change clears it again.
     */
    private boolean isFilter;

    public void setOnMyApprovalListCallBack(OnMyApprovalListCallBack onMyApprovalListCallBack) {
        this.onMyApprovalListCallBack = onMyApprovalListCallBack;
    }

    private OnMyApprovalListCallBack onMyApprovalListCallBack;

    /**
     * onShowNum receives all_total from each successful reply. onFilter receives the trimmed
     * search text after an edit that is not swallowed by isFilter.
     */
    public interface OnMyApprovalListCallBack {
        void onShowNum(int num);

        void onFilter(String keyword);
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_approval_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component must exist before inject fills mPresenter, which
        // onActivityCreated then uses. The EventBus registration is paired with unregister in
        // onDestroy.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread and ignores events whose Tagname is null or empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callEvent(MessageEvent event) {
        if (!TextUtils.isEmpty(event.Tagname)) {
            // A "push_info" event resets the page number to 1 and reloads.
            if (event.Tagname.equals("push_info")) {
                page = 1;
                getUserApprovalList();
            }
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaching before init lets replies reach this view. In this fragment the first load
        // comes from onResume, not from init.
        mPresenter.attachView(this);
        init();
    }

    /**
     * Builds the query from the current state. For example, status 0 and approval_type 2 send type
     * "2" and status "". The keyword is the trimmed search text.
     */
    public void getUserApprovalList() {
        mPresenter
                .getList(page, count, edt_search.getText().toString().trim(), deal_type, approval_type == 0 ? "" : approval_type + "", status == 0 ? "" : status + "");
    }

    protected void init() {
        // Expects arguments to be set. If "type" is absent, deal_type is null and the longer hint
        // is shown.
        deal_type = getArguments().getString("type");
        if ("1".equals(deal_type)) {
            edt_search.setHint("流程名称/审批编号/流程内容");
        } else {
            edt_search.setHint("发起人/流程名称/审批编号/流程内容");
        }
        //刷新监听
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getUserApprovalList();
        });

        //加载更多监听
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getUserApprovalList();
        });
        BezierCircleHeader bezierCircleHeader = new BezierCircleHeader(getContext());
        bezierCircleHeader.setPrimaryColors(Color.parseColor("#ffffff"), Color.parseColor("#0476fc"));
        srl.setRefreshHeader(bezierCircleHeader);
        setReloadInterface(() -> {
            page = 1;
            getUserApprovalList();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(layoutManager);
        mAdapter = new MyApprovalAdapter(getActivity());
        recyclerView_employee.setAdapter(mAdapter);
        // Opens the detail screen with the row id and the current deal type, filters and untrimmed
        // search text. deal_type is put under both "type" and "deal_type".
        mAdapter.setOnItemClickListener(new MyApprovalAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int pos, int id) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putString("type", deal_type);
                bundle.putString("deal_type", deal_type);
                bundle.putString("approval_type", approval_type + "");
                bundle.putString("order_status", status + "");
                bundle.putString("keyword", edt_search.getText().toString());
                UIUtils.intentActivity(EmployeeApprovalDetailActivity.class, bundle);
            }
        });
        // LOADING stays until a reply sets NORMAL or ERROR.
        setPageState(PageState.LOADING);
        page = 1;
        // Opens the filter screen with the current filters and known types. Request code 111000 is
        // the one matched in onActivityResult.
        ll_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("status",status);
                bundle.putString("deal_type",deal_type);
                bundle.putInt("type",approval_type);
                bundle.putSerializable("approval_types", (Serializable) typeBeans);
                UIUtils.intentActivityForResult2(ApprovalFilterActivity.class, bundle, 111000, getActivity());
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(isFilter){
                    isFilter=false;
                    return;
                }
                page=1;
                getUserApprovalList();

                if(onMyApprovalListCallBack!=null)
                    onMyApprovalListCallBack.onFilter(edt_search.getText().toString().trim());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including the first, so coming back from the detail
        // or filter screen shows fresh data.
        page = 1;
        getUserApprovalList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 111000 with result code 1 changes the filters. A missing extra defaults to
        // 0, which means no filter.
        if (requestCode == 111000 && resultCode == 1) {
            status = data.getIntExtra("status", 0);//状态
            approval_type = data.getIntExtra("type", 0);//类型
            page = 1;
            getUserApprovalList();
        }
    }

    /**
     * autoRefresh fires the refresh listener, which resets page to 1. Nothing happens before the
     * views are bound and srl is null.
     */
    public void refreshServiceData() {
        if (srl != null)
            srl.autoRefresh();
    }

    /**
     * A null or empty key clears the search box. isFilter is set before setText so the watcher
     * does not start a second load alongside autoRefresh.
     */
    public void refreshServiceDataByKey(String key){
        isFilter=true;
        if(!TextUtils.isEmpty(key)){
            edt_search.setText(key);
        }else {
            edt_search.setText("");
        }
        refreshServiceData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();//Presenter与View解除关联
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getApprovalListResult(ApprovalListResult approvalListResult) {
        srl.finishRefresh();
        if (approvalListResult.getCode() == 1) {
            setPageState(PageState.NORMAL);
            if(onMyApprovalListCallBack!=null){
                onMyApprovalListCallBack.onShowNum(approvalListResult.getData().getAll_total());
            }
            // Page 1 replaces the adapter contents (append flag false), and later pages append.
            if (page == 1) {
                srl.finishRefresh();
                mAdapter.updateListView(approvalListResult.getData().getList(), false, deal_type);
            } else {
                srl.finishLoadMore();
                mAdapter.updateListView(approvalListResult.getData().getList(), true, deal_type);
            }
            typeBeans = approvalListResult.getData().getApproval_types();
            // Load-more stays enabled only while the adapter holds fewer rows than the reply's
            // total. With a total of 45, two pages (40 rows) keep it on, and the third page (45
            // rows) turns it off.
            if (mAdapter.dataBeanList != null && mAdapter.dataBeanList.size() < approvalListResult.getData().getTotal()) {
                srl.setEnableLoadMore(true);
            } else {
                srl.setEnableLoadMore(false);
            }
        } else {
            // Failure shows the error state and the server's message, then closes whichever
            // indicator is running.
            setPageState(PageState.ERROR);
            showMessage(approvalListResult.getMsg());
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
            }
        }
    }
}
