/*
 * Lets the user pick employees in single or multiple mode, chosen by intent extras. onCreate
 * injects and attaches the presenter, binds views, restores any preselected list, builds the list
 * view and then asks the presenter for all employees. getAllEmployeeListResult marks the
 * preselected rows, optionally drops the current user and gives the rows to the adapter. In
 * multiple mode, taps edit selectedList and the OK button returns it. In single mode, a tap
 * returns the chosen id (with name and picture for "preview") or opens a chat, depending on
 * formType and activityType.
 */
package com.evvalio.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.evvalio.oa.adapter.SelEmployeeAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.model.SearchEmployeeResult;
import com.evvalio.oa.model.SelEmployeeResult;
import com.evvalio.oa.presenter.SearchEmployeePresenter;
import com.evvalio.oa.pview.SearchEmployeeView;
import com.evvalio.oa.tuim.MyImUtil;
import com.evvalio.oa.utils.SPUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelEmployeeActivity extends BaseActivity implements SearchEmployeeView {


    @Inject
    SearchEmployeePresenter mPresenter;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.edt_search)
    EditText edt_search;//搜索条件
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rcv_employee)
    RecyclerView rcv_employee;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    private SelEmployeeAdapter adapter;
    private boolean multi;//多选
    private boolean filterSelf;//过滤本人
    private int formType;//1：分享   0：其他
    private String activityType;//preview：返回所选人员信息
    /**
     * Current picks in multiple mode; seeded from the "list" extra, returned under the same key,
     * and matched to rows by id.
     */
    private List<SelEmployeeResult.ListBean> selectedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sel_employee);
        // The component must be created and must inject before attachView runs, or mPresenter
        // would still be null at that call.
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        // Binding has to happen before init and the first fetch, which read edt_search and the
        // other bound views.
        ButterKnife.bind(this);

        multi = getIntent().getBooleanExtra("multi", false);
        filterSelf = getIntent().getBooleanExtra("filterSelf", false);
        formType = getIntent().getIntExtra("formType", 0);
        activityType = getIntent().getStringExtra("activityType");
        selectedList = (List<SelEmployeeResult.ListBean>)
                getIntent().getSerializableExtra("list");
        if (multi) {
            rl_bottom.setVisibility(View.VISIBLE);
        } else {
            rl_bottom.setVisibility(View.GONE);
        }
        // A null extra becomes an empty list so later clicks can add to it; the counter text is
        // set only when an extra was passed.
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        } else {
            tv_num.setText("已选择：" + selectedList.size() + "人");
        }
        init();
        // init runs before this call, so adapter already exists when the result callback hands it
        // rows.
        mPresenter.getAllEmployeeList(edt_search.getText().toString().trim(),"1","1",this);
    }

    public void init() {
        tv_page_name.setText("选择人员");
        if (formType == 1) {
            tv_page_name.setText("分享给");
        }
        initRecyclerView1();
        // Searching sends the same request with the trimmed text; marking preselected rows and the
        // self filter are applied again in getAllEmployeeListResult.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getAllEmployeeList(edt_search.getText().toString().trim(),"1","1",SelEmployeeActivity.this);
            }
        });
    }

    /**
     * 显示 所有员工信息
     */
    private void initRecyclerView1() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_employee.setLayoutManager(layoutManager);
        adapter = new SelEmployeeAdapter(this, multi);
        rcv_employee.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelEmployeeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SelEmployeeResult.ListBean unit) {
                // The unit's isCheck flag decides the change: checked adds it, unchecked removes
                // entries with the same id.
                if (multi) {
                    //多选
                    if (unit.isCheck()) {
                        //添加
                        selectedList.add(unit);
                    } else {
                        //去掉  判断去掉
                        for (int i = 0; i < selectedList.size(); i++) {
                            // Matching is by id, so an entry from the intent extra and a row from
                            // the server count as the same person.
                            SelEmployeeResult.ListBean resultsBean = selectedList.get(i);
                            if (unit.getId() == resultsBean.getId()) {
                                selectedList.remove(i);
                            }
                        }
                    }
                    // The counter follows selectedList after each change; three picks followed by
                    // one removal show 已选择：2人.
                    tv_num.setText("已选择：" + selectedList.size() + "人");
                } else {
                    // In single mode, formType 1 returns only the id. Otherwise "preview" returns
                    // id, name and picture, and any other activityType opens a chat with the
                    // unit's getTencent_accid value and closes the screen.
                    if (formType == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("id", unit.getId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        if ("preview".equals(activityType)){
                            Intent intent = new Intent();
                            intent.putExtra("id", unit.getId());
                            intent.putExtra("name", unit.getName());
                            intent.putExtra("picture", unit.getPicture());
                            setResult(RESULT_OK, intent);
                            finish();
                        }else {
                            MyImUtil.toChat(false, unit.getTencent_accid());
                            finish();
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_return, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return://返回
                finish();
                break;
            case R.id.tv_ok://保存 确定
                // An empty selection keeps the screen open with a prompt instead of returning an
                // empty result.
                if (selectedList == null || selectedList.size() == 0) {
                    showMessage("请选择人员");
                    return;
                }
                Intent intent = new Intent();
                // The whole list is returned under "list", the same key onCreate reads, so a
                // caller can pass it back to reopen with the same picks.
                intent.putExtra("list", (Serializable) selectedList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view that was attached in onCreate.
        mPresenter.detachView();
    }

    /**
     * This screen only calls getAllEmployeeList, so this result callback has nothing to do.
     */
    @Override
    public void getEmployeeListResult(SearchEmployeeResult result) {
    }

    @Override
    public void getAllEmployeeListResult(SelEmployeeResult result) {
        // Code 1 means success; any other code switches to the error state and shows the server
        // message.
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            List<SelEmployeeResult.ListBean> list = result.getData();
            //标记已选择的人员
            if (selectedList != null && selectedList.size() > 0) {
                // For each selected entry, the inner loop stops at the first row with the same id,
                // so each preselected person marks at most one row.
                for (int i = 0; i < selectedList.size(); i++) {
                    SelEmployeeResult.ListBean resultsBean = selectedList.get(i);
                    for (int j = 0; j < list.size(); j++) {
                        if (resultsBean.getId() == list.get(j).getId()) {
                            list.get(j).setCheck(true);
                            break;
                        }
                    }
                }
            }
            if (filterSelf) {
                //过滤自己
                int userid = (int) SPUtils.get("user_id", 0);
                // Scans from the end and stops after the first match, so removing a row never
                // shifts an index still to be visited.
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (userid == list.get(i).getId()) {
                        list.remove(i);
                        break;
                    }
                }
            }
            // The trimmed search text is passed to the adapter along with the filtered rows.
            adapter.updateListView(list, false, edt_search.getText().toString().trim());
        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }
}
