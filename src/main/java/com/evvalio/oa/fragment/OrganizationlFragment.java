/*
 * Shows the organization's total head count and a tree of departments. onCreate injects the
 * presenter and attaches this view. onActivityCreated then builds the list, issues the first
 * request, and wires retry and the search entry. getOrganInfoResult writes the total, runs
 * setLeadInfo to flag each department's leader among its employees, and then hands the list to the
 * adapter. getNewData lets a host re-request the same data.
 */
package com.evvalio.oa.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.SearchEmployeeActivity;
import com.evvalio.oa.adapter.DepartmentAdapter;
import com.evvalio.oa.base.BaseFragment;
import com.evvalio.oa.model.EmployeeDetailResult;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.presenter.HomeOrganizationPresenter;
import com.evvalio.oa.pview.HomeOrganizationView;
import com.evvalio.oa.utils.UIUtils;

import java.util.List;

import javax.inject.Inject;

public class OrganizationlFragment extends BaseFragment implements HomeOrganizationView {

    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.rcv_department)
    RecyclerView rcv_department;
    @BindView(R.id.ll_find)
    LinearLayout ll_find;

    @Inject
    HomeOrganizationPresenter mPresenter;
    private DepartmentAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Attached here so the view is set before onActivityCreated sends the first request.
        mPresenter.attachView(this);
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_home_organization;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retry repeats the same request used for the initial load.
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                mPresenter.getApprovalListResult(getContext());
            }
        });
        initRecyclerView1();
        mPresenter.getApprovalListResult(getContext());

        ll_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the employee search screen with no extras.
                UIUtils.intentActivity(SearchEmployeeActivity.class, null);
            }
        });
    }

    private void initRecyclerView1() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rcv_department.setLayoutManager(manager);
        adapter = new DepartmentAdapter(getContext());
        rcv_department.setAdapter(adapter);
    }

    public void getNewData() {
        // Guards against a call before onCreate has injected the presenter.
        if (mPresenter != null) {
            mPresenter.getApprovalListResult(getContext());
        }
    }

    @Override
    public void getOrganInfoResult(HomeOrganizationResult staticResult) {
        // Code 1 means success. Any other code only shows the message, leaving the total and list
        // unchanged.
        if (staticResult.getCode() == 1) {
            if (staticResult.getData() != null) {
                tv_total.setText(staticResult.getData().getTotal() + "");
            }
            if (staticResult.getData() != null && staticResult.getData().getList() != null) {
                // The beans are changed in place before the adapter receives the same list, so the
                // rows already carry the leader flags.
                setLeadInfo(staticResult.getData().getList());
                adapter.updateListView(staticResult.getData().getList(), false);
            }
        } else {
            showMessage(staticResult.getMsg());
        }
    }

    /**
     * Marks each department's leader among its employees and clears the separate leader entry,
     * recursing into child departments.
     */
    public void setLeadInfo(List<HomeOrganizationResult.ListBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                HomeOrganizationResult.LeaderBean bean = list.get(i).getLeader();
                // For example, leader id 7 with employees 3 and 7 flags employee 7 and clears the
                // leader. If id 7 is not among the employees, the leader entry is kept. A null
                // leader or id 0 is always cleared.
                if (bean != null && bean.getId() != 0) {
                    if (list.get(i).getEmployees() != null && list.get(i).getEmployees().size() > 0) {
                        for (int j = 0; j < list.get(i).getEmployees().size(); j++) {
                            if (bean.getId() == list.get(i).getEmployees().get(j).getId()) {
                                list.get(i).getEmployees().get(j).setLeader(true);
                                list.get(i).setLeader(null);
                                // Stops at the first matching employee, so only one employee per
                                // department is flagged.
                                break;
                            }
                        }
                    }
                } else {
                    list.get(i).setLeader(null);
                }
                // Recurses into sub-departments, so the recursion is as deep as the department
                // tree.
                if (list.get(i).getChild() != null && list.get(i).getChild().size() > 0) {
                    setLeadInfo(list.get(i).getChild());
                }
            }
        }
    }

    @Override
    public void getEmployeeDetailResult(EmployeeDetailResult result) {

    }
}
