/*
 * Shows the same paged approval list as a selectable one: rows can be checked, and earlier
 * selections arrive in the "bean" argument as organList. Each reply re-checks loaded rows whose
 * ids appear in organList, and adapter check changes are forwarded through OnItemChcekListener.
 * getCheckedOrder merges the checked visible rows with preselected entries that were never loaded.
 * Unlike MyApprovalOrderFragment, the first load runs in init rather than onResume, there is no
 * EventBus subscription, and the filter screen is always given deal_type "10".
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
import com.evvalio.oa.adapter.MyApprovalAdapter2;
import com.evvalio.oa.base.BaseFragment;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.presenter.ApprovalListPresenter2;
import com.evvalio.oa.pview.ApprovalListView;
import com.evvalio.oa.utils.UIUtils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyApprovalOrderFragment2 extends BaseFragment implements ApprovalListView {

    private static final int count = 20;
    private MyApprovalAdapter2 mAdapter;
    private int page = 1;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @Inject
    ApprovalListPresenter2 mPresenter;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.edt_search)
    EditText edt_search;


    private int status, approval_type;//筛选的类型
    private String deal_type;
    private List<ApprovalListResult.ApprovalTypeBean> typeBeans = new ArrayList<>();
    /**
     * Preselected orders from the "bean" argument. They are used to pre-check loaded rows and are
     * kept by getCheckedOrder when no loaded row has their id.
     */
    public List<ApprovalListResult.ListBean> organList = new ArrayList<>();
    /**
     * Receives only the checked entries each time the adapter reports a check change.
     */
    private OnItemChcekListener onItemChcekListener;
    private boolean isFilter;

    public void setOnMyApprovalListCallBack(OnMyApprovalListCallBack onMyApprovalListCallBack) {
        this.onMyApprovalListCallBack = onMyApprovalListCallBack;
    }

    private OnMyApprovalListCallBack onMyApprovalListCallBack;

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
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    /**
     * Returns the checked adapter rows first, then each organList entry whose id matches no
     * adapter row. For example, with rows 1, 2 and 3 where only 2 is checked, and organList ids 3
     * and 7, the result is [2, 7]. Id 3 drops out because its loaded row is unchecked. Expects
     * init to have run, since the second loop reads mAdapter.dataBeanList.
     */
    public List<ApprovalListResult.ListBean> getCheckedOrder() {
        List<ApprovalListResult.ListBean> bean = new ArrayList<>();

        if (null != mAdapter && mAdapter.dataBeanList != null && mAdapter.dataBeanList.size() > 0) {
            for (int j = 0; j < mAdapter.dataBeanList.size(); j++) {
                if (mAdapter.dataBeanList.get(j).isCheck()) {
                    bean.add(mAdapter.dataBeanList.get(j));
                }
            }
        }
        for (int i = 0; i < organList.size(); i++) {
            boolean isHave = false;
            for (int j = 0; j < mAdapter.dataBeanList.size(); j++) {
                if (organList.get(i).getId() == mAdapter.dataBeanList.get(j).getId()) {
                    isHave = true;
                    break;
                }
            }
            if (!isHave) {
                bean.add(organList.get(i));
            }
        }

        return bean;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.attachView(this);
        init();
    }

    public void getUserApprovalList() {
        mPresenter
                .getList(page, count, edt_search.getText().toString().trim(), deal_type, approval_type == 0 ? "" : approval_type + "", status == 0 ? "" : status + "");
    }

    protected void init() {
        deal_type = getArguments().getString("type");
        // Casts the Serializable argument. A missing value becomes an empty list, so the later
        // loops need no null checks.
        organList = (List<ApprovalListResult.ListBean>) getArguments().getSerializable("bean");
        if (organList == null) {
            organList = new ArrayList<>();
        }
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
        mAdapter = new MyApprovalAdapter2(getActivity());
        recyclerView_employee.setAdapter(mAdapter);
        setPageState(PageState.LOADING);
        page = 1;

        // The first load happens here, once, because this fragment has no onResume reload.
        getUserApprovalList();
        ll_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("status", status);
                bundle.putInt("type", approval_type);
                // The filter screen always gets "10" here, not this fragment's own deal_type.
                bundle.putString("deal_type", "10");
                bundle.putSerializable("approval_types", (Serializable) typeBeans);
                UIUtils.intentActivityForResult2(ApprovalFilterActivity.class, bundle, 111000, getActivity());
            }
        });
        // The adapter passes a list of beans; only those with isCheck true are forwarded, and
        // nothing is built when no listener is set.
        mAdapter.setOnStoreCallBack(new MyApprovalAdapter2.OnStoreCallBack() {
            @Override
            public void onOutStore(List<ApprovalListResult.ListBean> positions) {
                if (onItemChcekListener != null) {
                    List<ApprovalListResult.ListBean> orders = new ArrayList<>();
                    for (int j = 0; j < positions.size(); j++) {
                        if (positions.get(j).isCheck()) {
                            orders.add(positions.get(j));
                        }
                    }
                    onItemChcekListener.onItemCheck(orders);
                }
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
                if (isFilter) {
                    isFilter = false;
                    return;
                }
                page = 1;
                getUserApprovalList();

                if (onMyApprovalListCallBack != null)
                    onMyApprovalListCallBack.onFilter(edt_search.getText().toString().trim());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111000 && resultCode == 1) {
            status = data.getIntExtra("status", 0);//状态
            approval_type = data.getIntExtra("type", 0);//类型
            page = 1;
            getUserApprovalList();
        }
    }

    public void setCheckStatus(List<ApprovalListResult.ListBean> datas) {
    }

    public void refreshServiceData() {
        if (srl != null)
            srl.autoRefresh();
    }

    /**
     * A null or empty key clears the box. isFilter stops the watcher from starting a second load
     * alongside autoRefresh.
     */
    public void refreshServiceDataByKey(String key) {
        isFilter = true;
        if (!TextUtils.isEmpty(key)) {
            edt_search.setText(key);
        } else {
            edt_search.setText("");
        }
        refreshServiceData();
    }

    public void setOnItemChcekListener(OnItemChcekListener onItemChcekListener) {
        this.onItemChcekListener = onItemChcekListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getApprovalListResult(ApprovalListResult approvalListResult) {
        srl.finishRefresh();
        if (approvalListResult.getCode() == 1) {
            setPageState(PageState.NORMAL);
            if (onMyApprovalListCallBack != null) {
                onMyApprovalListCallBack.onShowNum(approvalListResult.getData().getAll_total());
            }
            if (page == 1) {
                srl.finishRefresh();
                mAdapter.updateListView(approvalListResult.getData().getList(), false, deal_type);
            } else {
                srl.finishLoadMore();
                mAdapter.updateListView(approvalListResult.getData().getList(), true, deal_type);
            }
            typeBeans = approvalListResult.getData().getApproval_types();
            // re-check this page's items that were passed in as already selected; rows already
            // shown keep what the user made of them
            List<ApprovalListResult.ListBean> loaded = approvalListResult.getData().getList();
            // The scan costs rows × organList entries. notifyDataSetChanged is needed because the
            // check flags change after updateListView has already run.
            if (null != mAdapter && null != loaded && loaded.size() > 0) {
                for (int j = 0; j < loaded.size(); j++) {
                    for (int i = 0; i < organList.size(); i++) {
                        if (loaded.get(j).getId() == organList.get(i).getId()) {
                            loaded.get(j).setCheck(true);
                            break;
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // Unlike the other fragment, no server message is shown here, and load-more is never
            // toggled by the total.
            setPageState(PageState.ERROR);
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
            }
        }
    }

    public interface OnItemChcekListener {
        void onItemCheck(List<ApprovalListResult.ListBean> list);
    }
}
