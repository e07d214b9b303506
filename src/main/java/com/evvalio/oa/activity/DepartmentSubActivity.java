/*
 * Shows one department from the organization tree. The intent supplies a title, a total count text
 * and a serialized list bean, and the screen fills two vertical lists: one for the bean's
 * employees and one for its child departments. Each list is hidden when its data is null or empty.
 * Views are bound in onCreate before init runs, the injected presenter is detached in onDestroy,
 * and the return button finishes the activity.
 */
package com.evvalio.oa.activity;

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
import com.evvalio.oa.adapter.DepartmentAdapter;
import com.evvalio.oa.adapter.EmployeeAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.presenter.AnnouncementListPresenter;

import javax.inject.Inject;

public class DepartmentSubActivity extends BaseActivity {

    @Inject
    AnnouncementListPresenter mPresenter;

    @BindView(R.id.ll_return)
    LinearLayout ll_return;

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.rcv_department)
    RecyclerView rcv_department;

    @BindView(R.id.rcv_employee)
    RecyclerView rcv_employee;
    private String title;
    private String total;
    /**
     * Null when the "bean" extra is absent; init then leaves both lists at their layout visibility
     * with empty adapters.
     */
    private HomeOrganizationResult.ListBean bean;
    private DepartmentAdapter adapter;
    private EmployeeAdapter employeeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_department_sub);
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // init reads the bound views, so ButterKnife.bind must come first.
        ButterKnife.bind(this);
        init();
    }


    public void init(){
        title = getIntent().getStringExtra("title");
        total = getIntent().getStringExtra("total");
        bean = (HomeOrganizationResult.ListBean) getIntent().getSerializableExtra("bean");
        tv_page_name.setText(title);
        // Creates the adapters before the bean's lists are pushed into them below; calling
        // updateListView before this would hit null adapters.
        initRecyclerView1();
        tv_total.setText(total);
        if (bean!=null){
            if (bean.getEmployees()!=null&&bean.getEmployees().size()>0){
                rcv_employee.setVisibility(View.VISIBLE);
                employeeAdapter.updateListView(bean.getEmployees(),false);
            }else{
                rcv_employee.setVisibility(View.GONE);
            }
            if (bean.getChild()!=null&&bean.getChild().size()>0){
                rcv_department.setVisibility(View.VISIBLE);
                adapter.updateListView(bean.getChild(),false);
            }else{
                rcv_department.setVisibility(View.GONE);
            }
        }
    }

    private void initRecyclerView1() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_department.setLayoutManager(layoutManager);
        adapter=new DepartmentAdapter(this);
        rcv_department.setAdapter(adapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        rcv_employee.setLayoutManager(layoutManager1);
        employeeAdapter=new EmployeeAdapter(this);
        rcv_employee.setAdapter(employeeAdapter);

    }

    @OnClick({R.id.ll_return})
    public void onClick(View view) {
        // The annotation registers only ll_return, so any other id does nothing here.
        if (view.getId() == R.id.ll_return) {
            finish();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on injection in onCreate having set mPresenter; a null presenter would throw at
        // this call.
        mPresenter.detachView();
    }
}
