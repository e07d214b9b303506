/*
 * Shows a paged, searchable and filterable list of approvals in a pull-to-refresh RecyclerView.
 * Data is requested through the injected presenter, which reports back through
 * getApprovalListResult. Every fresh load (lazyLoad, pull-to-refresh, retry, the push event, a
 * search edit or a filter result) sets page to 1 and calls getUserApprovalList; load-more raises
 * page instead. The result handler replaces or appends rows depending on page. The filter fields
 * and search text are shared by every request and are passed to the filter and detail screens. A
 * host can receive keywords and the total count through OnMyApprovalListCallBack, and can push a
 * keyword back through refreshServiceDataByKey.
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
import com.evvalio.oa.base.LazyLoadFragment;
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

public class MyApprovalOrderFragment3 extends LazyLoadFragment implements ApprovalListView {

    /**
     * Number of rows requested per page on every call.
     */
    private static final int count = 20;
    /**
     * Page counter starting at 1. getApprovalListResult compares it with 1 to choose between
     * replacing and appending rows, so every fresh load must reset it before requesting.
     */
    private int page = 1;

    @BindView(R.id.edt_search)
    EditText edt_search;

    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;

    @Inject
    ApprovalListPresenter mPresenter;

    private MyApprovalAdapter mAdapter;

    /**
     * A value of 0 means no status filter; getUserApprovalList then sends an empty string, and
     * approval_type follows the same rule.
     */
    private int status;
    private int approval_type;
    /**
     * Sent on every list request and passed to the filter and detail screens; no code here
     * reassigns it.
     */
    private String deal_type = "4";
    /**
     * Approval types from the latest successful response, handed to the filter screen as a
     * Serializable extra.
     */
    private List<ApprovalListResult.ApprovalTypeBean> typeBeans = new ArrayList<>();
    private OnMyApprovalListCallBack onMyApprovalListCallBack;
    /**
     * Set by refreshServiceDataByKey so that the next afterTextChanged is skipped. Without it, a
     * keyword set by the host would fire a second request and be echoed back through onFilter.
     */
    private boolean isFilter = false;

    public void setOnMyApprovalListCallBack(OnMyApprovalListCallBack onMyApprovalListCallBack) {
        this.onMyApprovalListCallBack = onMyApprovalListCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must finish here, before onActivityCreated uses mPresenter.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Paired with the unregister in onDestroy; callEvent runs on the main thread.
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callEvent(MessageEvent event) {
        // Only "push_info" reloads, and it restarts the list from page 1.
        if (!TextUtils.isEmpty(event.Tagname))
            if (event.Tagname.equals("push_info")) {
                page = 1;
                getUserApprovalList();
            }

    }
    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_approval_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attached after injection in onCreate and detached in onDestroy.
        mPresenter.attachView(this);

        init();
    }

    @Override
    protected void lazyLoad() {
        page = 1;
        getUserApprovalList();
    }

    public void getUserApprovalList() {
        // Filters equal to 0 become empty strings. For example, approval_type 0 and status 3 send
        // "" and "3". The search text is trimmed before sending.
        mPresenter.getList(page, count, edt_search.getText().toString().trim(), deal_type, approval_type==0?"":approval_type+"", status==0?"":status+"");
    }


    protected void init() {
        edt_search.setHint("发起人/流程名称/审批编号/流程内容");

        // Pull-to-refresh restarts at page 1, while load-more advances the page. For example,
        // after pages 1 and 2 have loaded, the next load-more requests page 3 with 20 rows.
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getUserApprovalList();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            getUserApprovalList();
        });
        BezierCircleHeader header = new BezierCircleHeader(getContext());
        header.setPrimaryColors(Color.parseColor("#ffffff"), Color.parseColor("#0476fc"));
        srl.setRefreshHeader(header);

        // The retry action in the error state reloads the first page.
        setReloadInterface(() -> {
            page = 1;
            getUserApprovalList();
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_employee.setLayoutManager(manager);

        mAdapter = new MyApprovalAdapter(getActivity());
        recyclerView_employee.setAdapter(mAdapter);
        // The detail screen gets the item id plus the current filters and raw search text;
        // deal_type is put under both "type" and "deal_type".
        mAdapter.setOnItemClickListener(new MyApprovalAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int pos, int id) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putString("type", deal_type);
                bundle.putString("deal_type",deal_type);
                bundle.putString("approval_type",approval_type+"");
                bundle.putString("order_status",status+"");
                bundle.putString("keyword",edt_search.getText().toString());
                UIUtils.intentActivity(EmployeeApprovalDetailActivity.class, bundle);
            }
        });

        // Stays in the loading state until getApprovalListResult switches to NORMAL or ERROR.
        setPageState(PageState.LOADING);
        page = 1;

        // Opens the filter screen with the current filters and known types. onActivityResult
        // reacts only to request code 111000 with result code 1.
        ll_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("status", status);
                bundle.putString("deal_type", deal_type);
                bundle.putInt("type", approval_type);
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
                // Text set via refreshServiceDataByKey is not reported back as a new filter
                if (isFilter){
                    isFilter = false;
                    return;
                }
                // Every edit, including each typed character, reloads from page 1 and reports the
                // trimmed keyword to the host.
                page = 1;
                getUserApprovalList();
                if (onMyApprovalListCallBack != null) {
                    onMyApprovalListCallBack.onFilter(edt_search.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request or result codes are ignored. A missing extra defaults to 0, which clears
        // that filter.
        if (requestCode == 111000 && resultCode == 1) {
            status = data.getIntExtra("status", 0);
            approval_type = data.getIntExtra("type", 0);
            page = 1;
            getUserApprovalList();
        }
    }

    /**
     * 刷新服务列表
     */
    public void refreshServiceData() {
        // srl is null until views are bound. autoRefresh runs the refresh listener, which reloads
        // page 1.
        if (srl != null) {
            srl.autoRefresh();
        }
    }

    public void refreshServiceDataByKey(String key) {
        // Set before setText so that the text watcher skips the change instead of issuing its own
        // request.
        isFilter = true;
        if (!TextUtils.isEmpty(key)){
            edt_search.setText(key);
        }else {
            edt_search.setText("");
        }
        refreshServiceData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getApprovalListResult(ApprovalListResult listResult) {
        // The refresh spinner is stopped first, on every response.
        srl.finishRefresh();
        if (listResult.getCode() == 1) {
            setPageState(PageState.NORMAL);
            if (onMyApprovalListCallBack != null){
                // The overall total is reported on every successful page, not only the first.
                onMyApprovalListCallBack.onShowNum(listResult.getData().getAll_total());
            }
            // Page 1 replaces the adapter's rows; later pages append to them.
            if (page == 1) {
                srl.finishRefresh();
                mAdapter.updateListView(listResult.getData().getList(), false,deal_type);
            } else {
                srl.finishLoadMore();
                mAdapter.updateListView(listResult.getData().getList(), true,deal_type);
            }
            typeBeans = listResult.getData().getApproval_types();

            // Load-more stays on while fewer rows are held than the total. For example, with a
            // total of 45, holding 40 rows after page 2 keeps it on; holding 45 after page 3 turns
            // it off.
            if (mAdapter.dataBeanList != null && mAdapter.dataBeanList.size() < listResult.getData().getTotal()) {
                srl.setEnableLoadMore(true);
            } else {
                srl.setEnableLoadMore(false);
            }
        } else {
            // On failure the error state and message are shown, and only the spinner matching the
            // current page is stopped.
            setPageState(PageState.ERROR);
            showMessage(listResult.getMsg());
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
            }
        }
    }

    /**
     * onFilter receives the trimmed keyword after a user edit; onShowNum receives the overall
     * total from each successful response.
     */
    public interface OnMyApprovalListCallBack {
        void onFilter(String keyword);
        void onShowNum(int num);
    }
}
