/*
 * Lets the user pick one person from an organization tree and returns that choice to the calling
 * screen. On create it injects and attaches the presenter, then asks it for the organization data.
 * getOrganInfoResult flags each department's leader among its employees through setLeadInfo and
 * then fills the list. A pick from the list is returned with RESULT_OK. A pick from the search
 * screen comes back through onActivityResult and is passed on with result code 1.
 */
package com.evvalio.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.OrganizationDepartmentAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.model.EmployeeDetailResult;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.presenter.HomeOrganizationPresenter;
import com.evvalio.oa.pview.HomeOrganizationView;
import com.evvalio.oa.utils.UIUtils;

import java.util.List;

import javax.inject.Inject;

public class SelOrganizationActivity extends BaseActivity implements HomeOrganizationView {

    /**
     * Created in initRecyclerView1, which runs before the first request, so getOrganInfoResult
     * always finds it set.
     */
    private OrganizationDepartmentAdapter adapter;

    @BindView(R.id.rcv_department)
    RecyclerView rcv_department;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @Inject
    HomeOrganizationPresenter mPresenter;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.ll_find)
    LinearLayout ll_find;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sel_organization);
        // The component is created before inject is called, and mPresenter is null until inject,
        // so these lines must stay ahead of attachView and any request.
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        // Binding runs after setContentView because the views are looked up in that layout; the
        // bound fields are null until then.
        ButterKnife.bind(this);
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                mPresenter.getApprovalListResult(SelOrganizationActivity.this);
            }
        });
        tv_page_name.setText("选择人员");
        initRecyclerView1();
        mPresenter.getApprovalListResult(this);
        ll_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10000 is the value onActivityResult checks to recognise a pick from
                // the search screen.
                UIUtils.intentActivityForResult(SearchOrganizationEmployeeActivity.class, null,10000,SelOrganizationActivity.this);
            }
        });
    }

    private void initRecyclerView1() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_department.setLayoutManager(manager);
        adapter = new OrganizationDepartmentAdapter(this);
        rcv_department.setAdapter(adapter);
        adapter.setOnItemClickListener(new OrganizationDepartmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int uid, String name, String picture) {
                // Returns the picked person under the keys id, name and picture, then closes this
                // screen.
                Intent intent = new Intent();
                intent.putExtra("id",uid);
                intent.putExtra("name",name);
                intent.putExtra("picture",picture);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    public void getNewData() {
        if (mPresenter != null) {
            mPresenter.getApprovalListResult(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without an intent has nothing to pass on.
        if (data == null){
            return;
        }
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("id",data.getIntExtra("id", 0));
            intent.putExtra("name",data.getStringExtra("name"));
            intent.putExtra("picture",data.getStringExtra("picture"));
            // Passes the search pick on with the same keys but result code 1 rather than
            // RESULT_OK; an id missing from the search result becomes 0.
            setResult(1,intent);
            finish();
        }
    }

    @Override
    public void getOrganInfoResult(HomeOrganizationResult result) {
        // Code 1 means success; any other code shows the server message and leaves the list
        // unchanged.
        if (result.getCode() == 1) {
            if (result.getData() != null) {
                tv_total.setText(result.getData().getTotal() + "");
            }
            if (result.getData() != null && result.getData().getList() != null) {
                // Flags are set on the same list objects before the adapter receives them, so the
                // adapter sees the flagged employees.
                setLeadInfo(result.getData().getList());
                adapter.updateListView(result.getData().getList(), false);
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Walks the department tree in place, depth first. A leader that is null or has id 0 is
     * cleared. Otherwise the employee with the same id is flagged, and the department leader is
     * cleared: a leader with id 7 and employees 3 and 7 flags employee 7. If no employee matches,
     * the leader is kept.
     */
    public void setLeadInfo(List<HomeOrganizationResult.ListBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                HomeOrganizationResult.LeaderBean leader = list.get(i).getLeader();
                if (leader == null || leader.getId() ==0) {
                    list.get(i).setLeader(null);
                } else {
                    if (list.get(i).getEmployees() != null && list.get(i).getEmployees().size() > 0) {
                        for (int j = 0; j < list.get(i).getEmployees().size(); j++) {
                            if (leader.getId() == list.get(i).getEmployees().get(j).getId()) {
                                list.get(i).getEmployees().get(j).setLeader(true);
                                list.get(i).setLeader(null);
                                break;
                            }
                        }
                    }
                }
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
