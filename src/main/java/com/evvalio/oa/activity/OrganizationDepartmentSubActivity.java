/*
 * Shows one department's content from a HomeOrganizationResult.ListBean passed in the intent: a
 * list of its employees and a list of its child departments, plus a title and a total taken from
 * string extras. Tapping an entry in either list ends the screen with RESULT_OK and that entry's
 * id, name and picture. onActivityResult relays the same three values when an OK result for
 * request code 10000 arrives, so that choice also reaches this screen's caller.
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
import butterknife.OnClick;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.OrganizationDepartmentAdapter;
import com.evvalio.oa.adapter.OrganizationEmployeeAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.presenter.AnnouncementListPresenter;

import javax.inject.Inject;

public class OrganizationDepartmentSubActivity extends BaseActivity {
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    private OrganizationDepartmentAdapter adapter;
    private OrganizationEmployeeAdapter employeeAdapter;
    private String title;
    private String total;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.rcv_department)
    RecyclerView rcv_department;
    @BindView(R.id.rcv_employee)
    RecyclerView rcv_employee;
    private HomeOrganizationResult.ListBean bean;
    @Inject
    AnnouncementListPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_department_sub);
        // The component is created for this activity before inject runs. ButterKnife.bind must
        // come before init, which reads the bound views.
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        ButterKnife.bind(this);
        init();
    }


    public void init() {
        title = getIntent().getStringExtra("title");
        total = getIntent().getStringExtra("total");
        // Any of the three extras may be absent. A missing bean skips the block below, leaving
        // both lists with no data and the visibility the layout gives them.
        bean = (HomeOrganizationResult.ListBean) getIntent().getSerializableExtra("bean");
        tv_page_name.setText(title);
        // Creates both adapters, so it must run before the updateListView calls below, which would
        // otherwise hit null adapters.
        initRecyclerView1();
        tv_total.setText(total);
        if (bean != null) {
            // A list that is null or empty hides its RecyclerView. For example, a department with
            // three employees and no child departments shows only the employee list.
            if (bean.getEmployees() != null && bean.getEmployees().size() > 0) {
                rcv_employee.setVisibility(View.VISIBLE);
                employeeAdapter.updateListView(bean.getEmployees(), false);
            } else {
                rcv_employee.setVisibility(View.GONE);
            }
            if (bean.getChild() != null && bean.getChild().size() > 0) {
                rcv_department.setVisibility(View.VISIBLE);
                adapter.updateListView(bean.getChild(), false);
            } else {
                rcv_department.setVisibility(View.GONE);
            }
        }
    }

    private void initRecyclerView1() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_department.setLayoutManager(manager);
        adapter = new OrganizationDepartmentAdapter(OrganizationDepartmentSubActivity.this);
        rcv_department.setAdapter(adapter);
        // Both item listeners answer the same way: they put id, name and picture into a new
        // intent, set RESULT_OK and finish. The caller gets one selection whichever list it came
        // from.
        adapter.setOnItemClickListener(new OrganizationDepartmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, String name, String pic) {
                Intent intent1 = new Intent();
                intent1.putExtra("id", id);
                intent1.putExtra("name", name);
                intent1.putExtra("picture", pic);
                setResult(RESULT_OK, intent1);
                finish();
            }
        });
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        rcv_employee.setLayoutManager(manager1);
        employeeAdapter = new OrganizationEmployeeAdapter(OrganizationDepartmentSubActivity.this);
        rcv_employee.setAdapter(employeeAdapter);
        employeeAdapter.setOnItemClickListener(new OrganizationEmployeeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, String name, String pic) {
                Intent intent2 = new Intent();
                intent2.putExtra("id", id);
                intent2.putExtra("name", name);
                intent2.putExtra("picture", pic);
                setResult(RESULT_OK, intent2);
                finish();
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent is ignored. The relayed id falls back to 0 when the incoming
        // intent has no "id" extra.
        if (data == null) {
            return;
        }
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("id",data.getIntExtra("id", 0));
            intent.putExtra("name", data.getStringExtra("name"));
            intent.putExtra("picture", data.getStringExtra("picture"));
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    /**
     * Return is the only view wired here, and it finishes without setting a result, so the caller
     * receives RESULT_CANCELED with no data.
     */
    @OnClick({R.id.ll_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
