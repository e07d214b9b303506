/*
 * Lets the user pick employees from a department tree in which each department holds child
 * departments and employees. The tree comes from the "list" intent extra, or, when that is missing
 * or empty, from the presenter, whose getOrganInfoResult callback replaces totalList. Tapping a
 * department appends it to the titleList breadcrumb, and onDepartmentItemClick searches the tree
 * recursively to show that department's children and employees; tapping a breadcrumb entry trims
 * the trail back to it. In single mode, tapping an employee returns it at once as "employee". In
 * multi mode, check flags are written into the shared tree objects, counted by getCheckTotal, and
 * the whole tree is returned as "list" on confirm.
 */
package com.evvalio.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.AdapterTitleAdapter;
import com.evvalio.oa.adapter.SelectDepartmentAdapter;
import com.evvalio.oa.adapter.SelectEmployeeAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.model.EmployeeDetailResult;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.presenter.HomeOrganizationPresenter;
import com.evvalio.oa.pview.HomeOrganizationView;
import com.evvalio.oa.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SelectEmployeeActivity extends BaseActivity implements HomeOrganizationView {

    /**
     * Injected by the activity component in onCreate; it is attached right after injection and
     * detached in onDestroy.
     */
    @Inject
    HomeOrganizationPresenter mPresenter;


    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.rcv_title)
    RecyclerView rcv_title;
    @BindView(R.id.rcv_department)
    RecyclerView rcv_department;
    @BindView(R.id.rcv_employee)
    RecyclerView rcv_employee;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.ll_find)
    LinearLayout ll_find;

    /**
     * Shows the departments of the level currently open. It is created in initRecyclerView1, so it
     * stays null until init has run.
     */
    private SelectDepartmentAdapter adapter;
    private SelectEmployeeAdapter employeeAdapter;

    /**
     * Breadcrumb trail: entry 0 is the root bean with id 0, and each later entry is a department
     * the user drilled into.
     */
    private List<HomeOrganizationResult.ListBean> titleList = new ArrayList<>();
    private AdapterTitleAdapter titleAdapter;
    /**
     * Ids of checked employees, rebuilt from scratch by getCheckTotal; being a Set, an employee
     * listed under several departments is counted once.
     */
    private Set<Integer> set = new HashSet<>();
    /**
     * Full department tree; check flags are stored on its objects, and the confirm button returns
     * this same list.
     */
    private List<HomeOrganizationResult.ListBean> totalList = new ArrayList<>();
    private boolean multiple;

    //非0时显示搜索入口
    private int formType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_employee);
        //添加依赖注入的语句
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        // Binding must happen before init, which reads tv_page_name, the RecyclerViews and tv_ok.
        ButterKnife.bind(this);

        formType =getIntent().getIntExtra("formType",0);

        // Null when the caller passed no "list" extra; the check below then loads the tree from
        // the presenter.
        totalList = (List<HomeOrganizationResult.ListBean>) getIntent().getSerializableExtra("list");
        multiple = getIntent().getBooleanExtra("multi", false);
        // multiple has to be read before init, because both adapters take it in their
        // constructors.
        init();
        rcv_employee.setVisibility(View.GONE);
        adapter.updateListView(totalList, false);
        if (multiple) {
            rl_bottom.setVisibility(View.VISIBLE);
        } else {
            rl_bottom.setVisibility(View.GONE);
        }
        if(totalList==null || totalList.size()==0){
            // The tree arrives later through getOrganInfoResult.
            mPresenter.getApprovalListResult(this);
        }

        if(formType!=0){
            ll_find.setVisibility(View.VISIBLE);
        }else{
            ll_find.setVisibility(View.GONE);
        }
        //设置监听事件
        ll_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转页面
                UIUtils.intentActivity(SearchEmployeeActivity.class, null);
                finish();
            }
        });
}
    @Override
    public void getOrganInfoResult(HomeOrganizationResult result) {
        // A code of 1 counts as success and replaces the whole tree with the top level. The
        // breadcrumb trail is left as it is. Any other code switches the page to the error state.
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            totalList =result.getData().getList();
            adapter.updateListView(result.getData().getList(), false);
        }else{
            setPageState(PageState.ERROR);
        }
    }

    @Override
    public void getEmployeeDetailResult(EmployeeDetailResult result) {

    }

    /**
     * Sets the title and builds the lists. Confirm returns the entire totalList with RESULT_OK, so
     * the caller reads the selection from the check flags inside the tree.
     */
    public void init() {
        tv_page_name.setText("选择人员");
        initTitleRecycler();
        initRecyclerView1();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("list", (Serializable) totalList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * The horizontal breadcrumb starts with the root bean, id 0. The id 0 branch below treats that
     * id as "back to top level", so a real department with id 0 would be indistinguishable from
     * the root.
     */
    private void initTitleRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_title.setLayoutManager(layoutManager);
        titleAdapter = new AdapterTitleAdapter(this);
        rcv_title.setAdapter(titleAdapter);
        HomeOrganizationResult.ListBean bean = new HomeOrganizationResult.ListBean();
        bean.setId(0);
        bean.setName("通讯录");
        titleList.add(bean);
        titleAdapter.updateListView(titleList, false);
        titleAdapter.setOnItemClickListener(new AdapterTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeOrganizationResult.ListBean listBean, int pos) {
                // Walks from the end, dropping entries until the tapped id is found. For example,
                // a trail with ids [0, 5, 9] and a tap on 5 removes 9 and leaves [0, 5].
                for (int i = titleList.size() - 1; i >= 0; i--) {
                    if (listBean.getId() != titleList.get(i).getId()) {
                        titleList.remove(i);
                    } else {
                        break;
                    }
                }
                titleAdapter.notifyDataSetChanged();
                if (listBean.getId() == 0) {
                    rcv_employee.setVisibility(View.GONE);
                    rcv_department.setVisibility(View.VISIBLE);
                    adapter.updateListView(totalList, false);
                } else {
                    // Re-opens the tapped department by searching the tree from the top for its
                    // id.
                    onDepartmentItemClick(totalList, listBean.getId());
                }
            }
        });
    }

    /**
     * Sets up two vertical lists: departments of the current level, and employees of the
     * department that was opened.
     */
    private void initRecyclerView1() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_department.setLayoutManager(layoutManager);
        adapter = new SelectDepartmentAdapter(this, multiple);
        rcv_department.setAdapter(adapter);
        adapter.setOnitemClickListener(new SelectDepartmentAdapter.OnitemClickListener() {
            @Override
            public void onItemClick(HomeOrganizationResult.ListBean listBean, int pos) {
                // Drilling down pushes the department onto the breadcrumb before its content is
                // shown.
                titleList.add(listBean);
                titleAdapter.notifyDataSetChanged();
                onDepartmentItemClick(totalList, listBean.getId());
            }

            @Override
            public void onItemCheck(HomeOrganizationResult.ListBean listBean, int pos) {
                // Toggles the department and its whole subtree. The list is then redrawn and the
                // count refreshed.
                onDepartmentItemCheck(totalList, listBean.getId());
                adapter.notifyDataSetChanged();
                getCheckTotal();
            }
        });

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        rcv_employee.setLayoutManager(layoutManager1);
        employeeAdapter = new SelectEmployeeAdapter(this, multiple);
        rcv_employee.setAdapter(employeeAdapter);
        employeeAdapter.setOnitemClickListener(new SelectEmployeeAdapter.OnitemClickListener() {
            @Override
            public void onItemClick(HomeOrganizationResult.LeaderBean listBean, int pos) {
                // Here multi mode only recounts; this method does not change the employee's check
                // flag itself.
                if (multiple) {
                    getCheckTotal();
                } else {
                    Intent intent = new Intent();
                    // Single mode hands back just the tapped employee bean and closes the screen.
                    intent.putExtra("employee", listBean);
                    setResult(RESULT_OK, intent);
                    finish();

                }
            }
        });
    }

    /**
     * Recounts from the whole tree on each change. Example: department A has checked employees 1
     * and 2, and its child B has checked 2 and 3. The set becomes {1, 2, 3}, and the label shows
     * 3.
     */
    private void getCheckTotal() {
        set.clear();
        for (int i = 0; i < totalList.size(); i++) {
            getTotalNum(totalList.get(i));
        }
        tv_num.setText("已选择：" + set.size() + "人");
    }

    /**
     * Depth-first walk that adds the id of every checked employee; null or empty employee and
     * child lists are skipped.
     */
    public void getTotalNum(HomeOrganizationResult.ListBean listBean) {
        if (listBean.getEmployees() != null && listBean.getEmployees().size() > 0) {
            for (int j = 0; j < listBean.getEmployees().size(); j++) {
                if (listBean.getEmployees().get(j).isCheck()) {
                    set.add(listBean.getEmployees().get(j).getId());
                }
            }
        }
        if (listBean.getChild() != null && listBean.getChild().size() > 0) {
            for (int i = 0; i < listBean.getChild().size(); i++) {
                getTotalNum(listBean.getChild().get(i));
            }
        }
    }

    /**
     * Depth-first search by department id. On a match, the department list shows the match's
     * children and the employee list shows its employees, and each view is hidden when its list is
     * null or empty. The match's own children are not searched further. If the id occurs more than
     * once, the last match visited decides the display; if it is not found, nothing changes.
     */
    public void onDepartmentItemClick(List<HomeOrganizationResult.ListBean> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (id == list.get(i).getId()) {
                adapter.updateListView(list.get(i).getChild(), false);
                if (list.get(i).getEmployees() != null && list.get(i).getEmployees().size() > 0) {
                    rcv_employee.setVisibility(View.VISIBLE);
                } else {
                    rcv_employee.setVisibility(View.GONE);
                }
                if (list.get(i).getChild() != null && list.get(i).getChild().size() > 0) {
                    rcv_department.setVisibility(View.VISIBLE);
                } else {
                    rcv_department.setVisibility(View.GONE);
                }
                employeeAdapter.updateListView(list.get(i).getEmployees(), false);
            } else {
                if (list.get(i).getChild() != null && list.get(i).getChild().size() > 0) {
                    onDepartmentItemClick(list.get(i).getChild(), id);
                }
            }
        }
    }

    /**
     * Finds the department by id and flips it to the opposite of its own current flag, cascading
     * that value down through setCheckState. The matched node's subtree is not searched again.
     */
    public void onDepartmentItemCheck(List<HomeOrganizationResult.ListBean> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (id == list.get(i).getId()) {
                setCheckState(list.get(i), !list.get(i).isCheck());
            } else {
                if (list.get(i).getChild() != null && list.get(i).getChild().size() > 0) {
                    onDepartmentItemCheck(list.get(i).getChild(), id);
                }
            }
        }
    }

    /**
     * Flips every employee with this id in each department that lists it. The search descends into
     * a department's children only when that department has employees and none of them matched, so
     * departments with no employees are not descended into.
     */
    public void onEmployeeItemCheck(List<HomeOrganizationResult.ListBean> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getEmployees() != null && list.get(i).getEmployees().size() > 0) {
                boolean flag = false;
                for (int k = 0; k < list.get(i).getEmployees().size(); k++) {
                    if (id == list.get(i).getEmployees().get(k).getId()) {
                        list.get(i).getEmployees().get(k).setCheck(!list.get(i).getEmployees().get(k).isCheck());
                        flag = true;
                    }
                }
                if (!flag && list.get(i).getChild() != null && list.get(i).getChild().size() > 0) {
                    onEmployeeItemCheck(list.get(i).getChild(), id);
                }
            }
        }
    }

    /**
     * Sets the same value on the department, all its employees, and recursively on every child
     * department and their employees.
     */
    public void setCheckState(HomeOrganizationResult.ListBean listBean, boolean check) {
        listBean.setCheck(check);
        if (listBean.getEmployees() != null && listBean.getEmployees().size() > 0) {
            for (int j = 0; j < listBean.getEmployees().size(); j++) {
                listBean.getEmployees().get(j).setCheck(check);
            }
        }
        if (listBean.getChild() != null && listBean.getChild().size() > 0) {
            for (int i = 0; i < listBean.getChild().size(); i++) {
                setCheckState(listBean.getChild().get(i), check);
            }
        }
    }

    /**
     * Return button, wired through the view binding; it closes the screen without setting a
     * result.
     */
    @OnClick({R.id.ll_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        mPresenter.detachView();
    }
}
